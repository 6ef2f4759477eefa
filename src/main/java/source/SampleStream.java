package source;

import decoder.DecoderInputBuffer;
import format.FormatHolder;

/** A stream of samples read one buffer at a time. */
public interface SampleStream {
    boolean isReady();

    /**
     * Declared to throw IOException, so callers must handle stream errors at this call.
     */
    void maybeThrowError() throws java.io.IOException;

    int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags);

    int skipData(long positionUs);
}
