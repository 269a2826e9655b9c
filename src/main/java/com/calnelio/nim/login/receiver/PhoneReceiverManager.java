/*
 * A manifest receiver forwards each phone-state string to the single manager. The manager maps the
 * string onto CallStateHolder, then notifies observers unless the new state is IDLE. Observers sit
 * in a copy-on-write list, so a broadcast can iterate over them while others register or leave.
 */
package com.calnelio.nim.login.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.netease.nimlib.sdk.Observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the local phone's calls. When the phone rings or goes off-hook, the observers (the call room's
 * auto hang-up) hear the new CallStateHolder state's ordinal.
 */
public class PhoneReceiverManager {

    private static final PhoneReceiverManager INSTANCE = new PhoneReceiverManager();

    private final List<Observer<Integer>> observers = new CopyOnWriteArrayList<>();

    public static PhoneReceiverManager getInstance() {
        return INSTANCE;
    }

    public void observe(Observer<Integer> observer, boolean register) {
        // Removing first stops an observer from being added twice, and register false simply
        // unregisters it.
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }

    /**
     * @param phoneState one of TelephonyManager.EXTRA_STATE_IDLE / RINGING / OFFHOOK
     */
    public void onCallStateChanged(String phoneState) {
        CallStateHolder holder = CallStateHolder.getInstance();
        CallStateHolder.State old = holder.getState();
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(phoneState)) {
            // Ringing while a call is already going keeps the current state; only an idle phone
            // becomes INCOMING_CALL.
            holder.setState(old == CallStateHolder.State.IDLE ? CallStateHolder.State.INCOMING_CALL : old);
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(phoneState)) {
            // Off-hook after ringing is an answered call, DIALING_IN; off-hook from any other
            // state counts as outgoing, DIALING_OUT.
            holder.setState(old == CallStateHolder.State.INCOMING_CALL ? CallStateHolder.State.DIALING_IN : CallStateHolder.State.DIALING_OUT);
        } else {
            // Idle, a missing extra (null) or any other string resets the state to IDLE.
            holder.setState(CallStateHolder.State.IDLE);
        }
        // Going idle is not reported; observers hear only busy states, for example INCOMING_CALL
        // as its ordinal 1.
        if (holder.getState() != CallStateHolder.State.IDLE) {
            for (Observer<Integer> observer : observers) {
                observer.onEvent(holder.getState().ordinal());
            }
        }
    }

    /**
     * Declared in the manifest for android.intent.action.PHONE_STATE.
     */
    public static class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            getInstance().onCallStateChanged(intent.getStringExtra(TelephonyManager.EXTRA_STATE));
        }
    }
}
