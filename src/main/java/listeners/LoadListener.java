package listeners;

/** Told about a URL load. */
public interface LoadListener {
}
