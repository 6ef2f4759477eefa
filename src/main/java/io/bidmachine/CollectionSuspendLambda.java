/*
 * A two-argument suspend lambda that tells a CollectionFlow's listener that one FlowItem was
 * collected; the flow and the item are fixed when it is built.
 */
package io.bidmachine;

import flow.CollectionFlow;
import flow.FlowItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class CollectionSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FlowItem item;
    public final CollectionFlow owner;

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // invoke builds a fresh copy bound to the given continuation through create and runs its
        // body at once with Unit; it returns Unit whatever invokeSuspend returns.
        CollectionSuspendLambda lambda = (CollectionSuspendLambda) create(coroutineScope,
                (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    public CollectionSuspendLambda(CollectionFlow collectionFlow, FlowItem flowItem, Continuation continuation) {
        super(2, continuation);
        this.owner = collectionFlow;
        this.item = flowItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CollectionSuspendLambda(this.owner, this.item, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown here, so the listener is only told on success.
        ResultKt.throwOnFailure(obj);
        this.owner.listener.onCollected(this.item);
        return Unit.INSTANCE;
    }
}
