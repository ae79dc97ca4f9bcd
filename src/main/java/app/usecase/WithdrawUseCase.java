package app.usecase;

import android.content.Context;

import java.util.List;

import kotlin.Unit;

import app.prefs.V1Token;

import prefs.EncryptedPrefs;
import prefs.SharedPrefs;

/**
 * Local part of withdrawing from the service, run after the account was deleted on the server:
 * forgets the stored tokens (the encrypted account/office tokens and the plain V1 token), so the
 * next start routes as without a token.
 */
public final class WithdrawUseCase {
    public final SharedPrefs sharedPreferenceService;
    public final EncryptedPrefs encryptedSharedPreferenceService;
    public final Context context;

    public WithdrawUseCase(SharedPrefs sharedPreferenceService, EncryptedPrefs encryptedSharedPreferenceService, Context context) {
        this.sharedPreferenceService = sharedPreferenceService;
        this.encryptedSharedPreferenceService = encryptedSharedPreferenceService;
        this.context = context;
    }

    /**
     * The server-side delete must already be done, because this only forgets local tokens.
     */
    public final Unit withdraw(List patientIds) {
        // clear() drops every encrypted entry, not only the tokens, and apply() writes
        // asynchronously.
        this.encryptedSharedPreferenceService.prefs.edit().clear().apply();
        // Only the V1 token key leaves the plain prefs, so the other settings there stay.
        this.sharedPreferenceService.prefs.edit().remove(V1Token.INSTANCE.getStorageKey()).apply();
        return Unit.INSTANCE;
    }
}
