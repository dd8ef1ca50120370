/*
 * Static helpers over one private preferences file named account_config.
 */
package com.norvezo.account.util;

import android.content.Context;
import android.content.SharedPreferences;

// Keeps values in the app's SharedPreferences, typed by the value or default given.
public class PreferenceUtil {
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("account_config", Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        // Only Boolean and String values are supported: any other type reaches the String cast and
        // throws ClassCastException. A null goes through putString, which removes the key.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        // The default's type picks the getter, so it must match the type stored under the key.
        if (defaultValue instanceof Boolean) {
            return preferences(context).getBoolean(key, (Boolean) defaultValue);
        }
        return preferences(context).getString(key, (String) defaultValue);
    }
}
