package subtitle;

/** Parses subtitle data. */
public interface SubtitleParser {
}
