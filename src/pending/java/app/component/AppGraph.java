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
import graph.ComponentInjector;
import app.iconsetting.IconSettingComponent;
import app.compose.imageexpand.ImageExpandComponent;
import injection.Injector;
import inputmessage.InputMessageComponent;
import app.invoice.InvoiceComponent;
import login.ui.LoginComponent;
import app.zaldavik.ZaldaVikDetailComponent;
import medicalboxlist.ZaldaVikListComponent;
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
 * itself holds no bindings. Whatever an interface requires must come from the two components
 * below.
 */
public final class AppGraph
        implements Injector,
                ComponentInjector,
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
                ZaldaVikListComponent,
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

    // Application-wide bindings, shared with subComponent, which holds its own reference to a
    // singleton component.
    public final SingletonComponent singletonComponent;

    // Scoped child bindings such as the state-holder initializer.
    public final SubComponent subComponent;

    // Both arguments are stored as given. Pass the same SingletonComponent that subComponent was
    // built with, so the graph and its child share one set of application bindings.
    public AppGraph(SingletonComponent singletonComponent, SubComponent subComponent) {
        super();
        this.singletonComponent = singletonComponent;
        this.subComponent = subComponent;
    }
}
