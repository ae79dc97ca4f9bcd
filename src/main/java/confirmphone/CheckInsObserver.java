/*
 * Receives one loaded list from a reactive source and turns it into navigation or screen state,
 * with kind fixing one of two roles at construction. In kind 0 the list holds credit cards: paired
 * with ConfirmPhoneNumberViewModel, the observer builds an Intent for the card screen and hands it
 * to a Function1 callback, sometimes only after a save round trip through CustCodeCallback. In
 * other kinds the list holds check-ins: paired with QrCodeReaderViewModel, it publishes people to
 * LiveData and then either submits a single entry or raises a dialog. The untyped fields must
 * match the role, because the branches cast them. Errors in either role become a dialog.
 */
package confirmphone;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import app.model.CheckIn;
import app.model.CreditCard;
import app.model.OfficeSetting;

import kotlin.jvm.internal.Intrinsics;

import app.tracking.SharedLiveStates;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import scan.ScanTarget;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import jp.co.jaldalin.android.beltenix.common.dataclass.GeneralDialogContent;
import jp.co.jaldalin.android.beltenix.presentation.confirmphonenumber.ConfirmPhoneNumberViewModel;
import jp.co.jaldalin.android.beltenix.presentation.creditcardwebview.CreditCardWebViewActivity;
import jp.co.jaldalin.android.beltenix.presentation.qrcodereader.QrCodeReaderViewModel;

import app.base.BaseViewModel;

import observers.BaseObserver;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import model.CheckInPerson;
import model.Person;

import app.model.PaymentProvider;

import payment.CrudAction;

/** Handles a loaded list: credit cards for kind 0, check-ins otherwise. */
public final class CheckInsObserver extends BaseObserver {
    /**
     * 0 selects the credit-card role; any other value selects the check-in role in both handleList
     * and onError.
     */
    public final int kind;
    /**
     * Cast to ConfirmPhoneNumberViewModel for kind 0 and to QrCodeReaderViewModel otherwise, so a
     * mismatched pair fails with ClassCastException on the first signal.
     */
    public final BaseViewModel viewModel;
    /**
     * Kind 0: the Function1 that receives the finished Intent. Other kinds: a nullable Integer
     * that, when present, switches to the scan-target path.
     */
    public final Object extraValue;
    /**
     * Kind 0: the Activity used to build Intents. Other kinds: the ScanTarget that decides where
     * extraValue is stored and how a single check-in is sent.
     */
    public final Object extraObject;

    public CheckInsObserver(BaseViewModel viewModel, Object value, Object obj, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.extraValue = value;
        this.extraObject = obj;
    }

    @Override
    public final void onNext(Object list) {
        // Any value that is not a List fails the cast here; the choice between roles is made
        // inside handleList.
        if (kind == 0) handleList((List) list); else handleList((List) list);
    }

