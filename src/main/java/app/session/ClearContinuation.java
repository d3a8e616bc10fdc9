/*
 * Resumes a suspended AppSession.clear call: invokeSuspend saves the resumed value in result, sets
 * label's top bit and calls clear again with itself.
 */
package app.session;

import D3.c_2;

public final class ClearContinuation extends c_2 {
    public int label;
    public Object result;
    public final AppSession session;

    public ClearContinuation(AppSession appsession, c_2 continuation)
    {
        super(continuation);
        session = appsession;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        label = label | 0x80000000;
        return session.clear(null, this);
    }
}
