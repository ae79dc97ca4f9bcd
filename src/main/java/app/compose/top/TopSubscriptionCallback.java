/*
 * Handles the results of three top-screen requests, with classId selecting the branch. Id 0
 * receives the combined InitialData and fans it out to the view model's LiveData, the shared
 * patient state and, when possible, the last-read announcement preference. Id 1 receives an
 * optional account after account creation and shows a completion dialog. Any other id receives an
 * (optional account, login result) pair and shows that dialog only when mdAccountCreated is false.
 * On failure every branch refreshes the dialog state and shows an error dialog. The exception is a
 * ValidationException in the last branch, which opens the validation dialog with its payload.
 */
package app.compose.top;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import apierror.ValidationException;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.common.dataclass.GeneralDialogContent;
import jp.co.jaldalin.android.beltenix.presentation.top.TopViewModel;

import app.prefs.LastReadAnnounceId;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import app.auth.SocialLoginResult;

import app.model.AnnounceSetting;
import app.model.OnCall;
import app.model.Patient;
import app.model.RegistrationCard;

import prefs.SharedPrefs;

import app.repository.AccountActionRepository;

import app.tracking.SharedLiveStates;

public final class TopSubscriptionCallback extends io.reactivex.rxjava3.observers.DisposableSingleObserver {
    public final int classId;
    public final TopViewModel model;
    /**
     * Used as the name in the completion dialog title and as the owner of the last-read
     * announcement key. A null name skips that preference write.
     */
    public final String userName;

    public TopSubscriptionCallback(TopViewModel model, String userName, int classId) {
        this.classId = classId;
        this.model = model;
        this.userName = userName;
    }

    @Override
    public final void onError(Throwable th) {
        switch (this.classId) {
            case 0: {
                Intrinsics.checkNotNullParameter(th, "e");
                this.model.refreshDialog();
                // Only the initial load also clears the loading indicator on failure.
                this.model.loadingLiveData.setValue(Boolean.FALSE);
                MutableLiveData dialogContent = this.model.dialogContent;
                GeneralDialogContent generalDialogContent = this.model.toDialogContent(th);
                if (generalDialogContent == null) {
                    generalDialogContent = this.model.defaultErrorDialog;
                }
                dialogContent.setValue(generalDialogContent);
                break;
            }
            case 1: {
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
                if (th instanceof ValidationException) {
                    // The validation payload goes into the (shown, payload) pair, which
                    // TopActivityAction id 1 later resets to false.
                    this.model.dialogLiveData.setValue(new Pair(Boolean.TRUE, ((ValidationException) th).payload));
                    break;
                } else {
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
    }

    @Override
    public final void onSuccess(Object obj) {
        // Success icon passed to the completion dialogs built in id 1 and the default branch.
        Integer num = R.drawable.dialog_success;
        switch (this.classId) {
            case 0: {
                InitialData initialData = (InitialData) obj;
                Intrinsics.checkNotNullParameter(initialData, "t");
                this.model.refreshDialog();
                this.model.loadingLiveData.setValue(Boolean.FALSE);
                AnnounceSetting announceSetting = initialData.announceSetting;
                this.model.statusLiveData.setValue(announceSetting);
                // Observers first receive an empty list, then the fetched one.
                this.model.cards.setValue(EmptyList.INSTANCE);
                List<RegistrationCard> registrationCards = initialData.registrationCards;
                this.model.cards.setValue(registrationCards);
                // Same popover filter as CheckVersionCallback: only cards with an on-call
                // reservation whose needShowPopOver is set.
                ArrayList popoverCards = new ArrayList();
                for (Object item : registrationCards) {
                    OnCall onCall = ((RegistrationCard) item).oncallReservation;
                    if (onCall != null && onCall.needShowPopOver) {
                        popoverCards.add(item);
                    }
                }
                this.model.cardsLiveData.setValue(popoverCards);
                MutableLiveData patientState = SharedLiveStates.patientIdState;
                Patient patient = initialData.patient;
                patientState.setValue(patient);
                // The account, possibly null, goes to errorLiveData, and the patient goes to both
                // the shared state and userLiveData.
                this.model.errorLiveData.setValue(initialData.account);
                this.model.userLiveData.setValue(patient);
                Integer announceId = null;
                if (announceSetting != null) {
                    announceId = announceSetting.id;
                }
                // Stored only when both the announcement id and the user name exist. Example:
                // announcement id 12 is saved as the text "12".
                if (announceId != null && this.userName != null) {
                    String announceIdText = announceId.toString();
                    AccountActionRepository announceRepository = this.model.belteNixRepository;
                    announceRepository.getClass();
                    Intrinsics.checkNotNullParameter(announceIdText, "announceId");
                    ((SharedPrefs) announceRepository.secondaryService).putSetting(new LastReadAnnounceId(this.userName), announceIdText);
                }
                break;
            }
            case 1: {
                Optional optional = (Optional) obj;
                Intrinsics.checkNotNullParameter(optional, "t");
                SharedLiveStates.errorState.setValue(optional.orElse(null));
                // The same optional value feeds both the shared errorState and the view model's
                // errorLiveData.
                this.model.errorLiveData.setValue((app.model.Account) optional.orElse(null));
                MutableLiveData dialogContent = this.model.dialogContent;
                Context context = this.model.context;
                // The title joins the user name and the honorific string with a space; the body is
                // the account-created message.
                dialogContent.setValue(BaseViewModel.createDialogContent(this.model, this.userName + " " + context.getString(R.string.mr), context.getString(R.string.complete_create_account), null, num, false, null, 52));
                this.model.refreshDialog();
                break;
            }
            default: {
                Pair pair = (Pair) obj;
                Intrinsics.checkNotNullParameter(pair, "t");
                MutableLiveData errorState = SharedLiveStates.errorState;
                Optional optional = (Optional) pair.getFirst();
                errorState.setValue(optional.orElse(null));
                this.model.errorLiveData.setValue((app.model.Account) optional.orElse(null));
                // When mdAccountCreated is true the completion dialog is skipped, but the account
                // state is still updated and the dialog state refreshed.
                if (!((SocialLoginResult) pair.getSecond()).mdAccountCreated) {
                    MutableLiveData dialogContent = this.model.dialogContent;
                    Context context = this.model.context;
                    dialogContent.setValue(BaseViewModel.createDialogContent(this.model, this.userName + " " + context.getString(R.string.mr), context.getString(R.string.complete_create_account), null, num, false, null, 52));
                }
                this.model.refreshDialog();
                break;
            }
        }
    }
}
