/*
 * Holds the suspended state of SsoUrls.buildLoginUrl, with uri kept across the suspension.
 * Resuming saves the value in result and sets the sign bit of label, so 2 becomes 0x80000002. It
 * then calls buildLoginUrl again with null and this frame.
 */
package app.core;

import android.net.Uri;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BuildLoginUrlContinuation extends ContinuationImpl {
    public Uri uri;
    public Object result;
    public final SsoUrls owner;
    public int label;

    public BuildLoginUrlContinuation(SsoUrls ssourls, ContinuationImpl continuation) {
        super(continuation);
        this.owner = ssourls;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildLoginUrl(null, this);
    }
}
