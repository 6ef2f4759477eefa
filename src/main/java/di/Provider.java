package di;

/** Provides an instance on each call. */
public interface Provider {
    Object get();
}
