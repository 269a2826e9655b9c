package callback;

/**
 * Told how a message sent through NimMsgServiceKit ended: delivered, refused with a code, or failed.
 */
public interface SendMessageCallback {
    void onSuccess();

    void onFailed(int code);

    void onException(Throwable exception);
}
