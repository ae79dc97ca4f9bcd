/*
 * Supplies a shared base for screen activities that each need one lazily built Hilt
 * ActivityComponentManager. The integer index a subclass passes to the constructor selects which
 * activity and component types apply. Every request for the manager goes through
 * getCachedComponent, which fills the single componentCache field at most once under the lock
 * object, so generatedComponent, onCreate and injectMembers all see the same manager. onCreate
 * takes a SavedStateHandleHolder from that manager and onDestroy clears it, tying the holder to
 * one create/destroy cycle. getDefaultViewModelProviderFactory hands the superclass factory to the
 * DefaultViewModelFactories helper, and injectMembers casts this activity and its component to the
 * types for the index, once per instance.
 */
package app.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import registry.ComponentRegistry;

import jp.co.jaldalin.android.beltenix.presentation.aboutaccountregistration.AboutAccountRegistrationActivity;
import jp.co.jaldalin.android.beltenix.presentation.aboutmodelchange.AboutModelChangeActivity;
import jp.co.jaldalin.android.beltenix.presentation.caregoods.CareGoodsActivity;
import jp.co.jaldalin.android.beltenix.presentation.confirmphonenumber.ConfirmPhoneNumberActivity;
import jp.co.jaldalin.android.beltenix.presentation.creditcardsetting.CreditCardSettingActivity;
import jp.co.jaldalin.android.beltenix.presentation.creditcardwebview.CreditCardWebViewActivity;
import jp.co.jaldalin.android.beltenix.presentation.zennetia.ZenneTiaListActivity;
import jp.co.jaldalin.android.beltenix.presentation.faq.FaqActivity;
import jp.co.jaldalin.android.beltenix.presentation.faqdetail.FaqDetailActivity;
import jp.co.jaldalin.android.beltenix.presentation.generalwebview.GeneralWebViewActivity;
import jp.co.jaldalin.android.beltenix.presentation.iconsetting.IconSettingActivity;
import jp.co.jaldalin.android.beltenix.presentation.imageexpand.ImageExpandActivity;
import jp.co.jaldalin.android.beltenix.presentation.inputmessage.InputMessageActivity;
import jp.co.jaldalin.android.beltenix.presentation.invoice.InvoiceActivity;
import jp.co.jaldalin.android.beltenix.presentation.login.LoginActivity;
import jp.co.jaldalin.android.beltenix.presentation.medicalboxdetail.ZaldaVikDetailActivity;
import jp.co.jaldalin.android.beltenix.presentation.medicalboxlist.ZaldaVikListActivity;
import jp.co.jaldalin.android.beltenix.presentation.notificationDetail.NotificationDetailActivity;
import jp.co.jaldalin.android.beltenix.presentation.notificationList.NotificationListActivity;
import jp.co.jaldalin.android.beltenix.presentation.belleren.BelleRenActivity;
import jp.co.jaldalin.android.beltenix.presentation.officeinformation.OfficeInformationActivity;
import jp.co.jaldalin.android.beltenix.presentation.otherpaymentcomplete.OtherPaymentCompleteActivity;
import jp.co.jaldalin.android.beltenix.presentation.paymentagreement.PaymentAgreementActivity;
import jp.co.jaldalin.android.beltenix.presentation.paymentcomplete.PaymentCompleteActivity;
import jp.co.jaldalin.android.beltenix.presentation.paymenterror.PaymentErrorActivity;
import jp.co.jaldalin.android.beltenix.presentation.paymentsetting.PaymentSettingActivity;
import jp.co.jaldalin.android.beltenix.presentation.pdf.PdfActivity;
import jp.co.jaldalin.android.beltenix.presentation.productdetail.ProductDetailActivity;
import jp.co.jaldalin.android.beltenix.presentation.qrcode.QrCodeActivity;
import jp.co.jaldalin.android.beltenix.presentation.qrcodereader.QrCodeReaderActivity;

