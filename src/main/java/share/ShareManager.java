/*
 * Sends a web page link to a WeChat chat or to the timeline through one shared IWXAPI. init
 * creates and registers that API from the application context. Both public share methods differ
 * only in the scene they hand to share, which builds and sends the page message. After release,
 * every share shows the not-installed toast until init runs again.
 */
package share;

import android.app.Activity;

import com.calnelio.play.Constants;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.ToastKit;

/**
 * Shares a web page to a WeChat chat or to the timeline through the WeChat SDK; init before sharing,
 * release when the screen ends.
 */
public class ShareManager {
    private static final ShareManager INSTANCE = new ShareManager();
    private IWXAPI api;

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), Constants.WEI_CHAT_ID, true);
        api.registerApp(Constants.WEI_CHAT_ID);
    }

    public void shareToSession(String title, String desc, String url, String img, int iconRes) {
        share(title, desc, url, SendMessageToWX.Req.WXSceneSession);
    }

    public void shareToTimeline(String title, String desc, String url, String img, int iconRes) {
        share(title, desc, url, SendMessageToWX.Req.WXSceneTimeline);
    }

    private void share(String title, String desc, String url, int scene) {
        // A null api, before init or after release, and a device without WeChat both end in the
        // same toast, and nothing is sent.
        if (api == null || !api.isWXAppInstalled()) {
            ToastKit.show("未安装微信");
            return;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = desc;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current millis make the transaction id differ between two shares.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }

    public void release() {
        api = null;
    }
}
