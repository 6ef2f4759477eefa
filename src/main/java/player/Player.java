package player;

import android.net.Uri;

/**
 * A media player: whether it is active, whether an open is pending, and what it plays.
 */
public class Player {
    public volatile boolean active;
    public volatile boolean pending;
    public volatile Uri uri;

    public void setActive(boolean active) {
        this.active = active;
    }

    public void open(Uri uri) {
        // Only records the uri; active and pending are left as they are.
        this.uri = uri;
    }
}
