/*
 * Resumes a suspended LoginFragmentClickListener.dispatch call: invokeSuspend saves the resumed
 * value in result, sets label's top bit and calls dispatch again with a null first argument and
 * itself.
 */
package app.session;

import D3.c_2;

public final class DispatchContinuation extends c_2 {
    public int label;
    public Object result;
    public final LoginFragmentClickListener service;

    public DispatchContinuation(LoginFragmentClickListener loginfragmentclicklistener, c_2 continuation)
    {
        super(continuation);
        service = loginfragmentclicklistener;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        label = label | 0x80000000;
        return service.dispatch(null, this);
    }
}
