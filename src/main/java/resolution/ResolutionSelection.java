package resolution;

import camerax.SizeFilter;

/** How a camera use case picks its resolution. */
public class ResolutionSelection {
    public final AspectRatioChoice aspectRatio;
    public final ResolutionChoice resolution;
    public final SizeFilter filter;

    /**
     * Stored as given; a null choice is not replaced by a default.
     */
    public ResolutionSelection(AspectRatioChoice aspectRatio, ResolutionChoice resolution, SizeFilter filter) {
        this.aspectRatio = aspectRatio;
        this.resolution = resolution;
        this.filter = filter;
    }
}
