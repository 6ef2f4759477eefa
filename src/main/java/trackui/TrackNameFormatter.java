package trackui;

/** Builds the name of a track shown to the user. */
public interface TrackNameFormatter {
}
