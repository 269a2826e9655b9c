/*
 * Exercises the new-friend request screen against the shared test server. Each test adds a second
 * request from 20003 to the server's data, beside the data set's request from 20002, and waits for
 * both rows. Accepting or refusing must remove the row, but only accepting adds the sender to the
 * friend list. The second test answers both rows before the first reply reaches the screen, to
 * check that late replies still leave the list empty.
 */
package com.calnelio.play.ui.msg.friend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnelio.play.R;
import com.calnelio.play.ServerTest;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.ui.msg.friend.newfriend.NewFriendActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** New-friend requests: one accepted becomes a friend, one refused does not; each leaves the list. */
@RunWith(RobolectricTestRunner.class)
public class NewFriendTest extends ServerTest {
    /** The data set's request from 20002 and one more from 20003, listed on the new-friends screen. */
    private RecyclerView openWithTwoRequests() throws Exception {
        MMKVUtils.saveString("EXTRA_USER_ID", "10001");
        JsonObject second = new JsonObject();
        second.addProperty("id", "502");
        second.addProperty("userId", "20003");
        second.addProperty("nickname", "小北");
        second.addProperty("headImg", "");
        second.addProperty("giftName", "玫瑰");
        second.addProperty("giftPrice", "10");
        // The request is added to the server's data before the screen exists, so the first load
        // already returns two.
        server.data().getAsJsonArray("friendRequests").add(second);

        NewFriendActivity screen = Robolectric.buildActivity(NewFriendActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_new_friend);
        await(() -> list.getAdapter().getItemCount() == 2);
        laidOut(list);
        return list;
    }

    @Test
    public void acceptAndRefuseRequests() throws Exception {
        RecyclerView list = openWithTwoRequests();
        // Row 0 is the data set's request from 20002, listed ahead of the added one.
        assertEquals("若雪", ((TextView) list.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString());

        list.getChildAt(0).findViewById(R.id.btn_accept).performClick();
        await(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(server.me().getAsJsonArray("friends").contains(new JsonPrimitive("20002")));

        // The adapter shrank to one, so the remaining row is laid out again before its button is
        // clicked.
        laidOut(list);
        list.getChildAt(0).findViewById(R.id.btn_refuse).performClick();
        await(() -> list.getAdapter().getItemCount() == 0);
        assertFalse(server.me().getAsJsonArray("friends").contains(new JsonPrimitive("20003")));
        // A refusal also removes the request on the server, which leaves none.
        assertEquals(0, server.data().getAsJsonArray("friendRequests").size());
    }

    @Test
    public void answeringBothRequestsBeforeTheFirstReplyHandlesBothAndEmptiesTheList() throws Exception {
        RecyclerView list = openWithTwoRequests();
        list.getChildAt(0).findViewById(R.id.btn_accept).performClick();
        // the server has handled the first answer, its reply not yet shown on the screen
        for (int i = 0; i < 2000 && server.data().getAsJsonArray("friendRequests").size() == 2; i++) Thread.sleep(10);
        list.getChildAt(1).findViewById(R.id.btn_refuse).performClick();

        await(() -> server.data().getAsJsonArray("friendRequests").size() == 0);
        // The extra second and idle let any reply still on its way reach the screen before the
        // empty list is asserted.
        Thread.sleep(1000);
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(server.me().getAsJsonArray("friends").contains(new JsonPrimitive("20002")));
        assertFalse(server.me().getAsJsonArray("friends").contains(new JsonPrimitive("20003")));
    }

}
