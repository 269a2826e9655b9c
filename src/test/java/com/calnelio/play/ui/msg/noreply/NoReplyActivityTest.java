/*
 * Checks the no-reply screen against the simulated NIM server. Each test clears the simulator,
 * sets the user id 10001, has contacts send messages, then starts NoReplyActivity and reads the
 * RecentContact rows of the IMAdapterNew behind rv_recent. The first test expects a chat whose
 * message carries intimate=1 to be left out. The second test fills more than one page and checks
 * that paging after a new message keeps each contact once.
 */
package com.calnelio.play.ui.msg.noreply;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.calnelio.play.R;
import com.calnelio.play.ServerTest;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.ui.msg.im.IMAdapterNew;
import com.netease.nimlib.sdk.NimServerSimulator;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The no-reply screen lists only the chats the user hasn't answered. */
@RunWith(RobolectricTestRunner.class)
public class NoReplyActivityTest extends ServerTest {
    @Test
    public void listsOnlyUnansweredChats() throws Exception {
        // The simulator's state is static, so it is cleared before seeding.
        NimServerSimulator.reset();
        // Saved before the activity is built, so the value is already present when setup() runs.
        MMKVUtils.saveString("EXTRA_USER_ID", "10001");
        NimServerSimulator.receiveText("20001", "hi");
        IMMessage answered = MessageBuilder.createTextMessage("20002", SessionTypeEnum.P2P, "hello again");
        // Only this message carries intimate=1, so 20002 must be left out while 20001, with a
        // plain "hi", stays.
        answered.setRemoteExtension(Collections.<String, Object>singletonMap("intimate", "1"));
        NimServerSimulator.receive(answered);
        NoReplyActivity page = Robolectric.buildActivity(NoReplyActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_recent);
        java.util.List<?> rows = ((com.calnelio.play.ui.msg.im.IMAdapterNew) list.getAdapter()).getData();
        // rows is polled here, so the test relies on getData() returning the adapter's live list
        // and not a copy.
        await(() -> rows.size() > 0);
        assertEquals(1, rows.size());
        assertEquals("20001", ((com.netease.nimlib.sdk.msg.model.RecentContact) rows.get(0)).getContactId());
        // the row is drawn on the screen
        laidOut(page.getWindow().getDecorView());
        // This counts views actually bound, and those exist only after laidOut has run a layout
        // pass.
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void aNewMessageFromAnUnansweredChatDoesNotRepeatContactsOnTheNextPage() throws Exception {
        NimServerSimulator.reset();
        MMKVUtils.saveString("EXTRA_USER_ID", "10001");
        // Contacts 20001 through 20011 each send one message. That makes eleven unanswered chats,
        // one more than the ten awaited below.
        for (int i = 1; i <= 11; i++) NimServerSimulator.receiveText(String.valueOf(20000 + i), "hi");
        NoReplyActivity page = Robolectric.buildActivity(NoReplyActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_recent);
        IMAdapterNew adapter = (IMAdapterNew) list.getAdapter();
        await(() -> adapter.getData().size() == 10);

        // 20005 is already on page one, so after its new message the next page must still add only
        // the eleventh contact.
        NimServerSimulator.receiveText("20005", "are you there?");
        // Lets the new message be handled before the layout pass asks for the next page.
        idle();
        laidOut(list); // the end of the list in sight asks for the next page
        await(() -> adapter.getData().size() > 10);

        Set<String> ids = new HashSet<>();
        for (RecentContact row : adapter.getData()) ids.add(row.getContactId());
        // The set of ids must match the list in size: a repeat of 20005 would give 12 rows but
        // only 11 ids.
        assertEquals(11, ids.size());
        assertEquals(11, adapter.getData().size()); // each contact once
    }
}
