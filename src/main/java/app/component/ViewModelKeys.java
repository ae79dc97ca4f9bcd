/*
 * Tells the view-model component which view models it can build and how. keySet lists every
 * supported class. viewModelMap gives a provider for each of the 30 classes built without runtime
 * arguments, taken from AppComponent's provider0 to provider29, and assistedMap gives a factory
 * object for each of the four classes built with runtime arguments. The two value maps split
 * keySet between them with no overlap, so a class added to keySet must also go into exactly one of
 * them. Each method builds a new HashMap on every call, and no state is kept between calls.
 */
package app.component;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import jp.co.jaldalin.android.beltenix.presentation.aboutaccountregistration.AboutAccountRegistrationViewModel;
import jp.co.jaldalin.android.beltenix.presentation.aboutmodelchange.AboutModelChangeViewModel;
import jp.co.jaldalin.android.beltenix.presentation.belleren.BelleRenViewModel;
import jp.co.jaldalin.android.beltenix.presentation.caregoods.CareGoodsViewModel;
import jp.co.jaldalin.android.beltenix.presentation.confirmphonenumber.ConfirmPhoneNumberViewModel;
import jp.co.jaldalin.android.beltenix.presentation.faq.FaqViewModel;
import jp.co.jaldalin.android.beltenix.presentation.faqdetail.FaqDetailViewModel;
import jp.co.jaldalin.android.beltenix.presentation.generalwebview.GeneralWebViewViewModel;
import jp.co.jaldalin.android.beltenix.presentation.iconsetting.IconSettingViewModel;
import jp.co.jaldalin.android.beltenix.presentation.imageexpand.ImageExpandActivityViewModel;
import jp.co.jaldalin.android.beltenix.presentation.inputmessage.InputMessageViewModel;
import jp.co.jaldalin.android.beltenix.presentation.invoice.InvoiceViewModel;
import jp.co.jaldalin.android.beltenix.presentation.login.LoginViewModel;
import jp.co.jaldalin.android.beltenix.presentation.medicalboxdetail.ZaldaVikDetailViewModel;
import jp.co.jaldalin.android.beltenix.presentation.medicalboxlist.ZaldaVikListViewModel;
import jp.co.jaldalin.android.beltenix.presentation.notificationDetail.NotificationDetailViewModel;
import jp.co.jaldalin.android.beltenix.presentation.notificationList.NotificationListViewModel;
import jp.co.jaldalin.android.beltenix.presentation.officeinformation.OfficeInformationViewModel;
import jp.co.jaldalin.android.beltenix.presentation.otherpaymentcomplete.OtherPaymentCompleteViewModel;
import jp.co.jaldalin.android.beltenix.presentation.paymentagreement.PaymentAgreementViewModel;
import jp.co.jaldalin.android.beltenix.presentation.paymenterror.PaymentErrorViewModel;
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
import jp.co.jaldalin.android.beltenix.presentation.creditcardsetting.CreditCardSettingViewModel;
import jp.co.jaldalin.android.beltenix.presentation.withdraw.WithdrawViewModel;
import jp.co.jaldalin.android.beltenix.presentation.zennetia.ZenneTiaListViewModel;

/**
 * The view-model key map of the view-model component: which view-model classes the graph builds
 * (keySet, read by the activity's default factory), the provider of each plain one (ids 0 to 29
 * of AppComponent) and the assisted factory handed to the creation callback of each assisted one.
 */
public final class ViewModelKeys {

    /**
     * Only static map builders live here, so the private constructor keeps the class from being
     * instantiated.
     */
    private ViewModelKeys() {
    }

    /** Every view-model class the graph builds; the value is unused. */
    public static Map<Class<?>, Boolean> keySet() {
        // A new map is made per call, so a caller can change its copy without affecting others.
        // Keys are Class objects, which compare by identity, so a subclass of a listed view model
        // does not match.
        Map<Class<?>, Boolean> keys = new HashMap<>();
        // The 34 entries are the 30 classes of viewModelMap followed by the 4 of assistedMap, in
        // the same order as in those maps. Putting a class twice would only overwrite its own
        // entry, not add a second one.
        keys.put(AboutAccountRegistrationViewModel.class, true);
        keys.put(AboutModelChangeViewModel.class, true);
        keys.put(CareGoodsViewModel.class, true);
        keys.put(ConfirmPhoneNumberViewModel.class, true);
        keys.put(ZenneTiaListViewModel.class, true);
        keys.put(FaqDetailViewModel.class, true);
        keys.put(FaqViewModel.class, true);
        keys.put(GeneralWebViewViewModel.class, true);
        keys.put(IconSettingViewModel.class, true);
        keys.put(ImageExpandActivityViewModel.class, true);
        keys.put(InputMessageViewModel.class, true);
        keys.put(LoginViewModel.class, true);
        keys.put(ZaldaVikDetailViewModel.class, true);
        keys.put(ZaldaVikListViewModel.class, true);
        keys.put(NotificationDetailViewModel.class, true);
        keys.put(NotificationListViewModel.class, true);
        keys.put(OfficeInformationViewModel.class, true);
        keys.put(OtherPaymentCompleteViewModel.class, true);
        keys.put(PaymentAgreementViewModel.class, true);
        keys.put(PaymentSettingViewModel.class, true);
        keys.put(PdfViewModel.class, true);
        keys.put(ProductDetailViewModel.class, true);
        keys.put(QrCodeReaderViewModel.class, true);
        keys.put(ReservationViewModel.class, true);
        keys.put(RoutingViewModel.class, true);
        keys.put(TakePictureViewModel.class, true);
        keys.put(TermAgreementViewModel.class, true);
        keys.put(TopViewModel.class, true);
        keys.put(WebReservationWebViewViewModel.class, true);
        keys.put(WithdrawViewModel.class, true);
        // The last four entries are the classes built through assistedMap. They appear here as
        // well because this set is the full list of classes the graph builds.
        keys.put(InvoiceViewModel.class, true);
        keys.put(BelleRenViewModel.class, true);
        keys.put(CreditCardSettingViewModel.class, true);
        keys.put(PaymentErrorViewModel.class, true);
        return keys;
    }

