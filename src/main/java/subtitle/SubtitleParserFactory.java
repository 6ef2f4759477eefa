package subtitle;

import androidx.media3.common.Format;

/**
 * Says whether a Format is supported, how well, and makes its parser.
 */
public interface SubtitleParserFactory {
    boolean supportsFormat(Format format);

    int getFormatSupport(Format format);

    SubtitleParser createParser(Format format);
}
