package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Wraps one preferences file. Int, boolean, float, String and long are stored natively; any other
 * type is stored as Gson JSON in a string.
 */
public final class SharedPrefs {
    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;
    public final Gson gson;
    /**
     * getDefault reads only the "MySharedPreference" entry, which must already be in this map.
     */
    public static HashMap<String, SharedPrefs> instances = new HashMap<>();

    public SharedPrefs(final Context context, final String s) {
        // Mode 0 is MODE_PRIVATE. The application context keeps this instance from holding an
        // Activity.
        this.prefs = context.getApplicationContext().getSharedPreferences(s, 0);
        // One editor is shared by every putValue call.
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
     * The default t is returned only when the key is absent. clazz must match the stored type, or
     * the SharedPreferences getter throws ClassCastException.
     */
    public final <T> T getValue(final String s, final Class<T> clazz, final T t) {
        if (!this.prefs.contains(s)) {
            return t;
        }
        Object o;
        if (clazz == Integer.class) {
            o = this.prefs.getInt(s, 0);
        }
        else if (clazz == Boolean.class) {
            o = this.prefs.getBoolean(s, false);
        }
        else if (clazz == Float.class) {
            o = this.prefs.getFloat(s, 0.0f);
        }
        else if (clazz == String.class) {
            o = this.prefs.getString(s, "");
        }
        else if (clazz == Long.class) {
            o = this.prefs.getLong(s, 0L);
        }
        else {
            final String string = this.prefs.getString(s, "");
            // A stored empty string gives null, not the default.
            o = null;
            if (!TextUtils.isEmpty(string)) {
                o = this.gson.fromJson(string, clazz);
            }
        }
        return (T)o;
    }

    public final void putValue(final String s, final Object o) {
        if (o instanceof Integer) {
            this.editor.putInt(s, (int)o);
        }
        else if (o instanceof Boolean) {
            this.editor.putBoolean(s, (boolean)o);
        }
        else if (o instanceof Float) {
            this.editor.putFloat(s, (float)o);
        }
        else if (o instanceof String) {
            this.editor.putString(s, (String)o);
        }
        else if (o instanceof Long) {
            this.editor.putLong(s, (long)o);
        }
        else {
            this.editor.putString(s, this.gson.toJson(o));
        }
        // commit writes synchronously on the calling thread; its success result is ignored.
        this.editor.commit();
    }
}
