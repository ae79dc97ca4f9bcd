/*
 * Serves many read endpoints through one class. Each constructor pairs a token source with one API
 * or CDN service and records a variant number, and four shared methods switch on that number to
 * call the right endpoint. Each call first takes the token from the token source, cast to
 * AuthTokenProvider. When no token is stored, it returns the registry's empty Single without a
 * request.
 */
package app.repository;

import java.util.List;

import app.model.Authorization;

import kotlin.jvm.internal.Intrinsics;

import registry.ComponentRegistry;

import jp.co.jaldalin.android.beltenix.data.api.AccountApiService;
import jp.co.jaldalin.android.beltenix.data.api.CheckInApiService;
import jp.co.jaldalin.android.beltenix.data.api.CheckInsApiService;
import jp.co.jaldalin.android.beltenix.data.api.CreditCardApiService;
import jp.co.jaldalin.android.beltenix.data.api.CreditCardsApiService;
import jp.co.jaldalin.android.beltenix.data.api.FaceRecognitionApiService;
import jp.co.jaldalin.android.beltenix.data.api.NotificationsApiService;
import jp.co.jaldalin.android.beltenix.data.api.OfficeApiService;
import jp.co.jaldalin.android.beltenix.data.api.OfficeSettingApiService;
import jp.co.jaldalin.android.beltenix.data.api.PatientApiService;
import jp.co.jaldalin.android.beltenix.data.api.PaymentSettingApiService;
import jp.co.jaldalin.android.beltenix.data.api.ProductsApiService;
import jp.co.jaldalin.android.beltenix.data.api.PurchasedProductsApiService;
import jp.co.jaldalin.android.beltenix.data.api.SharedMedicalBoxesApiService;
import jp.co.jaldalin.android.beltenix.data.api.SuggestionProductsApiService;
import jp.co.jaldalin.android.beltenix.data.cdn.AppVersionCdnService;

import usecase.AccountSource;
import usecase.AppVersionSource;
import usecase.CheckInsSource;
import usecase.CreditCardsSource;
import usecase.LocalStore;
import usecase.NotificationReadSource;
import usecase.OfficeSettingSource;
import usecase.OfficeSource;
import usecase.PatientSource;
import usecase.PatientsBySource;
import usecase.PaymentSettingSource;
import usecase.PaymentSource;
import usecase.ProductSource;
import usecase.PurchasedProductsSource;
import usecase.RelatedSource;
import usecase.SuggestionProductsSource;
import usecase.SuggestionSource;

import api.client.AccountApi;
import api.client.AppVersionApi;
import api.client.CheckInQueryApi;
import api.client.CreditCardApi;
import api.client.NotificationApi;
import api.client.OfficeApi;
import api.client.OfficeSettingApi;
import api.client.PatientApi;
import api.client.PaymentSettingApi;
import api.client.ProductApi;
import api.client.PurchasedProductApi;
import api.client.ZaldaVikListApi;
import api.client.SuggestionProductsApi;

import io.reactivex.rxjava3.core.Single;

import app.core.ReservedBaseC;

/**
 * The constructors map variant numbers to services as follows: 0 account, 1 app version CDN, 2
 * check-ins, 3 credit cards, 4 office setting, 5 office, 6 patients, 7 payment setting, 8
 * products, 9 purchased products, 10 and 16 suggestion products, 11 credit card, 12 face
 * recognition, 13 check-in, 14 shared medical boxes, 15 notifications.
 */
public final class ResourceRepository extends ReservedBaseC implements AccountSource, AppVersionSource, CheckInsSource, CreditCardsSource, OfficeSettingSource, OfficeSource, PatientSource, PaymentSettingSource, NotificationReadSource, PurchasedProductsSource, SuggestionProductsSource, ProductSource, PaymentSource, SuggestionSource, PatientsBySource, RelatedSource {
    // selects which of the combined repositories this instance acts as
    public final int variant;
    /**
     * Untyped so that one field can hold any variant's service; each method casts it back to the
     * type its branch needs.
     */
    public final Object apiService;
    /**
     * Declared as LocalStore, but every method casts it to AuthTokenProvider, so the object passed
     * must be one.
     */
    public final LocalStore tokenProvider;

    public ResourceRepository(AuthTokenProvider authTokenProvider, AccountApiService accountApiService) {
        this.variant = 0;
        this.tokenProvider = authTokenProvider;
        this.apiService = accountApiService;
    }

    public ResourceRepository(AuthTokenProvider authTokenProvider, CheckInApiService checkInApiService) {
        this.variant = 13;
        this.tokenProvider = authTokenProvider;
        this.apiService = checkInApiService;
    }

    public ResourceRepository(LocalStore localStore, CreditCardApiService creditCardApiService) {
        this.variant = 11;
        Intrinsics.checkNotNullParameter(localStore, "getTokenUseCase");
        this.tokenProvider = localStore;
        this.apiService = creditCardApiService;
    }

