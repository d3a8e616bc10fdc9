/*
 * Opens private SharedPreferences files by name through the application object in IEat.instance,
 * which must be set before the first call.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanlania.app.IEat;

public abstract class PreferenceHelper
{
    static
    {
        new com.google.gson.Gson();
    }

    public static SharedPreferences sharedPreferences(String name)
    {
        IEat app = IEat.instance;
        // Each distinct name opens its own preferences file.
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

}
