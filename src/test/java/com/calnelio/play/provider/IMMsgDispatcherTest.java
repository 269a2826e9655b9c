/*
 * Sends custom notifications and messages through NimServerSimulator and checks what the app's IM
 * handling does with each one. The outcomes checked are banners and dialogs over the front
 * activity, MMKV flags, logouts, balance updates, IM profile changes and changes to the call list.
 * Most tests follow the same order: store the MMKV values the handling reads, build the activity
 * that must be in front (often a bare FragmentActivity), send the notice, then idle or advance the
 * main looper before asserting. The notice kind is chosen by the type field of the JSON, and its
 * data object carries that kind's fields.
 */
package com.calnelio.play.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.Context;
import com.calnelio.play.ui.home.HomeFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calnelio.play.ui.msg.im.detail.min.ChatRoomManager;
import com.calnelio.play.ui.msg.im.detail.min.entity.ChatOneKeyEntity;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import androidx.recyclerview.widget.RecyclerView;
import com.calnelio.play.common.utils.NimKits;
import android.os.Vibrator;
import com.calnelio.play.Constants;
import com.calnelio.play.common.utils.SwitchHelper;
import com.calnelio.play.ui.login.LoginTelCodeActivity;
import com.calnelio.play.ui.mine.web.WebViewActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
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
        // A bare FragmentActivity is in front, so the banner is expected over any screen, not only
        // the app's own.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // A type 20 notice with showType 2 is the gift broadcast. It carries the sender, the
        // receiver, the gift and the count.
        NimServerSimulator.notify("00000000", "{\"type\":\"20\",\"data\":{\"showType\":\"2\",\"nickname\":\"阿杰\","
                + "\"toNickname\":\"晚晴\",\"giftName\":\"玫瑰\",\"giftCount\":\"3\",\"sex\":\"1\",\"toSex\":\"2\","
                + "\"userId\":\"20002\",\"toUserId\":\"20001\"}}");
        shadowOf(Looper.getMainLooper()).idle();

        PopupWindow banner = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(banner.isShowing());
        assertEquals("阿杰", ((TextView) banner.getContentView().findViewById(R.id.tv_form_name)).getText().toString());
        // The gift line joins name and count as name, a space, x and the count, for example 玫瑰 x3.
        assertEquals("玫瑰 x3", ((TextView) banner.getContentView().findViewById(R.id.tv_gift_name)).getText().toString());
        // a man taps the woman's name: her profile opens
        banner.getContentView().findViewById(R.id.tv_to_name).performClick();
        // The profile is started from the front activity.
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());

        // After six seconds of looper time the banner has dismissed itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(banner.isShowing());
    }

    @Test
    public void aMessageReceivedOnAnotherScreenShowsTheBannerWhoseReplyOpensTheChat() {
        MMKVUtils.saveString("EXTRA_USER_ID", "10001");
        NimServerSimulator.reset();
        // The simulator holds the sender's profile, so the banner can show her name.
        NimServerSimulator.putUser("20001", "晚晴", "");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // banners are at least 10 s apart, counted from the device's start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));

        IMMessage message = MessageBuilder.createTextMessage("20001", SessionTypeEnum.P2P, "在吗");
        message.setRemoteExtension(Collections.<String, Object>singletonMap("intimate", "1"));
        // A P2P text with the intimate remote extension arrives while a screen other than its chat
        // is in front.
        NimServerSimulator.receive(message);
        shadowOf(Looper.getMainLooper()).idle();

        android.view.View decor = activity.getWindow().getDecorView();
        // The message banner's views are found in the front activity's decor view.
        assertEquals("新消息：在吗", ((TextView) decor.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals("晚晴", ((TextView) decor.findViewById(R.id.tv_username)).getText().toString());
        // Tapping reply opens ChatRoomActivity from the front activity.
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
        // MainActivity must be in front, since the login start is read from its record of started
        // activities.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // A KICKOUT status from the IM server clears the token and starts the login screen.
        NimServerSimulator.setStatus(StatusCode.KICKOUT);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", MMKVUtils.getString("EXTRA_TOKEN", ""));
        assertEquals("com.calnelio.play.ui.login.LoginTelCodeActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBalanceChangeIsStoredAndClosesThePayPage() {
        // A WebViewActivity with a recharge title is open when the balance notice arrives.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("url", "about:blank").putExtra("title", "充值")).setup().get();
        // Type 3 carries the new balance and the first-recharge flag.
        NimServerSimulator.notify("00000000", "{\"type\":\"3\",\"data\":{\"diamond\":\"120\",\"isFirstRecharge\":\"1\",\"type\":\"1\"}}");
        shadowOf(Looper.getMainLooper()).idle();

        // The balance arrives as the string 120 and is stored as the int 120.
        assertEquals(120, MMKVUtils.getInt("EXTRA_BALANCE", 0));
        assertTrue(MMKVUtils.getBoolean("isFirstRecharge", false));
        // The open page finishes itself once the balance changes.
        assertTrue(page.isFinishing());
    }

    @Test
    public void aBanOrACertificationResetLogsOutToLogin() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Types 13 and 26 are each sent once, with the token restored before each. Each one must
        // clear the token and start login from the front activity.
        for (String type : new String[]{"13", "26"}) {
            MMKVUtils.saveString("EXTRA_TOKEN", "tk-10001");
            NimServerSimulator.notify("00000000", "{\"type\":\"" + type + "\"}");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("", MMKVUtils.getString("EXTRA_TOKEN", ""));
            assertEquals(LoginTelCodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // Only the latest toast is checked, which is the toast of the later type, 26.
        assertEquals("因您的认证资料不符合平台要求，真人认证资料已被重置，请重新认证", ShadowToast.getTextOfLatestToast());
        assertEquals("2", MMKVUtils.getString("EXTRA_USER_VER", ""));
    }

    @Test
    public void theServersFlagsAreStoredForTheScreensThatShowThem() {
        MMKVUtils.saveString("EXTRA_USER_ID", "10001");
        // post-7 starts as true so that the type 22 notice can be seen clearing it.
        MMKVUtils.saveBoolean("post-7", true);
        String[] notices = {"{\"type\":\"10\"}", "{\"type\":\"15\",\"data\":{}}",
                "{\"type\":\"21\",\"data\":{\"videoCardNum\":\"2\"}}",
                "{\"type\":\"22\",\"data\":{\"userFriendId\":\"post-7\"}}",
                "{\"type\":\"23\",\"data\":{\"userFriendId\":\"post-8\"}}",
                "{\"type\":\"34\",\"data\":{\"type\":\"1\",\"msg\":\"今日私信已达上限\"}}"};
        // A text from 20001 is received first so a recent contact exists for the type 24 notice to
        // mark.
        NimServerSimulator.receiveText("20001", "你好");
        for (String notice : notices) NimServerSimulator.notify("00000000", notice);
        // Type 24 from 20001 is sent last, after all the other notices.
        NimServerSimulator.notify("00000000", "{\"type\":\"24\",\"data\":{\"fromUserId\":\"20001\",\"type\":\"1\"}}");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1", MMKVUtils.getString("EXTRA_USER_VER", ""));
        assertTrue(MMKVUtils.getBoolean("dynamicMsgPush", false));
        assertEquals("2", MMKVUtils.getString("videoCardNum", ""));
        assertTrue(MMKVUtils.getBoolean("BACKPACK_IS_NEW", false));
        assertTrue(MMKVUtils.getBoolean("friendMsgPush", false));
        assertFalse(MMKVUtils.getBoolean("post-7", false));
        // post-8 must read false even with true as the default, which shows that type 23 stored it
        // explicitly.
        assertFalse(MMKVUtils.getBoolean("post-8", true));
        // The daily limit message is stored under a key that starts with the user id, 10001.
        assertEquals("今日私信已达上限", MMKVUtils.getString("10001LIMIT_CHAT_NUMBER_MSG", ""));
        // Type 24 sets likesYou to 1 in the extension of 20001's recent contact.
        assertEquals("1", NimKits.getRecentContact("20001").getExtension().get("likesYou"));
        // the limit lifted
        NimServerSimulator.notify("00000000", "{\"type\":\"34\",\"data\":{\"type\":\"2\"}}");
        // This is checked without idling the looper, so the test expects the limit type to be
        // cleared to an empty string as soon as the notice is handled.
        assertEquals("", MMKVUtils.getString("10001LIMIT_CHAT_NUMBER_TYPE", "1"));
    }

    @Test
    public void aProfileUpdateReachesTheImProfile() {
        NimServerSimulator.reset();
        // Logging in to the simulator first gives the IM client a current account, whose profile
        // type 7 then updates.
        NIMClient.getService(AuthService.class).login(new LoginInfo("10001", "im-tk"));
        NimServerSimulator.notify("00000000", "{\"type\":\"7\",\"data\":{\"headImg\":\"head/10001.png\",\"nickname\":\"小雨\",\"userId\":\"10001\"}}");
        shadowOf(Looper.getMainLooper()).idle();

        NimUserInfo me = NIMClient.getService(UserService.class).getUserInfo("10001");
        assertEquals("小雨", me.getName());
        assertEquals("head/10001.png", me.getAvatar());
        // The new head image path is also stored in MMKV.
        assertEquals("head/10001.png", MMKVUtils.getString("EXTRA_HEAD_IMG", ""));
    }

    @Test
    public void aConfessionShowsItsBannerWithItsWords() {
        Robolectric.buildActivity(FragmentActivity.class).setup();
        NimServerSimulator.notify("00000000", "{\"type\":\"14\",\"data\":{\"nickname\":\"阿杰\",\"toNickname\":\"晚晴\","
                + "\"content\":\"我喜欢你\",\"userId\":\"20002\",\"toUserId\":\"20001\"}}");
        shadowOf(Looper.getMainLooper()).idle();

        PopupWindow banner = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(banner.isShowing());
        // The confession text fills the banner's own text view.
        assertEquals("我喜欢你", ((TextView) banner.getContentView().findViewById(R.id.tv_confession)).getText().toString());
        // The confession banner is gone after nine seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertFalse(banner.isShowing());
    }

    @Test
    public void aWomansReturnGiftShowsItsDialogOnTheMainScreen() {
        MMKVUtils.saveString("EXTRA_TOKEN", "tk-10001");
        MMKVUtils.saveString("EXTRA_USER_ID", "10001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        NimServerSimulator.notify("00000000", "{\"type\":\"16\"}");
        shadowOf(Looper.getMainLooper()).idle();

        // Type 16 adds FemaleBackDialog to MainActivity's fragment manager.
        DialogFragment back = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("FemaleBackDialog");
        // The dialog's flag is stored as false once the dialog is shown.
        assertFalse(MMKVUtils.getBoolean("FEMALE_DIALOG_BACK", true));
        // btn_enter removes the dialog from the fragment manager.
        back.getView().findViewById(R.id.btn_enter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("FemaleBackDialog"));
    }

    @Test
    public void aOneKeyCallTheServerWithdrawsLeavesAWomansList() throws Exception {
        MMKVUtils.saveString("EXTRA_TOKEN", "tk-10001");
        MMKVUtils.saveString("EXTRA_USER_ID", "10001");
        // Gender 2 and user version 1 are stored before MainActivity is built, so it shows the
        // call list.
        MMKVUtils.saveString("EXTRA_GENDER", "2");
        MMKVUtils.saveString("EXTRA_USER_VER", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NimServerSimulator.notify("20001", "{\"type\":\"2\",\"data\":{\"id\":\"71\",\"fromUserId\":\"20001\","
                + "\"nickName\":\"阿杰\",\"oneClickVoicePrice\":\"10\",\"type\":\"2\"}}");
        RecyclerView calls = main.findViewById(R.id.recycler_call);
        // The list is waited on because the one-key call is added asynchronously.
        await(() -> calls.getAdapter().getItemCount() == 1);

        // Type 19 with the same id, 71, withdraws that call and empties the list.
        NimServerSimulator.notify("00000000", "{\"type\":\"19\",\"data\":{\"id\":\"71\",\"type\":\"2\"}}");
        await(() -> calls.getAdapter().getItemCount() == 0);
    }

    @Test
    public void anAnimalGiftPlaysItsAnimationInTheCallRoom() throws Exception {
        NimServerSimulator.reset();
        ChatRoomManager.getInstance().destroyRoom();
        MMKVUtils.saveString("EXTRA_USER_ID", "10001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO);
        // A one-key call entity is filled in by hand, and the room is entered directly without a
        // ring.
        ChatOneKeyEntity entity = new ChatOneKeyEntity();
        entity.account = "20001";
        entity.avChatType = AVChatType.AUDIO;
        entity.price = entity.priceTitle = "10";
        entity.from = entity.callActive = "2";
        entity.isMalePay = "1";
        // enterChatRoom records the start of the call-room activity, and that recorded intent is
        // used to build it.
        ChatRoomManager.getInstance().enterChatRoom(entity, Robolectric.buildActivity(FragmentActivity.class).setup().get());
        com.calnelio.play.ui.msg.im.detail.min.ChatRoomActivity room = Robolectric.buildActivity(
                com.calnelio.play.ui.msg.im.detail.min.ChatRoomActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        try {
            // Type 32 points the gift animation at a file on the test server.
            NimServerSimulator.notify("00000000", "{\"type\":\"32\",\"data\":{\"gift\":{\"animateUrl\":\"" + server.baseUrl() + "gift/car.svga\"}}}");
            android.view.View svga = room.findViewById(R.id.iv_svga);
            // the animation shows, plays (at once here) and hides again
            for (int i = 0; i < 2000 && svga.getVisibility() != android.view.View.VISIBLE; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            assertEquals(android.view.View.VISIBLE, svga.getVisibility());
            // Idling the rest of the queue plays the animation through and hides the view.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(android.view.View.GONE, svga.getVisibility());
        } finally {
            // The room is destroyed even when an assertion fails, so later tests start without it.
            ChatRoomManager.getInstance().destroyRoom();
        }
    }

    @Test
    public void aBannerChangeRefreshesTheHomeBanners() throws Exception {
        MMKVUtils.saveString("EXTRA_USER_ID", "10001");
        MMKVUtils.saveString("EXTRA_GENDER", "1");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // HomeFragment is added with commitNow so that its list exists before the wait begins.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, HomeFragment.newInstance()).commitNow();
        // Counts the adapter's header views. The home banner appears as one header.
        java.util.function.IntSupplier headers = () -> ((BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(
                R.id.recycler_recommend)).getAdapter()).getHeaderLayoutCount();
        // The list is looked up on every poll because it exists only once the fragment's view is
        // created.
        await(() -> activity.findViewById(R.id.recycler_recommend) != null && headers.getAsInt() == 1);

        server.data().getAsJsonArray("banners").remove(0); // the home banner taken down
        // Type 35 with bannerLocation 1 makes the home screen ask again. With the banner gone, the
        // header count drops to 0.
        NimServerSimulator.notify("00000000", "{\"type\":\"35\",\"data\":{\"bannerLocation\":\"1\"}}");
        await(() -> headers.getAsInt() == 0);
    }

    @Test
    public void aVideoBlindBoxPrizeFloatsOverTheScreen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The prize line is built from nameStart, nickname, activityName, awardName, x and count,
        // in that order.
        NimServerSimulator.notify("00000000", "{\"type\":\"37\",\"data\":{\"nameStart\":\"恭喜\",\"nickname\":\"阿杰\","
                + "\"activityName\":\"开出\",\"awardName\":\"跑车\",\"count\":1,\"headImg\":\"\"}}");
        shadowOf(Looper.getMainLooper()).idle();

        // The floating prize view is found in the front activity's decor view.
        TextView content = activity.getWindow().getDecorView().findViewById(R.id.tv_content);
        assertEquals("恭喜阿杰开出跑车x1", content.getText().toString());
    }

    @Test
    public void aMessageFollowsTheSoundAndBannerSwitchesAndVibratesForAWoman() {
        MMKVUtils.saveString("EXTRA_USER_ID", "10002");
        MMKVUtils.saveString("EXTRA_GENDER", "2");
        // Both the banner switch and the sound are stored as 0 before the activity is built.
        MMKVUtils.saveString(Constants.NEW_MSG_BANNER_SWITCH, "0");
        SwitchHelper.saveNewMsgTipsSound("0");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The looper is advanced past the ten-second banner spacing, as in the reply-banner test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // The number of tones played before the message is the baseline to compare against.
        int tones = ShadowToneGenerator.getPlayedTones().size();

        IMMessage message = MessageBuilder.createTextMessage("20001", SessionTypeEnum.P2P, "在吗");
        message.setRemoteExtension(Collections.<String, Object>singletonMap("intimate", "1"));
        NimServerSimulator.receive(message);
        shadowOf(Looper.getMainLooper()).idle();
        // With the sound off, no new tone is played.
        assertEquals(tones, ShadowToneGenerator.getPlayedTones().size());
        // The woman's phone vibrates for 50 ms even with the sound off.
        assertEquals(50, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // With the banner switch off, no message banner is added to the decor view.
        assertEquals(null, activity.getWindow().getDecorView().findViewById(R.id.tv_msg));

        // Once the sound is switched back on, the next message plays exactly one tone.
        SwitchHelper.saveNewMsgTipsSound("1");
        NimServerSimulator.receiveText("20001", "人呢");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tones + 1, ShadowToneGenerator.getPlayedTones().size());
    }

    @Test
    public void aLostImConnectionLogsInAgainWithTheStoredAccount() {
        NimServerSimulator.reset();
        MMKVUtils.saveString("EXTRA_USER_ID", "10001");
        MMKVUtils.saveString(MMKVUtils.KEY_IM_TOKEN, "im-tk");
        // NET_BROKEN makes the app log in again with the stored user id and IM token, which shows
        // up in the log as login 10001.
        NimServerSimulator.setStatus(StatusCode.NET_BROKEN);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(NimServerSimulator.log.contains("login 10001"));
    }

    @Test
    public void aQueuedGiftBroadcastOfAnUnknownShowTypeDoesNotHoldBackTheNextOne() {
        MMKVUtils.saveString("EXTRA_USER_ID", "10001");
        Robolectric.buildActivity(FragmentActivity.class).setup();
        // Three gift broadcasts are queued, and the middle one has showType 9.
        String gift = "{\"type\":\"20\",\"data\":{\"showType\":\"%s\",\"nickname\":\"%s\",\"toNickname\":\"晚晴\","
                + "\"giftName\":\"玫瑰\",\"giftCount\":\"3\",\"sex\":\"1\",\"toSex\":\"2\",\"userId\":\"20002\",\"toUserId\":\"20001\"}}";
        NimServerSimulator.notify("00000000", String.format(gift, "2", "阿杰"));
        NimServerSimulator.notify("00000000", String.format(gift, "9", "小北"));
        NimServerSimulator.notify("00000000", String.format(gift, "2", "子墨"));
        // The first idle shows the first sender's banner.
        shadowOf(Looper.getMainLooper()).idle();

        // After the first banner's six seconds, the showType 9 notice is passed over and the third
        // sender's banner shows straight away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        PopupWindow banner = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("子墨", ((TextView) banner.getContentView().findViewById(R.id.tv_form_name)).getText().toString());
        assertTrue(banner.isShowing());
        // The third banner also closes after six seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(banner.isShowing());
    }
}
