package mappers;

import app.auth.SocialLoginResult;
import app.repository.AccountActionRepository;
import app.repository.AccountRepository;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import kotlin.Pair;
import kotlin.Unit;

import prefs.EncryptedPrefs;

import types.EncryptedKey;

/**
 * Result steps of the repositories (R8 merged them into one class; {@code kind} selects the step):
 * 2 forgets the account token after the social account was unlinked, 15/16 pair a medical box
 * result with the CloudFront cookie, 17 stores the office token of the office registration and
 * emits Unit (flatMap), 18 stores the account token of a created account, 19 stores the tokens of
 * a social login (flatMap).
 */
public final class ResultMapper implements Function {
    public final int kind;
    public final Object argument;

    public ResultMapper(int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object apply(Object obj) {
        // Each kind needs its own argument and input types; a mismatch fails with
        // ClassCastException.
        switch (this.kind) {
            case 2:
                ((EncryptedPrefs) ((AccountActionRepository) this.argument).apiService).putPref(EncryptedKey.AUTH_ACCOUNT_TOKEN, null);
                return Unit.INSTANCE;
            case 15:
            case 16:
                // Kinds 15 and 16 both give Pair(argument, result), argument first.
                return new Pair(this.argument, obj);
            case 17:
                ((EncryptedPrefs) ((AccountActionRepository) this.argument).apiService).putPref(EncryptedKey.AUTH_OFFICE_TOKEN, (String) obj);
                // Wrapped in a Single because kind 17 runs inside flatMap, which needs a source
                // back.
                return Single.just(Unit.INSTANCE);
            case 18:
                ((EncryptedPrefs) ((AccountActionRepository) this.argument).apiService).putPref(EncryptedKey.AUTH_ACCOUNT_TOKEN, (String) obj);
                return Unit.INSTANCE;
            // Every kind not listed above, 19 included, is taken as a social login result.
            default:
                SocialLoginResult result = (SocialLoginResult) obj;
                // Without an account the server sends empty tokens; nothing is stored then.
                if (result.mdAccountCreated) {
                    EncryptedPrefs encryptedPrefs = (EncryptedPrefs) ((AccountRepository) this.argument).quaternary;
                    encryptedPrefs.putPref(EncryptedKey.AUTH_ACCOUNT_TOKEN, result.accountToken);
                    encryptedPrefs.putPref(EncryptedKey.AUTH_OFFICE_TOKEN, result.officeToken);
                }
                // The result is passed on whether or not tokens were stored.
                return Single.just(result);
        }
    }
}
