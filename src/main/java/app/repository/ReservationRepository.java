/*
 * Reads reservation-related data with the stored token. The variant passed to the constructor
 * decides whether fetchOfficeHistoriesLatest returns the latest office histories or the
 * reservation list, while getBelleRen loads one patient's record. Each call returns the registry's
 * empty Single rather than sending a request when no token is stored.
 */
package app.repository;

import registry.ComponentRegistry;

import jp.co.jaldalin.android.beltenix.data.api.ReservationsApiService;

import usecase.ReservationListSource;
import usecase.ReservationSource;
import usecase.ReservationsSource;

import api.client.OfficeHistoryApi;

import app.model.Authorization;
import app.model.BelleRen;

import io.reactivex.rxjava3.core.Single;

import app.core.ReservedBaseC;

public final class ReservationRepository extends ReservedBaseC implements ReservationSource, ReservationListSource, ReservationsSource {
    // selects which of the combined repositories this instance acts as
    public final int variant;
    public final OfficeHistoryApi service;
    public final AuthTokenProvider tokenProvider;

    /**
     * classId is kept as the variant. All three branches store the same fields, so the variant
     * only matters in fetchOfficeHistoriesLatest.
     */
    public ReservationRepository(AuthTokenProvider authTokenProvider, ReservationsApiService reservationsApiService, int classId) {
        this.variant = classId;
        switch (classId) {
            case 1:
                this.tokenProvider = authTokenProvider;
                this.service = reservationsApiService;
                return;
            case 2:
                this.tokenProvider = authTokenProvider;
                this.service = reservationsApiService;
                return;
            default:
                this.tokenProvider = authTokenProvider;
                this.service = reservationsApiService;
                return;
        }
    }

    /**
     * Variant 0 requests the latest office histories; any other variant, such as 1 or 2, requests
     * the reservations with the same API and token.
     */
    public final Single fetchOfficeHistoriesLatest() {
        int variant = this.variant;
        OfficeHistoryApi reservationsApi = this.service;
        AuthTokenProvider authTokenProvider = this.tokenProvider;
        switch (variant) {
            case 0:
                Authorization token = authTokenProvider.getToken();
                Single officeHistoriesLatest = token != null ? reservationsApi.getOfficeHistoriesLatest(token) : null;
                return officeHistoriesLatest == null ? ComponentRegistry.empty() : officeHistoriesLatest;
            default:
                Authorization token2 = authTokenProvider.getToken();
                Single reservations = token2 != null ? reservationsApi.getReservations(token2) : null;
                return reservations == null ? ComponentRegistry.empty() : reservations;
        }
    }

    /**
     * The visit history (BelleRen) of one patient; without a stored token no request is sent.
     */
    public final Single<BelleRen> getBelleRen(int patientId) {
        Authorization token = this.tokenProvider.getToken();
        Single belleRen = token != null ? this.service.getBelleRen(token, patientId) : null;
        return belleRen == null ? ComponentRegistry.empty() : belleRen;
    }
}