import aboutmodelchange.AboutModelChangeComponent;
import beltenix.presentation.lists.CareGoodsComponent;
import confirmphone.ConfirmPhoneNumberComponent;
import app.creditcard.setting.CreditCardSettingComponent;
import creditcardwebview.CreditCardWebViewComponent;
import app.zennetia.ui.ZenneTiaListComponent;
import app.ui.screens.FaqComponent;
import faqdetail.FaqDetailComponent;
import generalwebview.GeneralWebViewComponent;
import app.iconsetting.IconSettingComponent;
import app.compose.imageexpand.ImageExpandComponent;
import inputmessage.InputMessageComponent;
import app.zaldavik.ZaldaVikDetailComponent;
import app.zaldavik.ui.ContentMarker;
import registercode.RegisterCodeComponent;
import ui.detail.NotificationDetailComponent;
import app.belleren.lambda.BelleRenComponent;
import otherpaymentcomplete.OtherPaymentCompleteComponent;
import app.paymentui.PaymentAgreementComponent;
import paymentcomplete.PaymentCompleteComponent;
import paymenterror.PaymentErrorComponent;
import app.paymentsetting.PaymentSettingComponent;
import app.pdf.PdfComponent;
import productdetail.ProductDetailComponent;
import qrcode.QrCodeComponent;
import qrcode.QrCodeReaderComponent;

import app.invoice.InvoiceComponent;

import app.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import login.ui.LoginComponent;

import notificationlist.NotificationListComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import officeinfo.ui.OfficeInformationComponent;

/**
 * Subclasses shape behavior only through the constructor index, because getCachedComponent,
 * generatedComponent, createComponent, injectMembers and getDefaultViewModelProviderFactory are
 * final. onCreate and onDestroy remain open, and any override must still call super so the holder
 * is fetched and later cleared. Being abstract, it is only instantiated through a concrete
 * subclass.
 */
public abstract class InjectingActivity extends BaseActivity implements GeneratedComponentManager {

    /**
     * Single monitor for every double-checked block in the class, both inside the lazyComponent
     * methods and in the inline cases of getCachedComponent. All of them guard the same
     * componentCache field, so sharing one lock keeps two racing threads from each installing a
     * manager. It is public, so any code holding this activity can synchronize on it and hold up
     * component creation while it does.
     */
    public final Object lock = new Object();

    /**
     * The field must stay volatile for the double-checked reads in the lazy getters to work.
     * Without it, a thread that skips the lock could see a non-null reference to an
     * ActivityComponentManager whose construction it cannot yet see.
     */
    public volatile ActivityComponentManager componentCache;

    /**
     * Becomes true on the first injectMembers call and is never reset, so every later call enters
     * its branch but skips the body. Each branch sets it before calling generatedComponent or
     * casting, so a branch whose cast throws still leaves it true and a retry does nothing.
     */
    public boolean injected = false;

    /**
     * Stays null unless onCreate ran while the application was a GeneratedComponentManager. onDestroy checks
     * for null before using it.
     */
    public SavedStateHandleHolder presenterHolder;

    /**
     * Keeps the raw constructor argument, because only the value handed to ComponentRegistry is
     * clamped. Every switch here reads this field and sends anything other than 0..28 to its
     * default path. Example: a subclass built with index 40 gives the registry 0, yet
     * injectMembers takes default and casts this to QrCodeReaderActivity; 29 ends up in the same
     * branch.
     */
    public final int componentIndex;

    /**
     * Each concrete activity must pass the index whose injectMembers branch names its own class.
     * Any other value makes the activity cast there throw ClassCastException once injectMembers
     * runs. Example: LoginActivity has to pass 14.
     */
    public InjectingActivity(int index) {
        super();
        // Assigned before the registry call, so this already carries its final index when it is
        // passed to register.
        this.componentIndex = index;

        // Indices outside 0..29 are registered as 0.
        ComponentRegistry.register(this, index < 0 || index > 29 ? 0 : index);
    }

