package encoder;

/** The input of an encoder that is fed through a surface. */
public class SurfaceInput {
}
