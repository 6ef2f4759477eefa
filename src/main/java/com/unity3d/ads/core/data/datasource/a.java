package com.unity3d.ads.core.data.datasource;

import channels.BasicMessageChannel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hands the reply of a channel message to its callback; kind names the sending call. */
public final class a implements BasicMessageChannel.Reply<Object> {
    private final int kind;
    private final Function1<Object, Unit> callback;

    public a(int kind, Function1<Object, Unit> callback) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * Same as the other constructor, for callers that pass the callback first.
     */
    public a(Function1<Object, Unit> callback, int kind) {
        this(kind, callback);
    }

    @Override
    public void reply(Object reply) {
        // kind is not consulted, so every reply goes straight to callback.
        callback.invoke(reply);
    }
}
