/*
 * Decides which payment screen to open from the top screen and hands it to the supplied action.
 * With any classId other than 0, it receives the credit card list and looks for the main card.
 * When a patient is known, it starts an update request whose result comes back to a new instance
 * with classId 0. That instance inspects the returned optional card and picks the setting screen
 * or the registration screen. Both ids handle errors the same way: they refresh the dialog state
 * and show a mapped or default error dialog.
 */
package app.compose.top;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import androidx.lifecycle.MutableLiveData;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

import jp.co.jaldalin.android.beltenix.common.dataclass.GeneralDialogContent;
import jp.co.jaldalin.android.beltenix.presentation.top.TopViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.model.CreditCard;
import app.model.Patient;

import paymentsetting.PaymentScreen;


import app.tracking.SharedLiveStates;

public final class TopNavigationCallback extends io.reactivex.rxjava3.observers.DisposableSingleObserver {
    public final int classId;
    public final TopViewModel model;
    /**
     * Receives the chosen PaymentScreen and is invoked at most once per success.
     */
    public final Function1 action;

    public TopNavigationCallback(TopViewModel topViewModel, Function1 function1, int i) {
        this.classId = i;
        this.model = topViewModel;
        this.action = function1;
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.classId) {
            case 0: {
                Intrinsics.checkNotNullParameter(th, "e");
                this.model.refreshDialog();
                MutableLiveData dialogContent = this.model.dialogContent;
                GeneralDialogContent generalDialogContent = this.model.toDialogContent(th);
                if (generalDialogContent == null) {
                    generalDialogContent = this.model.defaultErrorDialog;
                }
                dialogContent.setValue(generalDialogContent);
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(th, "e");
                this.model.refreshDialog();
                MutableLiveData dialogContent = this.model.dialogContent;
                GeneralDialogContent generalDialogContent = this.model.toDialogContent(th);
                if (generalDialogContent == null) {
                    generalDialogContent = this.model.defaultErrorDialog;
                }
                dialogContent.setValue(generalDialogContent);
                break;
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.classId) {
            case 0: {
                Optional optional = (Optional) obj;
                Intrinsics.checkNotNullParameter(optional, "t");
                this.model.refreshDialog();
                Object result = null;
                // Example: a card numbered "4111" opens the setting screen, while an empty number,
                // a null number or no card at all opens the registration screen.
                CreditCard creditCard = (CreditCard) optional.orElse(null);
                if (creditCard != null) {
                    String cardNumber = creditCard.cardNumber;
                    if (cardNumber != null) {
                        if (cardNumber.length() > 0) {
                            this.action.invoke(PaymentScreen.SettingScreen);
                            return;
                        }
                        this.action.invoke(PaymentScreen.RegistrationScreen);
                        // Setting result here stops the fallback below from invoking the action a
                        // second time.
                        result = Unit.INSTANCE;
                    }
                }
                if (result == null) {
                    this.action.invoke(PaymentScreen.RegistrationScreen);
                }
                return;
            }
            default: {
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "creditCards");
                // Picks the first card with mainCard set. An empty list, or a list without a main
                // card, falls through to the registration screen.
                if (!((Collection) list).isEmpty()) {
                    Object found = null;
                    for (Object item : list) {
                        if (((CreditCard) item).mainCard) {
                            found = item;
                            break;
                        }
                    }
                    CreditCard mainCard = (CreditCard) found;
                    if (mainCard != null) {
                        TopViewModel topViewModel = this.model;
                        topViewModel.getClass();
                        Intrinsics.checkNotNullParameter(this.action, "action");
                        Patient patient = SharedLiveStates.patientIdState.getValue();
                        // With no current patient the method returns without navigating and
                        // without refreshing the dialog state.
                        if (patient == null) {
                            return;
                        }
                        // The update result is observed on the main thread because the classId 0
                        // callback writes LiveData and invokes the action.
                        topViewModel.reservationRepository.updateCreditCardFamily(mainCard, patient).observeOn(AndroidSchedulers.mainThread()).subscribe(new TopNavigationCallback(topViewModel, this.action, 0));
                        return;
                    }
                }
                this.model.refreshDialog();
                this.action.invoke(PaymentScreen.RegistrationScreen);
                return;
            }
        }
    }
}
