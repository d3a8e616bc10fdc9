package app.session;

import android.content.SharedPreferences;

import com.lanlania.app.IEat;

import context.ContextHolder;

public abstract class PreferenceHelper
{
    static
    {
        new com.google.gson.j_2();
    }

    public static SharedPreferences sharedPreferences(String sharedPreferences)
    {
        IEat app = IEat.instance;
        // Mode 0 is MODE_PRIVATE; each distinct name opens its own preferences file.
        return ContextHolder.get().getSharedPreferences(sharedPreferences, 0);
    }

}
