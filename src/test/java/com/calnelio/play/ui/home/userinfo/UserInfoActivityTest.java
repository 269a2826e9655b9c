package com.calnelio.play.ui.home.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelio.play.Constants;
import com.calnelio.play.R;
import com.calnelio.play.ServerTest;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.common.utils.StringUtils;
import com.calnelio.play.pop.PopViewVideo;
import com.calnelio.play.ui.mine.recharge.RechargeActivity;
import com.calnelio.play.ui.msg.im.detail.ChatRoomActivity;
import com.calnelio.play.ui.msg.im.detail.min.ChatRoomManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.netease.nimlib.sdk.NimServerSimulator;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A user's profile page, opened as the lists open it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest extends ServerTest {
    private org.robolectric.android.controller.ActivityController<UserInfoActivity> controller;

    @Before
    public void setUp() throws Exception {
        MMKVUtils.saveString("EXTRA_USER_ID", "10001");
    }

    @After
    public void endCall() {
        ChatRoomManager.getInstance().destroyRoom();
    }

    private UserInfoActivity open(String gender, String userId) throws Exception {
        MMKVUtils.saveString("EXTRA_GENDER", gender);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserInfoActivity.start(host, userId);
        Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
        controller = Robolectric.buildActivity(UserInfoActivity.class, intent).setup();
        UserInfoActivity page = controller.get();
        TextView name = page.findViewById(R.id.tv_user_name);
        await(() -> name.getText().length() > 0);
        Thread.sleep(1000); // the page drops a tap within a second of the last one (AppUtils.isFastClick1000)
        return page;
    }

    @Test
    public void aManSeesHerProfileAndChattingLikesHer() throws Exception {
        UserInfoActivity page = open("1", "20001");
        assertEquals("晚晴", ((TextView) page.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("喜欢旅行和音乐", ((TextView) page.findViewById(R.id.tv_signature)).getText().toString());
        RecyclerView sections = laidOut((RecyclerView) page.findViewById(R.id.recycler_user_tag));
        View idTag = sections.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("90000001", ((TextView) idTag.findViewById(R.id.tv_content)).getText().toString());
        assertTrue(server.me().getAsJsonArray("visited").contains(new JsonPrimitive("20001")));

        page.findViewById(R.id.btn_to_im).performClick();

        await(() -> server.me().getAsJsonArray("likes").contains(new JsonPrimitive("20001")));
        await(() -> {
            Intent next = Shadows.shadowOf(page).peekNextStartedActivity();
            return next != null && ChatRoomActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void herProfileReloadsFromTheServerOnReturn() throws Exception {
        UserInfoActivity page = open("1", "20001");
        server.user("20001").addProperty("desc", "最近在学画画");

        controller.pause().resume();

        await(() -> "最近在学画画".contentEquals(((TextView) page.findViewById(R.id.tv_signature)).getText()));
    }

    @Test
    public void aCloseManInvitesHerToSetHerWeChatThenChats() throws Exception {
        server.data().getAsJsonObject("replies").getAsJsonObject("userChatInfo").addProperty("intimate", 4);
        UserInfoActivity page = open("1", "20002"); // she has no WeChat number

        page.findViewById(R.id.ll_wx).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_invite).performClick();

        await(() -> server.me().has("wxInvited") && server.me().getAsJsonArray("wxInvited").contains(new JsonPrimitive("20002")));
        await(() -> Shadows.shadowOf(page).peekNextStartedActivity() != null);
        Intent chat = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("20002", chat.getStringExtra("userId"));
        idle();
    }

    @Test
    public void belowTheIntimacyForAnInviteTheTipLeadsToTheChatWithGifts() throws Exception {
        UserInfoActivity page = open("1", "20002");

        page.findViewById(R.id.ll_wx).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_up_intimacy).performClick();

        Intent chat = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals("20002", chat.getStringExtra("userId"));
        assertTrue(chat.getBooleanExtra("openGift", false));
        idle();
    }

    @Test
    public void aWomanFollowsHim() throws Exception {
        server.me().addProperty("sex", "2");
        UserInfoActivity page = open("2", "20003");
        TextView follow = page.findViewById(R.id.tv_follow);

        follow.performClick();

        await(() -> server.me().getAsJsonArray("likes").contains(new JsonPrimitive("20003")));
        await(follow::isSelected);
    }

    @Test
    public void aManUnlocksHerWeChatWithAGift() throws Exception {
        UserInfoActivity page = open("1", "20001");
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_wx).getVisibility());

        page.findViewById(R.id.ll_wx).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_open_price) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tx_wx_num) != null);
        assertEquals("微信号：  wanqing_24", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tx_wx_num)).getText().toString());
        assertEquals(490, server.me().get("balance").getAsInt());
    }

    /** The gift panel: the window on screen that holds the send button. */
    private static View giftPanel() {
        for (View window : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window.findViewById(R.id.btn_send) != null) return window;
        }
        return null;
    }

    @Test
    public void aManSendsHerTheFirstGiftFromThePanel() throws Exception {
        UserInfoActivity page = open("1", "20001");
        page.findViewById(R.id.tv_follow).performClick();
        await(() -> giftPanel() != null);
        View panel = giftPanel();
        await(() -> "500".contentEquals(((TextView) panel.findViewById(R.id.tv_balance)).getText()));

        panel.findViewById(R.id.btn_send).performClick();

        await(() -> server.user("20001").getAsJsonArray("receivedGifts").size() == 1);
        assertEquals(490, server.me().get("balance").getAsInt());
    }

    @Test
    public void blockingFromTheMenuPutsHerOnTheServerBlacklist() throws Exception {
        UserInfoActivity page = open("1", "20001");
        ((androidx.appcompat.widget.Toolbar) page.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_share, 0);
        RecyclerView menu = Shadows.shadowOf(page.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rvc);
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, 1080, 1920);
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        DialogFragment ask = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("EnterCloseDialogFragment");

        ask.getView().findViewById(R.id.btn_enter).performClick();

        await(() -> server.me().getAsJsonArray("blackList") != null && server.me().getAsJsonArray("blackList").contains(new JsonPrimitive("20001")));
    }

    @Test
    public void aManVideoCallsHerAfterThePermissionList() throws Exception {
        NimServerSimulator.reset();
        MMKVUtils.saveBoolean("have_show_tip_dialog", false);
        UserInfoActivity page = open("1", "20001");
        // the balance the call checks comes with the page's own request, apart from the profile
        await(() -> MMKVUtils.getInt("EXTRA_BALANCE", 0) > 0);
        page.findViewById(R.id.tv_call_video).performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        Shadows.shadowOf(page.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        list.findViewById(R.id.tv_conform).performClick();
        idle();

        Intent call = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(com.calnelio.play.ui.msg.im.detail.min.ChatRoomActivity.class.getName(), call.getComponent().getClassName());
        Robolectric.buildActivity(com.calnelio.play.ui.msg.im.detail.min.ChatRoomActivity.class, call).setup();
        idle();
        AVChatData placed = AVChatManager.getInstance().current;
        assertEquals("20001", placed.getAccount());
        assertEquals(AVChatType.VIDEO, placed.getChatType());
    }

    @Test
    public void aWomanWhoseFaceIsNotSeenCannotCall() throws Exception {
        server.me().addProperty("sex", "2");
        JsonObject rules = server.data().getAsJsonObject("replies").getAsJsonObject("userChatInfo");
        rules.addProperty("allowDialing", "0");
        rules.addProperty("needFaceDetection", "1");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserInfoActivity page = open("2", "20003");
        page.findViewById(R.id.ll_call_video).performClick();
        idle();
        DialogFragment face = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("FaceVerDialog");

        // no face is tracked here (the FaceUnity licence refuses), so the pass button does not call
        face.getView().findViewById(R.id.btn_call).performClick();
        idle();
        assertFalse(Constants.AV_CHAT_STATUS);
        face.getView().findViewById(R.id.iv_close).performClick();
        idle();
        assertNull(page.getSupportFragmentManager().findFragmentByTag("FaceVerDialog"));
    }

    @Test
    public void hisVoiceSignaturePlaysToItsEnd() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        UserInfoActivity page = open("1", "20002");
        ShadowMediaPlayer player = Shadows.shadowOf(page.mediaPlayer);

        page.findViewById(R.id.ll_audio).performClick();

        await(page.mediaPlayer::isPlaying);
        assertEquals(DataSource.toDataSource(StringUtils.getAliAudioUrl("audio/20002.aac")), player.getDataSource());
        // at the clip's end the page's timer resets the player for the next tap
        await(() -> player.getState() == ShadowMediaPlayer.State.IDLE);
    }

    @Test
    public void herLockedVideoLeadsToTheRechargePage() throws Exception {
        UserInfoActivity page = open("1", "20002");
        View lock = page.findViewById(R.id.iv_lock_video);
        assertEquals(View.VISIBLE, lock.getVisibility());

        lock.performClick();
        idle(); // ButterKnife takes taps again only once its re-enabling post has run
        ViewGroup decor = (ViewGroup) page.getWindow().getDecorView();
        View pop = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(pop instanceof PopViewVideo);
        pop.findViewById(R.id.tv_confirm).performClick();

        Intent next = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("301", next.getStringExtra("type"));
    }

    @Test
    public void aManBecomesHerGuardFromTheProfile() throws Exception {
        server.data().getAsJsonObject("replies").getAsJsonObject("userChatInfo").addProperty("userGuardSwitch", "1");
        UserInfoActivity page = open("1", "20001");
        View guard = page.findViewById(R.id.iv_guard_angel);
        assertEquals(View.VISIBLE, guard.getVisibility());

        guard.performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await(() -> server.me().has("guarding") && server.me().getAsJsonArray("guarding").contains(new JsonPrimitive("20001")));
    }
}
