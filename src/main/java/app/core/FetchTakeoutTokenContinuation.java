/*
 * Resuming saves the value and sets the sign bit of label without touching its low bits, so 3
 * becomes 0x80000003. It then calls fetchTogoToken again with this frame as its only argument.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend frame for SsoUrls.fetchTogoToken. result holds the value it is resumed with.
 */
public final class FetchTakeoutTokenContinuation extends ContinuationImpl {
    public Object result;
    public final SsoUrls owner;
    public int label;

    public FetchTakeoutTokenContinuation(SsoUrls ssourls, ContinuationImpl continuation) {
        super(continuation);
        this.owner = ssourls;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchTogoToken(this);
    }
}
