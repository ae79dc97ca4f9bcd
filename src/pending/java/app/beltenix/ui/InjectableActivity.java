package app.beltenix.ui;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.z0_2;

import app.ui.routing.RoutingComponent;
import jp.co.jaldalin.android.beltenix.presentation.reservation.ReservationActivity;
import jp.co.jaldalin.android.beltenix.presentation.routing.RoutingActivity;
import jp.co.jaldalin.android.beltenix.presentation.takemedicalboxmedia.TakeZaldaVikMediaActivity;
import jp.co.jaldalin.android.beltenix.presentation.termAgreement.TermAgreementActivity;
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;
import jp.co.jaldalin.android.beltenix.presentation.webreservationwebview.WebReservationWebViewActivity;
import jp.co.jaldalin.android.beltenix.presentation.withdraw.WithdrawActivity;
import camera.MediaComponent;
import lm.TermAgreementComponent;
import app.compose.top.TopComponent;
import app.base.BaseActivity;
import pm.WebViewComponent;
import qm.WithdrawComponent;
import wb.f1_2;

/**
 * Base for the app's injected activities. The variant picks the concrete subclass, and
 * injectActivity casts `this` to that subclass, so a mismatched variant fails at the first
 * injection.
 */
public abstract class InjectableActivity extends BaseActivity implements th.b_2 {
    public rh.h_2 componentHolder;
    public volatile rh.b_2 component;
    // Selects which activity subclass this instance belongs to.
    public final int variant;
    public final Object lock;
    public boolean injected;

    /**
     * Any value outside 1..6 takes the default branch and registers callback variant 0. Each
     * branch registers exactly one context-available callback, which later calls injectActivity.
     */
    public InjectableActivity(int n) {
        this.variant = n;
        // Fields are assigned before super() runs, so the variant is already set if the superclass
        // constructor calls overridden methods.
        super();
        switch (n) {
            default: {
                this.lock = new Object();
                this.injected = false;
                this.k(new ContextAvailableCallback(this, 0));
                return;
            }
            case 1: {
                this.lock = new Object();
                this.injected = false;
                this.k(new ContextAvailableCallback(this, 1));
                return;
            }
            case 2: {
                this.lock = new Object();
                this.injected = false;
                this.k(new ContextAvailableCallback(this, 2));
                return;
            }
            case 3: {
                this.lock = new Object();
                this.injected = false;
                this.k(new ContextAvailableCallback(this, 3));
                return;
            }
            case 4: {
                this.lock = new Object();
                this.injected = false;
                this.k(new ContextAvailableCallback(this, 4));
                return;
            }
            case 5: {
                this.lock = new Object();
                this.injected = false;
                this.k(new ContextAvailableCallback(this, 5));
                return;
            }
            case 6: 
        }
        this.lock = new Object();
        this.injected = false;
        this.k(new ContextAvailableCallback(this, 6));
    }

