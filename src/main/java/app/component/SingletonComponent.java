/*
 * Builds the application-wide object graph from an ApplicationModule's context. Three bindings are
 * DoubleCheck-wrapped SwitchingProviders with ids 0, 1 and 2, so each is created at most once, on
 * its first get(). All other objects are built fresh on every call by the create methods, which
 * read the module's context and pass it through checkNotNullFromProvides: these are the API
 * services, the token providers and the repositories. Static factories take the component as an
 * argument and assemble repositories from those parts, and retainedComponentBuilder hangs each
 * activity-retained SubComponent under this instance.
 */
package app.component;

import android.content.Context;

import jp.co.jaldalin.android.beltenix.data.api.AccountApiService;
import jp.co.jaldalin.android.beltenix.data.api.CreditCardApiService;
import jp.co.jaldalin.android.beltenix.data.api.CreditCardsApiService;
import jp.co.jaldalin.android.beltenix.data.api.NotificationsApiService;
import jp.co.jaldalin.android.beltenix.data.api.OfficeSettingApiService;
import jp.co.jaldalin.android.beltenix.data.api.PatientApiService;
import jp.co.jaldalin.android.beltenix.data.api.PaymentSettingApiService;
import jp.co.jaldalin.android.beltenix.data.api.SharedMedicalBoxesApiService;
import jp.co.jaldalin.android.beltenix.data.api.SuggestionProductsApiService;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import usecase.LocalStore;
import module.ApplicationModule;
import prefs.EncryptedPrefs;
import app.repository.AccountActionRepository;
import app.repository.AccountRepository;
import app.repository.AuthTokenProvider;
import app.repository.ResourceRepository;

/**
 * Acts as the entry point from which activity-retained children are requested through
 * retainedComponentBuilder.
 */
