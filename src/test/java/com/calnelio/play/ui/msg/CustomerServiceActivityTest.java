/*
 * Opens the customer-service chat for a service account and checks its message list as text is
 * sent and as messages arrive through NimServerSimulator. Each test starts from a reset simulator,
 * so no history or log lines from an earlier test reach the chat. One test runs the whole way from
 * the main screen, which stores the service flag, through the settings row to the chat, and then
 * finds the outgoing send in the simulator log.
 */
package com.calnelio.play.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.calnelio.play.R;
import com.calnelio.play.ServerTest;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.main.MainActivity;
import com.calnelio.play.ui.mine.setting.SettingActivity;
import com.calnelio.play.ui.msg.customer.CustomerServiceActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimServerSimulator;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceActivityTest extends ServerTest {

    @Before
    public void reset() {
        NimServerSimulator.reset();
    }

    /** The chat with the service account kf001, opened with no history: the greeting is its only message. */
    private static CustomerServiceActivity openedChat() {
        // The service account is passed only as the userId extra, which selects whose messages the
        // chat shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerServiceActivity.class).putExtra("userId", "kf001");
        CustomerServiceActivity activity = Robolectric.buildActivity(CustomerServiceActivity.class, intent).setup().get();
        // Idling the main looper lets the chat add its greeting. The single-item check makes every
        // later count start from one.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recycler_message)).getAdapter().getItemCount());
        return activity;
    }

    @Test
    public void sendsAMessageAndShowsTheReply() {
        CustomerServiceActivity activity = openedChat();
        RecyclerView list = activity.findViewById(R.id.recycler_message);

        ((EditText) activity.findViewById(R.id.editTextMessage)).setText("我的订单没到账");
        activity.findViewById(R.id.buttonSendMessage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Sending adds one item to the list and empties the input field.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("", ((EditText) activity.findViewById(R.id.editTextMessage)).getText().toString());

        NimServerSimulator.receiveText("kf001", "您好，已为您查询");
        shadowOf(Looper.getMainLooper()).idle();
        // The reply from kf001 adds the third item, and a message from u2 then leaves the count
        // unchanged.
        assertEquals(3, list.getAdapter().getItemCount());
        // A message of another user does not enter this chat.
        NimServerSimulator.receiveText("u2", "hi");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void theSettingsRowOpensTheServersServiceChatAndAMessageGoesOut() throws Exception {
        MMKVUtils.saveString("EXTRA_TOKEN", "tk-10001");
        MMKVUtils.saveString("EXTRA_USER_ID", "10001");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until the main screen has stored the service flag "1", which the settings screen
        // reads before it offers the service chat.
        await(() -> "1".equals(MMKVUtils.getString("EXTRA_QIYU_SERVICE", "")));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        RecyclerView rows = laidOut(settings.findViewById(R.id.rv_setting));
        int at = 0;
        while (settings.getSettingList().get(at).getType() != 11) at++;
        rows.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.ll_setting_item).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        CustomerServiceActivity chat = Robolectric.buildActivity(CustomerServiceActivity.class, intent).setup().get();
        ((EditText) chat.findViewById(R.id.editTextMessage)).setText("怎么充值");
        chat.findViewById(R.id.buttonSendMessage).performClick();
        // The send goes to account 10000, the id reached through this flow, and not to kf001 used
        // by the other tests.
        assertTrue(NimServerSimulator.log.contains("send 10000 text 怎么充值"));
    }

    @Test
    public void everyMessageOfAReceivedBatchFromTheServiceEntersTheChat() {
        CustomerServiceActivity activity = openedChat();
        RecyclerView list = activity.findViewById(R.id.recycler_message);

        List<IMMessage> batch = new ArrayList<>();
        for (String text : new String[]{"您好", "请问有什么可以帮您"}) {
            // Each message is built as incoming from kf001, the way one received from the service
            // would be.
            IMMessage message = MessageBuilder.createTextMessage("kf001", SessionTypeEnum.P2P, text);
            message.setFromAccount("kf001");
            message.setDirect(MsgDirectionEnum.In);
            batch.add(message);
        }
        // Both messages are delivered to the receive observer in one list. A count of 3, the
        // greeting plus two, shows that every message of the batch is added.
        NimServerSimulator.tell(NIMClient.getService(MsgServiceObserve.class).receive, batch);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
