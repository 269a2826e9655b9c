package com.calnelio.play.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;

import com.calnelio.arch.app.base.AppManager;
import com.calnelio.play.R;
import com.calnelio.play.common.eventbus.EventMainExit;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.ui.mine.setting.SettingActivity;
import com.calnelio.play.ui.msg.im.detail.min.ChatRoomManager;
import com.calnelio.play.ServerTest;
import com.netease.nimlib.sdk.NimServerSimulator;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        NimServerSimulator.reset();
        ChatRoomManager.getInstance().destroyRoom();
        AppManager.getInstance().finishAllActivities();
        MMKVUtils.saveString("EXTRA_TOKEN", "tk-10001");
        MMKVUtils.saveString("EXTRA_USER_ID", "10001");
        MMKVUtils.saveString("EXTRA_GENDER", "1");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private String shownTab() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getId() == R.id.frame_layout) return f.getClass().getSimpleName();
        }
        return null;
    }

    private String tap(int id) {
        activity.findViewById(id).performClick();
        idle();
        return shownTab();
    }

    @Test
    public void theBottomTabsSwitchTheScreen() {
        assertEquals("HomeFragment", shownTab());
        assertEquals("MsgFragment", tap(R.id.radio_btn_msg));
        assertEquals("MineMaleFragment", tap(R.id.radio_btn_mine));
        assertEquals("HomeFragment", tap(R.id.radio_btn_home));
    }

    @Test
    public void logoutFromTheSettingsGoesBackToLogin() {
        tap(R.id.radio_btn_mine);
        activity.findViewById(R.id.tv_mine_setting).performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.btn_out_login).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals("", MMKVUtils.getString("EXTRA_TOKEN", ""));
        assertEquals("com.calnelio.play.ui.login.LoginTelCodeActivity",
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void beingLoggedOutByTheServerGoesBackToLogin() {
        EventBus.getDefault().post(new EventMainExit("账号在其他设备登录", 3));
        idle();

        assertEquals("", MMKVUtils.getString("EXTRA_TOKEN", ""));
        assertEquals("com.calnelio.play.ui.login.LoginTelCodeActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anIncomingCallOpensTheCallScreen() {
        NimServerSimulator.ringIn("20001", AVChatType.AUDIO, "{\"userName\":\"晚晴\",\"price\":\"10\",\"from\":\"2\"}");
        idle();

        assertEquals("com.calnelio.play.ui.msg.im.detail.min.ChatRoomActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        ChatRoomManager.getInstance().destroyRoom();
    }

    @Test
    public void youthModeLocksTheAppOnResume() {
        MMKVUtils.saveString("EXTRA_YOUTH_PSW", "1234");
        controller.pause().resume();

        assertEquals("com.calnelio.play.ui.mine.setting.youthmodel.OpenOrCloseYouthActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
