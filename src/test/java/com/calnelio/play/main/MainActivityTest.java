/*
 * Launches MainActivity as a signed-in user against the test server and the NIM simulator. It
 * checks tab switching, both logout paths, incoming calls, youth mode, the messages badge,
 * scheduled jobs, push intents and remote configuration. setUp first clears state that outlives a
 * test: the simulator, the call room, open activities and unread online-people rows. It then
 * stores the token, user id and gender in MMKV before building the activity, because the activity
 * reads them when it starts. Tests that need another gender or another intent store the new values
 * first and then rebuild the activity through relaunch.
 */
package com.calnelio.play.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.telephony.TelephonyManager;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;

import com.calnelio.arch.app.base.AppManager;
import com.calnelio.nim.login.receiver.PhoneReceiverManager;
import com.calnelio.play.Constants;
import com.calnelio.play.R;
import com.calnelio.play.common.db.DaoProvider;
import com.calnelio.play.service.SystemHeartController;
import com.calnelio.play.common.eventbus.EventMainExit;
import com.calnelio.play.pop.PopOpenPermission;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.ui.home.event.LocationEvent;
import com.calnelio.play.ui.mine.setting.SettingActivity;
import com.calnelio.play.ui.msg.im.detail.ChatRoomActivity;
import com.calnelio.play.ui.msg.im.detail.min.ChatRoomManager;
import com.calnelio.play.ServerTest;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimServerSimulator;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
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

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {
    /**
     * relaunch replaces both fields, so a test must read activity again after a relaunch instead
     * of keeping the old reference.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        NimServerSimulator.reset();
        ChatRoomManager.getInstance().destroyRoom();
        // Closes activities that an earlier test left open.
        AppManager.getInstance().finishAllActivities();
        // the database outlives a test: the online users a woman's screen kept would count in the badge
        DaoProvider.getOnlinePeopleDao().setRead("10001");
        // Set before the activity is built so that it applies from the first start.
        Constants.START_HEART = true;
        MMKVUtils.saveString("EXTRA_TOKEN", "tk-10001");
        MMKVUtils.saveString("EXTRA_USER_ID", "10001");
        // Gender 1 is the default user of these tests. The woman-specific tests store 2 and
        // relaunch.
        MMKVUtils.saveString("EXTRA_GENDER", "1");
        // setup() runs create, start and resume, so by the time a test begins the activity has
        // read MMKV and sent its first requests.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
        // Marking the online rows read again after the test keeps rows added during this test out
        // of the next test's badge.
        DaoProvider.getOnlinePeopleDao().setRead("10001");
    }

    private String shownTab() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // A fragment counts as the shown tab only if it is added, not hidden and hosted in
            // frame_layout. If no fragment matches, the result is null.
            if (f.isAdded() && !f.isHidden() && f.getId() == R.id.frame_layout) return f.getClass().getSimpleName();
        }
        return null;
    }

    private String tap(int id) {
        activity.findViewById(id).performClick();
        // Clicks are handled through main-looper tasks, so the looper is idled before the shown
        // tab is read.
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
        // The settings screen is built from the intent that the mine tab recorded, not started by
        // the system.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.btn_out_login).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();

        // Logging out leaves the stored token as an empty string.
        assertEquals("", MMKVUtils.getString("EXTRA_TOKEN", ""));
        assertEquals("com.calnelio.play.ui.login.LoginTelCodeActivity",
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void beingLoggedOutByTheServerGoesBackToLogin() {
        // The exit event is posted on the default EventBus, the same bus MainActivity is expected
        // to listen on.
        EventBus.getDefault().post(new EventMainExit("账号在其他设备登录", 3));
        idle();

        assertEquals("", MMKVUtils.getString("EXTRA_TOKEN", ""));
        assertEquals("com.calnelio.play.ui.login.LoginTelCodeActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anIncomingCallOpensTheCallScreen() {
        // The extension JSON carries the caller's name, price and origin. The call screen is
        // expected to start from the application context.
        NimServerSimulator.ringIn("20001", AVChatType.AUDIO, "{\"userName\":\"晚晴\",\"price\":\"10\",\"from\":\"2\"}");
        idle();

        assertEquals("com.calnelio.play.ui.msg.im.detail.min.ChatRoomActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // The call room is destroyed so the call does not carry into later tests.
        ChatRoomManager.getInstance().destroyRoom();
    }

    @Test
    public void youthModeLocksTheAppOnResume() {
        MMKVUtils.saveString("EXTRA_YOUTH_PSW", "1234");
        // A stored youth password makes the next resume start the lock screen and finish the main
        // screen.
        controller.pause().resume();

        assertEquals("com.calnelio.play.ui.mine.setting.youthmodel.OpenOrCloseYouthActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private void relaunch(Intent intent) {
        // The old activity is destroyed first so that only one MainActivity is alive.
        controller.destroy();
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
    }

    private int popups(View v) {
        // A PopOpenPermission counts as one and its children are not searched. Any other ViewGroup
        // adds up the counts of its children, and plain views count 0.
        if (v instanceof PopOpenPermission) return 1;
        int n = 0;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += popups(((ViewGroup) v).getChildAt(i));
        return n;
    }

    @Test
    public void theMessagesBadgeShowsAndFollowsTheUnreadCount() throws Exception {
        // the screen opens on a message that came before it: the configuration's first answer shows its count
        await(() -> "1".equals(MMKVUtils.getString("approval_status", "")));
        NimServerSimulator.receiveText("20001", "你好");
        // Clearing approval_status means the next await waits for the new activity's own
        // configuration answer, not the one the setUp activity already stored.
        MMKVUtils.saveString("approval_status", "");
        relaunch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        await(() -> "1".equals(MMKVUtils.getString("approval_status", "")));
        TextView badge = activity.findViewById(R.id.v_unread_number_tip);
        // The badge shows 1 right after start for the message received before the relaunch.
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());

        NimServerSimulator.receiveText("20002", "在吗");
        // A message from a second sender raises the badge to 2 while the screen is open.
        await(() -> badge.getText().toString().equals("2"));

        tap(R.id.radio_btn_msg); // her chat read from the messages list drops out of the badge
        // Opening the chat with 20002 reads her session, so the badge falls back to 1.
        Robolectric.buildActivity(ChatRoomActivity.class, new Intent().putExtra("userId", "20002")).setup();
        await(() -> badge.getText().toString().equals("1"));
    }

    private static void waitFor(Duration time) {
        // Advances the main looper's clock by the given time and runs the tasks that come due, so
        // delayed work runs without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private static void assertScheduled(int... jobIds) {
        // Every listed id must have a pending job in the JobScheduler; the first missing one fails
        // the test.
        for (int id : jobIds) assertNotNull(RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class).getPendingJob(id));
    }

    @Test
    public void aManIsGreetedByAnOnlineWomanAndHisJobsAreScheduled() throws Exception {
        // The greeting from an online woman is expected within five seconds of looper time.
        waitFor(Duration.ofSeconds(5));
        MsgService im = NIMClient.getService(MsgService.class);
        await(() -> im.queryRecentContact("20001", SessionTypeEnum.P2P) != null);
        // The recent P2P contact of 20001 holds the greeting text as its content.
        assertEquals("你好呀，很高兴认识你", im.queryRecentContact("20001", SessionTypeEnum.P2P).getContent());

        // The jobs are checked only after two more minutes of looper time.
        waitFor(Duration.ofMinutes(2));
        assertScheduled(SystemHeartController.JOB_HEART, SystemHeartController.JOB_VIDEO_PUSH, SystemHeartController.JOB_MSG);
    }

    @Test
    public void aWomanKeepsTheUsersWhoCameOnlineAndIsTold() throws Exception {
        // Gender 2 and an empty MALE_DAY_START are stored before the relaunch because the activity
        // reads them when it is created.
        MMKVUtils.saveString("EXTRA_GENDER", "2");
        MMKVUtils.saveString("MALE_DAY_START", "");
        relaunch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // One online user is expected at start. That same start also posts the notification whose
        // title is checked next.
        await(() -> DaoProvider.getOnlinePeopleDao().getNotReadCount("10001") == 1);
        Notification notice = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("有新用户上线了...", notice.extras.getString(Notification.EXTRA_TITLE));

        waitFor(Duration.ofMinutes(2));
        assertScheduled(SystemHeartController.JOB_ONLINE);
        // Robolectric's JobScheduler only keeps jobs: the job is run here as the system would run it
        SystemHeartController.Companion.get(activity).run(SystemHeartController.JOB_ONLINE);
        // Running the online job adds a second unread row for the user.
        await(() -> DaoProvider.getOnlinePeopleDao().getNotReadCount("10001") == 2);
    }

    @Test
    public void theMessagesTabAsksForPermissionsOnceADay() {
        // The messages tab is opened twice in one run, with the home tab in between.
        tap(R.id.radio_btn_msg);
        tap(R.id.radio_btn_home);
        tap(R.id.radio_btn_msg);
        // Only one permission popup may be found anywhere in the decor view.
        assertEquals(1, popups(activity.getWindow().getDecorView()));
    }

    @Test
    public void theRemoteConfigurationIsApplied() throws Exception {
        // With manDynamic 0 in the configuration, the dynamic tab is hidden.
        await(() -> "0".equals(MMKVUtils.getString("extra_man_dynamic", "")));
        assertEquals(View.GONE, activity.findViewById(R.id.radio_btn_dynamic).getVisibility());
        // The server's stored reply to queryConfigure is changed in place. The pause and resume
        // that follows makes the activity ask again and apply the new value.
        JsonObject config = server.data().getAsJsonObject("replies").getAsJsonObject("queryConfigure");
        config.addProperty("manDynamic", "1");
        controller.pause().resume();
        await(() -> "1".equals(MMKVUtils.getString("extra_man_dynamic", "")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.radio_btn_dynamic).getVisibility());
    }

    @Test
    public void theNextStartAfterTheLocationPromptReachesTheMainScreen() {
        // The first shown dialog is the location prompt. Cancelling it must not stop the next
        // start from opening on the home tab.
        ShadowDialog.getShownDialogs().get(0).findViewById(R.id.tv_cancel).performClick(); // the location prompt
        relaunch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertEquals("HomeFragment", shownTab());
    }

    @Test
    public void aPushForTheMessagesListOpensTheMessagesTab() throws Exception {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("JPUSH_EXAL_KEY", "{\"onClickType\":\"1\",\"onClickUrl\":\"informationList\"}");
        // newIntent delivers the push to the running activity. relaunch then checks a cold start
        // with the same intent.
        controller.newIntent(push); // open on the home tab
        await(() -> "MsgFragment".equals(shownTab()));
        relaunch(push); // closed, started with it
        await(() -> "MsgFragment".equals(shownTab()));
    }

    @Test
    public void aPushOpensItsPage() throws Exception {
        relaunch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("JPUSH_EXAL_KEY", "{\"onClickType\":\"1\",\"onClickUrl\":\"recharge\"}"));
        // The recharge page opens after an asynchronous step, so the test waits until some
        // activity start has been recorded.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("com.calnelio.play.ui.mine.recharge.RechargeActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWomanListsAnswersAndDropsOneKeyCalls() throws Exception {
        // Gender 2 and user version 1 are stored before the relaunch so that the new activity
        // reads them.
        MMKVUtils.saveString("EXTRA_GENDER", "2");
        MMKVUtils.saveString("EXTRA_USER_VER", "1");
        relaunch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Two one-key call notices with ids 71 and 72 from the same caller fill the call list.
        for (String id : new String[]{"71", "72"}) {
            NimServerSimulator.notify("20001", "{\"type\":\"2\",\"data\":{\"id\":\"" + id
                    + "\",\"fromUserId\":\"20001\",\"nickName\":\"阿杰\",\"oneClickVoicePrice\":\"10\",\"type\":\"2\"}}");
        }
        RecyclerView calls = activity.findViewById(R.id.recycler_call);
        // Both the adapter count and the laid-out children must reach 2 before the rows can be
        // clicked.
        await(() -> calls.getAdapter().getItemCount() == 2 && calls.getChildCount() == 2);
        assertEquals(View.VISIBLE, calls.getVisibility());

        // Hanging up the first row removes only that row.
        calls.getChildAt(0).findViewById(R.id.iv_hang_up).performClick();
        await(() -> calls.getAdapter().getItemCount() == 1 && calls.getChildCount() == 1);
        // Answering the remaining row empties the list and starts the call room from the
        // application context.
        calls.getChildAt(0).findViewById(R.id.iv_answer).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(0, calls.getAdapter().getItemCount());
        assertEquals("com.calnelio.play.ui.msg.im.detail.min.ChatRoomActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        ChatRoomManager.getInstance().destroyRoom();
    }

    @Test
    public void aDoubleTapOnHomeScrollsTheListToTop() throws Exception {
        RecyclerView list = activity.findViewById(R.id.recycler_recommend);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // The list is measured and laid out by hand at 1080 by 300 so it has a viewport to scroll
        // in. Scrolling by 250 px then makes the offset positive.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 300);
        list.scrollBy(0, 250);
        assertTrue(list.computeVerticalScrollOffset() > 0);

        // A second tap on the home tab while it is already selected is expected to scroll the list
        // back to the top.
        tap(R.id.radio_btn_home);
        tap(R.id.radio_btn_home);
        // The list is laid out again after the taps so the new position shows in the computed
        // offset.
        list.layout(0, 0, 1080, 300);
        assertEquals(0, list.computeVerticalScrollOffset());
    }

    @Test
    public void theLocationFixIsUploaded() throws Exception {
        // This test supplies the location result through the baidu.location system property. The
        // finally block clears it so that later tests do not see it.
        System.setProperty("baidu.location", "30.59,114.30,武汉");
        try {
            EventBus.getDefault().post(new LocationEvent());
            idle();
            // The server is polled until its record of the user holds the city.
            await(() -> server.me().has("city") && "武汉".equals(server.me().get("city").getAsString()));
            assertEquals("114.3", server.me().get("longitude").getAsString());
        } finally {
            System.clearProperty("baidu.location");
        }
    }

    @Test
    public void anIncomingCallWhileOnThePhoneIsRefused() {
        // An off-hook phone state broadcast marks the device as being in a phone call.
        RuntimeEnvironment.getApplication().sendBroadcast(new android.content.Intent("android.intent.action.PHONE_STATE")
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_OFFHOOK));
        idle();
        try {
            long chatId = NimServerSimulator.ringIn("20001", AVChatType.AUDIO, "{\"userName\":\"晚晴\"}").getChatId();
            idle();
            // The refusal is seen as a control entry for that chat id in the simulator log.
            assertTrue(NimServerSimulator.log.contains("control " + chatId + " 9"));
        } finally {
            // The phone state is set back to idle on the shared manager even if an assertion
            // fails, so later tests do not start in a call.
            PhoneReceiverManager.getInstance().onCallStateChanged(TelephonyManager.EXTRA_STATE_IDLE);
        }
    }
}
