package work;

import android.content.Intent;

/** A queued piece of service work: its intent, completed once handled. */
public abstract class WorkItem {

    public final Intent intent;

    protected WorkItem(Intent intent) {
        this.intent = intent;
    }

    /**
     * Called once the intent is handled; each subclass decides how completion is reported.
     */
    public abstract void complete();
}
