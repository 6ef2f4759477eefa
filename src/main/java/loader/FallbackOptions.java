package loader;

/** The other locations (type 1) and tracks (type 2) a failed load could fall back to. */
public final class FallbackOptions {
    public final int locations;
    public final int excludedLocations;
    public final int tracks;
    public final int excludedTracks;

    public FallbackOptions(int locations, int excludedLocations, int tracks, int excludedTracks) {
        this.locations = locations;
        this.excludedLocations = excludedLocations;
        this.tracks = tracks;
        this.excludedTracks = excludedTracks;
    }

    /** True when more than one of that type is left to pick from. */
    public boolean isFallbackAvailable(int type) {
        // Any type other than 1 is read as tracks; e.g. 3 locations with 2 excluded leaves 1, so
        // false.
        return type == 1 ? locations - excludedLocations > 1 : tracks - excludedTracks > 1;
    }
}
