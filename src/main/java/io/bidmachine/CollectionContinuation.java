/*
 * Holds the paused state of CollectionFlow.collectItems between resumptions, so the call can pick
 * up where it stopped; the fields keep its label, the result it is resumed with, and its locals
 * (the flow items, value map and owner).
 */
package io.bidmachine;

import java.util.Map;

import flow.CollectionFlow;
import flow.FlowItem;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectionContinuation extends ContinuationImpl {

    public final CollectionFlow outer;
    public Object result;
    public int label;
    public Object value;
    public FlowItem firstFlow;
    public FlowItem secondFlow;
    public Map values;
    public CollectionFlow owner;

    public CollectionContinuation(CollectionFlow owner, Continuation continuation) {
        super(continuation);
        this.outer = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resumption before collectItems is re-entered
        // with a null first argument and this object.
        this.label |= Integer.MIN_VALUE;
        return this.outer.collectItems(null, this);
    }
}
