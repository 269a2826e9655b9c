/*
 * Shows a web page in a full-screen XPopup whose height is a fraction of the screen height, and
 * lets that page call back into the app. onCreate binds the layout and then calls initData.
 * initData sizes the container, configures the WebView, registers JsToNative under the name
 * "android", loads the URL and pushes the pay-channel flags into the page. The page then calls
 * JsToNative methods to open app screens, send like messages, forward gifts to OnSendGiftListener,
 * start diamond recharge requests or open the share popup. setShare raises isShareAction so that
 * onDetachedFromWindow also releases ShareManager; detaching always tears down the WebView.
 */
package com.calnelio.play.pop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import androidx.databinding.DataBindingUtil;

import com.calnelio.play.AppContext;
import com.calnelio.play.Constants;
import com.calnelio.play.BuildConfig;
import com.calnelio.play.R;
import com.calnelio.play.common.bean.PayConfigBean;
import com.calnelio.play.common.bean.RechargeAliBean;
import com.calnelio.play.common.bean.RechargeAliReq;
import com.calnelio.play.common.bean.RechargeWxBean;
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
import com.calnelio.play.databinding.PopWebViewBinding;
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

@SuppressLint("ViewConstructor")
public class PopWebView extends FullScreenPopupView {
    private String userId;
    private String url;
    private String otherUserId;
    private PopWebViewBinding binding;
    /**
     * Stays null until addOnSendGiftListener is called. While it is null, sendGift only parses and
     * normalizes the gift and never touches the balance.
     */
    private OnSendGiftListener onSendGiftListener;
    /**
     * Host activity, used for the share popup, the clipboard and the customer-service page.
     * JsToNative keeps its own copy of the same reference for starting screens.
     */
    private final Activity activity;

    /**
     * Text for the toolbar title. The six-argument constructor leaves it empty.
     */
    private String title = "";

    /**
     * screen is parsed by setWebViewHeight as a decimal fraction of the screen height. The value
     * "1" also makes the app bar visible, and an empty or null value gives full height.
     * activityType is only compared against fixed names in sendGift.
     */
    public PopWebView(Activity activity, String url, String userId, String otherUserId, String screen, String activityType) {
        super(activity);
        this.activity = activity;
        this.userId = userId;
        this.url = url;
        this.otherUserId = otherUserId;
        this.screen = screen;
        this.activityType = activityType;
    }

    public PopWebView(Activity activity, String url, String userId, String otherUserId, String screen, String activityType, String title) {
        super(activity);
        this.activity = activity;
        this.userId = userId;
        this.url = url;
        this.otherUserId = otherUserId;
        this.screen = screen;
        this.title = title;
        this.activityType = activityType;
    }

    /**
     * Field initializers run before the constructor body, so this default is always replaced by
     * the activityType argument, even when that argument is null.
     */
    private String activityType = "";

    /**
     * XPopup inflates this layout as the popup's content, and onCreate binds to it.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_web_view;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run before initData, because every step there reads views through binding.
        binding = (PopWebViewBinding) DataBindingUtil.bind(getPopupImplView());
        initData();
    }

    @SuppressLint("JavascriptInterface")
    private void initData() {
        String TAG = "uactivityUrlrl";

        // Worked example: a screen value of "0.6" on a 2000 px tall screen gives a container
        // height of 1200 px.
        ViewGroup.LayoutParams layoutParams = binding.flContainer.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = setWebViewHeight(screen);
        binding.flContainer.setLayoutParams(layoutParams);
        // Passing true also clears disk-cached resources, so the page and its assets are fetched
        // fresh on each popup.
        binding.webViewShow.clearCache(true);
        WebSettings webSettings = binding.webViewShow.getSettings();
        //是否使用 javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        //关闭 DOM storage API 功能
        webSettings.setDomStorageEnabled(false);
        //设置加载出来的页面自适应手机屏幕
        webSettings.setLoadWithOverviewMode(true);
        // Registered before loadUrl so the first page loaded already sees window.android.
        // JsToNative holds this popup so the page can dismiss it.
        binding.webViewShow.addJavascriptInterface(new JsToNative(activity, this), "android");
        LogKit.i(TAG + ">>>>" + url);
        binding.webViewShow.loadUrl(url);
        // The app bar, with its title and back navigation, appears only for the full-height value
        // "1".
        binding.appbarLayout.setVisibility("1".equals(screen) ? View.VISIBLE : View.GONE);
        binding.tvTitle.setText(title);
        // Any click that reaches the root layout closes the popup, in the same way as the
        // toolbar's navigation icon.
        binding.clRoot.setOnClickListener(v -> dismiss());
        binding.toolbar.setNavigationOnClickListener(v -> dismiss());
        // Sent straight after loadUrl. The page can also pull the same flags at any time through
        // getPayConfigParams.
        WxAliPayConfig();
    }

    /**
     * 微信支付宝配置
     */
    private void WxAliPayConfig() {
        PayConfigBean payConfigBean = new PayConfigBean(MMKVUtils.getString("EXTRA_SHOW_WX_PAY", "1"), MMKVUtils.getString("EXTRA_SHOW_ALI_PAY", "1"));
        binding.webViewShow.loadUrl(
                String.format(Locale.CHINA, "javascript:wxAliPayConfig(%s)", new Gson().toJson(payConfigBean))
        );
    }

