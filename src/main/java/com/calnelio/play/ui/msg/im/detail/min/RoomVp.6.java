package com.calnelio.play.ui.msg.im.detail.min;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import com.calnelio.component.base.time.Interval;
import com.calnelio.component.base.widget.dialog.BaseDialogFragment;
import com.calnelio.play.AppContext;
import com.calnelio.play.R;
import com.calnelio.play.common.GuardMsgEvent;
import com.calnelio.play.common.UpdateIntimateEvent2;
import com.calnelio.play.common.VideoBlindBoxEvent;
import com.calnelio.play.common.bean.AnimalMsgBean;
import com.calnelio.play.common.bean.BeautifulConfigBean;
import com.calnelio.play.common.bean.NoBalanceMsgBean;
import com.calnelio.play.common.bean.UserExtraRewardBean;
import com.calnelio.play.common.dialog.BlindBoxOpeningDialog;
import com.calnelio.play.common.dialog.DialogHelper;
import com.calnelio.play.common.dialog.GuardDialogFragment;
import com.calnelio.play.common.dialog.GuardInviteDialog;
import com.calnelio.play.common.dialog.OneClickGiftDialog;
import com.calnelio.play.common.umeng_event.UmengEvent;
import com.calnelio.play.common.utils.AppUtils;
import com.calnelio.play.common.utils.ContextChecker;
import com.calnelio.play.common.utils.LogKit;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.common.utils.StringUtils;
import com.calnelio.play.common.widget.svga.SVGADispatcher;
import com.calnelio.play.http.ConsumerError;
import com.calnelio.play.http.HttpExceptionHandle;
import com.calnelio.play.http.request.UserConfigRequest;
import com.calnelio.play.provider.VideoBlindBoxOpen;
import com.calnelio.play.ui.home.onekey.OneKeyVoiceActivity;
import com.calnelio.play.ui.msg.im.detail.ChargeContract;
import com.calnelio.play.ui.msg.im.detail.ChargePresenter;
import com.calnelio.play.ui.msg.im.detail.call.FaceTimeAdapter;
import com.calnelio.play.ui.msg.im.detail.gift.GuardAttachment;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import app.util.JsonUtils;

public class RoomVp extends FrameLayout implements ChargeContract.View {

    @BindView(R.id.rv_banner)
    Banner rv_banner;
    @BindView(R.id.iv_svga)
    SVGAImageView ivSvga;
    @BindView(R.id.iv_blind_box)
    AppCompatImageView iv_blind_box;
    @BindView(R.id.tv_blind_box)
    AppCompatTextView tv_blind_box;


    @BindView(R.id.fl_blind_box)
    FrameLayout fl_blind_box;

    private    Interval interval ; //盲盒倒计时

    WeakReference<OneClickGiftDialog> oneClickGiftDialog = null;
    private long mAvChatDataChatId = 0; //通道id
    u7.c_2 mDisposable;
    private u7.c_2 mDisposableNoBalance;
    private NoBalanceMsgBean mNoBalanceMsgBean;
    private String account; //视频通话对方id
    private ChargePresenter mPresenter;
    private ChatRoomActivity mActivity;
    private final ArrayList<IMMessage> mIMMessages = new ArrayList<>();
    private FaceTimeAdapter mFaceTimeAdapter;
    private boolean isIntimateNotOver100;

    /**
     * 美颜参数 开始
     */
    private SeekBar sbBeautyWhite = null;       //美颜，美白
    private SeekBar sbBeautySkin = null;   //美肤
    private SeekBar sbBeautyFace = null;
    private SeekBar sbBeautyRed = null;
    private SeekBar sbBeautyEye = null;
    /**
     * 美颜参数 结束
     */

    private void onNoBalanceReceived(NoBalanceMsgBean noBalanceMsgBean) throws Throwable {
        this.mNoBalanceMsgBean = noBalanceMsgBean;
        // The diamond count is stored before the timer starts; a null getData() throws here, and
        // the timer never starts.
        MMKVUtils.saveInt("EXTRA_BALANCE", noBalanceMsgBean.getData().getDiamond());
        noBalance();
    }

