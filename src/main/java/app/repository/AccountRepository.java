package app.repository;

import api.client.AccountApi;
import api.client.NotificationApi;
import api.client.RegistrationCardRepository;
import api.client.ZaldaVikListApi;
import api.client.SuggestionProductsApi;

import app.core.ReservedBaseC;

import exceptions.UnmatchedBranchException;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import jp.co.jaldalin.android.beltenix.data.api.AccountApiService;
import jp.co.jaldalin.android.beltenix.data.api.NotificationsApiService;
import jp.co.jaldalin.android.beltenix.data.api.RegistrationCardApiService;
import jp.co.jaldalin.android.beltenix.data.api.SharedMedicalBoxesApiService;
import jp.co.jaldalin.android.beltenix.data.api.SuggestionProductsApiService;

import mappers.ResultMapper;

import app.model.Authorization;

import prefs.EncryptedPrefs;
import prefs.SharedPrefs;

import io.reactivex.rxjava3.core.Single;

import registry.ComponentRegistry;

import usecase.LocalStore;
import usecase.RegistrationCardUseCase;
import usecase.SocialLoginUseCase;
import usecase.UnreadCountUseCase;

import app.auth.AccountType;
import api.FetchType;
import auth.LoginMode;

/**
 * Serves registration cards, unread counts and social login; each constructor fills the four
 * dependency slots with the services of one of these features.
 */
public final class AccountRepository extends ReservedBaseC implements RegistrationCardUseCase, UnreadCountUseCase, SocialLoginUseCase {

    /**
     * The meaning of the four slots depends on the constructor used; methods cast them, so calling
     * a method meant for another wiring throws ClassCastException.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    /**
     * Registration-card wiring: prefs, token provider, card API and the notice-key helper used by
     * ApiDispatcher kind 0.
     */
    public AccountRepository(SharedPrefs sharedPreferenceService, AuthTokenProvider authTokenProvider, RegistrationCardApiService registrationCardApiService, PaymentFilter paymentFilter) {
        Intrinsics.checkNotNullParameter(sharedPreferenceService, "sharedPreferenceService");
        this.primary = sharedPreferenceService;
        this.secondary = authTokenProvider;
        this.tertiary = registrationCardApiService;
        this.quaternary = paymentFilter;
    }

    /**
     * Unread-count wiring: token use case, then notification, shared medical box and suggestion
     * product APIs in fetchUnreadCount's order.
     */
    public AccountRepository(LocalStore getTokenUseCase, NotificationsApiService notificationsApiService, SharedMedicalBoxesApiService sharedMedicalBoxesApiService,
            SuggestionProductsApiService suggestionProductsApiService) {
        Intrinsics.checkNotNullParameter(getTokenUseCase, "getTokenUseCase");
        this.primary = getTokenUseCase;
        this.secondary = notificationsApiService;
        this.tertiary = sharedMedicalBoxesApiService;
        this.quaternary = suggestionProductsApiService;
    }

    /**
     * Social-login wiring; primary and secondary are assigned in reverse parameter order, so
     * secondary holds the token provider.
     */
    public AccountRepository(AuthTokenProvider authTokenProvider, AccountApiService accountApiService, AccountActionRepository accountActionRepository, EncryptedPrefs encryptedSharedPreferenceService) {
        Intrinsics.checkNotNullParameter(encryptedSharedPreferenceService, "encryptedSharedPreferenceService");
        this.secondary = authTokenProvider;
        this.primary = accountApiService;
        this.tertiary = accountActionRepository;
        this.quaternary = encryptedSharedPreferenceService;
    }

    /**
     * The string scopes the stored pop-over keys; a missing token yields the unauthorized Single
     * with no request.
     */
    public final Single fetchRegistrationCards(String str) {
        Authorization token = ((AuthTokenProvider) this.secondary).getToken();
        if (token != null) {
            return ((RegistrationCardRepository) this.tertiary).getRegistrationCard(token).map(new ApiDispatcher(this, str, 0));
        }
        return ComponentRegistry.unauthorized();
    }

    /** repository.UnreadRepository's name for fetchUnreadCount. */
    @Override
    public final Single fetch(FetchType fetchType, List list) {
        return fetchUnreadCount(fetchType, list);
    }

    public final Single fetchUnreadCount(FetchType fetchType, List list) {
        Intrinsics.checkNotNullParameter(list, "patientIds");
        // Works only with the unread-count wiring, where primary must be an AuthTokenProvider.
        Authorization token = ((AuthTokenProvider) (LocalStore) this.primary).getToken();
        if (token == null) {
            return ComponentRegistry.unauthorized();
        }
        // Ordinal 0 goes to shared medical boxes, 1 to notifications, 2 to suggestion products;
        // anything else throws.
        int ordinal = fetchType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return ((SuggestionProductsApi) this.quaternary).getUnreadCount(token, list);
                }
                throw new UnmatchedBranchException(12);
            }
            return ((NotificationApi) this.secondary).getUnreadCount(token, list);
        }
        return ((ZaldaVikListApi) this.tertiary).getUnreadCount(token, list);
    }

    public final Single socialLogin(AccountType accountType, LoginMode loginMode, String str, String str2, String str3) {
        Single single2;
        int ordinal = loginMode.ordinal();
        Object obj = this.primary;
        // Ordinal 0 logs in without a token; ordinal 1 needs a stored token and falls back to
        // unauthorized; others throw.
        if (ordinal != 0) {
            if (ordinal == 1) {
                Authorization token = ((AuthTokenProvider) this.secondary).getToken();
                if (token != null) {
                    // str is the username handed to the mapper; str2 and str3 go to the API as
                    // given.
                    single2 = ((AccountApi) obj).socialLogin(token, accountType, 1, str2, str3).flatMap(new SocialLoginMapper(str, this, accountType));
                } else {
                    single2 = null;
                }
                if (single2 == null) {
                    return ComponentRegistry.unauthorized();
                }
                return single2;
            }
            throw new UnmatchedBranchException(12);
        }
        return ((AccountApi) obj).socialLogin(null, accountType, 1, str2, str3).flatMap(new ResultMapper(19, this));
    }
}
