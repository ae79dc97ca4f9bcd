/*
 * Bundles several token-guarded data sources behind one class. Each constructor stores an integer
 * variant and up to three collaborators in untyped fields, and each method casts those fields back
 * to the types its variant stored. Almost every call first reads the stored authorization and
 * returns ComponentRegistry.empty() without any request when there is none. The cookie path reuses
 * a comma-separated entry from shared preferences while its time window holds, and fetches a new
 * cookie otherwise. Variants 3 and 4 wrap a second instance of this class and zip their API result
 * with that instance's cookie result.
 */
package app.repository;

import android.content.Context;

import exceptions.UnmatchedBranchException;

import app.model.Authorization;
import app.model.CloudFrontCookie;
import app.model.ItemLists;
import app.model.SharedMedicalBoxesWithNextOffset;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;

import registry.ComponentRegistry;

import jp.co.jaldalin.android.beltenix.data.api.AccountApiService;
import jp.co.jaldalin.android.beltenix.data.api.AnnounceSettingApiService;
import jp.co.jaldalin.android.beltenix.data.api.AnonymousApiService;
import jp.co.jaldalin.android.beltenix.data.api.DeviceApiService;
import jp.co.jaldalin.android.beltenix.data.api.NotificationsApiService;
import jp.co.jaldalin.android.beltenix.data.api.OfficeRegistrationsApiService;
import jp.co.jaldalin.android.beltenix.data.api.SharedZaldaVikApiService;
import jp.co.jaldalin.android.beltenix.data.api.SharedMedicalBoxesApiService;
import jp.co.jaldalin.android.beltenix.data.api.SocialAccountApiService;

import usecase.AccountActionSource;
import usecase.AccountCreationSource;
import usecase.AccountDeviceSource;
import usecase.AccountsSource;
import usecase.BoxesSource;
import usecase.CookieSource;
import usecase.LocalStore;
import usecase.MedicalBoxSource;
import usecase.ReadSource;
import usecase.SharedBoxSource;
import usecase.SocialAccountSource;

import callbacks.Binder;

import kotlin.collections.CollectionsKt;

import app.auth.AccountType;
import app.prefs.LastReadAnnounceId;
import app.prefs.Cookie;
import types.ReadType;

import api.client.AccountApi;
import api.client.AnnounceApi;
import api.client.NotificationApi;
import api.client.ZaldaVikListApi;
import api.client.SocialAccountApi;

import cookies.CookieMapper;


import prefs.EncryptedPrefs;
import prefs.SharedPrefs;

import mappers.ResultMapper;

import kotlin.text.StringsKt;

import app.usecase.WithdrawUseCase;

import io.reactivex.rxjava3.core.Single;

import app.core.ReservedBaseC;
import app.core.StorageKey;

/**
 * Which methods apply depends on the variant: each method's casts only match the fields stored by
 * the constructor of the variant it serves.
 */
public final class AccountActionRepository extends ReservedBaseC implements AccountActionSource, AccountCreationSource, SharedBoxSource, SocialAccountSource, AccountDeviceSource, AccountsSource, MedicalBoxSource, CookieSource, ReadSource, BoxesSource {
    // selects which of the combined repositories this instance acts as
    public final int variant;
    /**
     * The variant's main collaborator, which can be an API service, encrypted prefs or a local
     * store depending on the constructor. Methods cast it back to the type their variant stored.
     */
    public final Object apiService;
    /**
     * Usually the token source (AuthTokenProvider or LocalStore). It holds a Context in variants 5
     * and 9 and the account API in variant 10.
     */
    public final Object dependency;
    /**
     * Third collaborator: a second API service, shared preferences or the withdraw use case. In
     * variants 3 and 4 it is another AccountActionRepository that supplies the cookie.
     */
    public final Object secondaryService;

