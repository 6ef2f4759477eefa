package camera;

/**
 * A camera use case's configuration.
 */
public class Config {
}
