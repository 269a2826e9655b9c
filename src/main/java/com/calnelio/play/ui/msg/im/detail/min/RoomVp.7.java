package com.calnelio.play.ui.msg.im.detail.min;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.calnelio.play.AppContext;
import com.calnelio.play.Constants;
import com.calnelio.play.R;
import com.calnelio.play.common.UpdateIntimateEvent2;
import com.calnelio.play.common.bean.BeautifulConfigBean;
import com.calnelio.play.common.bean.GiftEnterMsgBean;
import com.calnelio.play.common.bean.NoBalanceMsgBean;
import com.calnelio.play.common.bean.RechargeAliReq;
import com.calnelio.play.common.bean.RechargeListBean;
import com.calnelio.play.common.bean.SnapshotBean;
import com.calnelio.play.common.bean.UserChatInfoBean;
import com.calnelio.play.common.dialog.DialogHelper;
import com.calnelio.play.common.rx.RxBus;
import com.calnelio.play.common.rx.RxManage;
import com.calnelio.play.common.umeng_event.UmengEvent;
import com.calnelio.play.common.utils.AppConfigKits;
import com.calnelio.play.common.utils.AppUtils;
import com.calnelio.play.common.utils.ContextChecker;
import com.calnelio.play.common.utils.LogKit;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.common.utils.SpanUtils;
import com.calnelio.play.http.ConsumerError;
import com.calnelio.play.http.HttpExceptionHandle;
import com.calnelio.play.http.NetInfoProvider;
import com.calnelio.play.http.ali_oss.UpPictureBean;
import com.calnelio.play.ui.mine.recharge.RechargeAdapter;
import com.calnelio.play.ui.mine.web.WebViewActivity;
import com.calnelio.play.ui.msg.im.detail.ChargeContract;
import com.calnelio.play.ui.msg.im.detail.ChargePresenter;
import com.faceunity.FURenderer;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;

import event.AppEventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.e_2;

import app.util.JsonUtils;
import app.util.ToastKit;

public class RoomVp extends FrameLayout implements ChargeContract.View {


    RxManage mRxManage = new RxManage();
    private AVChatData avChatData;
    private String price;
    @BindView(R.id.surface_big_view)
    AVChatSurfaceViewRenderer bigView;
    @BindView(R.id.tv_bubble)
    TextView tvBubble;
    @BindView(R.id.iv_guard)
    AppCompatImageView iv_guard;

    /**
     * 权限是否已被设为不再询问
     **/
    private boolean isNoAsk;

    private ChargePresenter mPresenter;
    private String from = "";

    private boolean isSwitchVideo = false;
    private boolean isReceiveSwitch = false;

    private SeekBar sbBeautyWhite = null;
    private SeekBar sbBeautySkin = null;
    private SeekBar sbBeautyFace = null;
    private SeekBar sbBeautyRed = null;
    private SeekBar sbBeautyEye = null;

    private FURenderer mFURenderer;
    private String account;
    /**
     * Compared with AVChatType.VIDEO's value; any other value takes the audio path.
     */
    private int state;
    private ChatRoomActivity mActivity;

    private boolean acceptSwitch;

    private TextView tv_time_remain;
    PopupWindow popupRecharge;


    /**
     * This does nothing when the activity is null or destroyed. Each call builds a new PopupWindow
     * and replaces both popupRecharge and tv_time_remain.
     */
    private void popupRecharge(RechargeListBean mRechargeListBean) {
        if (mActivity == null || mActivity.isDestroyed()) {
            return;
        }
        // This is stored before anything is shown, so it is written even if the popup fails to
        // appear.
        MMKVUtils.saveString("oneClickGift", "2");
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.popup_call_recharge, null);
        popupRecharge = new PopupWindow(inflate);
        popupRecharge.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupRecharge.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerViewCoupon = popupRecharge.getContentView().findViewById(R.id.recycler_recharge);

