package camera;

/** Kind 0 ends a focus request that took too long; kind 1 resets the regions after timeoutMs. */
public final class FocusTimeoutTask implements Runnable {
    public final int kind;
    public final long id;
    public final FocusMeteringController controller;

    public FocusTimeoutTask(int kind, long id, FocusMeteringController controller) {
        this.kind = kind;
        this.id = id;
        this.controller = controller;
    }

    @Override
    public void run() {
        // A newer request has its own tasks.
        if (controller.focusId != id) {
            return;
        }
        if (kind == 0) {
            // Stops waiting for the result before the caller gets false.
            controller.cameraControl.cancelAction(controller.currentAction);
            controller.complete(false);
        } else {
            // Kind 1, and any kind other than 0, resets the regions.
            controller.cancelFocusAndMetering();
        }
    }
}
