package app.plugin;

import android.os.Handler;

import app.channel.MethodChannel;

/** The Flutter plug-in: its method channel and the main-thread handler its results go through. */
public class PluginHost {
    public final Handler handler;
    /**
     * Not final, so the channel can be replaced after construction.
     */
    public MethodChannel channel;

    public PluginHost(Handler handler, MethodChannel channel) {
        this.handler = handler;
        this.channel = channel;
    }
}
