/*
 * Zero-argument actions for the top activity, where classId picks one of five behaviours, each run
 * through perform and each returning Unit. The behaviours are: hiding the first on-call popover
 * and remembering it, closing the validation dialog, leaving the update dialog for the store,
 * dismissing the update dialog, or refetching everything. Each one works through the activity's
 * view model, its LiveData and the app's preferences, so it must run on the main thread, where
 * LiveData.setValue is allowed.
 */
package app.compose.top;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;
import jp.co.jaldalin.android.beltenix.presentation.top.TopViewModel;

import app.prefs.LastReadOncall;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.model.OfficeSetting;
import app.model.OnCall;
import app.model.RegistrationCard;

import app.repository.PaymentFilter;
import app.repository.PreferencesHolder;

import app.tracking.SharedLiveStates;

public final class TopActivityAction extends Lambda implements Function0 {
    /**
     * 0 dismisses the popover, 1 closes the validation dialog, 2 opens the store page, 3 dismisses
     * the update dialog, and any other value refreshes.
     */
    public final int classId;
    public final TopActivity activity;

    public TopActivityAction(TopActivity topActivity, int i) {
        super(0);
        this.classId = i;
        this.activity = topActivity;
    }

    @Override
    public final Object invoke() {
        // Every branch calls perform and returns Unit, so the result carries no information.
        switch (this.classId) {
            case 0:
                perform();
                return Unit.INSTANCE;
            case 1:
                perform();
                return Unit.INSTANCE;
            case 2:
                perform();
                return Unit.INSTANCE;
            case 3:
                perform();
                return Unit.INSTANCE;
            default:
                perform();
                return Unit.INSTANCE;
        }
    }

    public final void perform() {
        switch (this.classId) {
            case 0:
                dismissOnCallPopover(this.activity);
                return;
            case 1:
                closeValidationDialog(this.activity);
                return;
            case 2:
                openStorePage(this.activity);
                return;
            case 3:
                dismissUpdateDialog(this.activity);
                return;
            default:
                refresh(this.activity);
                return;
        }
    }

    // Drops the first popover card's on-call reservation from the list and stores it for the office and patient.
    private static final void dismissOnCallPopover(TopActivity topActivity) {
        TopViewModel viewModel = topActivity.getViewModel();
        MutableLiveData cardsLiveData = viewModel.cardsLiveData;
        List list = (List) cardsLiveData.getValue();
        // A null list or no first card means no popover is showing, and nothing happens.
        if (list != null) {
            RegistrationCard registrationCard = (RegistrationCard) kotlin.collections.CollectionsKt.firstOrNull(list);
            if (registrationCard != null) {
                OnCall onCall = registrationCard.oncallReservation;
                if (onCall == null) {
                    return;
                }
                OfficeSetting officeSetting = SharedLiveStates.officeIdState.getValue();
                // Without a current office setting the card stays in the list and nothing is
                // stored.
                if (officeSetting != null) {
                    int patientId = registrationCard.patient.id;
                    List currentCards = (List) cardsLiveData.getValue();
                    // Falls back to an empty list if the LiveData was cleared between the two
                    // reads.
                    List remainingCards = EmptyList.INSTANCE;
                    if (currentCards != null) {
                        ArrayList filteredCards = new ArrayList();
                        for (Object item : currentCards) {
                            OnCall itemOnCall = ((RegistrationCard) item).oncallReservation;
                            // Removes every card whose reservation id equals the first card's, so
                            // the first card goes along with any later card for the same
                            // reservation. If that id is null, cards without a reservation also
                            // match.
                            if (!Intrinsics.areEqual(itemOnCall == null ? null : itemOnCall.id, onCall.id)) {
                                filteredCards.add(item);
                            }
                        }
                        remainingCards = filteredCards;
                    }
                    // The list is published before the preference write, so the popover disappears
                    // even when no key is stored below.
                    cardsLiveData.setValue(remainingCards);
                    PreferencesHolder preferencesHolder = viewModel.cardRepository;
                    preferencesHolder.getClass();
                    String encodedOfficeId = officeSetting.encodedOfficeId;
                    Intrinsics.checkNotNullParameter(encodedOfficeId, "encodedOfficeId");
                    preferencesHolder.paymentFilter.getClass();
                    String builtKey = PaymentFilter.buildNoticeKey(onCall);
                    // buildNoticeKey may return null, and then the dismissal is not persisted.
                    // Otherwise the key is stored under a LastReadOncall setting keyed by office
                    // id and the first card's patient id.
                    if (builtKey != null) {
                        preferencesHolder.sharedPrefs.putSetting(new LastReadOncall(encodedOfficeId, patientId), builtKey);
                    }
                }
            }
        }
    }

    private static final void closeValidationDialog(TopActivity topActivity) {
        // Sets the (shown, payload) pair to false with no payload, the reverse of the pair
        // TopSubscriptionCallback posts for a ValidationException.
        topActivity.getViewModel().dialogLiveData.setValue(new Pair(Boolean.FALSE, null));
    }

    private static final void openStorePage(TopActivity topActivity) {
        // Hides the update dialog and schedules the review prompt before leaving for the store.
        topActivity.getViewModel().showDialogLiveData.setValue(false);
        topActivity.getViewModel().scheduleReviewPrompt();
        try {
            // Tries the store app's market URI first. When no activity can handle it, the same
            // listing opens through its https address.
            topActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=jp.co.jaldalin.android.beltenix")));
        } catch (ActivityNotFoundException e) {
            topActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=jp.co.jaldalin.android.beltenix")));
        }
    }

    private static final void dismissUpdateDialog(TopActivity topActivity) {
        // Same as the store action, without navigating away.
        topActivity.getViewModel().showDialogLiveData.setValue(false);
        topActivity.getViewModel().scheduleReviewPrompt();
    }

    private static final void refresh(TopActivity topActivity) {
        topActivity.getViewModel().fetchAll();
    }
}
