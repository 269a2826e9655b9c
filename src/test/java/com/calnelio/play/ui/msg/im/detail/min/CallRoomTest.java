/*
 * Drives voice and video calls through the call screen, with NimServerSimulator playing the peer
 * and logging what the app sends. The helpers set up each call: dial and ringIn hand an entity to
 * ChatRoomManager.enterChatRoom, openedRoom builds the screen from the intent that call started,
 * and answeredCall adds the peer's answer. settle drains posted main-looper work after each step.
 * The tests then assert on views, AVChatManager's current or ringing call, the simulator log and
 * the shared server's data. ChatRoomManager, AVChatManager, MMKV values and the RxJava scheduler
 * hooks carry over between tests, so setUp and tearDown reset them around each one.
 */
package com.calnelio.play.ui.msg.im.detail.min;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.calnelio.play.R;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.ui.msg.im.detail.min.entity.ChatOneKeyEntity;
import com.calnelio.play.ui.msg.im.detail.min.entity.IncomeCallEntity;
import com.calnelio.play.ServerTest;
import com.netease.nimlib.sdk.NimServerSimulator;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The call room driven from its screen, with the AVChat stand-in playing the other end. */
@RunWith(RobolectricTestRunner.class)
public class CallRoomTest extends ServerTest {
    @Before
    public void setUp() throws Exception {
        NimServerSimulator.reset();
        MMKVUtils.saveString("EXTRA_USER_ID", "10001");
        MMKVUtils.saveString("EXTRA_GENDER", "1");
        MMKVUtils.saveInt("EXTRA_BALANCE", 500);
        Application app = RuntimeEnvironment.getApplication();
        // Granting these on the application's shadow means any check of them during a call finds
        // them granted, with no prompt to answer.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // The room and the Rx hooks outlive a test: lowBalanceNotice swaps in a TestScheduler, and
        // one guard test caches an activity list in ACTIVE_PARTY_INTO that later tests must not
        // see.
        ChatRoomManager.getInstance().destroyRoom();
        RxJavaPlugins.reset();
        MMKVUtils.saveString("ACTIVE_PARTY_INTO", "");
    }

    /** Runs the main looper until the call's posted work has settled. */
    public static void settle() {
        // Fifty passes cover work that posts further work, which a single pass could leave queued.
        for (int i = 0; i < 50; i++) idle();
    }

    /** Opens the call screen the way the profile page's call button does. */
    public static ChatRoomActivity dial(AVChatType type) {
        // A bare FragmentActivity is passed to enterChatRoom as the screen the call is started
        // from.
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The entity describes an outgoing call to 20001 at a price of "10"; the type comes from
        // the caller, so the same helper dials audio and video.
        ChatOneKeyEntity entity = new ChatOneKeyEntity();
        entity.account = "20001";
        entity.avChatType = type;
        entity.userName = "晚晴";
        entity.price = "10";
        entity.priceTitle = "10";
        entity.from = "2";
        entity.callActive = "2";
        entity.isMalePay = "1";
        ChatRoomManager.getInstance().enterChatRoom(entity, from);
        return openedRoom();
    }

    /** A call dialled to 晚晴 (20001) that she answers. */
    public static ChatRoomActivity answeredCall(AVChatType type) {
        ChatRoomActivity room = dial(type);
        // Settling after the answer makes the screen apply it before the room is handed to the
        // test.
        NimServerSimulator.answer();
        settle();
        return room;
    }

    /**
     * The server's low-balance notice to the call; the call's clock (the Rx computation scheduler, a test clock
     * till the test ends) then runs on a second at a time until the screen shows what the test waits for.
     */
    public static void lowBalanceNotice(BooleanSupplier shown) throws InterruptedException {
        TestScheduler clock = new TestScheduler();
        // The handler is installed before the notice is sent, so timers started because of the
        // notice run on this clock and move only when it is advanced.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        NimServerSimulator.notify("00000000", "{\"type\":\"4\",\"data\":{\"diamond\":5}}");
        // At most 300 rounds, so the clock moves up to 300 simulated seconds. The 10 ms real sleep
        // between rounds lets work off the main looper catch up, and the loop ends quietly if the
        // condition never holds, leaving the caller's assertion to fail.
        for (int i = 0; i < 300 && !shown.getAsBoolean(); i++) {
            Thread.sleep(10);
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            settle();
        }
    }

