package plugincommon;

import java.nio.ByteBuffer;
import org.json.JSONObject;

/** Method codec over JSON: a call is {"method", "args"}, answers as JSON envelopes. */
public final class JSONMethodCodec implements MethodCodec {
    public static final JSONMethodCodec INSTANCE = new JSONMethodCodec();

    private JSONMethodCodec() {}

    @Override
    public MethodCall decodeMethodCall(ByteBuffer message) {
        Object decoded = JSONMessageCodec.INSTANCE.decodeMessage(message);
        // Anything but a JSON object, null included, is refused.
        if (!(decoded instanceof JSONObject)) {
            throw new IllegalArgumentException("Invalid method call: " + decoded);
        }
        JSONObject call = (JSONObject) decoded;
        Object args = call.opt("args");
        // A missing method reads as an empty string through optString; JSON null args become Java
        // null.
        return new MethodCall(call.optString("method"), args == JSONObject.NULL ? null : args);
    }

    @Override
    public MessageCodec<Object> envelopeCodec() {
        return JSONMessageCodec.INSTANCE;
    }
}
