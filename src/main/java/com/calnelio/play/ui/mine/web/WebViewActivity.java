/*
 * Shows a web page in a WebView and exposes a JavaScript bridge object named "android" only to
 * pages whose URL starts with Constants.WEB_URL. The start overloads put launch extras (url,
 * title, isHideBar, discount, serviceOrder, webToken) into the intent, and initView and the bridge
 * getters read them back. WebView calls bridge methods on a background thread, so methods that
 * touch views or open screens first move to the UI thread. Payment calls build a recharge request
 * and pass it to the presenter, which answers through doDiamondRechargeWx or doDiamondRechargeAli.
 * A file upload runs from onShowFileChooser through a permission request and an album picker to
 * onActivityResult, which completes the WebView callback held in uploadMessageAboveL.
 */
package com.calnelio.play.ui.mine.web;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.calnelio.play.AppContext;
import com.calnelio.play.Constants;
import com.calnelio.play.BuildConfig;
import com.calnelio.play.R;
import com.calnelio.play.common.StatusBarCompat;
import com.calnelio.play.common.base.BaseActivity;
import com.calnelio.play.common.bean.PayConfigBean;
import com.calnelio.play.common.bean.RechargeAliBean;
import com.calnelio.play.common.bean.RechargeAliReq;
import com.calnelio.play.common.bean.RechargeWxBean;
import com.calnelio.play.common.bean.WebPayBean;
import com.calnelio.play.common.db.DaoProvider;
import com.calnelio.play.common.db.entity.MyLikeUserEntity;
import com.calnelio.play.common.glide.GlideEngine;
import com.calnelio.play.common.rx.RxBus;
import com.calnelio.play.common.utils.AppUtils;
import com.calnelio.play.common.utils.ContextChecker;
import com.calnelio.play.common.utils.LogKit;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.common.utils.QiYuUtils;
import com.calnelio.play.common.utils.StatusBarUtil;
import com.calnelio.play.common.widget.DialogUtils;
import com.calnelio.play.http.BaseReqEntity;
import com.calnelio.play.http.NetInfoProvider;
import com.calnelio.play.pop.PopShare;
import com.calnelio.play.ui.home.userinfo.UserInfoActivity;
import com.calnelio.play.ui.mine.audio.MineAudioActivity;
import com.calnelio.play.ui.mine.certification.MineCertificationActivity;
import com.calnelio.play.ui.mine.certification.idcard.IDCardActivity;
import com.calnelio.play.ui.mine.certification.picture.PictureVerActivity;
import com.calnelio.play.ui.mine.commonphrases.CommonPhrasesActivity;
import com.calnelio.play.ui.mine.dynamic.MineDynamicActivity;
import com.calnelio.play.ui.mine.editinfo.EditInfoActivity;
import com.calnelio.play.ui.mine.recharge.PayResult;
import com.calnelio.play.ui.mine.setting.BeautySettingActivity;
import com.calnelio.play.ui.mine.setting.PermissionsActivity;
import com.calnelio.play.ui.mine.setting.wxnumber.MyWxNumberActivity;
import com.calnelio.play.ui.mine.videomusic.VideoMusicActivity;
import com.calnelio.play.ui.msg.NimMsgServiceKit;
import com.calnelio.play.ui.msg.feedback.FeedbackActivity;
import com.calnelio.play.ui.msg.im.detail.ChatRoomActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import com.permissionx.guolindev.PermissionX;

import share.ShareManager;
import app.util.ToastKit;

/**
 * 内嵌浏览器
 */
public class WebViewActivity extends BaseActivity<WebPresenter, WebModel> implements WebContract.View {
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * Request code given to the album picker's start call and matched in onActivityResult, so the
     * picked images reach the pending file-chooser callback.
     */
    private static final int REQUEST_IMAGE = 2003;
    /**
     * Message.what value that marks a Handler message as the result map from an Alipay payV2 call
     * posted by the payment worker thread.
     */
    private static final int SDK_PAY_FLAG = 1;

    private String activeUrl, activeName, activeImg, activeI;

