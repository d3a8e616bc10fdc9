package app.session;

import android.content.SharedPreferences;

import com.lanlania.app.IEat;

public abstract class PreferenceHelper
{
    static
    {
        new com.google.gson.Gson();
    }

    public static SharedPreferences sharedPreferences(String sharedPreferences)
    {
        IEat app = IEat.instance;
        // Mode 0 is MODE_PRIVATE; each distinct name opens its own preferences file.
        return app.getSharedPreferences(sharedPreferences, 0);
    }

}
