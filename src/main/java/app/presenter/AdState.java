package app.presenter;

/** The state of a shown ad. */
public class AdState {
}
