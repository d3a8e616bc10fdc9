/*
 * Reads a string through g1.a_2.a for the captured Context, publishes it to
 * DeviceRepository.deviceId when it is non-null, and returns it. Null or a thrown exception yields
 * the empty string.
 */
package app.session;

import android.content.Context;

import B3.d_2;
import D3.h_2;
import J3.p_2;

import t2.b0_2;

import y3.j_2;

public final class CachedValueReader extends h_2 implements p_2 {
    public final Context $context;

    public CachedValueReader(Context context, d_2 continuation)
    {
        super(continuation);
        $context = context;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation)
    {
        return new CachedValueReader($context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        // Runs on a fresh instance from create, which keeps only the context, so every call
        // performs a new read.
        return ((CachedValueReader) create(obj, (d_2) obj1)).invokeSuspend(j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        String s = "";
        b0_2.v(obj);
        try
        {
            String value = (String) g1.a_2.a($context).p;
            // The value is published before s is assigned, so an exception thrown while publishing
            // still leaves the result empty.
            if (value != null)
            {
                DeviceRepository instance = DeviceRepository.INSTANCE;
                DeviceRepository.deviceId.i(value);
            }
            if (value != null)
            {
                s = value;
            }
        }
        catch (Exception exception)
        {
            // a failed lookup leaves the empty string as the result
        }
        return s;
    }
}
