package compat;

import app.tasks.ResultCallback;

import ads.bridge.AdCallbackBridge;

import codec.Encoder;

/**
 * Holds a target for a kind: 3 is the pre-API 30 controller of a view, 27 watches the end of an
 * encoder's input stream and reports its failure to the bridge's encoder.
 */
public final class DelegatingHandler implements ResultCallback {
    public final Object target;
    public final int kind;

    public DelegatingHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable t) {
        // Only kind 27 reacts to failure. Its target must be an AdCallbackBridge wrapping an
        // Encoder, or the casts throw. The error code passed is 0.
        if (kind == 27) {
            ((Encoder) ((AdCallbackBridge) target).target).notifyError(0, "Unable to end stream", t);
        }
    }
}
