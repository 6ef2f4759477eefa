package playback;

import java.io.IOException;

/**
 * A source of media samples; its loading error, if any, is thrown when asked.
 */
public interface SampleSource {
    /**
     * Returns normally when there is no loading error to report.
     */
    void maybeThrowError() throws IOException;
}
