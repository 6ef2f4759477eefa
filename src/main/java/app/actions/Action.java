package app.actions;

import java.util.ArrayList;

import app.omid.OmsdkSession;
import com.iab.omid.library.appodeal.adsession.VerificationScriptResource;

/**
 * Runnable used for several jobs, picked by kind: -1 runs the wrapped task, 28 sets a measured
 * ad's presenter, 29 hands it its verification scripts.
 */
public class Action implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public Action(Runnable task) {
        // Kind -1 falls to the default branch, which runs the wrapped task.
        this.kind = -1;
        this.target = task;
        this.payload = null;
    }

    /**
     * The boolean is ignored; kind alone picks the branch.
     */
    public Action(Object target, Object payload, boolean unused, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 28:
                ((OmsdkSession) target).presenter = payload;
                break;
            // Copies the list, so later changes to the caller's list do not reach the session.
            case 29:
                ((OmsdkSession) target).activeScripts = new ArrayList<>((ArrayList<VerificationScriptResource>) payload);
                break;
            // Any kind other than 28 or 29 treats target as a Runnable.
            default:
                ((Runnable) target).run();
        }
    }
}
