// Stand-in for IronSource's com.ironsource.ze: its deferred calls do nothing here.
package com.ironsource;

public class ze {
    public static void b(re receiver, android.content.Context context, te unregister, android.content.Context parameters) {}
}
