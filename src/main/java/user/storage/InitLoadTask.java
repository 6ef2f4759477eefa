/*
 * Runnable acting on a weakly held object, with the constructor choosing the action: a
 * WeakReference gives mode 0, which cancels the referenced Cancellable, and a w0 gives mode 1,
 * which records an InitLoading start event and then posts a v0_2 for that target. If the referent
 * has been collected, run does nothing.
 */
package user.storage;

import utils.ContextUtils;

import tasks.Cancellable;

import io.bidmachine.TrackEventType;
import io.bidmachine.v0_2;
import io.bidmachine.w0;

import java.lang.ref.WeakReference;

public final class InitLoadTask
    implements Runnable
{

    public final int mode;
    /**
     * Held weakly, so a queued task does not keep its target reachable.
     */
    public final WeakReference ref;

    public InitLoadTask(w0 target)
    {
        mode = 1;
        ref = new WeakReference(target);
    }

    public InitLoadTask(WeakReference ref)
    {
        mode = 0;
        this.ref = ref;
    }

    @Override
    public final void run()
    {
        // mode 0 cancels the referenced task; any other mode starts the BidMachine init load
        switch (mode)
        {
            case 0:
                Cancellable task = (Cancellable)ref.get();
                if (task != null)
                {
                    task.cancel();
                }
                return;
            default:
                w0 target = (w0)ref.get();
                if (target != null)
                {
                    target.c.eventStart(TrackEventType.InitLoading, null);
                    ContextUtils.post(new v0_2(target));
                }
                return;
        }
    }
}
