package events;

/**
 * An event for the host: a name and its JSON data.
 */
public final class LicenseStatusEvent {
    public final String name;
    public final String data;

    /**
     * The data is held as text; nothing here parses or checks the JSON.
     */
    public LicenseStatusEvent(String name, String data) {
        this.name = name;
        this.data = data;
    }
}
