/*
 * Declares four account calls, each taking an Authorization and returning an untyped RxJava
 * Single; postAccount and socialLogin also take an AccountType.
 */
package api.client;

import app.model.Authorization;
import app.auth.AccountType;

import io.reactivex.rxjava3.core.Single;

public interface AccountApi {
    Single deleteAccount(Authorization authorization);

    Single getAccount(Authorization authorization);

    Single postAccount(Authorization authorization, String value, boolean flag, AccountType accountType);

    Single socialLogin(Authorization authorization, AccountType accountType, int type, String token, String extra);
}
