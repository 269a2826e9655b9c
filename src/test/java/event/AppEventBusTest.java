/*
 * Exercises AppEventBus with two event types, posting one through get() and one through
 * getSticky() before anyone observes. Both are then observed by a lifecycle owner already in
 * STARTED. Only the sticky value arrives on subscribe, while a later plain post arrives normally.
 */
package event;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** A sticky post (the blind-box event) reaches an observer that subscribes later; a plain post does not. */
@RunWith(RobolectricTestRunner.class)
public class AppEventBusTest {

    static class Plain {
    }

    static class Sticky {
    }

    private static LifecycleOwner started() {
        LifecycleOwner[] owner = new LifecycleOwner[1];
        // The registry needs its owner, and the owner returns the registry. The one-element array
        // lets the lambda refer to the owner before it exists.
        LifecycleRegistry registry = new LifecycleRegistry(() -> owner[0].getLifecycle()) {
        };
        owner[0] = () -> registry;
        registry.setCurrentState(Lifecycle.State.STARTED);
        return owner[0];
    }

    @Test
    public void onlyStickyPostsReachLaterObservers() {
        AppEventBus.get(Plain.class).post(new Plain());
        AppEventBus.getSticky(Sticky.class).post(new Sticky());
        List<Object> seen = new ArrayList<>();
        LifecycleOwner owner = started();
        AppEventBus.get(Plain.class).observe(owner, seen::add);
        // This observes through get(), not getSticky(), and still expects the earlier sticky
        // value.
        AppEventBus.get(Sticky.class).observe(owner, seen::add);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, seen.size());
        assertEquals(Sticky.class, seen.get(0).getClass());

        AppEventBus.get(Plain.class).post(new Plain());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, seen.size());
    }
}
