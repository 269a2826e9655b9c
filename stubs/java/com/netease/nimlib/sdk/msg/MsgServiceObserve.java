// Stand-in for NetEase NIM SDK (com.netease.nimlib.sdk.msg.MsgServiceObserve): message observers, told on the main thread
// by MsgService and NimServerSimulator.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NimServerSimulator;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Unlike the NIM SDK, where MsgServiceObserve is an interface, this stub is a class that exposes
 * its five observer lists as public fields; each observe method only passes its list to
 * NimServerSimulator.observe.
 */
public class MsgServiceObserve {
    public final List<Observer<List<IMMessage>>> receive = new CopyOnWriteArrayList<>();
    public final List<Observer<CustomNotification>> custom = new CopyOnWriteArrayList<>();
    public final List<Observer<RevokeMsgNotification>> revoke = new CopyOnWriteArrayList<>();
    public final List<Observer<List<RecentContact>>> recent = new CopyOnWriteArrayList<>();
    public final List<Observer<IMMessage>> status = new CopyOnWriteArrayList<>();

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        NimServerSimulator.observe(receive, observer, register);
    }

    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        NimServerSimulator.observe(custom, observer, register);
    }

    public void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register) {
        NimServerSimulator.observe(revoke, observer, register);
    }

    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        NimServerSimulator.observe(recent, observer, register);
    }

    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        NimServerSimulator.observe(status, observer, register);
    }
}
