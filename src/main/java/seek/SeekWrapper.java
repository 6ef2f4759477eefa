package seek;

import app.extractor.OffsetExtractorWrapper;
import stream.SeekSink;

/** The seek sink that an offset output hands on in place of the one it was given. */
public final class SeekWrapper implements SeekSink {
    public final OffsetExtractorWrapper output;
    /**
     * The original sink, held beside the output that hands this wrapper on instead.
     */
    public final SeekSink sink;

    public SeekWrapper(OffsetExtractorWrapper output, SeekSink sink) {
        this.output = output;
        this.sink = sink;
    }
}
