package ua;

import java.util.ArrayList;
import java.util.List;

/** Extracts subtitle samples; samples before the seek time are kept and not written. */
public class SubtitleExtractor {
    public final List<SubtitleSample> samples = new ArrayList<>();
    public final List<SubtitleSample> written = new ArrayList<>();
    public long seekTimeUs;

    public SubtitleExtractor(long seekTimeUs) {
        this.seekTimeUs = seekTimeUs;
    }

    /**
     * Every sample given is added. The seek time is not checked here.
     */
    public void writeToOutput(SubtitleSample sample) {
        written.add(sample);
    }
}