    /**
     * Double-checked lazy creation of the shared manager, reached from getCachedComponent only
     * when componentIndex is 0. createComponent runs while lock is held, so anything it calls must
     * not wait on lock from another thread. Example: two threads arrive with componentCache null;
     * one takes the lock and stores a new manager, and the other then enters, finds it set and
     * returns that same object.
     */
    private ActivityComponentManager lazyComponent0() {
        // Fast path: once componentCache is set, this check lets every later call return without
        // touching the lock.
        if (componentCache == null) {
            synchronized (lock) {
                // Checked again inside the lock because a thread that waited here may find that
                // the thread ahead of it already stored a manager; building another would replace
                // it.
                if (componentCache == null) {
                    componentCache = createComponent();
                }
            }
        }
        // Nothing in this class assigns null to componentCache, and createComponent always returns
        // a new object, so the value returned here is never null.
        return componentCache;
    }

    /**
     * Reached only from case 1. componentIndex is final, so this is the only getter an index-1
     * activity ever uses, though it shares componentCache and lock with all the others.
     */
    private ActivityComponentManager lazyComponent1() {
        if (componentCache == null) {
            synchronized (lock) {
                if (componentCache == null) {
                    componentCache = createComponent();
                }
            }
        }
        return componentCache;
    }

    /**
     * Index 2 route, identical in its steps to lazyComponent0, including running createComponent
     * while holding lock.
     */
    private ActivityComponentManager lazyComponent2() {
        if (componentCache == null) {
            synchronized (lock) {
                if (componentCache == null) {
                    componentCache = createComponent();
                }
            }
        }
        return componentCache;
    }

    private ActivityComponentManager lazyComponent3() {
        if (componentCache == null) {
            synchronized (lock) {
                if (componentCache == null) {
                    componentCache = createComponent();
                }
            }
        }
        return componentCache;
    }

    private ActivityComponentManager lazyComponent4() {
        if (componentCache == null) {
            synchronized (lock) {
                if (componentCache == null) {
                    componentCache = createComponent();
                }
            }
        }
        return componentCache;
    }

    /**
     * Index 5 route; it returns the stored manager at once when one exists and otherwise builds it
     * under lock exactly once.
     */
    private ActivityComponentManager lazyComponent5() {
        if (componentCache == null) {
            synchronized (lock) {
                if (componentCache == null) {
                    componentCache = createComponent();
                }
            }
        }
        return componentCache;
    }

    private ActivityComponentManager lazyComponent6() {
        if (componentCache == null) {
            synchronized (lock) {
                if (componentCache == null) {
                    componentCache = createComponent();
                }
            }
        }
        return componentCache;
    }

    private ActivityComponentManager lazyComponent7() {
        if (componentCache == null) {
            synchronized (lock) {
                if (componentCache == null) {
                    componentCache = createComponent();
                }
            }
        }
        return componentCache;
    }

    private ActivityComponentManager lazyComponent8() {
        if (componentCache == null) {
            synchronized (lock) {
                if (componentCache == null) {
                    componentCache = createComponent();
                }
            }
        }
        return componentCache;
    }

    /**
     * Index 9 route; the inner null check is what keeps a waiting thread from building a second
     * manager.
     */
    private ActivityComponentManager lazyComponent9() {
        if (componentCache == null) {
            synchronized (lock) {
                if (componentCache == null) {
                    componentCache = createComponent();
                }
            }
        }
        return componentCache;
    }

    private ActivityComponentManager lazyComponent10() {
        if (componentCache == null) {
            synchronized (lock) {
                if (componentCache == null) {
                    componentCache = createComponent();
                }
            }
        }
        return componentCache;
    }

    private ActivityComponentManager lazyComponent11() {
        if (componentCache == null) {
            synchronized (lock) {
                if (componentCache == null) {
                    componentCache = createComponent();
                }
            }
        }
        return componentCache;
    }

    private ActivityComponentManager lazyComponent12() {
        if (componentCache == null) {
            synchronized (lock) {
                if (componentCache == null) {
                    componentCache = createComponent();
                }
            }
        }
        return componentCache;
    }

