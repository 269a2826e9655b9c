/*
 * Drives the online-push screen from a batch stored in the local database. The content field of
 * the batch is a JSON array of users. The test checks that the batch counts as unread, opens
 * OnLinePushActivity and lays out its nested lists: one row per batch, each with an inner list of
 * users. Tapping a user's send button must reach the fake server's greeted list and turn that
 * button grey.
 */
package com.calnelio.play.ui.msg.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnelio.play.R;
import com.calnelio.play.common.db.DaoProvider;
import com.calnelio.play.common.db.entity.OnlinePeopleEntity;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.ServerTest;
import com.google.gson.JsonPrimitive;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The online-push list: a kept batch of users who came online, and "say hello" to one of them. */
@RunWith(RobolectricTestRunner.class)
public class OnLinePushTest extends ServerTest {
    @Before
    public void setUp() throws Exception {
        MMKVUtils.saveString("EXTRA_USER_ID", "10001");
    }

    @Test
    public void aPushedUserIsListedAndGreeted() throws Exception {
        // A batch as the main screen keeps it when the server tells who came online.
        OnlinePeopleEntity batch = new OnlinePeopleEntity();
        // userId ties the batch to the account that getNotReadCount("10001") counts for.
        batch.userId = "10001";
        batch.content = "[{\"userId\":\"20001\",\"nickname\":\"晚晴\",\"age\":\"24\",\"city\":\"杭州\",\"send\":false}]";
        batch.requestTime = System.currentTimeMillis();
        DaoProvider.getOnlinePeopleDao().insert(batch);
        assertEquals(1, DaoProvider.getOnlinePeopleDao().getNotReadCount("10001"));

        OnLinePushActivity screen = Robolectric.buildActivity(OnLinePushActivity.class).setup().get();
        RecyclerView batches = screen.findViewById(R.id.recycler_online_push);
        laidOut(batches);
        // Each batch row holds its own inner list of users, and that list needs its own layout
        // pass before its children exist.
        RecyclerView users = batches.getChildAt(0).findViewById(R.id.recycler_user);
        laidOut(users);
        assertEquals("晚晴", ((TextView) users.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString());
        // Opening and showing the screen takes the unread count from 1 to 0.
        assertEquals(0, DaoProvider.getOnlinePeopleDao().getNotReadCount("10001"));

        users.getChildAt(0).findViewById(R.id.iv_send_msg).performClick();
        await(() -> server.me().get("greeted") != null);
        // The greeting showing on the server does not prove the app has updated the row yet. So 30
        // rounds of a 10 ms sleep and an idle() give the app time to do so.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(server.me().getAsJsonArray("greeted").contains(new JsonPrimitive("20001")));
        laidOut(batches);
        // The row may have been rebound, so the inner list is looked up again instead of reused.
        users = batches.getChildAt(0).findViewById(R.id.recycler_user);
        laidOut(users);
        // getCreatedFromResId is Robolectric's record of the resource a drawable came from. The
        // grey icon marks the user as already greeted.
        assertEquals(R.mipmap.ic_on_line_push_send_gray,
                shadowOf(((android.widget.ImageView) users.getChildAt(0).findViewById(R.id.iv_send_msg)).getDrawable()).getCreatedFromResId());
    }

}
