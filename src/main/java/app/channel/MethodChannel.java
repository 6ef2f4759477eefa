package app.channel;

import java.util.HashMap;
import java.util.Map;

import plugincommon.BinaryMessenger;
import plugincommon.JSONMessageCodec;

/** A named channel for calling methods on the Flutter side; calls go as {method, args} JSON. */
public class MethodChannel {
    public final BinaryMessenger messenger;
    public final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments, Object callback) {
        // Example: invokeMethod("a", 1, null) sends {"method":"a","args":1}.
        Map<String, Object> call = new HashMap<>();
        call.put("method", method);
        // Null arguments are still put in the map under "args".
        call.put("args", arguments);
        messenger.send(name, JSONMessageCodec.INSTANCE.encodeMessage(call), null);
    }
}
