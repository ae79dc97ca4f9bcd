/*
 * Declares one call taking an Authorization and a list of Integers, returning an untyped Single.
 */
package api.client;

import app.model.Authorization;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

public interface PurchasedProductApi {
    Single getPurchasedProducts(Authorization authorization, List<Integer> list);
}
