/*
 * Bundles several one-argument UI callbacks whose meaning and captured values depend on switchId.
 * The Object entry point handles a radio-button choice, a LazyColumn content builder, a toggle
 * that saves a flag for the selected PaymentSettingPatient, and a factory that builds a preview
 * view and starts camera binding. switchId 5 and any unlisted value pass the argument on to the
 * Throwable overload. The three captured fields are untyped, so each switchId relies on its
 * creator passing the matching types, and a mismatch fails with ClassCastException at the cast.
 */
package app.invoice;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import app.base.BaseViewModel;
import app.camera.CameraBindRunnable;
import app.handlers.ThirdRecord;
import app.model.Authorization;
import app.notificationlist.NotificationListSingletons;
import app.paymentsetting.PaymentSettingPatient;
import app.paymentsetting.PaymentSettingSaveObserver;
import app.qrcode.QrCodePatient;
import payment.ui.MDRadioButtonItemData;
import app.repository.CreditCardFamilyUpdater;
import app.state2.StateUpdateCallback;

import b0.k1_2;
import b0.l1_2;
import b0.y0_2;

import com.google.crypto.tink.shaded.protobuf.i1_2;

import e6.s_2;

import java.util.List;

import je.u_2;

import jp.co.jaldalin.android.beltenix.presentation.invoice.InvoiceActivity;
import jp.co.jaldalin.android.beltenix.presentation.notificationList.NotificationListActivity;
import jp.co.jaldalin.android.beltenix.presentation.paymentsetting.PaymentSettingActivity;
import jp.co.jaldalin.android.beltenix.presentation.paymentsetting.PaymentSettingViewModel;
import jp.co.jaldalin.android.beltenix.presentation.qrcode.QrCodeActivity;
import jp.co.jaldalin.android.beltenix.presentation.qrcodereader.QrCodeReaderActivity;

import app.dispatch.x_2;

import u3.z_2;

import io.reactivex.rxjava3.core.Single;

import app.core.l9_2;

import z.e0_2;
import z.h1_2;
import z.w1_2;

import z0.n_2;

import z1.c1_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import z1.r2_2;

public final class ScreenActionLambda extends Lambda implements Function1 {

    /**
     * Chooses the branch in both invoke overloads and never changes after construction.
     */
    public final int switchId;
    public final Object capturedA;
    public final Object capturedB;
    public final Object capturedC;

    public ScreenActionLambda(Object capturedA, Object capturedB, Object capturedC, int switchId) {
        super(1);
        this.switchId = switchId;
        this.capturedA = capturedA;
        this.capturedB = capturedB;
        this.capturedC = capturedC;
    }

