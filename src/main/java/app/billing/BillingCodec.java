package app.billing;

import plugincommon.JSONMessageCodec;

/** The codec of the in-app purchase channels. */
public final class BillingCodec extends JSONMessageCodec {
    /**
     * One shared codec; the private constructor prevents other instances.
     */
    public static final BillingCodec INSTANCE = new BillingCodec();

    private BillingCodec() {
    }
}
