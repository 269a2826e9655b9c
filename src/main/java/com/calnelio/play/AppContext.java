package com.calnelio.play;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.calnelio.arch.app.base.AppManager;
import com.calnelio.play.common.popup.IOSItemMenuPopWindowV2;
import com.calnelio.play.common.popup.PopClickListener;
import com.calnelio.play.common.popup.RespWindowItem;
import com.calnelio.play.common.utils.AppUtils;
import com.calnelio.play.common.utils.LogKit;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.http.NetInfoProvider;
import com.baidu.location.LocationClient;
import com.faceunity.FURenderer;
import com.fm.openinstall.OpenInstall;
import com.calnelio.play.provider.IMMsgDispatcher;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.tencent.mmkv.MMKV;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.push.PushClient;

import cn.jpush.android.api.JPushInterface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The Application: storage set-up, the signed-in user and its session, the activity stack
 * (AppManager) and the current activity, and the set-up of the outside SDKs once the user has
 * agreed to the privacy terms.
 */
public class AppContext extends Application {

    public static AppContext _context;
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private WeakReference<Activity> currentActivity = new WeakReference<>(null);
    private boolean sdkInitialized;

    public static AppContext getInstance() {
        return _context;
    }

    public static AppContext context() {
        return _context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        _context = this;
        MMKV.initialize(this);
        NetInfoProvider.init(this);
        registerActivityLifecycleCallbacks(new ActivityTracker());
        UMConfigure.preInit(this, UMENG_APP_KEY, BuildConfig.FLAVOR);
        NIMClient.config(this, imLoginInfo(), nimOptions());
        IMMsgDispatcher.get();
        restoreSession();
        if ("1".equals(MMKVUtils.getString("splash_private_agreement", ""))) {
            SDKInit();
        }
    }

    /** Sets up the outside SDKs; runs once, after the user agreed to the privacy terms. */
    public static void SDKInit() {
        AppContext app = _context;
        if (app == null || app.sdkInitialized) return;
        app.sdkInitialized = true;
        LogKit.i("SDKInit");
        UMConfigure.init(app, UMENG_APP_KEY, BuildConfig.FLAVOR, UMConfigure.DEVICE_TYPE_PHONE, "");
        JPushInterface.init(app);
        PushClient.getInstance(app).initialize();
        LocationClient.setAgreePrivacy(true);
        Tencent.setIsPermissionGranted(true);
        OpenInstall.init(app);
        FURenderer.initFURenderer(app);
    }

    private static final String UMENG_APP_KEY = "";

    /** NIM options: its notifications open the main screen. */
    @SuppressWarnings("unchecked")
    private SDKOptions nimOptions() {
        SDKOptions options = new SDKOptions();
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        try {
            config.notificationEntrance = (Class<? extends Activity>) Class.forName("com.calnelio.play.main.MainActivity");
        } catch (ClassNotFoundException e) {
            LogKit.e("no main screen for NIM notifications");
        }
        options.statusBarNotificationConfig = config;
        options.sdkStorageRootPath = getFilesDir().getAbsolutePath() + "/nim";
        return options;
    }

    /** The stored IM login of the signed-in user (account = user id), or null. */
    private LoginInfo imLoginInfo() {
        String account = MMKVUtils.getUserAccount();
        String token = MMKVUtils.getUserToken();
        return isLogin() && !TextUtils.isEmpty(account) && !TextUtils.isEmpty(token) ? new LoginInfo(account, token) : null;
    }

    // ---- signed-in user ----

    /** The signed-in user's id ("" when signed out). Not getUserId(): Context has one returning int. */
    /** The object-store client of the current upload signature; null until the next signature builds one. */
    public com.alibaba.sdk.android.oss.OSS ossClient;
    private long expiration;

    /** When the current upload signature expires (ms). */
    public long getExpiration() {
        return expiration;
    }

    public void setExpiration(long expiration) {
        this.expiration = expiration;
    }

