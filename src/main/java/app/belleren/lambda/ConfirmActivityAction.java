/*
 * Dispatches one of several actions for the BelleRen activity, chosen by the variant fixed at
 * construction. Variants 0 and 1 take a payment and open its receipt as a PDF only when its
 * receipt type maps to an openable case. Variant 2 opens a consent form PDF. Any other variant
 * takes a view model factory and returns a newly built BelleRenViewModel. All branches share the
 * same activity, which supplies the string resources and the PDF launcher. Only the view model
 * branch returns something other than Unit.
 */
package app.belleren.lambda;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import app.navigation.IntentKey;

import kotlin.Unit;

import app.component.SingletonComponent;
import app.component.ViewModelProviderFactory2;
import app.component.ViewModelProviderFactory;

import kotlin.jvm.functions.Function1;

import dagger.internal.Preconditions;


import java.io.Serializable;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.data.api.ReservationsApiService;
import jp.co.jaldalin.android.beltenix.presentation.belleren.BelleRenActivity;
import jp.co.jaldalin.android.beltenix.presentation.belleren.BelleRenViewModel;

import kotlin.jvm.internal.Lambda;

import app.model.OfficeHistories;
import app.model.OfficeHistoryConsentForm;
import app.model.OfficeHistoryPayment;

import app.repository.ReservationRepository;
import app.repository.AuthTokenProvider;

public final class ConfirmActivityAction extends Lambda implements Function1 {
    /**
     * Selects the branch in both invoke and openReceipt; it is final, so one instance always
     * performs the same action.
     */
    public final int variant;
    public final BelleRenActivity activity;

    public ConfirmActivityAction(BelleRenActivity belleRenActivity, int i) {
        super(1);
        this.variant = i;
        this.activity = belleRenActivity;
    }

    /**
     * Does nothing for a null payment or for a receipt type whose table entry is 0. In both lookup
     * tables only ordinal 2 maps to 1, so a payment whose type has ordinal 2 opens its receiptUrl
     * titled with the receipt string, while ordinal 0 or 1 is ignored.
     */
    public final void openReceipt(OfficeHistoryPayment officeHistoryPayment) {
        switch (this.variant) {
            case 0:
                if (officeHistoryPayment != null) {
                    // The ordinal index stays in range because each table is sized from
                    // ReceiptType.values().
                    switch (ReceiptTypeWhenMappings.receiptTypeCases[officeHistoryPayment.receiptType.ordinal()]) {
                        case 1:
                            BelleRenActivity belleRenActivity = this.activity;
                            String string = belleRenActivity.getApplicationContext().getString(R.string.receipt);
                            // This check throws if the string lookup returned null, so
                            // startPdfActivity never receives a null title.
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            belleRenActivity.startPdfActivity(officeHistoryPayment.receiptUrl, string);
                            break;
                    }
                }
                break;
            // Variant 1 lands here and reads the second table, which holds the same single
            // mapping, so variants 0 and 1 behave alike.
            default:
                if (officeHistoryPayment != null) {
                    switch (ReceiptTypeSwitchMappings.receiptTypeCases[officeHistoryPayment.receiptType.ordinal()]) {
                        case 1:
                            BelleRenActivity belleRenActivity2 = this.activity;
                            String string2 = belleRenActivity2.getApplicationContext().getString(R.string.receipt);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            belleRenActivity2.startPdfActivity(officeHistoryPayment.receiptUrl, string2);
                            break;
                    }
                }
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Variants 0 and 1 expect an OfficeHistoryPayment or null, variant 2 a non-null
        // OfficeHistoryConsentForm, and any other variant a ViewModelProviderFactory; an argument
        // of another type fails with ClassCastException at the cast.
        switch (this.variant) {
            case 0:
                openReceipt((OfficeHistoryPayment) obj);
                break;
            case 1:
                openReceipt((OfficeHistoryPayment) obj);
                break;
            case 2:
                OfficeHistoryConsentForm officeHistoryConsentForm = (OfficeHistoryConsentForm) obj;
                // Unlike the receipt branches, which ignore a null payment, a null consent form
                // throws here.
                Intrinsics.checkNotNullParameter(officeHistoryConsentForm, "consentForm");
                BelleRenActivity belleRenActivity3 = this.activity;
                String string = belleRenActivity3.getApplicationContext().getString(R.string.concent_form);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                belleRenActivity3.startPdfActivity(officeHistoryConsentForm.consentFormUrl, string);
                break;
            default:
                // Builds the view model from the injected components and the patient item extra.
                ViewModelProviderFactory viewModelProviderFactory = (ViewModelProviderFactory) obj;
                Intrinsics.checkNotNullParameter(viewModelProviderFactory, "factory");
                Intent intent = this.activity.getIntent();
                Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                IntentKey[] keys = IntentKey.values();
                Serializable serializable;
                // From API 33 the typed getSerializableExtra overload is used. Older releases use
                // the untyped call, and there both a missing extra and an extra of another type
                // yield null.
                int i = Build.VERSION.SDK_INT;
                OfficeHistories officeHistories = null;
                if (i >= 33) {
                    serializable = intent.getSerializableExtra("PATIENT_ITEM", OfficeHistories.class);
                } else {
                    Serializable serializableExtra = intent.getSerializableExtra("PATIENT_ITEM");
                    if (serializableExtra instanceof OfficeHistories) {
                        officeHistories = (OfficeHistories) serializableExtra;
                    }
                    serializable = officeHistories;
                }
                // officeHistories2 is null when the extra is missing and is passed to the view
                // model unchanged.
                OfficeHistories officeHistories2 = (OfficeHistories) serializable;
                ViewModelProviderFactory2 viewModelComponent = viewModelProviderFactory.component;
                SingletonComponent appComponent = viewModelComponent.component;
                AuthTokenProvider sessionStore = appComponent.createSessionStore();
                Context context = appComponent.applicationModule.context;
                // Dagger's check throws NullPointerException if the module provided a null
                // context, so the API service is never built without one.
                Preconditions.checkNotNullFromProvides(context);
                ReservationsApiService service = new ReservationsApiService(context);
                // The repository combines the session store created by the singleton component
                // with a new API service bound to the module's context.
                ReservationRepository reservationRepository = new ReservationRepository(sessionStore, service, 1);
                // The context is read again through the same component path, so the view model and
                // the API service use the same context object.
                Context context2 = viewModelComponent.component.applicationModule.context;
                Preconditions.checkNotNullFromProvides(context2);
                return new BelleRenViewModel(officeHistories2, reservationRepository, context2);
        }
        // Only variants 0 to 2 reach this line; the default branch returns the view model before
        // it.
        return Unit.INSTANCE;
    }
}
