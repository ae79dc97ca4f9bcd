/*
 * Receives the single result of the routing load and turns it into either a navigation Intent or
 * an error dialog on the RoutingViewModel. When showsLoading is set, both callbacks first clear
 * the loading dialog. onSuccess then stores the patient and office in SharedLiveStates and sets
 * navigationTarget. onError sets secondNavigationTarget and posts a GeneralDialogContent to
 * dialogContent. Error dialogs built here carry a RoutingDialogAction that calls route again with
 * this handler's activity, notification id and type.
 */
package app.ui.routing;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseActivity;
import app.base.BaseViewModel;
import apierror.ApiError;
import apierror.ApiErrorCodeException;
import apierror.NetworkException;
import app.model.OfficeSetting;
import app.model.Patient;
import app.model.Payment;
import app.notification.NotificationType;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import app.tracking.SharedLiveStates;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.common.dataclass.GeneralDialogContent;
import jp.co.jaldalin.android.beltenix.presentation.invoice.InvoiceActivity;
import jp.co.jaldalin.android.beltenix.presentation.notificationDetail.NotificationDetailActivity;
import jp.co.jaldalin.android.beltenix.presentation.routing.RoutingViewModel;
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;

import kotlin.Pair;
import kotlin.Triple;

import kotlin.collections.CollectionsKt;

public final class RoutingResultHandler extends DisposableSingleObserver {

    /**
     * When true, both callbacks call refreshDialog and post null to dialogContent before anything
     * else, which clears the dialog shown while loading.
     */
    public final boolean showsLoading;
    public final RoutingViewModel viewModel;
    public final NotificationType notificationType;
    public final BaseActivity activity;
    public final Integer notificationId;

    public RoutingResultHandler(boolean z6, RoutingViewModel routingViewModel, NotificationType notificationType, BaseActivity baseActivity, Integer num) {
        super();
        this.showsLoading = z6;
        this.viewModel = routingViewModel;
        this.notificationType = notificationType;
        this.activity = baseActivity;
        this.notificationId = num;
    }

    @Override
    public final void onError(Throwable th2) {
        Intrinsics.checkNotNullParameter(th2, "e");
        RoutingViewModel model = this.viewModel;
        if (this.showsLoading) {
            model.refreshDialog();
            model.dialogContent.postValue(null);
        }
        // The raw throwable is published before any dialog is chosen, so observers of
        // secondNavigationTarget see every error, including ones that end in the fallback dialog.
        model.getSecondNavigationTarget().setValue(th2);
        GeneralDialogContent generalDialogContent = null;
        // Only ApiError subclasses get a specific dialog; any other throwable leaves
        // generalDialogContent null and takes the fallback below.
        ApiError apiError = th2 instanceof ApiError ? (ApiError) th2 : null;
        if (apiError != null) {
            BaseActivity baseActivity = this.activity;
            Integer num = this.notificationId;
            NotificationType notificationType = this.notificationType;
            if (apiError instanceof NetworkException) {
                // Branches on the enum ordinal of the network error code: 0 gives the
                // connection_is_timeout dialog, 1 to 3 give the communication_failed one, and any
                // other ordinal builds nothing.
                int iOrdinal = ((NetworkException) apiError).code.ordinal();
                if (iOrdinal == 0) {
                    String string = model.context.getString(R.string.connection_is_timeout);
                    Context context = model.context;
                    String str = context.getString(R.string.do_you_want_to_re_connection);
                    Integer icon = R.drawable.dialog_error;
                    String ok = context.getString(R.string.ok);
                    Intrinsics.checkNotNullExpressionValue(ok, "getString(...)");
                    // Title, null, message, error icon and false go to createDialogContent, with
                    // the OK label paired to a variant 1 RoutingDialogAction; the final 18 is
                    // passed as given.
                    generalDialogContent = BaseViewModel.createDialogContent(model, string, null, str, icon, false, new Pair(ok, new RoutingDialogAction(model, baseActivity, num, notificationType, 1)), 18);
                } else if (iOrdinal == 1 || iOrdinal == 2 || iOrdinal == 3) {
                    String string2 = model.context.getString(R.string.communication_failed);
                    Context context2 = model.context;
                    // The message is two strings joined by a newline: the
                    // please_confirm_connection text, a line break, then the
                    // do_you_want_to_re_connection text.
                    String str2 = context2.getString(R.string.please_confirm_connection) + "\n" + context2.getString(R.string.do_you_want_to_re_connection);
                    Integer icon2 = R.drawable.dialog_error;
                    String ok2 = context2.getString(R.string.ok);
                    Intrinsics.checkNotNullExpressionValue(ok2, "getString(...)");
                    generalDialogContent = BaseViewModel.createDialogContent(model, string2, null, str2, icon2, false, new Pair(ok2, new RoutingDialogAction(model, baseActivity, num, notificationType, 0)), 18);
                }
            } else if (apiError instanceof ApiErrorCodeException) {
                int iOrdinal2 = ((ApiErrorCodeException) apiError).code.ordinal();
                // Only ordinals 14 and 15 of the API error code get this dialog; other codes leave
                // it null and reach the fallback.
                if (iOrdinal2 == 14 || iOrdinal2 == 15) {
                    String string3 = model.context.getString(R.string.error_has_occurred);
                    Context context3 = model.context;
                    String str3 = context3.getString(R.string.please_try_again_later) + "\n" + context3.getString(R.string.do_you_want_to_re_connection);
                    Integer icon3 = R.drawable.dialog_error;
                    String ok3 = context3.getString(R.string.ok);
                    Intrinsics.checkNotNullExpressionValue(ok3, "getString(...)");
                    generalDialogContent = BaseViewModel.createDialogContent(model, string3, null, str3, icon3, false, new Pair(ok3, new RoutingDialogAction(model, baseActivity, num, notificationType, 2)), 18);
                }
            }
        }
        MutableLiveData dialogContent = model.dialogContent;
        if (generalDialogContent != null) {
            // Returning here keeps the fallback from overwriting the specific dialog.
            dialogContent.postValue(generalDialogContent);
            return;
        }
        // Falls back to toDialogContent, then to defaultErrorDialog when that returns null, so a
        // dialog is always posted.
        GeneralDialogContent fallbackContent = model.toDialogContent(th2);
        if (fallbackContent == null) {
            fallbackContent = model.defaultErrorDialog;
        }
        dialogContent.postValue(fallbackContent);
    }