    private void applyBeautyConfig() {
        // The config key is per user account; an empty or unparseable value falls back to
        // defaultBeauty.
        String string = MMKVUtils.getString(MMKVUtils.getUserAccount() + "BEAUTIFUL_TAG"); //获取保存的美颜配置
        if (TextUtils.isEmpty(string)) {
            defaultBeauty();
            return;
        }

        BeautifulConfigBean beautifulConfigBean = JsonUtils.fromJson(string, BeautifulConfigBean.class);
        if(beautifulConfigBean==null) {
            defaultBeauty();
            return;
        }

        // Each bar is applied only if it exists, so a missing bar skips just its own value.
        if (sbBeautyWhite != null) {
            sbBeautyWhite.setProgress(beautifulConfigBean.getSbBeautyWhite());
        }

        if (sbBeautySkin != null) {
            sbBeautySkin.setProgress(beautifulConfigBean.getSbBeautySkin());
        }

        if (sbBeautyFace != null) {
            sbBeautyFace.setProgress(beautifulConfigBean.getSbBeautyFace());
        }

        if (sbBeautyRed != null) {
            sbBeautyRed.setProgress(beautifulConfigBean.getSbBeautyRed());
        }

        if (sbBeautyEye != null) {
            sbBeautyEye.setProgress(beautifulConfigBean.getSbBeautyEye());
        }

    }


     private void onGuardClick(AtomicReference guardDialogFragment, View v) {
        // The flow continues only when AppUtils.isFastClick(300) returns true.
        if (!AppUtils.isFastClick(300)) {
            return;
        }

        AppUtils.umengEventObject(mActivity, AppUtils.isFemale() ? UmengEvent.EVEN_CHAT_FEMALE_GUARDIAN : UmengEvent.EVEN_CHAT_MALE_GUARDIAN);

        //开通领航员
        guardDialogFragment.set(GuardDialogFragment.newInstance(GuardDialogFragment.getDialogType(), getAccount(), "3"));
        ((GuardDialogFragment) guardDialogFragment.get()).show(mActivity.getSupportFragmentManager(), "guard_dialog");
    }

     private void onGuardMsgEvent(GuardMsgEvent mGuardMsgEvent) {
        //公屏显示开通领航员系统消息
        LogKit.i("guardMsgEvent:%s", JsonUtils.toJson(mGuardMsgEvent.getData()));
        List<IMMessage> data = mGuardMsgEvent.getData();
        // All messages go on screen before the search, whether or not an invite follows.
        mIMMessages.addAll(data);
        notifyItemInserted(mFaceTimeAdapter, mIMMessages);

        // 查找 guardType 为 "2" 的第一条消息
        IMMessage guardMessage = null;
        boolean isFirstGuard = false;
        for (IMMessage imMessage : data) {
            // Every message in the event is cast to GuardAttachment; a message with any other
            // attachment throws ClassCastException.
            if (!"2".equals(((GuardAttachment) imMessage.getAttachment()).getGuard().guardType)) {
                continue;
            }

            isFirstGuard = true;
            guardMessage = imMessage;
            break;
        }
        // guardMessage is non-null here because it is set together with isFirstGuard; female users
        // never get the invite.
        if (isFirstGuard) {
            if (AppUtils.isFemale()) return;
            BaseDialogFragment guardInviteDialog = GuardInviteDialog.newInstance(account, guardMessage, "3");
            if (!ContextChecker.check(mActivity) || mActivity.getSupportFragmentManager() == null) {
                return;
            }
            guardInviteDialog.show(mActivity.getSupportFragmentManager(), "guard_invite_dialog");

        }


    }

     private void onUpdateIntimateEvent(UpdateIntimateEvent2 mUpdateIntimateEvent2) {
        LogKit.i("处理亲密度更新事件: %s", JsonUtils.toJson(mUpdateIntimateEvent2));

        if(mPresenter==null) {
            return;
        }

        if (!ContextChecker.check(mActivity)) return;

        if (TextUtils.isEmpty(account)) return;

        if (TextUtils.isEmpty(mUpdateIntimateEvent2.getIntimate())) return;

        // parseDouble throws NumberFormatException on a non-numeric value. "100" or "120.5"
        // triggers a refresh, "99.9" does not, and only while isIntimateNotOver100 is set.
        if (Double.parseDouble(mUpdateIntimateEvent2.getIntimate()) >= 100) {
            //用户相关信息
            if (isIntimateNotOver100) {
                if (mPresenter != null) {
                    mPresenter.userChatInfo(account);
                }
            }
        }
    }



