package jc;

/** Receives the replies of the billing plug-in to the Flutter side. */
public interface h_2 {
    void c(Object response);
}
