package api.client;

import app.model.Authorization;

import io.reactivex.rxjava3.core.Single;

/**
 * Each call returns a Single; only getBelleRen takes an id.
 */
public interface OfficeHistoryApi {
    Single getOfficeHistoriesLatest(Authorization authorization);

    Single getBelleRen(Authorization authorization, int id);

    Single getReservations(Authorization authorization);
}
