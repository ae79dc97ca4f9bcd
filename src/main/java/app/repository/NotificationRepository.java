/*
 * Fetches notification lists and single notifications with the stored token. When no token is
 * stored, it returns the registry's empty Single instead of making a request. The constructor's
 * ordinal does not change which API or token source is used.
 */
package app.repository;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import registry.ComponentRegistry;

import jp.co.jaldalin.android.beltenix.data.api.NotificationsApiService;

import usecase.NotificationListSource;
import usecase.NotificationSource;

import api.client.NotificationApi;

import app.model.Authorization;

import io.reactivex.rxjava3.core.Single;

import model.NotificationDetail;

import app.core.ReservedBaseC;

public final class NotificationRepository extends ReservedBaseC implements NotificationSource, NotificationListSource {
    public final NotificationApi notificationApi;
    public final AuthTokenProvider tokenProvider;

    /**
     * clsOrdinal changes nothing: both branches store the same token provider and API.
     */
    public NotificationRepository(AuthTokenProvider authTokenProvider, NotificationsApiService notificationsApiService, int clsOrdinal) {
        switch (clsOrdinal) {
            case 1:
                this.tokenProvider = authTokenProvider;
                this.notificationApi = notificationsApiService;
                return;
            default:
                this.tokenProvider = authTokenProvider;
                this.notificationApi = notificationsApiService;
                return;
        }
    }

    /**
     * Sends the patient ids, with the number i as the API's last argument. patientIds must be
     * non-null, and a null result from the API also becomes the registry's empty Single.
     */
    public final Single getNotifications(int i, List patientIds) {
        Intrinsics.checkNotNullParameter(patientIds, "patientIds");
        Authorization token = this.tokenProvider.getToken();
        Single notifications = token != null ? this.notificationApi.getNotifications(token, patientIds, i) : null;
        return notifications != null ? notifications : ComponentRegistry.empty();
    }

    /**
     * One notification with its body (the detail screen's repository, ordinal 0); an empty result
     * from the registry when no token is stored.
     */
    @SuppressWarnings("unchecked")
    public final Single<NotificationDetail> getNotificationDetail(int id) {
        Authorization token = this.tokenProvider.getToken();
        Single detail = token != null ? this.notificationApi.getNotificationDetail(token, id) : null;
        return detail != null ? detail : ComponentRegistry.empty();
    }
}
