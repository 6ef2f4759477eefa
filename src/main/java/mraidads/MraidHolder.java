package mraidads;

import mraid.MraidView;

/** Holds the MRAID view of an ad until it is released. */
public final class MraidHolder {
    /**
     * Not final, so the held view can be replaced or cleared.
     */
    public MraidView controller;

    public MraidHolder(MraidView controller) {
        this.controller = controller;
    }
}
