/*
 * Turns a task's success, failure or cancellation into a single count-down of a latch, so a thread
 * blocked in await resumes however the task ends.
 */
package ads.mediation;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.CountDownLatch;

public final class TaskCompletionLatch implements
        OnSuccessListener,
        OnFailureListener,
        OnCanceledListener {

    /**
     * Only one count is needed; signals after the first have no effect on a latch that is already
     * at zero.
     */
    public final CountDownLatch latch;

    public TaskCompletionLatch() {
        latch = new CountDownLatch(1);
    }

    /**
     * Sharing the caller's latch lets the caller await it directly, as AdTask.processAd does.
     */
    public TaskCompletionLatch(CountDownLatch countDownLatch) {
        latch = countDownLatch;
    }

    @Override
    public void onSuccess(Object obj) {
        latch.countDown();
    }

    @Override
    public void onFailure(Exception exception) {
        latch.countDown();
    }

    @Override
    public void onCanceled() {
        latch.countDown();
    }

    public void signal() {
        latch.countDown();
    }

    public void signalDone() {
        latch.countDown();
    }
}