public final class SingletonComponent
        implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent, ApplicationInjector {
    /**
     * The source of the application Context from which every API service and preferences object
     * here is built.
     */
    public final ApplicationModule applicationModule;

    /**
     * Id 0 in SwitchingProvider. After the first get(), every call returns the same SharedPrefs.
     */
    public final Provider storageProvider;

    /**
     * Id 1. It is the single EncryptedPrefs shared by every token provider and account repository
     * this component builds.
     */
    public final Provider preferencesProvider;

    /**
     * Id 2. Its first get() resolves storageProvider and preferencesProvider, so those two must be
     * assigned first, which the constructor's order ensures.
     */
    public final Provider repositoryProvider;

    public final SingletonComponent self = this;

    /**
     * The providers are only created here, not resolved, so no preferences object exists and the
     * context is not read until the first get().
     */
    public SingletonComponent(ApplicationModule applicationModule) {
        super();
        this.applicationModule = applicationModule;
        // Passing this before all fields are assigned is harmless, because SwitchingProvider reads
        // the fields only inside get(), after construction.
        this.storageProvider = DoubleCheck.provider(new SwitchingProvider(this, 0));
        this.preferencesProvider = DoubleCheck.provider(new SwitchingProvider(this, 1));
        this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider(this, 2));
    }

    /**
     * Each call to createSessionStore() and createAccountApiService() makes a new object. The outer and
     * inner repositories therefore get separate token providers and API services, but both read
     * preferences through preferencesProvider.
     */
    public static AccountRepository createAccountUseCase(SingletonComponent component) {
        // Arguments are evaluated left to right, so the outer token provider and API service are
        // created before the inner AccountActionRepository's pair.
        return new AccountRepository(component.createSessionStore(), component.createAccountApiService(),
                new AccountActionRepository(component.createSessionStore(), component.createAccountApiService(),
                        (EncryptedPrefs) component.preferencesProvider.get()),
                (EncryptedPrefs) component.preferencesProvider.get());
    }

    /**
     * Uses a different AccountRepository constructor. Only the id-2 binding is shared across
     * calls; the three API services are new each time.
     */
    public static AccountRepository createNotificationUseCase(SingletonComponent component) {
        LocalStore localStore = (LocalStore) component.repositoryProvider.get();
        NotificationsApiService notificationsService = component.createNotificationsApiService();
        SharedMedicalBoxesApiService sharedMedicalBoxesService = component.createSharedMedicalBoxesApiService();
        Context context = component.applicationModule.context;
        // Throws if the module's context is null, so no service below is ever built with a null
        // context.
        Preconditions.checkNotNullFromProvides(context);
        SuggestionProductsApiService suggestionProductsService = new SuggestionProductsApiService(context);
        return new AccountRepository(localStore, notificationsService, sharedMedicalBoxesService,
                suggestionProductsService);
    }

    /**
     * Every call gets a fresh AuthTokenProvider and a new CreditCardsApiService. The three
     * factories below follow the same pattern and differ only in the service type.
     */
    public static ResourceRepository createCreditCardsRepository(SingletonComponent component) {
        AuthTokenProvider authTokenProvider = component.createSessionStore();
        Context context = component.applicationModule.context;
        Preconditions.checkNotNullFromProvides(context);
        CreditCardsApiService service = new CreditCardsApiService(context);
        return new ResourceRepository(authTokenProvider, service);
    }

    /**
     * Same pattern as createCreditCardsRepository, with a PaymentSettingApiService.
     */
    public static ResourceRepository createPaymentSettingRepository(SingletonComponent component) {
        AuthTokenProvider authTokenProvider = component.createSessionStore();
        Context context = component.applicationModule.context;
        Preconditions.checkNotNullFromProvides(context);
        PaymentSettingApiService service = new PaymentSettingApiService(context);
        return new ResourceRepository(authTokenProvider, service);
    }

    /**
     * Same pattern, with a PatientApiService.
     */
    public static ResourceRepository createPatientRepository(SingletonComponent component) {
        AuthTokenProvider authTokenProvider = component.createSessionStore();
        Context context = component.applicationModule.context;
        Preconditions.checkNotNullFromProvides(context);
        PatientApiService service = new PatientApiService(context);
        return new ResourceRepository(authTokenProvider, service);
    }

    /**
     * Same pattern, with an OfficeSettingApiService.
     */
    public static ResourceRepository createOfficeSettingRepository(SingletonComponent component) {
        AuthTokenProvider authTokenProvider = component.createSessionStore();
        Context context = component.applicationModule.context;
        Preconditions.checkNotNullFromProvides(context);
        OfficeSettingApiService service = new OfficeSettingApiService(context);
        return new ResourceRepository(authTokenProvider, service);
    }

    /**
     * Returns a new AccountApiService on every call, so two calls never share one.
     */
    public final AccountApiService createAccountApiService() {
        Context context = this.applicationModule.context;
        Preconditions.checkNotNullFromProvides(context);
        return new AccountApiService(context);
    }

    /**
     * Uses the same per-call construction as createAccountApiService, for the credit card API.
     */
    public final CreditCardApiService createCreditCardApiService() {
        Context context = this.applicationModule.context;
        Preconditions.checkNotNullFromProvides(context);
        return new CreditCardApiService(context);
    }

    /**
     * Unlike the cached id-2 binding, this builds a new AuthTokenProvider each time, though every
     * one wraps the same two cached preferences objects.
     */
    public final AuthTokenProvider createSessionStore() {
        return new AuthTokenProvider((prefs.SharedPrefs) storageProvider.get(),
                (EncryptedPrefs) preferencesProvider.get());
    }

    /**
     * Returns a new instance on each call.
     */
    public final NotificationsApiService createNotificationsApiService() {
        Context context = this.applicationModule.context;
        Preconditions.checkNotNullFromProvides(context);
        return new NotificationsApiService(context);
    }

    /**
     * Returns a new instance on each call.
     */
    public final SharedMedicalBoxesApiService createSharedMedicalBoxesApiService() {
        Context context = this.applicationModule.context;
        Preconditions.checkNotNullFromProvides(context);
        return new SharedMedicalBoxesApiService(context);
    }

    /**
     * Entry point of the activity-retained child: each activity's retained component is built
     * under this component.
     */
    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Returns a new builder on each call, each bound to this component, so every retained
        // child reaches the same cached providers.
        return new SubComponentBuilder(this);
    }
}
