/*
 * Adapts an AdProcessCallback to the AdCallbackCompat interface: each notify method forwards to
 * one process call on the callback held by the superclass.
 */
package io.bidmachine;

import compat.AdCallbackCompat;

public final class AdProcessCallbackAdapter extends AdObjectImpl.BaseUnifiedAdCallback implements AdCallbackCompat {

    public AdProcessCallbackAdapter(AdProcessCallback processCallback) {
        super(processCallback);
    }

    public final void notifyLoadSuccess() {
        processCallback.processLoadSuccess();
    }

    public final void notifyFinished() {
        processCallback.processFinished();
    }

    public final void notifyClosed() {
        processCallback.processClosed();
    }

}