    /** The call screen that ChatRoomManager.enterChatRoom started. */
    private static ChatRoomActivity openedRoom() {
        // getNextStartedActivity takes the next queued intent, so each open uses up one recorded
        // start.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChatRoomActivity room = Robolectric.buildActivity(ChatRoomActivity.class, intent).setup().get();
        settle();
        return room;
    }

    @Test
    public void dialOut_peerAnswers_callTimeRuns() {
        ChatRoomActivity room = dial(AVChatType.AUDIO);
        // Dialling makes the outgoing call AVChatManager's current one, addressed to 20001, before
        // any answer.
        assertEquals("20001", AVChatManager.getInstance().current.getAccount());
        NimServerSimulator.answer();
        settle();
        assertTrue(((TextView) room.findViewById(R.id.tv_call_title)).getText().toString().startsWith("通话中"));
    }

    @Test
    public void dialOut_userHangsUpWhileRinging_roomCloses() {
        ChatRoomActivity room = dial(AVChatType.AUDIO);
        room.findViewById(R.id.iv_hang_up).performClick();
        settle();
        assertNull(AVChatManager.getInstance().current);
        assertNull(ChatRoomManager.getInstance().getRoomVp());
        assertTrue(room.isFinishing());
    }

    @Test
    public void dialOut_peerBusy_roomCloses() {
        ChatRoomActivity room = dial(AVChatType.VIDEO);
        NimServerSimulator.busy();
        settle();
        assertNull(ChatRoomManager.getInstance().getRoomVp());
        assertTrue(room.isFinishing());
    }

    /** The peer calls: the call screen opens the way the incoming-call observer opens it. */
    private ChatRoomActivity ringIn() {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The simulator rings in from 20001 with a price in its extra JSON; the returned
        // AVChatData goes into the entity so the screen handles that same incoming call.
        AVChatData data = NimServerSimulator.ringIn("20001", AVChatType.AUDIO, "{\"price\":\"10\"}");
        IncomeCallEntity entity = new IncomeCallEntity();
        entity.userName = "晚晴";
        entity.data = data;
        entity.price = "10";
        entity.priceTitle = "10";
        entity.from = "2";
        ChatRoomManager.getInstance().enterChatRoom(entity, from);
        return openedRoom();
    }

    @Test
    public void dialOut_peerRejects_roomClosesWithToast() {
        ChatRoomActivity room = dial(AVChatType.AUDIO);
        NimServerSimulator.reject();
        settle();
        // Idling one more second runs work the rejection posted with a delay, before the toast and
        // finish are checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("对方拒绝接听", ShadowToast.getTextOfLatestToast());
        assertTrue(room.isFinishing());
        // A rejected call must leave no connect order on the server.
        assertFalse(server.data().has("connectOrders"));
    }

    @Test
    public void dialOut_noAnswer_timesOutAndHangsUp() {
        ChatRoomActivity room = dial(AVChatType.AUDIO);
        // The chat id is read while the call is still current, so the hang-up logged for it can be
        // matched afterwards.
        long chatId = AVChatManager.getInstance().getCurrentChatId();
        NimServerSimulator.timeout();
        settle();
        assertEquals("对方未接听", ShadowToast.getTextOfLatestToast());
        // The app answers the timeout itself with hangUp2 for that chat id, which the simulator
        // logs.
        assertTrue(NimServerSimulator.log.contains("hangUp2 " + chatId));
        assertTrue(room.isFinishing());
    }

    @Test
    public void ringIn_userRefuses_peerToldAndRoomCloses() {
        ChatRoomActivity room = ringIn();
        // An incoming call sits in ringing rather than current until it is answered.
        long chatId = AVChatManager.getInstance().ringing.getChatId();
        room.findViewById(R.id.iv_hang_up).performClick();
        settle();
        assertTrue(NimServerSimulator.log.contains("hangUp2 " + chatId));
        assertNull(AVChatManager.getInstance().ringing);
        assertTrue(room.isFinishing());
    }

