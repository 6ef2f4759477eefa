package views;

/** Listens to a view. */
public interface ViewListener {
}
