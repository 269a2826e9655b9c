/*
 * Pushes two created activities into the AppManager singleton and checks that the last one pushed
 * is current. It then finishes all of them and checks that the count is 0, both activities are
 * finishing and no FragmentActivity remains.
 */
package com.calnelio.arch.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {

    @Test
    public void finishAllActivitiesEmptiesTheStack() {
        FragmentActivity first = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentActivity second = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppManager manager = AppManager.getInstance();
        manager.pushActivity(first);
        manager.pushActivity(second);
        // The second push is current, so currentActivity follows the most recent push.
        assertEquals(second, manager.currentActivity());

        manager.finishAllActivities();

        assertEquals(0, manager.getActivityCount());
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        assertFalse(manager.hasActivityOfClass(FragmentActivity.class));
    }
}
