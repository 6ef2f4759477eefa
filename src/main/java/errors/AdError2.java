package errors;

import core.AdError;

import sdk.SdkError;

/**
 * An ad error of a known kind (the static constants); an error built on a kind keeps that kind's
 * code and carries the network's own code and message beside it.
 */
public class AdError2 extends AdError {
    public static final int CODE_INTERNAL = 3;
    public static final int CODE_LOAD = 100;
    public static final int CODE_REQUEST = 101;

    public static final AdError2 LOAD_FAILED = new AdError2(CODE_LOAD, "Ad load failed");
    public static final AdError2 REQUEST_FAILED = new AdError2(CODE_REQUEST, "Ad request failed");

    /** The network's own error code, or 0. */
    public final int networkCode;
    public final Throwable cause;

    public AdError2(int code, String message) {
        this(code, message, 0, null);
    }

    /**
     * Keeps the base's code, not networkCode. For example, LOAD_FAILED with network code 7 gives
     * code 100 and networkCode 7.
     */
    public AdError2(AdError2 base, int networkCode, String message) {
        this(base.code, message, networkCode, null);
    }

    /**
     * Every constructor ends here. cause is null unless create or forSdkException passes one.
     */
    private AdError2(int code, String message, int networkCode, Throwable cause) {
        super(code, message);
        this.networkCode = networkCode;
        this.cause = cause;
    }

    public static AdError2 fromMessage(String message) {
        return new AdError2(CODE_INTERNAL, message);
    }

    public static AdError2 create(String message, Throwable cause) {
        // The message becomes "message: " plus the cause's toString.
        return new AdError2(CODE_INTERNAL, message + ": " + cause, 0, cause);
    }

    /** An ad SDK's error, keeping the SDK's code. */
    public static AdError2 forSdkException(SdkError error) {
        // code is CODE_INTERNAL (3); the SDK's own code goes to networkCode.
        return new AdError2(CODE_INTERNAL, error.getMessage(), error.code, error);
    }
}