    /**
     * Expects four radii in GradientDrawable's corner order: top-left, top-right, bottom-right,
     * bottom-left. Each radius is duplicated into the x/y pair that setCornerRadii needs, so
     * {8,8,0,0} becomes {8,8,8,8,0,0,0,0}, which rounds only the top corners. A null array or any
     * length other than 4 leaves square corners. Any exception falls back to a fresh, unconfigured
     * drawable.
     */
    public static GradientDrawable createRectangleDrawable(float[] cornerRadii) {
        GradientDrawable gradientDrawable;
        try {
            gradientDrawable = new GradientDrawable();
            // 背景形状(矩形)
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            // 设置矩形四个角的圆角半径
            if (cornerRadii != null && cornerRadii.length == 4) {
                gradientDrawable.setCornerRadii(new float[]{cornerRadii[0], cornerRadii[0],
                        cornerRadii[1], cornerRadii[1], cornerRadii[2],
                        cornerRadii[2], cornerRadii[3], cornerRadii[3]});
            }
        } catch (Exception e) {
            gradientDrawable = new GradientDrawable();
        }
        return gradientDrawable;
    }


    /**
     * A non-static inner class, so it can reach binding, activityType, onSendGiftListener and the
     * outer activity. WebView calls JavascriptInterface methods on a background thread, which is
     * why most methods hop to the UI thread with runOnUiThread before touching views or starting
     * screens.
     */
    public class JsToNative {

        private PopWebView popWebView;
        private Activity mActivity;

        public JsToNative(Activity activity, PopWebView popWebView) {
            mActivity = activity;
            this.popWebView = popWebView;
        }

        @JavascriptInterface
        public String getAppVersion() {
            return BuildConfig.VERSION_NAME;
        }

        /**
         * Returns a fixed channel string rather than a value read from build config or storage.
         */
        @JavascriptInterface
        public String getChannel() {
            return "tcqy_baidufeed";
        }

        /**
         * Pull-style counterpart of WxAliPayConfig: it builds the same JSON from the same stored
         * flags with the same defaults.
         */
        @JavascriptInterface
        public String getPayConfigParams() {
            PayConfigBean payConfigBean = new PayConfigBean(MMKVUtils.getString("EXTRA_SHOW_WX_PAY", "1"), MMKVUtils.getString("EXTRA_SHOW_ALI_PAY", "1"));
            return new Gson().toJson(payConfigBean);
        }

        /**
         * Codes 1 to 5 each open one settings or profile screen. Any other value does nothing.
         */
        @JavascriptInterface
        public void toAppPage(int type) {
            if (type == 1) {
                mActivity.runOnUiThread(() -> MineAudioActivity.start(mActivity));
            } else if (type == 2) {
                mActivity.runOnUiThread(() -> VideoMusicActivity.start(mActivity));
            } else if (type == 3) {
                mActivity.runOnUiThread(() -> MineDynamicActivity.start(mActivity));
            } else if (type == 4) {
                mActivity.runOnUiThread(() -> BeautySettingActivity.start(mActivity));
            } else if (type == 5){
                mActivity.runOnUiThread(() -> CommonPhrasesActivity.jump(mActivity));
            }
        }