     private static void clearGiftSelection() {
        // -1 marks no selected gift, and the stored gift bean is emptied with it.
        MMKVUtils.saveInt("giftPosition",-1);
        MMKVUtils.saveString("extra_gift_bean","");
    }



     private Unit onCountdownTick(int timeNode, Interval interval, Long aLong) {
        // The Long tick is unboxed and compared numerically with the int timeNode, so the icon
        // swaps to the empty-box image only on the tick whose value equals timeNode, e.g. timeNode
        // 30 swaps on tick 30.
        if (aLong == timeNode) {
            iv_blind_box.setImageResource(R.mipmap.ic_video_blind_box_empty_float);

        }

        //当前显示倒计时
        tv_blind_box.setVisibility(VISIBLE);
        tv_blind_box.setText(String.format("%s秒", aLong));
        tv_blind_box.setTextColor(Color.parseColor("#992312"));
        // The box stays unclickable for every tick, so it cannot be opened again until
        // onCountdownFinish re-enables it.
        fl_blind_box.setEnabled(false);
        return null;
    }

    private Unit onCountdownFinish(Interval interval, Long aLong) {
        // Only a final value of 0 restores the "点击开启" state; any other finishing value leaves the
        // box disabled and showing the last count.
        if (aLong == 0) {
            iv_blind_box.setImageResource(R.mipmap.ic_video_blind_box_empty_float);
            tv_blind_box.setVisibility(VISIBLE);
            tv_blind_box.setText("点击开启");
            tv_blind_box.setTextColor(Color.parseColor("#FFFFFF"));
            fl_blind_box.setEnabled(true);
        }
        return null;
    }

