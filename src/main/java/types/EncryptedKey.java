package types;

import app.core.StorageKey;

/**
 * Keys of the tokens kept in the encrypted preferences (prefs.EncryptedPrefs): the office token
 * from the office registration and the account token from the social login.
 */
public final class EncryptedKey extends StorageKey {
    /**
     * These strings are the stored preference keys; renaming one leaves the token saved under the
     * old key unread.
     */
    public static final EncryptedKey AUTH_OFFICE_TOKEN = new EncryptedKey("auth_office_token");
    public static final EncryptedKey AUTH_ACCOUNT_TOKEN = new EncryptedKey("auth_account_token");

    public final String name;

    private EncryptedKey(String name) {
        this.name = name;
    }

    @Override
    public String getStorageKey() {
        return this.name;
    }
}
