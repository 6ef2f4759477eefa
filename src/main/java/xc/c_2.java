package xc;

/** Takes values one at a time. */
public interface c_2 {
    void accept(Object value);
}
