package camera;

/** The information of a camera, handed in by the camera library. */
public interface ServiceHolder {
}
