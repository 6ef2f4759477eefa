package c5;

/** The cues shown at one time. */
public class c_2 {
}
