/*
 * Sends an automatic greeting to another user over NIM messaging, only when the current user is
 * female. sendMsg chooses content by the stored meeting_way mode: a random stored phrase, or the
 * server's greeting text. In the mix and default modes it also adds a downloaded image, or audio
 * when there is no image. Media is sent from the download callback, so text and media go out
 * independently and in no fixed order. Every message passes through addExend, which adds the
 * greeting keys and sends it.
 */
package com.calnelio.play.ui.msg.push;

import android.os.Environment;
import android.text.TextUtils;

import com.calnelio.play.AppContext;
import com.calnelio.play.BuildConfig;
import com.calnelio.play.common.bean.PushWomanUser;
import com.calnelio.play.common.bean.UserGreetBean;
import com.calnelio.play.common.utils.AppUtils;
import com.calnelio.play.common.utils.LogKit;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.common.utils.StringUtils;
import com.calnelio.play.ui.msg.NimMsgServiceKit;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;

import java.io.File;
import java.util.HashMap;
import java.util.Random;

public class OnLinePushHelper {

    /**
     * isFrom goes into every message's MESSAGE_COME key. A null bean or null greeting data returns
     * before anything is sent.
     */
    public static void sendMsg(UserGreetBean userGreetBean, String otherId,int isFrom) {
        if (userGreetBean == null) {
            return;
        }
        if (userGreetBean.getGeet() == null) {
            return;
        }
        // For any other user, nothing is sent.
        if (AppUtils.isFemale()) {
            String sendWord = "";
            IMMessage iMMessage;
            // The mode comes from the MMKV key meeting_way and defaults to sys_default. Any other
            // value sends no text message, since its content stays empty.
            String way = MMKVUtils.getString("meeting_way", "sys_default");
            switch (way) {
                case "meeting_text":
                    sendWord = getMeetingWord();
                    break;
                case "meeting_text_pic_mix":
                    sendWord = getMeetingWord();
                    // The image takes priority; audio is sent only when the greeting has no image
                    // URL.
                    if (TextUtils.isEmpty(userGreetBean.getImg())) {
                        sendAudio(userGreetBean.getGeet().getAudio(), otherId, isFrom);
                    } else {
                        sendImg(userGreetBean.getImg(), otherId, isFrom);
                    }
                    break;
                case "sys_default":
                    // Default mode uses the server's text; if it is empty, only the media is sent.
                    sendWord = userGreetBean.getGeet().getGeet().getContent();
                    if (TextUtils.isEmpty(userGreetBean.getImg())) {
                        sendAudio(userGreetBean.getGeet().getAudio(), otherId, isFrom);
                    } else {
                        sendImg(userGreetBean.getImg(), otherId, isFrom);
                    }
                    break;
                default:
                    break;
            }
            // A text message is sent only when sendWord is not empty.
            if (!TextUtils.isEmpty(sendWord)) {
                iMMessage = MessageBuilder.createTextMessage(otherId, SessionTypeEnum.P2P, sendWord);
                addExend(iMMessage, isFrom, new HashMap<>());
            }
        }
    }

    /**
     * Phrases are stored in meeting_words separated by ###, and one is picked uniformly at random.
     * Example: a###b###c splits into three, and nextInt(3) picks index 0, 1 or 2; trailing empty
     * pieces are dropped by split. An empty store returns an empty string, so no text is sent.
     */
    public static String getMeetingWord() {
        String meetingWord = MMKVUtils.getString("meeting_words", "");
        if (TextUtils.isEmpty(meetingWord)) {
            return "";
        }
        String[] words = meetingWord.split("###");
        int size = words.length;
        Random random = new Random();
        int position = random.nextInt(size - 0) + 0;
        LogKit.i("position:%s, MeetingWord:%s", position, words[position]);
        return words[position];
    }