    /**
     * Index 13 route. As with the others, nothing here clears componentCache, so the manager built
     * on first use stays for the life of the instance.
     */
    private ActivityComponentManager lazyComponent13() {
        if (componentCache == null) {
            synchronized (lock) {
                if (componentCache == null) {
                    componentCache = createComponent();
                }
            }
        }
        return componentCache;
    }

    private ActivityComponentManager lazyComponent14() {
        if (componentCache == null) {
            synchronized (lock) {
                if (componentCache == null) {
                    componentCache = createComponent();
                }
            }
        }
        return componentCache;
    }

    private ActivityComponentManager lazyComponent15() {
        if (componentCache == null) {
            synchronized (lock) {
                if (componentCache == null) {
                    componentCache = createComponent();
                }
            }
        }
        return componentCache;
    }

    private ActivityComponentManager lazyComponent16() {
        if (componentCache == null) {
            synchronized (lock) {
                if (componentCache == null) {
                    componentCache = createComponent();
                }
            }
        }
        return componentCache;
    }

    /**
     * Index 17 route; its createComponent call lands in case 17, which, like every case, returns
     * new ActivityComponentManager(this).
     */
    private ActivityComponentManager lazyComponent17() {
        if (componentCache == null) {
            synchronized (lock) {
                if (componentCache == null) {
                    componentCache = createComponent();
                }
            }
        }
        return componentCache;
    }

    private ActivityComponentManager lazyComponent18() {
        if (componentCache == null) {
            synchronized (lock) {
                if (componentCache == null) {
                    componentCache = createComponent();
                }
            }
        }
        return componentCache;
    }

    private ActivityComponentManager lazyComponent19() {
        if (componentCache == null) {
            synchronized (lock) {
                if (componentCache == null) {
                    componentCache = createComponent();
                }
            }
        }
        return componentCache;
    }

    private ActivityComponentManager lazyComponent20() {
        if (componentCache == null) {
            synchronized (lock) {
                if (componentCache == null) {
                    componentCache = createComponent();
                }
            }
        }
        return componentCache;
    }

    /**
     * Index 21 route, using the same shared field and lock as every other lazy getter.
     */
    private ActivityComponentManager lazyComponent21() {
        if (componentCache == null) {
            synchronized (lock) {
                if (componentCache == null) {
                    componentCache = createComponent();
                }
            }
        }
        return componentCache;
    }

    private ActivityComponentManager lazyComponent22() {
        if (componentCache == null) {
            synchronized (lock) {
                if (componentCache == null) {
                    componentCache = createComponent();
                }
            }
        }
        return componentCache;
    }

    private ActivityComponentManager lazyComponent23() {
        if (componentCache == null) {
            synchronized (lock) {
                if (componentCache == null) {
                    componentCache = createComponent();
                }
            }
        }
        return componentCache;
    }

    private ActivityComponentManager lazyComponent24() {
        if (componentCache == null) {
            synchronized (lock) {
                if (componentCache == null) {
                    componentCache = createComponent();
                }
            }
        }
        return componentCache;
    }

    /**
     * Index 25 route and the highest index served by a separate method. Indices 26 to 28 use
     * inline blocks in getCachedComponent, and other values use the block after the switch.
     */
    private ActivityComponentManager lazyComponent25() {
        if (componentCache == null) {
            synchronized (lock) {
                if (componentCache == null) {
                    componentCache = createComponent();
                }
            }
        }
        return componentCache;
    }

