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
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.ui.home.userinfo.UserInfoActivity;
import com.netease.nimlib.sdk.NimServerSimulator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The IM dispatcher started with the app turns the server's custom notifications into banners. */
@RunWith(RobolectricTestRunner.class)
public class IMMsgDispatcherTest {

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
}
