/*
 * Starts at SplashActivity and taps the positive button of the agreement dialog when one is
 * showing. It then follows up to three further started screens, building each from the intent that
 * launched it. On LoginTelCodeActivity, logIn takes the number and code from the server started
 * here and submits them. The screen counter numbers both the printed headers and the PNG file
 * names.
 */
package com.calnelio.play;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calnelio.play.ui.SplashActivity;
import com.calnelio.play.ui.login.LoginTelCodeActivity;
import com.calnelio.server.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the app as a user starts it, from the launcher, with the server stand-in
 * running. Prints the texts of each screen it reaches and writes a screenshot of each to
 * target/start/ (mvn -B test -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080 x 1920 screen
public class StartApp {
    private final File out = new File("target/start");
    /**
     * Incremented by each show call; its new value begins that screen's header and file name.
     */
    private int screen;

    @Test
    public void start() throws Exception {
        ServerStandIn server = ServerStandIn.start();
        out.mkdirs();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(activity);
        // Looked up once, right after the splash screen is shown. Only a visible dialog is tapped,
        // and the looper is then run so the click's queued work completes.
        Dialog agreement = ShadowDialog.getLatestDialog();
        if (agreement != null && agreement.isShowing()) {
            System.out.println("-- tap 同意");
            ((androidx.appcompat.app.AlertDialog) agreement).getButton(Dialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
        }
        // At most three further screens are followed. The loop also stops when no screen was
        // started or when its class cannot be loaded.
        for (int i = 0; i < 3 && activity != null; i++) {
            // getNextStartedActivity consumes the intent, so each pass sees the next launch from
            // the current screen.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) break;
            Class<? extends Activity> type;
            try {
                type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("== next screen " + next.getComponent().getClassName() + " is not in the build");
                break;
            }
            activity = Robolectric.buildActivity(type, next).setup().get();
            ShadowLooper.idleMainLooper();
            show(activity);
            if (activity instanceof LoginTelCodeActivity) logIn(activity, server);
        }
        server.stop();
    }

    /** Signs in as the data set's account: its phone number, the SMS code the server sent, log in. */
    private void logIn(Activity login, ServerStandIn server) throws Exception {
        String tel = server.me().get("phone").getAsString();
        System.out.println("-- type " + tel + ", tap 获取验证码, type the code, tap 登录");
        ((EditText) login.findViewById(R.id.et_tel)).setText(tel);
        login.findViewById(R.id.btn_send_code).performClick();
        // Polls up to 100 times, 50 ms apart (about 5 s), for the server to record a code for that
        // number. If none arrives, the setText below gets null.
        for (int i = 0; i < 100 && server.smsCodeSentTo(tel) == null; i++) idle();
        ((EditText) login.findViewById(R.id.et_code)).setText(server.smsCodeSentTo(tel));
        login.findViewById(R.id.btn_commit).performClick();
        // Waits the same way for the login to start a next screen. peekNextStartedActivity leaves
        // that intent in place, so the main loop's getNextStartedActivity still finds it.
        for (int i = 0; i < 100 && shadowOf(login).peekNextStartedActivity() == null; i++) idle();
    }

    private void idle() throws InterruptedException {
        // The sleep gives work on other threads time to post to the main looper before it runs.
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), texts);
        System.out.println("== screen " + (++screen) + ": " + activity.getClass().getSimpleName());
        for (String t : texts) System.out.println("   " + t);
        // A window not yet laid out reports 0 for width or height; 1080 x 1920 is used then, which
        // matches the configured screen.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(out, screen + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("   screenshot: " + png.getPath());
    }

    private void collect(View view, List<String> texts) {
        // Views that are not visible are skipped along with their whole subtree. Only non-empty
        // TextView texts are kept, in depth-first order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
