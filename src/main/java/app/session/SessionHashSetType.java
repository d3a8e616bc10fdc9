/*
 * Gson TypeToken subclass that keeps HashSet<String> as a generic type for deserialization.
 */
package app.session;

import com.google.gson.reflect.TypeToken;

import java.util.HashSet;

public final class SessionHashSetType extends TypeToken<HashSet<String>>
{
}
