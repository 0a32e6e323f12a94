/*
 * Saves default HTTP headers in a private SharedPreferences file and reads them back as a map.
 * Header names are kept together in one string set, and each value is stored in its own entry
 * whose key is a fixed prefix joined to the header name.
 */
package br.com.sybedor.httploader.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public abstract class HTTPLoaderHelper
{
    private static final String LOADER_PREFERENCES = "loader_pref";

    private static final String KEY_FOR_DEFAULT_KEYS = "x_keys";
    private static final String KEY_FOR_DEFAULT_VALUES = "x_values";

    public static void addDefaultHeaders(@NonNull Context context, @NonNull HashMap<String, String> defaultHeaders)
    {
        SharedPreferences sharedPreferences = getDefaultPreferences(context);
        // The set from getStringSet is copied because SharedPreferences does not allow changes to
        // the returned instance. Names already stored are kept, so each call adds to the stored
        // headers rather than replacing them.
        Set<String> keys = new HashSet<>(sharedPreferences.getStringSet(KEY_FOR_DEFAULT_KEYS, new HashSet<String>()));
        SharedPreferences.Editor editor = getDefaultPreferencesEditor(context);

        // Each value is stored under its own key so it stays paired with its header name
        for(String key : defaultHeaders.keySet())
        {
            keys.add(key);
            // For example, Accept=json is stored as "x_valuesAccept"="json". A name that is
            // already stored gets its value overwritten, and the set holds the name only once.
            editor.putString(KEY_FOR_DEFAULT_VALUES + key, defaultHeaders.get(key));
        }

        editor
                .putStringSet(KEY_FOR_DEFAULT_KEYS, keys)
                .commit();
    }

    static HashMap<String, String> getDefaultHeaders(@NonNull Context context)
    {
        SharedPreferences sharedPreferences = getDefaultPreferences(context);
        Set<String> keys = new HashSet<>(sharedPreferences.getStringSet(KEY_FOR_DEFAULT_KEYS, new HashSet<String>()));
        HashMap<String, String> defaultHeaders = new HashMap<String, String>();

        for(String key : keys)
            defaultHeaders.put(key, sharedPreferences.getString(KEY_FOR_DEFAULT_VALUES + key, null));

        return defaultHeaders;
    }

    public static void clearDefaultHeaders(@NonNull Context context)
    {
        // Reads go only through the stored name set, so once it is empty getDefaultHeaders returns
        // an empty map.
        getDefaultPreferencesEditor(context)
                .putStringSet(KEY_FOR_DEFAULT_KEYS, new HashSet<String>())
                .putStringSet(KEY_FOR_DEFAULT_VALUES, new HashSet<String>())
                .commit();
    }

    private static SharedPreferences getDefaultPreferences(@NonNull Context context)
    {
        return context.getSharedPreferences(LOADER_PREFERENCES, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getDefaultPreferencesEditor(@NonNull Context context)
    {
        return getDefaultPreferences(context).edit();
    }

}
