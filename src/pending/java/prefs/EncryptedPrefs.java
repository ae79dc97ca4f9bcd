package prefs;

import android.content.Context;

import secureprefs.MasterKeyAliases;
import secureprefs.PrefKeyScheme;
import secureprefs.PrefValueScheme;
import secureprefs.SecureEditor;
import secureprefs.SecurePreferences;

import storage.StorageKey;

/**
 * Keys are encrypted with AES256_SIV, which gives the same output for the same name so lookups
 * work, and values with AES256_GCM.
 */
public final class EncryptedPrefs {
    public final SecurePreferences prefs;

    public EncryptedPrefs(Context context) {
        super();
        SecurePreferences created;
        synchronized (this) {
            created = SecurePreferences.create(MasterKeyAliases.build(MasterKeyAliases.DEFAULT_SPEC), context, PrefKeyScheme.AES256_SIV, PrefValueScheme.AES256_GCM);
        }
        this.prefs = created;
    }

    /**
     * Returns null when the key has never been stored.
     */
    public final String getPref(StorageKey key) {
        return this.prefs.getString(key.getStorageKey(), null);
    }

    public final void putPref(StorageKey key, String value) {
        SecureEditor edit = (SecureEditor)this.prefs.edit();
        edit.putString(key.getStorageKey(), value);
        // apply writes asynchronously, so a failed write is not reported to the caller.
        edit.apply();
    }
}
