/*
 * Shows another user's profile page, with a photo banner, a voice clip, a muted profile video,
 * guard and wx entries, and buttons for chat, video calls, gifts, likes, blocking and reporting.
 * Data arrives through UserInfoContract.View callbacks from the presenter. On every onResume,
 * refreshInfo asks either for one combined profile response (queryUserInfo) or for several
 * separate ones. The callbacks store beans in fields such as mIntimate, mChatRoomBalanceBean,
 * mToUserCharge, mIntimateRuleBean, mFemaleCallRuleBean and userWechat, which the click handlers
 * read later. userId is read from the intent in onStart before any request, and a diamond balance
 * cached in MMKV under "EXTRA_BALANCE" is written by several callbacks and read by the call path.
 * One MediaPlayer with an Rx timer plays the voice clip and a TXVodPlayer plays the video; both
 * stop in onPause and are torn down in onDestroy.
 */
package com.calnelio.play.ui.home.userinfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnelio.play.AppContext;
import com.calnelio.play.Constants;
import com.calnelio.play.R;
import com.calnelio.play.common.RefreshUserInfoEvent;
import com.calnelio.play.common.StatusBarCompat;
import com.calnelio.play.common.base.BaseActivity;
import com.calnelio.play.common.bean.ChargeFemaleBean;
import com.calnelio.play.common.bean.ChatMsgInfoBean;
import com.calnelio.play.common.bean.ChatRoomBalanceBean;
import com.calnelio.play.common.bean.FemaleCallRuleBean;
import com.calnelio.play.common.bean.GiftBean;
import com.calnelio.play.common.bean.IntimateRuleBean;
import com.calnelio.play.common.bean.OtherDynamicListBean;
import com.calnelio.play.common.bean.OtherUserInfoBean;
import com.calnelio.play.common.bean.OtherUserInfoMapBean;
import com.calnelio.play.common.bean.PushWomanUser;
import com.calnelio.play.common.bean.QueryUserInfoBean;
import com.calnelio.play.common.bean.RechargeListBean;
import com.calnelio.play.common.bean.UserBlackStatusBean;
import com.calnelio.play.common.bean.UserChargeBean;
import com.calnelio.play.common.bean.UserGreetBean;
import com.calnelio.play.common.bean.UserWechat;
import com.calnelio.play.common.db.DaoProvider;
import com.calnelio.play.common.db.entity.MyLikeUserEntity;
import com.calnelio.play.common.db.entity.UserInfoDayFirstEntity;
import com.calnelio.play.common.dialog.DialogHelper;
import com.calnelio.play.common.dialog.EnterCloseDialogFragment;
import com.calnelio.play.common.dialog.FaceVerDialog;
import com.calnelio.play.common.dialog.GuardDialogFragment;
import com.calnelio.play.common.dialog.RechargeDialog;
import com.calnelio.play.common.dialog.UIDialog;
import com.calnelio.play.common.eventbus.Event;
import com.calnelio.play.common.glide.GlideImageLoader;
import com.calnelio.play.common.popup.PopClickListener;
import com.calnelio.play.common.popup.RespWindowItem;
import com.calnelio.play.common.umeng_event.UmengEvent;
import com.calnelio.play.common.utils.AppConfigKits;
import com.calnelio.play.common.utils.AppUtils;
import com.calnelio.play.common.utils.DensityUtil;
import com.calnelio.play.common.utils.LogKit;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.common.utils.NimKits;
import com.calnelio.play.common.utils.QiYuUtils;
import com.calnelio.play.common.utils.SpanUtils;
import com.calnelio.play.common.utils.StringUtils;
import com.calnelio.play.common.utils.TimeUtils;
import com.calnelio.play.common.widget.AppBarStateChangeListener;
import com.calnelio.play.common.widget.DialogUtils;
import com.calnelio.play.common.widget.RatioImageView;
import com.calnelio.play.common.widget.indicator.page2.CirclePagerIndicator;
import com.calnelio.play.http.BaseReqEntity;
import com.calnelio.play.http.ConsumerError;
import com.calnelio.play.http.HttpExceptionHandle;
import com.calnelio.play.http.HttpRetrofit;
import com.calnelio.play.http.request.Tracker;
import com.calnelio.play.pop.PopViewVideo;
import com.calnelio.play.ui.home.bean.WxGiftBean;
import com.calnelio.play.ui.home.bean.WxInfoBean;
import com.calnelio.play.ui.home.userinfo.img.ImageListShowActivity;
import com.calnelio.play.ui.home.userinfo.info.InfoFragment;
import com.calnelio.play.ui.home.userinfo.report.ReportActivity;
import com.calnelio.play.ui.mine.info.bean.UserInfoData;
import com.calnelio.play.ui.mine.recharge.RechargeActivity;
import com.calnelio.play.ui.msg.NimMsgServiceKit;
import com.calnelio.play.ui.msg.im.SnatchHelper;
import com.calnelio.play.ui.msg.im.detail.ChatRoomActivity;
import com.calnelio.play.ui.msg.im.detail.gift.GiftFragment;
import com.calnelio.play.ui.msg.im.detail.min.ChatRoomManager;
import com.calnelio.play.ui.msg.im.detail.min.entity.ChatOneKeyEntity;
import com.calnelio.play.ui.player.VideoPlayerActivity;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;
import com.permissionx.guolindev.PermissionX;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

import adapter.GiftPagerAdapter;
import screen.ScreenUtils;
import app.util.JsonUtils;
import app.util.ToastKit;

