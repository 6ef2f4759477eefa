package decoding;

/**
 * The lock that a decoder's frame counts are written under.
 */
public final class Counters {
}
