/*
 * Declares one call taking an Authorization, an Integer list and a boxed Integer id.
 */
package api.client;

import app.model.Authorization;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

public interface CheckInApi {
    Single putCheckIn(Authorization authorization, List<Integer> list, Integer id);
}
