package chat;

import android.webkit.ValueCallback;

import logging.JsonUtils;

/** Logs what a web chat command returned. */
public class JsCallback implements ValueCallback<String> {
    @Override
    public void onReceiveValue(String value) {
        // The value arrives as a JSON-encoded string and is only logged.
        JsonUtils.logDebug("HSChatFragment", "Command returned: " + value, null);
    }
}
