/*
 * Stores per-chat state in the local extension map of a NIM peer-to-peer recent contact.
 * saveInteractive records each message's direction and any "intimate" value it carried, and marks
 * the chat interactive once messages have gone both ways. getIntimate reads that state back as a
 * number, and getNewRecentContacts uses it to split contacts into answered and unanswered chats.
 * Every write goes through updateRecentContactExtension, which merges into the existing map
 * instead of replacing it.
 */
package com.calnelio.play.common.utils;

import com.calnelio.play.Constants;
import com.calnelio.play.common.bean.RecentContactExtension;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.JsonUtils;

/**
 * Helpers over NIM messages and recent contacts. A recent contact's local extension records the
 * directions its messages went ("messageIn"/"messageOut"); once both exist the chat is
 * "isInteractive", and "intimate" holds the intimacy the messages carried.
 */
public class NimKits {

    /**
     * Only peer-to-peer sessions are looked up, and a null account gives null without calling NIM.
     */
    public static RecentContact getRecentContact(String account) {
        if (account == null) return null;
        return NIMClient.getService(MsgService.class).queryRecentContact(account, SessionTypeEnum.P2P);
    }

    public static void saveInteractive(List<IMMessage> messages) {
        if (messages == null) return;
        for (IMMessage message : messages) {
            saveInteractive(message);
        }
    }

    public static void saveInteractive(IMMessage message) {
        // Team and other session types are ignored, as is a message whose chat has no recent
        // contact yet.
        if (message == null || message.getSessionType() != SessionTypeEnum.P2P) return;
        RecentContact recentContact = getRecentContact(message.getSessionId());
        if (recentContact == null) return;
        Map<String, Object> map = new HashMap<>();
        if (message.getDirect() == MsgDirectionEnum.Out) {
            map.put("messageOut", "Out");
        } else {
            map.put("messageIn", "In");
        }
        Object intimate = getExtensionData(message, "intimate", null);
        if (intimate != null) {
            map.put("intimate", intimate);
        }
        Map<String, Object> old = recentContact.getExtension();
        // The old extension is read before the update, so an earlier direction counts too. If the
        // contact already holds "messageIn" and an outgoing message arrives, then map holds
        // "messageOut" and old holds "messageIn", so "isInteractive" becomes true.
        boolean in = map.containsKey("messageIn") || (old != null && old.containsKey("messageIn"));
        boolean out = map.containsKey("messageOut") || (old != null && old.containsKey("messageOut"));
        if (in && out) {
            map.put("isInteractive", true);
        }
        updateRecentContactExtension(recentContact, map);
    }

    /**
     * Keeps the like state of a user (key "likesYou" or "youLike") on that user's recent contact.
     */
    public static void saveUserLikeNotify(String userId, String type, String key) {
        RecentContact recentContact = getRecentContact(userId);
        if (recentContact == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put(key, type);
        updateRecentContactExtension(recentContact, map);
    }

    public static void updateRecentContactExtension(RecentContact recentContact, Map<String, Object> map) {
        if (recentContact == null || map == null) return;
        // The existing entries are copied first, so keys not in map survive and keys in map
        // overwrite them. updateRecent then persists the merged map.
        Map<String, Object> extension = new HashMap<>();
        if (recentContact.getExtension() != null) {
            extension.putAll(recentContact.getExtension());
        }
        extension.putAll(map);
        recentContact.setExtension(extension);
        NIMClient.getService(MsgService.class).updateRecent(recentContact);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getExtensionData(IMMessage message, String key, T defaultValue) {
        if (message == null || message.getRemoteExtension() == null) return defaultValue;
        Object value = message.getRemoteExtension().get(key);
        // The cast is unchecked, so a stored value of another type surfaces as a
        // ClassCastException where the caller uses it, not here.
        return value == null ? defaultValue : (T) value;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getExtensionData(RecentContact recentContact, String key, T defaultValue) {
        if (recentContact == null || recentContact.getExtension() == null) return defaultValue;
        Object value = recentContact.getExtension().get(key);
        return value == null ? defaultValue : (T) value;
    }

    public static RecentContactExtension getRecentContactExtension(RecentContact recentContact) {
        if (recentContact == null || recentContact.getExtension() == null) return null;
        // The extension is converted to JSON and parsed again to fill the bean's fields. A contact
        // with no extension gives null, not an empty bean.
        return JsonUtils.fromJson(JsonUtils.toJson(recentContact.getExtension()), RecentContactExtension.class);
    }

    /**
     * Intimacy of the chat: the "intimate" value it carries, or 1 once both sides have written.
     */
    public static Double getIntimate(RecentContact recentContact) {
        Object intimate = getExtensionData(recentContact, "intimate", null);
        double value = 0.0;
        if (intimate != null) {
            try {
                // Any value type is accepted through toString(): "2.5" gives 2.5, and text that is
                // not a number leaves 0.0.
                value = Double.parseDouble(intimate.toString());
            } catch (NumberFormatException ignored) {
            }
        }
        // A chat with no usable intimacy that has messages in both directions counts as 1.0, so it
        // still sorts as answered. Boolean.TRUE.equals also guards against a stored non-Boolean
        // value.
        if (value == 0.0 && Boolean.TRUE.equals(getExtensionData(recentContact, "isInteractive", false))) {
            value = 1.0;
        }
        return value;
    }

    /**
     * The contacts other than the system account whose chat was answered (replied true) or not yet
     * answered (replied false).
     */
    public static List<RecentContact> getNewRecentContacts(List<RecentContact> recentContacts, boolean replied) {
        List<RecentContact> result = new ArrayList<>();
        if (recentContacts == null) return result;
        for (RecentContact recentContact : recentContacts) {
            if (Constants.NIM_SYS_MSG_CONTACT_ID.equals(recentContact.getContactId())) continue;
            // With replied true, contacts whose intimacy is above 0 are kept; with replied false,
            // those at 0 are kept.
            if ((getIntimate(recentContact) > 0) == replied) {
                result.add(recentContact);
            }
        }
        return result;
    }
}
