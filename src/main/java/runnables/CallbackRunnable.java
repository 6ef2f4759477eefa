package runnables;

import android.content.Intent;

import io.flutter.plugins.firebase.messaging.FlutterFirebaseMessagingBackgroundService;

import java.util.concurrent.CountDownLatch;

import app.plugin.ResultCallback;

/** Hands a value to a callback; kind 12 answers a Flutter method call, kind 7 runs a background message. */
public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Object callback;
    public final Object value;

    public CallbackRunnable(int kind, Object callback, Object value) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void run() {
        // Callback and value are cast to match kind; any kind other than 12 or 7 does nothing.
        if (kind == 12) {
            ((ResultCallback) callback).success(value);
        } else if (kind == 7) {
            // Runs the background message's Dart callback, which counts the latch down.
            FlutterFirebaseMessagingBackgroundService.j.executeDartCallbackInBackgroundIsolate(
                    (Intent) callback, (CountDownLatch) value);
        }
    }
}
