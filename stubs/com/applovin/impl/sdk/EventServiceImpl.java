// Stand-in for AppLovin's com.applovin.impl.sdk.EventServiceImpl: its deferred calls do nothing here.
package com.applovin.impl.sdk;

public class EventServiceImpl {
    public static void b(EventServiceImpl service, String offerId, java.util.Map<?, ?> event, java.util.Map<?, ?> parameters) {}
}
