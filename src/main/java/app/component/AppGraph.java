/*
 * AppGraph is one activity's dependency graph. It is constructed with the application-wide
 * SingletonComponent and the activity-retained SubComponent it was built under, and keeps no other
 * state. When the activity asks for its view-model factory entry, AppGraph passes the key set from
 * ViewModelKeys and a new AppComponentBuilder holding both parents to
 * DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance. Both parents must
 * therefore exist before an AppGraph is created, and they stay fixed for its lifetime because the
 * fields are final.
 */
package app.component;

import aboutmodelchange.AboutModelChangeComponent;
import beltenix.presentation.lists.CareGoodsComponent;
import confirmphone.ConfirmPhoneNumberComponent;
import app.creditcard.setting.CreditCardSettingComponent;
import creditcardwebview.CreditCardWebViewComponent;
import app.zennetia.ui.ZenneTiaListComponent;
import app.ui.screens.FaqComponent;
import faqdetail.FaqDetailComponent;
import generalwebview.GeneralWebViewComponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;
import app.iconsetting.IconSettingComponent;
import app.compose.imageexpand.ImageExpandComponent;
import inputmessage.InputMessageComponent;
import app.invoice.InvoiceComponent;
import login.ui.LoginComponent;
import app.zaldavik.ZaldaVikDetailComponent;
import app.zaldavik.ui.ContentMarker;
import ui.detail.NotificationDetailComponent;
import notificationlist.NotificationListComponent;
import app.belleren.lambda.BelleRenComponent;
import officeinfo.ui.OfficeInformationComponent;
import otherpaymentcomplete.OtherPaymentCompleteComponent;
import passwordinput.PasswordInputComponent;
import app.paymentui.PaymentAgreementComponent;
import paymentcomplete.PaymentCompleteComponent;
import paymenterror.PaymentErrorComponent;
import app.paymentsetting.PaymentSettingComponent;
import app.pdf.PdfComponent;
import productdetail.ProductDetailComponent;
import qrcode.QrCodeComponent;
import qrcode.QrCodeReaderComponent;
import registercode.RegisterCodeComponent;
import routing.RoutingComponent;
import shooting.ShootingComponent;
import start.StartComponent;
import stateholder.StateHolderComponent;
import top.TopComponent;
import topbar.TopBarComponent;

/**
 * Single object that implements every screen's component interface, so any feature can cast the
 * same graph to the interface it needs. Adding a screen means adding its interface here. AppGraph
 * itself holds no bindings beyond the view-model factory entry. Whatever an interface requires must come from the two components
 * below.
 */
public final class AppGraph
        implements DefaultViewModelFactories.ActivityEntryPoint,
                ActivityComponent,
                GeneratedComponent,
                AboutModelChangeComponent,
                CareGoodsComponent,
                ConfirmPhoneNumberComponent,
                CreditCardSettingComponent,
                CreditCardWebViewComponent,
                ZenneTiaListComponent,
                FaqComponent,
                FaqDetailComponent,
                GeneralWebViewComponent,
                IconSettingComponent,
                ImageExpandComponent,
                InputMessageComponent,
                InvoiceComponent,
                LoginComponent,
                ZaldaVikDetailComponent,
                ContentMarker,
                NotificationDetailComponent,
                NotificationListComponent,
                BelleRenComponent,
                OfficeInformationComponent,
                OtherPaymentCompleteComponent,
                PasswordInputComponent,
                PaymentAgreementComponent,
                PaymentCompleteComponent,
                PaymentErrorComponent,
                PaymentSettingComponent,
                PdfComponent,
                ProductDetailComponent,
                QrCodeComponent,
                QrCodeReaderComponent,
                RegisterCodeComponent,
                RoutingComponent,
                ShootingComponent,
                StartComponent,
                StateHolderComponent,
                TopBarComponent,
                TopComponent {

    // The application-wide parent, passed unchanged to every AppComponentBuilder this graph
    // creates. All view models built through this activity therefore draw singleton bindings from
    // this one instance.
    public final SingletonComponent singletonComponent;

    // The activity-retained parent, whose activityComponentBuilder created this graph. Like
    // singletonComponent, it is forwarded to each AppComponentBuilder so view models can reach
    // retained-scope bindings.
    public final SubComponent subComponent;

    // Stores both parents without checking or copying them. The constructor does nothing else, so
    // an AppGraph builds no bindings of its own.
    public AppGraph(SingletonComponent singletonComponent, SubComponent subComponent) {
        super();
        this.singletonComponent = singletonComponent;
        this.subComponent = subComponent;
    }

    /**
     * The activity's default view-model factory reads this: view models in the key map are built
     * by a new AppComponent, all others by the activity's own default factory.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Nothing is cached here: each call reads ViewModelKeys.keySet() again and makes a new
        // AppComponentBuilder. The key set is passed first and the builder second, matching
        // newInstance's parameter order.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ViewModelKeys.keySet(),
                new AppComponentBuilder(singletonComponent, subComponent));
    }
}
