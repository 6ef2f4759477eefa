package x4;

/** A stream of a media load. */
public class a {
}
