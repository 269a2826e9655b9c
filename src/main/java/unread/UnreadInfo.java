package unread;

/** The unread message count shown on the message tab. */
public class UnreadInfo {
    private final int count;

    public UnreadInfo(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
