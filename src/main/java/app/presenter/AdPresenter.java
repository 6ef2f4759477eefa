package app.presenter;

/** Presents an ad. */
public class AdPresenter {
    /** The show in progress, if any. */
    public app.dispatch.ShowSession session;
}
