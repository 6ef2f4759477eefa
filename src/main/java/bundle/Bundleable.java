package bundle;

/** Marks a value that is written to a Bundle under base-36 field keys. */
public interface Bundleable {
}