        /**
         * Returns nothing to the caller. The token arrives later, when the page's updateWebToken
         * function is called with the Gson-serialized response. Errors are only logged, so the
         * page gets no callback on failure.
         */
        @JavascriptInterface
        public void getToken() {
            mActivity.runOnUiThread(() -> {
                BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
                baseReqEntity.setOptions(new HashMap<>());
                HttpRetrofit.getInstance().apiService.getwebtk(baseReqEntity)
                        .compose(HttpRetrofit.getInstance().toTransformer())
                        .subscribe(resultBean -> {
                            binding.webViewShow.loadUrl(
                                    String.format(Locale.CHINA, "javascript:updateWebToken(%s)", new Gson().toJson(resultBean))
                            );
                        }, LogKit::e);
            });
        }

        /**
         * This getter and the next two read extras from the Intent that launched the host
         * activity, and return null when the extra is absent.
         */
        @JavascriptInterface
        public String getDiscount() {
            return mActivity.getIntent().getStringExtra("discount");
        }

        @JavascriptInterface
        public String getServiceOrder() {
            return mActivity.getIntent().getStringExtra("serviceOrder");
        }


        @JavascriptInterface
        public String getWebToken() {
            return mActivity.getIntent().getStringExtra("webToken");
        }

        @JavascriptInterface
        public String getUserId() {
            return AppContext.getInstance().getCurrentUserId();
        }

        /**
         * Serializes a freshly built BaseReqEntity, so the page receives whatever fields that
         * class fills by default.
         */
        @JavascriptInterface
        public String appInfo() {
            return new Gson().toJson(new BaseReqEntity<>());
        }

        @JavascriptInterface
        public void setTitleText(String titleName) {
            mActivity.runOnUiThread(() -> {
            });

        }

        /**
         * Does nothing when ContextChecker rejects the activity. Otherwise the share popup is
         * built on the UI thread, because it creates views.
         */
        @JavascriptInterface
        public void share(String title, String content, String url, String picImgUrl) {
            if (!ContextChecker.check(mActivity)) {
                return;
            }
            activity.runOnUiThread(() -> {
                setShare(title, content, url, picImgUrl);
            });

        }

        @JavascriptInterface
        public void navToPicVer() {
            mActivity.runOnUiThread(() -> {
                PictureVerActivity.start(mActivity);
            });
        }

        @JavascriptInterface
        public void navToVerList() {
            mActivity.runOnUiThread(() -> {
                MineCertificationActivity.start(mActivity);
            });
        }

        /**
         * Only type "1" acts; every other type only logs. The text message is sent P2P with
         * anti-spam disabled, and the remote extension likeMsg=1 marks it as a like message. A
         * MyLikeUserEntity linking the current user to toUserId is then stored locally. All of
         * this runs on the JavaScript bridge thread, including the DAO insert.
         */
        @JavascriptInterface
        public void addLike(String toUserId, String type, String msg) {// type=1:发送单聊消息
            LogKit.i("addLike toUserId: " + toUserId + "type： " + type + " msg: " + msg);
            if (type.equals("1")) {
                IMMessage msgData = MessageBuilder.createTextMessage(toUserId, SessionTypeEnum.P2P, msg);
                NIMAntiSpamOption antiSpamOption = new NIMAntiSpamOption();
                antiSpamOption.enable = false;
                msgData.setNIMAntiSpamOption(antiSpamOption);
                Map<String, Object> expandMap = new HashMap<>();
                expandMap.put("likeMsg", "1");
                msgData.setRemoteExtension(expandMap);
                NimMsgServiceKit.sendMessage(msgData, false);
                MyLikeUserEntity entity = new MyLikeUserEntity();
                entity.userId = toUserId;
                entity.fromUserId = AppContext.getInstance().getCurrentUserId();
                DaoProvider.getMyLikeUserDao().insert(entity);
            }
        }

        @JavascriptInterface
        public void navToIDCard() {
            mActivity.runOnUiThread(() -> {
                // The analytics event is recorded before the ID-card screen opens, on the UI
                // thread.
                AppUtils.umengEventObject(mActivity, "even_ID_auth");
                IDCardActivity.start(mActivity);
            });
        }

