package F9;

/** The configuration of a released audio track, passed back to the listener. */
public class AudioTrackConfig {
}