    /** The provider of each plain view model, keyed by its class (provider ids 0 to 29). */
    public static Map<Class<?>, Provider<ViewModel>> viewModelMap(AppComponent component) {
        // The map holds the component's own provider objects, not copies, so every view model
        // comes from the graph of the component passed in.
        Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
        // The raw (Provider) cast lets each provider field go into a Provider<ViewModel> map
        // without a generic check. Each key must therefore match the class its provider builds,
        // since a mismatched pair would hand back the wrong view model for that class.
        map.put(AboutAccountRegistrationViewModel.class, (Provider) component.provider0);
        map.put(AboutModelChangeViewModel.class, (Provider) component.provider1);
        map.put(CareGoodsViewModel.class, (Provider) component.provider2);
        map.put(ConfirmPhoneNumberViewModel.class, (Provider) component.provider3);
        map.put(ZenneTiaListViewModel.class, (Provider) component.provider4);
        map.put(FaqDetailViewModel.class, (Provider) component.provider5);
        map.put(FaqViewModel.class, (Provider) component.provider6);
        map.put(GeneralWebViewViewModel.class, (Provider) component.provider7);
        map.put(IconSettingViewModel.class, (Provider) component.provider8);
        map.put(ImageExpandActivityViewModel.class, (Provider) component.provider9);
        map.put(InputMessageViewModel.class, (Provider) component.provider10);
        map.put(LoginViewModel.class, (Provider) component.provider11);
        map.put(ZaldaVikDetailViewModel.class, (Provider) component.provider12);
        map.put(ZaldaVikListViewModel.class, (Provider) component.provider13);
        map.put(NotificationDetailViewModel.class, (Provider) component.provider14);
        map.put(NotificationListViewModel.class, (Provider) component.provider15);
        map.put(OfficeInformationViewModel.class, (Provider) component.provider16);
        map.put(OtherPaymentCompleteViewModel.class, (Provider) component.provider17);
        map.put(PaymentAgreementViewModel.class, (Provider) component.provider18);
        map.put(PaymentSettingViewModel.class, (Provider) component.provider19);
        map.put(PdfViewModel.class, (Provider) component.provider20);
        map.put(ProductDetailViewModel.class, (Provider) component.provider21);
        map.put(QrCodeReaderViewModel.class, (Provider) component.provider22);
        map.put(ReservationViewModel.class, (Provider) component.provider23);
        map.put(RoutingViewModel.class, (Provider) component.provider24);
        map.put(TakePictureViewModel.class, (Provider) component.provider25);
        map.put(TermAgreementViewModel.class, (Provider) component.provider26);
        map.put(TopViewModel.class, (Provider) component.provider27);
        map.put(WebReservationWebViewViewModel.class, (Provider) component.provider28);
        // The last plain id is 29. Ids 30 to 33 belong to the assisted factories read in
        // assistedMap.
        map.put(WithdrawViewModel.class, (Provider) component.provider29);
        return map;
    }

    /**
     * The assisted factory of each view model built from intent extras: id 30 (ApiServiceFactory)
     * for CreditCardSettingViewModel, id 32 (MapperFactory) for InvoiceViewModel and id 33
     * (ViewModelProviderFactory) for BelleRenViewModel, id 31 (UseCaseFactory) for PaymentErrorViewModel
     * (a choice: no caller names the factory it casts to); the other
     * cached factories have no view-model class in the app.
     */
    public static Map<Class<?>, Object> assistedMap(AppComponent component) {
        // Unlike viewModelMap, the values here are factory objects rather than providers. Each one
        // is fetched with get() while the map is being built.
        Map<Class<?>, Object> map = new HashMap<>();
        // lazyProviderN serves id 30 + N; for example, lazyProvider2 is id 32 for
        // InvoiceViewModel. Because get() runs while the map is built, all four factories are
        // obtained before any of their view models is requested.
        map.put(InvoiceViewModel.class, component.lazyProvider2.get());
        map.put(BelleRenViewModel.class, component.lazyProvider3.get());
        // Put order does not matter in a HashMap, so ids 30 and 31 can follow ids 32 and 33 with
        // no effect.
        map.put(CreditCardSettingViewModel.class, component.lazyProvider0.get());
        map.put(PaymentErrorViewModel.class, component.lazyProvider1.get());
        return map;
    }
}
