package w4;

/** The metadata of a media item. */
public class M_2 {
}