    /** Puts a local file into the upload bucket under key; the client of the current signature is built when there is none. */
    public void uploadFile(com.calnelio.play.common.bean.OssInfoBean sign, String key, String localPath,
                           com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<com.alibaba.sdk.android.oss.model.PutObjectRequest, com.alibaba.sdk.android.oss.model.PutObjectResult> callback) {
        if (ossClient == null) {
            ossClient = new com.alibaba.sdk.android.oss.OSSClient(this, "oss-cn-hangzhou.aliyuncs.com",
                    new com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider("", "", ""));
        }
        ossClient.asyncPutObject(new com.alibaba.sdk.android.oss.model.PutObjectRequest("calnelio", key, localPath), callback);
    }

    public String getCurrentUserId() {
        return MMKVUtils.getString("EXTRA_USER_ID", "");
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(MMKVUtils.getString("EXTRA_TOKEN", "")) && !TextUtils.isEmpty(getCurrentUserId());
    }

    public boolean isFemale() {
        return AppUtils.isFemale();
    }

    /** Restores the session of a signed-in user at a cold start. */
    private void restoreSession() {
        if (!isLogin()) return;
        initLogin();
    }

    /** Starts what a signed-in user needs (after login, or at a cold start with a session): the
     * request headers carry the user and token. */
    public void initLogin() {
        LogKit.i("initLogin user %s", getCurrentUserId());
        NetInfoProvider.setUserId(getCurrentUserId());
        NetInfoProvider.setHttpToken(MMKVUtils.getString("EXTRA_TOKEN", ""));
    }

    /** Ends the session: forgets the token, user and IM login. */
    public void outLogin() {
        NIMClient.getService(AuthService.class).logout();
        NetInfoProvider.setUserId("");
        NetInfoProvider.setHttpToken("");
        MMKVUtils.saveString("EXTRA_TOKEN", "");
        MMKVUtils.saveString("EXTRA_USER_ID", "");
        MMKVUtils.saveString(MMKVUtils.KEY_IM_TOKEN, "");
        MMKVUtils.saveBoolean("extra_token", false);
    }

    public boolean isMobileNum(String tel) {
        return tel != null && MOBILE.matcher(tel).matches();
    }

    // ---- activities ----

    /** The activity in front (last resumed), or null. */
    public Activity getActivity() {
        return currentActivity.get();
    }

    /** Dims (alpha < 1) or restores the activity's window behind a popup. */
    public void backgroundAlpha(Activity activity, float alpha) {
        if (activity == null) return;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /** Menu items from a string array; the type is the index. */
    public List<RespWindowItem> initWindowItem(int arrayRes) {
        List<RespWindowItem> items = new ArrayList<>();
        String[] names = getResources().getStringArray(arrayRes);
        for (int i = 0; i < names.length; i++) {
            RespWindowItem item = new RespWindowItem();
            item.name = names[i];
            item.type = i;
            items.add(item);
        }
        return items;
    }

    /** Shows the iOS-style bottom menu; the listener gets the chosen item's type. */
    public void showMenuScreen(Activity activity, ArrayList<RespWindowItem> items, PopClickListener<Integer> listener, View anchor) {
        IOSItemMenuPopWindowV2 pop = new IOSItemMenuPopWindowV2(activity, items);
        pop.setOnItemClickListener(listener);
        pop.setAnimationStyle(R.style.take_photo_anim);
        pop.showAtLocation(anchor != null ? anchor.getRootView() : activity.getWindow().getDecorView(),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        backgroundAlpha(activity, 0.3f);
        pop.setOnDismissListener(() -> backgroundAlpha(activity, 1f));
    }

    /** Feeds AppManager's stack and keeps the current activity. */
    private class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            currentActivity = new WeakReference<>(activity);
            if (activity instanceof FragmentActivity) {
                AppManager.getInstance().pushActivity((FragmentActivity) activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity instanceof FragmentActivity) {
                AppManager.getInstance().removeActivity(activity);
            }
            if (currentActivity.get() == activity) currentActivity = new WeakReference<>(null);
        }
    }
}
