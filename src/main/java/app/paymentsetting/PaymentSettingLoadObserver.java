/*
 * Handles the results of payment-setting loads for PaymentSettingViewModel, and kind picks one of
 * two roles. A non-zero kind receives a Pair of the PaymentSetting and the card list and publishes
 * the setting. It then finds the first card flagged mainCard and, when SharedLiveStates holds a
 * current patient, requests updateCreditCardFamily and subscribes a kind 0 observer to that
 * request on the main thread. Kind 0 receives the request's Optional card and fills the card
 * number, expiry date and customer code LiveData. Errors in either role become a dialog through
 * dialogContent.
 */
package app.paymentsetting;

import androidx.lifecycle.MutableLiveData;

import app.model.CreditCard;
import app.model.Patient;
import app.model.PaymentSetting;

import app.repository.CreditCardFamilyUpdater;

import app.tracking.SharedLiveStates;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import jp.co.jaldalin.android.beltenix.common.dataclass.GeneralDialogContent;
import jp.co.jaldalin.android.beltenix.presentation.paymentsetting.PaymentSettingViewModel;

import kotlin.Pair;

import observers.BaseObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class PaymentSettingLoadObserver extends BaseObserver {
    /**
     * Selects the role: 0 handles the card-update result and any other value handles the initial
     * load; the same value drives both onNext and onError.
     */
    public final int kind;
    public final PaymentSettingViewModel viewModel;

    public PaymentSettingLoadObserver(PaymentSettingViewModel viewModel, int kind) {
        super();
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable error) {
        PaymentSettingViewModel viewModel = this.viewModel;
        // Both branches fall back to defaultErrorDialog when toDialogContent yields null; only the
        // load role calls refreshDialog first, as its onNext does.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(error, "e");
                MutableLiveData dialog = viewModel.dialogContent;
                GeneralDialogContent content = viewModel.toDialogContent(error);
                if (content == null) {
                    content = viewModel.defaultErrorDialog;
                }
                dialog.setValue(content);
                break;
            default:
                Intrinsics.checkNotNullParameter(error, "e");
                viewModel.refreshDialog();
                MutableLiveData dialog2 = viewModel.dialogContent;
                GeneralDialogContent content2 = viewModel.toDialogContent(error);
                if (content2 == null) {
                    content2 = viewModel.defaultErrorDialog;
                }
                dialog2.setValue(content2);
                break;
        }
    }

    @Override
    public void onNext(Object value) {
        PaymentSettingViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                Optional containerValue0 = (Optional) value;
                Intrinsics.checkNotNullParameter(containerValue0, "t");
                // An empty Optional gives null here, and the else branch then shows the default
                // error dialog while the card fields keep their earlier values.
                CreditCard card = (CreditCard) containerValue0.orElse(null);
                if (card != null) {
                    MutableLiveData loadingState = viewModel.cardNumber;
                    String number = card.cardNumber;
                    // A null card number or expiry becomes "", so observers of those two never
                    // receive null; customerCode is passed through as it is.
                    loadingState.setValue(number == null ? "" : number);
                    MutableLiveData messageState = viewModel.expirationDate;
                    String expiry = card.expiryDate;
                    messageState.setValue(expiry != null ? expiry : "");
                    viewModel.custCode.setValue(card.customerCode);
                } else {
                    viewModel.dialogContent.setValue(viewModel.defaultErrorDialog);
                }
                break;
            default:
                Pair containerValue1 = (Pair) value;
                Intrinsics.checkNotNullParameter(containerValue1, "t");
                viewModel.refreshDialog();
                PaymentSetting setting = (PaymentSetting) containerValue1.getFirst();
                viewModel.paymentSetting.setValue(setting);
                List cardList = (List) containerValue1.getSecond();
                // A linear scan keeps the first card with mainCard set; with no such card, or an
                // empty list, no family update is requested.
                CreditCard mainCard = null;
                Iterator iter = cardList.iterator();
                while (iter.hasNext()) {
                    Object elem = iter.next();
                    if (((CreditCard) elem).mainCard) {
                        mainCard = (CreditCard) elem;
                        break;
                    }
                }
                CreditCard mainCard2 = mainCard;
                if (mainCard2 != null) {
                    // The family update needs the patient held in SharedLiveStates.patientIdState;
                    // when none is set the load ends after publishing the setting.
                    Patient currentPatient = SharedLiveStates.patientIdState.getValue();
                    if (currentPatient != null) {
                        CreditCardFamilyUpdater updater = viewModel.resultHandler;
                        // Results are moved to the main thread before the kind 0 observer writes
                        // LiveData with setValue, which Android requires on the main thread.
                        updater.updateCreditCardFamily(mainCard2, currentPatient)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new PaymentSettingLoadObserver(viewModel, 0));
                    }
                }
                break;
        }
    }
}
