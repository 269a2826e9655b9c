package com.calnelio.play.ui.mine.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import com.calnelio.play.R;
import com.calnelio.server.ServerStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** The in-app browser loads its page; the page asks the app through the "android" bridge. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private ServerStandIn server;

    @Before
    public void startServer() throws Exception {
        server = ServerStandIn.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private WebViewActivity open(String url) {
        return Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("url", url).putExtra("title", "活动")).setup().get();
    }

    @Test
    public void pageLoadsAndGetsTheWebTokenThroughTheBridge() throws Exception {
        WebViewActivity screen = open("http://localhost/st/calnelio/activity.html");
        WebView web = screen.findViewById(R.id.wv_show);
        assertTrue(web.getSettings().getJavaScriptEnabled());

        WebViewActivity.JsToNative bridge = (WebViewActivity.JsToNative) Shadows.shadowOf(web).getJavascriptInterface("android");
        bridge.getToken();
        waitFor(() -> Shadows.shadowOf(web).getLastLoadedUrl().startsWith("javascript:updateWebToken("));
        assertTrue(Shadows.shadowOf(web).getLastLoadedUrl().contains("web-10001"));
    }

    @Test
    public void payingThroughAlipayFromThePageStaysUnpaid() throws Exception {
        WebViewActivity screen = open("http://localhost/st/calnelio/recharge.html");
        WebView web = screen.findViewById(R.id.wv_show);
        WebViewActivity.JsToNative bridge = (WebViewActivity.JsToNative) Shadows.shadowOf(web).getJavascriptInterface("android");
        bridge.aliPay("{\"discountId\":\"\",\"serviceOrderIdBean\":{\"id\":\"1\",\"ownMoney\":60,\"rechargeMoney\":6}}");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Alipay is not available", ShadowToast.getTextOfLatestToast());
    }
}