    /**
     * Variant 15 is used by readOne to mark one notification as read. The token store must be
     * non-null.
     */
    public ResourceRepository(LocalStore localStore, NotificationsApiService notificationsApiService) {
        this.variant = 15;
        Intrinsics.checkNotNullParameter(localStore, "getTokenUseCase");
        this.tokenProvider = localStore;
        this.apiService = notificationsApiService;
    }

    /**
     * Variant 14 is used by the default branch of getProductOrBox to mark one shared box as read.
     */
    public ResourceRepository(LocalStore localStore, SharedMedicalBoxesApiService sharedMedicalBoxesApiService) {
        this.variant = 14;
        Intrinsics.checkNotNullParameter(localStore, "getTokenUseCase");
        this.tokenProvider = localStore;
        this.apiService = sharedMedicalBoxesApiService;
    }

    public ResourceRepository(AuthTokenProvider authTokenProvider, CreditCardsApiService creditCardsApiService) {
        this.variant = 3;
        this.tokenProvider = authTokenProvider;
        this.apiService = creditCardsApiService;
    }

    public ResourceRepository(AuthTokenProvider authTokenProvider, FaceRecognitionApiService faceRecognitionApiService) {
        this.variant = 12;
        this.tokenProvider = authTokenProvider;
        this.apiService = faceRecognitionApiService;
    }

    public ResourceRepository(AuthTokenProvider authTokenProvider, OfficeApiService officeApiService) {
        this.variant = 5;
        this.tokenProvider = authTokenProvider;
        this.apiService = officeApiService;
    }

    public ResourceRepository(AuthTokenProvider authTokenProvider, OfficeSettingApiService officeSettingApiService) {
        this.variant = 4;
        this.tokenProvider = authTokenProvider;
        this.apiService = officeSettingApiService;
    }

    public ResourceRepository(AuthTokenProvider authTokenProvider, PatientApiService patientApiService) {
        this.variant = 6;
        this.tokenProvider = authTokenProvider;
        this.apiService = patientApiService;
    }

    public ResourceRepository(AuthTokenProvider authTokenProvider, PaymentSettingApiService paymentSettingApiService) {
        this.variant = 7;
        this.tokenProvider = authTokenProvider;
        this.apiService = paymentSettingApiService;
    }

    /**
     * Variant 9 serves purchased products in getProductsByPatients.
     */
    public ResourceRepository(AuthTokenProvider authTokenProvider, PurchasedProductsApiService purchasedProductsApiService) {
        this.variant = 9;
        this.tokenProvider = authTokenProvider;
        this.apiService = purchasedProductsApiService;
    }

    /**
     * Variant 10 serves suggestion products through the default branches of readOne and
     * getProductsByPatients, the same role as variant 16.
     */
    public ResourceRepository(AuthTokenProvider authTokenProvider, SuggestionProductsApiService suggestionProductsApiService) {
        this.variant = 10;
        this.tokenProvider = authTokenProvider;
        this.apiService = suggestionProductsApiService;
    }

    /**
     * Variant 1 serves the app version lookup, for which the token is only checked and never sent.
     */
    public ResourceRepository(LocalStore localStore, AppVersionCdnService appVersionCdnService) {
        this.variant = 1;
        Intrinsics.checkNotNullParameter(localStore, "getAuthorizationUseCase");
        this.tokenProvider = localStore;
        this.apiService = appVersionCdnService;
    }

    public ResourceRepository(LocalStore localStore, CheckInsApiService checkInsApiService) {
        this.variant = 2;
        Intrinsics.checkNotNullParameter(localStore, "getAuthorizationUseCase");
        this.tokenProvider = localStore;
        this.apiService = checkInsApiService;
    }

    /**
     * Variant 8 serves the single-product lookup in getProductOrBox.
     */
    public ResourceRepository(LocalStore localStore, ProductsApiService productsApiService) {
        this.variant = 8;
        Intrinsics.checkNotNullParameter(localStore, "getTokenUseCase");
        this.tokenProvider = localStore;
        this.apiService = productsApiService;
    }

    /**
     * Marks one item as read by id: variant 15 targets a notification, and any other variant
     * targets a suggestion product.
     */
    public final Single readOne(int i) {
        int variant = this.variant;
        Object service = this.apiService;
        LocalStore localStore = this.tokenProvider;
        switch (variant) {
            case 15:
                Authorization token = ((AuthTokenProvider) localStore).getToken();
                if (token == null) {
                    return ComponentRegistry.empty();
                }
                Single readOneNotification = ((NotificationApi) service).readOneNotification(token, i);
                // A null result from the API is also turned into the registry's empty Single.
                return readOneNotification == null ? ComponentRegistry.empty() : readOneNotification;
            default:
                Authorization token2 = ((AuthTokenProvider) localStore).getToken();
                if (token2 == null) {
                    return ComponentRegistry.empty();
                }
                Single readOneSuggestionProduct = ((SuggestionProductsApi) service).readOneSuggestionProduct(token2, i);
                return readOneSuggestionProduct == null ? ComponentRegistry.empty() : readOneSuggestionProduct;
        }
    }

