/*
 * Checks the fate-picks dialog that HomeFragment shows a male user (EXTRA_GENDER "1") who has
 * already signed in today. homeWithFatePicks saves those values, clears NimServerSimulator.log,
 * adds HomeFragment to a bare FragmentActivity and waits for the "FateTodayDialog" tag. One test
 * posts version events again and counts the dialogs; the other taps in the dialog and counts the
 * "send " lines in the log.
 */
package com.calnelio.play.ui.home;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.calnelio.play.R;
import com.calnelio.play.ServerTest;
import com.calnelio.play.common.bean.AppVersionDataDataBean;
import com.calnelio.play.common.utils.MMKVUtils;
import com.netease.nimlib.sdk.NimServerSimulator;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The "fate today" picks a man gets once the day's sign-in is done. */
@RunWith(RobolectricTestRunner.class)
public class FateTodayTest extends ServerTest {
    /** The home screen of a man whose sign-in is done today; its fate picks are awaited. */
    private static FragmentActivity homeWithFatePicks() throws Exception {
        MMKVUtils.saveString("EXTRA_USER_ID", "10001");
        MMKVUtils.saveString("EXTRA_GENDER", "1");
        // Today's date in yyyy-MM-dd form marks the sign-in as done. HomeTabTest saves an empty
        // value instead, which offers the sign-in.
        MMKVUtils.saveString("signInTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        // Clearing the log before the fragment starts means the later counts of "send " lines
        // include only this test's messages.
        NimServerSimulator.log.clear();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeFragment.newInstance()).commitNow();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("FateTodayDialog") != null);
        return activity;
    }

    @Test
    public void theFatePicksShowOnceThoughEachResumeBringsTheVersionsAgain() throws Exception {
        FragmentActivity activity = homeWithFatePicks();
        // the main screen posts the configured versions on each of its resumes
        for (int resume = 0; resume < 2; resume++) {
            // Each pass stands for one resume of the main screen. The inner loop then sleeps and
            // idles 100 times, about a second, so that replies off the main thread and posted work
            // both settle.
            EventBus.getDefault().post(new AppVersionDataDataBean());
            for (int i = 0; i < 100; i++) {
                Thread.sleep(10);
                idle();
            }
        }
        // After two posts, exactly one fragment may carry the FateTodayDialog tag, so the second
        // post must not add another dialog.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> "FateTodayDialog".equals(f.getTag())).count());
    }

    @Test
    public void greetingsGoOnlyToThePicksStillSelected() throws Exception {
        FragmentActivity activity = homeWithFatePicks();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("FateTodayDialog");
        // Idling lets the dialog bind its picks before any of its views are clicked.
        idle();

        // This tap on the second pick's toggle leaves only one pick selected, so the send below
        // must produce a single message.
        dialog.getView().findViewById(R.id.iv_item_right2).performClick();
        dialog.getView().findViewById(R.id.btn_send_msg).performClick();

        // The test waits for the first send and then idles, so a second send would also be logged
        // before the count.
        await(() -> NimServerSimulator.log.stream().anyMatch(l -> l.startsWith("send ")));
        idle();
        assertEquals(1, NimServerSimulator.log.stream().filter(l -> l.startsWith("send ")).count());
        // The expected greeting embeds the nickname taken from the server's record for user 20001.
        assertEquals(true, NimServerSimulator.log.contains("send 20001 text 你好，" + server.user("20001").get("nickname").getAsString() + "，很高兴认识你"));
    }
}
