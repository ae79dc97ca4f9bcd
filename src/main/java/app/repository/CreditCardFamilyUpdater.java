/*
 * Answers card-related queries through the credit card API with the stored token. It
 * short-circuits to an empty Optional when the patient has neither a card brand nor payment
 * permission, or when the card has no customer code. Without a token, it returns the registry's
 * empty Single.
 */
package app.repository;

import app.model.Authorization;
import app.model.CreditCard;
import app.model.Patient;

import kotlin.jvm.internal.Intrinsics;

import java.util.Optional;

import registry.ComponentRegistry;

import jp.co.jaldalin.android.beltenix.data.api.CreditCardApiService;

import usecase.CardFamilyResetSource;
import usecase.CardFamilyUpdateSource;
import usecase.CreditCardFamilySource;

import api.client.CreditCardFamilyApi;

import io.reactivex.rxjava3.core.Single;

import app.core.ReservedBaseC;

public final class CreditCardFamilyUpdater extends ReservedBaseC implements CreditCardFamilySource, CardFamilyUpdateSource, CardFamilyResetSource {
    public final AuthTokenProvider tokenProvider;
    public final CreditCardFamilyApi creditCardApi;

    /**
     * clsOrdinal selects no behaviour: every branch stores the same two collaborators.
     */
    public CreditCardFamilyUpdater(AuthTokenProvider authTokenProvider, CreditCardApiService creditCardApiService, int clsOrdinal) {
        if (clsOrdinal != 1) {
            if (clsOrdinal != 2) {
                this.tokenProvider = authTokenProvider;
                this.creditCardApi = creditCardApiService;
                return;
            } else {
                this.tokenProvider = authTokenProvider;
                this.creditCardApi = creditCardApiService;
                return;
            }
        }
        this.tokenProvider = authTokenProvider;
        this.creditCardApi = creditCardApiService;
    }

    /**
     * Returns Optional.empty() without a request when the card brand is null or empty and
     * paymentUsePermission is not TRUE (null counts as not TRUE). It does the same when the
     * customer code is empty; otherwise it confirms the family update for that code.
     */
    public final Single updateCreditCardFamily(CreditCard card, Patient patient) {
        Intrinsics.checkNotNullParameter(patient, "patient");
        String cardBrand = patient.cardBrand;
        boolean isBlank = cardBrand == null || cardBrand.length() == 0;
        Boolean bool = Boolean.TRUE;
        if (isBlank && !Intrinsics.areEqual(patient.paymentUsePermission, bool)) {
            return Single.just(Optional.ofNullable((String) null));
        }
        String customerCode = card.customerCode;
        // customerCode must be non-null, because length() is called on it before any request.
        if (customerCode.length() <= 0) {
            return Single.just(Optional.ofNullable((String) null));
        }
        Authorization token = this.tokenProvider.getToken();
        Single confirmed = token != null ? this.creditCardApi.confirmCreditCardFamilyUpdate(token, customerCode) : null;
        return confirmed != null ? confirmed : ComponentRegistry.empty();
    }

    /**
     * Variant 2 (phone confirmation): asks the backend for the customer code the card is
     * registered under (POST credit-card/init); an empty result from the registry when no token
     * is stored.
     */
    public final Single setCreditCard() {
        Authorization token = this.tokenProvider.getToken();
        Single custCode = token != null ? this.creditCardApi.setCreditCard(token) : null;
        return custCode != null ? custCode : ComponentRegistry.empty();
    }
}
