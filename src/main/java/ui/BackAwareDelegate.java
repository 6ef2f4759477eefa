package ui;

/**
 * It has one method, so a lambda can implement it.
 */
public interface BackAwareDelegate {
    void handleBack();
}
