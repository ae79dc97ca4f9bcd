/*
 * Builds the parameter map for a pay-bill request, using one shared instance reached through
 * INSTANCE.
 */
package jp.co.jaldalin.android.beltenix.presentation.invoice;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class InvoiceUseCaseImpl implements InvoiceUseCase {

    public static final InvoiceUseCaseImpl INSTANCE = new InvoiceUseCaseImpl();

    private InvoiceUseCaseImpl() {
        super();
    }

    @Override
    @NotNull
    public HashMap<String, Object> getPayBillMap(@NotNull String paymentId, Integer divideTimes) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("payment_id", paymentId);
        // A null divideTimes leaves the key out: ("p1", null) gives {payment_id=p1}, while ("p1",
        // 3) adds divide_times=3.
        if (divideTimes != null) {
            params.put("divide_times", divideTimes.intValue());
        }

        return params;
    }
}
