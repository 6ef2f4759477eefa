package auth;

/** Told when the user's auth token is missing or rejected; the user storage keeps it. */
public interface AuthFailureHandler {
    /**
     * The reason says whether the token was missing or rejected.
     */
    void onAuthError(String reason);
}