    @Test
    public void ringIn_anotherTimeoutObserverJoins_unansweredCallStillTimesOut() {
        ChatRoomActivity room = ringIn();
        long chatId = AVChatManager.getInstance().ringing.getChatId();
        com.netease.nimlib.sdk.Observer<Integer> other = event -> { };
        // A second observer registers with the room's timeout.TimeoutObserverManager and
        // unregisters after the wait; the unanswered call must still time out in between.
        timeout.TimeoutObserverManager.getInstance(room).observe(other, true, false);
        // Main-looper time advances by exactly INCOMING_TIME_OUT milliseconds, so the delayed
        // timeout work runs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(timeout.TimeoutObserverManager.INCOMING_TIME_OUT));
        settle();
        timeout.TimeoutObserverManager.getInstance(room).observe(other, false, false);
        assertEquals("对方未接听", ShadowToast.getTextOfLatestToast());
        assertTrue(NimServerSimulator.log.contains("hangUp2 " + chatId));
        assertTrue(room.isFinishing());
    }

    @Test
    public void ringIn_userAnswers_callConnects() {
        ChatRoomActivity room = ringIn();
        room.findViewById(R.id.iv_answer).performClick();
        settle();
        assertNotNull(AVChatManager.getInstance().current);
        assertTrue(((TextView) room.findViewById(R.id.tv_call_title)).getText().toString().startsWith("通话中"));
    }

    @Test
    public void peerHangsUp_roomEnds() {
        ChatRoomActivity room = answeredCall(AVChatType.AUDIO);
        NimServerSimulator.hangUp();
        settle();
        assertNull(AVChatManager.getInstance().current);
    }

    @Test
    public void inCall_giftFromPanel_reachesPeer() throws Exception {
        ChatRoomActivity room = answeredCall(AVChatType.VIDEO);
        // The count is read first so the assertion holds whatever gifts the data set already lists
        // for 20001.
        int before = server.user("20001").getAsJsonArray("receivedGifts").size();
        room.findViewById(R.id.tv_gift_send).performClick();
        settle();
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Waiting for the balance text means the panel has loaded its data before send is tapped.
        await(() -> ((TextView) panel.getContentView().findViewById(R.id.tv_balance)).length() > 0);
        panel.getContentView().findViewById(R.id.btn_send).performClick();
        await(() -> server.user("20001").getAsJsonArray("receivedGifts").size() > before);
        assertEquals(before + 1, server.user("20001").getAsJsonArray("receivedGifts").size());
    }

    @Test
    public void inCall_back_minimisesToFloatingWindow() {
        ChatRoomActivity room = answeredCall(AVChatType.AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
        // With overlay drawing allowed, back starts MinFloatServer and the call stays current.
        room.onBackPressed();
        settle();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MinFloatServer.class.getName(), service.getComponent().getClassName());
        assertNotNull(AVChatManager.getInstance().current);
    }

    /** An audio call that connects and ends, then the rating popup ticked "satisfied" and sent. */
    private ChatRoomActivity callAndRate() throws Exception {
        ChatRoomActivity room = dial(AVChatType.AUDIO);
        NimServerSimulator.answer();
        // the rating is filed against the order the app was given
        java.lang.reflect.Field orderId = RoomVp.class.getDeclaredField("mOrderId");
        orderId.setAccessible(true);
        await(() -> { try { return !"".equals(orderId.get(ChatRoomManager.getInstance().getRoomVp())); } catch (IllegalAccessException e) { throw new AssertionError(e); } });
        NimServerSimulator.hangUp();
        // Half a second of looper time lets the rating popup appear after the hang-up.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        PopupWindow rating = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        rating.getContentView().findViewById(R.id.check_satisfied).performClick();
        rating.getContentView().findViewById(R.id.tv_commit).performClick();
        return room;
    }

    @Test
    public void afterCall_ratingIsFiledAgainstTheCall() throws Exception {
        callAndRate();
        // The first connect order is the call just rated; the rating reaches it asynchronously,
        // hence the wait for evaluateItems.
        com.google.gson.JsonObject order = server.data().getAsJsonArray("connectOrders").get(0).getAsJsonObject();
        await(() -> order.has("evaluateItems"));
        assertEquals("1,2,3,4,5", order.get("evaluateItems").getAsString());
    }

    @Test
    public void inCall_micSwitch_mutesAndUnmutes() {
        ChatRoomActivity room = answeredCall(AVChatType.VIDEO);
        room.findViewById(R.id.check_mic_status).performClick();
        assertTrue(AVChatManager.getInstance().isLocalAudioMuted());
        room.findViewById(R.id.check_mic_status).performClick();
        assertFalse(AVChatManager.getInstance().isLocalAudioMuted());
    }

