/*
 * Shows a web page full-screen inside an XPopup overlay and exposes a JsToNative bridge to its
 * scripts under the name "android". The page loads once onCreate has bound the layout. From then
 * on, bridge calls let the script open app screens, read intent extras and stored settings,
 * request a web token, start share, gift, like and recharge flows, or dismiss the popup. The token
 * comes back to the page by evaluating updateWebToken. Bridge calls arrive off the main thread, so
 * many of them post their UI work through runOnUiThread on the activity passed in. Detaching the
 * popup from the window tears down the WebView, and it also releases the share manager if a share
 * sheet was opened.
 */
package com.calnelio.play.pop;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import androidx.databinding.DataBindingUtil;

import com.calnelio.play.BuildConfig;
import com.calnelio.play.AppContext;
import com.calnelio.play.Constants;
import com.calnelio.play.R;
import com.calnelio.play.common.bean.PayConfigBean;
import com.calnelio.play.common.bean.RechargeAliReq;
import com.calnelio.play.common.bean.WebGift;
import com.calnelio.play.common.bean.WebPayBean;
import com.calnelio.play.common.db.DaoProvider;
import com.calnelio.play.common.db.entity.MyLikeUserEntity;
import com.calnelio.play.common.rx.RxBus;
import com.calnelio.play.common.umeng_event.UmengEvent;
import com.calnelio.play.common.utils.AppUtils;
import com.calnelio.play.common.utils.ContextChecker;
import com.calnelio.play.common.utils.LogKit;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.common.utils.QiYuUtils;
import com.calnelio.play.common.utils.StatusBarUtil;
import com.calnelio.play.databinding.PopWebViewFullScreenBinding;
import com.calnelio.play.http.BaseReqEntity;
import com.calnelio.play.http.HttpRetrofit;
import com.calnelio.play.http.NetInfoProvider;
import com.calnelio.play.ui.home.userinfo.UserInfoActivity;
import com.calnelio.play.ui.mine.audio.MineAudioActivity;
import com.calnelio.play.ui.mine.certification.MineCertificationActivity;
import com.calnelio.play.ui.mine.certification.idcard.IDCardActivity;
import com.calnelio.play.ui.mine.certification.picture.PictureVerActivity;
import com.calnelio.play.ui.mine.commonphrases.CommonPhrasesActivity;
import com.calnelio.play.ui.mine.dynamic.MineDynamicActivity;
import com.calnelio.play.ui.mine.editinfo.EditInfoActivity;
import com.calnelio.play.ui.mine.recharge.RechargeActivity;
import com.calnelio.play.ui.mine.setting.BeautySettingActivity;
import com.calnelio.play.ui.mine.setting.PermissionsActivity;
import com.calnelio.play.ui.mine.videomusic.VideoMusicActivity;
import com.calnelio.play.ui.mine.web.WebViewActivity;
import com.calnelio.play.ui.msg.NimMsgServiceKit;
import com.calnelio.play.ui.msg.feedback.FeedbackActivity;
import com.calnelio.play.ui.msg.im.detail.ChatRoomActivity;
import com.google.gson.Gson;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import share.ShareManager;

import app.util.ToastKit;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

/**
 * The three constructors differ only in which fields they fill. Fields left unset keep their
 * defaults (title "", activityType "", screen "1") or stay null, so the three-argument form leaves
 * userId and otherUserId null.
 */
public class PopWebViewFullScreen extends FullScreenPopupView {


    /**
     * Hosts the share sheet and the clipboard lookup, and is also handed to the bridge as its
     * mActivity.
     */
    private final Activity activity;
    private PopWebViewFullScreenBinding binding;
    private String url;
    private String title = "";
    private OnUrlListener onUrlListener;
    private int urlType;
    private OnSendGiftListener onSendGiftListener;
    private String userId;
    private String otherUserId;
    /**
     * Read by sendGift to decide which analytics event to log before the gift is forwarded; the
     * default "" matches neither case.
     */
    private String activityType = "";
    private String screen = "1";

    public PopWebViewFullScreen(Activity context, String url, String userId, String otherUserId, String screen, String activityType) {
        super(context);
        this.activity = context;
        this.userId = userId;
        this.url = url;
        this.otherUserId = otherUserId;
        this.screen = screen;
        this.activityType = activityType;
    }

