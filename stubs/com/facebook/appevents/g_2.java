// Stand-in for the Facebook SDK's com.facebook.appevents.g_2: a futures helper that shrinking placed here.
package com.facebook.appevents;

public class g_2 {
    /** Hands the future on; cancelling the result does not reach the given future here. */
    public static com.google.common.util.concurrent.ListenableFuture<?> i(com.google.common.util.concurrent.ListenableFuture<?> future) {
        return future;
    }

    public static com.google.common.util.concurrent.ListenableFuture<Object> i(g0.Resolver resolver) {
        g0.Completer completer = new g0.Completer();
        resolver.attachCompleter(completer);
        return completer.future;
    }
}
