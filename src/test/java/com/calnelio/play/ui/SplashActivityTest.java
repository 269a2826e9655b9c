package com.calnelio.play.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.calnelio.play.common.utils.MMKVUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void noSessionYet() {
        MMKVUtils.saveString("splash_private_agreement", "");
        MMKVUtils.saveString("EXTRA_TOKEN", "");
        MMKVUtils.saveString("EXTRA_USER_ID", "");
    }

    private String launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        return next.getComponent().getClassName();
    }

    @Test
    public void firstStartAsksForConsentThenGoesToLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
        agreement.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1", MMKVUtils.getString("splash_private_agreement", ""));
        assertEquals("com.calnelio.play.ui.login.LoginTelCodeActivity",
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusingConsentClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(splash.isFinishing());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void storedSessionRoutesToProfileCompletionOrMain() {
        MMKVUtils.saveString("splash_private_agreement", "1");
        MMKVUtils.saveString("EXTRA_TOKEN", "tk-10001");
        MMKVUtils.saveString("EXTRA_USER_ID", "10001");
        MMKVUtils.saveBoolean("extra_token", true);
        assertEquals("com.calnelio.play.ui.login.perfectinfo.PerfectInformationActivity", launch());

        MMKVUtils.saveBoolean("extra_token", false);
        assertEquals("com.calnelio.play.main.MainActivity", launch());
    }
}
