/*
 * Runnable that holds an F5_2 and a cc_2 and on run passes both to s_2.d for selector 0 or s_2.b
 * otherwise.
 */
package app.callbacks;

import com.inmobi.media.F5_2;
import com.inmobi.media.cc_2;
import com.inmobi.media.s_2;

public final class SessionTask implements Runnable {
    public final F5_2 session;
    public final cc_2 event;
    public final int selector;

    public SessionTask(F5_2 session, cc_2 event, int selector) {
        this.selector = selector;
        this.session = session;
        this.event = event;
    }

    @Override
    public void run() {
        // Selector values other than 0, including negatives, all reach s_2.b.
        switch (selector) {
            case 0:
                s_2.d(session, event);
                break;

            default:
                s_2.b(session, event);
                break;
        }
    }
}
