/*
 * Adds Hilt dependency-injection plumbing to several activity screens through one shared base
 * class, with an int variant choosing the concrete screen. The constructor registers a
 * ContextAvailableCallback, which calls injectActivity once the activity gets a context.
 * injectActivity fetches generatedComponent, which goes through getComponent to a lazily created
 * Hilt ActivityComponentManager guarded by lock. onCreate takes the SavedStateHandleHolder from
 * that same manager and onDestroy clears it. The manager, the holder and the injected flag are the
 * per-instance state these methods share.
 */
package app.beltenix.ui;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import routing.RoutingComponent;
import jp.co.jaldalin.android.beltenix.presentation.reservation.ReservationActivity;
import jp.co.jaldalin.android.beltenix.presentation.routing.RoutingActivity;
import jp.co.jaldalin.android.beltenix.presentation.takemedicalboxmedia.TakeZaldaVikMediaActivity;
import jp.co.jaldalin.android.beltenix.presentation.termAgreement.TermAgreementActivity;
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;
import jp.co.jaldalin.android.beltenix.presentation.webreservationwebview.WebReservationWebViewActivity;
import jp.co.jaldalin.android.beltenix.presentation.withdraw.WithdrawActivity;
import shooting.ShootingComponent;
import start.StartComponent;
import top.TopComponent;
import app.base.BaseActivity;
import topbar.TopBarComponent;
import passwordinput.PasswordInputComponent;
import stateholder.StateHolderComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Implements GeneratedComponentManager by handing out the component from its own
 * ActivityComponentManager. Each subclass must pass the variant that matches its own class,
 * because injectActivity casts this to the class listed for that variant.
 */