    /**
     * Fetches the single resource of variants 0 to 6. Every other variant falls into the default
     * branch and asks for the payment setting, which is variant 7's service.
     */
    public final Single fetchResource() {
        int variant = this.variant;
        Object service = this.apiService;
        LocalStore localStore = this.tokenProvider;
        switch (variant) {
            case 0:
                Authorization token = ((AuthTokenProvider) localStore).getToken();
                Single account = token != null ? ((AccountApi) service).getAccount(token) : null;
                return account == null ? ComponentRegistry.empty() : account;
            case 1:
                // getAppVersion takes no token. A stored token is still required before asking, so
                // without one the result is the empty Single.
                Single appVersion = ((AuthTokenProvider) localStore).getToken() != null ? ((AppVersionApi) service).getAppVersion() : null;
                return appVersion == null ? ComponentRegistry.empty() : appVersion;
            case 2:
                Authorization token2 = ((AuthTokenProvider) localStore).getToken();
                Single checkIns = token2 != null ? ((CheckInQueryApi) service).getCheckIns(token2) : null;
                return checkIns == null ? ComponentRegistry.empty() : checkIns;
            case 3:
                Authorization token3 = ((AuthTokenProvider) localStore).getToken();
                Single creditCards = token3 != null ? ((CreditCardApi) service).getCreditCards(token3) : null;
                return creditCards == null ? ComponentRegistry.empty() : creditCards;
            case 4:
                Authorization token4 = ((AuthTokenProvider) localStore).getToken();
                Single officeSetting = token4 != null ? ((OfficeSettingApi) service).getOfficeSetting(token4) : null;
                return officeSetting == null ? ComponentRegistry.empty() : officeSetting;
            case 5:
                Authorization token5 = ((AuthTokenProvider) localStore).getToken();
                Single office = token5 != null ? ((OfficeApi) service).getOffice(token5) : null;
                return office == null ? ComponentRegistry.empty() : office;
            case 6:
                Authorization token6 = ((AuthTokenProvider) localStore).getToken();
                Single patients = token6 != null ? ((PatientApi) service).getPatients(token6) : null;
                return patients == null ? ComponentRegistry.empty() : patients;
            default:
                Authorization token7 = ((AuthTokenProvider) localStore).getToken();
                Single paymentSetting = token7 != null ? ((PaymentSettingApi) service).getPaymentSetting(token7) : null;
                return paymentSetting == null ? ComponentRegistry.empty() : paymentSetting;
        }
    }

    /**
     * Variant 8 loads product i, passing num through as the second argument. Any other variant,
     * such as 14, marks shared box i as read with num.
     */
    public final Single getProductOrBox(int i, Integer num) {
        int variant = this.variant;
        Object service = this.apiService;
        LocalStore localStore = this.tokenProvider;
        switch (variant) {
            case 8:
                Authorization token = ((AuthTokenProvider) localStore).getToken();
                if (token == null) {
                    return ComponentRegistry.empty();
                }
                Single product = ((ProductApi) service).getProduct(token, i, num);
                return product == null ? ComponentRegistry.empty() : product;
            default:
                Authorization token2 = ((AuthTokenProvider) localStore).getToken();
                if (token2 == null) {
                    return ComponentRegistry.empty();
                }
                Single readOneZaldaVik = ((ZaldaVikListApi) service).readOneZaldaVik(token2, i, num);
                return readOneZaldaVik == null ? ComponentRegistry.empty() : readOneZaldaVik;
        }
    }

    /**
     * Variant 9 loads purchased products for the patient ids, and any other variant loads the
     * suggested products. The id list must be non-null in both branches.
     */
    public final Single getProductsByPatients(List list) {
        int variant = this.variant;
        Object service = this.apiService;
        LocalStore localStore = this.tokenProvider;
        switch (variant) {
            case 9:
                Intrinsics.checkNotNullParameter(list, "patientIds");
                Authorization token = ((AuthTokenProvider) localStore).getToken();
                if (token == null) {
                    return ComponentRegistry.empty();
                }
                Single purchasedProducts = ((PurchasedProductApi) service).getPurchasedProducts(token, list);
                return purchasedProducts == null ? ComponentRegistry.empty() : purchasedProducts;
            default:
                Intrinsics.checkNotNullParameter(list, "patientIds");
                Authorization token2 = ((AuthTokenProvider) localStore).getToken();
                if (token2 == null) {
                    return ComponentRegistry.empty();
                }
                Single suggestionProducts = ((SuggestionProductsApi) service).getSuggestionProducts(token2, list);
                return suggestionProducts == null ? ComponentRegistry.empty() : suggestionProducts;
        }
    }

    /**
     * Variant 16 has the same suggestion-products role as variant 10, but takes a required
     * LocalStore instead of an AuthTokenProvider.
     */
    public ResourceRepository(LocalStore localStore, SuggestionProductsApiService suggestionProductsApiService) {
        this.variant = 16;
        Intrinsics.checkNotNullParameter(localStore, "getTokenUseCase");
        this.tokenProvider = localStore;
        this.apiService = suggestionProductsApiService;
    }
}
