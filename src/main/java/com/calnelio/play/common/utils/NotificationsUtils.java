/*
 * Posts status-bar notifications on one channel and writes greetings into a peer-to-peer chat as
 * local messages. A greeting is an image or audio message whose attachment URL is set to the given
 * path. It is inserted as sent by the other user, then followed by her text, and the text is also
 * shown as a notification. The caller's callback is told the outcome of the media insert.
 */
package com.calnelio.play.common.utils;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.calnelio.play.AppContext;
import com.calnelio.play.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

/**
 * Status-bar notifications, and the greetings a pushed user sends: the greeting (image or audio, then
 * its text) is put into the chat with that user as coming from her, and told in the status bar.
 */
public class NotificationsUtils {
    private static final String CHANNEL_ID = "calnelio_msg";
    /**
     * Each notification takes the next id, so earlier ones are not replaced by later ones.
     */
    private static int sNotifyId = 1;

    public static boolean isNotificationEnabled(Context context) {
        return AppUtils.isNotificationsEnabled(context);
    }

    public static void requestNotify(Activity activity) {
        AppUtils.toSettingPush(activity);
    }

    /** Shows a notification that opens the app when tapped. */
    public void sendNotification(String title, String content) {
        Context ctx = AppContext.getInstance();
        NotificationManager manager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android 8.0 and later a notification needs a channel. Creating the same channel id
        // again does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, ctx.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // When the package has no launch intent the notification is still shown, but tapping it
        // opens nothing.
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        PendingIntent pending = intent == null ? null : PendingIntent.getActivity(ctx, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(sNotifyId++, new NotificationCompat.Builder(ctx, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher).setContentTitle(title).setContentText(content)
                .setContentIntent(pending).setAutoCancel(true).build());
    }

    public void sendImg(String img, String userId, String content) {
        sendImg(img, userId, content, null);
    }

    public void sendImg(String img, String userId, String content, RequestCallback<Void> callback) {
        // The same string serves as the local file for the message and, in greet(), as the
        // attachment URL.
        greet(MessageBuilder.createImageMessage(userId, SessionTypeEnum.P2P, new File(img)), img, userId, content, callback);
    }

    public void sendAudio(String audio, String userId, String content) {
        sendAudio(audio, userId, content, null);
    }

    public void sendAudio(String audio, String userId, String content, RequestCallback<Void> callback) {
        // The audio duration is passed as 0.
        greet(MessageBuilder.createAudioMessage(userId, SessionTypeEnum.P2P, new File(audio), 0), audio, userId, content, callback);
    }

    private void greet(IMMessage media, String url, String userId, String content, RequestCallback<Void> callback) {
        ((FileAttachment) media.getAttachment()).setUrl(url);
        MsgService service = NIMClient.getService(MsgService.class);
        // The second argument is the account the local message is shown as sent from, so the
        // greeting appears to come from userId.
        service.insertLocalMessage(media, userId).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // The text goes in only after the media insert succeeds, so it always follows the
                // media. The result of this second insert is not reported to the callback.
                service.insertLocalMessage(MessageBuilder.createTextMessage(userId, SessionTypeEnum.P2P, content), userId);
                // The greeting text becomes the notification title, and the body is left empty.
                sendNotification(content, "");
                if (callback != null) callback.onSuccess(param);
            }

            @Override
            public void onFailed(int code) {
                // On failure no text message or notification is added, and the error is only
                // passed on to the callback.
                if (callback != null) callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                if (callback != null) callback.onException(exception);
            }
        });
    }
}
