/*
 * Declares a list call taking only an Authorization and a pay call taking an int id and a boxed
 * Integer.
 */
package api.client;

import app.model.Authorization;

import io.reactivex.rxjava3.core.Single;

public interface PaymentApi {
    Single getPayments(Authorization authorization);

    Single pay(Authorization authorization, int id, Integer value);
}
