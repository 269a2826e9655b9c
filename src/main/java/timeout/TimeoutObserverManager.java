/*
 * Fans each call timeout out to the registered observers as the event's ordinal. Registering for a
 * received call starts a 45 s timer on the main looper. The SDK timeout notification stays
 * subscribed only while at least one observer is registered.
 */
package timeout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatTimeOutEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the registered observers when a call has rung too long without an answer: a placed call
 * when the SDK says so, a received call also after INCOMING_TIME_OUT of ringing here.
 */
public class TimeoutObserverManager {
    public static final long INCOMING_TIME_OUT = 45 * 1000;

    private static TimeoutObserverManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Observer<Integer>> observers = new ArrayList<>();
    private final Runnable incomingTimeout = () -> notifyTimeout(AVChatTimeOutEvent.INCOMING_TIMEOUT.ordinal());
    private final Observer<AVChatTimeOutEvent> sdkTimeout = event -> notifyTimeout(event.ordinal());

    public static synchronized TimeoutObserverManager getInstance(Context context) {
        if (instance == null) {
            instance = new TimeoutObserverManager();
        }
        return instance;
    }

    /**
     * Cancels the pending incoming timer first, so an SDK timeout also stops it. Observers are
     * walked over a copy, so one that unregisters from onEvent does not disturb the loop.
     */
    private void notifyTimeout(int event) {
        handler.removeCallbacks(incomingTimeout);
        for (Observer<Integer> observer : new ArrayList<>(observers)) {
            observer.onEvent(event);
        }
    }

    public void observe(Observer<Integer> observer, boolean register, boolean incoming) {
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
            if (incoming) {
                // Removing before posting restarts the 45 s count rather than queuing a second
                // timer when a call is registered again.
                handler.removeCallbacks(incomingTimeout);
                handler.postDelayed(incomingTimeout, INCOMING_TIME_OUT);
            }
        } else {
            observers.remove(observer);
            if (observers.isEmpty()) {
                handler.removeCallbacks(incomingTimeout);
            }
        }
        // Runs on every register and unregister with true while the list is non-empty, so the SDK
        // subscription follows the observer count.
        AVChatManager.getInstance().observeTimeoutNotification(sdkTimeout, !observers.isEmpty());
    }
}
