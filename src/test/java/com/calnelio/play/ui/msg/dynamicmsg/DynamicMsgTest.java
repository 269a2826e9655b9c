/*
 * Checks the interaction-notice screen against the shared test server. The notices in the server's
 * data fill the list, and tapping one starts the detail screen for its dynamic. A reload on return
 * that overlaps a scroll to the end must not list any notice twice. Both tests change the server's
 * data directly and wait on the adapter's item count.
 */
package com.calnelio.play.ui.msg.dynamicmsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.calnelio.play.R;
import com.calnelio.play.ui.dynamic.detail.DynamicDetailActivity;
import com.calnelio.play.ServerTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** The interaction-notice list: the server's notices are listed; a tap opens the dynamic. */
@RunWith(RobolectricTestRunner.class)
public class DynamicMsgTest extends ServerTest {
    @Test
    public void aNoticeOpensItsDynamic() throws Exception {
        DynamicMsgFragment screen = Robolectric.buildActivity(DynamicMsgFragment.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_dynamic_msg);
        // The list fills from a server reply, so the count is waited on before the data set's
        // single notice is asserted.
        await(() -> list.getAdapter().getItemCount() != 0);
        assertEquals(1, list.getAdapter().getItemCount());
        // Rows are laid out before getChildAt(0) is used, since a RecyclerView that has not been
        // laid out has no child views to click.
        laidOut(list);
        list.getChildAt(0).performClick();
        // Robolectric records the started intent instead of opening the screen; its extra must
        // carry the notice's dynamicId, "1".
        Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra(DynamicDetailActivity.EXTRA_DYNAMIC_ID));
        assertTrue(Robolectric.buildActivity(DynamicDetailActivity.class, next).setup().get().findViewById(R.id.et_comment) != null);
    }

    @Test
    public void scrollingToTheEndWhileTheListReloadsOnReturnListsEachNoticeOnce() throws Exception {
        JsonArray notices = server.data().getAsJsonObject("replies").getAsJsonObject("interactList").getAsJsonArray("interactList");
        // Dynamic ids 2 to 15 add fourteen copies, so together with the original notice the server
        // holds 15.
        for (int i = 2; i <= 15; i++) notices.add(notice(notices, i));
        ActivityController<DynamicMsgFragment> screen = Robolectric.buildActivity(DynamicMsgFragment.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.recycler_dynamic_msg);
        await(() -> list.getAdapter().getItemCount() == 15);
        notices.add(notice(notices, 16)); // a new one while the user is away

        // Pausing and resuming is the return that reloads the list, now from the 16 notices on the
        // server.
        screen.pause().resume();
        laidOut(list);
        list.scrollBy(0, 100000); // to the end while the list reloads

        // Waiting for at least 16 and then asserting exactly 16 makes any notice listed twice by
        // the overlapping reload and end-of-list load fail the test.
        await(() -> list.getAdapter().getItemCount() >= 16);
        assertEquals(16, list.getAdapter().getItemCount());
    }

    /** The server's first notice, for another dynamic. */
    private static JsonObject notice(JsonArray notices, int dynamicId) {
        // deepCopy leaves the server's first notice unchanged while the copy gets its own
        // dynamicId, stored as a string.
        JsonObject notice = notices.get(0).getAsJsonObject().deepCopy();
        notice.addProperty("dynamicId", String.valueOf(dynamicId));
        return notice;
    }
}