        @JavascriptInterface
        public void openNewWebPage(String url) {
            // Opens the URL in a separate WebViewActivity with an empty title, while this popup
            // stays open underneath.
            WebViewActivity.start(mActivity, url, "");
        }

        /**
         * Data is JSON for WebGift, and empty data is ignored. An intimate value that is empty or
         * the literal string "null" is normalized to "0" before the gift reaches the listener.
         */
        @JavascriptInterface
        public void sendGift(String data) {
            mActivity.runOnUiThread(() -> {
                LogKit.i("sendGift data: " + data);
                if (TextUtils.isEmpty(data)) return;
                WebGift gift = new Gson().fromJson(data, WebGift.class);
                String intimate = gift.intimate;
                if ("null".equals(intimate) || TextUtils.isEmpty(intimate)) {
                    gift.intimate = "0";
                }
                if (onSendGiftListener != null) {
                    // These activity names only add an analytics event; the gift is forwarded to
                    // the listener for every activity type.
                    if ("早安".equals(activityType) || "晚安".equals(activityType)) {
                        AppUtils.umengEventObject(mActivity, UmengEvent.EVEN_GOOD_MORNING_EVEN_GOOD_NIGHT_SEND);
                    }
                    if ("欢乐砸金蛋".equals(activityType)) {
                        AppUtils.umengEventObject(mActivity, UmengEvent.EVEN_SMASH_GOLDEN_EGGS_SEND);
                    }
                    onSendGiftListener.onSendGift(gift);
                    // The local balance is reduced right away. With a balance of 100 and a
                    // 30-diamond gift, 70 is stored. With a 120-diamond gift the result is -20, so
                    // the stored balance is left unchanged.
                    int a = AppUtils.getBalance() - gift.diamond;
                    if (a >= 0) AppUtils.refreshBalance(a, "PopWebView#sendGift ");
                }
            });
        }

        @JavascriptInterface
        public void toUserInfo(String userId) {
            mActivity.runOnUiThread(() -> UserInfoActivity.start(mActivity, userId));
        }

        @JavascriptInterface
        public void toRecharge() {
            // Unlike the other navigation methods, this starts the recharge screen directly from
            // the bridge call, with fixed arguments.
            RechargeActivity.start(mActivity, "999", "");
        }

        @JavascriptInterface
        public void toNotificationSetting() {
            mActivity.runOnUiThread(() -> PermissionsActivity.start(mActivity));
        }

        @JavascriptInterface
        public void toEditInfo() {
            mActivity.runOnUiThread(() -> EditInfoActivity.start(mActivity));
        }

        @JavascriptInterface
        public void toHome() {
            // Posts the plain string "toHome" on RxBus, for whichever subscriber reacts to it.
            mActivity.runOnUiThread(() -> RxBus.getInstance().post("toHome"));
        }

        @JavascriptInterface
        public void toChatMsg(String toID, String toName) {
            // When the host is already a chat room, it is finished first so the new chat replaces
            // it. The finishing activity is still used as the context for the start call.
            if (mActivity instanceof ChatRoomActivity) {
                mActivity.finish();
            }
            mActivity.runOnUiThread(() -> {
                ChatRoomActivity.start(mActivity, toID, toName);
            });
        }

        @JavascriptInterface
        public void feedBack() {
            mActivity.runOnUiThread(() -> FeedbackActivity.Companion.start(mActivity));
        }

        /**
         * back and closePage behave the same way: both dismiss this popup on the UI thread.
         */
        @JavascriptInterface
        public void back() {
            mActivity.runOnUiThread(() -> this.popWebView.dismiss());
        }

        @JavascriptInterface
        public void closePage() {
            mActivity.runOnUiThread(() -> this.popWebView.dismiss());
        }

        /**
         * Lets the page pad its own layout, in whatever units StatusBarUtil returns.
         */
        @JavascriptInterface
        public int getStatusBarHeight() {
            return StatusBarUtil.getStatusBarHeight();
        }

