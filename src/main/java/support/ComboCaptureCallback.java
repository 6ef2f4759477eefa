package support;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import java.util.List;

/** Hands every capture callback on to each of its callbacks, in order. */
public final class ComboCaptureCallback extends CameraCaptureSession.CaptureCallback {
    /**
     * The list is held, not copied, so later changes to it show in every dispatch.
     */
    private final List<CameraCaptureSession.CaptureCallback> callbacks;

    /**
     * callbacks must not be null, nor any element in it, or dispatch throws NullPointerException.
     */
    public ComboCaptureCallback(List<CameraCaptureSession.CaptureCallback> callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Only the methods overridden here are forwarded; any other CaptureCallback method reaches no
     * callback.
     */
    @Override
    public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
        // Callbacks are called in list order on the session's callback thread; an exception from
        // one stops the rest.
        for (CameraCaptureSession.CaptureCallback callback : callbacks) {
            callback.onCaptureStarted(session, request, timestamp, frameNumber);
        }
    }

    @Override
    public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
        for (CameraCaptureSession.CaptureCallback callback : callbacks) {
            callback.onCaptureProgressed(session, request, partialResult);
        }
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        for (CameraCaptureSession.CaptureCallback callback : callbacks) {
            callback.onCaptureCompleted(session, request, result);
        }
    }

    @Override
    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        for (CameraCaptureSession.CaptureCallback callback : callbacks) {
            callback.onCaptureFailed(session, request, failure);
        }
    }

    @Override
    public void onCaptureSequenceCompleted(CameraCaptureSession session, int sequenceId, long frameNumber) {
        for (CameraCaptureSession.CaptureCallback callback : callbacks) {
            callback.onCaptureSequenceCompleted(session, sequenceId, frameNumber);
        }
    }

    @Override
    public void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
        for (CameraCaptureSession.CaptureCallback callback : callbacks) {
            callback.onCaptureSequenceAborted(session, sequenceId);
        }
    }

    @Override
    public void onCaptureBufferLost(CameraCaptureSession session, CaptureRequest request, Surface target, long frameNumber) {
        for (CameraCaptureSession.CaptureCallback callback : callbacks) {
            callback.onCaptureBufferLost(session, request, target, frameNumber);
        }
    }
}