    public PopWebViewFullScreen(Activity context, String url, String userId, String otherUserId, String screen, String activityType, String title) {
        super(context);
        this.activity = context;
        this.userId = userId;
        this.url = url;
        this.otherUserId = otherUserId;
        this.screen = screen;
        this.title = title;
        this.activityType = activityType;
    }


    public PopWebViewFullScreen(Activity context, String url, String title) {
        super(context);
        this.activity = context;
        this.url = url;
        this.title = title;
    }


    /**
     * Returns this so the call can be chained before showPop. Without a listener, sendGift only
     * parses its JSON and neither forwards the gift nor touches the balance.
     */
    public PopWebViewFullScreen addOnSendGiftListener(OnSendGiftListener onSendGiftListener) {
        this.onSendGiftListener = onSendGiftListener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // binding must be assigned before initData runs and before the popup detaches, because
        // both dereference it.
        binding = (PopWebViewFullScreenBinding) DataBindingUtil.bind(getPopupImplView());
        initData();
    }

    String oaid = "";

    /**
     * 初始化
     */
    private void initData() {
        // The cache is cleared and app cache is disabled before loading, so the page is fetched
        // again on each open; DOM storage is also off, so the page cannot rely on localStorage.
        binding.webViewShow.clearCache(true);
        WebSettings webSettings = binding.webViewShow.getSettings();
        webSettings.setAppCacheEnabled(false);
        webSettings.setJavaScriptEnabled(true);// 打开js支持
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(false);
        webSettings.setLoadWithOverviewMode(true);
        //JS交互
        binding.webViewShow.addJavascriptInterface(new JsToNative(activity, this), "android");
        LogKit.i("url >>>>" + url);
        binding.webViewShow.loadUrl(url);
        // The title shown in the toolbar comes only from the constructor, because setTitleText on
        // the bridge does nothing.
        binding.tvTitle.setText(title);
        binding.toolbar.setNavigationIcon(R.mipmap.icon_back_black);
        // Tapping the root layout or the toolbar back icon dismisses the popup. Back press and
        // outside touch are switched off in showPop, so these and the bridge's back/closePage are
        // the ways out.
        binding.clRoot.setOnClickListener(v -> {
            dismiss();
        });
        binding.toolbar.setNavigationOnClickListener(v -> {
            dismiss();
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_web_view_full_screen;
    }

    /**
     * Set once a share sheet has been shown; onDetachedFromWindow releases ShareManager only when
     * this is true.
     */
    private boolean isShareAction = false;

    /**
     * Type 0 shares to a session, 1 to the timeline and 2 copies the link; any other type does
     * nothing. Every branch builds the link as Constants.WEB_URL + path with no separator added,
     * so path "a/b" is appended directly to WEB_URL.
     */
    private void setShare(String title, String content, String path, String img) {
        PopShare popShare = new PopShare(activity);
        popShare.addOnShareTypeListener(type -> {
            ShareManager.getInstance().init(activity);
            if (type == 0) {
                ShareManager.getInstance().shareToSession(title, content, Constants.WEB_URL + path, img, R.drawable.ic_launcher);
            } else if (type == 1) {
                ShareManager.getInstance().shareToTimeline(title, content, Constants.WEB_URL + path, img, R.drawable.ic_launcher);
            } else if (type == 2) {
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", Constants.WEB_URL + path));
                ToastKit.showSuccess("复制成功");
            }
        });
        // Shown with the same no-dismiss flags as the web popup, so the sheet closes only through
        // its own controls.
        new XPopup.Builder(activity).popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false).asCustom(popShare)
                .show();
        isShareAction = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Teardown order: stop loading, disable JavaScript so no further bridge calls run, clear
        // history, drop child views, then destroy. After destroy() the WebView cannot be used
        // again.
        super.onDetachedFromWindow();
        if (isShareAction) {
            ShareManager.getInstance().release();
        }
        binding.webViewShow.stopLoading();
        // 关闭js支持
        binding.webViewShow.getSettings().setJavaScriptEnabled(false);
        binding.webViewShow.clearHistory();
        binding.webViewShow.removeAllViews();
        binding.webViewShow.destroy();
    }

    /**
     * Scales the screen height by a fraction passed as text. Empty or null returns the full
     * height, and "0.5" on a 2000 px screen gives 1000 after the int cast truncates. Non-numeric
     * text makes Double.parseDouble throw NumberFormatException.
     */
    public int setWebViewHeight(String WebViewHeight) {
        if (TextUtils.isEmpty(WebViewHeight)) return XPopupUtils.getScreenHeight(getContext());
        LogKit.i("WebViewHeight>>> " + Double.parseDouble(WebViewHeight));
        return (int) (XPopupUtils.getScreenHeight(getContext()) * Double.parseDouble(WebViewHeight));
    }

    /**
     * Returns silently without showing anything when ContextChecker rejects the context. The popup
     * slides in from the left and ignores back presses and outside touches.
     */
    public static void showPop(Context context, PopWebViewFullScreen popWebView) {
        if (!ContextChecker.check(context)) {
            return;
        }
        new XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromLeft)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false).asCustom(popWebView)
                .show();
    }

    /**
     * @ Desc android和js交互类
     */
    public class JsToNative {

        private Activity mActivity;
        private PopWebViewFullScreen popWebView;

        public JsToNative(Activity mActivity, PopWebViewFullScreen popWebView) {
            this.mActivity = mActivity;
            this.popWebView = popWebView;
        }


        /**
         * 打开新的网页
         */
        @JavascriptInterface
        public void openNewWebPage(String url) {
            // Starts the activity straight from the bridge thread, with an empty title.
            WebViewActivity.start(mActivity, url, "");
        }


        //功能说明：打开外部浏览器
        @JavascriptInterface
        public void openOuterBrowser(String url) {
            LogKit.i("openOuterBrowser: %s", url);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            String string = url;
            // A null or empty url is parsed as "", which normally resolves to no activity and ends
            // in the error toast.
            if (TextUtils.isEmpty(string)) {
                string = "";
            }
            Uri content_url = Uri.parse(string);
            intent.setData(content_url);
            if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                LogKit.i("openOuterBrowser：" + intent.resolveActivity(mActivity.getPackageManager()).getClassName());
                // Always goes through a chooser, so the user picks the browser even when only one
                // handler resolves.
                mActivity.startActivity(Intent.createChooser(intent, "请选择浏览器"));
            } else {
                ToastKit.showError("链接错误或无浏览器");
            }
        }

        //功能说明：关闭h5界面,
        @JavascriptInterface
        public void back() {
            // dismiss touches views, so it is posted to the main thread; closePage below does the
            // same.
            mActivity.runOnUiThread(() -> popWebView.dismiss());
        }

        @JavascriptInterface
        public String appInfo() {
            // Returns the JSON of a newly built BaseReqEntity, so the page gets whatever fields
            // that constructor fills.
            String appInfoStr = new Gson().toJson(new BaseReqEntity<>());
            return appInfoStr;
        }

        //跳转到客服
        @JavascriptInterface
        public void toCustomerService() {
            mActivity.runOnUiThread(() -> {
                // The target user id comes from MMKV and defaults to "" when it was never stored.
                QiYuUtils.gotoQiYuPage(activity, MMKVUtils.getString("EXTRA_CUSTOMER_SERVICE_USER_ID", ""));
            });
        }

        /**
         * 投诉跳转
         */
        @JavascriptInterface
        public void feedBack() {
            mActivity.runOnUiThread(() -> FeedbackActivity.Companion.start(mActivity));
        }

        //获取token并回传给h5
        @JavascriptInterface
        public void getToken() {
            // Nothing is returned to the caller. The token arrives later by evaluating
            // updateWebToken in the page, so the page must define that global function. Request
            // errors are only logged and the page is not told.
            mActivity.runOnUiThread(() -> {
                BaseReqEntity<Object> reqEntity = new BaseReqEntity<>();
                HashMap<String, Object> objectObjectHashMap = new HashMap<>();
                reqEntity.setOptions(objectObjectHashMap);
                HttpRetrofit.getInstance().apiService
                        .getwebtk(reqEntity)
                        .compose(HttpRetrofit.getInstance().toTransformer())
                        .subscribe(
                                s -> {
                                    // Gson serializes the response, so a String result is quoted;
                                    // for example, abc becomes javascript:updateWebToken("abc").
                                    binding.webViewShow.loadUrl(String.format(Locale.CHINA, "javascript:updateWebToken(%s)", new Gson().toJson(s)));
                                },
                                LogKit::e);
            });
        }

        //获取Intent中传入的webToken
        @JavascriptInterface
        public String getWebToken() {
            // Reads the host activity's intent, not the popup's arguments, and returns null when
            // the extra is absent; getDiscount and getServiceOrder work the same way.
            return mActivity.getIntent().getStringExtra("webToken");
        }

        /**
         * 获取支付参数
         */
        @JavascriptInterface
        public String getPayConfigParams() {
            // Both flags default to "1" when MMKV has no stored value.
            PayConfigBean payConfigBean = new PayConfigBean(MMKVUtils.getString("EXTRA_SHOW_WX_PAY", "1"), MMKVUtils.getString("EXTRA_SHOW_ALI_PAY", "1"));
            String appInfoStr = new Gson().toJson(payConfigBean);
            return appInfoStr;
        }

        @JavascriptInterface
        public String getDiscount() {
            return mActivity.getIntent().getStringExtra("discount");
        }

        @JavascriptInterface
        public String getServiceOrder() {
            return mActivity.getIntent().getStringExtra("serviceOrder");
        }

        @JavascriptInterface
        public String getUserId() {
            return AppContext.getInstance().getCurrentUserId();
        }

        //跳转到h5指定的app页面
        @JavascriptInterface
        public void toAppPage(int page) {
            // Page codes 1 to 5 each open one screen, and any other value is ignored without a
            // message.
            if (page == 1) {
                mActivity.runOnUiThread(() -> MineAudioActivity.start(mActivity));
            } else if (page == 2) {
                mActivity.runOnUiThread(() -> VideoMusicActivity.start(mActivity));
            } else if (page == 3) {
                mActivity.runOnUiThread(() -> MineDynamicActivity.start(mActivity));
            } else if (page == 4) {
                mActivity.runOnUiThread(() -> BeautySettingActivity.start(mActivity));
            } else if (page == 5) {
                mActivity.runOnUiThread(() -> CommonPhrasesActivity.jump(mActivity));
            }
        }

        /**
         * 认证跳转
         */
        @JavascriptInterface
        public void navToVerList() {
            mActivity.runOnUiThread(() -> MineCertificationActivity.start(mActivity));
        }

        @JavascriptInterface
        public void closePage() {
            mActivity.runOnUiThread(() -> popWebView.dismiss());
        }

        /**
         * 图验跳转
         */
        @JavascriptInterface
        public void navToPicVer() {
            mActivity.runOnUiThread(() -> PictureVerActivity.start(mActivity));
        }

        /**
         * 证件认证跳转
         */
        @JavascriptInterface
        public void navToIDCard() {
            mActivity.runOnUiThread(() -> {
                AppUtils.umengEventObject(mActivity, "even_ID_auth");
                IDCardActivity.start(mActivity);
            });
        }

        /**
         * 获取渠道
         */
        @JavascriptInterface
        public String getChannel() {
            // Returns a fixed string rather than a value read from storage or build settings.
            return "tcqy_baidufeed";
        }

        /**
         * 通知回到首页
         */
        @JavascriptInterface
        public void toHome() {
            mActivity.runOnUiThread(() -> {
                // Only posts "toHome" on RxBus; whatever subscribes reacts, and this popup stays
                // open.
                RxBus.getInstance().post("toHome");

            });
        }

        /**
         * 获取app版本
         */
        @JavascriptInterface
        public String getAppVersion() {
            return BuildConfig.VERSION_NAME;
        }


        /**
         * 打开app开关设置页面
         */
        @JavascriptInterface
        public void toNotificationSetting() {
            mActivity.runOnUiThread(() -> PermissionsActivity.start(mActivity));
        }

        @JavascriptInterface
        public int getStatusBarHeight() {
            // Passes StatusBarUtil's value through unchanged, in whatever unit it uses.
            int statusBarHeight = StatusBarUtil.getStatusBarHeight();
            return statusBarHeight;
        }

        // 标题由h5自行处理，此处不做操作
        @JavascriptInterface
        public void setTitleText(String text) {
            // The posted Runnable is empty, so the page handles the title itself, as the comment
            // above says.
            mActivity.runOnUiThread(() -> {
            });
        }

        @JavascriptInterface
        public void share(String title, String content, String path, String img) {
            // Returns without opening the sheet when the activity fails ContextChecker.
            if (!ContextChecker.check(mActivity)) {
                return;
            }
            activity.runOnUiThread(() -> {
                setShare(title, content, path, img);
            });
        }

        @JavascriptInterface
        public void toChatMsg(String accountId, String nickname) {
            // An open chat room is finished before the new one starts, so chats do not stack;
            // finish() is called from the bridge thread.
            if (mActivity instanceof ChatRoomActivity) {
                mActivity.finish();
            }
            mActivity.runOnUiThread(() -> {
                ChatRoomActivity.start(mActivity, accountId, nickname);
            });
        }

        /**
         * 跳转充值
         */
        @JavascriptInterface
        public void toRecharge() {
            // Unlike most bridge methods, this starts the recharge screen directly on the calling
            // thread.
            RechargeActivity.start(mActivity, "999", "");
        }

        /**
         * 跳转编辑资料
         */
        @JavascriptInterface
        public void toEditInfo() {
            mActivity.runOnUiThread(() -> {
                EditInfoActivity.start(mActivity);
            });
        }

        /**
         * 跳转个人资料
         */
        @JavascriptInterface
        public void toUserInfo(String userId) {
            mActivity.runOnUiThread(() -> {
                UserInfoActivity.start(mActivity,userId);
            });
        }


        @JavascriptInterface
        public void sendGift(String data) {
            mActivity.runOnUiThread(() -> {
                LogKit.i("sendGift data: " + data);
                // Empty or null data is ignored before any parsing.
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                WebGift webGift = new Gson().fromJson(data, WebGift.class);
                String intimate = webGift.intimate;
                // Both an empty value and the literal text "null" sent by the page become "0".
                if ("null".equals(intimate) || TextUtils.isEmpty(intimate)) {
                    webGift.intimate = "0";
                }
                // Analytics and the balance update happen only when a listener is attached; the
                // listener itself performs the gift send.
                if (onSendGiftListener != null) {

                    // 友盟统计
                    if ("早安".equals(activityType) || "晚安".equals(activityType)) {
                        AppUtils.umengEventObject(mActivity, UmengEvent.EVEN_GOOD_MORNING_EVEN_GOOD_NIGHT_SEND);
                    }

                    // 友盟统计
                    if ("欢乐砸金蛋".equals(activityType)) {
                        AppUtils.umengEventObject(mActivity, UmengEvent.EVEN_SMASH_GOLDEN_EGGS_SEND);
                    }
                    onSendGiftListener.onSendGift(webGift);
                    // Deducts the gift's diamond cost from the locally cached balance. Balance 100
                    // with cost 30 stores 70, while balance 20 with cost 30 gives -10, so the
                    // balance is left as it is.
                    int balance = AppUtils.getBalance();
                    int remaining = balance - webGift.diamond;
                    if (remaining >= 0) {
                        AppUtils.refreshBalance(remaining, "PopWebView#sendGift ");
                    }
                }
            });
        }


        @JavascriptInterface
        public void addLike(String toUserId,String type,String anchorNickName) {
            LogKit.i("addLike toUserId: " + toUserId + "type： " + type + " msg: " + anchorNickName);
            // Only type "1" sends a message and records the like; other types are just logged.
            if (type.equals("1")) {
                // The message text is the third argument, anchorNickName, sent as a one-to-one
                // session to toUserId.
                IMMessage message = MessageBuilder.createTextMessage(toUserId, SessionTypeEnum.P2P, anchorNickName);
                NIMAntiSpamOption antiSpamOption = new NIMAntiSpamOption();
                // Anti-spam checking is turned off for this one message.
                antiSpamOption.enable = false;
                message.setNIMAntiSpamOption(antiSpamOption);

                Map<String, Object> localMap = new HashMap<>();
                localMap.put("likeMsg", "1");
                // The remote extension likeMsg = "1" travels with the message, so receivers can
                // tell a like apart from ordinary text.
                message.setRemoteExtension(localMap);
                NimMsgServiceKit.sendMessage(message, false);
                MyLikeUserEntity myLikeUserEntity = new MyLikeUserEntity();
                myLikeUserEntity.userId = toUserId;
                myLikeUserEntity.fromUserId = AppContext.getInstance().getCurrentUserId();
                // The like is stored locally as a pair of the current user and toUserId, without
                // waiting for the send result.
                DaoProvider.getMyLikeUserDao().insert(myLikeUserEntity);
            }

        }

        //微信支付
        @JavascriptInterface
        public void wechatPay(String data) {
            mActivity.runOnUiThread(() -> {
                // Gson returns null for null input, which the guard below then catches.
                WebPayBean param = new Gson().fromJson(data, WebPayBean.class);
                RechargeAliReq req = new RechargeAliReq();
                req.setCurrencyType("CNY");
                // When the payload or its order bean is missing, nothing is sent and no error is
                // shown.
                if (param != null && param.getServiceOrderIdBean() != null) {
                    // Numeric amounts are turned into strings by concatenating with "".
                    req.setOwnMoney(param.getServiceOrderIdBean().getOwnMoney() + "");
                    req.setDiscountId(param.getDiscountId());
                    req.setRechargeId(param.getServiceOrderIdBean().getId());
                    req.setRechargeMoney(param.getServiceOrderIdBean().getRechargeMoney() + "");
                    req.setExtendParams(mActivity.getIntent().getStringExtra("from"));

                    String deviceId = AppUtils.getDeviceId(mActivity);
                    String androidId = NetInfoProvider.getU();
                    // Falls back to the unique device id when getDeviceId returns empty or null.
                    String imei = TextUtils.isEmpty(deviceId) ? AppUtils.getUniqueDeviceId(mActivity) : deviceId;
                    req.setAndroidId(androidId);
                    req.setImei(imei);
                    // Sends "" when no LOCAL_OAID value has been stored.
                    req.setOaid(MMKVUtils.getString(Constants.LOCAL_OAID) != null ? MMKVUtils.getString(Constants.LOCAL_OAID) : "");

                    // This driver id, together with the endpoint below, is the only difference
                    // from aliPay.
                    req.setDriverId("weixinDiamond");

                    BaseReqEntity<Object> reqEntity = new BaseReqEntity<>();
                    reqEntity.setOptions(req);
                    HttpRetrofit.getInstance().apiService
                            .doDiamondRechargeWx(reqEntity)
                            .compose(HttpRetrofit.getInstance().toTransformer())
                            .subscribe(
                                    s -> {

                                    },
                                    e -> {
                                        LogKit.e(e);
                                        ToastKit.showError("支付失败");
                                    });
                }
            });
        }

        //支付宝支付
        @JavascriptInterface
        public void aliPay(String data) {


            // Builds the same request as wechatPay, differing only in its driver id and the
            // endpoint it calls.
            mActivity.runOnUiThread(() -> {
                WebPayBean param = new Gson().fromJson(data, WebPayBean.class);
                RechargeAliReq req = new RechargeAliReq();
                req.setCurrencyType("CNY");
                if (param != null && param.getServiceOrderIdBean() != null) {
                    req.setOwnMoney(param.getServiceOrderIdBean().getOwnMoney() + "");
                    req.setDiscountId(param.getDiscountId());
                    req.setRechargeId(param.getServiceOrderIdBean().getId());
                    req.setRechargeMoney(param.getServiceOrderIdBean().getRechargeMoney() + "");
                    req.setExtendParams(mActivity.getIntent().getStringExtra("from"));

                    String deviceId = AppUtils.getDeviceId(mActivity);
                    String androidId = NetInfoProvider.getU();
                    String imei = TextUtils.isEmpty(deviceId) ? AppUtils.getUniqueDeviceId(mActivity) : deviceId;
                    req.setAndroidId(androidId);
                    req.setImei(imei);
                    req.setOaid(MMKVUtils.getString(Constants.LOCAL_OAID) != null ? MMKVUtils.getString(Constants.LOCAL_OAID) : "");
                    // Marks this request with the driver id used for the doDiamondRechargeAli
                    // endpoint.
                    req.setDriverId("aliDirectDiamond");

                    BaseReqEntity<Object> reqEntity = new BaseReqEntity<>();
                    reqEntity.setOptions(req);
                    HttpRetrofit.getInstance().apiService
                            .doDiamondRechargeAli(reqEntity)
                            .compose(HttpRetrofit.getInstance().toTransformer())
                            .subscribe(
                                    s -> {

                                    },
                                    e -> {
                                        LogKit.e(e);
                                        ToastKit.showError("支付失败");
                                    });
                }
            });

        }


    }






}
