/*
 * Returns, on each get() call, one object chosen by a fixed integer index. Indices 0 through 29
 * build a screen view model, 30 through 35 build one of six factory objects that receive this
 * provider, and any other index fails with AssertionError. Each view-model branch builds its
 * dependencies by hand from the shared SingletonComponent: session stores and API services from
 * its create methods, stores and preferences from its providers, and repositories made from those,
 * with the application Context checked for null before use. Nothing is cached here, so every call
 * constructs a new result object and new wrappers, while what the component's providers and create
 * methods return is up to them.
 */
package app.component;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import module.ApplicationModule;
import usecase.LocalStore;
import app.repository.AccountActionRepository;
import app.repository.AccountRepository;
import app.repository.AuthTokenProvider;
import app.repository.CreditCardFamilyUpdater;
import app.repository.FamilySettingRepository;
import app.repository.FaqRepository;
import app.repository.NotificationRepository;
import app.repository.PaymentFilter;
import app.repository.PaymentsRepository;
import app.repository.PreferencesHolder;
import app.repository.ReservationRepository;
import app.repository.ResourceRepository;
import app.routing.RoutingState;
import app.state.TermAgreementState;
import app.usecase.WithdrawUseCase;
import prefs.EncryptedPrefs;
import prefs.SharedPrefs;

import jp.co.jaldalin.android.beltenix.data.api.AccountApiService;
import jp.co.jaldalin.android.beltenix.data.api.AnnounceSettingApiService;
import jp.co.jaldalin.android.beltenix.data.api.AnonymousApiService;
import jp.co.jaldalin.android.beltenix.data.api.CheckInApiService;
import jp.co.jaldalin.android.beltenix.data.api.CheckInsApiService;
import jp.co.jaldalin.android.beltenix.data.api.CreditCardApiService;
import jp.co.jaldalin.android.beltenix.data.api.DeviceApiService;
import jp.co.jaldalin.android.beltenix.data.api.FaceRecognitionApiService;
import jp.co.jaldalin.android.beltenix.data.api.FamilySettingApiService;
import jp.co.jaldalin.android.beltenix.data.api.NotificationsApiService;
import jp.co.jaldalin.android.beltenix.data.api.OfficeApiService;
import jp.co.jaldalin.android.beltenix.data.api.OfficeRegistrationsApiService;
import jp.co.jaldalin.android.beltenix.data.api.PaymentsApiService;
import jp.co.jaldalin.android.beltenix.data.api.ProductsApiService;
import jp.co.jaldalin.android.beltenix.data.api.PurchasedProductsApiService;
import jp.co.jaldalin.android.beltenix.data.api.RegistrationCardApiService;
import jp.co.jaldalin.android.beltenix.data.api.ReservationsApiService;
import jp.co.jaldalin.android.beltenix.data.api.SharedZaldaVikApiService;
import jp.co.jaldalin.android.beltenix.data.api.SharedMedicalBoxesApiService;
import jp.co.jaldalin.android.beltenix.data.api.SocialAccountApiService;
import jp.co.jaldalin.android.beltenix.data.api.SuggestionProductsApiService;
import jp.co.jaldalin.android.beltenix.data.cdn.AppVersionCdnService;
import jp.co.jaldalin.android.beltenix.data.cdn.FaqCdnService;
import jp.co.jaldalin.android.beltenix.presentation.aboutaccountregistration.AboutAccountRegistrationViewModel;
import jp.co.jaldalin.android.beltenix.presentation.aboutmodelchange.AboutModelChangeViewModel;
import jp.co.jaldalin.android.beltenix.presentation.caregoods.CareGoodsViewModel;
import jp.co.jaldalin.android.beltenix.presentation.confirmphonenumber.ConfirmPhoneNumberViewModel;
import jp.co.jaldalin.android.beltenix.presentation.zennetia.ZenneTiaListViewModel;
import jp.co.jaldalin.android.beltenix.presentation.faq.FaqViewModel;
import jp.co.jaldalin.android.beltenix.presentation.faqdetail.FaqDetailViewModel;
import jp.co.jaldalin.android.beltenix.presentation.generalwebview.GeneralWebViewViewModel;
import jp.co.jaldalin.android.beltenix.presentation.iconsetting.IconSettingViewModel;
import jp.co.jaldalin.android.beltenix.presentation.imageexpand.ImageExpandActivityViewModel;
import jp.co.jaldalin.android.beltenix.presentation.inputmessage.InputMessageViewModel;
import jp.co.jaldalin.android.beltenix.presentation.login.LoginViewModel;
import jp.co.jaldalin.android.beltenix.presentation.medicalboxdetail.ZaldaVikDetailViewModel;
import jp.co.jaldalin.android.beltenix.presentation.medicalboxlist.ZaldaVikListViewModel;
import jp.co.jaldalin.android.beltenix.presentation.notificationDetail.NotificationDetailViewModel;
import jp.co.jaldalin.android.beltenix.presentation.notificationList.NotificationListViewModel;
import jp.co.jaldalin.android.beltenix.presentation.officeinformation.OfficeInformationViewModel;
import jp.co.jaldalin.android.beltenix.presentation.otherpaymentcomplete.OtherPaymentCompleteViewModel;
import jp.co.jaldalin.android.beltenix.presentation.paymentagreement.PaymentAgreementViewModel;
import jp.co.jaldalin.android.beltenix.presentation.paymentsetting.PaymentSettingViewModel;
import jp.co.jaldalin.android.beltenix.presentation.pdf.PdfViewModel;
import jp.co.jaldalin.android.beltenix.presentation.productdetail.ProductDetailViewModel;
import jp.co.jaldalin.android.beltenix.presentation.qrcodereader.QrCodeReaderViewModel;
import jp.co.jaldalin.android.beltenix.presentation.reservation.ReservationViewModel;
import jp.co.jaldalin.android.beltenix.presentation.routing.RoutingViewModel;
import jp.co.jaldalin.android.beltenix.presentation.takemedicalboxmedia.TakePictureViewModel;
import jp.co.jaldalin.android.beltenix.presentation.termAgreement.TermAgreementViewModel;
import jp.co.jaldalin.android.beltenix.presentation.top.TopViewModel;
import jp.co.jaldalin.android.beltenix.presentation.webreservationwebview.WebReservationWebViewViewModel;
import jp.co.jaldalin.android.beltenix.presentation.withdraw.WithdrawViewModel;

