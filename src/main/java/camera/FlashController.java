package camera;

/** Holds the screen flash UI that precapture turns on. */
public final class FlashController {
    /**
     * Fixed at construction; the app supplies it as a ScreenFlash.
     */
    public final ScreenFlash screenFlash;

    public FlashController(ScreenFlash screenFlash) {
        this.screenFlash = screenFlash;
    }
}
