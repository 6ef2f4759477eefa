// Stand-in for InMobi's com.inmobi.sdk.InMobiSdk: its deferred calls do nothing here.
package com.inmobi.sdk;

public class InMobiSdk {
    public static void a(android.content.Context context, SdkInitializationListener listener, String consent, org.json.JSONObject config) {}
}