        CheckBox cb_recharge_rule = popupRecharge.getContentView().findViewById(R.id.cb_recharge_rule);
        LinearLayout ll_agreement = popupRecharge.getContentView().findViewById(R.id.ll_agreement);
        TextView tv_agreement = popupRecharge.getContentView().findViewById(R.id.tv_agreement);
        Button btn_recharge = popupRecharge.getContentView().findViewById(R.id.btn_recharge);
        RadioButton radio_btn_wechat = popupRecharge.getContentView().findViewById(R.id.radio_btn_wechat);
        RadioButton radio_btn_ali = popupRecharge.getContentView().findViewById(R.id.radio_btn_ali);
        RadioGroup mRadioGroup = popupRecharge.getContentView().findViewById(R.id.radio_group_pay);
        tv_time_remain = popupRecharge.getContentView().findViewById(R.id.tv_time_remain);

        TextView tv_balance = popupRecharge.getContentView().findViewById(R.id.tv_balance);
        tv_balance.setText(mRechargeListBean.getDiamond() + "");


        // This is a local snapshot of the recharge list. The adapter and the recharge button both
        // index this same list, so later changes to the bean do not shift positions.
        List<RechargeListBean.RechargeListDTO> list = new ArrayList<>();
        list.clear();
        list.addAll(mRechargeListBean.getRechargeList());

