package callback;

/**
 * Told when a message sent through NimMsgServiceKit was delivered.
 */
public interface MessageSendCallback {
    void onSuccess();
}
