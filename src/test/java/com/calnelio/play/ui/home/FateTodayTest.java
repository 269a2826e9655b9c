package com.calnelio.play.ui.home;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.calnelio.play.R;
import com.calnelio.play.ServerTest;
import com.calnelio.play.common.utils.MMKVUtils;
import com.netease.nimlib.sdk.NimServerSimulator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The "fate today" picks a man gets once the day's sign-in is done. */
@RunWith(RobolectricTestRunner.class)
public class FateTodayTest extends ServerTest {
    @Test
    public void greetingsGoOnlyToThePicksStillSelected() throws Exception {
        MMKVUtils.saveString("EXTRA_USER_ID", "10001");
        MMKVUtils.saveString("EXTRA_GENDER", "1");
        MMKVUtils.saveString("signInTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        NimServerSimulator.log.clear();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeFragment.newInstance()).commitNow();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("FateTodayDialog") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FateTodayDialog");
        idle();

        dialog.getView().findViewById(R.id.iv_item_right2).performClick();
        dialog.getView().findViewById(R.id.btn_send_msg).performClick();

        await(() -> NimServerSimulator.log.stream().anyMatch(l -> l.startsWith("send ")));
        idle();
        assertEquals(1, NimServerSimulator.log.stream().filter(l -> l.startsWith("send ")).count());
        assertEquals(true, NimServerSimulator.log.contains("send 20001 text 你好，" + server.user("20001").get("nickname").getAsString() + "，很高兴认识你"));
    }
}
