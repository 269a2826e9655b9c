/*
 * Builds an answered call room with CallRoomTest's helpers against the test server, then opens and
 * drives the two popups drawn over it. setUp signs in as user 10001 with gender 1 and a stored
 * balance, and grants camera and microphone. tearDown destroys the room, resets RxJava's global
 * hooks and clears the stored activity list, so each test starts without a room or hooks from the
 * last one. The popups are found as views added to the activity's decor view.
 */
package com.calnelio.play.pop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.calnelio.play.ui.msg.im.detail.min.CallRoomTest.answeredCall;
import static com.calnelio.play.ui.msg.im.detail.min.CallRoomTest.lowBalanceNotice;
import static com.calnelio.play.ui.msg.im.detail.min.CallRoomTest.settle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnelio.play.R;
import com.calnelio.play.ServerTest;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.ui.home.userinfo.UserInfoActivity;
import com.calnelio.play.ui.msg.im.detail.min.ChatRoomActivity;
import com.calnelio.play.ui.msg.im.detail.min.ChatRoomManager;
import com.netease.nimlib.sdk.NimServerSimulator;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.youth.banner.Banner;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** The popups the call room opens: the payment-method popup of its recharge offer, the activity web popup and its bridge. */
@RunWith(RobolectricTestRunner.class)
public class PopupsTest extends ServerTest {
    @Before
    public void setUp() {
        NimServerSimulator.reset();
        MMKVUtils.saveString("EXTRA_USER_ID", "10001");
        MMKVUtils.saveString("EXTRA_GENDER", "1");
        MMKVUtils.saveInt("EXTRA_BALANCE", 500);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        ChatRoomManager.getInstance().destroyRoom();
        RxJavaPlugins.reset();
        MMKVUtils.saveString("ACTIVE_PARTY_INTO", "");
    }

    /** The popup of this kind shown over the activity. */
    private static <T extends View> T shown(Activity activity, Class<T> kind) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The search runs from the last child backwards, so the most recently added popup of that
        // kind is returned. If none is found, the test fails with the kind's name.
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (kind.isInstance(decor.getChildAt(i))) return kind.cast(decor.getChildAt(i));
        }
        throw new AssertionError("no " + kind.getSimpleName() + " shown");
    }

    @Test
    public void inCall_rechargeOffer_payMethodPopup_alipayAnswersUnpaid() throws Exception {
        // The server's balance for the user is set low before the call starts.
        server.me().addProperty("balance", 5);
        ChatRoomActivity room = answeredCall(AVChatType.AUDIO);
        // 30 s after the server's low-balance notice, the balance is asked again and its recharge offer shown
        View offer = room.findViewById(R.id.cl_recharge_bg);
        // lowBalanceNotice drives the notice and waits until the recharge offer is visible.
        lowBalanceNotice(() -> offer.getVisibility() == View.VISIBLE);
        room.findViewById(R.id.tv_recharge).performClick();
        PopPay pay = shown(room, PopPay.class);
        // The pay button text comes from the price of the offer the server returned.
        assertEquals("确定支付6元", ((TextView) pay.findViewById(R.id.tv_pay)).getText().toString());
        pay.findViewById(R.id.rtn_ali).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        // The Alipay route ends in this toast, and the popup has closed by then.
        await(() -> "Alipay is not available".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isShow());
    }

    @Test
    public void inCall_activityBanner_webPopupDrivesTheAppThroughItsBridge() throws Exception {
        // the activity list the home screen keeps from the server's configuration
        MMKVUtils.saveString("ACTIVE_PARTY_INTO", "{\"activityList\":[{\"activityName\":\"欢乐砸金蛋\",\"callView\":\"1\","
                + "\"activityId\":\"7\",\"activityUrl\":\"http://localhost/st/calnelio/egg.html?id=%s&to=%s\",\"screen\":\"0.6\"}]}");
        // The stored activity list is in place before the video call is answered, so the room's
        // banner carries that activity.
        ChatRoomActivity room = answeredCall(AVChatType.VIDEO);
        Banner<?, ?> banner = room.findViewById(R.id.rv_banner);
        // ViewPager2's first child is its internal RecyclerView. The first child of the current
        // page's item view is what gets clicked to open the web popup.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        ((ViewGroup) pages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()).itemView).getChildAt(0).performClick();
        settle();
        PopWebView pop = shown(room, PopWebView.class);
        WebView web = pop.findViewById(R.id.web_view_show);

        // The bridge is read from the WebView shadow under the name android and called directly,
        // the way the page's script would call it.
        PopWebView.JsToNative bridge = (PopWebView.JsToNative) shadowOf(web).getJavascriptInterface("android");
        assertEquals("10001", bridge.getUserId());
        bridge.getToken();
        // getToken answers asynchronously by loading a javascript: URL that calls updateWebToken,
        // so the test waits for that load.
        await(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:updateWebToken("));
        // The loaded script call must carry a token that contains the user id.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("web-10001"));
        // a gift the page sends goes to her as a call-room gift message
        bridge.sendGift("{\"giftId\":\"1\",\"giftName\":\"玫瑰\",\"giftPrice\":10,\"diamond\":10}");
        settle();
        // The gift is seen in the simulator log as a custom message sent to 20001.
        assertTrue(NimServerSimulator.log.stream().anyMatch(l -> l.startsWith("send 20001 custom")));
        bridge.toUserInfo("20001");
        settle();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // toUserInfo opens the profile from the application context.
        assertEquals(UserInfoActivity.class.getName(), page.getComponent().getClassName());
        bridge.closePage();
        settle();
        // closePage dismisses the popup.
        assertFalse(pop.isShow());
    }
}
