package handlers;

import plugincommon.MethodCall;
import plugincommon.MethodCallHandler;
import plugincommon.MethodResult;

/**
 * Method-call handler of the channel that owner set up (kind 4 mouse cursor, 6 scribe, 7 spell
 * check). No methods of these channels are handled here, so each call is answered as not
 * implemented.
 */
public final class ChannelHandler implements MethodCallHandler {
    public final Object owner;
    public final int kind;

    public ChannelHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResult result) {
        // Every call, whatever its kind or method, gets a not-implemented reply.
        result.notImplemented();
    }
}