    /**
     * Double-checked locking: the volatile field allows a lock-free read once the component is
     * set, and the second null check under the lock stops two threads from each creating a
     * component.
     */
    private final rh.b_2 initializeComponent() {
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

    private final rh.b_2 lazyComponentInit() {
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

    private final rh.b_2 obtainComponent() {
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
     * Every branch performs the same lazy, once-only creation, so the component is built at most
     * once per activity instance.
     */
    public final rh.b_2 getComponent() {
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
     * Every variant builds the same type around this activity. Call it only through getComponent,
     * or the single-instance rule is lost.
     */
    public final rh.b_2 createComponent() {
        switch (this.variant) {
            default: {
                return new rh.b_2(this);
            }
            case 0: {
                return new rh.b_2(this);
            }
            case 1: {
                return new rh.b_2(this);
            }
            case 2: {
                return new rh.b_2(this);
            }
            case 3: {
                return new rh.b_2(this);
            }
            case 4: {
                return new rh.b_2(this);
            }
            case 5: 
        }
        return new rh.b_2(this);
    }

    /**
     * The injected flag makes this idempotent. The callback may fire again, but the component is
     * fetched and cast only once. The flag is not guarded by the lock, so calls are expected on
     * the main thread.
     */
    public final void injectActivity() {
        switch (this.variant) {
            default: {
                if (this.injected) return;
                this.injected = true;
                // The cast checks that the component built for this variant has the type this
                // activity expects, and it fails fast otherwise.
                WithdrawComponent withdrawComponent = (WithdrawComponent)this.c();
                WithdrawActivity withdrawActivity = (WithdrawActivity)this;
                withdrawComponent.getClass();
                return;
            }
            case 0: {
                if (this.injected) return;
                this.injected = true;
                BytesQuintet bytesQuintet = (BytesQuintet)this.c();
                ReservationActivity reservationActivity = (ReservationActivity)this;
                bytesQuintet.getClass();
                return;
            }
            case 1: {
                if (this.injected) return;
                this.injected = true;
                RoutingComponent routingComponent = (RoutingComponent)this.c();
                RoutingActivity routingActivity = (RoutingActivity)this;
                routingComponent.getClass();
                return;
            }
            case 2: {
                if (this.injected) return;
                this.injected = true;
                MediaComponent mediaComponent = (MediaComponent)this.c();
                TakeZaldaVikMediaActivity takeZaldaVikMediaActivity = (TakeZaldaVikMediaActivity)this;
                mediaComponent.getClass();
                return;
            }
            case 3: {
                if (this.injected) return;
                this.injected = true;
                TermAgreementComponent termAgreementComponent = (TermAgreementComponent)this.c();
                TermAgreementActivity termAgreementActivity = (TermAgreementActivity)this;
                termAgreementComponent.getClass();
                return;
            }
            case 4: {
                if (this.injected) return;
                this.injected = true;
                TopComponent topComponent = (TopComponent)this.c();
                TopActivity topActivity = (TopActivity)this;
                topComponent.getClass();
                return;
            }
            case 5: 
        }
        if (this.injected) return;
        this.injected = true;
        WebViewComponent webViewComponent = (WebViewComponent)this.c();
        WebReservationWebViewActivity webReservationWebViewActivity = (WebReservationWebViewActivity)this;
        webViewComponent.getClass();
    }

    /**
     * Delegates to the lazily created component, so the first call from any path triggers
     * creation.
     */
    @Override
    public final Object c() {
        switch (this.variant) {
            default: {
                return this.getComponent().c();
            }
            case 0: {
                return this.getComponent().c();
            }
            case 1: {
                return this.getComponent().c();
            }
            case 2: {
                return this.getComponent().c();
            }
            case 3: {
                return this.getComponent().c();
            }
            case 4: {
                return this.getComponent().c();
            }
            case 5: 
        }
        return this.getComponent().c();
    }

    /**
     * Wraps the default factory from super.d() with this activity via f1_2.N. Every variant does
     * the same thing.
     */
    @Override
    public final z0_2 d() {
        switch (this.variant) {
            default: {
                InjectableActivity injectableActivity = this;
                z0_2 b3 = super.d();
                return f1_2.N(injectableActivity, b3);
            }
            case 0: {
                InjectableActivity injectableActivity = this;
                z0_2 b4 = super.d();
                return f1_2.N(injectableActivity, b4);
            }
            case 1: {
                InjectableActivity injectableActivity = this;
                z0_2 b5 = super.d();
                return f1_2.N(injectableActivity, b5);
            }
            case 2: {
                InjectableActivity injectableActivity = this;
                z0_2 b6 = super.d();
                return f1_2.N(injectableActivity, b6);
            }
            case 3: {
                InjectableActivity injectableActivity = this;
                z0_2 b7 = super.d();
                return f1_2.N(injectableActivity, b7);
            }
            case 4: {
                InjectableActivity injectableActivity = this;
                z0_2 b8 = super.d();
                return f1_2.N(injectableActivity, b8);
            }
            case 5: 
        }
        InjectableActivity injectableActivity = this;
        z0_2 b9 = super.d();
        return f1_2.N(injectableActivity, b9);
    }

    @Override
    public void onCreate(Bundle bl) {
        switch (this.variant) {
            default: {
                super.onCreate(bl);
                Application application = this.getApplication();
                if (!(application instanceof th.b_2)) return;
                this.componentHolder = this.getComponent().b();
                rh.h_2 presenterHolder = this.componentHolder;
                if (!presenterHolder.a()) return;
                this.componentHolder.a = this.e();
                return;
            }
            case 0: {
                super.onCreate(bl);
                Application application = this.getApplication();
                if (!(application instanceof th.b_2)) return;
                this.componentHolder = this.getComponent().b();
                rh.h_2 presenterHolder = this.componentHolder;
                if (!presenterHolder.a()) return;
                this.componentHolder.a = this.e();
                return;
            }
            case 1: {
                super.onCreate(bl);
                Application application = this.getApplication();
                if (!(application instanceof th.b_2)) return;
                this.componentHolder = this.getComponent().b();
                rh.h_2 presenterHolder = this.componentHolder;
                if (!presenterHolder.a()) return;
                this.componentHolder.a = this.e();
                return;
            }
            case 2: {
                super.onCreate(bl);
                Application application = this.getApplication();
                if (!(application instanceof th.b_2)) return;
                this.componentHolder = this.getComponent().b();
                rh.h_2 presenterHolder = this.componentHolder;
                if (!presenterHolder.a()) return;
                this.componentHolder.a = this.e();
                return;
            }
            case 3: {
                super.onCreate(bl);
                Application application = this.getApplication();
                if (!(application instanceof th.b_2)) return;
                this.componentHolder = this.getComponent().b();
                rh.h_2 presenterHolder = this.componentHolder;
                if (!presenterHolder.a()) return;
                this.componentHolder.a = this.e();
                return;
            }
            case 4: {
                super.onCreate(bl);
                Application application = this.getApplication();
                if (!(application instanceof th.b_2)) return;
                this.componentHolder = this.getComponent().b();
                rh.h_2 presenterHolder = this.componentHolder;
                if (!presenterHolder.a()) return;
                this.componentHolder.a = this.e();
                return;
            }
            case 5: 
        }
        super.onCreate(bl);
        Application application = this.getApplication();
        if (!(application instanceof th.b_2)) return;
        this.componentHolder = this.getComponent().b();
        rh.h_2 presenterHolder = this.componentHolder;
        if (!presenterHolder.a()) return;
        this.componentHolder.a = this.e();
    }

    @Override
    public void onDestroy() {
        switch (this.variant) {
            default: {
                super.onDestroy();
                rh.h_2 presenterHolder = this.componentHolder;
                if (presenterHolder == null) return;
                presenterHolder.a = null;
                return;
            }
            case 0: {
                super.onDestroy();
                rh.h_2 presenterHolder = this.componentHolder;
                if (presenterHolder == null) return;
                presenterHolder.a = null;
                return;
            }
            case 1: {
                super.onDestroy();
                rh.h_2 presenterHolder = this.componentHolder;
                if (presenterHolder == null) return;
                presenterHolder.a = null;
                return;
            }
            case 2: {
                super.onDestroy();
                rh.h_2 presenterHolder = this.componentHolder;
                if (presenterHolder == null) return;
                presenterHolder.a = null;
                return;
            }
            case 3: {
                super.onDestroy();
                rh.h_2 presenterHolder = this.componentHolder;
                if (presenterHolder == null) return;
                presenterHolder.a = null;
                return;
            }
            case 4: {
                super.onDestroy();
                rh.h_2 presenterHolder = this.componentHolder;
                if (presenterHolder == null) return;
                presenterHolder.a = null;
                return;
            }
            case 5: 
        }
        super.onDestroy();
        rh.h_2 presenterHolder = this.componentHolder;
        if (presenterHolder == null) return;
        presenterHolder.a = null;
    }
}
