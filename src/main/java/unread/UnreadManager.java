/*
 * Process-wide unread count. setUnreadCount clamps the count and posts one UnreadInfo to the
 * listeners, which sit in a copy-on-write list, so adding or removing one during a callback is
 * allowed.
 */
package unread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the total unread count and tells the listeners (on the main thread) when it is set.
 */
public class UnreadManager {
    private static final UnreadManager INSTANCE = new UnreadManager();
    private final CopyOnWriteArrayList<UnreadListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private int count;

    public interface UnreadListener {
        void onUnreadNumChanged(UnreadInfo information);
    }

    public static UnreadManager getInstance() {
        return INSTANCE;
    }

    public void addListener(UnreadListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(UnreadListener listener) {
        listeners.remove(listener);
    }

    public int getUnreadCount() {
        return count;
    }

    public void setUnreadCount(int count) {
        // Negative input is stored as 0, so -3 becomes 0, and the listeners get the clamped value.
        this.count = Math.max(0, count);
        // Built before posting, so a later set does not change what this post delivers.
        UnreadInfo info = new UnreadInfo(this.count);
        main.post(() -> {
            for (UnreadListener l : listeners) l.onUnreadNumChanged(info);
        });
    }
}
