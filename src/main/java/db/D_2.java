package db;

/** A store handed to C.b0_2 with its cache manager. */
public class D_2 {
}
