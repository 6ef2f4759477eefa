package v;

/** The zero-shutter-lag control, keeping the latest camera images. */
public class C0_2 {
    public final ImageRingBuffer b = new ImageRingBuffer(3);
}