    /**
     * Variant 0 handles social-account removal, with the token provider in dependency and the
     * social account API in secondaryService. A null encrypted prefs fails construction at once.
     */
    public AccountActionRepository(AuthTokenProvider authTokenProvider, EncryptedPrefs encryptedPrefs, SocialAccountApiService socialAccountApiService) {
        this.variant = 0;
        Intrinsics.checkNotNullParameter(encryptedPrefs, "encryptedSharedPreferenceService");
        this.dependency = authTokenProvider;
        this.apiService = encryptedPrefs;
        this.secondaryService = socialAccountApiService;
    }

    /**
     * Variant 0 deletes the linked social account with the stored token and maps the answer
     * through ResultMapper. Any other variant reads the token from apiService and hands it to a
     * Binder built with code 28, which Single.create runs on each subscription. Both branches
     * return the registry's empty Single when no token is stored.
     */
    public final Single executeAccountAction() {
        Single empty;
        switch (this.variant) {
            case 0:
                Authorization token = ((AuthTokenProvider) this.dependency).getToken();
                Single apply = token != null ? ((SocialAccountApi) this.secondaryService).deleteSocialAccount(token).map(new ResultMapper(2, this)) : null;
                return apply == null ? ComponentRegistry.empty() : apply;
            default:
                Authorization token2 = ((AuthTokenProvider) this.apiService).getToken();
                if (token2 == null) {
                    empty = ComponentRegistry.empty();
                } else {
                    empty = Single.create(new Binder(this, 28, token2));
                }
                return empty;
        }
    }

    /**
     * Variant 1 asks for the office's announce setting, sending the id of the last announcement
     * read for that office. Every other variant returns the office's media cookie, from the cache
     * while it is fresh and from the server otherwise.
     */
    public final Single loadAnnounceOrCookie(String encodedOfficeId) {
        Single cookie = null;
        int variant = this.variant;
        Object dependency = this.dependency;
        Object secondary = this.secondaryService;
        Object service = this.apiService;
        switch (variant) {
            case 1:
                Intrinsics.checkNotNullParameter(encodedOfficeId, "encodedOfficeId");
                SharedPrefs sharedPrefs = (SharedPrefs) secondary;
                StorageKey storageKey = new LastReadAnnounceId(encodedOfficeId);
                String announceKey = storageKey.getStorageKey();
                // Null when nothing was stored for this office; it is sent to the API unchanged.
                String announceValue = sharedPrefs.prefs.getString(announceKey, null);
                Authorization token = ((AuthTokenProvider) dependency).getToken();
                if (token == null) {
                    return ComponentRegistry.empty();
                }
                Single announceSetting = ((AnnounceApi) service).getAnnounceSetting(token, announceValue);
                return announceSetting == null ? ComponentRegistry.empty() : announceSetting;
            default:
                Intrinsics.checkNotNullParameter(encodedOfficeId, "encodedOfficeId");
                // Current time in whole seconds, the same unit as the cached times; for example,
                // 12,345,678 ms becomes 12,345.
                long time = new Date().getTime() / 1000;
                SharedPrefs cookiePrefs = (SharedPrefs) secondary;
                StorageKey cookieStorageKey = new Cookie(encodedOfficeId);
                String cookieKey = cookieStorageKey.getStorageKey();
                String cachedCookie = cookiePrefs.prefs.getString(cookieKey, null);
                CloudFrontCookie cloudFrontCookie;
                // cached as comma-separated values: two times in seconds, then three cookie fields
                if (cachedCookie != null) {
                    // The entry must hold at least five comma-separated fields, because indexes 0
                    // to 4 are read below.
                    List split = StringsKt.split(cachedCookie, new char[]{','}, false, 0);
                    // A field that does not parse as a number yields null, which blocks reuse of
                    // the cached cookie.
                    Integer firstTime = StringsKt.toIntOrNull((String) split.get(0));
                    Integer secondTime = StringsKt.toIntOrNull((String) split.get(1));
                    String firstValue = (String) split.get(2);
                    String secondValue = (String) split.get(3);
                    String thirdValue = (String) split.get(4);
                    // Reuse is allowed only within 3000 seconds of the first time. With firstTime
                    // 10,000, a time of 12,500 reuses the cookie and a time of 13,000 does not.
                    if (firstTime != null && time < firstTime.intValue() + 3000) {
                        cloudFrontCookie = new CloudFrontCookie(firstValue, secondValue, thirdValue);
                    } else {
                        cloudFrontCookie = null;
                    }
                    // A fresh entry is still dropped when the first time lies ahead of now and
                    // more than 3000 seconds have passed since the second time. For example,
                    // firstTime 20,000, secondTime 10,000 and time 14,000 clear it, because 14,000
                    // > 13,000.
                    if (firstTime != null && secondTime != null && firstTime.intValue() > time
                            && time > secondTime.intValue() + 3000) {
                        cloudFrontCookie = null;
                    }
                } else {
                    cloudFrontCookie = null;
                }
                if (cloudFrontCookie != null) {
                    // A fresh cached cookie is served without any request and without needing a
                    // token.
                    cookie = Single.just(cloudFrontCookie);
                } else {
                    // On a missing or stale entry, a new cookie is fetched with the stored token.
                    // CookieMapper receives this repository, the office id and the time computed
                    // above.
                    Authorization token2 = ((AuthTokenProvider) dependency).getToken();
                    if (token2 != null) {
                        cookie = ((ZaldaVikListApi) service).getCookie(token2).map(new CookieMapper(this, encodedOfficeId, time, 2));
                    }
                    if (cookie == null) {
                        cookie = ComponentRegistry.empty();
                    }
                }
                return cookie;
        }
    }

