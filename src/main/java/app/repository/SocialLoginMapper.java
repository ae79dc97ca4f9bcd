package app.repository;

import kotlin.collections.MapsKt;

import apierror.ValidationException;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import kotlin.Pair;

import app.compose.top.TopLoginResultMapper;

import prefs.EncryptedPrefs;

import io.reactivex.rxjava3.core.Single;

import app.auth.SocialLoginResult;

import usecase.AccountCreationSource;

import app.auth.AccountType;
import types.EncryptedKey;

/**
 * Decides the next step after a social login from the server's patient and account flags.
 */
public final class SocialLoginMapper implements Function {

    public final String username;
    public final AccountRepository accountRepository;
    public final AccountType accountType;

    public SocialLoginMapper(String username, AccountRepository accountRepository, AccountType accountType) {
        this.username = username;
        this.accountRepository = accountRepository;
        this.accountType = accountType;
    }

    @Override
    public final Object apply(Object socialLoginResult) {
        SocialLoginResult result = (SocialLoginResult) socialLoginResult;
        Intrinsics.checkNotNullParameter(result, "socialLoginResult");
        // A patient already linked is checked first and fails the Single, even if an account
        // exists.
        boolean alreadyHasPatient = result.isDifferentMdPatient;
        String username = this.username;
        Single patient;
        if (alreadyHasPatient) {
            Intrinsics.checkNotNullParameter(username, "username");
            AccountType resultAccountType = result.accountType;
            Intrinsics.checkNotNullParameter(resultAccountType, "accountType");
            Map details = MapsKt.mapOf(new Pair[]{new Pair("username", username), new Pair("accountType", resultAccountType)});
            patient = Single.error(new ValidationException("Account already has a patient associated", details));
        } else if (result.mdAccountCreated) {
            ((EncryptedPrefs) this.accountRepository.quaternary).putPref(EncryptedKey.AUTH_ACCOUNT_TOKEN, result.accountToken);
            patient = Single.just(result);
        } else {
            AccountRepository accountRepository = this.accountRepository;
            AccountType accountType = this.accountType;
            // With neither patient nor account, a new account is created for the username and
            // merged with the login result.
            patient = ((AccountActionRepository) (AccountCreationSource) accountRepository.tertiary).createAccount(username, accountType, false).map(new TopLoginResultMapper(result, 1));
        }
        return patient;
    }
}