public class UserInfoActivity extends BaseActivity<UserInfoPresenter, UserInfoModel> implements UserInfoContract.View {
    /**
     * Intent extra key. The three-argument start stores the caller's action string under it, and
     * init reads it back into actionFrom.
     */
    public static String ACTION_FROM = "action_from";
    /**
     * Set once in init. showWxEntry compares it with "jump_unlock_wechat" and clears it to null
     * after requesting the unlock gift, so that automatic request happens at most once per screen.
     */
    private String actionFrom;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_user_image)
    Banner mBannerView;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_year_old)
    TextView tvYearOld;
    @BindView(R.id.tv_user_status)
    TextView tvUserStatus;
    @BindView(R.id.btn_to_im)
    LinearLayout btnToIm;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.iv_audio_status)
    ImageView ivAudioStatus;
    @BindView(R.id.tv_audio_player)
    TextView tvAudioPlayer;
    @BindView(R.id.ll_audio)
    LinearLayout llAudio;
    @BindView(R.id.iv_audio_player)
    ImageView ivAudioPlayer;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.rv_snatch)
    RecyclerView rv_snatch;
    @BindView(R.id.tv_to_im)
    TextView tvToIm;
    @BindView(R.id.tv_call_video)
    TextView tvCallVideo;
    @BindView(R.id.ll_call_video)
    LinearLayout llCallVideo;
    @BindView(R.id.iv_greet_img)
    ImageView ivGreetImg;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_guard_angel)
    ImageView ivGuardAngel;
    @BindView(R.id.fl_guard_time)
    FrameLayout fl_guard_time;
    @BindView(R.id.tv_guard_time)
    AppCompatTextView tv_guard_time;
    @BindView(R.id.rl_forbidden)
    RelativeLayout rl_forbidden;
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.ll_wx)
    LinearLayout ll_wx;
    @BindView(R.id.tv_tip_wx)
    TextView tv_tip_wx;

    /**
     * Lock overlay over the profile video. startPlayVod shows it when the video is not viewable,
     * and a tap on it offers the recharge page.
     */
    @BindView(R.id.iv_lock_video)
    AppCompatImageView iv_lock_video;
    // 视频
    @BindView(R.id.exoView)
    TXCloudVideoView mSurfaceView;
    /**
     * Created anew by startPlayVod each time a video bean arrives. onResume resumes it muted, and
     * stopPlayVod stops it but leaves the field set.
     */
    private TXVodPlayer vodPlayer;
    @BindView(R.id.video_bg)
    View videoBg;
    /**
     * age, city and otherUserId are copied from the profile map in setOtherUserInfoCase
     * (otherUserId also in queryUserInfo). gotoVideo and the recharge and wx requests pass them
     * on.
     */
    private int age = 0;
    private String city = "";
    private String otherUserId = "";
    /**
     * Value the wx switch must equal for showWxEntry to show ll_wx.
     */
    private String mSwitch = "1";
    /**
     * Wx status that sends an ll_wx tap down the unlock path. Status "3" shows the number instead,
     * and any other status goes to the invite path.
     */
    private String haveSettingWx = "1";
    /**
     * Toolbar popup entries built in initView from R.array.array_user_info_menu. Each item's type
     * is its array index, which the menu callback switches on: 0 blocks, 1 reports.
     */
    private ArrayList<RespWindowItem> mRespWindowItems = new ArrayList<>();
    /**
     * Intimacy thresholds, set from queryUserInfo or astrictSysConfigCase. While it is null,
     * callVideo returns at once for male users.
     */
    private IntimateRuleBean mIntimateRuleBean;
    SimpleExoPlayer player;
    /**
     * Block flags from the profile response. addUserBlackListCase sets userBlackStatus to 1
     * locally, so the menu and the call path react before the next refresh.
     */
    private UserBlackStatusBean mUserBlackStatusBean;
    /**
     * Intimacy with the viewed user, written by queryUserInfo and setQueryUserInfoChat. It is
     * compared with videoAstrict in callVideo, with the unlock value or a fixed 4 in the wx flow,
     * and with 0 in queryUserGreet.
     */
    private double mIntimate;

    /**
     * Runs after the permissions are granted and the block and face checks pass. A male user first
     * meets the intimacy gate: with videoAstrict 20 and mIntimate 12.5, 20 > 12.5, so a dialog
     * offers chat and no call starts. A male user then needs both mChatRoomBalanceBean and
     * mToUserCharge. A female user falls back to her own userCharge when mToUserCharge is null. A
     * call starts through gotoVideo; a short balance opens the "302" dialog; missing charge beans
     * do nothing.
     */
    private void callVideo() {
        AppUtils.umengEventObject(this, "even_click_video");
        if (!AppUtils.isFemale()) {
            // The rule has not loaded yet, so the tap is ignored rather than let through.
            if (mIntimateRuleBean == null) return;
            if (mIntimateRuleBean.getVideoAstrict() > mIntimate) {
                // Confirm opens the chat with the true, "10" arguments, the same as the
                // raise-intimacy button of the wx tip. Cancel opens a plain chat. Both target the
                // intent's userId.
                EnterCloseDialogFragment enterCloseDialogFragment = showEnterClose("亲密度达到" + mIntimateRuleBean.getVideoAstrict() + "度才能解锁视频,通过文字聊天和送礼可提高亲密度。", "继续聊天", "一键解锁");
                enterCloseDialogFragment.setOnClickListener(view -> {
                    ChatRoomActivity.start(this, getIntent().getStringExtra("userId"), tvUserName.getText().toString(), true, "10");
                });
                enterCloseDialogFragment.setOnCancelClickListener(view -> {
                    ChatRoomActivity.start(this, getIntent().getStringExtra("userId"), tvUserName.getText().toString());
                });
                return;
            }
        }
        if (!AppUtils.isFemale()) {
            // queryUserInfo or diamondAndCharge sets this bean. Until one of them answers, any
            // call attempt shows the balance dialog.
            if (mChatRoomBalanceBean == null) {
                notBalanceDialog("302");
                return;
            }
            // Per-minute price the other user charges, compared with the cached "EXTRA_BALANCE". A
            // short balance still calls when "videoCardNum" is positive: price 50, balance 30 and
            // cards "2" go to gotoVideo. isMalePay is "0" here. A null mToUserCharge leaves the
            // tap with no effect.
            if (mToUserCharge != null) {
                priceVideoDiamond = mToUserCharge.getPriceVideoDiamond();
                mPriceTitle = mToUserCharge.getPriceVideo();
                if (priceVideoDiamond > MMKVUtils.getInt("EXTRA_BALANCE", 0)) {
                    // "videoCardNum" goes through Integer.parseInt, so it must hold digits. The
                    // default "0" blocks the call.
                    if (Integer.parseInt(MMKVUtils.getString("videoCardNum", "0")) <= 0) {
                        notBalanceDialog("302");
                    } else {
                        gotoVideo(priceVideoDiamond, String.valueOf(mPriceTitle), "0");
                    }
                } else {
                    gotoVideo(priceVideoDiamond, String.valueOf(mPriceTitle), "0");
                }
            }
        } else {
            if (mChatRoomBalanceBean == null) {
                notBalanceDialog("302");
                return;
            }
            // Without the other user's charge, the caller's own userCharge price is used and
            // isMalePay is "1". If that is null as well, the tap does nothing.
            if (mToUserCharge == null) {
                if (mChatRoomBalanceBean.getUserCharge() != null) {
                    priceVideoDiamond = mChatRoomBalanceBean.getUserCharge().getPriceVideoDiamond();
                    mPriceTitle = mChatRoomBalanceBean.getUserCharge().getPriceVideo();
                    gotoVideo(priceVideoDiamond, String.valueOf(mPriceTitle), "1");
                }
            } else {
                priceVideoDiamond = mToUserCharge.getPriceVideoDiamond();
                mPriceTitle = mToUserCharge.getPriceVideo();
                // isFirstTip is true after initView and is cleared as soon as the dialog is shown,
                // whether or not it is confirmed. So only the first attempt on this screen asks,
                // and later attempts go straight to the balance check. A price of 0 is shown as
                // "免费".
                if (isFirstTip) {
                    DialogUtils.getInstance().commonSpuDialog(this, "温馨", "对方已设置收费，继续通话将消耗：",
                            priceVideoDiamond == 0 ? "免费" : String.valueOf(priceVideoDiamond), "钻/分钟，本次沟通无收益，是否继续发起视频通话？", "取消", "确定",
                            v -> {
                                AppUtils.umengEventObject(AppContext.context(), UmengEvent.EVEN_EARNINGS_PROMPT_CONTINUE);
                                // The cached balance is read when confirm is pressed, not when the
                                // dialog opened.
                                if (priceVideoDiamond > MMKVUtils.getInt("EXTRA_BALANCE", 0)) {
                                    notBalanceDialog("302");
                                } else {
                                    gotoVideo(priceVideoDiamond, String.valueOf(mPriceTitle), "0");
                                }
                            });
                    isFirstTip = false;
                } else {
                    if (priceVideoDiamond > MMKVUtils.getInt("EXTRA_BALANCE", 0)) {
                        notBalanceDialog("302");
                    } else {
                        gotoVideo(priceVideoDiamond, String.valueOf(mPriceTitle), "0");
                    }
                }

            }
        }
    }

    /**
     * Removes the P2P session with the intent's user from the recent list and clears its local
     * history with true passed to clearChattingHistory. It then posts MsgRefreshEvent so message
     * lists can reload. It is called just before finish when the profile reports status "2" or
     * "3".
     */
    private void deleteItemRefresh() {
        NIMClient.getService(MsgService.class).deleteRecentContact2(getIntent().getStringExtra("userId"), SessionTypeEnum.P2P);
        NIMClient.getService(MsgService.class).clearChattingHistory(getIntent().getStringExtra("userId"), SessionTypeEnum.P2P, true);
        EventBus.getDefault().post(new Event.MsgRefreshEvent());
    }

    /**
     * Packs the profile fields into a ChatOneKeyEntity and hands it to ChatRoomManager to start
     * the video call. price holds the per-minute diamond price as a string and priceTitle the
     * display price; from is "2". callActive is "1" for a female local user and "2" otherwise.
     * userId must already be set in onStart, and headImg, age, city and otherUserId in
     * setOtherUserInfoCase.
     */
    private void gotoVideo(int priceVideoDiamond, String title, String isMalePay) {
        ChatOneKeyEntity chatOneKeyEntity = new ChatOneKeyEntity();
        chatOneKeyEntity.account = userId;
        chatOneKeyEntity.avChatType = AVChatType.VIDEO;
        chatOneKeyEntity.userName = tvUserName.getText().toString();
        chatOneKeyEntity.age = age;
        chatOneKeyEntity.city = city;
        chatOneKeyEntity.otherUserId = otherUserId;
        chatOneKeyEntity.headImg = userHeadImg;
        chatOneKeyEntity.price = "" + priceVideoDiamond;
        chatOneKeyEntity.isOneKeyVoice = false;
        chatOneKeyEntity.priceTitle = title;
        chatOneKeyEntity.from = "2";
        // Static flag on Constants, raised before enterChatRoom is called.
        Constants.AV_CHAT_FROM_USER_INO = true;
        chatOneKeyEntity.callActive = AppUtils.isFemale() ? "1" : "2";
        chatOneKeyEntity.isMalePay = isMalePay;
        ChatRoomManager.getInstance().enterChatRoom(chatOneKeyEntity, this);
    }

    /**
     * Binds the URL list to the Banner. Each page loads its URL with a 500x500 resize, brightness
     * and webp suffix added through StringUtils.getAliImageUrl. Pages loop automatically under a
     * circle indicator, and the banner is registered as a lifecycle observer of this activity. A
     * tap opens ImageListShowActivity on the same list at the tapped position; getImgs is the
     * reference the click listener keeps.
     */
    private void initBanner(ArrayList<String> imgs) {
        ArrayList<String> getImgs = imgs;
        mBannerView.setAdapter(new BannerImageAdapter<String>(imgs) {
            @Override
            public void onBindView(BannerImageHolder holder, String url, int position, int size) {
                GlideImageLoader.load(UserInfoActivity.this, StringUtils.getAliImageUrl(url, "?x-oss-process=image/resize,w_500,h_500/bright," +
                        "15/format,webp"), (ImageView) holder.itemView);
            }
        }).addBannerLifecycleObserver(this)
                .setOnBannerListener(new OnBannerListener<String>() {
                    @Override
                    public void OnBannerClick(String data, int position) {
                        AppUtils.umengEventObject(UserInfoActivity.this, "even_click_picture");
                        ImageListShowActivity.start(UserInfoActivity.this, getImgs, position);
                    }
                })
                .setIndicator(new CircleIndicator(this))
                .isAutoLoop(true);
    }

    /**
     * Requests Constants.CAMERA_AUDIO_PERMISSIONS through PermissionX. With all granted, it checks
     * block status: blocked by the other user toasts first, then blocked by us. For a female user
     * it then checks the dialing rule and face verification, and finally it reaches callVideo. On
     * denial it sets isNoAsk and shows the tip dialog, whose confirm calls this method again.
     */
    private void requestCallPermission() {
        PermissionX
                .init(this)
                .permissions(Constants.CAMERA_AUDIO_PERMISSIONS)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        // Block status is known only after a profile response. While
                        // mUserBlackStatusBean is null these checks are skipped and the call goes
                        // ahead.
                        if (mUserBlackStatusBean != null) {
                            if (mUserBlackStatusBean.getOtherBlackStatus() == 1) {
                                ToastKit.showToast("你已被" + tvUserName.getText().toString() + "拉黑，可以送礼物给ta，有可能解除拉黑哦～");
                                return;
                            }
                            if (mUserBlackStatusBean.getUserBlackStatus() == 1) {
                                ToastKit.showToast("已拉黑,无法通话");
                                return;
                            }
                        }
                        if (AppUtils.isFemale()) {
                            // A female caller needs the rule from queryUserInfo or
                            // userAllowDialing; without it the grant does nothing.
                            if (mFemaleCallRuleBean == null) return;
                            // allowDialing "1" only toasts the rule's showText and starts no call.
                            // Any other value goes on to the face check.
                            if (TextUtils.equals(mFemaleCallRuleBean.getAllowDialing(), "1")) {
                                ToastKit.showToast(mFemaleCallRuleBean.getShowText());
                            } else {
                                // needFaceDetection "1" goes through FaceVerDialog, whose click
                                // listener calls callVideo. Other values call it directly.
                                if (TextUtils.equals(mFemaleCallRuleBean.getNeedFaceDetection(), "1")) {
                                    FaceVerDialog faceVerDialog = FaceVerDialog.newInstance();
                                    faceVerDialog.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            callVideo();
                                        }
                                    });
                                    faceVerDialog.show(getSupportFragmentManager(), "FaceVerDialog");
                                } else {
                                    callVideo();
                                }
                            }
                        } else {
                            callVideo();
                        }
                    } else {
                        // Any permanently denied permission in deniedList sets isNoAsk, which
                        // decides which tip dialog shows.
                        for (String permission : deniedList) {
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission)) {
                                isNoAsk = true;
                                break;
                            } else {
                                isNoAsk = false;
                            }
                        }
                        showPerDialog();
                    }
                });
    }

    /**
     * Single player for the voice clip, shared by the autoplay path in setOtherUserInfoCase and
     * the ll_audio tap. It is reset before each setDataSource. onDestroy sets it to null, and both
     * onPrepared callbacks check for that.
     */
    MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Voice clip URL from the last profile response. While it is empty, neither playback path
     * prepares anything.
     */
    private String audioUrl = "";
    /**
     * Charge set by the other user, filled in queryUserInfo. callVideo reads its video prices from
     * it.
     */
    private UserChargeBean mToUserCharge;
    /**
     * Written by queryUserInfo and queryUserTotal.
     */
    private ChargeFemaleBean mChargeFemaleBean;
    /**
     * Display price of one video minute, passed to gotoVideo as the title string.
     */
    private int mPriceTitle;
    /**
     * Balance and charge data, built from the combined response in queryUserInfo or received whole
     * in diamondAndCharge. While it is null, gift sending returns, the wx unlock confirm does
     * nothing and the call path shows the balance dialog.
     */
    private ChatRoomBalanceBean mChatRoomBalanceBean;
    /**
     * True when at least one denied permission can no longer show a rationale. It is passed to
     * permissionsTipDialog to pick the tip.
     */
    private boolean isNoAsk;
    /**
     * Head image URL of the viewed user, passed on to the call entity.
     */
    private String userHeadImg = "";
    /**
     * "1" when the local user already likes the viewed user. It decides whether the chat button
     * opens the chat directly or calls addLike first, and which event addLike logs.
     */
    private String like = "";
    /**
     * Rewrites each path in place with the webp format suffix and returns the same array, so the
     * caller's array changes too.
     */
    private String[] setImgPath(String[] images) {
        for (int i = 0; i < images.length; i++) {
            images[i] = StringUtils.getAliImageUrl(images[i], "?x-oss-process=format,webp");
        }
        return images;
    }

    /**
     * Applies a profile bean to the header: title, online dot, greet image, approval badge, banner
     * (head image first, then each user image), name, gender/age tag and signature. It then sets
     * the like/follow state, the voice clip with optional autoplay, and the profile video. The
     * bean's image list is read without a null check, so callers must supply one. queryUserInfo
     * builds the bean from the combined response; otherUserInfoCase passes the separate one.
     */
    private void setOtherUserInfoCase(OtherUserInfoBean otherUserInfoBean) {
        LogKit.i("setOtherUserInfoCase OtherUserInfoBean:%s", JsonUtils.toJson(otherUserInfoBean));
        otherUserMap = otherUserInfoBean.getOtherUserMap();
        mUserBlackStatusBean = otherUserInfoBean.getUserBlackStatus();
        if (otherUserMap != null) {
            ArrayList<String> imgArray = new ArrayList<>();
            tvTitle.setText(otherUserMap.getNickname());
            userHeadImg = otherUserMap.getHeadImg();
            age = otherUserMap.getAge();
            city = otherUserMap.getCity();
            otherUserId = otherUserMap.getOtherUserId();
            int icon = -1;
            // Status values are tested one by one. "1" shows the online string with a green dot;
            // "3" and null show "刚刚活跃" in green; "2" shows "离开" with a yellow dot. Any other value
            // leaves the text as it was and icon at -1, so no drawable is set.
            if ("1".equals(otherUserMap.getIsOnline())) {
                tvUserStatus.setText(R.string.user_status_online);
                icon = R.drawable.view_circle_green;
            }
            if ("3".equals(otherUserMap.getIsOnline())) {
                tvUserStatus.setText("刚刚活跃");
                icon = R.drawable.view_circle_green;
            }
            //”2”已离开为黄色圈
            if ("2".equals(otherUserMap.getIsOnline())) {
                icon = R.drawable.view_circle_yellow;
                tvUserStatus.setText("离开");
            }
            if (otherUserMap.getIsOnline() == null) {
                tvUserStatus.setText("刚刚活跃");
                icon = R.drawable.view_circle_green;
            }
            if (icon != -1) {
                tvUserStatus.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
            }

            if (TextUtils.isEmpty(otherUserMap.getGreetImgUrl())) {
                ivGreetImg.setVisibility(View.GONE);
            } else {
                ivGreetImg.setVisibility(View.VISIBLE);
                //问候语设置
                GlideImageLoader.load(this, StringUtils.getAliImageUrl(otherUserMap.getGreetImgUrl(), ""), ivGreetImg);
            }
            if ("1".equals(otherUserMap.getApprove())) {
                // approve "1" gives the blue badge with white text; any other value gives the gray
                // badge with gray text.
                tv_user_ver.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_approve, 0, 0, 0);
                tv_user_ver.setBackgroundResource(R.drawable.shape_approve_yes_blue);
                tv_user_ver.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                tv_user_ver.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_approve_no, 0, 0, 0);
                tv_user_ver.setBackgroundResource(R.drawable.shape_approve_no_gray);
                tv_user_ver.setTextColor(Color.parseColor("#A8A8A8"));
            }
            // The head image takes banner position 0, so a tap on user image i opens the list at i
            // + 1.
            imgArray.add(StringUtils.getAliImageUrl(otherUserMap.getHeadImg(), ""));
            for (int i = 0; i < otherUserInfoBean.getUserImgs().size(); i++) {
                imgArray.add(StringUtils.getAliImageUrl(otherUserInfoBean.getUserImgs().get(i).getImgUrl(), ""));
            }
            userHeadImg = otherUserMap.getHeadImg();
            initBanner(imgArray);
            // Names longer than 10 characters become their first 9 plus "...". An 11-character
            // name shows 9 characters and the ellipsis; a 10-character name shows whole. The full
            // name is still stored in the intent's "userName" extra.
            if (otherUserMap.getNickname().length() > 10) {
                tvUserName.setText(otherUserMap.getNickname().substring(0, 9) + "...");
            } else {
                tvUserName.setText(otherUserMap.getNickname());
            }
            getIntent().putExtra("userName", otherUserMap.getNickname());
            // Sex "1" picks the male icon and background; any other value picks the female ones.
            // getSex() is called with equals directly, so it must not be null here. The icon gets
            // 8dp bounds because setCompoundDrawables draws with the drawable's own bounds.
            Drawable drawable = getDrawable(otherUserMap.getSex().equals("1") ? R.mipmap.ic_chat_room_gender_1 : R.mipmap.ic_chat_room_gender_2);
            drawable.setBounds(0, 0, DensityUtil.dp2px(8), DensityUtil.dp2px(8));
            if ("1".equals(otherUserMap.getSex())) {
                tvYearOld.setBackgroundResource(R.drawable.shape_year_old_male_msg_bg);
            } else {
                tvYearOld.setBackgroundResource(R.drawable.shape_year_old_msg_bg);
            }
            tvYearOld.setCompoundDrawables(drawable, null, null, null);
            tvYearOld.setVisibility(View.VISIBLE);
            tvYearOld.setText(otherUserMap.getAge() + "");
            tvSignature.setText(otherUserMap.getDesc());
        }
        like = otherUserInfoBean.getLike();
        // For a male user, tvToIm's selected state mirrors like, and tvFollow shows only when
        // friendStatus is neither "1" nor "0". For a female user, tvFollow is a follow toggle
        // selected when like is "1".
        if (!AppUtils.isFemale()) {
            tvToIm.setSelected(TextUtils.equals(like, "1"));
            if (!TextUtils.equals("1", otherUserInfoBean.getFriendStatus())
                    && !TextUtils.equals("0", otherUserInfoBean.getFriendStatus())) {
                tvFollow.setVisibility(View.VISIBLE);
                like.equals("1");
            } else {
                tvFollow.setVisibility(View.GONE);
            }
        } else {
            tvFollow.setSelected(otherUserInfoBean.getLike().equals("1"));
        }
        if (otherUserInfoBean.getUserAudio() != null) {
            // The trailing "s" becomes the double-prime mark for display, so "15s" shows as "15″".
            String audioTime = otherUserInfoBean.getUserAudio().getAudioTime(); // 单位是秒
            if (!TextUtils.isEmpty(audioTime)) {
                tvAudioPlayer.setText(audioTime.replace("s", "″"));
            }
            audioUrl = otherUserInfoBean.getUserAudio().getAudioUrl();
            llAudio.setVisibility(View.VISIBLE);
            // autoplay "1" runs the same toggle as an ll_audio tap. A clip already playing is
            // stopped, reset and its timer disposed; otherwise the clip is prepared and started.
            if (otherUserInfoBean.getAutoplay().equals("1")) {
                try {
                    //自动播放
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        ivAudioPlayer.setImageResource(R.mipmap.ic_user_info_audio);
                        mediaPlayer.pause();
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                        ivAudioStatus.setImageResource(R.mipmap.ic_audio_status_player);
                        if (mDisposable != null && !mDisposable.isDisposed()) {
                            mDisposable.dispose();
                            mDisposable = null;
                        }
                    } else {
                        // setDataSource needs the idle state, which reset returns the player to
                        // from any state, also after a failed prepare.
                        if (mediaPlayer != null && !audioUrl.isEmpty()) {
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(StringUtils.getAliAudioUrl(audioUrl));
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    // The activity may be destroyed while preparing; onDestroy
                                    // sets the field to null.
                                    if (mediaPlayer == null) return;
                                    mediaPlayer.start();
                                    GlideImageLoader.load(UserInfoActivity.this, R.mipmap.ic_user_info_player, ivAudioPlayer);
                                    ivAudioStatus.setImageResource(R.mipmap.ic_audio_status_stop);
                                    // One tick per millisecond, and take(getDuration()) caps the
                                    // count at the clip length in milliseconds. The stream
                                    // completes after about that time, for example 3200 ticks for
                                    // a 3.2 s clip. Completion or error resets the player and
                                    // restores the idle icons. The Disposable is kept so a stop
                                    // tap or onPause can end it early.
                                    mDisposable = io.reactivex.rxjava3.core.Observable.interval(0L, 1L, TimeUnit.MILLISECONDS).take(mediaPlayer.getDuration()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                                            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                                            aLong -> {
                                            },
                                            throwable -> {
                                                try {
                                                    mediaPlayer.reset();
                                                    ivAudioStatus.setImageResource(R.mipmap.ic_audio_status_player);
                                                    GlideImageLoader.load(UserInfoActivity.this, R.mipmap.ic_user_info_audio, ivAudioPlayer);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }, () -> {
                                                try {
                                                    ivAudioStatus.setImageResource(R.mipmap.ic_audio_status_player);
                                                    mediaPlayer.reset();
                                                    GlideImageLoader.load(UserInfoActivity.this, R.mipmap.ic_user_info_audio, ivAudioPlayer);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                    );
                                }
                            });
                        }
                    }
                } catch (IllegalStateException | IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            llAudio.setVisibility(View.GONE);
        }
        // Runs whether or not the bean has audio. A null video hides both video views.
        startPlayVod(otherUserInfoBean.getUserVideo());
    }


    /**
     * Subscription of the current clip's timer. It is disposed and set to null on a stop tap, in
     * onPause and in onDestroy.
     */
    private Disposable mDisposable;
    /**
     * 绑定微信对象
     */
    private UserWechat userWechat;

    private String isMalePay;
    /**
     * Approval flag copied from the profile map in queryUserInfo.
     */
    private String approveToUser;

    /**
     * Opens the profile of userId. It returns silently for the customer-service id stored in MMKV,
     * for the current user's own id, or for an empty id. Otherwise it logs a visit event and
     * starts the activity with the "userId" extra that onStart reads.
     */
    public static void start(Context context, String userId) {
        if (MMKVUtils.getString("EXTRA_CUSTOMER_SERVICE_USER_ID", "").equals(userId)) {
            return;
        }

        // A null userId passes this test, because equals(null) is false, and is stopped by the
        // isEmpty check next.
        if (AppContext.getInstance().getCurrentUserId().equals(userId)) {
            return;
        }
        if (TextUtils.isEmpty(userId)) return;
        AppUtils.umengEventObject(context, "even_visit_home_page");
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /**
     * Same checks as the two-argument start. The action string goes under ACTION_FROM for init to
     * read. For example, "jump_unlock_wechat" makes showWxEntry request the unlock gift as soon as
     * the wx data arrives with status "1" or "2".
     */
    public static void start(Context context, String userId, String action_jump) {
        if (MMKVUtils.getString("EXTRA_CUSTOMER_SERVICE_USER_ID", "").equals(userId)) {
            return;
        }

        if (AppContext.getInstance().getCurrentUserId().equals(userId)) {
            return;
        }
        if (TextUtils.isEmpty(userId)) return;
        AppUtils.umengEventObject(context, "even_visit_home_page");
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra(ACTION_FROM, action_jump);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_user_info;
    }

    /**
     * Reads only the action extra; userId is taken later, in onStart.
     */
    @Override
    protected void init(Bundle state) {
        Intent extras = getIntent();
        if (null == extras) {
            return;
        }
        actionFrom = extras.getStringExtra(ACTION_FROM);
    }

    private InfoFragment mInfoFragment;

    /**
     * One-time page setup. It adds InfoFragment to fl_user_info, makes the status bar transparent
     * and offsets the toolbar and title row by its height. It then adapts views to the local
     * user's gender, builds the overflow menu, switches header colors with the app bar state,
     * rounds the video corners and subscribes to RefreshUserInfoEvent. Data loading starts later,
     * from onResume.
     */
    @Override
    protected void initView() {
        // Resets the one-time charge prompt that callVideo uses.
        isFirstTip = true;
        // Holds the activity weakly and is used for the delayed tasks in sendImg, sendAudio and
        // startPlayVod.
        myHandler = new MyHandler(this);
        mInfoFragment = InfoFragment.newInstance();
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_user_info, mInfoFragment, "other_user_info_tag")
                .commitAllowingStateLoss();
        StatusBarCompat.compat(this, 0);
        StatusBarCompat.setLightStatusBar(getWindow(), false);
        toolbar.setNavigationIcon(R.mipmap.ic_back_white);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        toolbar.inflateMenu(R.menu.menu_share);
        // One LayoutParams instance, taken from the toolbar and given a top margin equal to the
        // status-bar height, is set on both rlTitle and the toolbar. The two views share the
        // margin and any later change to it.
        FrameLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) toolbar.getLayoutParams();
        params.setMargins(0, StatusBarCompat.getStatusBarHeight(this), 0, 0);
        rlTitle.setLayoutParams(params);
        toolbar.setLayoutParams(params);
        TextPaint tp = tvUserName.getPaint();
        // A female user gets the follow-toggle style on tvFollow and an invisible guard icon. A
        // male user has city and video hidden here, though later responses can show them again.
        if (AppUtils.isFemale()) {
            ivGuardAngel.setVisibility(View.INVISIBLE);
            Drawable drawable = getResources().getDrawable(R.drawable.shape_follow_btn_bg);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvFollow.setCompoundDrawables(null, drawable, null, null);
            tvFollow.setText(R.string.user_info_follow);
        } else {
            tvCity.setVisibility(View.GONE);
            mSurfaceView.setVisibility(View.GONE);
            videoBg.setVisibility(View.GONE);
        }
        tp.setFakeBoldText(true);
        List<String> userInfoArray = Arrays.asList(getResources().getStringArray(R.array.array_user_info_menu));
        for (int i = 0; i < userInfoArray.size(); i++) {
            RespWindowItem respWindowItem = new RespWindowItem();
            respWindowItem.name = userInfoArray.get(i);
            respWindowItem.type = i;
            mRespWindowItems.add(respWindowItem);
        }
        // Each menu press opens the popup list anchored on the toolbar, and returning false leaves
        // the press unconsumed. Entry 0 blocks after a confirmation, or toasts if the user is
        // already blocked. Entry 1 opens ReportActivity for the intent's user.
        toolbar.setOnMenuItemClickListener(item -> {
            AppContext.getInstance().showMenuScreen(this, mRespWindowItems, (PopClickListener<Integer>) value -> {
                switch (value) {
                    case 0:
                        if (mUserBlackStatusBean != null && mUserBlackStatusBean.getUserBlackStatus() == 1) {
                            ToastKit.showToast("已拉黑 ");
                            return;
                        }
                        showEnterClose("拉黑后无法收到对方消息\n是否确认拉黑？", getString(R.string.cancel), getString(R.string.enter))
                                .setOnClickListener(view -> mPresenter.addUserBlackListCase(userId));
                        break;
                    case 1:
                        ReportActivity.start(this, getIntent().getStringExtra("userId"));
                        break;
                }
            }, toolbar);
            return false;
        });

        // Expanded keeps a dark status bar with a white title, city and back icon. Collapsed
        // switches to a light bar with black text and dark icons. getItem(0) relies on the menu
        // inflated earlier in this method.
        appbarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    StatusBarCompat.setLightStatusBar(getWindow(), false);
                    if (tvTitle != null)
                        tvTitle.setTextColor(Color.WHITE);
                    if (tvCity != null)
                        tvCity.setTextColor(Color.WHITE);
                    if (toolbar != null) {
                        toolbar.setNavigationIcon(R.mipmap.ic_back_white);
                        toolbar.getMenu().getItem(0).setIcon(R.mipmap.ic_user_info_share);
                    }
                } else if (state == State.COLLAPSED) {
                    StatusBarCompat.setLightStatusBar(getWindow(), true);
                    if (tvTitle != null)
                        tvTitle.setTextColor(Color.BLACK);
                    if (tvCity != null)
                        tvCity.setTextColor(Color.BLACK);
                    if (toolbar != null) {
                        toolbar.setNavigationIcon(R.mipmap.ic_back);
                        toolbar.getMenu().getItem(0).setIcon(R.mipmap.ic_menu_chat_room);
                    }
                }
            }
        });

        // Clips the video view to its visible size with 40 px rounded corners.
        // getGlobalVisibleRect gives only the on-screen part, so a partly hidden view gets a
        // smaller outline.
        mSurfaceView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Rect selfRect = new Rect();
                view.getGlobalVisibleRect(selfRect);
                outline.setRoundRect(
                        new Rect(
                                0,
                                0,
                                selfRect.right - selfRect.left - 0,
                                selfRect.bottom - selfRect.top - 0),
                        40f);
            }
        });

        mSurfaceView.setClipToOutline(true);

        // Any RefreshUserInfoEvent reloads the combined profile for userId, whatever
        // isUseCombinationApi says. The observer is tied to this activity's lifecycle.
        event.AppEventBus.get(RefreshUserInfoEvent.class).observe(this, e -> {
            if (null != mPresenter) {
                mPresenter.queryUserInfo(userId);
            }
        });

    }

    /**
     * Decides the wx entry from userWechat. It is hidden when userWechat is null or its switch is
     * empty, and shown only when the switch equals mSwitch. Status "1" or "3" labels it "解锁微信" and
     * "2" labels it "邀请微信"; other statuses keep the previous label.
     */
    private void showWxEntry() {
        if (userWechat != null) {
            if (TextUtils.isEmpty(userWechat.getmSwitch())) {
                ll_wx.setVisibility(View.GONE);
            } else {
                if (TextUtils.equals(userWechat.getmSwitch(), mSwitch)) {
                    ll_wx.setVisibility(View.VISIBLE);
                } else {
                    ll_wx.setVisibility(View.GONE);
                }
                if (userWechat.getStatus() != null) {
                    String status = userWechat.getStatus();
                    switch (status) {
                        case "1":
                        case "3":
                            tv_tip_wx.setText("解锁微信");
                            break;
                        case "2":
                            tv_tip_wx.setText("邀请微信");
                            break;
                    }
                    // With actionFrom "jump_unlock_wechat" and status "1" or "2", the unlock gift
                    // is requested right away, once: actionFrom is cleared after the request.
                    if (TextUtils.equals("1", status) || TextUtils.equals("2", status)) {
                        //解锁微信
                        if (null != mPresenter && "jump_unlock_wechat".equals(actionFrom)) {
                            mPresenter.getWxUnlockGift();
                            actionFrom = null;
                        }
                    }
                }
            }
        } else {
            ll_wx.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the status-bar height to the view's current top padding, and every call adds it again.
     * With padding 10 and a 24 px bar the result is 34, and a second call gives 58.
     */
    public void paddingStatusBarHeight(View view) {
        paddingStatusBarHeight(this, view);
    }

    public int getStatusBarHeight(Activity activity) {
        return StatusBarCompat.getStatusBarHeight(activity);
    }

    /**
     * A null view is ignored.
     */
    public void paddingStatusBarHeight(Activity activity, View view) {
        if (view == null) return;
        int statusBarHeight = getStatusBarHeight(activity);
        int paddingLeft = view.getPaddingLeft();
        int paddingTop = view.getPaddingTop();
        int paddingRight = view.getPaddingRight();
        int paddingBottom = view.getPaddingBottom();
        view.setPadding(paddingLeft, paddingTop + statusBarHeight, paddingRight, paddingBottom);
    }

    @Override
    protected void initData() {

    }

    private SnatchHelper mSnatchHelper;
    private boolean isFirstTip;
    private int priceVideoDiamond;
    /**
     * Click entry for all bound buttons. Taps that AppUtils.isFastClick1000 rejects are dropped
     * before the switch.
     */
    @OnClick({R.id.tv_call_video, R.id.btn_to_im, R.id.ll_audio, R.id.tv_follow, R.id.ll_call_video, R.id.iv_guard_angel
            , R.id.ll_wx, R.id.iv_user_icon, R.id.iv_lock_video})
    public void onClick(View view) {
        if (!AppUtils.isFastClick1000()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_to_im: //聊天按钮
                Tracker.getInstance().operationPoint(userId, "个人主页", "无", "聊天");
                AppUtils.umengEventObject(this, "even_click_accost");
                // With the "isCustomerService" flag set, the tap opens QiYuUtils.gotoQiYuPage
                // instead of the chat.
                if (MMKVUtils.getBoolean("isCustomerService", false)) {
                    QiYuUtils.gotoQiYuPage(this, getIntent().getStringExtra("userId"));
                    return;
                }
                if (AppUtils.isFemale()) {
                    ChatRoomActivity.start(UserInfoActivity.this, getIntent().getStringExtra("userId"), tvUserName.getText().toString());
                } else {
                    // A male user who has not liked this user first calls addLike with "1" under a
                    // loading dialog, and the addLike callback then opens the chat.
                    if (TextUtils.equals(like, "1")) {
                        ChatRoomActivity.start(UserInfoActivity.this, getIntent().getStringExtra("userId"), tvUserName.getText().toString());
                    } else {
                        if (MMKVUtils.getBoolean("isCustomerService", false)) {
                            return;
                        }
                        showLoading();
                        mPresenter.addLike(userId, "1");
                    }
                }
                break;
            case R.id.tv_call_video:
                // Constants.AV_CHAT_STATUS blocks a second call. Otherwise a permission-explainer
                // dialog comes first, and its confirm calls requestCallPermission; ll_call_video
                // below does the same.
                if (Constants.AV_CHAT_STATUS) {
                    ToastKit.showLongToast("当前正在通话中");
                    return;
                }
                Tracker.getInstance().operationPoint(userId, "个人主页", "无", "视频");
                DialogUtils.getInstance().permissionsPreListDialog(this, false, true, true, true,
                        new DialogUtils.CommonConfirmOnClickListener() {
                            @Override
                            public void onConfirmClick(View view) {
                                requestCallPermission();
                            }
                        });

                break;
            case R.id.ll_audio:
                Tracker.getInstance().operationPoint(userId, "个人主页", "无", "录音签名");
                AppUtils.uploadBehaviorV2("用户资料页", "", "点击语音条");
                try {
                    // Toggle. A playing clip is stopped, reset and its timer disposed. Otherwise
                    // the clip is prepared and started, the icons switch to playing, and the
                    // millisecond timer resets the player after the clip's duration.
                    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                        ivAudioPlayer.setImageResource(R.mipmap.ic_user_info_audio);
                        mediaPlayer.pause();
                        mediaPlayer.stop();
                        mediaPlayer.reset();
                        ivAudioStatus.setImageResource(R.mipmap.ic_audio_status_player);
                        if (mDisposable != null && !mDisposable.isDisposed()) {
                            mDisposable.dispose();
                            mDisposable = null;
                        }
                    } else {
                        if (mediaPlayer != null && !audioUrl.isEmpty()) {
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(StringUtils.getAliAudioUrl(audioUrl));
                            mediaPlayer.prepareAsync();
                            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    if (mediaPlayer == null) return;
                                    mediaPlayer.start();
                                    GlideImageLoader.load(UserInfoActivity.this, R.mipmap.ic_user_info_player, ivAudioPlayer);
                                    ivAudioStatus.setImageResource(R.mipmap.ic_audio_status_stop);
                                    mDisposable = io.reactivex.rxjava3.core.Observable.interval(0L, 1L, TimeUnit.MILLISECONDS).take(mediaPlayer.getDuration()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                                            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                                            aLong -> {
                                            },
                                            throwable -> {
                                                try {
                                                    mediaPlayer.reset();
                                                    ivAudioStatus.setImageResource(R.mipmap.ic_audio_status_player);
                                                    GlideImageLoader.load(UserInfoActivity.this, R.mipmap.ic_user_info_audio, ivAudioPlayer);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }, () -> {
                                                try {
                                                    mediaPlayer.reset();
                                                    ivAudioStatus.setImageResource(R.mipmap.ic_audio_status_player);
                                                    GlideImageLoader.load(UserInfoActivity.this, R.mipmap.ic_user_info_audio, ivAudioPlayer);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                    );
                                }
                            });
                        }
                    }
                } catch (IllegalStateException | IOException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.ll_wx:
                // Status "3" shows the known number. A status equal to haveSettingWx needs an
                // identityId and intimacy at least the unlock value to fetch the unlock gift;
                // below that it shows the tip. Any other status needs intimacy 4 to invite. With
                // an unlock value of 10 and mIntimate 8, the unlock tip opens.
                if (userWechat != null && userWechat.getStatus() != null) {
                    if (TextUtils.equals(userWechat.getStatus(), "3")) {
                        //显示微信号
                        showUnlockDialog(userWechat.getWechatNo());
                    } else if (TextUtils.equals(userWechat.getStatus(), haveSettingWx)) {
                        if (otherUserMap != null && otherUserMap.getIdentityId() != null) {
                            // The gift request leads to the getWxUnlockGift callback, then
                            // OpenWxDialog, openWx and finally unlockWxSuccess.
                            if (mIntimate >= userWechat.getUnlockIntimate()) {
                                //查看微信
                                mPresenter.getWxUnlockGift();
                            } else {
                                showTipOpenWx(true);
                            }
                        }
                    } else {
                        // 邀请微信
                        if (mIntimate >= 4) {
                            showInviteWxDialog();
                        } else {
                            showTipOpenWx(false);
                        }
                    }
                }
                break;
            case R.id.ll_call_video:
                if (Constants.AV_CHAT_STATUS) {
                    ToastKit.showLongToast("当前正在通话中");
                    return;
                }
                Tracker.getInstance().operationPoint(userId, "个人主页", "无", "视频");
                DialogUtils.getInstance().permissionsPreListDialog(this, false, true, true, true,
                        new DialogUtils.CommonConfirmOnClickListener() {
                            @Override
                            public void onConfirmClick(View view) {
                                requestCallPermission();
                            }
                        });
                break;
            case R.id.iv_lock_video:
                // Tap on the lock overlay. The confirm opens RechargeActivity with "301" and
                // otherUserId; showing, confirming and cancelling each log an event.
                PopViewVideo.showPop(this, new PopViewVideo(this, "看她视频",
                        "视频属于个人隐私功能，充值任意金额完成解锁，可任意查看所有人视频", "立即查看", "暂时不要").addOnConfirmListener(() -> {
                    AppUtils.umengEventObject(this, UmengEvent.EVEN_UNLOCK_VIDEO_WATCH);
                    //充值页
                    RechargeActivity.start(this, "301", otherUserId);
                }).addOnCancelListener(() -> {
                    AppUtils.umengEventObject(this, UmengEvent.EVEN_UNLOCK_VIDEO_NO);
                }));
                AppUtils.umengEventObject(this, UmengEvent.EVEN_UNLOCK_VIDEO_SHOW);
                break;
            // The guard icon and the user icon open the same GuardDialogFragment with the argument
            // "2".
            case R.id.iv_guard_angel://守护天使入口
                AppUtils.umengEventObject(this, UmengEvent.EVEN_HOMEPAGE_GUARDIAN);
                GuardDialogFragment.newInstance(GuardDialogFragment.getDialogType(), userId, "2").show(getSupportFragmentManager(), "guard_dialog");

                break;
            case R.id.iv_user_icon: //守护天使入口
                AppUtils.umengEventObject(this, UmengEvent.EVEN_HOMEPAGE_GUARDIAN);
                GuardDialogFragment.newInstance(GuardDialogFragment.getDialogType(), userId, "2").show(getSupportFragmentManager(), "guard_dialog");
                break;
            case R.id.tv_follow:
                AppUtils.umengEventObject(this, "even_chat_button_click");
                // A female user toggles the like: "0" when tvFollow is selected, "1" otherwise.
                // The addLike callback then flips the selection.
                if (AppUtils.isFemale()) {
                    if (MMKVUtils.getBoolean("isCustomerService", false)) {
                        return;
                    }
                    mPresenter.addLike(userId, tvFollow.isSelected() ? "0" : "1");
                } else {
                    // A male user gets the gift popup. It is shown empty at once, and
                    // giftList("9") fills it when the presenter answers. Because popupWindow is
                    // already set, the giftList callback reuses this window instead of building
                    // another. The dismiss listener resets the shared gift selection in MMKV and
                    // removes the intent's "from" extra.
                    popupWindow = new PopupWindow(LayoutInflater.from(this).inflate(R.layout.item_gift_popup, null));
                    popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    //设置可以获得焦点
                    popupWindow.setFocusable(true);
                    //设置点击弹窗外部时关闭弹窗
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setAnimationStyle(R.style.take_photo_anim);
                    //设置弹窗位置
                    try {
                        popupWindow.showAtLocation(toolbar,
                                Gravity.BOTTOM, 0, 0);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    popupWindow.setOnDismissListener(() -> {
                        MMKVUtils.saveInt("giftPosition", -1);
                        getIntent().removeExtra("from");
                        MMKVUtils.saveString("extra_gift_bean", "");
                    });
                    mPresenter.giftList("9");
                }
                break;
        }
    }

    /**
     * Created in initView; it must exist before sendImg, sendAudio or startPlayVod post delayed
     * tasks.
     */
    private MyHandler myHandler;

    /**
     * stutas true is the unlock case, with the threshold from userWechat; false is the invite
     * case, with fixed text for 4 degrees. The current-intimacy line is filled only when the
     * profile has an identityId. The raise-intimacy button logs which case it was and opens the
     * chat with the true, "10" arguments.
     */
    private void showTipOpenWx(boolean stutas) {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_wx_invite, null);
        tv_intimacy = (TextView) view.findViewById(R.id.tv_intimacy);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        if (otherUserMap != null && otherUserMap.getIdentityId() != null) {
            tv_intimacy.setText("当前亲密度：" + mIntimate + "度");
        }
        if (stutas) {
            // The plain text is replaced right after by the SpanUtils version, which colors the
            // threshold red and the rest gray at size 13.
            tv_content.setText("亲密度需达到 " + userWechat.getUnlockIntimate() + "才能解锁微信号，可通过聊天/视频/送礼进行互动，提升亲密度。");
            SpanUtils.with(tv_content)
                    .append("亲密度需达到")
                    .setForegroundColor(Color.parseColor("#5C5C5C"))
                    .setFontSize(13, true)
                    .append(String.valueOf(userWechat.getUnlockIntimate()))
                    .setForegroundColor(Color.parseColor("#ED305A"))
                    .setFontSize(13, true)
                    .append("才能解锁微信号，可通过聊天/视频/送礼进行互动，提升亲密度。")
                    .setForegroundColor(Color.parseColor("#5C5C5C"))
                    .setFontSize(13, true)
                    .create();
        } else {
            tv_content.setText("亲密度需达到4度才能邀请微信号，可\n通过聊天/视频/送礼进行互动，提升亲\n密度。");
        }
        UIDialog mTipDialog = new UIDialog.Builder(this)
                .setContentView(view)
                .setGravity(Gravity.CENTER)
                .build();
        mTipDialog.show();
        mTipDialog.setCanceledOnTouchOutside(true);
        view.findViewById(R.id.tv_up_intimacy).setOnClickListener(v -> {
            if (stutas) {
                AppUtils.umengEventObject(this, UmengEvent.EVEN_HOMEPAGE_UNLOCK_WECHAT_INTIMACY);
            } else {
                AppUtils.umengEventObject(this, UmengEvent.EVEN_HOMEPAGE_INVITE_WECHAT_INTIMACY);
            }
            mTipDialog.dismiss();
            ChatRoomActivity.start(this, getIntent().getStringExtra("userId"), tvUserName.getText().toString(), true, "10");
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> mTipDialog.dismiss());
    }

    /**
     * Shows the wx number. The copy button dismisses the dialog, puts the number on the system
     * clipboard as plain text and toasts. The dialog width is the screen width minus 95dp, as in
     * the other wx dialogs.
     */
    private void showUnlockDialog(String wxNum) {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_wx_lock_success, null);
        UIDialog mTipDialog = new UIDialog.Builder(this)
                .setContentView(view)
                .setGravity(Gravity.CENTER)
                .setWidth(ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(95.0F))
                .build();
        mTipDialog.show();
        mTipDialog.setCanceledOnTouchOutside(true);
        TextView textView = (TextView) view.findViewById(R.id.tx_wx_num);
        textView.setText("微信号：  " + wxNum);
        view.findViewById(R.id.tv_copy).setOnClickListener(v -> {
            mTipDialog.dismiss();
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText("Label", wxNum));
            ToastKit.showToast("复制成功");
        });
    }

    /**
     * Unlock confirmation showing the gift's image, price and name. Confirm needs
     * mChatRoomBalanceBean. A userDiamond at least the gift price calls openWx: 120 against 100
     * unlocks, while 80 opens showNoBalanceDialog. With a null balance bean the dialog simply
     * closes.
     */
    private void OpenWxDialog(WxGiftBean giftListBean) {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_wx_unlock, null);
        UIDialog mTipDialog = new UIDialog.Builder(this)
                .setContentView(view)
                .setGravity(Gravity.CENTER)
                .setWidth(ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(95.0F))
                .build();
        mTipDialog.show();
        mTipDialog.setCanceledOnTouchOutside(true);

        TextView tv_open_price = (TextView) view.findViewById(R.id.tv_open_price);
        RatioImageView iv_gift = (RatioImageView) view.findViewById(R.id.iv_gift);
        TextView tv_open_content = (TextView) view.findViewById(R.id.tv_open_content);
        GlideImageLoader.load(this, StringUtils.getAliImageUrl(giftListBean.getGiftImage(), ""), iv_gift);
        tv_open_price.setText("消耗" + giftListBean.getGiftPrice() + "钻");
        SpanUtils.with(tv_open_price)
                .append("消耗")
                .setForegroundColor(Color.parseColor("#5C5C5C"))
                .setFontSize(13, true)
                .append(String.valueOf(giftListBean.getGiftPrice()))
                .setForegroundColor(Color.parseColor("#ED305A"))
                .setFontSize(13, true)
                .append("钻")
                .setForegroundColor(Color.parseColor("#5C5C5C"))
                .setFontSize(13, true)
                .create();
        tv_open_content.setText(String.format("对方已设置微信号，解锁需消耗1个%s", giftListBean.getGiftName()) + ",是否确认解锁微信号");
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            AppUtils.umengEventObject(this, UmengEvent.EVEN_HOMEPAGE_UNLOCK_WECHAT_AFFIRM);
            mTipDialog.dismiss();
            if (mChatRoomBalanceBean != null) {
                if (mChatRoomBalanceBean.getUserDiamond() >= giftListBean.getGiftPrice()) {
                    //解锁微信号
                    mPresenter.openWx(otherUserId, giftListBean.getGiftId());
                } else {
                    showNoBalanceDialog();
                }
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            AppUtils.umengEventObject(this, UmengEvent.EVEN_HOMEPAGE_UNLOCK_WECHAT_CANCEL);
            mTipDialog.dismiss();
        });
    }

    /**
     * Confirm sends inviteSettingWx for otherUserId, and its callback inviteSettingWxCallBack
     * opens the chat.
     */
    private void showInviteWxDialog() {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_wx_invite_open, null);
        UIDialog mTipDialog = new UIDialog.Builder(this)
                .setContentView(view)
                .setGravity(Gravity.CENTER)
                .setWidth(ScreenUtils.getScreenWidth(this) - ScreenUtils.dp2px(95.0F))
                .build();
        mTipDialog.show();
        mTipDialog.setCanceledOnTouchOutside(true);
        view.findViewById(R.id.tv_invite).setOnClickListener(v -> {
            mTipDialog.dismiss();
            AppUtils.umengEventObject(this, UmengEvent.EVEN_HOMEPAGE_INVITE_WECHAT_AFFIRM);
            //发送邀请
            mPresenter.inviteSettingWx(otherUserId);
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            AppUtils.umengEventObject(this, UmengEvent.EVEN_HOMEPAGE_INVITE_WECHAT_CANCEL);
            mTipDialog.dismiss();
        });
    }

    /**
     * Recharge prompt that passes "305" to RechargeActivity; both buttons log events.
     */
    private void showNoBalanceDialog() {
        EnterCloseDialogFragment enterCloseDialogFragment = showEnterClose("钻石余额不足，请先获取钻石", getString(R.string.cancel), "充值");
        enterCloseDialogFragment.setOnClickListener(view -> {
            AppUtils.umengEventObject(this, "even_voice_recharg");
            RechargeActivity.start(this, "305", otherUserId);
        });
        enterCloseDialogFragment.setOnCancelClickListener(view -> {
            AppUtils.umengEventObject(this, "even_voice_recharge_cancle");
        });
    }

    /**
     * Shared balance dialog. The type code is passed through unchanged: "302" from the call path,
     * "303" from gifts.
     */
    private void notBalanceDialog(String type) {
        DialogHelper.showNoBalanceDialog(this, otherUserId, type);
    }

    @Override
    public void queryUserInfoChat(ChatMsgInfoBean chatMsgInfoBean) {
        setQueryUserInfoChat(chatMsgInfoBean);
    }

    /**
     * Applies chat-side info. A null bean returns at once; otherwise mIntimate is stored, and an
     * empty user list or a null first entry stops there. Status "2" or "3" toasts, clears the
     * local session and finishes. An empty banStatus leaves rl_forbidden as it was, and the city
     * line follows the entry's city.
     */
    private void setQueryUserInfoChat(ChatMsgInfoBean chatMsgInfoBean) {
        if (chatMsgInfoBean == null) return;
        mIntimate = chatMsgInfoBean.getIntimate();
        List<OtherUserInfoMapBean> userInfo = chatMsgInfoBean.getUserInfo();
        if (userInfo != null && userInfo.size() > 0) {
            List<OtherUserInfoMapBean> userInfo1 = chatMsgInfoBean.getUserInfo();
            OtherUserInfoMapBean otherUserInfoMapBean = userInfo1.get(0);
            if (otherUserInfoMapBean == null) return;
            // finish does not return, so the ban and city views below are still updated.
            if ("2".equals(otherUserInfoMapBean.getStatus())) {
                ToastKit.showToast("该用户已被永久封号");
                //清除本地数据
                deleteItemRefresh();
                finish();
            }
            if ("3".equals(otherUserInfoMapBean.getStatus())) {
                ToastKit.showToast("该用户已注销");
                //清除本地数据
                deleteItemRefresh();
                finish();
            }
            if (!TextUtils.isEmpty(chatMsgInfoBean.banStatus)) {
                if ("1".equals(chatMsgInfoBean.banStatus)) {
                    rl_forbidden.setVisibility(View.VISIBLE);
                } else {
                    rl_forbidden.setVisibility(View.GONE);
                }
            }
            // The city shows only when non-empty. This can reveal tvCity for a male user after
            // initView hid it.
            tvCity.setVisibility(TextUtils.isEmpty(otherUserInfoMapBean.getCity()) ? View.GONE : View.VISIBLE);
            tvCity.setText(TextUtils.isEmpty(otherUserInfoMapBean.getCity()) ? "" : otherUserInfoMapBean.getCity());
        }
    }

    /**
     * Intimacy TextView of the last tip dialog built by showTipOpenWx.
     */
    private TextView tv_intimacy;
    /**
     * Profile map from the last setOtherUserInfoCase. The wx paths require its identityId.
     */
    private OtherUserInfoMapBean otherUserMap;

    @Override
    public void inviteSettingWxCallBack() {
        //发起私聊
        ChatRoomActivity.start(this, getIntent().getStringExtra("userId"), tvUserName.getText().toString());
    }

    @Override
    public void queryWxInfoCallBack(WxInfoBean wxInfoBean) {
    }

    /**
     * After a paid unlock, the page reloads through refreshInfo and the returned number is shown
     * in the copy dialog.
     */
    @Override
    public void unlockWxSuccess(String wxno) {
        AppUtils.umengEventObject(this, UmengEvent.EVEN_HOMEPAGE_UNLOCK_WECHAT_SUCCEED);
        refreshInfo();
        showUnlockDialog(wxno);
    }

    /**
     * 刷新主页资料
     */
    private void refreshInfo() {
        // Loads all page data. With the combined API, queryUserInfo returns everything in one
        // response. Otherwise separate requests fill the profile, balance, chat info, totals and
        // intimacy rules, plus the dialing rule for a female user. rechargeInfo runs in both cases
        // to refresh the cached balance; this method runs from onResume and after a wx unlock.
        if (AppConfigKits.INSTANCE.isUseCombinationApi()) {
            mPresenter.queryUserInfo(userId);
        } else {
            mPresenter.otherUserInfoCase(userId);
            // The balance request targets the current user when "EXTRA_GENDER" is "2" and the
            // viewed user otherwise. queryUserTotal instead goes by isFemale: the viewed user for
            // female users, the current user otherwise.
            mPresenter.diamondAndCharge(MMKVUtils.getString("EXTRA_GENDER", "1").equals("2")
                    ? AppContext.getInstance().getCurrentUserId() : userId);
            mPresenter.queryUserInfoChat(userId, MMKVUtils.getString("EXTRA_GENDER", "1"));
            mPresenter.queryUserTotal(AppUtils.isFemale() ? userId : AppContext.getInstance().getCurrentUserId());
            mPresenter.astrictSysConfigCase();
            if (AppUtils.isFemale()) {
                mPresenter.userAllowDialing(userId);
            }
        }
        mPresenter.rechargeInfo();
    }

    /**
     * Handler subclass that holds the activity in a WeakReference. It defines no handleMessage and
     * is used here only through postDelayed.
     */
    private static class MyHandler extends Handler {
        private WeakReference<UserInfoActivity> mainActivityWeakReference;

        public MyHandler(UserInfoActivity mainActivity) {
            mainActivityWeakReference = new WeakReference<UserInfoActivity>(mainActivity);
        }
    }

    /**
     * userId is read here, before onResume runs refreshInfo, so requests and clicks use the
     * intent's id. Each start also reports a visit through visitCase.
     */
    @Override
    protected void onStart() {
        super.onStart();
        userId = getIntent().getStringExtra("userId");
        mPresenter.visitCase(userId);
    }

    private String userId;

    /**
     * Resumes the players, keeping the profile video muted. For a female user it creates and
     * registers the SnatchHelper once, with rv_snatch and "3". It then reloads all data, so
     * returning from another screen refreshes the page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.play();
        }
        if (null != vodPlayer) {
            vodPlayer.resume();
            vodPlayer.setMute(true);
        }
        if (AppUtils.isFemale() && mSnatchHelper == null) {
            mSnatchHelper = new SnatchHelper(this, rv_snatch, "3");
            mSnatchHelper.registerRxManager();
        }

        refreshInfo();
    }


    /**
     * Only the audio teardown is inside the try. The profile video is stopped through stopPlayVod
     * and resumed again in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Stop plus reset leaves the player idle for the next tap. The clip timer in
            // mDisposable is disposed along with it.
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                GlideImageLoader.load(UserInfoActivity.this, R.mipmap.ic_user_info_audio, ivAudioPlayer);
            }
            if (mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
                mDisposable = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (player != null) {
            player.pause();
        }
        stopPlayVod();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopPlayVod();
    }

    /**
     * Releases the voice player; if stop throws IllegalStateException, the catch still releases
     * it. Setting the field to null makes pending onPrepared callbacks return. The method then
     * disposes the timer, releases the ExoPlayer, unregisters SnatchHelper, stops the banner and
     * stops the profile video.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }

        if (mSnatchHelper != null) {
            mSnatchHelper.unregisterRxManager();
        }
        if (mBannerView != null) {
            mBannerView.stop();
            mBannerView.destroy();
        }

        stopPlayVod();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        ToastKit.showToast(message);
    }

    /**
     * Dialing rule for female callers, set by queryUserInfo or userAllowDialing.
     */
    private FemaleCallRuleBean mFemaleCallRuleBean;
    /**
     * Profile map from the combined response; its fields feed InfoFragment's data.
     */
    private OtherUserInfoMapBean mOtherUserInfo;

    /**
     * Downloads url with a forced re-download into the app's external
     * Documents/calnelioAudio/cache folder, under the raw url string. It then sends the file as a
     * P2P image message to the intent's user. After the send callback it stores today's date
     * (yyyy-MM-dd) for this user pair and deletes the message from local history. 500 ms later it
     * removes the recent contact if no message is left; download errors are only logged.
     */
    public void sendImg(String url, String msg) {
        File file = new File(AppContext.context().getExternalFilesDir(
                Environment.DIRECTORY_DOCUMENTS), "calnelioAudio/cache");
        if (!file.exists()) {
            file.mkdirs();
        }
        // The listener's completed callback reads this same path, so the download target and the
        // message file match.
        String localAudioPath = AppContext.context().getExternalFilesDir(
                Environment.DIRECTORY_DOCUMENTS) + "/calnelioAudio/cache/" + url;
        FileDownloader.getImpl()
                .create(StringUtils.getAliImageUrl(url, ""))
                .setForceReDownload(true)
                .setPath(localAudioPath)
                .setTag(url)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        LogKit.i("AudioDownload", "Success");
                        IMMessage message = MessageBuilder.createImageMessage(getIntent().getStringExtra("userId"), SessionTypeEnum.P2P,
                                new File(localAudioPath));
                        NIMAntiSpamOption antiSpamOption = new NIMAntiSpamOption();
                        antiSpamOption.enable = false;
                        message.setNIMAntiSpamOption(antiSpamOption);
                        NimMsgServiceKit.sendMessage(message, false, () -> {
                            // Upsert keyed by the current user and the viewed user: an existing
                            // row gets today's date, otherwise a new row is inserted.
                            UserInfoDayFirstEntity userWoManDayFirstEntity = DaoProvider.getUserInfoDayFirstDao().getEntityByUserId(AppContext.getInstance().getCurrentUserId(), getIntent().getStringExtra("userId"));
                            if (userWoManDayFirstEntity != null) {
                                DaoProvider.getUserInfoDayFirstDao().updateTime(userWoManDayFirstEntity._id, TimeUtils.getCurTimeString(new SimpleDateFormat("yyyy-MM-dd")));
                            } else {
                                UserInfoDayFirstEntity Entitiy = new UserInfoDayFirstEntity();
                                Entitiy.selfUserId = AppContext.getInstance().getCurrentUserId();
                                Entitiy.userId = getIntent().getStringExtra("userId");
                                Entitiy.time = TimeUtils.getCurTimeString(new SimpleDateFormat("yyyy-MM-dd"));
                                DaoProvider.getUserInfoDayFirstDao().insert(Entitiy);
                            }
                            //清除本地数据库
                            NIMClient.getService(MsgService.class).deleteChattingHistory(message);
                            // The recent entry is removed only when the session has no last
                            // message 500 ms after the local delete.
                            myHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (NIMClient.getService(MsgService.class).queryLastMessage(getIntent().getStringExtra("userId"), SessionTypeEnum.P2P) == null) {
                                        NIMClient.getService(MsgService.class).deleteRecentContact2(getIntent().getStringExtra("userId"), SessionTypeEnum.P2P);
                                    }
                                }
                            }, 500);
                        });
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        LogKit.i("AudioDownloadError", e.getMessage());
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                }).start();
    }


    /**
     * Same flow as sendImg but for a voice greeting. The audio is downloaded and sent with remote
     * extension systemAudioMsg "1" and an empty intimate. Its send callback deletes it locally and
     * sends contentMsg as text. After the text is sent, the daily record is updated, the text is
     * deleted locally and an empty session is removed 500 ms later.
     */
    public void sendAudio(PushWomanUser.GeetBeanX.AudioBean msg, String contentMsg) {
        File file = new File(AppContext.context().getExternalFilesDir(
                Environment.DIRECTORY_DOCUMENTS), "calnelioAudio/cache");
        if (!file.exists()) {
            file.mkdirs();
        }
        String localAudioPath = AppContext.context().getExternalFilesDir(
                Environment.DIRECTORY_DOCUMENTS) + "/calnelioAudio/cache/" + msg.getAudioUrl();
        FileDownloader.getImpl()
                .create(StringUtils.getAliAudioUrl(msg.getAudioUrl()))
                .setForceReDownload(true)
                .setPath(localAudioPath)
                .setTag(msg.getAudioUrl())
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        LogKit.i("AudioDownload", "Success");
                        // Duration in milliseconds from the "Ns" string: "15s" becomes 15 * 1000 =
                        // 15000. A value with anything but digits left after removing "s" makes
                        // parseInt throw inside the download callback.
                        IMMessage message = MessageBuilder.createAudioMessage(
                                getIntent().getStringExtra("userId"),
                                SessionTypeEnum.P2P,
                                new File(localAudioPath),
                                Integer.parseInt(msg.getAudioTime().replace("s", "")) * 1000);
                        Map<String, Object> content = new HashMap<>();
                        content.put("systemAudioMsg", "1");
                        content.put("intimate", "");
                        message.setRemoteExtension(content);
                        NIMAntiSpamOption antiSpamOption = new NIMAntiSpamOption();
                        antiSpamOption.enable = false;
                        message.setNIMAntiSpamOption(antiSpamOption);
                        NimMsgServiceKit.sendMessage(message, false, () -> {
                            //清除本地数据库
                            NIMClient.getService(MsgService.class).deleteChattingHistory(message);
                            //直接发第二件消息
                            IMMessage message2 = MessageBuilder.createTextMessage(getIntent().getStringExtra("userId"), SessionTypeEnum.P2P,
                                    contentMsg);
                            NIMAntiSpamOption antiSpamOption2 = new NIMAntiSpamOption();
                            antiSpamOption2.enable = false;
                            message2.setNIMAntiSpamOption(antiSpamOption2);
                            NimMsgServiceKit.sendMessage(message2, false, () -> {
                                UserInfoDayFirstEntity userWoManDayFirstEntity = DaoProvider.getUserInfoDayFirstDao().getEntityByUserId(AppContext.getInstance().getCurrentUserId(), getIntent().getStringExtra("userId"));
                                if (userWoManDayFirstEntity != null) {
                                    DaoProvider.getUserInfoDayFirstDao().updateTime(userWoManDayFirstEntity._id, TimeUtils.getCurTimeString(new SimpleDateFormat("yyyy-MM-dd")));
                                } else {
                                    UserInfoDayFirstEntity Entitiy = new UserInfoDayFirstEntity();
                                    Entitiy.selfUserId = AppContext.getInstance().getCurrentUserId();
                                    Entitiy.userId = getIntent().getStringExtra("userId");
                                    Entitiy.time = TimeUtils.getCurTimeString(new SimpleDateFormat("yyyy-MM-dd"));
                                    DaoProvider.getUserInfoDayFirstDao().insert(Entitiy);
                                }
                                NIMClient.getService(MsgService.class).deleteChattingHistory(message2);
                                myHandler.postDelayed(() -> {
                                    if (NIMClient.getService(MsgService.class).queryLastMessage(getIntent().getStringExtra("userId"), SessionTypeEnum.P2P) == null) {
                                        NIMClient.getService(MsgService.class).deleteRecentContact2(getIntent().getStringExtra("userId"), SessionTypeEnum.P2P);
                                    }
                                }, 500);
                            });
                        });
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        LogKit.i("AudioDownloadError", e.getMessage());
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                }).start();
    }

    /**
     * The visit request succeeded; only a log line follows.
     */
    @Override
    public void visitCase() {
        LogKit.i("userInfo 拜访成功！");
    }

    /**
     * Marks the block locally so the menu reports it at once. mUserBlackStatusBean must already be
     * set by a profile response.
     */
    @Override
    public void addUserBlackListCase() {
        mUserBlackStatusBean.setUserBlackStatus(1);
        ToastKit.showToast("拉黑成功！");
    }

    /**
     * After a gift is given, the follow/gift button is hidden.
     */
    @Override
    public void giveGift() {
        tvFollow.setVisibility(View.GONE);
    }

    @Override
    public void giveGift(int giftPrice, View animView) {
    }


    /**
     * Gift popup, created by the tv_follow tap or in giftList. It is kept after dismiss and reused
     * by later giftList calls.
     */
    PopupWindow popupWindow;

    /**
     * Fills the gift popup for mode: gifts in pages of 8 in a ViewPager2, the balance, and the
     * recharge and send buttons. The diamond string is cached as "EXTRA_BALANCE" through parseInt,
     * so it must be numeric. Selection indices live in MMKV under "giftPosition" and
     * "giftPositionVp", and each fill resets both to 0.
     */
    @Override
    public void giftList(GiftBean giftListBean, String mode) {
        // Normally the tap has already built and shown the window; this branch builds and shows
        // one only when giftList arrives without it.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(LayoutInflater.from(this).inflate(R.layout.item_gift_popup, null));
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            //设置可以获得焦点
            popupWindow.setFocusable(true);
            //设置点击弹窗外部时关闭弹窗
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.take_photo_anim);
            //设置弹窗位置
            try {
                popupWindow.showAtLocation(toolbar,
                        Gravity.BOTTOM, 0, 0);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            popupWindow.setOnDismissListener(() -> {
                MMKVUtils.saveInt("giftPosition", -1);
                getIntent().removeExtra("from");
                MMKVUtils.saveString("extra_gift_bean", "");
            });
        }
        ViewPager2 viewPager = popupWindow.getContentView().findViewById(R.id.view_pager_gift_new);
        CirclePagerIndicator bannerViewIndicator = popupWindow.getContentView().findViewById(R.id.banner_view_indicator);
        TextView tvBlance = popupWindow.getContentView().findViewById(R.id.tv_balance);
        popupWindow.getContentView().findViewById(R.id.btn_recharge).setOnClickListener(v -> {
            BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
            entity.setOptions(new HashMap<>());
            //充值页接口
            HttpRetrofit.getInstance().apiService.rechargeInfo(entity).compose(HttpRetrofit.getInstance().toTransformer()).subscribe(
                    new Consumer<RechargeListBean>() {
                        @Override
                        public void accept(RechargeListBean rechargeListBean) throws Throwable {
                            // The recharge dialog type is "303" when the intent has a "from"
                            // extra. Otherwise it is "11" for any mode other than "9", and "303"
                            // for "9".
                            if (getIntent().getStringExtra("from") != null) {
                                RechargeDialog.newInstance("303",
                                        rechargeListBean, otherUserId).show(getSupportFragmentManager(), "RechargeDialog");
                            } else {
                                RechargeDialog.newInstance(!mode.equals("9") ? "11" : "303",
                                        rechargeListBean, otherUserId).show(getSupportFragmentManager(), "RechargeDialog");
                            }
                        }
                    }, new ConsumerError() {
                        @Override
                        public void onError(HttpExceptionHandle.ResponseThrowable e) {
                            ToastKit.showToast(e.msg);
                        }
                    });

        });
        // Mode "1" hides both title rows.
        if (mode.equals("1")) {
            popupWindow.getContentView().findViewById(R.id.tv_title1).setVisibility(View.GONE);
            popupWindow.getContentView().findViewById(R.id.tv_title2).setVisibility(View.GONE);
        }
        tvBlance.setText(giftListBean.getDiamond());
        MMKVUtils.saveInt("EXTRA_BALANCE", Integer.parseInt(giftListBean.getDiamond()));
        GiftPagerAdapter giftPagerAdapter = new GiftPagerAdapter(getSupportFragmentManager(), viewPager, this);
        // Ceiling division by 8. 17 gifts give 17 % 8 = 1 > 0, so 17 / 8 + 1 = 3 pages holding
        // [0,8), [8,16) and [16,17). An empty list gives 0 pages.
        int pagerSize = giftListBean.getGiftList().size() % 8 > 0 ? giftListBean.getGiftList().size() / 8 + 1 :
                giftListBean.getGiftList().size() / 8;
        for (int i = 0; i < pagerSize; i++) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("gift", new ArrayList<>(giftListBean.getGiftList().subList(i * 8, Math.min(giftListBean.getGiftList().size(), (i + 1) * 8))));
            bundle.putInt("vp", i);
            giftPagerAdapter.addTab("礼物", i + "", GiftFragment.class, bundle);
        }
        MMKVUtils.saveInt("giftPosition", 0);
        MMKVUtils.saveInt("giftPositionVp", 0);
        viewPager.setAdapter(giftPagerAdapter);
        bannerViewIndicator.bindViewPager(viewPager);
        popupWindow.getContentView().findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.getInstance().operationPoint(userId, "礼物栏", "加好友", "发送礼物");
                if (mChatRoomBalanceBean == null) return;
                // The absolute index is the position in the page plus page * 7 + page, which is
                // page * 8. Page 2, position 3 gives 3 + 16 = 19. -1 means nothing is selected,
                // and an index past the end of the list is rejected too.
                int index = MMKVUtils.getInt("giftPosition", -1);
                if (MMKVUtils.getInt("giftPositionVp", 0) != 0) {
                    index = index + ((MMKVUtils.getInt("giftPositionVp", 0) * 7) + MMKVUtils.getInt("giftPositionVp", 0));
                }
                if (index >= giftListBean.getGiftList().size()) {
                    ToastKit.showToast("请选择一个礼物～");
                    return;
                }
                if (index == -1) {
                    ToastKit.showToast("请选择一个礼物～");
                    return;
                }
                GiftBean.GiftListBean giftListBean1 = giftListBean.getGiftList().get(index);
                // A custom gift returned by GiftBean.getGiftListBean, when present, replaces the
                // selected one for both the price check and the send.
                GiftBean.GiftListBean giftListBeanCustom = GiftBean.getGiftListBean();
                if (giftListBeanCustom != null) giftListBean1 = giftListBeanCustom;
                LogKit.i("送出的礼物:%s", JsonUtils.toJson(giftListBean1));
                // The price is checked against the balance bean's userDiamond, not the cached
                // EXTRA_BALANCE. A shortage opens the "303" dialog.
                if (giftListBean1.getPrice() > mChatRoomBalanceBean.getUserDiamond()) {
                    notBalanceDialog("303");
                    return;
                }
                if (tvTitle.getText().toString().isEmpty()) {
                    AppUtils.isFemale();
                }
                mPresenter.giveGift(userId, "1", giftListBean1.getId(), giftListBean1);
            }
        });
        // A tap on the background dismisses the popup and clears the stored gift bean; the dismiss
        // listener resets the selection.
        popupWindow.getContentView().findViewById(R.id.popup_bg).setOnClickListener(view -> {
            popupWindow.dismiss();
            MMKVUtils.saveString("extra_gift_bean", "");
        });
    }

    /**
     * 播放主页视频
     */
    private void startPlayVod(OtherUserInfoBean.UserVideoBean userVideoBean) {
        // A null bean hides both video views, and an empty URL returns with them unchanged.
        // Otherwise the previous player is stopped and a new muted, looping, autoplaying
        // TXVodPlayer is set up with a txcache folder under the external files dir, then started.
        // When viewable is not "1", the lock overlay shows and playback is paused 1000 ms after
        // start. Taps on the video or its background open VideoPlayerActivity with the URL.
        if (userVideoBean == null) {
            mSurfaceView.setVisibility(View.GONE);
            videoBg.setVisibility(View.GONE);
            return;
        }
        String videoUrl = userVideoBean.getVideoUrl();
        if (TextUtils.isEmpty(videoUrl)) return;
        stopPlayVod();
        mSurfaceView.setVisibility(View.VISIBLE);
        videoBg.setVisibility(View.VISIBLE);
        TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
        File sdcardDir = getExternalFilesDir(null);
        if (sdcardDir != null) {
            String sdcardPath = sdcardDir.getAbsolutePath();
            mPlayConfig.setCacheFolderPath(sdcardPath + "/txcache");
        }

        // 创建player对象
        vodPlayer = new TXVodPlayer(AppContext.context());

        vodPlayer.enableHardwareDecode(true);
        vodPlayer.setLoop(true);
        vodPlayer.setRenderRotation(0);
        vodPlayer.setRenderMode(1);
        vodPlayer.setConfig(mPlayConfig);
        vodPlayer.setAutoPlay(true);
        vodPlayer.setPlayerView(mSurfaceView);
        vodPlayer.setMute(true);
        if ("1".equals(userVideoBean.viewable)) {
            vodPlayer.startPlay(StringUtils.getAliVideoUrl(videoUrl));
            iv_lock_video.setVisibility(View.GONE);
        } else {
            iv_lock_video.setVisibility(View.VISIBLE);
            vodPlayer.startPlay(StringUtils.getAliVideoUrl(videoUrl));
            // The lambda reads vodPlayer when it runs, so it pauses whichever player the field
            // holds one second later.
            myHandler.postDelayed(() -> vodPlayer.pause(), 1000);
        }
        mSurfaceView.setOnClickListener(view -> {
            Tracker.getInstance().operationPoint(userId, "个人主页", "无", "主页视频");
            AppUtils.umengEventObject(this, "even_click_home_video");
            VideoPlayerActivity.start(this, videoUrl, false);
        });
        videoBg.setOnClickListener(view -> {
            Tracker.getInstance().operationPoint(userId, "个人主页", "无", "主页视频");
            AppUtils.umengEventObject(this, "even_click_home_video");
            VideoPlayerActivity.start(this, videoUrl, false);
        });
    }

    /**
     * Mutes the current player, removes its listener and calls stopPlay(false), then calls
     * onDestroy on the video view. It runs from startPlayVod, onPause, onStop and onDestroy.
     * vodPlayer keeps its reference, which onResume uses to resume.
     */
    private void stopPlayVod() {
        if (null != vodPlayer) {
            vodPlayer.setMute(true);
            vodPlayer.setVodListener(null);
            vodPlayer.stopPlay(false); // true代表清除最后一帧画面
        }
        if (null != mSurfaceView)
            mSurfaceView.onDestroy();
    }

    @Override
    public void userDynamicListCase(OtherDynamicListBean dynamicListBean) {
    }

    @Override
    public void dynamicDetailsError(String message, int resultType) {
        ToastKit.showToast(message);
    }

    /**
     * Presenter callback after a like change; the event logged depends on the like value before
     * this call. A male user always ends in the chat: like becomes "1", a MyLikeUserEntity is
     * inserted, and a non-empty msg is first sent as text with likeMsg "1", opening the chat on
     * its send callback. A female user only flips tvFollow's selection.
     */
    @Override
    public void addLike(String like, String msg) {
        LogKit.i("addLike like:%s,text:%s ", like, msg);
        NimKits.saveUserLikeNotify(userId, like, "youLike");
        if (this.like.equals("1")) {
            AppUtils.umengEventObject(this, "even_canlel_like_user");
        } else {
            AppUtils.umengEventObject(this, "even_like_user");
        }
        if (!AppUtils.isFemale()) {
            hideLoadingDialog();
            this.like = "1";
            tvToIm.setSelected(TextUtils.equals("1", this.like));
            MyLikeUserEntity myLikeUser = new MyLikeUserEntity();
            myLikeUser.userId = userId;
            myLikeUser.fromUserId = AppContext.getInstance().getCurrentUserId();
            DaoProvider.getMyLikeUserDao().insert(myLikeUser);
            if (!TextUtils.isEmpty(msg)) {
                IMMessage textMessage = MessageBuilder.createTextMessage(userId, SessionTypeEnum.P2P, msg);
                NIMAntiSpamOption antiSpamOption = new NIMAntiSpamOption();
                antiSpamOption.enable = false;
                textMessage.setNIMAntiSpamOption(antiSpamOption);
                Map<String, Object> content = new HashMap<>();
                content.put("likeMsg", "1");
                textMessage.setRemoteExtension(content);
                NimMsgServiceKit.sendMessage(textMessage, false, () -> {
                    hideLoadingDialog();
                    if (null != tvUserName) {
                        ChatRoomActivity.start(UserInfoActivity.this, getIntent().getStringExtra("userId"), tvUserName.getText().toString());
                    }
                });
            } else {
                if (null != tvUserName) {
                    ChatRoomActivity.start(UserInfoActivity.this, getIntent().getStringExtra("userId"), tvUserName.getText().toString());
                }
            }
            tvFollow.getVisibility();
        } else {
            tvFollow.setSelected(!tvFollow.isSelected());
        }
    }

    /**
     * Spreads the combined response over the page. It fills InfoFragment's data and the wx entry,
     * then builds an OtherUserInfoBean for setOtherUserInfoCase. It also sets the intimacy, a
     * ChatRoomBalanceBean and mToUserCharge for calls and gifts, and a ChatMsgInfoBean for
     * setQueryUserInfoChat. Last come the charge and rule beans and the guard views.
     */
    @Override
    public void queryUserInfo(QueryUserInfoBean queryUserInfoBean) {
        if (queryUserInfoBean == null) return;
        if (mInfoFragment != null) {
            UserInfoData userInfoData = new UserInfoData();
            mOtherUserInfo = queryUserInfoBean.otherUserMap;
            userWechat = queryUserInfoBean.userWechat;
            // Depends only on userWechat, which is set just above, so it runs even when the
            // profile map is null.
            showWxView();
            if (mOtherUserInfo != null) {
                userInfoData.nickName = mOtherUserInfo.getNickname();
                userInfoData.identityId = mOtherUserInfo.getIdentityId();
                userInfoData.incomeLevel = mOtherUserInfo.getIncomeLevel();
                userInfoData.costLevel = mOtherUserInfo.getCostLevel();
                otherUserId = mOtherUserInfo.getOtherUserId();
                approveToUser = mOtherUserInfo.getApprove();
            }
            userInfoData.userDynamicNum = queryUserInfoBean.userDynamicNum;
            userInfoData.userImgNum = queryUserInfoBean.imgNum;
            userInfoData.otherUserMap = queryUserInfoBean.otherUserMap;
            userInfoData.actionType = 2;
            userInfoData.userDynamicList = queryUserInfoBean.userDynamicList;
            userInfoData.userGiftList = queryUserInfoBean.userGiftList;
            userInfoData.userInfoItemList = queryUserInfoBean.userInfoItemList;
            userInfoData.imgList = queryUserInfoBean.imgList;
            mInfoFragment.setUserData(userInfoData);
        }
        OtherUserInfoBean otherUserInfoBean = new OtherUserInfoBean();
        otherUserInfoBean.setUserGuardAngel(queryUserInfoBean.userGuardAngel);
        otherUserInfoBean.setUserAudio(queryUserInfoBean.userAudio);
        otherUserInfoBean.setOtherUserMap(queryUserInfoBean.otherUserMap);
        otherUserInfoBean.setUserImgs(queryUserInfoBean.imgList);
        otherUserInfoBean.setOtherCostList(queryUserInfoBean.otherCostList);
        // Age, then "男" for sex "1" or "女" for any other value; the list stays empty when the map
        // is null.
        List<String> userInfoList = new ArrayList<>();
        if (queryUserInfoBean.otherUserMap != null) {
            String sex = queryUserInfoBean.otherUserMap.getSex();
            userInfoList.add(queryUserInfoBean.otherUserMap.getAge() + "");
            userInfoList.add(TextUtils.equals("1", sex) ? "男" : "女");
        }
        otherUserInfoBean.setUserInfoList(userInfoList);
        otherUserInfoBean.setUserInfoItemList(queryUserInfoBean.userInfoItemList);
        otherUserInfoBean.setUserGiftList(queryUserInfoBean.userGiftList);
        otherUserInfoBean.setLike(queryUserInfoBean.like);
        otherUserInfoBean.setFriendStatus(queryUserInfoBean.friendStatus);
        otherUserInfoBean.setHideCostStatus(queryUserInfoBean.hideCostStatus);
        otherUserInfoBean.setUserVideo(queryUserInfoBean.userVideo);
        otherUserInfoBean.setCostUserCount(queryUserInfoBean.costUserCount);
        otherUserInfoBean.setUserBlackStatus(queryUserInfoBean.userBlackStatus);
        otherUserInfoBean.setAutoplay(queryUserInfoBean.autoplay);
        setOtherUserInfoCase(otherUserInfoBean);
        // This response and the chat info set mIntimate, which gates video, wx and greetings.
        mIntimate = queryUserInfoBean.intimate;
        mChatRoomBalanceBean = new ChatRoomBalanceBean();
        mChatRoomBalanceBean.setUserCharge(queryUserInfoBean.userCharge);
        mChatRoomBalanceBean.setToUserCharge(queryUserInfoBean.toUserCharge);
        mChatRoomBalanceBean.setUserDiamond(queryUserInfoBean.userDiamond);
        mToUserCharge = queryUserInfoBean.toUserCharge;
        // With a null otherUserMap, the list holds one null entry, and setQueryUserInfoChat
        // returns after storing mIntimate.
        List<OtherUserInfoMapBean> list = new ArrayList<>();
        list.add(queryUserInfoBean.otherUserMap);
        ChatMsgInfoBean chatMsgInfoBean = new ChatMsgInfoBean(queryUserInfoBean.intimate, "", queryUserInfoBean.userBlackStatus, queryUserInfoBean.imgList, queryUserInfoBean.friendStatus, list);
        chatMsgInfoBean.setBanStatus(queryUserInfoBean.banStatus);
        setQueryUserInfoChat(chatMsgInfoBean);
        ChargeFemaleBean chargeFemaleBean = new ChargeFemaleBean();
        chargeFemaleBean.setNewUserVoicePrice(queryUserInfoBean.newUserVoicePrice);
        chargeFemaleBean.setNewUserTextPrice(queryUserInfoBean.newUserTextPrice);
        chargeFemaleBean.setNewUserVideoPrice(queryUserInfoBean.newUserVideoPrice);
        chargeFemaleBean.setUserCostDiscountsMin(queryUserInfoBean.userCostDiscountsMin);
        chargeFemaleBean.setTotalCost(queryUserInfoBean.totalCost);
        chargeFemaleBean.setNeedFaceDetection(queryUserInfoBean.needFaceDetection);
        mChargeFemaleBean = chargeFemaleBean;
        mIntimateRuleBean = new IntimateRuleBean(queryUserInfoBean.videoAstrict, queryUserInfoBean.voiceAstrict, queryUserInfoBean.needFaceDetection);
        mFemaleCallRuleBean = new FemaleCallRuleBean(queryUserInfoBean.allowDialing,
                queryUserInfoBean.showText, queryUserInfoBean.needFaceDetection, queryUserInfoBean.chatFaceDetection);
        // userGuardSwitch "1" shows the guard icon, time tag and user icon. Any other value makes
        // them invisible but keeps their space.
        int visable = TextUtils.equals("1", queryUserInfoBean.userGuardSwitch) ? View.VISIBLE : View.INVISIBLE;
        ivGuardAngel.setVisibility(visable);
        fl_guard_time.setVisibility(visable);
        tv_guard_time.setBackgroundResource(R.mipmap.bg_user_info_guard_time);
        ivUserIcon.setVisibility(visable);
        boolean guard = TextUtils.equals("1", queryUserInfoBean.userGuardStatus);
        GlideImageLoader.loadAdapterCircle(this, StringUtils.getAliImageUrl(MMKVUtils.getString("EXTRA_HEAD_IMG", ""),
                "?x-oss-process=image/resize,w_500,h_500/bright,15/format,webp"), ivUserIcon);
        ivGuardAngel.setImageResource(guard ? R.mipmap.icon_under_guard : R.mipmap.ic_guard_angel_v2);
        String userActiveDays = queryUserInfoBean.userActiveDays;
        // An empty userActiveDays shows "未守护"; otherwise "7" gives "连续守护7天".
        tv_guard_time.setText(TextUtils.isEmpty(userActiveDays) ? "未守护" : String.format("连续守护%s天", userActiveDays));
    }

    /**
     * A failed chat-info request toasts the message and leaves the page.
     */
    @Override
    public void queryUserInfoChatError(String msg) {
        ToastKit.showToast(msg);
        onBackPressed();
    }

    @Override
    public void queryUserTotal(ChargeFemaleBean chargeFemaleBean) {
        mChargeFemaleBean = chargeFemaleBean;
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void otherUserInfoCase(OtherUserInfoBean otherUserInfoBean) {
        setOtherUserInfoCase(otherUserInfoBean);
    }

    /**
     * Opens the unlock confirmation only when the gift bean has a non-empty gift id.
     */
    @Override
    public void getWxUnlockGift(WxGiftBean wxGiftBean) {
        if (wxGiftBean != null && !StringUtils.isEmpty(wxGiftBean.getGiftId())) {
            OpenWxDialog(wxGiftBean);
        }

    }

    /**
     * Caches the diamond balance that callVideo compares prices with.
     */
    @Override
    public void rechargeInfo(RechargeListBean rechargeListBean) {
        MMKVUtils.saveInt("EXTRA_BALANCE", rechargeListBean.getDiamond());
    }

    /**
     * The wx entry is hidden when both AppConfigKits checks return true; in every other case
     * showWxEntry decides.
     */
    private void showWxView() {
        if (AppConfigKits.isOppoFlavor()) {
            if (AppConfigKits.isApprovalStatus()) {
                ll_wx.setVisibility(View.GONE);
            } else {
                showWxEntry();
            }
        } else {
            showWxEntry();
        }
    }

    @Override
    public void userAllowDialing(FemaleCallRuleBean femaleCallRuleBean) {
        mFemaleCallRuleBean = femaleCallRuleBean;
    }

    @Override
    public void astrictSysConfigCase(IntimateRuleBean intimateRuleBean) {
        mIntimateRuleBean = intimateRuleBean;
    }

    /**
     * Replaces the balance bean and caches its userDiamond as "EXTRA_BALANCE" for the call path.
     */
    @Override
    public void diamondAndCharge(ChatRoomBalanceBean chatRoomBalanceBean) {
        mChatRoomBalanceBean = chatRoomBalanceBean;
        MMKVUtils.saveInt("EXTRA_BALANCE", chatRoomBalanceBean.getUserDiamond());
    }

    @BindView(R.id.tv_user_ver)
    TextView tv_user_ver;

    /**
     * isNoAsk picks the tip variant, and its confirm runs requestCallPermission again, so the
     * request can be retried from the dialog.
     */
    private void showPerDialog() {
        DialogUtils.getInstance().permissionsTipDialog(mActivity, isNoAsk, new DialogUtils.CommonConfirmOnClickListener() {
            @Override
            public void onConfirmClick(View view) {
                requestCallPermission();
            }
        });
    }

    /**
     * Sends a greeting for a female local user only while mIntimate is at most 0. The voice
     * greeting goes when present; otherwise the image goes if its URL is non-empty. The text in
     * both cases comes from the nested geet content.
     */
    @Override
    public void queryUserGreet(UserGreetBean userGreetBean) {
        if (userGreetBean == null) return;
        if (userGreetBean.getGeet() == null) return;
        if (AppUtils.isFemale() && mIntimate <= 0) {
            if (userGreetBean.getGeet().getAudio() != null) {
                sendAudio(userGreetBean.getGeet().getAudio()
                        , userGreetBean.getGeet().getGeet().getContent());
            } else {
                if (!TextUtils.isEmpty(userGreetBean.getImg())) {
                    sendImg(userGreetBean.getImg()
                            , userGreetBean.getGeet().getGeet().getContent());
                }
            }
        }
    }
}
