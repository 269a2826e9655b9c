/*
 * Every public method funnels into toast. That method drops empty text or a missing application,
 * then builds the Toast on the main thread: directly when it is already there, otherwise posted
 * through the shared main-looper handler. The resource variants resolve the string from the
 * application first.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.calnelio.play.AppContext;

/**
 * Toasts on the application context, from any thread. The many names are the ones callers use.
 */
public class ToastKit {

    /**
     * Created once on the main looper, so callers on any thread can hand toasts to the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static void toast(CharSequence text, int duration) {
        // Null or empty text, or an AppContext that is not set yet, shows nothing instead of
        // failing.
        if (TextUtils.isEmpty(text) || AppContext.getInstance() == null) return;
        Runnable r = () -> Toast.makeText(AppContext.getInstance(), text, duration).show();
        // On the main thread the toast is shown inline; from any other thread the same runnable is
        // posted to run later on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else MAIN.post(r);
    }

    public static void show(String text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    public static void showText(String text) {
        show(text);
    }

    public static void showToast(String text) {
        show(text);
    }

    public static void showShort(String text) {
        show(text);
    }

    public static void showShortToast(String text) {
        show(text);
    }

    public static void showMessage(String text) {
        show(text);
    }

    public static void showSuccess(String text) {
        show(text);
    }

    public static void showWarning(String text) {
        show(text);
    }

    public static void showError(String text) {
        show(text);
    }

    public static void showLong(String text) {
        toast(text, Toast.LENGTH_LONG);
    }

    public static void showLongToast(String text) {
        showLong(text);
    }

    public static void showRes(int resId) {
        // getString throws Resources.NotFoundException for an unknown id.
        if (AppContext.getInstance() != null) show(AppContext.getInstance().getString(resId));
    }

    public static void showToastRes(int resId) {
        showRes(resId);
    }

    /** Shows a string resource; durations over 2 s are shown long. */
    public static void showResource(int resId, int durationMs) {
        if (AppContext.getInstance() == null) return;
        // Toast has only two lengths, so durationMs is bucketed: 2000 or less gives LENGTH_SHORT,
        // while 2500 gives LENGTH_LONG.
        toast(AppContext.getInstance().getString(resId), durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }
}