/**
 * Builds the view model or factory selected by the provider index.
 */
public final class ViewModelProviderFactory2 implements Provider {
   /**
    * Graph that every branch draws from. get() copies it to a local once, and each view-model
    * branch reads through that local; the one exception is the suggestion lookup in case 21, which
    * goes through componentOwner.
    */
   public final SingletonComponent component;
   /**
    * Read directly only by the ProductDetailViewModel branch, which takes its parent component's
    * store and context for the suggestion repository. The factory branches receive this provider
    * and can reach this field because it is public.
    */
   public final AppComponent componentOwner;
   /**
    * Chooses the branch of get(). It is final, so one instance always yields the same kind of
    * object. Only 0 through 35 are handled.
    */
   public final int providerIndex;

   /**
    * Stores its three arguments with no checks, so bad values show up only when get() runs. A null
    * component fails in the view-model branches as a NullPointerException, a null componentOwner
    * fails only in case 21, and an out-of-range index fails as an AssertionError.
    */
   public ViewModelProviderFactory2(SingletonComponent component, AppComponent componentOwner, int providerIndex) {
      this.component = component;
      this.componentOwner = componentOwner;
      this.providerIndex = providerIndex;
   }

   /**
    * Builds and returns the object for providerIndex. The declared return type is Object, so the
    * compiler cannot check that the object built for an index matches what the caller expects; a
    * mismatch appears only where the caller casts the result.
    */
   @Override
   public final Object get() {
      // Copying the final fields into locals gives every branch one reference; the copies and the
      // fields cannot differ during the call.
      SingletonComponent component = this.component;
      int index = this.providerIndex;
      // The trailing int passed to some repositories selects their variant.
      switch (index) {
         // Builds the chain FaqCdnService, then FaqRepository, which is the same chain case 6
         // uses, and passes it with the context to AboutAccountRegistrationViewModel. Each case
         // builds its own repository, so the two view models never share a FaqRepository object.
         case 0: {
            ApplicationModule module = component.applicationModule;
            Context faqContext = module.context;
            // Dagger's checkNotNullFromProvides returns normally for a present context and throws
            // NullPointerException for null, so the service is never built over a null context.
            Preconditions.checkNotNullFromProvides(faqContext);
            FaqCdnService faqCdnService = new FaqCdnService(faqContext);
            FaqRepository faqRepository = new FaqRepository(faqCdnService);
            // The context is read from the module again for the view model itself, and each read
            // gets its own check. A null context therefore fails at the first check, and nothing
            // is returned.
            Context context = module.context;
            Preconditions.checkNotNullFromProvides(context);
            return new AboutAccountRegistrationViewModel(faqRepository, context);
         }
         // AboutModelChangeViewModel takes an AccountRepository from the component's static
         // helper, a ResourceRepository that pairs its own createSessionStore call with the
         // account API service, and the context, in that positional order.
         case 1: {
            AccountRepository accountUseCase = SingletonComponent.createAccountUseCase(component);
            AuthTokenProvider sessionStore = component.createSessionStore();
            AccountApiService accountApiService = component.createAccountApiService();
            ResourceRepository accountRepository = new ResourceRepository(sessionStore, accountApiService);
            Context context = component.applicationModule.context;
            Preconditions.checkNotNullFromProvides(context);
            return new AboutModelChangeViewModel(accountUseCase, accountRepository, context);
         }
         // Builds two ResourceRepository objects, one over the suggestion-products service and one
         // over the purchased-products service, each with its own createSessionStore call. Both
         // have the same static type, so swapping them in the constructor call below would still
         // compile but give each role the other's data.
         case 2: {
            AuthTokenProvider suggestionSessionStore = component.createSessionStore();
            ApplicationModule module = component.applicationModule;
            Context suggestionContext = module.context;
            Preconditions.checkNotNullFromProvides(suggestionContext);
            SuggestionProductsApiService suggestionService = new SuggestionProductsApiService(suggestionContext);
            ResourceRepository suggestionRepository = new ResourceRepository(suggestionSessionStore, suggestionService);
            AuthTokenProvider purchasedSessionStore = component.createSessionStore();
            Context purchasedContext = module.context;
            Preconditions.checkNotNullFromProvides(purchasedContext);
            PurchasedProductsApiService purchasedService = new PurchasedProductsApiService(purchasedContext);
            ResourceRepository purchasedRepository = new ResourceRepository(purchasedSessionStore, purchasedService);
            // The notification use case comes from a static helper that takes the component as an
            // argument, and it is passed third to CareGoodsViewModel, after the two repositories.
            AccountRepository notificationUseCase = SingletonComponent.createNotificationUseCase(component);
            Context context = module.context;
            Preconditions.checkNotNullFromProvides(context);
            return new CareGoodsViewModel(suggestionRepository, purchasedRepository, notificationUseCase, context);
         }
         // The credit-card and payment-setting repositories come from static helpers. The
         // CreditCardFamilyUpdater here is built with variant 2, unlike variant 0 in cases 27 and
         // 29 and the pair of 1 and 0 in case 19.
         case 3: {
            ResourceRepository creditCardsRepository = SingletonComponent.createCreditCardsRepository(component);
            ResourceRepository paymentSettingRepository = SingletonComponent.createPaymentSettingRepository(component);
            AuthTokenProvider sessionStore = component.createSessionStore();
            CreditCardApiService creditCardApiService = component.createCreditCardApiService();
            CreditCardFamilyUpdater creditCardUpdater = new CreditCardFamilyUpdater(sessionStore, creditCardApiService, 2);
            Context context = component.applicationModule.context;
            Preconditions.checkNotNullFromProvides(context);
            return new ConfirmPhoneNumberViewModel(creditCardsRepository, paymentSettingRepository, creditCardUpdater, context);
         }
         // Unlike most branches, this one checks the context first and passes it first. That
         // matches ZenneTiaListViewModel's parameter order: context, patient repository, then the
         // two family-setting repositories.
         case 4: {
            Context context = component.applicationModule.context;
            Preconditions.checkNotNullFromProvides(context);
            ResourceRepository patientRepository = SingletonComponent.createPatientRepository(component);
            AuthTokenProvider firstSessionStore = component.createSessionStore();
            ApplicationModule module = component.applicationModule;
            Context firstContext = module.context;
            Preconditions.checkNotNullFromProvides(firstContext);
            FamilySettingApiService firstService = new FamilySettingApiService(firstContext);
            // The first family-setting repository gets variant 1 and the second gets variant 0.
            // They share a type, so their positions in the constructor call, not their local
            // names, decide which one the view model treats as which.
            FamilySettingRepository firstRepository = new FamilySettingRepository(firstSessionStore, firstService, 1);
            AuthTokenProvider secondSessionStore = component.createSessionStore();
            Context secondContext = module.context;
            Preconditions.checkNotNullFromProvides(secondContext);
            FamilySettingApiService secondService = new FamilySettingApiService(secondContext);
            FamilySettingRepository secondRepository = new FamilySettingRepository(secondSessionStore, secondService, 0);
            return new ZenneTiaListViewModel(context, patientRepository, firstRepository, secondRepository);
         }
         // preferencesProvider.get() returns an untyped value that is cast to EncryptedPrefs. If
         // the provider ever yields another type, the cast throws ClassCastException here, before
         // the repository is built.
         case 5: {
            AuthTokenProvider sessionStore = component.createSessionStore();
            EncryptedPrefs encryptedPrefs = (EncryptedPrefs) component.preferencesProvider.get();
            ApplicationModule module = component.applicationModule;
            Context socialContext = module.context;
            Preconditions.checkNotNullFromProvides(socialContext);
            SocialAccountApiService socialService = new SocialAccountApiService(socialContext);
            // The constructor is chosen from the static types of these three arguments, and this
            // switch calls AccountActionRepository with many different type combinations. Changing
            // a local's declared type can therefore select a different constructor or stop
            // compiling.
            AccountActionRepository socialRepository = new AccountActionRepository(sessionStore, encryptedPrefs, socialService);
            Context context = module.context;
            Preconditions.checkNotNullFromProvides(context);
            return new FaqDetailViewModel(socialRepository, context);
         }
         case 6: {
            ApplicationModule module = component.applicationModule;
            Context faqContext = module.context;
            Preconditions.checkNotNullFromProvides(faqContext);
            FaqCdnService faqCdnService = new FaqCdnService(faqContext);
            FaqRepository faqRepository = new FaqRepository(faqCdnService);
            Context context = module.context;
            Preconditions.checkNotNullFromProvides(context);
            return new FaqViewModel(faqRepository, context);
         }
         // Cases 7, 8, 9, 20 and 25 need only the checked context. Each still returns a new view
         // model on every call.
         case 7: {
            Context context = component.applicationModule.context;
            Preconditions.checkNotNullFromProvides(context);
            return new GeneralWebViewViewModel(context);
         }
         case 8: {
            Context context = component.applicationModule.context;
            Preconditions.checkNotNullFromProvides(context);
            return new IconSettingViewModel(context);
         }
         case 9: {
            Context context = component.applicationModule.context;
            Preconditions.checkNotNullFromProvides(context);
            return new ImageExpandActivityViewModel(context);
         }
         // InputMessageViewModel gets one AccountActionRepository that combines the session store
         // with two services, the shared box service and the anonymous service. Both services are
         // built on the same module context, and each read of that context is checked.
         case 10: {
            AuthTokenProvider sessionStore = component.createSessionStore();
            ApplicationModule module = component.applicationModule;
            Context boxContext = module.context;
            Preconditions.checkNotNullFromProvides(boxContext);
            SharedZaldaVikApiService boxService = new SharedZaldaVikApiService(boxContext);
            Context anonymousContext = module.context;
            Preconditions.checkNotNullFromProvides(anonymousContext);
            AnonymousApiService anonymousService = new AnonymousApiService(anonymousContext);
            AccountActionRepository messageRepository = new AccountActionRepository(sessionStore, boxService, anonymousService);
            Context context = module.context;
            Preconditions.checkNotNullFromProvides(context);
            return new InputMessageViewModel(messageRepository, context);
         }
         // Here the login repository takes the context itself as its first argument instead of a
         // session store. The office-setting, patient and account helpers supply the rest of
         // LoginViewModel's five arguments.
         case 11: {
            ApplicationModule module = component.applicationModule;
            Context loginContext = module.context;
            Preconditions.checkNotNullFromProvides(loginContext);
            // Same untyped provider and cast as case 5; a wrong type fails here with
            // ClassCastException.
            EncryptedPrefs encryptedPrefs = (EncryptedPrefs) component.preferencesProvider.get();
            Context registrationContext = module.context;
            Preconditions.checkNotNullFromProvides(registrationContext);
            OfficeRegistrationsApiService registrationService = new OfficeRegistrationsApiService(registrationContext);
            AccountActionRepository loginRepository = new AccountActionRepository(loginContext, encryptedPrefs, registrationService);
            ResourceRepository officeSettingRepository = SingletonComponent.createOfficeSettingRepository(component);
            ResourceRepository patientRepository = SingletonComponent.createPatientRepository(component);
            AccountRepository accountUseCase = SingletonComponent.createAccountUseCase(component);
            Context context = component.applicationModule.context;
            Preconditions.checkNotNullFromProvides(context);
            return new LoginViewModel(loginRepository, officeSettingRepository, patientRepository, accountUseCase, context);
         }
         // Builds a two-layer repository. An inner AccountActionRepository over a store, a boxes
         // service and shared preferences becomes the third argument of an outer one, next to the
         // session store and another boxes service. The view model then receives the context, that
         // outer repository and a ResourceRepository, in this order.
         case 12: {
            Context context = component.applicationModule.context;
            Preconditions.checkNotNullFromProvides(context);
            AuthTokenProvider sessionStore = component.createSessionStore();
            SharedMedicalBoxesApiService boxesService = component.createSharedMedicalBoxesApiService();
            // repositoryProvider.get() and createSharedMedicalBoxesApiService() are each called
            // more than once in this branch. Whether those calls return one shared object or new
            // ones depends on the component, not on this code.
            LocalStore innerStore = (LocalStore) component.repositoryProvider.get();
            SharedMedicalBoxesApiService innerBoxesService = component.createSharedMedicalBoxesApiService();
            SharedPrefs sharedPrefs = (SharedPrefs) component.storageProvider.get();
            AccountActionRepository innerRepository = new AccountActionRepository(innerStore, innerBoxesService, sharedPrefs);
            AccountActionRepository boxRepository = new AccountActionRepository(sessionStore, boxesService, innerRepository);
            LocalStore resourceStore = (LocalStore) component.repositoryProvider.get();
            SharedMedicalBoxesApiService resourceBoxesService = component.createSharedMedicalBoxesApiService();
            ResourceRepository resourceRepository = new ResourceRepository(resourceStore, resourceBoxesService);
            return new ZaldaVikDetailViewModel(context, boxRepository, resourceRepository);
         }
         // Uses the same inner-and-outer box repository pattern as case 12, but the outer layer
         // here starts with a LocalStore rather than a session store.
         case 13: {
            LocalStore outerStore = (LocalStore) component.repositoryProvider.get();
            SharedMedicalBoxesApiService boxesService = component.createSharedMedicalBoxesApiService();
            LocalStore innerStore = (LocalStore) component.repositoryProvider.get();
            SharedMedicalBoxesApiService innerBoxesService = component.createSharedMedicalBoxesApiService();
            SharedPrefs sharedPrefs = (SharedPrefs) component.storageProvider.get();
            AccountActionRepository innerRepository = new AccountActionRepository(innerStore, innerBoxesService, sharedPrefs);
            AccountActionRepository boxRepository = new AccountActionRepository(outerStore, boxesService, innerRepository);
            // A separate notification repository combines another store, the notifications service
            // and yet another boxes service. It goes to ZaldaVikListViewModel third, after the
            // notification use case.
            AccountRepository notificationUseCase = SingletonComponent.createNotificationUseCase(component);
            LocalStore notificationStore = (LocalStore) component.repositoryProvider.get();
            NotificationsApiService notificationsService = component.createNotificationsApiService();
            SharedMedicalBoxesApiService notificationBoxesService = component.createSharedMedicalBoxesApiService();
            AccountActionRepository notificationRepository = new AccountActionRepository(notificationStore, notificationsService, notificationBoxesService);
            Context context = component.applicationModule.context;
            Preconditions.checkNotNullFromProvides(context);
            return new ZaldaVikListViewModel(boxRepository, notificationUseCase, notificationRepository, context);
         }
         // NotificationRepository variant 0 serves the detail screen, while case 15 builds the
         // same type with variant 1 for the list. The ResourceRepository next to it pairs a store
         // with its own notifications service.
         case 14: {
            AuthTokenProvider sessionStore = component.createSessionStore();
            NotificationsApiService notificationsService = component.createNotificationsApiService();
            NotificationRepository notificationRepository = new NotificationRepository(sessionStore, notificationsService, 0);
            LocalStore localStore = (LocalStore) component.repositoryProvider.get();
            NotificationsApiService resourceNotificationsService = component.createNotificationsApiService();
            ResourceRepository resourceRepository = new ResourceRepository(localStore, resourceNotificationsService);
            Context context = component.applicationModule.context;
            Preconditions.checkNotNullFromProvides(context);
            return new NotificationDetailViewModel(notificationRepository, resourceRepository, context);
         }
         // The list view model gets the variant 1 notification repository, an action repository
         // built from a store, a notifications service and a boxes service, and the notification
         // use case, in that order.
         case 15: {
            AuthTokenProvider sessionStore = component.createSessionStore();
            NotificationsApiService notificationsService = component.createNotificationsApiService();
            NotificationRepository notificationRepository = new NotificationRepository(sessionStore, notificationsService, 1);
            LocalStore localStore = (LocalStore) component.repositoryProvider.get();
            NotificationsApiService actionNotificationsService = component.createNotificationsApiService();
            SharedMedicalBoxesApiService boxesService = component.createSharedMedicalBoxesApiService();
            AccountActionRepository actionRepository = new AccountActionRepository(localStore, actionNotificationsService, boxesService);
            AccountRepository notificationUseCase = SingletonComponent.createNotificationUseCase(component);
            Context context = component.applicationModule.context;
            Preconditions.checkNotNullFromProvides(context);
            return new NotificationListViewModel(notificationRepository, actionRepository, notificationUseCase, context);
         }
         // The office chain built here, a session store plus OfficeApiService inside a
         // ResourceRepository, is repeated unchanged in case 18 for PaymentAgreementViewModel.
         // Each case builds its own copy.
         case 16: {
            AuthTokenProvider sessionStore = component.createSessionStore();
            ApplicationModule module = component.applicationModule;
            Context officeContext = module.context;
            Preconditions.checkNotNullFromProvides(officeContext);
            OfficeApiService officeService = new OfficeApiService(officeContext);
            ResourceRepository officeRepository = new ResourceRepository(sessionStore, officeService);
            Context context = module.context;
            Preconditions.checkNotNullFromProvides(context);
            return new OfficeInformationViewModel(officeRepository, context);
         }
         // PaymentsRepository is built with variant 0, the same variant case 24 uses for routing.
         case 17: {
            AuthTokenProvider sessionStore = component.createSessionStore();
            ApplicationModule module = component.applicationModule;
            Context paymentsContext = module.context;
            Preconditions.checkNotNullFromProvides(paymentsContext);
            PaymentsApiService paymentsService = new PaymentsApiService(paymentsContext);
            PaymentsRepository paymentsRepository = new PaymentsRepository(sessionStore, paymentsService, 0);
            Context context = module.context;
            Preconditions.checkNotNullFromProvides(context);
            return new OtherPaymentCompleteViewModel(paymentsRepository, context);
         }
         case 18: {
            AuthTokenProvider sessionStore = component.createSessionStore();
            ApplicationModule module = component.applicationModule;
            Context officeContext = module.context;
            Preconditions.checkNotNullFromProvides(officeContext);
            OfficeApiService officeService = new OfficeApiService(officeContext);
            ResourceRepository officeRepository = new ResourceRepository(sessionStore, officeService);
            Context context = module.context;
            Preconditions.checkNotNullFromProvides(context);
            return new PaymentAgreementViewModel(officeRepository, context);
         }
         // PaymentSettingViewModel receives two CreditCardFamilyUpdater objects, variant 1 first
         // and variant 0 second, each with its own session store and credit-card service. As with
         // other pairs of the same type, argument position decides their roles.
         case 19: {
            ResourceRepository creditCardsRepository = SingletonComponent.createCreditCardsRepository(component);
            ResourceRepository paymentSettingRepository = SingletonComponent.createPaymentSettingRepository(component);
            AuthTokenProvider firstSessionStore = component.createSessionStore();
            CreditCardApiService firstCreditCardService = component.createCreditCardApiService();
            CreditCardFamilyUpdater firstUpdater = new CreditCardFamilyUpdater(firstSessionStore, firstCreditCardService, 1);
            AuthTokenProvider secondSessionStore = component.createSessionStore();
            CreditCardApiService secondCreditCardService = component.createCreditCardApiService();
            CreditCardFamilyUpdater secondUpdater = new CreditCardFamilyUpdater(secondSessionStore, secondCreditCardService, 0);
            Context context = component.applicationModule.context;
            Preconditions.checkNotNullFromProvides(context);
            return new PaymentSettingViewModel(creditCardsRepository, paymentSettingRepository, firstUpdater, secondUpdater, context);
         }
         case 20: {
            Context context = component.applicationModule.context;
            Preconditions.checkNotNullFromProvides(context);
            return new PdfViewModel(context);
         }
         // The only view-model branch that reads componentOwner. The products repository uses this
         // component's store and context, while the suggestion repository takes both its store and
         // its context from componentOwner.parent.
         case 21: {
            LocalStore localStore = (LocalStore) component.repositoryProvider.get();
            ApplicationModule module = component.applicationModule;
            Context productsContext = module.context;
            Preconditions.checkNotNullFromProvides(productsContext);
            ProductsApiService productsService = new ProductsApiService(productsContext);
            ResourceRepository productsRepository = new ResourceRepository(localStore, productsService);
            // If componentOwner or its parent is null, this line or the next throws
            // NullPointerException, and the products repository built above is never returned.
            SingletonComponent parent = this.componentOwner.parent;
            LocalStore parentStore = (LocalStore) parent.repositoryProvider.get();
            Context suggestionContext = parent.applicationModule.context;
            Preconditions.checkNotNullFromProvides(suggestionContext);
            SuggestionProductsApiService suggestionService = new SuggestionProductsApiService(suggestionContext);
            ResourceRepository suggestionRepository = new ResourceRepository(parentStore, suggestionService);
            // The view model's own context comes from this component's module, not from the
            // parent.
            Context context = module.context;
            Preconditions.checkNotNullFromProvides(context);
            return new ProductDetailViewModel(productsRepository, suggestionRepository, context);
         }
         // QrCodeReaderViewModel gets three ResourceRepository objects in this order: check-ins
         // over a LocalStore, check-in over one session store, and face recognition over another.
         // All three share a type, so only their position tells them apart.
         case 22: {
            LocalStore localStore = (LocalStore) component.repositoryProvider.get();
            ApplicationModule module = component.applicationModule;
            Context checkInsContext = module.context;
            Preconditions.checkNotNullFromProvides(checkInsContext);
            CheckInsApiService checkInsService = new CheckInsApiService(checkInsContext);
            ResourceRepository checkInsRepository = new ResourceRepository(localStore, checkInsService);
            AuthTokenProvider checkInSessionStore = component.createSessionStore();
            Context checkInContext = module.context;
            Preconditions.checkNotNullFromProvides(checkInContext);
            CheckInApiService checkInService = new CheckInApiService(checkInContext);
            ResourceRepository checkInRepository = new ResourceRepository(checkInSessionStore, checkInService);
            AuthTokenProvider faceSessionStore = component.createSessionStore();
            Context faceContext = module.context;
            Preconditions.checkNotNullFromProvides(faceContext);
            FaceRecognitionApiService faceService = new FaceRecognitionApiService(faceContext);
            ResourceRepository faceRepository = new ResourceRepository(faceSessionStore, faceService);
            Context context = module.context;
            Preconditions.checkNotNullFromProvides(context);
            return new QrCodeReaderViewModel(checkInsRepository, checkInRepository, faceRepository, context);
         }
         // Two ReservationRepository objects, variant 2 then variant 0, each over its own session
         // store and reservations service, are followed by a raw LocalStore and the context.
         case 23: {
            AuthTokenProvider firstSessionStore = component.createSessionStore();
            ApplicationModule module = component.applicationModule;
            Context firstContext = module.context;
            Preconditions.checkNotNullFromProvides(firstContext);
            ReservationsApiService firstService = new ReservationsApiService(firstContext);
            ReservationRepository firstRepository = new ReservationRepository(firstSessionStore, firstService, 2);
            AuthTokenProvider secondSessionStore = component.createSessionStore();
            Context secondContext = module.context;
            Preconditions.checkNotNullFromProvides(secondContext);
            ReservationsApiService secondService = new ReservationsApiService(secondContext);
            ReservationRepository secondRepository = new ReservationRepository(secondSessionStore, secondService, 0);
            LocalStore localStore = (LocalStore) component.repositoryProvider.get();
            Context context = module.context;
            Preconditions.checkNotNullFromProvides(context);
            return new ReservationViewModel(firstRepository, secondRepository, localStore, context);
         }
         // RoutingState is created with its no-argument constructor and then given the shared
         // preferences through its field before it is passed on. RoutingViewModel's constructor
         // therefore already receives a state whose preferences are set.
         case 24: {
            SharedPrefs sharedPrefs = (SharedPrefs) component.storageProvider.get();
            RoutingState routingState = new RoutingState();
            routingState.sharedPreferenceService = sharedPrefs;
            LocalStore localStore = (LocalStore) component.repositoryProvider.get();
            AuthTokenProvider sessionStore = component.createSessionStore();
            ApplicationModule module = component.applicationModule;
            Context paymentsContext = module.context;
            Preconditions.checkNotNullFromProvides(paymentsContext);
            PaymentsApiService paymentsService = new PaymentsApiService(paymentsContext);
            // Variant 0, as in case 17. The office-setting and patient repositories come from the
            // same static helpers the login branch uses.
            PaymentsRepository paymentsRepository = new PaymentsRepository(sessionStore, paymentsService, 0);
            ResourceRepository officeSettingRepository = SingletonComponent.createOfficeSettingRepository(component);
            ResourceRepository patientRepository = SingletonComponent.createPatientRepository(component);
            Context context = module.context;
            Preconditions.checkNotNullFromProvides(context);
            return new RoutingViewModel(routingState, localStore, paymentsRepository, officeSettingRepository, patientRepository, context);
         }
         case 25: {
            Context context = component.applicationModule.context;
            Preconditions.checkNotNullFromProvides(context);
            return new TakePictureViewModel(context);
         }
         // The only view-model branch that reads no context. TermAgreementState gets its shared
         // preferences by field assignment, the same two-step setup as RoutingState in case 24,
         // and is the view model's only argument.
         case 26: {
            SharedPrefs sharedPrefs = (SharedPrefs) component.storageProvider.get();
            TermAgreementState termAgreementState = new TermAgreementState();
            termAgreementState.sharedPreferenceService = sharedPrefs;
            return new TermAgreementViewModel(termAgreementState);
         }
         // Builds TopViewModel's sixteen arguments, more than any other branch. They include four
         // ResourceRepository, three AccountRepository and three AccountActionRepository values,
         // so reordering within the constructor call below still compiles but sends objects to the
         // wrong roles.
         case 27: {
            AuthTokenProvider announceSessionStore = component.createSessionStore();
            ApplicationModule module = component.applicationModule;
            Context announceContext = module.context;
            Preconditions.checkNotNullFromProvides(announceContext);
            AnnounceSettingApiService announceService = new AnnounceSettingApiService(announceContext);
            // storageProvider.get() is called five times in this branch, once for each consumer,
            // and each result is cast to SharedPrefs separately.
            SharedPrefs announcePrefs = (SharedPrefs) component.storageProvider.get();
            AccountActionRepository announceRepository = new AccountActionRepository(announceSessionStore, announceService, announcePrefs);
            SharedPrefs registrationPrefs = (SharedPrefs) component.storageProvider.get();
            AuthTokenProvider registrationSessionStore = component.createSessionStore();
            Context registrationContext = module.context;
            Preconditions.checkNotNullFromProvides(registrationContext);
            RegistrationCardApiService registrationService = new RegistrationCardApiService(registrationContext);
            // One new PaymentFilter is created here for the registration repository and another
            // below for the preferences holder, so the two consumers never receive the same filter
            // object.
            PaymentFilter registrationFilter = new PaymentFilter();
            AccountRepository registrationRepository = new AccountRepository(registrationPrefs, registrationSessionStore, registrationService, registrationFilter);
            ResourceRepository creditCardsRepository = SingletonComponent.createCreditCardsRepository(component);
            AuthTokenProvider creditCardSessionStore = component.createSessionStore();
            CreditCardApiService creditCardService = component.createCreditCardApiService();
            // Credit-card updater with variant 0, as in case 29.
            CreditCardFamilyUpdater creditCardUpdater = new CreditCardFamilyUpdater(creditCardSessionStore, creditCardService, 0);
            AuthTokenProvider accountSessionStore = component.createSessionStore();
            AccountApiService accountService = component.createAccountApiService();
            ResourceRepository accountRepository = new ResourceRepository(accountSessionStore, accountService);
            LocalStore appVersionStore = (LocalStore) component.repositoryProvider.get();
            Context appVersionContext = module.context;
            Preconditions.checkNotNullFromProvides(appVersionContext);
            AppVersionCdnService appVersionService = new AppVersionCdnService(appVersionContext);
            ResourceRepository appVersionRepository = new ResourceRepository(appVersionStore, appVersionService);
            AccountRepository notificationUseCase = SingletonComponent.createNotificationUseCase(component);
            // The device repository gets two separate context reads, one passed straight in and
            // one used to build DeviceApiService, with a LocalStore between them as its second
            // argument. Each read has its own null check.
            Context deviceOwnerContext = module.context;
            Preconditions.checkNotNullFromProvides(deviceOwnerContext);
            LocalStore deviceStore = (LocalStore) component.repositoryProvider.get();
            Context deviceContext = module.context;
            Preconditions.checkNotNullFromProvides(deviceContext);
            DeviceApiService deviceService = new DeviceApiService(deviceContext);
            AccountActionRepository deviceRepository = new AccountActionRepository(deviceOwnerContext, deviceStore, deviceService);
            AccountRepository accountUseCase = SingletonComponent.createAccountUseCase(component);
            SharedPrefs faqPrefs = (SharedPrefs) component.storageProvider.get();
            // This FaqRepository is built from shared preferences, unlike the CDN-based
            // FaqRepository in cases 0 and 6, so the constructor chosen follows the static type of
            // this argument.
            FaqRepository faqRepository = new FaqRepository(faqPrefs);
            SharedPrefs holderPrefs = (SharedPrefs) component.storageProvider.get();
            PaymentFilter holderFilter = new PaymentFilter();
            PreferencesHolder preferencesHolder = new PreferencesHolder(holderPrefs, holderFilter);
            // A raw SharedPrefs and a raw LocalStore are also passed directly to TopViewModel,
            // separate from the ones wrapped in repositories above.
            SharedPrefs sharedPrefs = (SharedPrefs) component.storageProvider.get();
            LocalStore localStore = (LocalStore) component.repositoryProvider.get();
            ResourceRepository patientRepository = SingletonComponent.createPatientRepository(component);
            AuthTokenProvider actionSessionStore = component.createSessionStore();
            AccountApiService actionAccountService = component.createAccountApiService();
            EncryptedPrefs encryptedPrefs = (EncryptedPrefs) component.preferencesProvider.get();
            AccountActionRepository accountActionRepository = new AccountActionRepository(actionSessionStore, actionAccountService, encryptedPrefs);
            Context context = module.context;
            Preconditions.checkNotNullFromProvides(context);
            return new TopViewModel(announceRepository, registrationRepository, creditCardsRepository, creditCardUpdater, accountRepository, appVersionRepository, notificationUseCase, deviceRepository, accountUseCase, faqRepository, preferencesHolder, sharedPrefs, localStore, patientRepository, accountActionRepository, context);
         }
         // WebReservationWebViewViewModel takes the context first and then a raw LocalStore, with
         // no repository between them.
         case 28: {
            Context context = component.applicationModule.context;
            Preconditions.checkNotNullFromProvides(context);
            LocalStore localStore = (LocalStore) component.repositoryProvider.get();
            return new WebReservationWebViewViewModel(context, localStore);
         }
         // Nests WithdrawUseCase, built from shared preferences, encrypted preferences and the
         // context, inside an AccountActionRepository whose first two arguments are the account
         // API service and a store. A credit-card updater with variant 0 follows.
         case 29: {
            ResourceRepository creditCardsRepository = SingletonComponent.createCreditCardsRepository(component);
            ResourceRepository paymentSettingRepository = SingletonComponent.createPaymentSettingRepository(component);
            AccountApiService accountService = component.createAccountApiService();
            LocalStore localStore = (LocalStore) component.repositoryProvider.get();
            SharedPrefs sharedPrefs = (SharedPrefs) component.storageProvider.get();
            EncryptedPrefs encryptedPrefs = (EncryptedPrefs) component.preferencesProvider.get();
            ApplicationModule module = component.applicationModule;
            Context withdrawContext = module.context;
            Preconditions.checkNotNullFromProvides(withdrawContext);
            WithdrawUseCase withdrawUseCase = new WithdrawUseCase(sharedPrefs, encryptedPrefs, withdrawContext);
            AccountActionRepository withdrawRepository = new AccountActionRepository(accountService, localStore, withdrawUseCase);
            AuthTokenProvider sessionStore = component.createSessionStore();
            CreditCardApiService creditCardService = component.createCreditCardApiService();
            CreditCardFamilyUpdater creditCardUpdater = new CreditCardFamilyUpdater(sessionStore, creditCardService, 0);
            Context context = module.context;
            Preconditions.checkNotNullFromProvides(context);
            return new WithdrawViewModel(creditCardsRepository, paymentSettingRepository, withdrawRepository, creditCardUpdater, context);
         }
         // Indices 30 through 35 return factory objects built around this provider instead of view
         // models. Each receives this, so it can read the component, the owner and the index
         // through the public fields.
         case 30:
            return new ApiServiceFactory(this);
         case 31:
            return new UseCaseFactory(this);
         case 32:
            return new MapperFactory(this);
         case 33:
            return new ViewModelProviderFactory(this);
         case 34:
            return new RepositoryFactory(this);
         case 35:
            return new ValidatorFactory(this);
         // Any index outside 0 through 35, for example 36, throws an AssertionError whose message
         // is the index, so a provider with the wrong number fails on its first get() call.
         default:
            throw new AssertionError(index);
      }
   }
}
