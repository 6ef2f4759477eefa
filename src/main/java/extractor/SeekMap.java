package extractor;

/**
 * A marker with no methods; implementers carry their own seek data.
 */
public interface SeekMap {
}
