package w4;

/** The size of a video. */
public class Y_2 {
}
