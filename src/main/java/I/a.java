package I;

/** Turns a value into a future. */
public interface a {
    d6.d_2 apply(Object value);
}