    /**
     * Returns the one manager owned by this activity, creating it on first use. Indices 0 to 25
     * delegate to their lazyComponent method, 26 to 28 run the same block inline, and any other
     * value drops through to the block after the switch; every route reads and writes
     * componentCache. Example: with componentIndex 27 and an empty cache, case 27 takes the lock,
     * calls createComponent and returns the new manager, and a second call returns it from the
     * first null check.
     */
    public final ActivityComponentManager getCachedComponent() {
        switch (componentIndex) {
            case 0:
                return lazyComponent0();
            case 1:
                return lazyComponent1();
            case 2:
                return lazyComponent2();
            case 3:
                return lazyComponent3();
            case 4:
                return lazyComponent4();
            case 5:
                return lazyComponent5();
            case 6:
                return lazyComponent6();
            case 7:
                return lazyComponent7();
            case 8:
                return lazyComponent8();
            case 9:
                return lazyComponent9();
            case 10:
                return lazyComponent10();
            case 11:
                return lazyComponent11();
            case 12:
                return lazyComponent12();
            case 13:
                return lazyComponent13();
            case 14:
                return lazyComponent14();
            case 15:
                return lazyComponent15();
            case 16:
                return lazyComponent16();
            case 17:
                return lazyComponent17();
            case 18:
                return lazyComponent18();
            case 19:
                return lazyComponent19();
            case 20:
                return lazyComponent20();
            case 21:
                return lazyComponent21();
            case 22:
                return lazyComponent22();
            case 23:
                return lazyComponent23();
            case 24:
                return lazyComponent24();
            case 25:
                return lazyComponent25();
            // Inline copy of the lazy getter for index 26, guarding componentCache with the same
            // lock.
            case 26: {
                if (componentCache == null) {
                    synchronized (lock) {
                        if (componentCache == null) {
                            componentCache = createComponent();
                        }
                    }
                }
                return componentCache;
            }
            // Index 27 inline block, identical in effect to case 26.
            case 27: {
                if (componentCache == null) {
                    synchronized (lock) {
                        if (componentCache == null) {
                            componentCache = createComponent();
                        }
                    }
                }
                return componentCache;
            }
            case 28: {
                if (componentCache == null) {
                    synchronized (lock) {
                        if (componentCache == null) {
                            componentCache = createComponent();
                        }
                    }
                }
                return componentCache;
            }
        }
        // Reached when no case matched: for 29, for negative values and for anything above 29. All
        // of them share this same double-checked creation.
        if (componentCache == null) {
            synchronized (lock) {
                if (componentCache == null) {
                    componentCache = createComponent();
                }
            }
        }
        return componentCache;
    }