public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Set in onCreate only when the Application implements GeneratedComponentManager; otherwise it
     * stays null, which is why onDestroy checks it before clearing.
     */
    public SavedStateHandleHolder componentHolder;
    /**
     * Assigned under lock and only while still null, so getComponent and its helpers create it
     * once and reuse it afterwards. Being volatile, a thread that reads it outside the lock sees
     * the manager another thread assigned.
     */
    public volatile ActivityComponentManager component;
    // Selects which activity subclass this instance belongs to.
    public final int variant;
    /**
     * Per-instance monitor for component creation, so separate activity instances do not block one
     * another.
     */
    public final Object lock;
    /**
     * Guards injectActivity so a repeated call returns early. It is set to true before
     * generatedComponent is called, so a lookup that throws is not retried.
     */
    public boolean injected;

    /**
     * Each branch creates the lock, clears injected and registers a ContextAvailableCallback; only
     * the number handed to the callback differs. Variants 1 to 6 pass their own value. Variant 0
     * and any value outside 0 to 6 land in default and pass 0; for example, n = 9 registers
     * callback variant 0.
     */
    public InjectableActivity(int n) {
        this.variant = n;
        super();
        switch (n) {
            default: {
                this.lock = new Object();
                this.injected = false;
                this.addOnContextAvailableListener(new ContextAvailableCallback(this, 0));
                return;
            }
            case 1: {
                this.lock = new Object();
                this.injected = false;
                this.addOnContextAvailableListener(new ContextAvailableCallback(this, 1));
                return;
            }
            case 2: {
                this.lock = new Object();
                this.injected = false;
                this.addOnContextAvailableListener(new ContextAvailableCallback(this, 2));
                return;
            }
            case 3: {
                this.lock = new Object();
                this.injected = false;
                this.addOnContextAvailableListener(new ContextAvailableCallback(this, 3));
                return;
            }
            case 4: {
                this.lock = new Object();
                this.injected = false;
                this.addOnContextAvailableListener(new ContextAvailableCallback(this, 4));
                return;
            }
            case 5: {
                this.lock = new Object();
                this.injected = false;
                this.addOnContextAvailableListener(new ContextAvailableCallback(this, 5));
                return;
            }
            // Case 6 is empty and leaves the switch, so variant 6 reaches the statements after it
            // and registers callback variant 6.
            case 6: 
        }
        this.lock = new Object();
        this.injected = false;
        this.addOnContextAvailableListener(new ContextAvailableCallback(this, 6));
    }

    /**
     * Double-checked creation of the component. The first null test skips locking once the manager
     * exists. The second test, inside lock, stops a thread that waited on the lock from replacing
     * a manager another thread has just created. getComponent uses this helper for variant 1.
     */
    private final ActivityComponentManager initializeComponent() {
        if (this.component == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }
        return this.component;
    }

    /**
     * Same double-checked creation as initializeComponent; getComponent uses it for variant 2.
     */
    private final ActivityComponentManager lazyComponentInit() {
        if (this.component == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }
        return this.component;
    }

    /**
     * Same double-checked creation again; getComponent uses it for variant 0 and, through its
     * default branch, for any value outside 0 to 6.
     */
    private final ActivityComponentManager obtainComponent() {
        if (this.component == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }
        return this.component;
    }

    /**
     * Returns this activity's shared ActivityComponentManager, creating it on first use. Variants
     * 0 to 2 delegate to the private helpers and variants 3 to 6 inline the same double-checked
     * steps, so every variant ends with one manager per instance, built by createComponent.
     */
    public final ActivityComponentManager getComponent() {
        switch (this.variant) {
            default: {
                return this.obtainComponent();
            }
            case 1: {
                return this.initializeComponent();
            }
            case 2: {
                return this.lazyComponentInit();
            }
            case 3: {
                if (this.component == null) {
                    Object object = this.lock;
                    synchronized (object) {
                        if (this.component == null) {
                            this.component = this.createComponent();
                        }
                    }
                }
                return this.component;
            }
            case 4: {
                if (this.component == null) {
                    Object object = this.lock;
                    synchronized (object) {
                        if (this.component == null) {
                            this.component = this.createComponent();
                        }
                    }
                }
                return this.component;
            }
            case 5: {
                if (this.component == null) {
                    Object object = this.lock;
                    synchronized (object) {
                        if (this.component == null) {
                            this.component = this.createComponent();
                        }
                    }
                }
                return this.component;
            }
            // Variant 6 leaves its empty case and uses the double-checked block after the switch.
            case 6: 
        }
        if (this.component == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.component == null) {
                    this.component = this.createComponent();
                }
            }
        }
        return this.component;
    }

    /**
     * Builds a new Hilt ActivityComponentManager for this activity on every call, whatever the
     * variant. It does not store the result, so code that wants the shared manager must go through
     * getComponent.
     */
    public final ActivityComponentManager createComponent() {
        switch (this.variant) {
            default: {
                return new ActivityComponentManager(this);
            }
            case 0: {
                return new ActivityComponentManager(this);
            }
            case 1: {
                return new ActivityComponentManager(this);
            }
            case 2: {
                return new ActivityComponentManager(this);
            }
            case 3: {
                return new ActivityComponentManager(this);
            }
            case 4: {
                return new ActivityComponentManager(this);
            }
            case 5: 
        }
        return new ActivityComponentManager(this);
    }

    /**
     * Each branch casts generatedComponent to its variant's component type and casts this to the
     * matching activity class, then calls getClass on the component, which throws
     * NullPointerException if it is null. The pairs are: 0 StateHolderComponent with
     * ReservationActivity, 1 RoutingComponent with RoutingActivity, 2 ShootingComponent with
     * TakeZaldaVikMediaActivity, 3 StartComponent with TermAgreementActivity, 4 TopComponent with
     * TopActivity, 5 TopBarComponent with WebReservationWebViewActivity, and 6 or any other value
     * PasswordInputComponent with WithdrawActivity. A variant that does not match the runtime
     * class throws ClassCastException.
     */
    public final void injectActivity() {
        switch (this.variant) {
            default: {
                if (this.injected) return;
                this.injected = true;
                PasswordInputComponent withdrawComponent = (PasswordInputComponent)this.generatedComponent();
                WithdrawActivity withdrawActivity = (WithdrawActivity)this;
                withdrawComponent.getClass();
                return;
            }
            case 0: {
                if (this.injected) return;
                this.injected = true;
                StateHolderComponent bytesQuintet = (StateHolderComponent)this.generatedComponent();
                ReservationActivity reservationActivity = (ReservationActivity)this;
                bytesQuintet.getClass();
                return;
            }
            case 1: {
                if (this.injected) return;
                this.injected = true;
                RoutingComponent routingComponent = (RoutingComponent)this.generatedComponent();
                RoutingActivity routingActivity = (RoutingActivity)this;
                routingComponent.getClass();
                return;
            }
            case 2: {
                if (this.injected) return;
                this.injected = true;
                ShootingComponent mediaComponent = (ShootingComponent)this.generatedComponent();
                TakeZaldaVikMediaActivity takeZaldaVikMediaActivity = (TakeZaldaVikMediaActivity)this;
                mediaComponent.getClass();
                return;
            }
            case 3: {
                if (this.injected) return;
                this.injected = true;
                StartComponent termAgreementComponent = (StartComponent)this.generatedComponent();
                TermAgreementActivity termAgreementActivity = (TermAgreementActivity)this;
                termAgreementComponent.getClass();
                return;
            }
            case 4: {
                if (this.injected) return;
                this.injected = true;
                TopComponent topComponent = (TopComponent)this.generatedComponent();
                TopActivity topActivity = (TopActivity)this;
                topComponent.getClass();
                return;
            }
            case 5: 
        }
        // Variant 5 falls out of its empty case into this block.
        if (this.injected) return;
        this.injected = true;
        TopBarComponent webViewComponent = (TopBarComponent)this.generatedComponent();
        WebReservationWebViewActivity webReservationWebViewActivity = (WebReservationWebViewActivity)this;
        webViewComponent.getClass();
    }

    /**
     * Hands out whatever the shared ActivityComponentManager generates; every branch is identical.
     * Because it goes through getComponent, the manager is created here if neither injection nor
     * onCreate has done so yet.
     */
    @Override
    public final Object generatedComponent() {
        switch (this.variant) {
            default: {
                return this.getComponent().generatedComponent();
            }
            case 0: {
                return this.getComponent().generatedComponent();
            }
            case 1: {
                return this.getComponent().generatedComponent();
            }
            case 2: {
                return this.getComponent().generatedComponent();
            }
            case 3: {
                return this.getComponent().generatedComponent();
            }
            case 4: {
                return this.getComponent().generatedComponent();
            }
            case 5: 
        }
        return this.getComponent().generatedComponent();
    }

    /**
     * Wraps the default factory from super with this activity via DefaultViewModelFactories. Every variant does
     * the same thing.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.variant) {
            default: {
                InjectableActivity injectableActivity = this;
                // The superclass factory is fetched afresh on each call and passed in as the
                // delegate for Hilt's activity factory.
                ViewModelProvider.Factory b3 = super.getDefaultViewModelProviderFactory();
                return DefaultViewModelFactories.getActivityFactory(injectableActivity, b3);
            }
            case 0: {
                InjectableActivity injectableActivity = this;
                ViewModelProvider.Factory b4 = super.getDefaultViewModelProviderFactory();
                return DefaultViewModelFactories.getActivityFactory(injectableActivity, b4);
            }
            case 1: {
                InjectableActivity injectableActivity = this;
                ViewModelProvider.Factory b5 = super.getDefaultViewModelProviderFactory();
                return DefaultViewModelFactories.getActivityFactory(injectableActivity, b5);
            }
            case 2: {
                InjectableActivity injectableActivity = this;
                ViewModelProvider.Factory b6 = super.getDefaultViewModelProviderFactory();
                return DefaultViewModelFactories.getActivityFactory(injectableActivity, b6);
            }
            case 3: {
                InjectableActivity injectableActivity = this;
                ViewModelProvider.Factory b7 = super.getDefaultViewModelProviderFactory();
                return DefaultViewModelFactories.getActivityFactory(injectableActivity, b7);
            }
            case 4: {
                InjectableActivity injectableActivity = this;
                ViewModelProvider.Factory b8 = super.getDefaultViewModelProviderFactory();
                return DefaultViewModelFactories.getActivityFactory(injectableActivity, b8);
            }
            case 5: 
        }
        InjectableActivity injectableActivity = this;
        ViewModelProvider.Factory b9 = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(injectableActivity, b9);
    }

    /**
     * Identical in every variant. After the superclass has created the activity, the holder is
     * fetched only when the Application implements GeneratedComponentManager; with any other
     * Application, componentHolder stays null and onDestroy skips clearing. The holder comes from
     * the same manager that getComponent shares with injection. Default ViewModel creation extras
     * are copied into it only when isInvalid reports true, so a holder that already reports valid
     * is left as it is.
     */
    @Override
    public void onCreate(Bundle bl) {
        switch (this.variant) {
            default: {
                super.onCreate(bl);
                Application application = this.getApplication();
                if (!(application instanceof GeneratedComponentManager)) return;
                this.componentHolder = this.getComponent().getSavedStateHandleHolder();
                SavedStateHandleHolder presenterHolder = this.componentHolder;
                if (!presenterHolder.isInvalid()) return;
                this.componentHolder.setExtras(this.getDefaultViewModelCreationExtras());
                return;
            }
            case 0: {
                super.onCreate(bl);
                Application application = this.getApplication();
                if (!(application instanceof GeneratedComponentManager)) return;
                this.componentHolder = this.getComponent().getSavedStateHandleHolder();
                SavedStateHandleHolder presenterHolder = this.componentHolder;
                if (!presenterHolder.isInvalid()) return;
                this.componentHolder.setExtras(this.getDefaultViewModelCreationExtras());
                return;
            }
            case 1: {
                super.onCreate(bl);
                Application application = this.getApplication();
                if (!(application instanceof GeneratedComponentManager)) return;
                this.componentHolder = this.getComponent().getSavedStateHandleHolder();
                SavedStateHandleHolder presenterHolder = this.componentHolder;
                if (!presenterHolder.isInvalid()) return;
                this.componentHolder.setExtras(this.getDefaultViewModelCreationExtras());
                return;
            }
            case 2: {
                super.onCreate(bl);
                Application application = this.getApplication();
                if (!(application instanceof GeneratedComponentManager)) return;
                this.componentHolder = this.getComponent().getSavedStateHandleHolder();
                SavedStateHandleHolder presenterHolder = this.componentHolder;
                if (!presenterHolder.isInvalid()) return;
                this.componentHolder.setExtras(this.getDefaultViewModelCreationExtras());
                return;
            }
            case 3: {
                super.onCreate(bl);
                Application application = this.getApplication();
                if (!(application instanceof GeneratedComponentManager)) return;
                this.componentHolder = this.getComponent().getSavedStateHandleHolder();
                SavedStateHandleHolder presenterHolder = this.componentHolder;
                if (!presenterHolder.isInvalid()) return;
                this.componentHolder.setExtras(this.getDefaultViewModelCreationExtras());
                return;
            }
            case 4: {
                super.onCreate(bl);
                Application application = this.getApplication();
                if (!(application instanceof GeneratedComponentManager)) return;
                this.componentHolder = this.getComponent().getSavedStateHandleHolder();
                SavedStateHandleHolder presenterHolder = this.componentHolder;
                if (!presenterHolder.isInvalid()) return;
                this.componentHolder.setExtras(this.getDefaultViewModelCreationExtras());
                return;
            }
            case 5: 
        }
        super.onCreate(bl);
        Application application = this.getApplication();
        if (!(application instanceof GeneratedComponentManager)) return;
        this.componentHolder = this.getComponent().getSavedStateHandleHolder();
        SavedStateHandleHolder presenterHolder = this.componentHolder;
        if (!presenterHolder.isInvalid()) return;
        this.componentHolder.setExtras(this.getDefaultViewModelCreationExtras());
    }

    /**
     * Identical in every variant. After the superclass finishes destroying, the holder saved by
     * onCreate is cleared; nothing happens when onCreate never set it, for example when the
     * Application is not a GeneratedComponentManager.
     */
    @Override
    public void onDestroy() {
        switch (this.variant) {
            default: {
                super.onDestroy();
                SavedStateHandleHolder presenterHolder = this.componentHolder;
                if (presenterHolder == null) return;
                presenterHolder.clear();
                return;
            }
            case 0: {
                super.onDestroy();
                SavedStateHandleHolder presenterHolder = this.componentHolder;
                if (presenterHolder == null) return;
                presenterHolder.clear();
                return;
            }
            case 1: {
                super.onDestroy();
                SavedStateHandleHolder presenterHolder = this.componentHolder;
                if (presenterHolder == null) return;
                presenterHolder.clear();
                return;
            }
            case 2: {
                super.onDestroy();
                SavedStateHandleHolder presenterHolder = this.componentHolder;
                if (presenterHolder == null) return;
                presenterHolder.clear();
                return;
            }
            case 3: {
                super.onDestroy();
                SavedStateHandleHolder presenterHolder = this.componentHolder;
                if (presenterHolder == null) return;
                presenterHolder.clear();
                return;
            }
            case 4: {
                super.onDestroy();
                SavedStateHandleHolder presenterHolder = this.componentHolder;
                if (presenterHolder == null) return;
                presenterHolder.clear();
                return;
            }
            case 5: 
        }
        super.onDestroy();
        SavedStateHandleHolder presenterHolder = this.componentHolder;
        if (presenterHolder == null) return;
        presenterHolder.clear();
    }
}
