/*
 * Opens the in-app browser with a url and a title, takes the JsToNative object registered on its
 * WebView under "android", and calls it the way page script would. Each test then checks what the
 * call leaves behind: JavaScript loaded back into the WebView, a started activity, a toast, the
 * clipboard, an IM send in NimServerSimulator.log, or a row in the liked-users table. One test
 * swaps Constants.WEB_URL to check that only pages under that base get the bridge and that foreign
 * links are not loaded in place.
 */
package com.calnelio.play.ui.mine.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.calnelio.play.AppContext;
import com.calnelio.play.Constants;
import com.calnelio.play.R;
import com.calnelio.play.ServerTest;
import com.calnelio.play.common.db.DaoProvider;
import com.calnelio.play.pop.PopShare;
import com.calnelio.play.ui.home.userinfo.UserInfoActivity;
import com.calnelio.play.ui.mine.audio.MineAudioActivity;
import com.calnelio.play.ui.mine.setting.wxnumber.MyWxNumberActivity;
import com.calnelio.play.ui.msg.im.detail.ChatRoomActivity;
import com.netease.nimlib.sdk.NimServerSimulator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The in-app browser loads its page; the page asks the app through the "android" bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest extends ServerTest {
    private WebViewActivity open(String url) {
        // Every screen gets the same title extra, and only the url varies between tests.
        return Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("url", url).putExtra("title", "活动")).setup().get();
    }

    private static WebViewActivity.JsToNative bridge(WebViewActivity screen) {
        // Returns null when no interface is registered under "android", and the site test relies
        // on that.
        return (WebViewActivity.JsToNative) Shadows.shadowOf((WebView) screen.findViewById(R.id.wv_show)).getJavascriptInterface("android");
    }

    private static String opened(WebViewActivity screen) {
        // idle() first lets any posted start happen. getNextStartedActivity then removes the
        // intent it returns, so each call sees only the activity started since the previous one.
        idle();
        return Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void pageLoadsAndGetsTheWebTokenThroughTheBridge() throws Exception {
        WebViewActivity screen = open("http://localhost/st/calnelio/activity.html");
        WebView web = screen.findViewById(R.id.wv_show);
        assertTrue(web.getSettings().getJavaScriptEnabled());

        WebViewActivity.JsToNative bridge = (WebViewActivity.JsToNative) Shadows.shadowOf(web).getJavascriptInterface("android");
        bridge.getToken();
        // The token comes back as a javascript: url that calls updateWebToken, so the last loaded
        // url is the only observable result.
        await(() -> Shadows.shadowOf(web).getLastLoadedUrl().startsWith("javascript:updateWebToken("));
        assertTrue(Shadows.shadowOf(web).getLastLoadedUrl().contains("web-10001"));
    }

    @Test
    public void onlyTheAppsOwnPagesGetTheBridgeAndOtherSitesLeaveForTheBrowser() {
        String site = Constants.WEB_URL;
        // Saved above and restored in finally, so a failing assertion cannot leave later tests
        // with the swapped base.
        Constants.WEB_URL = "http://localhost/";
        try {
            WebViewActivity screen = open("http://localhost/st/calnelio/activity.html");
            WebView web = screen.findViewById(R.id.wv_show);
            assertNotNull(bridge(screen));
            // The client is called directly with a foreign link. The last loaded url stays the
            // original page, so that link was not loaded in this WebView.
            Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://elsewhere.test/page.html");
            assertEquals("http://localhost/st/calnelio/activity.html", Shadows.shadowOf(web).getLastLoadedUrl());
            // A page outside WEB_URL gets no bridge at all, so the lookup returns null.
            assertNull(bridge(open("http://elsewhere.test/page.html")));
        } finally {
            Constants.WEB_URL = site;
        }
    }

    @Test
    public void payingThroughAlipayFromThePageStaysUnpaid() throws Exception {
        WebViewActivity screen = open("http://localhost/st/calnelio/recharge.html");
        WebView web = screen.findViewById(R.id.wv_show);
        WebViewActivity.JsToNative bridge = (WebViewActivity.JsToNative) Shadows.shadowOf(web).getJavascriptInterface("android");
        // The order JSON has an empty discountId and a nested serviceOrderIdBean. The test expects
        // only a toast saying the payment service is unavailable.
        bridge.aliPay("{\"discountId\":\"\",\"serviceOrderIdBean\":{\"id\":\"1\",\"ownMoney\":60,\"rechargeMoney\":6}}");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Alipay is not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePageOpensTheAppsScreens() {
        WebViewActivity screen = open("http://localhost/st/calnelio/activity.html");
        // Page code 1 opens the audio screen and code 6 opens the wx-number screen, and each start
        // is consumed before the next call.
        bridge(screen).toAppPage(1);
        assertEquals(MineAudioActivity.class.getName(), opened(screen));
        bridge(screen).toAppPage(6);
        assertEquals(MyWxNumberActivity.class.getName(), opened(screen));
        bridge(screen).toUserInfo("20001");
        assertEquals(UserInfoActivity.class.getName(), opened(screen));
        bridge(screen).toChatMsg("20001", "小雨");
        assertEquals(ChatRoomActivity.class.getName(), opened(screen));
    }

    @Test
    public void sharingFromThePageCopiesTheLinkThroughTheShareSheet() {
        WebViewActivity screen = open("http://localhost/st/calnelio/activity.html");
        // The third argument is a path relative to the site, and copying it yields WEB_URL with
        // that path appended. The fourth argument is left empty.
        bridge(screen).share("来玩", "一起聊天", "invite?id=10001", "");
        idle();
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        // The share sheet is expected to be the last view added to the window's decor view.
        View sheet = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(sheet instanceof PopShare);
        // Clicks each touchable TextView whose text equals the copy label, and contentEquals
        // compares the CharSequence directly.
        for (View v : sheet.getTouchables()) if (v instanceof TextView && "复制链接".contentEquals(((TextView) v).getText())) v.performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(Constants.WEB_URL + "invite?id=10001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likingAUserFromThePageSendsTheLikeAndRemembersIt() {
        WebViewActivity screen = open("http://localhost/st/calnelio/activity.html");
        bridge(screen).addLike("20001", "2", "hi");
        // With "2" as the second argument, no like record is stored for user 20001.
        assertTrue(DaoProvider.getMyLikeUserDao().getEntityByUserIdAll("20001", AppContext.getInstance().getCurrentUserId()).isEmpty());
        bridge(screen).addLike("20001", "1", "喜欢你");
        idle();
        assertTrue(NimServerSimulator.log.stream().anyMatch(l -> l.startsWith("send 20001") && l.contains("喜欢你")));
        // With "1", the message goes out through the IM log and exactly one like row is stored for
        // the pair of users.
        assertEquals(1, DaoProvider.getMyLikeUserDao().getEntityByUserIdAll("20001", AppContext.getInstance().getCurrentUserId()).size());
    }
}
