/*
 * Exercises HomeFragment in a bare FragmentActivity against the data kept by ServerTest's server:
 * the recommend list, likes, greetings, profile opens, the nearby tab, daily sign-in, one-key
 * matching and calls, offers and updates driven by the config, and a discount entry. The @Before
 * method saves a male user with no sign-in today. Each test then changes server.me(), the server
 * data or MMKVUtils before open(), because the tab reads them as it starts. Config parts reach the
 * tab over EventBus through postConfigure. The helpers use await and idle because replies arrive
 * off the main thread, and @After restores the static state the tests share.
 */
package com.calnelio.play.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.app.Dialog;
import android.provider.Settings;
import android.widget.LinearLayout;
import com.calnelio.play.Constants;
import com.calnelio.play.common.bean.ActivityListBean;
import com.calnelio.play.common.bean.AppVersionDataDataBean;
import com.calnelio.play.common.bean.DiscountBean;
import com.calnelio.play.common.bean.HomeUserListBean;
import com.calnelio.play.common.bean.RecommendMaleBean;
import com.calnelio.play.common.dialog.HomeSearchDialog;
import com.calnelio.play.ui.home.onekey.OneKeyVoiceActivity;
import com.calnelio.play.ui.msg.im.detail.min.CallRoomTest;
import com.calnelio.play.ui.msg.im.detail.min.ChatRoomActivity;
import com.calnelio.play.ui.msg.im.detail.min.ChatRoomManager;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.NimServerSimulator;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import org.junit.After;
import org.robolectric.shadows.ShadowDialog;
import java.util.List;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.calnelio.play.R;
import com.calnelio.play.common.eventbus.Event;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.ui.home.userinfo.UserInfoActivity;
import com.calnelio.play.ServerTest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonPrimitive;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The home tab as a man sees it (a woman where a test says so), against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends ServerTest {
    /**
     * The controller is kept, not only the activity, so a test can pause and resume the host to
     * imitate a return from another screen.
     */
    private org.robolectric.android.controller.ActivityController<FragmentActivity> host;
    private FragmentActivity activity;

    @Before
    public void openHomeTab() throws Exception {
        MMKVUtils.saveString("EXTRA_USER_ID", "10001");
        MMKVUtils.saveString("EXTRA_GENDER", "1");
        // An empty signInTime means today is the first visit, so the tab offers SignInDialog.
        MMKVUtils.saveString("signInTime", ""); // the first visit today
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = host.get();
    }

    @After
    public void resetShared() {
        // Static state outlives a test and is restored here.
        // aNewerVersionOffersTheUpdateAndDownloadsIt leaves START_VERSION false; without the
        // reset, a later test's update offer would not show. The search tag fields are also
        // emptied, so a filter chosen in one test does not narrow the next test's list.
        RxJavaPlugins.reset();
        ChatRoomManager.getInstance().destroyRoom();
        HomeFragment.sSearchTag = HomeFragment.sSearchTagText = "";
        Constants.IS_SHOW_HOME_PAGE_MAKE_FRIEND = Constants.START_VERSION = true;
    }

    /** Opens the home tab; a test sets up what the tab reads (login values, server data) before. */
    private HomeFragment open() {
        // Each call adds a new fragment. commitNow attaches it synchronously, so its views exist
        // as soon as this returns.
        HomeFragment home = HomeFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        return home;
    }


    /** A pull on the list, released: the refresh layout calls the listener the list registered. */
    private static void pullDown(SwipeRefreshLayout refresh) throws Exception {
        // The refresh layout keeps its listener in a private field named mListener, so reflection
        // reads it. Calling onRefresh directly runs what a released pull would, without a touch
        // gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    /** Hands the home tab a part of the server's configuration, as MainActivity does with each part it reads. */
    private void postConfigure(String key, Type type) {
        // Reads replies.queryConfigure.<key> from the server data and converts it with Gson to the
        // given type. For example, "appVersions" becomes an AppVersionDataDataBean, which the tab
        // receives as an event.
        JsonElement part = server.data().getAsJsonObject("replies").getAsJsonObject("queryConfigure").get(key);
        EventBus.getDefault().post(new Gson().fromJson(part, type));
    }

    /** The dialog shown under this tag, once it is. */
    private static DialogFragment shown(FragmentManager fragments, String tag) throws InterruptedException {
        // Polls until the tag is found. The cast throws if that tag belongs to a fragment that is
        // not a DialogFragment.
        await(() -> fragments.findFragmentByTag(tag) != null);
        return (DialogFragment) fragments.findFragmentByTag(tag);
    }

    private Intent started() throws InterruptedException {
        // peek does not remove the intent, so the wait can poll it. get then takes the intent off,
        // so the next call sees the one started after it.
        await(() -> Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recycler_recommend);
    }

    private BaseQuickAdapter<?, ?> adapter() {
        return (BaseQuickAdapter<?, ?>) list().getAdapter();
    }

    /** The i-th user's row as the list shows it, below the banner header when there is one. */
    private View row(int i) throws InterruptedException {
        // Waits for the list, its adapter and at least one user, since the list fills only after a
        // server reply. laidOut creates the view holders that the lookup needs. With one banner
        // header, user 0 sits at adapter position 1.
        await(() -> list() != null && list().getAdapter() != null && adapter().getData().size() > 0);
        RecyclerView list = list();
        laidOut(list);
        return list.findViewHolderForAdapterPosition(adapter().getHeaderLayoutCount() + i).itemView;
    }

    @Test
    public void recommendListShowsWomenAndALikeReachesTheServer() throws Exception {
        open();
        View first = row(0);
        // The server data here recommends two women, 20001 and 20002.
        assertEquals(2, adapter().getData().size());

        first.findViewById(R.id.tv_like_num).performClick();

        // A like counts only once it reaches the server: the user's "likes" array must hold
        // exactly one entry.
        await(() -> server.me().getAsJsonArray("likes") != null && server.me().getAsJsonArray("likes").size() == 1);
        assertTrue(server.me().getAsJsonArray("likes").contains(new JsonPrimitive("20001")));
    }

    @Test
    public void aRowOpensThatUsersProfile() throws Exception {
        open();
        row(1).performClick();

        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("20002", next.getStringExtra("userId"));
    }

    @Test
    public void aLikedWomansRowOpensTheChatWithHer() throws Exception {
        // She is already liked, so tapping the like count opens the chat instead of liking her
        // again.
        server.me().getAsJsonArray("likes").add("20001");
        open();
        row(0).findViewById(R.id.tv_like_num).performClick();

        Intent chat = started();
        // The chat opened is the ChatRoomActivity in the detail package, not the call room of the
        // same name imported from its min subpackage.
        assertEquals(com.calnelio.play.ui.msg.im.detail.ChatRoomActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("20001", chat.getStringExtra("userId"));
        // Idling drains work the chat start posted, so it does not run into the next test.
        idle();
    }

    @Test
    public void aWomanGreetsHimFromHisRowThenChats() throws Exception {
        // sex "2" on the server and EXTRA_GENDER "2" on the device both make this user a woman.
        // Her list then shows men, with a greet label on each row.
        server.me().addProperty("sex", "2");
        MMKVUtils.saveString("EXTRA_GENDER", "2");
        MMKVUtils.saveString(Constants.GREETING_INTERVAL, "0"); // the server's setting: no wait between greetings
        open();
        TextView greet = row(0).findViewById(R.id.tv_chat);
        assertEquals("招呼", greet.getText().toString());

        greet.performClick();
        // The server records the greeting in the user's "greeted" array; 20003 is the man in the
        // first row.
        await(() -> server.me().has("greeted") && server.me().getAsJsonArray("greeted").contains(new JsonPrimitive("20003")));
        idle();
        // The row is looked up again because the list may rebind the changed row in a new view
        // holder.
        TextView chat = row(0).findViewById(R.id.tv_chat);
        await(() -> "聊天".contentEquals(chat.getText()));
        chat.performClick();

        assertEquals("20003", started().getStringExtra("userId"));
        idle();
    }

    @Test
    public void aLikeOnTheOpenedProfileShowsOnHerRowOnReturn() throws Exception {
        open();
        row(1).performClick();
        // The intent the row click started is used to build the profile screen, so the profile
        // loads the same user.
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class, started()).setup().get();
        await(() -> ((TextView) profile.findViewById(R.id.tv_user_name)).getText().length() > 0);
        Thread.sleep(1000); // the page drops a tap within a second of the last one
        profile.findViewById(R.id.btn_to_im).performClick();
        await(() -> Shadows.shadowOf(profile).peekNextStartedActivity() != null); // liked, the chat opens
        // The tap on btn_to_im both liked 20002 on the server and opened the chat.
        assertTrue(server.me().getAsJsonArray("likes").contains(new JsonPrimitive("20002")));

        // Pausing and resuming the host imitates returning from the profile; the home tab then
        // brings its list up to date.
        host.pause().resume();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the list redraws the changed row on its next frame

        assertTrue(row(1).findViewById(R.id.tv_like_num).isSelected());
        // The like made on the profile shows in the list's data as well as on the row: her count
        // is 1.
        assertEquals(1, ((RecommendMaleBean.UserListBean) adapter().getData().get(1)).getLikeCount());
        idle();
    }

    @Test
    public void theNearbyTabFromTheConfigListsWomenByDistance() throws Exception {
        open();
        // Location permissions and saved coordinates make the nearby tab use NearByAdapterNew and
        // show distances. Without them it falls back to RecommendAdapterNew, as two later tests
        // show.
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        MMKVUtils.saveString("Longitude", "120.15");
        MMKVUtils.saveString("Latitude", "30.28");
        RecyclerView list = nearbyTab(NearByAdapterNew.class);
        NearByAdapterNew nearby = (NearByAdapterNew) list.getAdapter();
        await(() -> nearby.getData().size() == 2);
        laidOut(list);
        View first = list.findViewHolderForAdapterPosition(nearby.getHeaderLayoutCount()).itemView;
        // The first woman's row shows her distance in the form "500.0m".
        assertEquals("500.0m", ((TextView) first.findViewById(R.id.tv_city)).getText().toString());
    }

    @Test
    public void dailySignInIsOfferedAndSigningPaysTheReward() throws Exception {
        open();
        // The balance is read before signing, so the check below can see the reward of 10.
        int balance = server.me().get("balance").getAsInt();
        DialogFragment dialog = shown(activity.getSupportFragmentManager(), "SignInDialog");
        assertNotNull(dialog.getView());

        dialog.getView().findViewById(R.id.btn_sign_in).performClick();

        await(() -> server.me().has("signedDays"));
        // A first sign-in sets signedDays to 1 on the server.
        assertEquals(1, server.me().get("signedDays").getAsInt());
        assertEquals(balance + 10, server.me().get("balance").getAsInt());
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("SignInSuccessDialog") != null);
    }

    /** The config's nearby tab, opened; its list once it holds the given adapter. */
    private RecyclerView nearbyTab(Class<?> adapterType) throws InterruptedException {
        // Posting NearbyShowCase with four "0" values makes the pager hold two pages, the second
        // being the nearby tab.
        EventBus.getDefault().post(new Event.NearbyShowCase("0", "0", "0", "0"));
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        await(() -> pager.getAdapter().getItemCount() == 2);
        // false switches pages at once, without a smooth scroll.
        pager.setCurrentItem(1, false);
        // The wait is for the adapter class because the nearby list can hold either adapter,
        // depending on location.
        await(() -> activity.findViewById(R.id.recycler_nearby) != null
                && adapterType.isInstance(((RecyclerView) activity.findViewById(R.id.recycler_nearby)).getAdapter()));
        return activity.findViewById(R.id.recycler_nearby);
    }

    @Test
    public void oneKeyMatchAsksForThePermissionsThenCallsAnOnlineWoman() throws Exception {
        // Resetting the call server first means no call left from another test shapes the match.
        NimServerSimulator.reset();
        open();
        activity.findViewById(R.id.iv_one_key_voice).performClick();
        // The latest dialog is the one explaining the permissions. They are granted before its
        // confirm is clicked, so the system prompt is not needed.
        Dialog explained = ShadowDialog.getLatestDialog();
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Constants.CALL_PERMISSIONS);
        explained.findViewById(R.id.tv_conform).performClick();

        Intent match = started();
        assertEquals(OneKeyVoiceActivity.class.getName(), match.getComponent().getClassName());
        OneKeyVoiceActivity screen = Robolectric.buildActivity(OneKeyVoiceActivity.class, match).setup().get();
        // The matching screen starts the call room once it has found a woman, so the match is done
        // when an intent appears.
        await(() -> Shadows.shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("已匹配到 晚晴", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        Intent room = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), room.getComponent().getClassName());
        // The activity list is posted before the call room is built, because the room reads it as
        // it starts.
        postConfigure("activityList", new TypeToken<List<ActivityListBean>>() { }.getType()); // the call room shows them
        ChatRoomActivity call = Robolectric.buildActivity(ChatRoomActivity.class, room).setup().get();
        idle();
        // The call goes to 20001, and her price shows as 60 per minute.
        assertEquals("20001", AVChatManager.getInstance().current.getAccount());
        assertTrue(((TextView) call.findViewById(R.id.tv_price_num)).getText().toString().startsWith("60钻")); // her price a minute
        // Answering connects the call and starts its timer. lowBalanceNotice waits until the time
        // text switches to the remaining-time notice; the assert then expects 30 seconds to be
        // left.
        NimServerSimulator.answer();
        TextView time = call.findViewById(R.id.tv_connect_time);
        CallRoomTest.lowBalanceNotice(() -> time.getText().toString().startsWith("剩余通话"));
        assertEquals("剩余通话\n30秒", time.getText().toString());
    }

    @Test
    public void aNewUsersVideoCardGiftStartsAFreeOneKeyCall() throws Exception {
        // oneClickGift "1" and videoCardNum "1" mark a pending gift of one free video card.
        // Confirming it changes oneClickGift to "2", as the last assert checks.
        MMKVUtils.saveString("oneClickGift", "1");
        MMKVUtils.saveString("videoCardNum", "1");
        int balance = server.me().get("balance").getAsInt();
        HomeFragment home = open();
        postConfigure("appVersions", AppVersionDataDataBean.class);
        DialogFragment gift = shown(home.getChildFragmentManager(), "oneClickGiftDialog");
        idle();
        assertEquals("免费视频卡 x1", ((TextView) gift.getView().findViewById(R.id.tv_content)).getText().toString());
        // While the gift dialog shows, the user's server balance grows by 50.
        await(() -> server.me().get("balance").getAsInt() == balance + 50);
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        gift.getView().findViewById(R.id.btn_confirm).performClick();

        Intent match = started();
        assertEquals(OneKeyVoiceActivity.class.getName(), match.getComponent().getClassName());
        // The free match starts with type "2" and a bean whose first user is 20001.
        assertEquals("2", match.getStringExtra("type"));
        assertEquals("20001", ((HomeUserListBean) match.getSerializableExtra("bean")).userList.get(0).getUserId());
        assertEquals("2", MMKVUtils.getString("oneClickGift", ""));
    }

    @Test
    public void recommendListStartsEmptyThenRefreshesAndPagesWithoutRepeats() throws Exception {
        // Blocking both users makes the first load empty, which shows the empty view. The block
        // list is then cleared before the pull, so the refresh can return both users.
        server.me().getAsJsonArray("blackList").add("20001");
        server.me().getAsJsonArray("blackList").add("20002");
        open();
        await(() -> list() != null && adapter().hasEmptyView());
        server.me().add("blackList", new JsonArray());

        pullDown(activity.findViewById(R.id.refreshView));
        await(() -> adapter().getData().size() == 2);
        // Laying the list out brings its end into view, which asks for the next page. End status
        // means no more pages remain, and the list still holds two distinct users, so that page
        // added no repeats.
        laidOut(list()); // the end of the list in sight asks for the next page
        await(() -> adapter().getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);

        assertEquals(2, adapter().getData().size());
        assertNotEquals(((RecommendMaleBean.UserListBean) adapter().getData().get(0)).getUserId(),
                ((RecommendMaleBean.UserListBean) adapter().getData().get(1)).getUserId());
    }

    @Test
    public void theBannerLinksItsPageAndTheAgeFilterNarrowsTheList() throws Exception {
        // homeSearch true gives the list a banner header with an age-filter tag.
        MMKVUtils.saveBoolean("homeSearch", true);
        HomeFragment home = open();
        // row(0) is called only to wait until the list has data.
        row(0);
        await(() -> adapter().getHeaderLayoutCount() == 1);
        laidOut(list());
        View header = adapter().getHeaderLayout();
        Banner<?, ?> banner = header.findViewById(R.id.banner_view);
        ((RecyclerView) banner.getViewPager2().getChildAt(0)).getChildAt(0).performClick();
        assertEquals("st/page/app/newUser/index.html", started().getStringExtra("url"));

        header.findViewById(R.id.tv_tag).performClick();
        idle();
        Fragment recommend = home.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof RecommendFragment).findFirst().get();
        // The filter dialog is found in the recommend fragment's child manager. Its third age
        // option is then clicked; the comment there gives the range.
        HomeSearchDialog filter = (HomeSearchDialog) recommend.getChildFragmentManager().findFragmentByTag("HomeSearchDialog");
        ((LinearLayout) filter.getView().findViewById(R.id.ll_ages)).getChildAt(2).performClick(); // 18-25

        // After filtering only 20001 remains, and the header shows the chosen range.
        await(() -> adapter().getData().size() == 1);
        assertEquals("20001", ((RecommendMaleBean.UserListBean) adapter().getData().get(0)).getUserId());
        assertEquals("18-25岁", ((TextView) header.findViewById(R.id.tv_tag_content)).getText().toString());
    }

    @Test
    public void nearbyWithoutLocationShowsTheRecommendListAndSendsToTheSettings() throws Exception {
        open();
        RecyclerView list = nearbyTab(RecommendAdapterNew.class);
        RecommendAdapterNew recommend = (RecommendAdapterNew) list.getAdapter();
        await(() -> recommend.getData().size() == 2 && recommend.getHeaderLayoutCount() == 1);
        assertEquals(View.VISIBLE, recommend.getHeaderLayout().findViewById(R.id.ll_address).getVisibility());

        // A deep copy of 20002 with the id 20009 adds a third user to the server, so a reload can
        // be told apart by its count of 3.
        JsonObject newcomer = server.user("20002").deepCopy();
        newcomer.addProperty("userId", "20009");
        server.data().getAsJsonArray("users").add(newcomer);
        pullDown(activity.findViewById(R.id.refreshView));
        await(() -> recommend.getData().size() == 3); // the pull reloads the list on screen

        // The header's settings link opens the app-details settings screen, where location can be
        // allowed.
        recommend.getHeaderLayout().findViewById(R.id.tv_to_setting).performClick();

        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started().getAction());
    }

    @Test
    public void nearbyWithoutLocationShowsTheEmptyViewWhenARefreshFindsNoOne() throws Exception {
        open();
        RecyclerView list = nearbyTab(RecommendAdapterNew.class);
        RecommendAdapterNew recommend = (RecommendAdapterNew) list.getAdapter();
        await(() -> recommend.getData().size() == 2);

        server.me().getAsJsonArray("blackList").add("20001");
        server.me().getAsJsonArray("blackList").add("20002");
        // Here the list's direct parent is the refresh layout, so no id lookup is needed.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.getParent();
        pullDown(refresh);
        // The test waits for the refresh to end rather than for a count, because the expected
        // count of 0 matches nothing new arriving.
        await(() -> !refresh.isRefreshing());

        assertEquals(0, recommend.getData().size());
        assertTrue(recommend.hasEmptyView());
    }

    @Test
    public void theRechargeDiscountEntryOpensTheDiscountPage() throws Exception {
        // urlType "1" is set in the server's config before the tab opens, and the test expects it
        // to reach the page intent.
        server.data().getAsJsonObject("replies").getAsJsonObject("queryConfigure").getAsJsonObject("isDiscount").addProperty("urlType", "1");
        open();
        postConfigure("isDiscount", DiscountBean.class);
        await(() -> activity.findViewById(R.id.iv_recharge).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.iv_recharge).performClick();

        Intent page = started();
        assertEquals("st/page/app/payDiscount/index.html", page.getStringExtra("url"));
        // The discount config travels to the page as JSON in the "discount" extra, including the
        // urlType set above.
        assertTrue(page.getStringExtra("discount").contains("\"urlType\":\"1\""));
    }

    /** A newer version on the server: its update is offered and taken; the home tab with the download's dialog back. */
    private HomeFragment updateTaken() throws Exception {
        // versions_code 21100 and new release notes make the server's version the newer one.
        JsonObject versions = server.data().getAsJsonObject("replies").getAsJsonObject("queryConfigure").getAsJsonObject("appVersions");
        versions.addProperty("versions_code", 21100);
        versions.addProperty("versionsDetails", "修复了一些问题");
        // START_VERSION true lets the offer show. Taking the update sets it to false, which
        // aNewerVersionOffersTheUpdateAndDownloadsIt asserts.
        Constants.START_VERSION = true;
        HomeFragment home = open();
        postConfigure("appVersions", AppVersionDataDataBean.class);
        DialogFragment update = shown(home.getChildFragmentManager(), "UpdateVersionDialog");
        idle();
        assertEquals("修复了一些问题", ((TextView) update.getView().findViewById(R.id.tv_content)).getText().toString());
        // Storage permissions are granted before btn_enter is clicked, so the download can begin
        // at once.
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        update.getView().findViewById(R.id.btn_enter).performClick();

        await(() -> home.getChildFragmentManager().findFragmentByTag("UpdateVersionLoadingDialog") != null);
        return home;
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndDownloadsIt() throws Exception {
        updateTaken();
        assertFalse(Constants.START_VERSION);
    }

    @Test
    public void anUpdatePackageTheServerLacksIsToldAsAFailedDownload() throws Exception {
        // app_url points to api/update.apk on the server's base URL, which the server does not
        // provide.
        server.data().getAsJsonObject("replies").getAsJsonObject("queryConfigure").getAsJsonObject("appVersions")
                .addProperty("app_url", server.baseUrl() + "api/update.apk");
        // The loading dialog's root view is itself the TextView that shows the progress.
        TextView progress = (TextView) updateTaken().getChildFragmentManager().findFragmentByTag("UpdateVersionLoadingDialog").getView();
        // The text leaves its downloading prefix once the download ends, whether it succeeded or
        // failed.
        await(() -> !progress.getText().toString().startsWith("正在下载"));
        assertEquals("下载失败", progress.getText().toString());
    }

    @Test
    public void thePendingActivityMessageOffersDiamondsAndOpensItsPage() throws Exception {
        // EXTRA_ACTIVITY_MESSAGE "1" marks an unseen activity message. Confirming the offer
        // changes it to "2".
        MMKVUtils.saveString("EXTRA_ACTIVITY_MESSAGE", "1");
        open();
        postConfigure("appVersions", AppVersionDataDataBean.class);
        DialogFragment offer = shown(activity.getSupportFragmentManager(), "NewUserDialog");
        idle();
        assertEquals("送你钻石 x50", ((TextView) offer.getView().findViewById(R.id.tv_content)).getText().toString());

        offer.getView().findViewById(R.id.btn_confirm).performClick();

        // The page URL carries sex=1 and a data parameter; "%7B" is the URL-encoded "{" that opens
        // its JSON.
        assertTrue(started().getStringExtra("url").startsWith("st/page/app/newUser/index.html?sex=1&data=%7B"));
        assertEquals("2", MMKVUtils.getString("EXTRA_ACTIVITY_MESSAGE", ""));
    }

    @Test
    public void aWomanSeesTheFriendGuideEntryFromTheConfig() throws Exception {
        // The friend-guide entry shows for a woman once activityList has been posted.
        MMKVUtils.saveString("EXTRA_GENDER", "2");
        open();
        postConfigure("activityList", new TypeToken<List<ActivityListBean>>() { }.getType());
        View entry = activity.findViewById(R.id.ll_make_friend);
        assertEquals(View.VISIBLE, entry.getVisibility());

        entry.performClick();
        Intent page = started();
        assertEquals("st/page/app/strategy/index.html", page.getStringExtra("url"));
        assertEquals("交友攻略", page.getStringExtra("title"));
        // iv_close hides the entry again, leaving it GONE rather than INVISIBLE.
        activity.findViewById(R.id.iv_close).performClick();
        assertEquals(View.GONE, entry.getVisibility());
    }
}