    @Test
    public void shortCall_isChargedTheMinuteBegun() throws Exception {
        ChatRoomActivity room = dial(AVChatType.VIDEO);
        NimServerSimulator.answer();
        // Waiting for the order means the call was recorded as connected before the peer hangs up
        // at once.
        await(() -> server.data().has("connectOrders"));
        NimServerSimulator.hangUp();
        settle();
        // The duration marks the call's end on the server; the expected balance is 500 less 60,
        // one whole minute charged for a call far shorter.
        await(() -> server.data().getAsJsonArray("connectOrders").get(0).getAsJsonObject().has("duration"));
        assertEquals(500 - 60, server.me().get("balance").getAsInt());
    }

    @Test
    public void inCall_peerAsksForVideo_userRefuses() {
        ChatRoomActivity room = answeredCall(AVChatType.AUDIO);
        // The peer sends control byte 5, which these tests use as the request for video; the app
        // asks the user in EnterCloseDialogFragment.
        NimServerSimulator.control((byte) 5);
        settle();
        androidx.fragment.app.DialogFragment ask = (androidx.fragment.app.DialogFragment)
                room.getSupportFragmentManager().findFragmentByTag("EnterCloseDialogFragment");
        assertEquals("对方想通过视频了解你，是否同意切换？", ((TextView) ask.getView().findViewById(R.id.tv_title)).getText().toString());
        ask.getView().findViewById(R.id.btn_close).performClick();
        settle();
        // Refusing must send control 7 for the current chat id back to the peer.
        assertTrue(NimServerSimulator.log.contains("control " + AVChatManager.getInstance().getCurrentChatId() + " 7"));
    }

    @Test
    public void inCall_noBalanceNotification_startsTheCountdown() throws Exception {
        ChatRoomActivity room = answeredCall(AVChatType.AUDIO);
        TextView time = room.findViewById(R.id.tv_connect_time);
        // the last 30 of its 60 seconds are counted down on screen
        lowBalanceNotice(() -> time.getText().toString().startsWith("剩余通话"));
        assertEquals("剩余通话\n30秒", time.getText().toString());
        assertNotNull(AVChatManager.getInstance().current);
    }

