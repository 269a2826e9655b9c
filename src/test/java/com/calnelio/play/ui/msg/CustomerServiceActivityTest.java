package com.calnelio.play.ui.msg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.calnelio.play.R;
import com.calnelio.play.ui.msg.customer.CustomerServiceActivity;
import com.netease.nimlib.sdk.NimServerSimulator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceActivityTest {

    @Before
    public void reset() {
        NimServerSimulator.reset();
    }

    @Test
    public void sendsAMessageAndShowsTheReply() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerServiceActivity.class).putExtra("userId", "kf001");
        CustomerServiceActivity activity = Robolectric.buildActivity(CustomerServiceActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_message);
        // No history yet: the greeting is the only message.
        assertEquals(1, list.getAdapter().getItemCount());

        ((EditText) activity.findViewById(R.id.editTextMessage)).setText("我的订单没到账");
        activity.findViewById(R.id.buttonSendMessage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("", ((EditText) activity.findViewById(R.id.editTextMessage)).getText().toString());

        NimServerSimulator.receiveText("kf001", "您好，已为您查询");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getAdapter().getItemCount());
        // A message of another user does not enter this chat.
        NimServerSimulator.receiveText("u2", "hi");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
