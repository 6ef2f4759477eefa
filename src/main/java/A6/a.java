package A6;

/** A cache manager handed to C.b0_2. */
public class a {
}
