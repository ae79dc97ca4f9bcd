/*
 * Declares a search taking two Strings and an update taking an int id and a boolean flag, both
 * authorized.
 */
package api.client;

import app.model.Authorization;

import io.reactivex.rxjava3.core.Single;

public interface FamilyMemberApi {
    Single getSearchFamilyMember(Authorization authorization, String query, String extra);

    Single putFamilyMembers(Authorization authorization, int id, boolean flag);
}
