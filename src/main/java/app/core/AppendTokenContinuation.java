/*
 * Holds the suspended state of SsoUrls.appendToken. On resume it stores the value in result and
 * ORs Integer.MIN_VALUE into label, so label 1 becomes 0x80000001. It then re-enters appendToken
 * with a null string and this frame.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AppendTokenContinuation extends ContinuationImpl {
    public String stringArg;
    public Object result;
    public final SsoUrls owner;
    public int label;

    public AppendTokenContinuation(SsoUrls ssourls, ContinuationImpl continuation) {
        super(continuation);
        this.owner = ssourls;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.appendToken(null, this);
    }
}
