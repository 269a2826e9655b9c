package timeout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the registered observers when a call has rung too long without an answer. Registering
 * starts the countdown; unregistering (or the call being answered) stops it.
 */
public class TimeoutObserverManager {
    /** An outgoing call rings this long before it counts as unanswered. */
    public static final long OUTGOING_TIME_OUT = 45 * 1000;
    /** An incoming call is left ringing a little longer than the caller waits. */
    public static final long INCOMING_TIME_OUT = 55 * 1000;

    private static TimeoutObserverManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Observer<Integer>> observers = new ArrayList<>();
    private final Runnable timeout = () -> {
        for (Observer<Integer> observer : new ArrayList<>(observers)) {
            observer.onEvent(1);
        }
    };

    public static synchronized TimeoutObserverManager getInstance(Context context) {
        if (instance == null) {
            instance = new TimeoutObserverManager();
        }
        return instance;
    }

    public void observe(Observer<Integer> observer, boolean register, boolean incoming) {
        handler.removeCallbacks(timeout);
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
            handler.postDelayed(timeout, incoming ? INCOMING_TIME_OUT : OUTGOING_TIME_OUT);
        } else {
            observers.remove(observer);
        }
    }
}