    /**
     * Variant 6 posts a new account with the username, flag and account type using the stored
     * token, and maps the answer through ResultMapper. It returns the registry's empty Single when
     * no token is stored.
     */
    public final Single createAccount(String username, AccountType accountType, boolean flag) {
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(accountType, "accountType");
        Authorization token = ((AuthTokenProvider) this.dependency).getToken();
        Single map = token != null ? ((AccountApi) this.secondaryService).postAccount(token, username, flag, accountType).map(new ResultMapper(18, this)) : null;
        return map == null ? ComponentRegistry.empty() : map;
    }

    /**
     * Marks items as read. For the first read type (ordinal 0), only the first list element is
     * sent; for the second (ordinal 1), the whole list goes to the notification API. Any further
     * type throws UnmatchedBranchException, and with no token the registry's empty Single is
     * returned.
     */
    public final Single readAllByType(ReadType readType, List list) {
        Single empty;
        Authorization token = ((AuthTokenProvider) this.dependency).getToken();
        if (token != null) {
            int ordinal = readType.ordinal();
            if (ordinal == 0) {
                // Kotlin's first throws NoSuchElementException on an empty list, so the list needs
                // at least one Integer element here.
                empty = ((ZaldaVikListApi) this.secondaryService).readAllZaldaVik(token, (Integer) CollectionsKt.first(list));
            } else if (ordinal != 1) {
                throw new UnmatchedBranchException(12);
            } else {
                empty = ((NotificationApi) this.apiService).readAll(token, list);
            }
            if (empty != null) {
                return empty;
            }
        }
        return ComponentRegistry.empty();
    }

    /**
     * Variant 7 handles medical-box uploads, with the token provider, the service used for
     * postZaldaVik, and an anonymous API service in secondaryService.
     */
    public AccountActionRepository(AuthTokenProvider authTokenProvider, SharedZaldaVikApiService sharedZaldaVikApiService, AnonymousApiService anonymousApiService) {
        this.variant = 7;
        this.dependency = authTokenProvider;
        this.apiService = sharedZaldaVikApiService;
        this.secondaryService = anonymousApiService;
    }

    /**
     * Variant 7 (InputMessageViewModel): registers the patient's new medical-box item (file name,
     * size, comment) and then PUTs the file to the upload URL the server returns (ApiDispatcher's
     * default kind). Without a stored token no request is sent.
     */
    public final Single uploadZaldaVik(int patientId, String fileName, java.io.File file, String comment) {
        Authorization token = ((AuthTokenProvider) this.dependency).getToken();
        if (token == null) {
            return ComponentRegistry.empty();
        }
        // flatMap runs only after the registration succeeds, so a failed registration never
        // uploads the file. The size sent is file.length() cast to int.
        return ((api.client.ZaldaVikApi) this.apiService).postZaldaVik(token, patientId, fileName, (int) file.length(), comment)
                .flatMap(new ApiDispatcher(this, file, 4));
    }

