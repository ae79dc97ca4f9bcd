/*
 * Builds the Authorization the repositories send from stored credentials. It prefers the encrypted
 * account token, then the encrypted office token, then a plain token kept in shared preferences.
 * The auth method depends on which of these was found.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;

import app.model.Authorization;

import prefs.EncryptedPrefs;
import prefs.SharedPrefs;

import usecase.LocalStore;

import types.EncryptedKey;
import app.prefs.V1Token;
import app.auth.AuthMethod;

public final class AuthTokenProvider implements LocalStore {
    public final EncryptedPrefs encryptedSharedPreferenceService;
    public final SharedPrefs sharedPreferenceService;

    /**
     * Both stores are required; a null for either fails at construction.
     */
    public AuthTokenProvider(SharedPrefs sharedPrefs, EncryptedPrefs encryptedPrefs) {
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPreferenceService");
        Intrinsics.checkNotNullParameter(encryptedPrefs, "encryptedSharedPreferenceService");
        this.sharedPreferenceService = sharedPrefs;
        this.encryptedSharedPreferenceService = encryptedPrefs;
    }

    // account token first, then office token, then the plain stored token as an office token
    @Override
    public final Authorization getToken() {
        String tokenValue;
        String setting = this.sharedPreferenceService.getSetting(V1Token.INSTANCE);
        EncryptedPrefs encryptedPrefs = this.encryptedSharedPreferenceService;
        String accountToken = encryptedPrefs.getPref(EncryptedKey.AUTH_ACCOUNT_TOKEN);
        String officeToken = encryptedPrefs.getPref(EncryptedKey.AUTH_OFFICE_TOKEN);
        if (accountToken != null) {
            tokenValue = accountToken;
        } else if (officeToken != null) {
            tokenValue = officeToken;
        } else if (setting == null) {
            // No credential is stored anywhere. The shown callers then skip their request and
            // return the registry's empty Single.
            return null;
        } else {
            tokenValue = setting;
            accountToken = officeToken;
        }
        // Only an account token gives BEARER_TOKEN_AUTH. With just an office token, or with only
        // the plain V1 setting (where accountToken is reset to the null office token), the result
        // is OFFICE_TOKEN.
        return new Authorization(tokenValue, accountToken != null ? AuthMethod.BEARER_TOKEN_AUTH : AuthMethod.OFFICE_TOKEN);
    }
}
