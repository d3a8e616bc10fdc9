/*
 * Holds the suspended state of SsoUrls.buildSlotUrl, with two saved arguments. On resume it stores
 * the value in result and ORs Integer.MIN_VALUE into label while keeping its low bits. It then
 * calls buildSlotUrl again with a null first argument and this frame.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BuildSlotUrlContinuation extends ContinuationImpl {
    public Object firstArg;
    public Object secondArg;
    public Object result;
    public final SsoUrls owner;
    public int label;

    public BuildSlotUrlContinuation(SsoUrls ssourls, ContinuationImpl continuation) {
        super(continuation);
        this.owner = ssourls;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildSlotUrl(null, this);
    }
}
