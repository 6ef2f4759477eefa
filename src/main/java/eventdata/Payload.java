package eventdata;

/** The data an app event carries. */
public interface Payload {
}
