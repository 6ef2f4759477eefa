package plugincommon;

/**
 * Receives each decoded call with a result that answers through the channel's reply.
 */
public interface MethodCallHandler {
    void onMethodCall(MethodCall call, MethodResult result);
}