    /**
     * Variant 10 handles withdrawal, with the account API in dependency, the token store in
     * apiService and the withdraw use case in secondaryService.
     */
    public AccountActionRepository(AccountApiService accountApiService, LocalStore localStore, WithdrawUseCase withdrawUseCase) {
        this.variant = 10;
        Intrinsics.checkNotNullParameter(localStore, "getAuthorizationUseCase");
        this.dependency = accountApiService;
        this.apiService = localStore;
        this.secondaryService = withdrawUseCase;
    }

    /**
     * Variant 8 serves readAllByType, which casts the LocalStore to AuthTokenProvider, so the
     * store passed must be one.
     */
    public AccountActionRepository(LocalStore localStore, NotificationsApiService notificationsApiService, SharedMedicalBoxesApiService sharedMedicalBoxesApiService) {
        this.variant = 8;
        Intrinsics.checkNotNullParameter(localStore, "getTokenUseCase");
        this.dependency = localStore;
        this.apiService = notificationsApiService;
        this.secondaryService = sharedMedicalBoxesApiService;
    }

    /**
     * Variant 6 handles account creation. The account API goes to secondaryService, where
     * createAccount casts it, and the encrypted prefs go to apiService.
     */
    public AccountActionRepository(AuthTokenProvider authTokenProvider, AccountApiService accountApiService, EncryptedPrefs encryptedPrefs) {
        this.variant = 6;
        Intrinsics.checkNotNullParameter(encryptedPrefs, "encryptedSharedPreferenceService");
        this.dependency = authTokenProvider;
        this.secondaryService = accountApiService;
        this.apiService = encryptedPrefs;
    }

    /**
     * Variant 3 serves the shared box detail; the wrapped repository supplies the cookie half of
     * the pair.
     */
    public AccountActionRepository(AuthTokenProvider authTokenProvider, SharedMedicalBoxesApiService sharedMedicalBoxesApiService, AccountActionRepository accountActionRepository) {
        this.variant = 3;
        this.dependency = authTokenProvider;
        this.apiService = sharedMedicalBoxesApiService;
        this.secondaryService = accountActionRepository;
    }

    /**
     * Variant 4 serves the paged shared box list. It is wired like variant 3 but takes a
     * LocalStore as its token source.
     */
    public AccountActionRepository(LocalStore localStore, SharedMedicalBoxesApiService sharedMedicalBoxesApiService, AccountActionRepository accountActionRepository) {
        this.variant = 4;
        Intrinsics.checkNotNullParameter(localStore, "getTokenUseCase");
        this.dependency = localStore;
        this.apiService = sharedMedicalBoxesApiService;
        this.secondaryService = accountActionRepository;
    }

    /**
     * Variant 1 serves announce settings, reading the last-read announce id from the shared
     * preferences held in secondaryService.
     */
    public AccountActionRepository(AuthTokenProvider authTokenProvider, AnnounceSettingApiService announceSettingApiService, SharedPrefs sharedPrefs) {
        this.variant = 1;
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPreferenceService");
        this.dependency = authTokenProvider;
        this.apiService = announceSettingApiService;
        this.secondaryService = sharedPrefs;
    }

    /**
     * Variant 2 is the cookie source. The default branch of loadAnnounceOrCookie uses these fields
     * and casts the LocalStore to AuthTokenProvider.
     */
    public AccountActionRepository(LocalStore localStore, SharedMedicalBoxesApiService sharedMedicalBoxesApiService, SharedPrefs sharedPrefs) {
        this.variant = 2;
        Intrinsics.checkNotNullParameter(localStore, "getAuthorizationUseCase");
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPreferenceService");
        this.dependency = localStore;
        this.apiService = sharedMedicalBoxesApiService;
        this.secondaryService = sharedPrefs;
    }

