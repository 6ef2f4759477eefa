package plugincommon;

/** A call from the Flutter side: the method's name and its arguments. */
public final class MethodCall {
    public final String method;
    /**
     * May be null when the call carries no arguments.
     */
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
