package forwarding;

import app.extractor.OffsetExtractorWrapper;
import chunk.TrackForwarder;

/** The track forwarder that an offset output hands on in place of the one it was given. */
public final class ForwardingOutput implements TrackForwarder {
    public final OffsetExtractorWrapper output;
    public final TrackForwarder forwarder;
    public final TrackForwarder delegate;

    /**
     * Only stores its three references; no call is passed on here.
     */
    public ForwardingOutput(OffsetExtractorWrapper output, TrackForwarder forwarder, TrackForwarder delegate) {
        this.output = output;
        this.forwarder = forwarder;
        this.delegate = delegate;
    }
}
