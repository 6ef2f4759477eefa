package support;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import com.google.common.util.concurrent.SettableFuture;

import resolvable.SafeFuture;

/** Completes future when its capture request is done: completed, failed or aborted. */
public final class RequestCompletionCallback extends CameraCaptureSession.CaptureCallback {
    /**
     * Completed with null once the request ends; a later set on the done SettableFuture returns
     * false and changes nothing.
     */
    public final SafeFuture future = new SafeFuture(SettableFuture.create());

    public RequestCompletionCallback(int kind) {
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        future.delegate.set(null);
    }

    /**
     * A failure also completes with null, so waiters cannot tell it from success by the value.
     */
    @Override
    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        future.delegate.set(null);
    }

    @Override
    public void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
        // An aborted sequence also completes it, so waiters are not left waiting when no
        // completion comes.
        future.delegate.set(null);
    }
}
