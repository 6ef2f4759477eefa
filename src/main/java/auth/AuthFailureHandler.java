package auth;

/** Told when the user's auth token is missing or rejected; the host app hands it in. */
public interface AuthFailureHandler {
    void onAuthError(String reason);
}