    /**
     * Picked image URIs, rebuilt from each picker result before being passed to the WebView.
     */
    Uri[] results = null;
    /**
     * Pending WebView file-chooser callback, set by onShowFileChooser. Every path that answers it
     * sets it back to null, so each request is answered at most once.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * True when at least one denied permission can no longer be asked for. showPerDialog passes it
     * to permissionsTipDialog.
     */
    private boolean isNoAsk;
    @BindView(R.id.wv_show)
    WebView wv_Show;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.appbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Set once the share popup has been shown, so onDestroy releases the shared ShareManager only
     * when this screen used it.
     */
    private boolean isShareAction = false;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    Gson gson = new Gson();
                    // Gson turns the result map into JSON and back again, which maps its keys onto
                    // PayResult fields.
                    PayResult payResult = gson.fromJson(gson.toJson(msg.obj), PayResult.class);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    LogKit.i(resultInfo);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastKit.showRes(R.string.pay_already);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastKit.showError(payResult.getMemo());
                    }
                    break;
                }
            }
        }
    };

    @TargetApi(21)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Returns at once when no chooser request is waiting, so a late or repeated picker result
        // is dropped.
        if (uploadMessageAboveL == null)
            return;
        // A null intent means the picker gave no data. The else branch answers null so the page's
        // file input is released and can open the chooser again.
        if (intent != null) {

            ArrayList<Photo> resultPhotos = intent.getParcelableArrayListExtra("keyOfEasyPhotosResult");

            // One URI per picked photo, in picker order. For example, two picked photos give a
            // two-element array.
            results = new Uri[resultPhotos.size()];
            for (int index = 0; index < resultPhotos.size(); index++) {
                results[index] = resultPhotos.get(index).uri;

            }
            uploadMessageAboveL.onReceiveValue(results);
            // Cleared after answering so a later result cannot invoke the same callback twice.
            uploadMessageAboveL = null;
        } else {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
    }


    String oaid = "";

    @Override
    protected void initView() {
        // isHideBar defaults to false, so the app bar shows unless a start overload passed true.
        mAppBarLayout.setVisibility(getIntent().getBooleanExtra("isHideBar", false) ? View.GONE : View.VISIBLE);
        StatusBarCompat.compat(this, 0);
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);

        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        String url = getIntent().getStringExtra("url");
        LogKit.d("webView: " + url);
        // Drops cached content so each opening fetches the page afresh.
        wv_Show.clearCache(true);
        WebSettings settings = wv_Show.getSettings();

        // JavaScript is needed for the pages themselves, for the bridge, and for the later
        // javascript: calls to updateWebToken and projectName.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        // Only the app's own pages get the bridge (web token, user, payments) and, once loaded,
        // projectName's user.
        if (isOwnPage(url)) {
            wv_Show.addJavascriptInterface(new JsToNative(), "android");
        }
        wv_Show.loadUrl(url);

        // A WebView holds one WebChromeClient at a time, so only the file-chooser client set
        // further down takes effect.
        wv_Show.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });

        wv_Show.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, "" + url);
                // After each own-site page finishes loading, the page's projectName function
                // receives the app request info.
                if (isOwnPage(url)) {
                    projectName();
                }
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //loadUrl加载新url; any other site leaves the bridge's page for the browser
                if (isOwnPage(url)) {
                    view.loadUrl(url);
                } else {
                    new JsToNative().openOuterBrowser(url);
                }
                //消费此事件，如果为false则让WebView自己处理消化shouldOverrideUrlLoading事件。
                return true;
            }
        });

        //处理图片上传
        wv_Show.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // The callback is answered later by onActivityResult, or with null on the
                // permission-denied path.
                uploadMessageAboveL = filePathCallback;
                requestPerMisstion();
                // Returning true tells WebView the app will answer the callback itself.
                return true;
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case REQUEST_IMAGE:
                if (resultCode == RESULT_OK) {
                    if (uploadMessageAboveL != null) {
                        onActivityResultAboveL(requestCode, resultCode, intent);
                    }
                } else {
                    if (uploadMessageAboveL != null) {
                        uploadMessageAboveL.onReceiveValue(null);
                        uploadMessageAboveL = null;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_webview;
    }


    @Override
    public void showMessage(String message) {
        LogKit.i(message);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first and closes the screen only when there is no earlier
        // page.
        if (wv_Show != null && wv_Show.canGoBack()) {
            wv_Show.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 申请和监听权限的回调
     */
    private void requestPerMisstion() {

        // Asks for Constants.EDIT_PERMISSIONS. If all are granted, it opens the album for still
        // images only, no GIF or video. If any are denied, it answers the pending chooser with
        // null and shows the tip dialog.
        PermissionX.init(this)
                .permissions(Constants.EDIT_PERMISSIONS)
                .request((result, grantedPermissions, deniedPermissions) -> {
                    if(result){
                        com.huantansheng.easyphotos.EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                                .setCount(0)
                                .setFileProviderAuthority(Constants.PROVIDER_AUTHORITY)
                                .setGif(false)
                                .setVideo(false)
                                .start(REQUEST_IMAGE);
                    }else{
                        if (uploadMessageAboveL != null) {
                            uploadMessageAboveL.onReceiveValue(null);
                            uploadMessageAboveL = null;
                        }
                        // Any permission denied with no rationale to show sets isNoAsk and stops
                        // the loop; otherwise the last permission checked leaves it false. For
                        // example, with denied [A, B], A still askable sets false, then B
                        // permanently denied sets true and breaks.
                        for (String p : deniedPermissions) {
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity, p)) { //若某一权限被选择永久拒绝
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
     * 权限提示弹窗按钮
     */
    private void showPerDialog() {
        // The confirm button runs the whole permission request again. By this point the chooser
        // callback has already been answered with null and cleared, and onActivityResult ignores
        // picker results when no callback is pending.
        DialogUtils.getInstance().permissionsTipDialog(this, isNoAsk, new DialogUtils.CommonConfirmOnClickListener() {
            @Override
            public void onConfirmClick(View view) {
                requestPerMisstion();
            }
        });
    }



    /*
    js与native 交互类
     */
    public class JsToNative {
        /**
         * Behaves like the toolbar arrow. It runs on the UI thread because WebView history may
         * only be touched there.
         */
        @JavascriptInterface
        public void back() {
            runOnUiThread(() -> {
                onBackPressed();
            });
        }

        @JavascriptInterface
        public void share(String title, String desc, String urlLink, String imgUrl) {
            // Checked on the bridge thread before posting, so no popup is built when
            // ContextChecker rejects the activity.
            if (!ContextChecker.check(mActivity)) {
                return;
            }
            runOnUiThread(() -> {
                // setShare puts Constants.WEB_URL in front of urlLink, so the page passes a path
                // relative to the site.
                setShare(title, desc, urlLink, imgUrl);
            });
        }

        @JavascriptInterface
        public void setTitleText(String inputTitle) {
            runOnUiThread(() -> {
                if (tvTitle != null) {
                    tvTitle.setText(inputTitle);
                }
            });
        }

        @JavascriptInterface
        public String getUserId() {
            // Returns a value and does no UI work, so it answers straight from the bridge thread.
            return AppContext.getInstance().getCurrentUserId();
        }

        @JavascriptInterface
        public void toAppPage(int type) {
            // Each page code opens one screen: 1 MineAudioActivity, 2 VideoMusicActivity, 3
            // MineDynamicActivity, 4 BeautySettingActivity, 5 CommonPhrasesActivity, 6
            // MyWxNumberActivity. Any other value is only logged.
            LogKit.i("type>>> " + type);
            // 1:音频
            if (type == 1) {
                runOnUiThread(() -> {
                    MineAudioActivity.start(mActivity);

                });

            } else if (type == 2) {
                runOnUiThread(() -> {
                    VideoMusicActivity.start(mActivity);
                });
            } else if (type == 3) {
                runOnUiThread(() -> {
                    MineDynamicActivity.start(mActivity);

                });
            } else if (type == 4) {
                runOnUiThread(() -> {
                    BeautySettingActivity.start(mActivity);
                });
            } else if (type == 5) {
                mActivity.runOnUiThread(() -> {
                    CommonPhrasesActivity.jump(mActivity);
                });
            }

            if (type == 6) {
                mActivity.runOnUiThread(() -> {
                    MyWxNumberActivity.start(mActivity);
                });
            }
        }


        @JavascriptInterface
        public String getWebToken() {
            // Returns null unless the activity was started with one of the overloads that take a
            // webToken.
            return getIntent().getStringExtra("webToken");
        }

        @JavascriptInterface
        public void toEditInfo() {
            runOnUiThread(() -> {
                EditInfoActivity.start(WebViewActivity.this);

            });
        }

        @JavascriptInterface
        public void feedBack() {
            runOnUiThread(() -> {
                FeedbackActivity.Companion.start(WebViewActivity.this);
            });
        }

        @JavascriptInterface
        public void toNotificationSetting() {
            runOnUiThread(() -> {
                PermissionsActivity.start(WebViewActivity.this);
            });
        }


        @JavascriptInterface
        public String appInfo() {
            // The JSON is whatever a fresh BaseReqEntity serialises to, the same payload
            // projectName pushes after each own-site load.
            BaseReqEntity baseReqEntity = new BaseReqEntity();
            return new Gson().toJson(baseReqEntity);
        }


        @JavascriptInterface
        public int getStatusBarHeight() {
            return StatusBarUtil.getStatusBarHeight();
        }

        @JavascriptInterface
        public void getToken() {
            runOnUiThread(() -> {
                // Asynchronous: the presenter answers through getwebtk, which passes the token map
                // to the page's updateWebToken function.
                mPresenter.getwebtk();
            });
        }

        @JavascriptInterface
        public void wechatPay(String orderInfo) {
            runOnUiThread(() -> {
                Gson p = new Gson();
                WebPayBean webPayBean = p.fromJson(orderInfo, WebPayBean.class);

                RechargeAliReq req = new RechargeAliReq();
                req.setCurrencyType("CNY");
                if (webPayBean != null && webPayBean.getServiceOrderIdBean() != null) {
                    req.setOwnMoney(webPayBean.getServiceOrderIdBean().getOwnMoney() + "");
                    req.setDiscountId(webPayBean.getDiscountId());
                    req.setRechargeId(webPayBean.getServiceOrderIdBean().getId());
                    req.setRechargeMoney(webPayBean.getServiceOrderIdBean().getRechargeMoney() + "");
                    req.setExtendParams(getIntent().getStringExtra("from"));
                    String deviceId = AppUtils.getDeviceId(WebViewActivity.this);
                    String androidId = NetInfoProvider.getU();
                    if (TextUtils.isEmpty(deviceId)) {
                        //假如getDeviceId返回为空,将获取UniqueDeviceId替代
                        String uniqueDeviceId = AppUtils.getUniqueDeviceId(WebViewActivity.this);
                        // Both branches send the same Android id; only the source of the imei
                        // value differs.
                        req.setAndroidId(androidId);
                        req.setImei(uniqueDeviceId);
                    } else {
                        req.setAndroidId(androidId);
                        req.setImei(deviceId);
                    }
                    // A missing stored OAID is sent as an empty string rather than null.
                    req.setOaid(MMKVUtils.getString(Constants.LOCAL_OAID) != null ? MMKVUtils.getString(Constants.LOCAL_OAID) : "");
                    // The driver id is the only field that tells this WeChat request apart from
                    // the Alipay one built by aliPay.
                    req.setDriverId("weixinDiamond");
                    mPresenter.doDiamondRechargeWx(req);
                }
            });
        }

        @JavascriptInterface
        public void aliPay(String orderInfo) {
            runOnUiThread(() -> {
                Gson p = new Gson();
                WebPayBean webPayBean = p.fromJson(orderInfo, WebPayBean.class);

                RechargeAliReq req = new RechargeAliReq();
                req.setCurrencyType("CNY");
                if (webPayBean != null && webPayBean.getServiceOrderIdBean() != null) {
                    req.setOwnMoney(webPayBean.getServiceOrderIdBean().getOwnMoney() + "");
                    req.setDiscountId(webPayBean.getDiscountId());
                    req.setRechargeId(webPayBean.getServiceOrderIdBean().getId());
                    req.setRechargeMoney(webPayBean.getServiceOrderIdBean().getRechargeMoney() + "");
                    req.setExtendParams(getIntent().getStringExtra("from"));
                    String deviceId = AppUtils.getDeviceId(WebViewActivity.this);
                    String androidId = NetInfoProvider.getU();
                    if (TextUtils.isEmpty(deviceId)) {
                        //假如getDeviceId返回为空,将获取UniqueDeviceId替代
                        String uniqueDeviceId = AppUtils.getUniqueDeviceId(WebViewActivity.this);
                        req.setAndroidId(androidId);
                        req.setImei(uniqueDeviceId);
                    } else {
                        req.setAndroidId(androidId);
                        req.setImei(deviceId);
                    }
                    req.setOaid(MMKVUtils.getString(Constants.LOCAL_OAID) !=  null ? MMKVUtils.getString(Constants.LOCAL_OAID) : "");
                    req.setDriverId("aliDirectDiamond");
                    mPresenter.doDiamondRechargeAli(req);
                }
            });
        }

        /**
         * 获取要跳转页面Id
         */
        @JavascriptInterface
        public String getServiceOrder() {
            // Returns null unless the activity was started through the six-argument start
            // overload.
            return getIntent().getStringExtra("serviceOrder");
        }

        /**
         * 跳转云信即时通讯
         */
        @JavascriptInterface
        public void toChatMsg(String accid, String name) {
            // When the hosting activity is itself a chat room, it is finished first so the new
            // chat replaces it.
            if (mActivity instanceof ChatRoomActivity) {
                mActivity.finish();
            }
            mActivity.runOnUiThread(() -> {
                ChatRoomActivity.start(mActivity, accid, name);
            });
        }

        /**
         * 获取当前版本号
         */
        @JavascriptInterface
        public String getAppVersion() {
            // Version name from the generated build config.
            return BuildConfig.VERSION_NAME;
        }

        /**
         * 获取当前渠道号
         */
        @JavascriptInterface
        public String getChannel() {
            // Fixed value; it does not read any build or stored configuration.
            return "tcqy_baidufeed";
        }

        /**
         * 跳转个人主页
         */
        @JavascriptInterface
        public void toUserInfo(String userId) {
            runOnUiThread(() -> {
                UserInfoActivity.start(WebViewActivity.this, userId);
            });
        }

        /**
         * 返回支付方式配置给js，以便控制充值样式
         */
        @JavascriptInterface
        public String getPayConfigParams() {
            // Each flag falls back to "1" when nothing has been stored under its key.
            PayConfigBean params = new PayConfigBean(MMKVUtils.getString("EXTRA_SHOW_WX_PAY", "1"), MMKVUtils.getString("EXTRA_SHOW_ALI_PAY", "1"));
            return new Gson().toJson(params);
        }

        /**
         * 首页调用App打开
         */
        @JavascriptInterface
        public void toHome() {
            runOnUiThread(() -> {
                // Only posts the "toHome" event on RxBus. What happens next depends on the event's
                // subscribers.
                RxBus.getInstance().post("toHome");
            });
        }

        /**
         * 联系在线客服
         */
        @JavascriptInterface
        public void toCustomerService() {
            runOnUiThread(() -> {
                // Passes the stored customer-service user id, which is empty when none has been
                // saved.
                QiYuUtils.gotoQiYuPage(WebViewActivity.this, MMKVUtils.getString("EXTRA_CUSTOMER_SERVICE_USER_ID", ""));
            });
        }

        /**
         * 获取当前优惠文案
         */
        @JavascriptInterface
        public String getDiscount() {
            // Returns null unless the activity was started with a discount extra.
            return getIntent().getStringExtra("discount");
        }

        /**
         * 跳转认证列表
         */
        @JavascriptInterface
        public void navToVerList() {
            runOnUiThread(() -> {
                MineCertificationActivity.start(WebViewActivity.this);
            });
        }

        /**
         * 直接开启证件拍摄跳转
         */
        @JavascriptInterface
        public void navToIDCard() {
            runOnUiThread(() -> {
                //友盟点击统计
                AppUtils.umengEventObject(WebViewActivity.this, "even_ID_auth");
                // The click event is recorded before the ID card screen opens.
                IDCardActivity.start(WebViewActivity.this);
            });
        }

        /**
         * 直接开启图片拍摄验证
         */
        @JavascriptInterface
        public void navToPicVer() {
            runOnUiThread(() -> {
                PictureVerActivity.start(WebViewActivity.this);
            });
        }

        /**
         * 新开一个内嵌window
         */
        @JavascriptInterface
        public void openNewWebPage(String url) {
            // Opens another instance of this activity with an empty title and no token, bar flag
            // or discount extras.
            WebViewActivity.start(mActivity, url, "");
        }

        /**
         * 打开一个外部浏览器
         */
        @JavascriptInterface
        public void openOuterBrowser(String url) {
            // Also called by shouldOverrideUrlLoading for links outside the app's site. A null or
            // empty url is parsed as an empty string.
            LogKit.i("openOuterBrowser: %s", url);
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            String uri = TextUtils.isEmpty(url) ? "" : url;
            intent.setData(Uri.parse(uri));
            // Checking resolveActivity first avoids starting an intent that nothing can handle. In
            // that case the error toast is shown instead of the chooser.
            if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                LogKit.i("openOuterBrowser：" + intent.resolveActivity(mActivity.getPackageManager()).getClassName());
                mActivity.startActivity(Intent.createChooser(intent, "请选择浏览器"));
            } else {
                ToastKit.showError("链接错误或无浏览器");
            }
        }

        /**
         * 喜欢某个用户，并发送喜欢消息
         */
        @JavascriptInterface
        public void addLike(String userId, String type, String remote) {
            // Only type "1" acts: it sends a P2P text message carrying the likeMsg extension to
            // userId, then stores the like locally. Other types do nothing beyond this log line.
            LogKit.i("addLike toUserId: " + userId + "type： " + type + " msg: " + remote);
            if (type.equals("1")) {//喜欢，type = 1;

                IMMessage message = MessageBuilder.createTextMessage(userId, SessionTypeEnum.P2P, remote);
                NIMAntiSpamOption antiSpamOption = new NIMAntiSpamOption();
                antiSpamOption.enable = false; // 单条消息是否使能第三方安全通道反垃圾
                message.setNIMAntiSpamOption(antiSpamOption);

                Map<String, Object> remoteMap = new HashMap<String, Object>(); // 需要传输的信息（key自定义，不可重复）
                remoteMap.put("likeMsg", "1");
                message.setRemoteExtension(remoteMap);
                NimMsgServiceKit.sendMessage(message, false);

                MyLikeUserEntity entity = new MyLikeUserEntity();
                entity.userId = userId;
                entity.fromUserId = AppContext.getInstance().getCurrentUserId();
                // The local record pairs the liked user with the current user. It is written
                // straight after sendMessage, whose outcome is not checked here.
                DaoProvider.getMyLikeUserDao().insert(entity);
            }
        }
    }

    @Override
    public void getwebtk(Map<String, String> data) {
        // The token map becomes a JSON object literal passed as the argument. For example,
        // {"k":"v"} gives javascript:updateWebToken({"k":"v"}).
        wv_Show.loadUrl(String.format(Locale.CHINA, "javascript:updateWebToken(%s)", new Gson().toJson(data)));
    }


    /** A page of the app's own site (the web address setting), which alone gets the bridge. */
    private static boolean isOwnPage(String url) {
        // A null url never counts as own site. The check is a plain prefix match, so
        // Constants.WEB_URL + "st/a.html" matches.
        return url != null && url.startsWith(Constants.WEB_URL);
    }

    private void projectName() {
        // Pushes into the page's projectName function the same BaseReqEntity JSON that appInfo
        // returns.
        wv_Show.loadUrl(String.format(Locale.CHINA, "javascript:projectName(%s)", new Gson().toJson(new BaseReqEntity())));
    }

    @Override
    protected void onDestroy() {
        // Tears the WebView down in order: stop loading, turn off JavaScript, clear history,
        // detach child views. destroy comes last because the view cannot be used afterwards.
        super.onDestroy();
        //清理掉共享复用的分享对象
        if (isShareAction){
            ShareManager.getInstance().release();
        }
        if (wv_Show != null) {
            wv_Show.stopLoading();
            wv_Show.getSettings().setJavaScriptEnabled(false);
            wv_Show.clearHistory();
            wv_Show.removeAllViews();
            wv_Show.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key gets the same history-first handling as onBackPressed. Other keys
        // return false, so default handling proceeds.
        if (wv_Show.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            wv_Show.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    /**
     * 分享
     */
    private void setShare(final String shareTitle, final String shareContent, String shareUrl, String shareImg) {
        // Share type 0 sends to a chat session, 1 to the timeline and 2 copies the link. Every
        // type uses Constants.WEB_URL followed by shareUrl, and ShareManager is initialised on
        // each selection.
        PopShare popup = new PopShare(mActivity);
        popup.addOnShareTypeListener(type -> {
            ShareManager.getInstance().init(WebViewActivity.this);
            if (type == 0) {
                ShareManager.getInstance().shareToSession(shareTitle, shareContent, Constants.WEB_URL + shareUrl, shareImg, R.drawable.ic_launcher);
            } else if (type == 1) {
                ShareManager.getInstance().shareToTimeline(shareTitle, shareContent, Constants.WEB_URL + shareUrl, shareImg, R.drawable.ic_launcher);
            } else if (type == 2) {
                ClipboardManager myClipboard;
                myClipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip;
                String text = Constants.WEB_URL + shareUrl;
                myClip = ClipData.newPlainText("Label", text);
                myClipboard.setPrimaryClip(myClip);
                ToastKit.showSuccess("复制成功");
            }
        });

        // Back and outside touches are turned off, so the popup closes only through its own
        // controls.
        new com.lxj.xpopup.XPopup.Builder(mActivity)
                .popupAnimation(com.lxj.xpopup.enums.PopupAnimation.NoAnimation)
                .dismissOnBackPressed(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .asCustom(popup).show();
        // Set after showing so onDestroy knows ShareManager was used and must be released.
        isShareAction = true;
    }

    /**
     * Each overload puts only its own extras; the ones it leaves out read back as false for
     * isHideBar and null for strings.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void start(Context context, String url, String title, boolean isHideBar) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("isHideBar", isHideBar);
        context.startActivity(intent);
    }

    public static void start(Context context, String url, String title, boolean isHideBar, String discount) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("isHideBar", isHideBar);
        intent.putExtra("discount", discount);
        context.startActivity(intent);
    }


    /**
     * @param serviceOrder 带入要跳转的页面Id
     */
    public static void start(Context context, String url, String title, boolean isHideBar, String discount, String serviceOrder) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("isHideBar", isHideBar);
        intent.putExtra("discount", discount);
        intent.putExtra("serviceOrder", serviceOrder);
        context.startActivity(intent);
    }

    /**
     * The webToken given here is what getWebToken later returns to the page.
     */
    public static void start(Context context, String url, String title, String webToken) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("webToken", webToken);
        context.startActivity(intent);
    }

    public static void start(Context context, String url, String title, String webToken, boolean isHideBar) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("isHideBar", isHideBar);
        intent.putExtra("webToken", webToken);
        context.startActivity(intent);
    }


    @Override
    public void doDiamondRechargeWx(RechargeWxBean data) {
        //调用webView
        WeChatPayWebActivity.start(WebViewActivity.this, Constants.WEB_URL + "st/calnelio/wxRecharge.html?orderId=" + data.getOrderId() + "&evType=" + AppUtils.isDebug() +  "&type=calnelio", "test", data);
    }

    @Override
    public void doDiamondRechargeAli(RechargeAliBean data) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and mHandler brings
        // the result map back to the main thread as an SDK_PAY_FLAG message.
        final String orderInfo = data.getData().getPayStr();   // 订单信息
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(WebViewActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
