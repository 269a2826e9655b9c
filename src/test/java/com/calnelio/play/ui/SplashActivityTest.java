/*
 * Drives SplashActivity under Robolectric through each way it can route: the consent dialog on a
 * first start, a stored session sent to profile completion or the main screen, a screen recreated
 * in a new process restarting through the splash, and a push payload passed on to the main screen.
 * Each test saves MMKVUtils values before the splash is built, because the splash reads them while
 * it is set up. The launch helpers build the splash, take the next started intent from its shadow
 * and require the splash to be finishing.
 */
package com.calnelio.play.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.common.utils.RestartUtils;
import com.calnelio.play.ui.login.LoginTelCodeActivity;
import com.calnelio.play.ui.mine.setting.PermissionsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Runs before each test so that consent, a token or a user id saved by an earlier test does
     * not carry over. Empty strings mean no consent and no session.
     */
    @Before
    public void noSessionYet() {
        MMKVUtils.saveString("splash_private_agreement", "");
        MMKVUtils.saveString("EXTRA_TOKEN", "");
        MMKVUtils.saveString("EXTRA_USER_ID", "");
    }

    /**
     * Saves a complete session: consent "1", a token, a user id and "extra_token" false.
     * storedSessionRoutesToProfileCompletionOrMain shows that this combination routes to
     * MainActivity.
     */
    private void signedIn() {
        MMKVUtils.saveString("splash_private_agreement", "1");
        MMKVUtils.saveString("EXTRA_TOKEN", "tk-10001");
        MMKVUtils.saveString("EXTRA_USER_ID", "10001");
        MMKVUtils.saveBoolean("extra_token", false);
    }

    /**
     * Starts the splash with a plain explicit intent and returns only the class name of the screen
     * it forwards to. A splash that starts nothing would make getComponent throw on the null
     * intent.
     */
    private String launch() {
        return launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)).getComponent().getClassName();
    }

    /**
     * setup() runs create, start and resume, so the routing has already happened when the shadow
     * is asked. The isFinishing check makes every launch also assert that the splash closes
     * itself.
     */
    private Intent launch(Intent start) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        return next;
    }

    @Test
    public void firstStartAsksForConsentThenGoesToLogin() {
        // No consent is saved, so the latest dialog shown during setup is the agreement.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
        agreement.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the click posted, so the saved consent and the
        // started login screen can be seen before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1", MMKVUtils.getString("splash_private_agreement", ""));
        assertEquals("com.calnelio.play.ui.login.LoginTelCodeActivity",
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingConsentClosesTheApp() {
        // Same start as the consent test, but the negative button is pressed this time.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(splash.isFinishing());
        // Refusing must close the splash without opening any other screen, so no next started
        // activity exists.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void storedSessionRoutesToProfileCompletionOrMain() {
        signedIn();
        // With "extra_token" true the same stored session goes to profile completion. The flag is
        // then set to false and the splash is launched a second time.
        MMKVUtils.saveBoolean("extra_token", true);
        assertEquals("com.calnelio.play.ui.login.perfectinfo.PerfectInformationActivity", launch());

        MMKVUtils.saveBoolean("extra_token", false);
        assertEquals("com.calnelio.play.main.MainActivity", launch());
    }

    @Test
    public void aScreenRecreatedInANewProcessRestartsThroughTheLauncher() {
        signedIn();
        // The force-killed status makes the next screen created take the restart path instead of
        // showing itself.
        RestartUtils.getInstance().setAppStatus(RestartUtils.STATUS_FORCE_KILLED); // a new process: no launcher ran yet
        // Passing a Bundle to setup gives the activity a saved state, as Android does when it
        // recreates an activity after process death.
        PermissionsActivity recreated = Robolectric.buildActivity(PermissionsActivity.class).setup(new Bundle()).get();
        Intent restart = shadowOf(recreated).getNextStartedActivity();
        // The restart intent must carry start_launch_action -1 and FLAG_ACTIVITY_CLEAR_TASK. It
        // must also resolve to SplashActivity through the package manager.
        assertEquals(-1, restart.getIntExtra("start_launch_action", 0));
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(SplashActivity.class.getName(),
                recreated.getPackageManager().resolveActivity(restart, 0).activityInfo.name);

        // The restart intent is fed back to the splash; with the stored session it continues to
        // MainActivity.
        assertEquals("com.calnelio.play.main.MainActivity", launch(restart).getComponent().getClassName());
    }

    @Test
    public void aNormalStartDoesNotLoopBackToTheLauncher() {
        // Consent is saved but no session, so the splash routes to login even though the status
        // still says force-killed.
        MMKVUtils.saveString("splash_private_agreement", "1");
        RestartUtils.getInstance().setAppStatus(RestartUtils.STATUS_FORCE_KILLED); // a new process
        Intent login = launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        // The login screen, built from the splash's own intent, must start nothing; that proves it
        // does not treat the status as a reason to restart.
        LoginTelCodeActivity screen = Robolectric.buildActivity(LoginTelCodeActivity.class, login).setup().get();
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aPushTheAppIsOpenedWithGoesOnToTheMainScreen() {
        signedIn();
        // A push payload in the form the splash receives it: a JSON string with a click type and a
        // target.
        String push = "{\"onClickType\":\"1\",\"onClickUrl\":\"recharge\"}";
        Intent main = launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("JPUSH_EXAL_KEY", push));
        assertEquals("com.calnelio.play.main.MainActivity", main.getComponent().getClassName());
        // MainActivity gets the payload unchanged, under the same extra key the splash was started
        // with.
        assertEquals(push, main.getStringExtra("JPUSH_EXAL_KEY"));
    }
}
