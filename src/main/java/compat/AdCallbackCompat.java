package compat;

/** Marks an ad callback. */
public interface AdCallbackCompat {
}
