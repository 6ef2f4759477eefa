package a5;

/** A stream of a media load. */
public class o_2 {
}