    public final void handleList(List creditCards) {
        if (kind == 0) {
            Intrinsics.checkNotNullParameter(creditCards, "creditCards");
            ConfirmPhoneNumberViewModel model = (ConfirmPhoneNumberViewModel) viewModel;
            ConfirmPhoneNumberViewModel vm = model;
            // Runs before the office check, so the dialog is refreshed even when the method
            // returns early.
            vm.refreshDialog();
            OfficeSetting officeSetting = SharedLiveStates.officeIdState.getValue();
            // With no office setting yet, nothing is emitted and onResult is never called.
            if (officeSetting == null) return;
            Function1 onResult = (Function1) extraValue;
            Activity activity = (Activity) extraObject;
            // Branches on the enum ordinal, so reordering the PaymentProvider constants changes
            // which branch runs.
            int i = officeSetting.paymentServiceProvider.ordinal();

            // Ordinal 0 ignores the card list and builds the card web view Intent in ADD mode,
            // with the current payment setting attached.
            if (i == 0) {
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intent $this$apply = new Intent(activity, CreditCardWebViewActivity.class);
                PaymentProvider[] paymentOptions = PaymentProvider.values();
                Intent intent = $this$apply.putExtra("PAYMENT_SETTING", (Serializable) vm.paymentSettingLiveData.getValue())
                        .putExtra("CREDIT_CARD_CRUD", CrudAction.ADD);
                Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                onResult.invoke(intent);
            } else if (i == 1) {
                // An empty list means no card exists, so the else branch first obtains a customer
                // code through saveCreditCard.
                if (!creditCards.isEmpty()) {
                    Iterable $this$find$iv = (Iterable)creditCards;
                    Object found;
                    Iterator iterator = $this$find$iv.iterator();

                    // Stops at the first card flagged mainCard; if the loop runs out, found is
                    // reset to null. Example: cards [A not main, B main, C main] yield B.
                    while(true) {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }

                        Object element$iv = iterator.next();
                        found = element$iv;
                        if (((CreditCard)element$iv).mainCard) {
                            break;
                        }
                    }

                    CreditCard mainCard = (CreditCard) found;
                    // A non-empty list with no main card produces no Intent and no callback.
                    if (mainCard != null) {
                        String customerCode = mainCard.customerCode;
                        // An empty customer code is replaced by one from saveCreditCard; a present
                        // code builds the settings Intent straight away.
                        if (customerCode.length() == 0) {
                            vm.saveCreditCard(new CustCodeCallback(onResult, vm, activity, 1));
                        } else {
                            onResult.invoke(vm.createCreditCardSettingIntent(activity, customerCode));
                        }
                    }
                } else {
                    vm.saveCreditCard(new CustCodeCallback(onResult, vm, activity, 0));
                }
            } else if (i == 2) {
            } else {
                // Ordinal 2 takes no action; any ordinal above 2 ends here with
                // NoWhenBranchMatchedException, which propagates out of onNext.
                throw new NoWhenBranchMatchedException();
            }
        } else {
            Intrinsics.checkNotNullParameter(creditCards, "CheckIns");
            QrCodeReaderViewModel model = (QrCodeReaderViewModel) viewModel;
            // Processing continues after this dialog, so with a null extraValue an empty list also
            // sets showPersonDialog, since its size is not 1.
            if (creditCards.isEmpty()) model.showNoReservationDialog(null);
            Integer singleCheckIn = (Integer) extraValue;
            // A null extraValue selects the plain check-in list; a value selects the scan-target
            // path.
            if (singleCheckIn == null) {
                Iterable checkIns = (Iterable) creditCards;
                // collectionSizeOrDefault presizes the list from the collection size, falling back
                // to 10 for an Iterable that is not a Collection.
                ArrayList cameras = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(checkIns, 10));

                for (CheckIn checkIn : (Iterable<CheckIn>) checkIns) {
                    cameras.add(new CheckInPerson(checkIn.patientId, checkIn.patientName, checkIn.checkinAvailable));
                }

                model.checkInPersons.setValue(cameras);
                // Exactly one check-in is submitted at once; zero or several show the check-in
                // list (showPersonDialog).
                if (((Collection) creditCards).size() == 1) {
                    CheckIn checkIn = (CheckIn) CollectionsKt.firstOrNull(creditCards);
                    if (checkIn != null) {
                        model.submitCheckIn(CollectionsKt.arrayListOf(new Integer[]{checkIn.patientId}));
                    }
                } else {
                    model.showPersonDialog.setValue(Boolean.TRUE);
                }
            } else {
                ScanTarget target = (ScanTarget) extraObject;
                // FR_MACHINE_ID stores the value in patientId and RECEPTION_DEVICE_ID stores it in
                // selectedCode; any other target stores it nowhere but still becomes checkInMode.
                if (target == ScanTarget.FR_MACHINE_ID) {
                    model.patientId = singleCheckIn;
                } else if (target == ScanTarget.RECEPTION_DEVICE_ID) {
                    model.selectedCode = singleCheckIn;
                }
                // Rejects a null target before it is stored as checkInMode.
                Intrinsics.checkNotNullParameter(target, "<set-?>");
                model.checkInMode = target;
                Iterable checkIns = (Iterable) creditCards;
                ArrayList mappedList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(checkIns, 10));

                for (CheckIn checkin : (Iterable<CheckIn>) checkIns) {
                    // Each Person gets an empty string as its second field.
                    mappedList.add(new Person(checkin.patientId, "", checkin.patientName, checkin.checkinAvailable));
                }
                model.persons.setValue(mappedList);
                // A single check-in goes out at once; several raise the message dialog; an empty
                // list raises neither.
                if (((Collection) creditCards).size() == 1) {

                    CheckIn checkin = (CheckIn) CollectionsKt.firstOrNull(creditCards);
                    if (checkin != null) {
                        ScanTarget mode = model.checkInMode;
                        int pid = checkin.patientId;
                        // Only RECEPTION_DEVICE_ID submits a check-in here; every other mode,
                        // FR_MACHINE_ID included, sends patient info instead.
                        if (mode == ScanTarget.RECEPTION_DEVICE_ID) {
                            model.submitCheckIn(CollectionsKt.arrayListOf(new Integer[]{pid}));
                        } else {
                            model.submitPatientInfo(pid);
                        }
                    }
                } else if (!mappedList.isEmpty()) {
                    model.showMessageDialog.setValue(Boolean.TRUE);
                }
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        // Both roles map the error with toDialogContent and fall back to defaultErrorDialog when
        // that yields null; only kind 0 refreshes the dialog first.
        if (kind == 0) {
            Intrinsics.checkNotNullParameter(e, "e");
            BaseViewModel vm = (ConfirmPhoneNumberViewModel) this.viewModel;
            vm.refreshDialog();
            MutableLiveData dialogContent = vm.dialogContent;
            GeneralDialogContent content = vm.toDialogContent(e);
            dialogContent.setValue(content == null ? vm.defaultErrorDialog : content);
        } else {
            Intrinsics.checkNotNullParameter(e, "e");
            BaseViewModel vm = (QrCodeReaderViewModel) this.viewModel;
            MutableLiveData dialogContent = vm.dialogContent;
            GeneralDialogContent content = vm.toDialogContent(e);
            dialogContent.setValue(content == null ? vm.defaultErrorDialog : content);
        }

    }
}
