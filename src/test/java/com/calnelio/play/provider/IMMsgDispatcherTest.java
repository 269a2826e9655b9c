package com.calnelio.play.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.calnelio.play.R;
import com.calnelio.play.ServerTest;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.main.MainActivity;
import com.calnelio.play.ui.msg.im.detail.ChatRoomActivity;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.calnelio.play.ui.home.userinfo.UserInfoActivity;
import com.netease.nimlib.sdk.NimServerSimulator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

/** The IM dispatcher started with the app turns the server's custom notifications into banners. */
@RunWith(RobolectricTestRunner.class)
public class IMMsgDispatcherTest extends ServerTest {

    @Test
    public void aGiftBroadcastShowsItsBannerOverTheScreenInFront() {
        MMKVUtils.saveString("EXTRA_USER_ID", "10001");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        NimServerSimulator.notify("00000000", "{\"type\":\"20\",\"data\":{\"showType\":\"2\",\"nickname\":\"阿杰\","
                + "\"toNickname\":\"晚晴\",\"giftName\":\"玫瑰\",\"giftCount\":\"3\",\"sex\":\"1\",\"toSex\":\"2\","
                + "\"userId\":\"20002\",\"toUserId\":\"20001\"}}");
        shadowOf(Looper.getMainLooper()).idle();

        PopupWindow banner = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(banner.isShowing());
        assertEquals("阿杰", ((TextView) banner.getContentView().findViewById(R.id.tv_form_name)).getText().toString());
        assertEquals("玫瑰 x3", ((TextView) banner.getContentView().findViewById(R.id.tv_gift_name)).getText().toString());
        // a man taps the woman's name: her profile opens
        banner.getContentView().findViewById(R.id.tv_to_name).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(banner.isShowing());
    }

    @Test
    public void aMessageReceivedOnAnotherScreenShowsTheBannerWhoseReplyOpensTheChat() {
        MMKVUtils.saveString("EXTRA_USER_ID", "10001");
        NimServerSimulator.reset();
        NimServerSimulator.putUser("20001", "晚晴", "");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // banners are at least 10 s apart, counted from the device's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));

        IMMessage message = MessageBuilder.createTextMessage("20001", SessionTypeEnum.P2P, "在吗");
        message.setRemoteExtension(Collections.<String, Object>singletonMap("intimate", "1"));
        NimServerSimulator.receive(message);
        shadowOf(Looper.getMainLooper()).idle();

        android.view.View decor = activity.getWindow().getDecorView();
        assertEquals("新消息：在吗", ((TextView) decor.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals("晚晴", ((TextView) decor.findViewById(R.id.tv_username)).getText().toString());
        decor.findViewById(R.id.tv_reply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void beingKickedOutByTheImServerGoesBackToLogin() {
        MMKVUtils.saveString("EXTRA_TOKEN", "tk-10001");
        MMKVUtils.saveString("EXTRA_USER_ID", "10001");
        NimServerSimulator.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        NimServerSimulator.setStatus(StatusCode.KICKOUT);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", MMKVUtils.getString("EXTRA_TOKEN", ""));
        assertEquals("com.calnelio.play.ui.login.LoginTelCodeActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
