package com.calnelio.play.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.calnelio.play.AppContext;
import com.calnelio.play.BuildConfig;
import com.calnelio.play.Constants;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import app.util.ToastKit;

/**
 * App-level helpers: the signed-in user's gender and balance, device ids, click throttling,
 * permission screens and the behaviour/usage reports.
 */
public class AppUtils {

    private static final Random RANDOM = new Random();
    private static long lastClickTime;
    /** Hours before the location permission may be asked again after the explainer was shown. */
    private static final long LOCATION_ASK_INTERVAL = 48L * 60 * 60 * 1000;

    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    /** Gender "2" is female ("1" male), as stored at login / profile completion. */
    public static boolean isFemale() {
        return "2".equals(MMKVUtils.getString("EXTRA_GENDER", ""));
    }

    public static void umengEventObject(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }

    /** Behaviour report (page, object, action[, detail, type, identity code, identity name]). */
    public static void uploadBehaviorV2(String page, String obj, String action) {
        uploadBehaviorV2(page, obj, action, "", "", "", "");
    }

    public static void uploadBehaviorV2(String page, String obj, String action, String detail, String type,
                                        String identityCode, String identityName) {
        LogKit.business("behavior: %s|%s|%s|%s|%s|%s|%s", page, obj, action, detail, type, identityCode, identityName);
    }

    public static void userConnectDurationFirst(String account, String chatId, String activity, String from, String callActive) {
        LogKit.business("connectFirst: %s %s %s %s %s", account, chatId, activity, from, callActive);
    }

    public static void userConnectDuration(String account, String chatId, String state, String connectTime, String type,
                                           String a, String b, String from, String callActive, boolean end, boolean incoming) {
        LogKit.business("connectDuration: %s %s %s %s %s %s %s", account, chatId, state, connectTime, type, from, callActive);
    }

    public static void userRechargeEarning(String account, String type, String price) {
        LogKit.business("rechargeEarning: %s %s %s", account, type, price);
    }

    public static void userConnectRecharge(String account, String chatId, String orderId, String rechargeType,
                                           String money, int callSeconds) {
        LogKit.business("connectRecharge: %s %s %s %s %s %d", account, chatId, orderId, rechargeType, money, callSeconds);
    }

    // ---- balance ----

    public static int getBalance() {
        return MMKVUtils.getInt("EXTRA_BALANCE", 0);
    }

    public static void refreshBalance(int balance, String from) {
        LogKit.i("refreshBalance %d from %s", balance, from);
        MMKVUtils.saveInt("EXTRA_BALANCE", balance);
        Constants.RECHARGE_BALANCE_CHANGE = true;
    }

    public static void refreshBalance(String balance, String from) {
        if (TextUtils.isEmpty(balance)) return;
        try {
            refreshBalance((int) Double.parseDouble(balance), from);
        } catch (NumberFormatException e) {
            LogKit.e("refreshBalance: bad value %s", balance);
        }
    }

    // ---- device ids ----

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The app cannot read the IMEI on current Android; the android id stands for the device. */
    public static String getDeviceId(Context context) {
        return getAndroidId(context);
    }

    /** A random id made once and kept. */
    public static String getUniqueDeviceId(Context context) {
        String id = MMKVUtils.getString("LOCAL_UNIQUE_DEVICE_ID", "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            MMKVUtils.saveString("LOCAL_UNIQUE_DEVICE_ID", id);
        }
        return id;
    }

    public static String getLocalImei() {
        return MMKVUtils.getString(Constants.LOCAL_DEVICE_ID, "");
    }

    public static String getLocalOaid() {
        return MMKVUtils.getString(Constants.LOCAL_OAID, "");
    }

    public static String getLocalDeviceId() {
        return getDeviceId(AppContext.context());
    }

    public static String getLocalUniqueDeviceId() {
        return getUniqueDeviceId(AppContext.context());
    }

    // ---- misc ----

    /** A random int in [min, max]. */
    public static int randomInt(int max, int min) {
        return min + RANDOM.nextInt(Math.max(1, max - min + 1));
    }

    /**
     * True when the click is allowed: at least {@code interval} ms since the last allowed one, or the clock
     * has been set back since then.
     */
    public static boolean isFastClick(long interval) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= interval || now <= lastClickTime) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    public static boolean isFastClick() {
        return isFastClick(500);
    }

    public static boolean isFastClick1000() {
        return isFastClick(1000);
    }

    /** True (and tells the user) when messages can't be sent now: youth mode is on. */
    public static boolean haveLimitMsg(Activity activity) {
        if (!TextUtils.isEmpty(MMKVUtils.getString("EXTRA_YOUTH_PSW", ""))) {
            ToastKit.show("青少年模式下无法使用该功能");
            return true;
        }
        return false;
    }

    /** True when the location explainer was never shown, or was shown long enough ago. */
    public static boolean haveTimeOut() {
        long saved = MMKVUtils.getLong(AppContext.getInstance().getCurrentUserId() + "limit_request_location_permisstion_time", 0);
        return System.currentTimeMillis() - saved > LOCATION_ASK_INTERVAL;
    }

    public static boolean isNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean checkFloatPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public static boolean isAppBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am == null ? null : am.getRunningAppProcesses();
        if (list == null) return true;
        for (ActivityManager.RunningAppProcessInfo info : list) {
            if (info.processName.equals(context.getPackageName())) {
                return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }

    /** Opens the app's system settings page. */
    public static void toSetting(Activity activity) {
        if (activity == null) return;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /** Opens the app's notification settings page. */
    public static void toSettingPush(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        activity.startActivity(intent);
    }

    /** Records that this user turned notifications on. */
    public static void openNotification(String userId) {
        MMKVUtils.saveBoolean(userId + "open_notification", true);
    }

    public static void deleteDir(String path) {
        deleteFile(new File(path));
    }

    private static void deleteFile(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) deleteFile(c);
        f.delete();
    }
}
