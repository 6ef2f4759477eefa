package presentation;

/** Presents a loaded image. */
public interface Presenter {
}