        @JavascriptInterface
        public void openOuterBrowser(String url) {
            LogKit.i("openOuterBrowser: %s", url);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // A null or empty URL becomes an empty Uri, which normally resolves to no activity and
            // so ends in the error toast.
            Uri content_url = Uri.parse(TextUtils.isEmpty(url) ? "" : url);
            intent.setData(content_url);
            // Checks that some app can handle the view intent before showing the chooser, because
            // startActivity would throw otherwise.
            if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                LogKit.i("openOuterBrowser：" + intent.resolveActivity(mActivity.getPackageManager()).getClassName());
                mActivity.startActivity(Intent.createChooser(intent, "请选择浏览器"));
            } else {
                ToastKit.showError("链接错误或无浏览器");
            }
        }

        /**
         * Data is JSON for WebPayBean. If it parses to null or has no service order, no request is
         * sent at all. The success result is not used here; a failure is logged and shows a toast.
         */
        @JavascriptInterface
        public void wechatPay(String data) {
            mActivity.runOnUiThread(() -> {
                WebPayBean webPayBean = new Gson().fromJson(data, WebPayBean.class);
                final RechargeAliReq rechargeAliReq = new RechargeAliReq();
                rechargeAliReq.setCurrencyType("CNY");
                if (webPayBean != null && webPayBean.getServiceOrderIdBean() != null) {
                    rechargeAliReq.setOwnMoney(webPayBean.getServiceOrderIdBean().getOwnMoney() + "");
                    rechargeAliReq.setDiscountId(webPayBean.getDiscountId());
                    rechargeAliReq.setRechargeId(webPayBean.getServiceOrderIdBean().getId());
                    rechargeAliReq.setRechargeMoney(webPayBean.getServiceOrderIdBean().getRechargeMoney() + "");
                    rechargeAliReq.setExtendParams(mActivity.getIntent().getStringExtra("from"));
                    String imei = AppUtils.getDeviceId(mActivity);
                    String androidId = NetInfoProvider.getU();
                    // Falls back to the unique device ID when the device ID comes back empty, so
                    // the request always carries some value in imei.
                    if (TextUtils.isEmpty(imei)) imei = AppUtils.getUniqueDeviceId(mActivity);
                    rechargeAliReq.setAndroidId(androidId);
                    rechargeAliReq.setImei(imei);
                    // Reads the stored OAID and sends an empty string when none is saved.
                    rechargeAliReq.setOaid(MMKVUtils.getString(Constants.LOCAL_OAID) != null ? MMKVUtils.getString(Constants.LOCAL_OAID) : "");
                    // This driver ID and the endpoint are the only differences from aliPay, which
                    // sends "aliDirectDiamond".
                    rechargeAliReq.setDriverId("weixinDiamond");
                    BaseReqEntity<RechargeAliReq> baseReqEntity = new BaseReqEntity<>();
                    baseReqEntity.setOptions(rechargeAliReq);
                    HttpRetrofit.getInstance().apiService.doDiamondRechargeWx(baseReqEntity)
                            .compose(HttpRetrofit.getInstance().toTransformer())
                            .subscribe((RechargeWxBean rechargeWxBean) -> {
                            }, throwable -> {
                                LogKit.e(throwable);
                                ToastKit.showError("支付失败");
                            });
                }
            });
        }

        /**
         * Mirrors wechatPay step for step, but uses the other recharge endpoint and driver ID.
         */
        @JavascriptInterface
        public void aliPay(String data) {
            mActivity.runOnUiThread(() -> {
                WebPayBean webPayBean = new Gson().fromJson(data, WebPayBean.class);
                final RechargeAliReq rechargeAliReq = new RechargeAliReq();
                rechargeAliReq.setCurrencyType("CNY");
                if (webPayBean != null && webPayBean.getServiceOrderIdBean() != null) {
                    rechargeAliReq.setOwnMoney(webPayBean.getServiceOrderIdBean().getOwnMoney() + "");
                    rechargeAliReq.setDiscountId(webPayBean.getDiscountId());
                    rechargeAliReq.setRechargeId(webPayBean.getServiceOrderIdBean().getId());
                    rechargeAliReq.setRechargeMoney(webPayBean.getServiceOrderIdBean().getRechargeMoney() + "");
                    rechargeAliReq.setExtendParams(mActivity.getIntent().getStringExtra("from"));
                    String imei = AppUtils.getDeviceId(mActivity);
                    String androidId = NetInfoProvider.getU();
                    if (TextUtils.isEmpty(imei)) {
                        imei = AppUtils.getUniqueDeviceId(mActivity);
                    }
                    rechargeAliReq.setAndroidId(androidId);
                    rechargeAliReq.setImei(imei);
                    rechargeAliReq.setOaid(MMKVUtils.getString(Constants.LOCAL_OAID) != null ? MMKVUtils.getString(Constants.LOCAL_OAID) : "");
                    rechargeAliReq.setDriverId("aliDirectDiamond");
                    BaseReqEntity<RechargeAliReq> baseReqEntity = new BaseReqEntity<>();
                    baseReqEntity.setOptions(rechargeAliReq);
                    HttpRetrofit.getInstance().apiService.doDiamondRechargeAli(baseReqEntity)
                            .compose(HttpRetrofit.getInstance().toTransformer())
                            .subscribe((RechargeAliBean rechargeAliBean) -> {
                            }, throwable -> {
                                LogKit.e(throwable);
                                ToastKit.showError("支付失败");
                            });
                }
            });
        }

