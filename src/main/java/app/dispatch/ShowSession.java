package app.dispatch;

/** A shown ad: the activity showing it and the error it was shown with. */
public class ShowSession {
    /**
     * Both fields start null and are typed Object, so readers must cast them.
     */
    public Object activity;
    public Object error;
}
