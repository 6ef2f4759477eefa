package compat;

/** Marks ad request parameters. */
public interface AdRequestParamsCompat {
}
