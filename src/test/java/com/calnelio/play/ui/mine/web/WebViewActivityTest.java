package com.calnelio.play.ui.mine.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import com.calnelio.play.R;
import com.calnelio.play.ServerTest;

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
        return Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("url", url).putExtra("title", "活动")).setup().get();
    }

    @Test
    public void pageLoadsAndGetsTheWebTokenThroughTheBridge() throws Exception {
        WebViewActivity screen = open("http://localhost/st/calnelio/activity.html");
        WebView web = screen.findViewById(R.id.wv_show);
        assertTrue(web.getSettings().getJavaScriptEnabled());

        WebViewActivity.JsToNative bridge = (WebViewActivity.JsToNative) Shadows.shadowOf(web).getJavascriptInterface("android");
        bridge.getToken();
        await(() -> Shadows.shadowOf(web).getLastLoadedUrl().startsWith("javascript:updateWebToken("));
        assertTrue(Shadows.shadowOf(web).getLastLoadedUrl().contains("web-10001"));
    }

    @Test
    public void payingThroughAlipayFromThePageStaysUnpaid() throws Exception {
        WebViewActivity screen = open("http://localhost/st/calnelio/recharge.html");
        WebView web = screen.findViewById(R.id.wv_show);
        WebViewActivity.JsToNative bridge = (WebViewActivity.JsToNative) Shadows.shadowOf(web).getJavascriptInterface("android");
        bridge.aliPay("{\"discountId\":\"\",\"serviceOrderIdBean\":{\"id\":\"1\",\"ownMoney\":60,\"rechargeMoney\":6}}");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Alipay is not available", ShadowToast.getTextOfLatestToast());
    }
}
