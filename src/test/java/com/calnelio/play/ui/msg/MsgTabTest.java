/*
 * Adds MsgFragment to a bare FragmentActivity, selects one of its tabs and reads the list page the
 * pager shows for it: recent chats on tab 0 or close friends on tab 1. Messages are fed in through
 * NimServerSimulator, and close friends come from the friends array of the server's current user.
 * The tests call settle after each change and laidOut before reading rows, so that posted results
 * are handled and the rows exist.
 */
package com.calnelio.play.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calnelio.play.R;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.ServerTest;
import com.calnelio.play.ui.msg.intimate.CloseFriendActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonPrimitive;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimServerSimulator;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

/** The messages tab: the chats list and the close friends, with messages arriving through the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MsgTabTest extends ServerTest {
    @Before
    public void setUp() throws Exception {
        // Each test starts with an empty simulator and is signed in as user 10001 with its token.
        NimServerSimulator.reset();
        MMKVUtils.saveString("EXTRA_USER_ID", "10001");
        MMKVUtils.saveString("EXTRA_TOKEN", "tk-10001");
    }

    /** A message from a user the signed-in user already talks to (the server marks it with the intimacy). */
    private static void receive(String text) {
        IMMessage message = MessageBuilder.createTextMessage("20001", SessionTypeEnum.P2P, text);
        // The intimate flag travels as a remote extension on a message from user 20001.
        message.setRemoteExtension(Collections.<String, Object>singletonMap("intimate", "1"));
        NimServerSimulator.receive(message);
    }

    private static void settle() throws InterruptedException {
        // Thirty rounds of a 10 ms sleep followed by idle(), about 300 ms in all. Results posted
        // during the wait are handled between the sleeps.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    private static RecyclerView openTab(FragmentActivity activity, int tab) throws InterruptedException {
        MsgFragment fragment = new MsgFragment();
        // commitNow attaches the fragment at once, so getView below is not null.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TabLayout tabs = fragment.getView().findViewById(R.id.tab_layout_msg);
        tabs.getTabAt(tab).view.performClick();
        // The pager's smooth-scroll animation doesn't run under Robolectric: jump to the page it scrolls to.
        ((RecyclerView) ((ViewPager2) fragment.getView().findViewById(R.id.view_pager_msg)).getChildAt(0)).scrollToPosition(tab);
        settle();
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so tab
        // 0's page is "f0".
        View page = fragment.getChildFragmentManager().findFragmentByTag("f" + tab).getView();
        RecyclerView list = page.findViewById(R.id.recycler_im);
        // The list is laid out so that getChildAt returns the drawn rows.
        laidOut(list);
        return list;
    }


    @Test
    public void theChatsListShowsAReceivedMessageAndItsUnreadCount() throws Exception {
        // The message arrives before the fragment exists, so the list has to show recent contacts
        // that already exist, not only new events.
        receive("在吗");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = openTab(activity, 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("在吗", ((TextView) list.getChildAt(0).findViewById(R.id.tv_msg_content)).getText().toString());
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.tv_msg_num)).getText().toString());

        receive("晚上好");
        settle();
        laidOut(list);
        assertEquals("晚上好", ((TextView) list.getChildAt(0).findViewById(R.id.tv_msg_content)).getText().toString());
        // A second message replaces the shown content, and the unread count goes from 1 to 2.
        assertEquals("2", ((TextView) list.getChildAt(0).findViewById(R.id.tv_msg_num)).getText().toString());
    }

    @Test
    public void aChatDeletedFromTheListIsGone() throws Exception {
        receive("在吗");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = openTab(activity, 0);
        list.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(0, list.getAdapter().getItemCount());
        // The chat is removed from the list and also from the recent contacts in MsgService.
        assertNull(NIMClient.getService(MsgService.class).queryRecentContact("20001", SessionTypeEnum.P2P));
    }

    @Test
    public void theCloseFriendsTabListsTheServersIntimateFriends() throws Exception {
        // The friend is added to the server before the tab loads, so the close-friends list
        // includes 20001.
        server.me().getAsJsonArray("friends").add(new JsonPrimitive("20001"));
        receive("在吗");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = openTab(activity, 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("晚晴", ((TextView) list.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString());
    }

    @Test
    public void theCloseFriendsScreenDrawsItsRows() throws Exception {
        server.me().getAsJsonArray("friends").add(new JsonPrimitive("20001"));
        CloseFriendActivity screen = Robolectric.buildActivity(CloseFriendActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_close_friend);
        await(() -> list.getAdapter().getItemCount() == 1);
        // Laying out the decor view also lays out the list inside it, so row 0 exists.
        laidOut(screen.getWindow().getDecorView());
        assertEquals("晚晴", ((TextView) list.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString());
    }

    @Test
    public void aCloseFriendsRowStillOpensItsOwnUsersChatAfterTheRecentContactsReorder() throws Exception {
        server.me().getAsJsonArray("friends").add(new JsonPrimitive("20001"));
        server.me().getAsJsonArray("friends").add(new JsonPrimitive("20002"));
        NimServerSimulator.receiveText("20001", "在吗");
        NimServerSimulator.receiveText("20002", "你好");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = openTab(activity, 1);
        assertEquals("晚晴", ((TextView) list.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString());

        MsgService msgService = NIMClient.getService(MsgService.class);
        // The recent observer is told the new order, with 20002 first and 20001 second.
        NimServerSimulator.tell(NIMClient.getService(MsgServiceObserve.class).recent, Arrays.asList(
                msgService.queryRecentContact("20002", SessionTypeEnum.P2P), msgService.queryRecentContact("20001", SessionTypeEnum.P2P)));
        settle();
        laidOut(list);
        list.getChildAt(0).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        // Row 0 now belongs to 20002, and the click must open that user's chat with that user's
        // name. It must not use the user held at that position before the reorder.
        assertEquals("20002", chat.getStringExtra("userId"));
        assertEquals("若雪", chat.getStringExtra("name"));
    }
}
