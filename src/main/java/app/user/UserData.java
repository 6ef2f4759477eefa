package app.user;

/** The user being logged in or out: id and email. */
public class UserData {
    public final String userId;
    public final String email;

    /**
     * Either value may be null; nothing here checks them.
     */
    public UserData(String userId, String email) {
        this.userId = userId;
        this.email = email;
    }
}
