// Stand-in for the Facebook SDK's settings holder (shrunk name n_2): the application id.
package com.facebook;

public final class n_2 {
    public static volatile String applicationId;

    private n_2() {
    }

    public static String b() {
        return applicationId;
    }
    public static volatile android.content.Context applicationContext;
    public static android.content.Context a() { return applicationContext; }
}
