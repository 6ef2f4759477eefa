package camera;

/** Waits for the capture result that carries one focus and metering request's regions. */
public final class FocusMeteringAction {
    public final FocusMeteringController controller;
    public final boolean afModeAuto;
    public final long sessionUpdateId;

    public FocusMeteringAction(FocusMeteringController controller, boolean afModeAuto, long sessionUpdateId) {
        this.controller = controller;
        this.afModeAuto = afModeAuto;
        this.sessionUpdateId = sessionUpdateId;
    }

    /**
     * Handles one capture result's AF state (CaptureResult values: 4 focused and locked, 5 not
     * focused and locked) and the update id it carries; returns true once the caller has its
     * result. Without AF, or without AUTO mode or an AF state, focus counts as done.
     */
    public boolean onCaptureResult(Integer afState, long resultUpdateId) {
        boolean done = true;
        boolean focused = true;
        if (controller.afEnabled && afModeAuto && afState != null) {
            done = afState == 4 || afState == 5;
            focused = afState == 4;
        }
        if (!done || resultUpdateId < sessionUpdateId) {
            return false;
        }
        controller.complete(focused);
        return true;
    }
}