    /**
     * A null audio returns without sending. The file is saved under calnelioAudio/cache, named by
     * the audioUrl value itself.
     */
    private static void sendAudio(PushWomanUser.GeetBeanX.AudioBean audio, String otherId, int isFrom) {
        if (audio == null) {
            return;
        }
        File file = new File(AppContext.context().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath(), "calnelioAudio/cache");
        if (!file.exists()) {
            file.mkdirs();
        }
        String path = AppContext.context().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath();
        // destPath is both where the downloader writes and the file later attached to the message,
        // so the two must stay equal.
        String destPath = path + "/calnelioAudio/cache/" + audio.getAudioUrl();
        // setForceReDownload fetches the file again on every greeting, even if destPath already
        // exists; the tag is the audio URL.
        FileDownloader.getImpl().create(StringUtils.getAliAudioUrl(audio.getAudioUrl())).setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void completed(BaseDownloadTask task) {
                LogKit.i("AudioDownload Success");
                // audioTime must be whole seconds with an s suffix; for example, 12s becomes 12000
                // ms. Any other form makes parseInt throw inside this callback.
                IMMessage audioMessage = MessageBuilder.createAudioMessage(otherId, SessionTypeEnum.P2P, new File(destPath), Integer.parseInt(audio.getAudioTime().replace("s", "")) * 1000);
                HashMap<String,Object> exend = new HashMap<>();
                // These keys mark the clip as a system audio message with audioRead 0, and
                // addExend then adds the greeting keys to the same map.
                exend.put("systemAudioMsg","1");
                exend.put("intimate", "");
                exend.put("audioRead", "0");
                addExend(audioMessage, isFrom, exend);
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            // A failed download only writes a log entry and sends no message; any text already
            // sent by sendMsg is unaffected.
            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                LogKit.e("AudioDownloadError", e.getMessage());
            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        }).setForceReDownload(true).setPath(destPath).setTag(audio.getAudioUrl()).start();
    }

    /**
     * Follows the same download-then-send flow as sendAudio, using the same cache folder. sendMsg
     * calls it only with a non-empty image URL, which goes through getAliImageUrl with an empty
     * suffix.
     */
    private static void sendImg(String imgUrl, String otherId,int isFrom) {
        File file = new File(AppContext.context().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath(), "calnelioAudio/cache");
        if (!file.exists()) {
            file.mkdirs();
        }
        String path = AppContext.context().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getPath();
        String destPath = path + "/calnelioAudio/cache/" + imgUrl;
        FileDownloader.getImpl().create(StringUtils.getAliImageUrl(imgUrl, "")).setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void completed(BaseDownloadTask task) {
                LogKit.i("AudioDownload Success");
                IMMessage imageMessage = MessageBuilder.createImageMessage(otherId, SessionTypeEnum.P2P, new File(destPath));
                HashMap<String,Object> exend = new HashMap<>();

                // The image message carries only the common greeting keys that addExend adds.
                addExend(imageMessage, isFrom, exend);
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                LogKit.e("AudioDownloadError", e.getMessage());
            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }
        }).setForceReDownload(true).setPath(destPath).setTag(imgUrl).start();
    }

    /**
     * Final step for every greeting: turns off NIM anti-spam for this message, adds the greeting
     * keys to extendMap, sets the map as the remote extension and sends. The map is modified, so
     * each caller passes a new one.
     */
    private static void addExend(IMMessage iMMessage, int isFrom,HashMap<String,Object> extendMap){
        NIMAntiSpamOption option = new NIMAntiSpamOption();
        option.enable = false;
        iMMessage.setNIMAntiSpamOption(option);
        //设置打招呼用户
        extendMap.put("MESSAGE_COME",isFrom);
        extendMap.put("IS_COME_GREET", 1);
        // Example: isFrom 2, as the presenter passes, gives ANTI_GARBAGE_COME "4"; any value other
        // than 1 or 2 leaves the key out.
        if (isFrom == 1){
            extendMap.put("ANTI_GARBAGE_COME", "3");
        } else if (isFrom == 2) {
            extendMap.put("ANTI_GARBAGE_COME", "4");
        }
        // channel is a fixed string; appVersion is this build's version name.
        extendMap.put("channel", "tcqy_baidufeed");
        extendMap.put("appVersion", BuildConfig.VERSION_NAME);
        iMMessage.setRemoteExtension(extendMap);
        NimMsgServiceKit.sendMessage(iMMessage,false);
    }
}
