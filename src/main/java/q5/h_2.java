package q5;

/** An event handed to each listener of a set. */
public interface h_2 {
    void invoke(Object listener);
}
