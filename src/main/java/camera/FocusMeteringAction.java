package camera;

/** Waits for the capture result that carries one focus and metering request's regions. */
public final class FocusMeteringAction {
    public final FocusMeteringController controller;
    public final boolean afModeAuto;
    public final long sessionUpdateId;

    public FocusMeteringAction(FocusMeteringController controller, boolean afModeAuto, long sessionUpdateId) {
        this.controller = controller;
        this.afModeAuto = afModeAuto;
        // Compared with the id capture results carry, to find this request's own result.
        this.sessionUpdateId = sessionUpdateId;
    }
}
