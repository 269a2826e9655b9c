package com.calnelio.play;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import butterknife.internal.DebouncingOnClickListener;

import com.calnelio.arch.app.base.AppManager;
import com.calnelio.play.common.utils.AppUtils;
import com.calnelio.play.common.utils.RestartUtils;
import com.calnelio.server.ServerStandIn;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

/** A test against the server stand-in: it runs around each test; the app's answers are awaited on the main looper. */
public abstract class ServerTest {
    protected ServerStandIn server;

    @Before
    public void startServer() throws Exception {
        server = ServerStandIn.start();
        // a tap at the end of the test before doesn't hold back this test's first tap
        Field lastClick = AppUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        Field tapsEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        tapsEnabled.setAccessible(true);
        tapsEnabled.setBoolean(null, true);
        // the app was started from its launcher before the test opens a screen of it
        RestartUtils.getInstance().setAppStatus(RestartUtils.STATUS_NORMAL);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // the screens a test leaves open stop listening to the app-wide events of the tests after it
        Field stack = AppManager.class.getDeclaredField("activityStack");
        stack.setAccessible(true);
        List<FragmentActivity> screens = (List<FragmentActivity>) stack.get(null);
        if (screens == null) return;
        for (FragmentActivity screen : screens) {
            leaveBus(screen, screen.getSupportFragmentManager());
            if (screen.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                ((LifecycleRegistry) screen.getLifecycle()).setCurrentState(Lifecycle.State.DESTROYED);
            }
        }
        screens.clear();
    }

    /** Unregisters a screen or fragment, and the fragments it holds, from the app's event bus. */
    private static void leaveBus(Object subscriber, FragmentManager held) {
        if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber);
        for (Fragment fragment : held.getFragments()) {
            if (fragment.isAdded()) leaveBus(fragment, fragment.getChildFragmentManager());
        }
    }

    /** Runs what is queued on the main looper. */
    /** Measures and lays out a view as on a 1080 x 1920 screen (so a list binds its rows); the view itself back. */
    protected static <T extends View> T laidOut(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    protected static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds, for up to about 20 s. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
