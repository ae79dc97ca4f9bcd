package app.repository;

import api.client.PaymentApi;
import app.core.ReservedBaseC;
import jp.co.jaldalin.android.beltenix.data.api.PaymentsApiService;
import app.model.Authorization;
import io.reactivex.rxjava3.core.Single;
import registry.ComponentRegistry;
import usecase.PaymentsSource;
import usecase.PaymentsUseCase;

/**
 * Only the payments endpoint is used here; results are narrowed to status 0 by PaymentFilter.
 */
public final class PaymentsRepository extends ReservedBaseC implements PaymentsUseCase, PaymentsSource {

    public final AuthTokenProvider authTokenProvider;
    public final PaymentApi paymentsApi;

    public PaymentsRepository(AuthTokenProvider authTokenProvider, PaymentsApiService paymentsApiService, int variant) {
        // Both variants are wired the same way.
        this.authTokenProvider = authTokenProvider;
        this.paymentsApi = paymentsApiService;
    }

    /**
     * Without a stored token no request is sent and the unauthorized Single is returned instead.
     */
    public final Single loadPayments() {
        Single single;
        Authorization token = this.authTokenProvider.getToken();
        if (token != null) {
            single = this.paymentsApi.getPayments(token).map(PaymentFilter.INSTANCE);
        } else {
            single = null;
        }
        return single == null ? ComponentRegistry.unauthorized() : single;
    }
}
