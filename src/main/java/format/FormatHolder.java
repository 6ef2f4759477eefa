package format;

import androidx.media3.common.Format;

/** Receives the format read ahead of samples. */
public final class FormatHolder {
    /**
     * Null until a format has been read into it.
     */
    public Format format;
}
