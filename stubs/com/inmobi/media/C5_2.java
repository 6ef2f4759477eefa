// Stand-in for InMobi's com.inmobi.media.C5_2: an error report.
package com.inmobi.media;

public class C5_2 {
    public final Throwable error;
    public final String type;

    public C5_2(Throwable error, String type) {
        this.error = error;
        this.type = type;
    }

    /** Builds the report of an error. */
    public static C5_2 a(Throwable error, String type) {
        return new C5_2(error, type);
    }
}
