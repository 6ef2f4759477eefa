package loading;

/** Told when a requested resource has loaded. */
public interface LoadListener {
}