     private void onUserExtraReward(UserExtraRewardBean mUserExtraRewardBean) throws Throwable {
        // A null reward or zero cards ends the room at once, with no dialog.
        if(mUserExtraRewardBean==null||mUserExtraRewardBean.videoCardNum==0) {
            rv_banner.destroy();
            ChatRoomManager.getInstance().destroyRoom();
            return;
        }
        String videoCardNum = MMKVUtils.getString("videoCardNum");
        // An empty stored count counts as 0 and cards add up, e.g. stored "3" plus 2 new saves
        // "5"; a non-numeric stored value throws.
        int currentCardNum = Integer.parseInt(TextUtils.isEmpty(videoCardNum) ? "0" : videoCardNum);
        currentCardNum += mUserExtraRewardBean.videoCardNum;
        MMKVUtils.saveString("videoCardNum", currentCardNum + "");
        oneClickGiftDialog = new WeakReference<>(OneClickGiftDialog.newInstance("2",MMKVUtils.getString("videoCardNum",""),true));
        oneClickGiftDialog.get().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.umengEventObject(mActivity, UmengEvent.EVEN_REWARDS_VIDEO_CARD_AGAIN_RECEIVE);
                UserConfigRequest.getInstance().heartbeatMatch("2")
                        .G(bean -> {
                            // The room is torn down after a successful match even when bean is
                            // null; on error nothing happens and the room stays open.
                            if(bean!=null) {
                                OneKeyVoiceActivity.start(getContext(), bean,"2");
                            }
                            rv_banner.destroy();
                            ChatRoomManager.getInstance().destroyRoom();
                        }, new ConsumerError() {
                            @Override
                            public void onError(HttpExceptionHandle.ResponseThrowable e) {

                            }
                        });
            }
        });
        oneClickGiftDialog.get().setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv_banner.destroy();
                ChatRoomManager.getInstance().destroyRoom();
            }
        });
        oneClickGiftDialog.get().show(mActivity.getSupportFragmentManager(),"oneClickGiftDialog");
        AppUtils.umengEventObject(mActivity, UmengEvent.EVEN_REWARDS_VIDEO_CARD_AGAIN_SHOW);
    }

       private void onBlindBoxClick(View v) {
        if (mPresenter != null) {
            // The channel id goes as a string and is "0" until mAvChatDataChatId is set.
            mPresenter.openVideoBox(account, String.valueOf(mAvChatDataChatId));
        }
    }

    private Unit onBlindBoxDialogDismissed(VideoBlindBoxOpen.VideoBlindBoxData videoBox) {

        // 先取消旧的倒计时，再重新开始
        if (interval != null) {
            interval.cancel();
        }
        // Cleared after cancelling so startCountdown builds a fresh Interval; two live countdowns
        // would both write to tv_blind_box.
        interval = null;
        int timeNode = videoBox.getTimeNode();
        startCountdown(false, timeNode, videoBox);
        return null;
    }

        private void onVideoBlindBoxEvent(VideoBlindBoxEvent videoBlindBoxEvent) {
        VideoBlindBoxOpen videoBlindBoxOpen = videoBlindBoxEvent.getData();
        if (videoBlindBoxOpen == null) return;
        VideoBlindBoxOpen.VideoBlindBoxData videoBox = videoBlindBoxOpen.getData();
        if (videoBox == null) return;

        LogKit.i("VideoBlindBoxOpen:%s ", JsonUtils.toJson(videoBlindBoxOpen));

        BaseDialogFragment fragment = BlindBoxOpeningDialog.newInstance()
                .setBlindBoxData(videoBox)
                .setOnDismissListener(() -> onBlindBoxDialogDismissed(videoBox));

        // The dialog is built before this check but shown only if the activity passes; its dismiss
        // restarts the countdown from videoBox's timeNode.
        if (!ContextChecker.check(mActivity)) return;

        fragment.show(mActivity.getSupportFragmentManager(), "BlindBoxOpeningDialog");
    }


    private void noBalance() {
        // A running one-minute timer is disposed first, so a repeated no-balance message restarts
        // the countdown instead of stacking a second one.
        if (mDisposableNoBalance != null && !mDisposableNoBalance.isDisposed()) {
            mDisposableNoBalance.dispose();
        }
        //一分钟结束计算
        mDisposableNoBalance = t7.g_2.r(0L, 1L, TimeUnit.SECONDS)
                .K(60L)
                .J(l8.a_2.b())
                .w(s7.b_2.c())
                .H(aLong -> onNoBalanceTick(aLong), t -> onNoBalanceError(t), () -> onNoBalanceComplete());

    }

    private void notBalanceDialog(String content) {
        if (mActivity == null) return;
        DialogHelper.showNoBalanceDialog(mActivity, account, content);
    }

    private void notifyItemInserted(FaceTimeAdapter adapter, ArrayList<IMMessage> dataset) {
        if (adapter == null||dataset==null) return;
        // Reports one insertion at the last index only; an empty list sends nothing.
        int realPosition = dataset.size() - 1;
        if (realPosition < 0) return;
        adapter.notifyItemInserted(realPosition);
    }

    private void playSvga(AnimalMsgBean data) {
        ivSvga.setVisibility(View.VISIBLE);//显示动画视图

        // 播放完成后隐藏视图并清除资源
        ivSvga.setCallback(new SVGACallback() {

            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                if (ivSvga != null) {
                    ivSvga.y(true);//清除当前动画资源
                    ivSvga.setVisibility(View.GONE);//播放完动画隐藏
                }
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });

        if (ivSvga.k()) {
            return;
        }

        String svgaUrl = StringUtils.getAliImageUrl(data.getData().getGift().getAnimateUrl(), "");
        SVGADispatcher.getInstance().setSVGA(ivSvga, svgaUrl, true);
    }

    private void openSnatShot() {
        // The default 2 means a snapshot is taken only when the stored value is exactly 1.
        int openSnapShot  = MMKVUtils.getInt("extra_open_snapshot",2);
        if (openSnapShot==1) {
            AVChatManager.getInstance().takeSnapshot(AppContext.getInstance().getCurrentUserId());
        }
    }

}
