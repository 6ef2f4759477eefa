package E;

/** Told when an image reader has an image. */
public interface e0_2 {
    void e(f0_2 imageReader);
}
