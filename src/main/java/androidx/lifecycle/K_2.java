package androidx.lifecycle;

import java.util.HashMap;

import ads.mediation.AdTask;
import app.plugin.PluginHost;

/**
 * Callback used for several jobs, picked by kind; c is the job's owner. Kind 25 relays the
 * licensing service's answer to AdTask mode 1; a short link request (c the plug-in) reports its
 * failure through n.
 */
public class K_2 {
    public final Object c;
    public final int kind;

    public K_2(Object c, int kind) {
        this.c = c;
        this.kind = kind;
    }

    /** The licensing service's answer: its response code, and the signed data and signature. */
    public void verifyLicense(int responseCode, String signedData, String signature) {
        // The task runs on the calling thread and finishes before this method returns.
        new AdTask(this, responseCode, signedData, signature).run();
    }

    /** The short link failed: the Flutter side gets the error, on the main thread. */
    public void n(String error) {
        // This cast holds only for the short link job, where c is the plug-in.
        PluginHost host = (PluginHost) c;
        HashMap<String, Object> result = new HashMap<>();
        // The result always carries a null data entry beside the error.
        result.put("data", null);
        result.put("error", error);
        host.handler.post(() -> {
            // The channel may be cleared before the post runs; the error is then dropped.
            if (host.channel != null) {
                host.channel.invokeMethod("shortLinkCallbackName", result, null);
            }
        });
    }
}
