/*
 * Drives the one-to-one chat screen, with NimServerSimulator playing the other user. A typed text
 * must be charged on the server, sent through the IM service and listed, and an incoming text must
 * be listed as well. Messages that arrive while the chat is open must not count as unread, though
 * ones that arrive after it pauses do. Each test first resets the simulator and stores the user's
 * id and gender.
 */
package com.calnelio.play.ui.msg.im.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnelio.play.R;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.ServerTest;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimServerSimulator;
import com.netease.nimlib.sdk.msg.MsgService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** The one-to-one chat: a text is charged by the server, then sent; an answer shows up. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomActivityTest extends ServerTest {
    @Before
    public void setUp() throws Exception {
        // Resetting first keeps earlier tests' log entries and messages from satisfying these
        // assertions.
        NimServerSimulator.reset();
        MMKVUtils.saveString("EXTRA_USER_ID", "10001");
        MMKVUtils.saveString("EXTRA_GENDER", "1");
    }

    @Test
    public void aTextIsChargedSentAndAnswered() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ChatRoomActivity.start(context, "20001", "晚晴");
        // ChatRoomActivity.start only records the intent here; the intent is taken from the
        // application's queue and built into the screen.
        Intent intent = Shadows.shadowOf((android.app.Application) context).getNextStartedActivity();
        ChatRoomActivity chat = Robolectric.buildActivity(ChatRoomActivity.class, intent).setup().get();
        assertEquals("晚晴", ((TextView) chat.findViewById(R.id.tv_room_title)).getText().toString());

        ((EditText) chat.findViewById(R.id.et_chat_input)).setText("你好呀");
        chat.findViewById(R.id.tv_chat_send).performClick();
        RecyclerView list = chat.findViewById(R.id.recycler_message);
        await(() -> list.getAdapter().getItemCount() == 1);
        // The log line shows the text went to 20001 through the IM send, and the balance check
        // below shows the server charged for it.
        assertTrue(NimServerSimulator.log.contains("send 20001 text 你好呀"));
        assertEquals(498, server.data().getAsJsonObject("me").get("balance").getAsInt());

        NimServerSimulator.receiveText("20001", "你好");
        await(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void anOpenedChatIsReadAndStaysReadWhileOpen() throws Exception {
        NimServerSimulator.receiveText("20001", "在吗");
        NimServerSimulator.receiveText("20001", "在吗？");
        MsgService im = NIMClient.getService(MsgService.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatRoomActivity.class).putExtra("userId", "20001");
        ActivityController<ChatRoomActivity> chat = Robolectric.buildActivity(ChatRoomActivity.class, intent).setup();
        // Opening the chat clears the unread count of the two texts received before it. One
        // arriving while the chat is resumed stays read, and after pause the next one counts as 1.
        assertEquals(0, im.getTotalUnreadCount());
        NimServerSimulator.receiveText("20001", "你好");
        assertEquals(0, im.getTotalUnreadCount());
        chat.pause();
        NimServerSimulator.receiveText("20001", "人呢");
        assertEquals(1, im.getTotalUnreadCount());
    }
}
