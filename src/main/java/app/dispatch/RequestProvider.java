package app.dispatch;

import camera.Config;

/**
 * Gives the request configuration.
 */
public interface RequestProvider {
    Config getRequest();
}
