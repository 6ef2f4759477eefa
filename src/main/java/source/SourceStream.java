package source;

/** A source stream read in 262144-byte steps. */
public interface SourceStream {
}
