package app.account;

import app.network.NetworkException;
import app.user.UserData;

/** Logs a user out on the server; the network layer hands it in. */
public interface UserLogoutHandler {
    /**
     * A failed server call reaches the caller as a NetworkException.
     */
    void logout(UserData user) throws NetworkException;
}
