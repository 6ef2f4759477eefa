package wc;

/** A JavaScript channel of the Flutter side. */
public class JavaScriptChannel {
    public final String name;
    public final JavaScriptChannelApi api;

    /**
     * Both fields are final and set only here.
     */
    public JavaScriptChannel(String name, JavaScriptChannelApi api) {
        this.name = name;
        this.api = api;
    }
}
