package app.extractor;

import media.TrackSink;

/** The sink that an offset output hands on in place of the sink it was given. */
public final class TrackSinkWrapper implements TrackSink {
    public final OffsetExtractorWrapper output;
    public final TrackSink sink;
    public final TrackSink delegate;

    /**
     * Keeps the output it belongs to with both sinks, each stored as given.
     */
    public TrackSinkWrapper(OffsetExtractorWrapper output, TrackSink sink, TrackSink delegate) {
        this.output = output;
        this.sink = sink;
        this.delegate = delegate;
    }
}
