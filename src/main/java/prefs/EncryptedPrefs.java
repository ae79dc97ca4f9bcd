/*
 * Stores string settings in an EncryptedSharedPreferences file, addressing each entry by the name
 * a StorageKey supplies.
 */
package prefs;

import android.content.Context;

import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import app.core.StorageKey;

public final class EncryptedPrefs {
    public final SharedPreferences prefs;

    public EncryptedPrefs(Context context) {
        super();
        SharedPreferences created;
        synchronized (this) {
            try {
                // The master key is created in or fetched from the Android Keystore; stored key
                // names are encrypted with AES256-SIV and values with AES256-GCM.
                created = EncryptedSharedPreferences.create("secret_shared_prefs", MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), context, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            } catch (java.security.GeneralSecurityException | java.io.IOException e) {
                // Any key or file failure aborts construction as an unchecked exception.
                throw new RuntimeException(e);
            }
        }
        this.prefs = created;
    }

    public final String getPref(StorageKey key) {
        // Returns null when the key was never stored.
        return this.prefs.getString(key.getStorageKey(), null);
    }

    public final void putPref(StorageKey key, String value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(key.getStorageKey(), value);
        edit.apply();
    }
}