    /** In an answered video call the guard button is tapped and its question confirmed: I become their guard. */
    private void guardInAnsweredVideoCall() throws Exception {
        // Setting userGuardSwitch to "1" in the chat-info reply is what the wait below needs;
        // without it iv_guard would not become visible and the wait would fail.
        server.data().getAsJsonObject("replies").getAsJsonObject("userChatInfo").addProperty("userGuardSwitch", "1");
        ChatRoomActivity room = dial(AVChatType.VIDEO);
        NimServerSimulator.answer();
        await(() -> room.findViewById(R.id.iv_guard).getVisibility() == android.view.View.VISIBLE);
        room.findViewById(R.id.iv_guard).performClick();
        settle();
        // The latest dialog is the guard question, and its positive button confirms it.
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("guard tap opened no dialog", ask);
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> server.me().has("guarding"));
        assertTrue(server.me().getAsJsonArray("guarding").contains(new com.google.gson.JsonPrimitive("20001")));
    }

    @Test
    public void inCall_guard_becomesTheirGuard() throws Exception {
        guardInAnsweredVideoCall();
    }

    @Test
    public void inCall_noActivitiesCached_guardStillWorks() throws Exception {
        // An empty activity list cached in MMKV must not stop the guard flow; tearDown clears it
        // again.
        MMKVUtils.saveString("ACTIVE_PARTY_INTO", "{\"activityList\":[]}");
        guardInAnsweredVideoCall();
    }

    @Test
    public void aGuardInviteRecreatedWithItsScreenStillAnswersItsInviter() throws Exception {
        // The controller is kept so the screen can be recreated, as on a configuration change.
        org.robolectric.android.controller.ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        com.calnelio.play.common.dialog.GuardInviteDialog.newInstance("20001", null, "3")
                .show(screen.get().getSupportFragmentManager(), "guard_invite_dialog");
        settle();
        // After recreation the fragment manager restores the dialog under its tag, and the
        // restored instance must still send the guard request for 20001.
        screen.recreate();
        settle();
        androidx.fragment.app.DialogFragment invite = (androidx.fragment.app.DialogFragment)
                screen.get().getSupportFragmentManager().findFragmentByTag("guard_invite_dialog");
        ((androidx.appcompat.app.AlertDialog) invite.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> server.me().has("guarding"));
        assertTrue(server.me().getAsJsonArray("guarding").contains(new com.google.gson.JsonPrimitive("20001")));
    }

    @Test
    public void inCall_blindBoxOpenedByTheServer_showsItsDialog() {
        // The blind-box config is stored before the call, so the answered video call shows
        // fl_blind_box at once.
        MMKVUtils.saveString(com.calnelio.play.Constants.VIDEO_BLIND_BOX_CONFIG, "{\"openStatus\":\"1\",\"first\":60}");
        ChatRoomActivity room = answeredCall(AVChatType.VIDEO);
        assertEquals(android.view.View.VISIBLE, room.findViewById(R.id.fl_blind_box).getVisibility());
        NimServerSimulator.notify("00000000", "{\"type\":\"36\",\"data\":{\"button\":\"好的\",\"timeNode\":30,"
                + "\"name\":\"幸运盲盒\",\"tag\":\"1\",\"type\":\"1\",\"title\":\"盲盒开启中\"}}");
        settle();
        androidx.fragment.app.Fragment box = room.getSupportFragmentManager().findFragmentByTag("BlindBoxOpeningDialog");
        assertEquals("幸运盲盒", ((TextView) box.getView().findViewById(R.id.tv_blessing_name)).getText().toString());
    }

    @Test
    public void inCall_beautySwitch_isStored() {
        ChatRoomActivity room = answeredCall(AVChatType.VIDEO);
        // The keyboard button opens the panel holding switch_btn; the stored value is read with
        // default true, so a value that was never written also fails.
        room.findViewById(R.id.tv_key_board).performClick();
        room.findViewById(R.id.switch_btn).performClick();
        assertFalse(MMKVUtils.getBoolean("isOpenBeauty", true));
    }

    @Test
    public void afterCall_ratingClosed_videoCardRewardIsShown() throws Exception {
        // With videoCardNum 2 in the reply, the app must store "2" after the rating and then show
        // oneClickGiftDialog.
        server.data().getAsJsonObject("replies").getAsJsonObject("userExtraReward").addProperty("videoCardNum", 2);
        ChatRoomActivity room = callAndRate();
        await(() -> "2".equals(MMKVUtils.getString("videoCardNum")));
        settle();
        assertNotNull(room.getSupportFragmentManager().findFragmentByTag("oneClickGiftDialog"));
    }

    @Test
    public void inCall_lowBalanceRechargePopup_alipayAnswersUnpaid() throws Exception {
        answeredCall(AVChatType.AUDIO);
        lowBalanceNotice(() -> {
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return shown != null && shown.getContentView().findViewById(R.id.btn_recharge) != null;
        });
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The rule box is ticked and Alipay chosen before recharge is tapped; the test passes once
        // the latest toast reads "Alipay is not available".
        pop.getContentView().findViewById(R.id.cb_recharge_rule).performClick();
        pop.getContentView().findViewById(R.id.radio_btn_ali).performClick();
        pop.getContentView().findViewById(R.id.btn_recharge).performClick();
        await(() -> "Alipay is not available".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void inCall_userAsksForVideo_peerAgrees_callTurnsVideo() throws Exception {
        ChatRoomActivity room = dial(AVChatType.AUDIO);
        NimServerSimulator.answer();
        await(() -> server.data().has("connectOrders"));
        // The user's request goes out as control 5; the peer's byte 6 agrees, and the switch must
        // open a second connect order whose kind is video.
        room.findViewById(R.id.tv_switch_audio_to_video).performClick();
        String ask = "control " + AVChatManager.getInstance().getCurrentChatId() + " 5";
        await(() -> NimServerSimulator.log.contains(ask));
        NimServerSimulator.control((byte) 6);
        await(() -> server.data().getAsJsonArray("connectOrders").size() == 2);
        assertEquals("video", server.data().getAsJsonArray("connectOrders").get(1).getAsJsonObject().get("kind").getAsString());
        assertEquals(android.view.View.VISIBLE, room.findViewById(R.id.face_time_layout).getVisibility());
    }

    @Test
    public void inCall_peerAsksForVideo_userAgrees_callTurnsVideo() throws Exception {
        ChatRoomActivity room = answeredCall(AVChatType.AUDIO);
        NimServerSimulator.control((byte) 5);
        settle();
        androidx.fragment.app.DialogFragment ask = (androidx.fragment.app.DialogFragment)
                room.getSupportFragmentManager().findFragmentByTag("EnterCloseDialogFragment");
        ask.getView().findViewById(R.id.btn_enter).performClick();
        // Agreeing must send control 6 for the current chat id.
        String agree = "control " + AVChatManager.getInstance().getCurrentChatId() + " 6";
        await(() -> NimServerSimulator.log.contains(agree));
        settle();
        assertEquals(android.view.View.VISIBLE, room.findViewById(R.id.face_time_layout).getVisibility());
    }

    @Test
    public void audioCall_speakerAndMicSwitches() {
        ChatRoomActivity room = answeredCall(AVChatType.AUDIO);
        android.media.AudioManager audio = (android.media.AudioManager) room.getSystemService(android.content.Context.AUDIO_SERVICE);
        // The speakerphone starts off in an audio call; check_close_mute toggles it, and
        // check_mic_close mutes the microphone.
        assertFalse(audio.isSpeakerphoneOn());
        room.findViewById(R.id.check_close_mute).performClick();
        assertTrue(audio.isSpeakerphoneOn());
        room.findViewById(R.id.check_close_mute).performClick();
        assertFalse(audio.isSpeakerphoneOn());
        room.findViewById(R.id.check_mic_close).performClick();
        assertTrue(AVChatManager.getInstance().isLocalAudioMuted());
    }

    @Test
    public void inCall_peerSendsGift_shownInCallMessages() {
        ChatRoomActivity room = answeredCall(AVChatType.VIDEO);
        com.calnelio.play.ui.msg.im.detail.gift.GiftAttachment gift = new com.calnelio.play.ui.msg.im.detail.gift.GiftAttachment();
        // The attachment carries an empty GiftListBean and the title 玫瑰, which the listed line
        // must show after the peer prefix.
        gift.setGiftListBean(new com.calnelio.play.common.bean.GiftBean.GiftListBean());
        gift.setGiftTitle("玫瑰");
        NimServerSimulator.receive(com.netease.nimlib.sdk.msg.MessageBuilder.createCustomMessage("20001",
                com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.P2P, gift));
        settle();
        androidx.recyclerview.widget.RecyclerView list = room.findViewById(R.id.recycler_message);
        // The list is measured and laid out by hand at 1000 × 1000 so that row 0 exists.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals("TA：送出礼物 玫瑰", ((TextView) list.getChildAt(0).findViewById(R.id.tv_message)).getText().toString());
    }

    @Test
    public void inCall_giftHintNotification_showsSendGiftHint() {
        // The stored time is set to 0 before the call starts; the type 29 notice must then show
        // both gift hints.
        com.calnelio.play.common.widget.SavePulseTimeUtils.getInstance().setRoomVp_time(0);
        ChatRoomActivity room = answeredCall(AVChatType.AUDIO);
        NimServerSimulator.notify("00000000", "{\"type\":\"29\"}");
        settle();
        assertEquals(android.view.View.VISIBLE, room.findViewById(R.id.svg_send_gift).getVisibility());
        assertEquals(android.view.View.VISIBLE, room.findViewById(R.id.iv_send_tip_auto).getVisibility());
    }

    @Test
    public void minimised_floatingWindowTapped_callScreenReturns() {
        ChatRoomActivity room = answeredCall(AVChatType.AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
        room.onBackPressed();
        settle();
        Application app = RuntimeEnvironment.getApplication();
        org.robolectric.android.controller.ServiceController<MinFloatServer> mini =
                Robolectric.buildService(MinFloatServer.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        settle();
        assertTrue(room.isFinishing());
        android.view.View floating = null;
        // Every view added to the window manager is checked, and the last one holding small_time
        // is kept.
        for (android.view.View v : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow
                .extract(app.getSystemService(android.content.Context.WINDOW_SERVICE))).getViews()) {
            if (v.findViewById(R.id.small_time) != null) floating = v;
        }
        floating.performClick();
        // Tapping the floating view stops MinFloatServer and starts the call screen again, which
        // openedRoom builds from the new intent.
        assertEquals(MinFloatServer.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        ChatRoomActivity back = openedRoom();
        // The service is destroyed only after the screen is back; the call must still be current,
        // with the in-call title.
        mini.destroy();
        assertTrue(((TextView) back.findViewById(R.id.tv_call_title)).getText().toString().startsWith("通话中"));
        assertNotNull(AVChatManager.getInstance().current);
    }
}