    @Override
    public final void onSuccess(Object obj) {
        // The Triple holds the patient, the payment list and the office setting, in that order; a
        // value of another shape throws ClassCastException on the casts below.
        Triple triple = (Triple) obj;
        Intrinsics.checkNotNullParameter(triple, "t");
        RoutingViewModel model = this.viewModel;
        if (this.showsLoading) {
            model.refreshDialog();
            model.dialogContent.postValue(null);
        }
        Patient patient = (Patient) triple.getFirst();
        List list = (List) triple.getSecond();
        OfficeSetting officeSetting = (OfficeSetting) triple.getThird();
        // These shared states are set before navigationTarget, so they already hold the new
        // patient and office when navigation observers run.
        SharedLiveStates.patientIdState.setValue(patient);
        SharedLiveStates.officeIdState.setValue(officeSetting);
        MutableLiveData navigationTarget = model.getNavigationTarget();
        // firstOrNull returns the list's first payment, or null when the list is empty.
        Payment payment = (Payment) CollectionsKt.firstOrNull(list);
        BaseActivity baseActivity = this.activity;
        Intent intentPutExtra = null;
        // A payment takes precedence: when the list has at least one entry, the first one goes to
        // InvoiceActivity under INVOICE_PAYMENT and the notification type is ignored.
        if (payment != null) {
            intentPutExtra = new Intent(baseActivity, InvoiceActivity.class).putExtra("INVOICE_PAYMENT", payment);
        }
        if (intentPutExtra == null) {
            Integer num = this.notificationId;
            NotificationType notificationType = this.notificationType;
            // Office information and unknown types open the top screen; listed types open the notification detail.
            int ordinal = notificationType == null || notificationType == NotificationType.OFFICE_INFORMATION ? -1 : notificationType.ordinal();
            switch (ordinal) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 16:
                    // The detail screen gets the stored notification id and
                    // LAUNCH_FROM_PUSH_NOTIFICATION set to true.
                    intentPutExtra = new Intent(baseActivity, NotificationDetailActivity.class).putExtra("NOTIFICATION_ID", num).putExtra("LAUNCH_FROM_PUSH_NOTIFICATION", true);
                    break;
                default:
                    intentPutExtra = new Intent(baseActivity, TopActivity.class);
                    break;
            }
            navigationTarget.setValue(intentPutExtra);
            return;
        }
        navigationTarget.setValue(intentPutExtra);
    }
}