    /**
     * Variant 9 keeps a Context, the token store and the device API.
     */
    public AccountActionRepository(Context context, LocalStore localStore, DeviceApiService deviceApiService) {
        this.variant = 9;
        Intrinsics.checkNotNullParameter(localStore, "getAuthorizationUseCase");
        this.dependency = context;
        this.apiService = localStore;
        this.secondaryService = deviceApiService;
    }

    /**
     * Variant 5 handles device login, keeping a Context, the encrypted prefs and the office
     * registration API.
     */
    public AccountActionRepository(Context context, EncryptedPrefs encryptedPrefs, OfficeRegistrationsApiService officeRegistrationsApiService) {
        this.variant = 5;
        Intrinsics.checkNotNullParameter(encryptedPrefs, "encryptedSharedPreferenceService");
        this.dependency = context;
        this.apiService = encryptedPrefs;
        this.secondaryService = officeRegistrationsApiService;
    }

    /**
     * Variant 5: registers this device with the clinic's registration code and the birthday's
     * month and day, and stores the office token the server answers with.
     */
    public final Single login(String registrationToken, int month, int day) {
        // Single.create defers the work: nothing is sent until subscription, and each subscriber
        // triggers its own registration.
        return Single.create(new FcmTokenRegistrar(this, month, day, registrationToken));
    }

    /**
     * Variant 3: one shared medical box together with the office's media cookie (taken through the
     * cookie repository this one wraps); without a stored token no request is sent.
     */
    public final Single<kotlin.Pair<ItemLists, CloudFrontCookie>> getSharedZaldaVikDetail(int id, String encodedOfficeId) {
        Authorization token = ((LocalStore) this.dependency).getToken();
        if (token == null) {
            return ComponentRegistry.empty();
        }
        Single<ItemLists> detail = ((ZaldaVikListApi) this.apiService).getSharedZaldaVikDetail(token, id);
        Single<CloudFrontCookie> cookie = ((AccountActionRepository) this.secondaryService).loadAnnounceOrCookie(encodedOfficeId);
        // Single.zip subscribes to both requests and emits one pair only when both succeed; if
        // either fails, the result fails with that error.
        return Single.zip(detail, cookie, kotlin.Pair::new);
    }

    /**
     * Variant 10 (withdrawal): deletes the account on the server (DELETE account), then forgets the
     * local tokens through the withdraw use case; an empty result from the registry when no token
     * is stored.
     */
    public final Single withdraw(List patientIds) {
        Authorization token = ((LocalStore) this.apiService).getToken();
        if (token == null) {
            return ComponentRegistry.empty();
        }
        WithdrawUseCase withdrawUseCase = (WithdrawUseCase) this.secondaryService;
        // map runs only after the server delete succeeds, so nothing local is withdrawn when the
        // delete fails. The use case's return value becomes the result.
        return ((AccountApi) this.dependency).deleteAccount(token).map(unit -> withdrawUseCase.withdraw(patientIds));
    }

    /**
     * Variant 4: one page of shared medical boxes from offset (a family member's when
     * familyPatientId is set, else the patient's own) together with the office's media cookie
     * (taken through the cookie repository this one wraps); without a stored token no request is
     * sent.
     */
    public final Single<kotlin.Pair<SharedMedicalBoxesWithNextOffset, CloudFrontCookie>> getZaldaVikList(String encodedOfficeId, Integer familyPatientId, int offset) {
        Authorization token = ((LocalStore) this.dependency).getToken();
        if (token == null) {
            return ComponentRegistry.empty();
        }
        Single<SharedMedicalBoxesWithNextOffset> page = ((ZaldaVikListApi) this.apiService).getZaldaVikList(token, familyPatientId, offset);
        Single<CloudFrontCookie> cookie = ((AccountActionRepository) this.secondaryService).loadAnnounceOrCookie(encodedOfficeId);
        // The page and the cookie are paired the same way as in the detail call: both must succeed
        // for a result.
        return Single.zip(page, cookie, kotlin.Pair::new);
    }
}
