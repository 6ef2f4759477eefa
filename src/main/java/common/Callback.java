package common;

/** A callback handed to a loader. */
public interface Callback {
}
