/*
 * Declares four authorized calls returning untyped Singles; two also take a String token, and
 * putCreditCardFamilyUpdate takes an int id and a boolean flag.
 */
package api.client;

import app.model.Authorization;

import io.reactivex.rxjava3.core.Single;

public interface CreditCardFamilyApi {
    Single confirmCreditCardFamilyUpdate(Authorization authorization, String token);

    Single initForm(Authorization authorization, String token);

    Single putCreditCardFamilyUpdate(Authorization authorization, int id, boolean flag);

    Single setCreditCard(Authorization authorization);
}
