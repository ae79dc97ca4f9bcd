package usecase

import app.auth.AuthMethod
import app.model.Authorization
import app.prefs.V1Token
import app.repository.AuthTokenProvider
import types.EncryptedKey

/**
 * GetAuthorizationUseCase(type): the stored authorization of the given kind, or null when none of
 * that kind is stored (the account token for BEARER_TOKEN_AUTH; the office token, else the plain
 * stored token, for OFFICE_TOKEN).
 */
operator fun LocalStore.invoke(method: AuthMethod): Authorization? {
    // Any other LocalStore gives its own token, and only when it was stored for the same method.
    val provider = this as? AuthTokenProvider ?: return token?.takeIf { it.method == method }
    val prefs = provider.encryptedSharedPreferenceService
    // Every method but BEARER_TOKEN_AUTH reads the office token, falling back to the V1Token
    // setting.
    val token = when (method) {
        AuthMethod.BEARER_TOKEN_AUTH -> prefs.getPref(EncryptedKey.AUTH_ACCOUNT_TOKEN)
        else -> prefs.getPref(EncryptedKey.AUTH_OFFICE_TOKEN)
            ?: provider.sharedPreferenceService.getSetting(V1Token.INSTANCE)
    }
    return token?.let { Authorization(it, method) }
}