    public final void invoke(Throwable cause) {
        switch (switchId) {
            case 5:
                if (capturedA != yp.e_2.l) {
                    Function1 handler = ((yp.c_2) this.capturedB).Y;
                    a0.l_2.p(this.capturedC);
                    throw null;
                }
                return;
            default:
                Function1 onUndelivered = (Function1) capturedA;
                wm.j_2 context = (wm.j_2) capturedC;
                // The handler in capturedA and the value in capturedB go to l9_2.g, and only a
                // non-null result is passed on with capturedC to ik.c_2.M.
                s_2 exception = l9_2.g(onUndelivered, capturedB, null);
                if (exception != null) {
                    ik.c_2.M(context, exception);
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (switchId) {
            case 0:
                // The Integer is forwarded to capturedA before the null check, so that callback
                // also sees a null selection.
                Number number = (Integer) obj;
                ((Function1) capturedA).invoke(number);
                if (number != null) {
                    MDRadioButtonItemData[] items = (MDRadioButtonItemData[]) capturedB;
                    MutableState fieldState = (MutableState) capturedC;
                    int index = number.intValue();
                    // A new z_2 is built from the label of the chosen item and written to the
                    // field state; an index outside the items array throws
                    // ArrayIndexOutOfBoundsException.
                    z_2 fieldValue = new z_2(items[index].label, 0L, 6);
                    int stability = InvoiceActivity.STABILITY;
                    fieldState.setValue(fieldValue);
                }
                return unit;
            case 1:
                x_2 scope = (x_2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$LazyColumn");
                List list = (List) capturedA;
                // The empty placeholder is shown only when the list exists, has no entries and the
                // state in capturedB is false. A null list, or an empty list while that state is
                // true, takes the other branch with a count of 0.
                if (list != null && list.size() == 0 && kotlin.jvm.internal.Intrinsics.areEqual(((State) capturedB).getValue(), Boolean.FALSE)) {
                    x_2.b(scope, NotificationListSingletons.emptyContent);
                } else {
                    // The item count comes from the list size, and each item is produced through a
                    // ThirdRecord that holds the list and the NotificationListActivity.
                    x_2.c(scope, list != null ? list.size() : 0, new h2.a_2(1881573683, new ThirdRecord(list, 2, (NotificationListActivity) capturedC), true));
                }
                return unit;
            case 2:
                boolean isEnabled = ((Boolean) obj).booleanValue();
                PaymentSettingActivity paymentSettingActivity = (PaymentSettingActivity) capturedA;
                int invalidCardIndex = PaymentSettingActivity.INVALID_CARD_INDEX;
                PaymentSettingViewModel viewModel = paymentSettingActivity.getViewModel();
                // The index comes from capturedB, and the boolean argument is the new flag value
                // for the chosen entry.
                int selectedIndex = ((r2_2) ((c1_2) capturedB)).f();
                MutableState dialogState = (MutableState) capturedC;
                StateUpdateCallback onSaved = new StateUpdateCallback(dialogState, 11);
                BaseViewModel.notifyMain(viewModel);
                // With no card list yet, or a null entry at the index, nothing is sent and onSaved
                // is never run.
                List cards = (List) viewModel.cardList.getValue();
                if (cards != null) {
                    // cards.get throws IndexOutOfBoundsException if selectedIndex lies outside the
                    // card list.
                    PaymentSettingPatient paymentSettingPatient = (PaymentSettingPatient) cards.get(selectedIndex);
                    if (paymentSettingPatient != null) {
                        CreditCardFamilyUpdater creditCardFamilyUpdater = (CreditCardFamilyUpdater) viewModel.paymentRepository;
                        Authorization model = creditCardFamilyUpdater.tokenProvider.getToken();
                        Single single = null;
                        // The request is built only when the token provider returns an
                        // Authorization; otherwise u_2.l() supplies the Single, so an observer is
                        // still attached.
                        if (model != null) {
                            Boolean boxedEnabled = Boolean.valueOf(isEnabled);
                            String patientId = paymentSettingPatient.patientId;
                            single = creditCardFamilyUpdater.creditCardApi.putCreditCardFamilyUpdate(model, patientId, boxedEnabled);
                        }
                        if (single == null) {
                            single = u_2.l();
                        }
                        // The result is observed on the thread from vh.c_2.mainThread(), and the observer
                        // gets the index and new flag so it can apply the change and signal the
                        // dialog state.
                        single.observeOn(AndroidSchedulers.mainThread()).h(new PaymentSettingSaveObserver(viewModel, selectedIndex, isEnabled, onSaved));
                    }
                }
                return unit;
            case 3:
                Context context = (Context) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                // Both dimensions are -1, which is ViewGroup.LayoutParams.MATCH_PARENT, so the
                // view fills its parent.
                n_2 previewView = new n_2(context);
                previewView.setScaleType(previewView.getScaleType());
                previewView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                QrCodeReaderActivity qrCodeReaderActivity = (QrCodeReaderActivity) capturedA;
                e0_2 previewBuilder = new e0_2(2);
                l1_2 previewConfig = new l1_2(k1_2.e(previewBuilder.Y));
                y0_2.k(previewConfig);
                // The preview built from the config is given the view's surface provider and
                // stored on the activity as previewUseCase.
                h1_2 preview = new h1_2(previewConfig);
                preview.n = h1_2.t;
                preview.E(previewView.getSurfaceProvider());
                qrCodeReaderActivity.previewUseCase = preview;
                androidx.lifecycle.t_2 lifecycleOwner = (androidx.lifecycle.t_2) capturedB;
                i1_2 useCaseList = new i1_2(2);
                h1_2 currentPreview = qrCodeReaderActivity.previewUseCase;
                // The field is read back from the activity, and if it is still null the Kotlin
                // check throws UninitializedPropertyAccessException.
                if (currentPreview == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("previewUseCase");
                    throw null;
                }
                // The use-case array lists the preview first, then every entry of the capturedC
                // array, and is sized by useCaseList.k().
                useCaseList.a(currentPreview);
                useCaseList.b((w1_2[]) capturedC);
                w1_2[] useCases = (w1_2[]) useCaseList.l(new w1_2[useCaseList.k()]);
                // The log entries startCamera and end startCamera, each followed by
                // logCameraState, bracket the provider request and the binding setup.
                fe.c_2.a().b("startCamera");
                qrCodeReaderActivity.logCameraState();
                g0.b_2 providerFuture = o0.d_2.c(context);
                qrCodeReaderActivity.cameraProviderFuture = providerFuture;
                // The provider object is kept on the activity as cameraProviderFuture and handed a
                // CameraBindRunnable with the activity, the lifecycle owner and the combined use
                // cases, together with p4.g_2.c(context).
                providerFuture.a(new CameraBindRunnable(qrCodeReaderActivity, providerFuture, lifecycleOwner, useCases, 10), p4.g_2.c(context));
                fe.c_2.a().b("end startCamera");
                qrCodeReaderActivity.logCameraState();
                // This branch returns the created preview view, while the other branches return
                // Unit.
                return previewView;
            // Both switchId 5 and any unlisted value cast the argument to Throwable, call the
            // Throwable overload and return Unit.
            case 5:
                invoke((Throwable) obj);
                return unit;
            default:
                invoke((Throwable) obj);
                return unit;
        }
    }
}