        SpanUtils.with(tv_agreement)
                .append("已阅读并同意")
                .setForegroundColor(Color.parseColor("#B5B1B0"))
                .setFontSize(13, true)
                .append("《用户充值协议》")
                .setForegroundColor(Color.parseColor("#F95865"))
                .setFontSize(13, true)
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (ContextChecker.check(mActivity)) {
                            WebViewActivity.start(
                                    mActivity, Constants.H5Url.Recharge.url(),
                                    "用户充值协议");
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(Color.parseColor("#F95865"));
                    }
                })
                .create();

        ll_agreement.setOnClickListener(v -> onAgreementClick(cb_recharge_rule, v));

        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onPayTypeChecked(radio_btn_wechat, radio_btn_ali, group, checkedId));
        // The event is sent only for a non-empty list, and is chosen by whether the first entry's
        // recharge money equals 19.
        if (list.size() > 0) {
            int ownMoney = list.get(0).getRechargeMoney();
            AppUtils.umengEventObject(mActivity, ownMoney == 19 ? UmengEvent.EVEN_CALL_RENEWAL_YES_19 : UmengEvent.EVEN_CALL_RENEWAL_NO_19);
        }

        RechargeAdapter mRechargeAdapter = new RechargeAdapter(mActivity, list);
        // The first item is preselected, so pressing recharge without touching the grid buys entry
        // 0.
        mRechargeAdapter.setSelect(0);
        mRechargeAdapter.setOnItemClickListener((view, position) -> onRechargeItemClick(mRechargeAdapter, view, position));
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(mActivity, 3);
        recyclerViewCoupon.setLayoutManager(mGridLayoutManager);
        recyclerViewCoupon.setNestedScrollingEnabled(false);
        recyclerViewCoupon.setAdapter(mRechargeAdapter);

        btn_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The agreement box is checked first, so an unchecked box shows a hint even when
                // nothing is selected.
                if (!cb_recharge_rule.isChecked()) {
                    ToastKit.showRes(R.string.recharge_rule_msg);
                    return;
                }

                if (mRechargeAdapter.getSelect() == null) {
                    return;
                }
                if (list.size() == 0) {
                    return;
                }


                String deviceId = AppUtils.getDeviceId(mActivity);
                String androidId = NetInfoProvider.getU();

                // When the device id comes back empty, the unique device id is used instead.
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = AppUtils.getUniqueDeviceId(mActivity);
                }

                // The guards above make this index safe: the selection is non-null, and the list
                // was fixed when the popup was built.
                RechargeListBean.RechargeListDTO rechargeListDTO = list.get(mRechargeAdapter.getSelect());

                AppUtils.umengEventObject(mActivity, rechargeListDTO.getOwnMoney() == 19 ? UmengEvent.EVEN_CALL_RENEWAL_YES_19_CONFIRM : UmengEvent.EVEN_CALL_RENEWAL_NO_19_CONFIRM);
                AppUtils.umengEventObject(mActivity, UmengEvent.EVEN_CALL_RENEWAL_CONFIRM);

                RechargeAliReq rechargeAliReq = new RechargeAliReq.Builder()
                        .setCurrencyType("CNY")
                        .setOwnMoney(rechargeListDTO.getOwnMoney() + "")
                        .setRechargeId(rechargeListDTO.getId())
                        .setRechargeMoney(rechargeListDTO.getRechargeMoney() + "")
                        .setExtendParams(state == AVChatType.VIDEO.getValue() ? "401" : "404")
                        .setFromUid(account)
                        .setAndroidId(androidId)
                        .setImei(deviceId)
                        .setOaid(!TextUtils.isEmpty(MMKVUtils.getString(Constants.LOCAL_OAID)) ? MMKVUtils.getString(Constants.LOCAL_OAID) : "")
                        .setDriverId(radio_btn_ali.isChecked() ? "aliDirectDiamond" : "weixinDiamond")
                        .build();

                // This uses the same radio check as setDriverId above, so the driver id and the
                // presenter call always match.
                if (radio_btn_ali.isChecked()) {
                    mPresenter.doDiamondRechargeAli(rechargeAliReq);
                } else {
                    mPresenter.doDiamondRechargeWx(rechargeAliReq);
                }

            }
        });

        // Being focusable together with outside-touchable lets taps outside the popup and the back
        // key dismiss it.
        popupRecharge.setFocusable(true); // 设置PopupWindow可获得焦点
        popupRecharge.setOutsideTouchable(true);
        popupRecharge.setAnimationStyle(R.style.take_photo_anim);

        // showAtLocation can throw once the window is gone. The exception is only printed, and the
        // listeners below are still attached.
        try {
            popupRecharge.showAtLocation(bigView, Gravity.BOTTOM, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setViewByServer(radio_btn_wechat, radio_btn_ali);

        popupRecharge.getContentView().findViewById(R.id.back).setOnClickListener(v -> onRechargeBackClick(v));

        popupRecharge.setOnDismissListener(() -> onRechargeDismiss());
    }


    /**
     * Compresses the picked image off the caller's path, then hands the single resulting path to
     * the presenter for upload.
     */
    private void processImage(String filePath) {
        //异步操作
        t7.g_2
                .u(filePath)
                .v(new w7.d_2<String, String>() {
                    @Override
                    public String apply(String s) throws IOException {
                        // The predicate accepts only non-empty paths that do not end in ".gif", in
                        // any letter case. Only the first resulting file is uploaded.
                        List<File> fileList = e_2.h(mActivity)
                                .j(50)
                                .h(path -> !TextUtils.isEmpty(path) && !path.toLowerCase()
                                        .endsWith(".gif"))
                                .l(true)
                                .k(s)
                                .i();
                        return fileList.get(0).getAbsolutePath();
                    }
                })
                .J(l8.a_2.b())
                //回调主线
                .w(s7.b_2.c())
                //观察者
                .G(path -> {
                    List<UpPictureBean> upPictureBean = new ArrayList<>();
                    upPictureBean.add(new UpPictureBean(path, "image"));
                    mPresenter.uploadFiles(upPictureBean);
                }, Throwable::printStackTrace);
    }


    private void receiveMsgShowGiftEnter() {
        // Subscriptions go into mRxManage so they can be disposed together with this view. Errors
        // are only logged.
        mRxManage.add(RxBus.getInstance().toObservable(GiftEnterMsgBean.class)
                .i()
                .q(l8.a_2.b())
                .f(s7.b_2.c())
                .m(mGiftEnterMsgBean -> onGiftEnterMsg(mGiftEnterMsgBean), new ConsumerError() {
                    @Override
                    public void onError(HttpExceptionHandle.ResponseThrowable throwable) {
                        LogKit.i(throwable.getMessage());
                    }
                }));
    }

    private void receiveNoBalance() {
        mRxManage.add(RxBus.getInstance().toObservable(NoBalanceMsgBean.class)
                .i()
                .q(l8.a_2.b())
                .f(s7.b_2.c())
                .m(mNoBalanceMsgBean -> onNoBalanceMsg(mNoBalanceMsgBean), new ConsumerError() {
                    @Override
                    public void onError(HttpExceptionHandle.ResponseThrowable throwable) {
                        LogKit.i(throwable.getMessage());
                    }
                }));
    }

    private void receiveMsgSnatshot() {
        mRxManage.add(RxBus.getInstance().toObservable(SnapshotBean.class)
                .i()
                .q(l8.a_2.b())
                .f(s7.b_2.c())
                .m(mSnapshotBean -> onSnapshotMsg(mSnapshotBean), new ConsumerError() {
                    @Override
                    public void onError(HttpExceptionHandle.ResponseThrowable throwable) {
                        LogKit.i(throwable.getMessage());
                    }
                }));
    }


    // 视频通话请求
    private void requestAnswerPermisstion() {
        // Video calls need camera and audio; every other state requests audio only.
        String ps[] = state == AVChatType.VIDEO.getValue() ? Constants.CAMERA_AUDIO_PERMISSIONS
                : Constants.AUDIO_PERMISSIONS;
        p6.b_2.b(mActivity).b(ps).g(new q6.d_2() {
            @Override
            public void onResult(boolean granted, @NonNull List<String> grantedPermission, @NonNull List<String> deniedPermission) {
                if (granted) {
                    // Female users skip every balance check and go straight to showIncomingCall.
                    if (!AppContext.getInstance().isFemale()) {
                        if (state == AVChatType.VIDEO.getValue()) {
                            AppUtils.umengEventObject(mActivity, "even_chat_video_answer");
                            tvBubble.setVisibility(GONE);
                            // The price must hold a decimal integer, or parseInt throws. A video
                            // call is blocked only when the price exceeds the cached balance and
                            // no video cards remain. For example, with price 50, balance 30 and 1
                            // card, the call is still answered.
                            if (Integer.parseInt(price) > MMKVUtils.getInt("EXTRA_BALANCE", 0) &&
                                    Integer.parseInt(MMKVUtils.getString("videoCardNum", "0")) <= 0) {
                                // In approval status, only a toast is shown and the no-balance
                                // dialog is never opened.
                                if (AppConfigKits.INSTANCE.isApprovalStatus()) {
                                    ToastKit.show("余额不足无法接通");
                                    return;
                                }
                                if (mActivity != null) {
                                    if (Constants.AV_CHAT_FROM_USER_INO) {
                                        DialogHelper.showNoBalanceDialog(mActivity, account, state == AVChatType.VIDEO.getValue() ? "406" : "407");
                                    } else {
                                        DialogHelper.showNoBalanceDialog(mActivity, account, state == AVChatType.VIDEO.getValue() ? "406" : "407");
                                    }

                                }
                                return;
                            }
                        } else {
                            AppUtils.umengEventObject(mActivity, "even_chat_voice_answer");
                            tvBubble.setVisibility(GONE);
                            // Voice calls check only the cached balance; video cards are not
                            // considered. With price 50 and balance 30, the call is refused.
                            if (Integer.parseInt(price) > MMKVUtils.getInt("EXTRA_BALANCE", 0)) {
                                if (AppConfigKits.INSTANCE.isApprovalStatus()) {
                                    ToastKit.show("余额不足无法接通");
                                    return;
                                }
                                if (mActivity != null) {
                                    if (Constants.AV_CHAT_FROM_USER_INO) {
                                        DialogHelper.showNoBalanceDialog(mActivity, account, state == AVChatType.VIDEO.getValue() ? "406" : "407");
                                    } else {
                                        DialogHelper.showNoBalanceDialog(mActivity, account, state == AVChatType.VIDEO.getValue() ? "406" : "407");
                                    }

                                }
                                return;
                            }

                        }
                    }
                    // Reached only when permission is granted and either the user is female or the
                    // balance check passed.
                    showIncomingCall(avChatData);
                } else {
                    // Each denied permission overwrites isNoAsk, so only the last one in
                    // deniedPermission decides it. The flag is true when the system will no longer
                    // show a rationale.
                    if (state == AVChatType.VIDEO.getValue()) {
                        for (String permission : deniedPermission) {
                            boolean dorp = ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission);
                            if (!dorp) {
                                isNoAsk = true;
                            } else {
                                isNoAsk = false;
                            }
                        }
                    } else {
                        for (String permission : deniedPermission) {
                            boolean dorp = ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission);
                            if (!dorp) {
                                isNoAsk = true;
                            } else {
                                isNoAsk = false;
                            }
                        }
                    }
                    showPerDialog2();
                }
            }
        });
    }

    /**
     * Switching always needs camera and audio. All three switch flags are set before the user
     * total is queried.
     */
    private void requestSwithchPerMisstion() {
        p6.b_2.b(mActivity).b(Constants.CAMERA_AUDIO_PERMISSIONS).g(new q6.d_2() {
            @Override
            public void onResult(boolean granted, @NonNull List<String> grantedPermission, @NonNull List<String> deniedPermission) {
                if (granted) {
                    isSwitchVideo = true;
                    isReceiveSwitch = true;
                    acceptSwitch = true;
                    mPresenter.queryUserTotal(account);

                } else {
                    for (String permission : deniedPermission) {
                        boolean dorp = ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission);
                        if (!dorp) {
                            isNoAsk = true;
                        } else {
                            isNoAsk = false;
                        }
                    }
                    showPerDialog3();
                }
            }
        });
    }

    /**
     * On grant, only isSwitchVideo is set. On denial with no activity, it returns without touching
     * isNoAsk or showing a dialog.
     */
    private void requestPermisstion() {
        p6.b_2.b(mActivity).b(Constants.CAMERA_AUDIO_PERMISSIONS).g(new q6.d_2() {
            @Override
            public void onResult(boolean granted, @NonNull List<String> grantedPermission,
                                 @NonNull List<String> deniedPermission) {
                if (granted) {
                    isSwitchVideo = true;
                    mPresenter.queryUserTotal(account);
                } else {
                    if (mActivity == null) {
                        return;
                    }
                    for (String permission : deniedPermission) {
                        boolean dorp = ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission);
                        if (!dorp) {
                            isNoAsk = true;
                        } else {
                            isNoAsk = false;
                        }
                    }
                    showPerDialog();
                }
            }
        });
    }


    /**
     * 美颜视频设置并显示
     */
    private void setBeautyConfig() {
        // Posting to the main looper makes applyBeautyConfig run on the main thread whatever
        // thread calls this. It is skipped when there is no renderer.
        if (mFURenderer == null)
            return;
        new Handler(Looper.getMainLooper()).post(() -> applyBeautyConfig());
    }


    private void releaseVideo() {
        // Only video calls have a preview to release. The preview is stopped before video is
        // disabled.
        if (state == AVChatType.VIDEO.getValue()) {
            AVChatManager.getInstance().stopVideoPreview();
            LogKit.i("stopVideoPreview");
            AVChatManager.getInstance().disableVideo();
        }
    }

    /**
     * 保存美颜配置
     */
    private void saveBeautyConfig() {
        // Sliders that are null leave their fields at the bean's defaults.
        BeautifulConfigBean bean = new BeautifulConfigBean();
        if (sbBeautyWhite != null) {
            bean.setSbBeautyWhite(sbBeautyWhite.getProgress());
        }
        if (sbBeautySkin != null) {
            bean.setSbBeautySkin(sbBeautySkin.getProgress());
        }
        if (sbBeautyFace != null) {
            bean.setSbBeautyFace(sbBeautyFace.getProgress());
        }
        if (sbBeautyRed != null) {
            bean.setSbBeautyRed(sbBeautyRed.getProgress());
        }
        if (sbBeautyEye != null) {
            bean.setSbBeautyEye(sbBeautyEye.getProgress());
        }
        String json = JsonUtils.toJson(bean);
        // The key is prefixed with the user account, so each account keeps its own beauty
        // settings.
        MMKVUtils.saveString(MMKVUtils.getUserAccount() + "BEAUTIFUL_TAG", json);
    }


    /**
     * 通知外层人员资料是否更新
     **/
    private void sendUpdateIntimateEvent(String completed) {
        AppEventBus.get(UpdateIntimateEvent2.class).post(new UpdateIntimateEvent2(completed));
    }

    private void setGuardView(UserChatInfoBean avChatData) {
        if (avChatData == null) {
            return;
        }
        String switch_status = avChatData.userGuardSwitch;
        // The guard icon is visible only when userGuardSwitch equals "1". Null or any other value
        // hides it.
        if (TextUtils.equals("1", switch_status)) {
            iv_guard.setVisibility(VISIBLE);
        } else {
            iv_guard.setVisibility(GONE);
        }
        // The image is chosen by the viewer's gender and is set even when the icon is hidden.
        boolean isFemale = AppUtils.isFemale();
        if (isFemale) {
            iv_guard.setImageResource(R.mipmap.icon_avchat_invite_guard);
        } else {
            iv_guard.setImageResource(R.mipmap.icon_avchat_guard_her);
        }
    }

}
