/*
 * Declares building a pay-bill request body from a payment id and an optional divideTimes.
 */
package jp.co.jaldalin.android.beltenix.presentation.invoice;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public interface InvoiceUseCase {

    @NotNull
    HashMap<String, Object> getPayBillMap(@NotNull String paymentId, Integer divideTimes);
}
