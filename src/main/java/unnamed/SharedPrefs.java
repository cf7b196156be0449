/*
 * Wraps one named SharedPreferences file with typed reads and writes. Integer, Boolean, Float,
 * String and Long map to the matching getters and putters, and any other type is stored as a JSON
 * string through Gson. Instances are kept by name in a static map, and getDefault returns the one
 * under "MySharedPreference" or throws if none is stored there.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.HashMap;

public final class SharedPrefs {
    public final SharedPreferences prefs;
    /**
     * One editor is made per instance and reused, and each putValue commits it at once.
     */
    public final SharedPreferences.Editor editor;
    public final Gson gson;
    public static HashMap<String, SharedPrefs> instances = new HashMap<>();

    public SharedPrefs(final Context context, final String name) {
        this.prefs = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
        this.gson = new Gson();
    }

    public static synchronized SharedPrefs getDefault() {
        final SharedPrefs sharedPrefs = SharedPrefs.instances.get("MySharedPreference");
        if (sharedPrefs == null) {
            throw new IllegalStateException("The default share preference is not initialized before. You have to initialize it first by calling init(Context, boolean, String...) function");
        }
        return sharedPrefs;
    }

    /**
     * The defaultValue is returned only when the key is absent. clazz must match the stored type, or
     * the SharedPreferences getter throws ClassCastException.
     */
    public final <T> T getValue(final String key, final Class<T> clazz, final T defaultValue) {
        if (!this.prefs.contains(key)) {
            return defaultValue;
        }
        Object value;
        if (clazz == Integer.class) {
            // The 0 fallback here and the other fallbacks below are never returned, because
            // contains was checked above.
            value = this.prefs.getInt(key, 0);
        }
        else if (clazz == Boolean.class) {
            value = this.prefs.getBoolean(key, false);
        }
        else if (clazz == Float.class) {
            value = this.prefs.getFloat(key, 0.0f);
        }
        else if (clazz == String.class) {
            value = this.prefs.getString(key, "");
        }
        else if (clazz == Long.class) {
            value = this.prefs.getLong(key, 0L);
        }
        else {
            // Reads back the JSON that putValue wrote for other types. An empty stored string
            // gives null, not defaultValue.
            final String json = this.prefs.getString(key, "");
            value = null;
            if (!TextUtils.isEmpty(json)) {
                value = this.gson.fromJson(json, clazz);
            }
        }
        return (T)value;
    }

    public final void putValue(final String key, final Object value) {
        if (value instanceof Integer) {
            this.editor.putInt(key, (int)value);
        }
        else if (value instanceof Boolean) {
            this.editor.putBoolean(key, (boolean)value);
        }
        else if (value instanceof Float) {
            this.editor.putFloat(key, (float)value);
        }
        else if (value instanceof String) {
            this.editor.putString(key, (String)value);
        }
        else if (value instanceof Long) {
            this.editor.putLong(key, (long)value);
        }
        else {
            // Any other object, null included, is stored as Gson JSON; for null that is the string
            // "null".
            this.editor.putString(key, this.gson.toJson(value));
        }
        // commit writes synchronously and blocks until the file is saved, unlike apply.
        this.editor.commit();
    }
}
