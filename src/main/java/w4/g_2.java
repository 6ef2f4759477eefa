package w4;

/** The information of a playback device. */
public class g_2 {
}