    @Override
    public final Object generatedComponent() {
        switch (componentIndex) {
            case 0:
                return getCachedComponent().generatedComponent();
            case 1:
                return getCachedComponent().generatedComponent();
            case 2:
                return getCachedComponent().generatedComponent();
            case 3:
                return getCachedComponent().generatedComponent();
            case 4:
                return getCachedComponent().generatedComponent();
            case 5:
                return getCachedComponent().generatedComponent();
            case 6:
                return getCachedComponent().generatedComponent();
            case 7:
                return getCachedComponent().generatedComponent();
            case 8:
                return getCachedComponent().generatedComponent();
            case 9:
                return getCachedComponent().generatedComponent();
            case 10:
                return getCachedComponent().generatedComponent();
            case 11:
                return getCachedComponent().generatedComponent();
            case 12:
                return getCachedComponent().generatedComponent();
            case 13:
                return getCachedComponent().generatedComponent();
            case 14:
                return getCachedComponent().generatedComponent();
            case 15:
                return getCachedComponent().generatedComponent();
            case 16:
                return getCachedComponent().generatedComponent();
            case 17:
                return getCachedComponent().generatedComponent();
            case 18:
                return getCachedComponent().generatedComponent();
            case 19:
                return getCachedComponent().generatedComponent();
            case 20:
                return getCachedComponent().generatedComponent();
            case 21:
                return getCachedComponent().generatedComponent();
            case 22:
                return getCachedComponent().generatedComponent();
            case 23:
                return getCachedComponent().generatedComponent();
            case 24:
                return getCachedComponent().generatedComponent();
            case 25:
                return getCachedComponent().generatedComponent();
            case 26:
                return getCachedComponent().generatedComponent();
            case 27:
                return getCachedComponent().generatedComponent();
            case 28:
                return getCachedComponent().generatedComponent();
        }
        // Used by every index without a case and gives the same result as the cases above.
        return getCachedComponent().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (componentIndex) {
            case 0:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 1:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 2:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 3:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 4:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 5:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 6:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 7:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 8:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 9:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 10:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 11:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 12:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 13:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 14:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 15:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 16:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 17:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 18:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 19:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 20:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 21:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 22:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 23:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 24:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 25:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 26:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 27:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            case 28:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
        // Fallback for indices with no case, matching every case above.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Builds a fresh ActivityComponentManager for this activity on every call, whatever the index.
     * It stores nothing: only the getters behind getCachedComponent put the result into
     * componentCache. A direct call from elsewhere therefore returns a separate manager that
     * generatedComponent and onCreate never use.
     */
    public final ActivityComponentManager createComponent() {
        switch (componentIndex) {
            case 0:
                return new ActivityComponentManager(this);
            case 1:
                return new ActivityComponentManager(this);
            case 2:
                return new ActivityComponentManager(this);
            case 3:
                return new ActivityComponentManager(this);
            case 4:
                return new ActivityComponentManager(this);
            case 5:
                return new ActivityComponentManager(this);
            case 6:
                return new ActivityComponentManager(this);
            case 7:
                return new ActivityComponentManager(this);
            case 8:
                return new ActivityComponentManager(this);
            case 9:
                return new ActivityComponentManager(this);
            case 10:
                return new ActivityComponentManager(this);
            case 11:
                return new ActivityComponentManager(this);
            case 12:
                return new ActivityComponentManager(this);
            case 13:
                return new ActivityComponentManager(this);
            case 14:
                return new ActivityComponentManager(this);
            case 15:
                return new ActivityComponentManager(this);
            case 16:
                return new ActivityComponentManager(this);
            case 17:
                return new ActivityComponentManager(this);
            case 18:
                return new ActivityComponentManager(this);
            case 19:
                return new ActivityComponentManager(this);
            case 20:
                return new ActivityComponentManager(this);
            case 21:
                return new ActivityComponentManager(this);
            case 22:
                return new ActivityComponentManager(this);
            case 23:
                return new ActivityComponentManager(this);
            case 24:
                return new ActivityComponentManager(this);
            case 25:
                return new ActivityComponentManager(this);
            case 26:
                return new ActivityComponentManager(this);
            case 27:
                return new ActivityComponentManager(this);
            case 28:
                return new ActivityComponentManager(this);
        }
        // Indices outside 0..28 reach this line and get the same kind of manager as any case.
        return new ActivityComponentManager(this);
    }

    /**
     * Casts the component from generatedComponent and this activity to the pair of types listed
     * for componentIndex, running the body at most once per instance. Example: index 14 casts to
     * LoginComponent and LoginActivity, while index 29 or any unmatched value goes to default and
     * casts to QrCodeReaderComponent and QrCodeReaderActivity. If either runtime type differs from
     * the listed one, the cast throws ClassCastException.
     */
    public final void injectMembers() {
        switch (componentIndex) {
            // Index 0 pairs RegisterCodeComponent with AboutAccountRegistrationActivity, so the
            // cast types, not matching names, decide what fits. Activities built with an
            // out-of-range index do not arrive here even though the registry saw 0, because
            // componentIndex keeps the raw value.
            case 0:
                // injected is set before generatedComponent runs. If building the component led
                // back into injectMembers on this instance, that inner call would skip the body.
                if (!injected) {
                    injected = true;
                    // generatedComponent goes through getCachedComponent, so the manager is
                    // created here if no earlier call built it.
                    RegisterCodeComponent component = (RegisterCodeComponent) generatedComponent();
                    AboutAccountRegistrationActivity activity = (AboutAccountRegistrationActivity) this;
                }
                break;
            case 1:
                if (!injected) {
                    injected = true;
                    // Index 1 follows the same order as every branch: flag first, then the
                    // component cast, then the activity cast. If both types are wrong, the
                    // component cast is the one that fails.
                    AboutModelChangeComponent component = (AboutModelChangeComponent) generatedComponent();
                    AboutModelChangeActivity activity = (AboutModelChangeActivity) this;
                }
                break;
            case 2:
                if (!injected) {
                    injected = true;
                    CareGoodsComponent component = (CareGoodsComponent) generatedComponent();
                    CareGoodsActivity activity = (CareGoodsActivity) this;
                }
                break;
            case 3:
                if (!injected) {
                    injected = true;
                    ConfirmPhoneNumberComponent component = (ConfirmPhoneNumberComponent) generatedComponent();
                    ConfirmPhoneNumberActivity activity = (ConfirmPhoneNumberActivity) this;
                }
                break;
            case 4:
                if (!injected) {
                    injected = true;
                    CreditCardSettingComponent component = (CreditCardSettingComponent) generatedComponent();
                    CreditCardSettingActivity activity = (CreditCardSettingActivity) this;
                }
                break;
            case 5:
                if (!injected) {
                    injected = true;
                    CreditCardWebViewComponent component = (CreditCardWebViewComponent) generatedComponent();
                    CreditCardWebViewActivity activity = (CreditCardWebViewActivity) this;
                }
                break;
            case 6:
                if (!injected) {
                    injected = true;
                    ZenneTiaListComponent component = (ZenneTiaListComponent) generatedComponent();
                    ZenneTiaListActivity activity = (ZenneTiaListActivity) this;
                }
                break;
            case 7:
                if (!injected) {
                    injected = true;
                    FaqComponent component = (FaqComponent) generatedComponent();
                    FaqActivity activity = (FaqActivity) this;
                }
                break;
            case 8:
                if (!injected) {
                    injected = true;
                    FaqDetailComponent component = (FaqDetailComponent) generatedComponent();
                    FaqDetailActivity activity = (FaqDetailActivity) this;
                }
                break;
            case 9:
                if (!injected) {
                    injected = true;
                    GeneralWebViewComponent component = (GeneralWebViewComponent) generatedComponent();
                    GeneralWebViewActivity activity = (GeneralWebViewActivity) this;
                }
                break;
            case 10:
                if (!injected) {
                    injected = true;
                    IconSettingComponent component = (IconSettingComponent) generatedComponent();
                    IconSettingActivity activity = (IconSettingActivity) this;
                }
                break;
            case 11:
                if (!injected) {
                    injected = true;
                    ImageExpandComponent component = (ImageExpandComponent) generatedComponent();
                    ImageExpandActivity activity = (ImageExpandActivity) this;
                }
                break;
            case 12:
                if (!injected) {
                    injected = true;
                    InputMessageComponent component = (InputMessageComponent) generatedComponent();
                    InputMessageActivity activity = (InputMessageActivity) this;
                }
                break;
            case 13:
                if (!injected) {
                    injected = true;
                    InvoiceComponent component = (InvoiceComponent) generatedComponent();
                    InvoiceActivity activity = (InvoiceActivity) this;
                }
                break;
            case 14:
                if (!injected) {
                    injected = true;
                    LoginComponent component = (LoginComponent) generatedComponent();
                    LoginActivity activity = (LoginActivity) this;
                }
                break;
            case 15:
                if (!injected) {
                    injected = true;
                    ZaldaVikDetailComponent component = (ZaldaVikDetailComponent) generatedComponent();
                    ZaldaVikDetailActivity activity = (ZaldaVikDetailActivity) this;
                }
                break;
            case 16:
                if (!injected) {
                    injected = true;
                    // Index 16 casts the component to ContentMarker rather than to a type named
                    // after the screen. The activity type is still ZaldaVikListActivity.
                    ContentMarker component = (ContentMarker) generatedComponent();
                    ZaldaVikListActivity activity = (ZaldaVikListActivity) this;
                }
                break;
            case 17:
                if (!injected) {
                    injected = true;
                    NotificationDetailComponent component = (NotificationDetailComponent) generatedComponent();
                    NotificationDetailActivity activity = (NotificationDetailActivity) this;
                }
                break;
            case 18:
                if (!injected) {
                    injected = true;
                    NotificationListComponent component = (NotificationListComponent) generatedComponent();
                    NotificationListActivity activity = (NotificationListActivity) this;
                }
                break;
            case 19:
                if (!injected) {
                    injected = true;
                    BelleRenComponent component = (BelleRenComponent) generatedComponent();
                    BelleRenActivity activity = (BelleRenActivity) this;
                }
                break;
            case 20:
                if (!injected) {
                    injected = true;
                    OfficeInformationComponent component = (OfficeInformationComponent) generatedComponent();
                    OfficeInformationActivity activity = (OfficeInformationActivity) this;
                }
                break;
            case 21:
                if (!injected) {
                    injected = true;
                    OtherPaymentCompleteComponent component = (OtherPaymentCompleteComponent) generatedComponent();
                    OtherPaymentCompleteActivity activity = (OtherPaymentCompleteActivity) this;
                }
                break;
            case 22:
                if (!injected) {
                    injected = true;
                    PaymentAgreementComponent component = (PaymentAgreementComponent) generatedComponent();
                    PaymentAgreementActivity activity = (PaymentAgreementActivity) this;
                }
                break;
            case 23:
                if (!injected) {
                    injected = true;
                    PaymentCompleteComponent component = (PaymentCompleteComponent) generatedComponent();
                    PaymentCompleteActivity activity = (PaymentCompleteActivity) this;
                }
                break;
            case 24:
                if (!injected) {
                    injected = true;
                    PaymentErrorComponent component = (PaymentErrorComponent) generatedComponent();
                    PaymentErrorActivity activity = (PaymentErrorActivity) this;
                }
                break;
            case 25:
                if (!injected) {
                    injected = true;
                    PaymentSettingComponent component = (PaymentSettingComponent) generatedComponent();
                    PaymentSettingActivity activity = (PaymentSettingActivity) this;
                }
                break;
            case 26:
                if (!injected) {
                    injected = true;
                    PdfComponent component = (PdfComponent) generatedComponent();
                    PdfActivity activity = (PdfActivity) this;
                }
                break;
            case 27:
                if (!injected) {
                    injected = true;
                    ProductDetailComponent component = (ProductDetailComponent) generatedComponent();
                    ProductDetailActivity activity = (ProductDetailActivity) this;
                }
                break;
            // Index 28 uses QrCodeComponent. The reader screen with QrCodeReaderComponent has no
            // numbered case and is reached only through default.
            case 28:
                if (!injected) {
                    injected = true;
                    QrCodeComponent component = (QrCodeComponent) generatedComponent();
                    QrCodeActivity activity = (QrCodeActivity) this;
                }
                break;
            // Catches 29, negative values and anything above 29. Example: constructor index -3
            // gives the registry 0 but leaves componentIndex at -3, so this branch casts the
            // activity to QrCodeReaderActivity.
            default:
                if (!injected) {
                    injected = true;
                    QrCodeReaderComponent component = (QrCodeReaderComponent) generatedComponent();
                    QrCodeReaderActivity activity = (QrCodeReaderActivity) this;
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The superclass creation finishes before this class touches the manager or asks for the
        // default creation extras.
        super.onCreate(bundle);
        // When the application is not a GeneratedComponentManager, no component is created here and
        // presenterHolder stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            // getCachedComponent builds the manager here if no earlier call did, and the holder is
            // kept so that onDestroy can clear the same object.
            presenterHolder = getCachedComponent().getSavedStateHandleHolder();
            // The creation extras are only attached when the holder has none (invalid). Otherwise
            // they are left as they were.
            if (presenterHolder.isInvalid()) {
                presenterHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Clears the holder taken in onCreate after the superclass teardown has run. componentCache is
     * not reset and injected stays true, so the same manager stays reachable from this instance
     * afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenterHolder != null) {
            // The field keeps its reference after clear, since nothing here sets it back to null.
            presenterHolder.clear();
        }
    }

}
