/*
 * Offers the same string get and put as EncryptedPrefs, but over a plain private preferences file
 * named after the app package plus "_preferences".
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.StorageKey;

public final class SharedPrefs {
    public final SharedPreferences prefs;

    public SharedPrefs(Context context) {
        super();
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public final String getSetting(StorageKey key) {
        return this.prefs.getString(key.getStorageKey(), null);
    }

    public final void putSetting(StorageKey key, String value) {
        // apply updates memory at once and writes to disk in the background.
        this.prefs.edit().putString(key.getStorageKey(), value).apply();
    }
}
