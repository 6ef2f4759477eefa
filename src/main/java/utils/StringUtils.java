package utils;

import java.util.concurrent.ScheduledExecutorService;

/** String checks, and the executor that the SDK's background work runs on. */
public final class StringUtils {
    /**
     * Nothing in this class sets it, so it is null until assigned.
     */
    public static ScheduledExecutorService executor;

    private StringUtils() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
