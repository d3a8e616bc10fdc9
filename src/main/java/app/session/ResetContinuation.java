/*
 * Resumes a suspended AppSession.reset call: invokeSuspend saves the resumed value in result, sets
 * label's top bit and calls reset again, passing only itself.
 */
package app.session;

import D3.c_2;

public final class ResetContinuation extends c_2 {
    public int label;
    public Object result;
    public final AppSession session;

    public ResetContinuation(AppSession appsession, c_2 continuation)
    {
        super(continuation);
        session = appsession;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        label = label | 0x80000000;
        return session.reset(this);
    }
}
