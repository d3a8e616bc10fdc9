/*
 * Loads one persisted value chosen by kind and pushes it into shared state. Kind 0 reads
 * access_token from the "member" file into AppSession, and kind 1 reads memberNo from the same
 * file into AppSession. Any other kind reads the isFirstTime flag from the "system" file into
 * SystemRepository.errorLiveData. create and invoke both build a new instance of the same kind,
 * and invoke runs its invokeSuspend at once.
 */
package app.session;

import android.content.SharedPreferences;

import B3.d_2;
import D3.h_2;
import J3.p_2;

import com.lanlania.app.repository.remote.SystemRepository;

import t2.b0_2;

import y3.j_2;

public final class PreferenceReader extends h_2 implements p_2 {
    // 0: access token, 1: member number, 2: first-time flag
    public final int kind;

    public PreferenceReader(int i, d_2 continuation)
    {
        super(continuation);
        kind = i;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation)
    {
        // Kinds other than 0 and 1 become 2, which selects the same default branch in
        // invokeSuspend.
        switch (kind)
        {
        case 0:
            return new PreferenceReader(0, continuation);

        case 1:
            return new PreferenceReader(1, continuation);

        default:
            return new PreferenceReader(2, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        int kind = this.kind;
        d_2 continuation = (d_2) obj1;
        switch (kind)
        {
        case 0:
            return new PreferenceReader(0, continuation).invokeSuspend(j_2.a);

        case 1:
            return new PreferenceReader(1, continuation).invokeSuspend(j_2.a);

        default:
            return new PreferenceReader(2, continuation).invokeSuspend(j_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        // Kind 0 starts its result at the empty string, so it returns "" rather than null when no
        // preferences object is available. Kinds 1 and 2 return null in that case.
        Object result = "";
        String value = null;
        Object stored = null;
        switch (kind)
        {
        case 0:
            {
                b0_2.v(obj);
                SharedPreferences preferences = PreferenceHelper.sharedPreferences("member");
                if (preferences != null)
                {
                    // getString falls back to "", so a missing key still reaches setAccessToken as
                    // an empty string.
                    value = preferences.getString("access_token", "");
                    stored = value;
                }
                if (stored != null)
                {
                    AppSession session = AppSession.INSTANCE;
                    AppSession.setAccessToken(value);
                    result = stored;
                }
                return result;
            }

        case 1:
            {
                b0_2.v(obj);
                SharedPreferences preferences = PreferenceHelper.sharedPreferences("member");
                if (preferences != null)
                {
                    value = preferences.getString("memberNo", "");
                    stored = value;
                }
                if (stored != null)
                {
                    AppSession session = AppSession.INSTANCE;
                    AppSession.setMemberNo(value);
                }
                return stored;
            }

        default:
            {
                b0_2.v(obj);
                SharedPreferences preferences = PreferenceHelper.sharedPreferences("system");
                if (preferences != null)
                {
                    // The boolean is boxed into stored and defaults to false when the key is
                    // absent, so the live data receives a Boolean.
                    stored = preferences.getBoolean("isFirstTime", false);
                }
                if (stored != null)
                {
                    SystemRepository.errorLiveData.i(stored);
                }
                return stored;
            }
        }
    }
}