        @JavascriptInterface
        public void toCustomerService() {
            mActivity.runOnUiThread(() -> {
                // The customer-service user ID comes from storage and defaults to an empty string.
                QiYuUtils.gotoQiYuPage(PopWebView.this.activity,
                        MMKVUtils.getString( "EXTRA_CUSTOMER_SERVICE_USER_ID", ""));
            });
        }
    }

    /**
     * Share type 0 shares to a chat session, 1 to the timeline and 2 copies the link. In every
     * case Constants.WEB_URL is prefixed, so the page passes a path relative to it. ShareManager
     * is initialized again on each choice. The share popup cannot be closed by back or by an
     * outside touch, only by its own controls.
     */
    private void setShare(String title, String content, String url, String picImgUrl) {
        PopShare popShare = new PopShare(this.activity);
        popShare.addOnShareTypeListener(type -> {
            ShareManager.getInstance().init(this.activity);
            if (type == 0) {
                ShareManager.getInstance().shareToSession(title, content, Constants.WEB_URL + url, picImgUrl, R.drawable.ic_launcher);
            } else if (type == 1) {
                ShareManager.getInstance().shareToTimeline(title, content, Constants.WEB_URL + url, picImgUrl, R.drawable.ic_launcher);
            } else if (type == 2) {
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", Constants.WEB_URL + url));
                ToastKit.show("复制成功");
            }
        });
        new XPopup.Builder(this.activity).popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(popShare).show();
        // Set once the popup is shown, so onDetachedFromWindow knows ShareManager has to be
        // released.
        isShareAction = true;
    }

    /**
     * The usual way to display the popup: it slides in from the bottom and ignores both back
     * presses and outside touches. Closing therefore depends on the page, the toolbar or a click
     * on the root layout.
     */
    public static void showPop(Context context, PopWebView popWebView) {
        new XPopup.Builder(context).popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(popWebView).show();
    }

    /**
     * Returns this so the listener can be chained between the constructor and showPop.
     */
    public PopWebView addOnSendGiftListener(OnSendGiftListener listener) {
        this.onSendGiftListener = listener;
        return this;
    }

    private boolean isShareAction = false;

    /**
     * The teardown order matters. Loading stops and JavaScript is disabled before history and
     * child views are cleared, and destroy runs last because the WebView must not be used after
     * it.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (isShareAction) {
            ShareManager.getInstance().release();
        }
        binding.webViewShow.stopLoading();
        binding.webViewShow.getSettings().setJavaScriptEnabled(false);
        binding.webViewShow.clearHistory();
        binding.webViewShow.removeAllViews();
        binding.webViewShow.destroy();
    }

    private String screen = "1";
    String oaid = "";

    /**
     * Multiplies the screen height by the parsed fraction and truncates the result: "0.75" on a
     * 1920 px screen gives 1440. A non-numeric value makes parseDouble throw a
     * NumberFormatException.
     */
    public int setWebViewHeight(String heightParameter) {
        if (TextUtils.isEmpty(heightParameter)) {
            return XPopupUtils.getScreenHeight(getContext());
        }
        LogKit.i("WebViewHeight>>> " + Double.parseDouble(heightParameter));
        return (int) (XPopupUtils.getScreenHeight(getContext()) * Double.parseDouble(heightParameter));
    }
}
