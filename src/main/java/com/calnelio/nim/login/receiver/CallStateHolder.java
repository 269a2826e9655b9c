package com.calnelio.nim.login.receiver;

/**
 * The local phone's call state. PhoneReceiverManager keeps it from the system's phone-state broadcasts;
 * an incoming IM call is refused as busy while it is not IDLE.
 */
public class CallStateHolder {

    public enum State {
        IDLE, INCOMING_CALL, DIALING_OUT, DIALING_IN
    }

    private static final CallStateHolder INSTANCE = new CallStateHolder();

    private State state = State.IDLE;

    public static CallStateHolder getInstance() {
        return INSTANCE;
    }

    public State getState() {
        return state;
    }

    void setState(State state) {
        this.state = state;
    }
}
