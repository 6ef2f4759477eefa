package app.threading;

/** Marks work that must run on the main thread. */
public class UiThreader {
}
