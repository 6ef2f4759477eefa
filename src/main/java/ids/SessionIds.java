package ids;

import java.util.UUID;

/**
 * The id of this run of the app.
 */
public final class SessionIds {
    /**
     * Created once when the class is first loaded, so it stays the same for the whole process and
     * is new after each restart.
     */
    public static final UUID current = UUID.randomUUID();

    private SessionIds() {
    }
}
