package transport;

import serialization.ReportSerializer;

/**
 * Sends crash reports through its queue. The endpoint is a setting (endpointUrl, endpointKey),
 * empty until the app sets it.
 */
public final class ReportSender {
    public static final ReportSerializer serializer = new ReportSerializer();
    /**
     * Empty rather than null until set. endpointKey starts as null.
     */
    public static String endpointUrl = "";
    public static String endpointKey;
    public static final Object reportTransform = null;

    public final ReportQueue queue;

    public ReportSender(ReportQueue queue) {
        this.queue = queue;
    }
}
