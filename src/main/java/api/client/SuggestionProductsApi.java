/*
 * Declares three authorized calls returning untyped Singles; two take a raw List and
 * readOneSuggestionProduct takes an int id.
 */
package api.client;

import app.model.Authorization;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

public interface SuggestionProductsApi {
    Single getSuggestionProducts(Authorization authorization, List list);

    Single getUnreadCount(Authorization authorization, List list);

    Single readOneSuggestionProduct(Authorization authorization, int id);
}
