package com.calnelio.play.ui.msg.noreply;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.calnelio.play.R;
import com.calnelio.play.ServerTest;
import com.calnelio.play.common.utils.MMKVUtils;
import com.netease.nimlib.sdk.NimServerSimulator;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The no-reply screen lists only the chats the user hasn't answered. */
@RunWith(RobolectricTestRunner.class)
public class NoReplyActivityTest extends ServerTest {
    @Test
    public void listsOnlyUnansweredChats() throws Exception {
        NimServerSimulator.reset();
        MMKVUtils.saveString("EXTRA_USER_ID", "10001");
        NimServerSimulator.receiveText("20001", "hi");
        IMMessage answered = MessageBuilder.createTextMessage("20002", SessionTypeEnum.P2P, "hello again");
        answered.setRemoteExtension(Collections.<String, Object>singletonMap("intimate", "1"));
        NimServerSimulator.receive(answered);
        NoReplyActivity page = Robolectric.buildActivity(NoReplyActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_recent);
        java.util.List<?> rows = ((com.calnelio.play.ui.msg.im.IMAdapterNew) list.getAdapter()).getData();
        await(() -> rows.size() > 0);
        assertEquals(1, rows.size());
        assertEquals("20001", ((com.netease.nimlib.sdk.msg.model.RecentContact) rows.get(0)).getContactId());
        // the row is drawn on the screen
        laidOut(page.getWindow().getDecorView());
        assertEquals(1, list.getChildCount());
    }
}
