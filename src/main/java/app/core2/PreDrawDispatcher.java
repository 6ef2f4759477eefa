/*
 * Acts as one pre-draw listener for four kinds of target, chosen by kind. Kinds 0 and 1 and the
 * default branch each post their target's work 100 ms later. They do so only when a flag on the
 * target was clear, and then set that flag. Repeated pre-draw passes while the flag stays set
 * therefore queue nothing more. Kind 2 calls p(0) on a CoordinatorLayout. Every branch returns
 * true, so the draw goes ahead.
 */
package app.core2;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import frames.FrameHandlers;
import frames.FrameUpdater;
import layout.LayoutWatcher;
import utils.ContextUtils;
import scheduling.TaskRunner;

public final class PreDrawDispatcher implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final Object target;

    public PreDrawDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        switch (this.kind) {
            case 0:
                DeferredTaskHolder holder = (DeferredTaskHolder) this.target;
                // compareAndSet lets only one caller flip the flag. Cancelling first drops any
                // earlier post of the same task, so it is queued once.
                if (holder.triggered.compareAndSet(false, true)) {
                    PendingTask item = holder.task;
                    TaskRunner.cancel(item);
                    TaskRunner.postDelayed(item, 100L);
                }
                return true;
            case 1:
                FrameUpdater updater = (FrameUpdater) this.target;
                if (!updater.pending) {
                    updater.pending = true;
                    FrameHandlers.mainHandler.postDelayed(updater.updateRunnable, 100L);
                }
                return true;
            case 2:
                ((CoordinatorLayout) this.target).p(0);
                return true;
            // Any kind other than 0, 1 or 2 lands here. The target must then be a LayoutWatcher,
            // or the cast throws ClassCastException.
            default:
                LayoutWatcher watcher = (LayoutWatcher) this.target;
                if (watcher.scheduled.compareAndSet(false, true)) {
                    ContextUtils.mainHandler.removeCallbacks(watcher.refreshAction);
                    ContextUtils.mainHandler.postDelayed(watcher.refreshAction, 100L);
                }
                return true;
        }
    }
}
