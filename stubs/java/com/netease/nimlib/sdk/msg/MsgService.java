// Stand-in for NetEase NIM SDK (com.netease.nimlib.sdk.msg.MsgService): keeps messages and recent contacts (sessions with
// unread counts) in memory; sending stores the message as delivered, NimServerSimulator delivers incoming ones.
package com.netease.nimlib.sdk.msg;

import android.net.Uri;
import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimServerSimulator;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MsgService {
    public static final String MSG_CHATTING_ACCOUNT_ALL = "all";
    public static final String MSG_CHATTING_ACCOUNT_NONE = null;

    /** Stand-in state. */
    public final List<IMMessage> messages = new ArrayList<>();
    public final Map<String, RecentContact> recents = new LinkedHashMap<>();
    public MsgAttachmentParser attachmentParser;
    private String chattingAccount;

    /**
     * Always succeeds, whatever resend says, because no server is reached.
     */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        if (message.getFromAccount() == null) message.setFromAccount(NIMClient.getService(AuthService.class).account);
        message.setDirect(MsgDirectionEnum.Out);
        if (message.getAttachment() instanceof FileAttachment) {
            FileAttachment a = (FileAttachment) message.getAttachment();
            // A file attachment gets its local file's URI as its url, because nothing is uploaded;
            // the SDK uploads the file and sets the url to the stored copy.
            if (a.getUrl() == null && a.getPath() != null) a.setUrl(Uri.fromFile(new File(a.getPath())).toString());
        }
        NimServerSimulator.log.add("send " + message.getSessionId() + " " + message.getMsgType() + " " + message.getContent());
        store(message, false);
        return NimServerSimulator.result(null, ResponseCode.RES_SUCCESS);
    }

    public InvocationFuture<Void> insertLocalMessage(IMMessage message, String fromAccount) {
        message.setFromAccount(fromAccount);
        store(message, false);
        return NimServerSimulator.result(null, ResponseCode.RES_SUCCESS);
    }

    /** Stand-in: an incoming message from the IM server (NimServerSimulator.receive). */
    public void deliver(IMMessage message) {
        message.setDirect(MsgDirectionEnum.In);
        if (message.getFromAccount() == null) message.setFromAccount(message.getSessionId());
        boolean chatting = MSG_CHATTING_ACCOUNT_ALL.equals(chattingAccount) || TextUtils.equals(chattingAccount, message.getSessionId());
        store(message, !chatting);
        NimServerSimulator.tell(NIMClient.getService(MsgServiceObserve.class).receive, Collections.singletonList(message));
    }

    private void store(IMMessage message, boolean unread) {
        message.setStatus(MsgStatusEnum.success);
        if (!messages.contains(message)) messages.add(message);
        RecentContact c = queryRecentContact(message.getSessionId(), message.getSessionType());
        if (c == null) {
            c = new RecentContact(message.getSessionId(), message.getSessionType());
            recents.put(key(message.getSessionId(), message.getSessionType()), c);
        }
        c.setLastMessage(message, c.getUnreadCount() + (unread ? 1 : 0));
        notifyRecent(c);
    }

    private void notifyRecent(RecentContact c) {
        NimServerSimulator.tell(NIMClient.getService(MsgServiceObserve.class).recent, Collections.singletonList(c));
    }

    private static String key(String account, SessionTypeEnum type) {
        return type + "/" + account;
    }

    public int getTotalUnreadCount() {
        int n = 0;
        for (RecentContact c : recents.values()) n += c.getUnreadCount();
        return n;
    }

    public void clearUnreadCount(String account, SessionTypeEnum type) {
        RecentContact c = queryRecentContact(account, type);
        if (c != null && c.getUnreadCount() > 0) {
            c.setLastMessage(null, 0);
            notifyRecent(c);
        }
    }

    public void setChattingAccount(String account, SessionTypeEnum type) {
        chattingAccount = account;
        if (account != null && !MSG_CHATTING_ACCOUNT_ALL.equals(account)) clearUnreadCount(account, type);
    }

    public RecentContact queryRecentContact(String account, SessionTypeEnum type) {
        return recents.get(key(account, type));
    }

    public List<RecentContact> queryRecentContactsBlock() {
        List<RecentContact> list = new ArrayList<>(recents.values());
        Collections.sort(list, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return list;
    }

    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return NimServerSimulator.result(queryRecentContactsBlock(), ResponseCode.RES_SUCCESS);
    }

    public InvocationFuture<List<RecentContact>> queryRecentContacts(int limit) {
        List<RecentContact> list = queryRecentContactsBlock();
        return NimServerSimulator.result(new ArrayList<>(list.subList(0, Math.min(limit, list.size()))), ResponseCode.RES_SUCCESS);
    }

    public void updateRecent(RecentContact contact) {
        recents.put(key(contact.getContactId(), contact.getSessionType()), contact);
    }

    public void updateRecentAndNotify(RecentContact contact) {
        updateRecent(contact);
        notifyRecent(contact);
    }

    public void deleteRecentContact(RecentContact contact) {
        if (contact != null) deleteRecentContact2(contact.getContactId(), contact.getSessionType());
    }

    public void deleteRecentContact2(String account, SessionTypeEnum type) {
        recents.remove(key(account, type));
    }

    private List<IMMessage> session(String account, SessionTypeEnum type) {
        List<IMMessage> list = new ArrayList<>();
        for (IMMessage m : messages) {
            if (TextUtils.equals(m.getSessionId(), account) && m.getSessionType() == type) list.add(m);
        }
        Collections.sort(list, (a, b) -> Long.compare(a.getTime(), b.getTime()));
        return list;
    }

    public IMMessage queryLastMessage(String account, SessionTypeEnum type) {
        List<IMMessage> list = session(account, type);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** Up to limit messages of the anchor's session older (QUERY_OLD) or newer than the anchor. */
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> list = new ArrayList<>();
        boolean old = direction == QueryDirectionEnum.QUERY_OLD;
        for (IMMessage m : session(anchor.getSessionId(), anchor.getSessionType())) {
            if (m != anchor && (old ? m.getTime() <= anchor.getTime() : m.getTime() >= anchor.getTime())) list.add(m);
        }
        list = old ? list.subList(Math.max(0, list.size() - limit), list.size()) : list.subList(0, Math.min(limit, list.size()));
        list = new ArrayList<>(list);
        if (!asc) Collections.reverse(list);
        return NimServerSimulator.result(list, ResponseCode.RES_SUCCESS);
    }

    public void deleteChattingHistory(IMMessage message) {
        messages.remove(message);
    }

    public void clearChattingHistory(String account, SessionTypeEnum type, boolean ignore) {
        messages.removeAll(session(account, type));
    }

    /**
     * Only removes the message from local memory and always succeeds; the SDK also asks the server
     * to withdraw it from the other side.
     */
    public InvocationFuture<Void> revokeMessage(IMMessage message) {
        NimServerSimulator.log.add("revoke " + message.getUuid());
        messages.remove(message);
        return NimServerSimulator.result(null, ResponseCode.RES_SUCCESS);
    }

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        attachmentParser = parser;
    }
}
