/*
 * Runs one of four actions on the object passed in, chosen by an integer kind set at construction.
 * invoke delegates to runAction and returns Unit, so an instance can be used wherever a Kotlin
 * no-argument function is expected. Kind 0 stores the agreement flag and moves from the agreement
 * activity to onboarding. Kind 1 refreshes the user on a view model, kind 2 finishes the video
 * preview activity, and every other kind finishes the web reservation activity.
 */
package app.terms;

import android.content.Intent;

import app.core.StorageKey;
import app.prefs.TermAgreement;
import prefs.SharedPrefs;

import jp.co.jaldalin.android.beltenix.presentation.onboarding.OnboardingActivity;
import jp.co.jaldalin.android.beltenix.presentation.termAgreement.TermAgreementActivity;
import jp.co.jaldalin.android.beltenix.presentation.top.TopViewModel;
import jp.co.jaldalin.android.beltenix.presentation.videopreview.VideoPreviewActivity;
import jp.co.jaldalin.android.beltenix.presentation.webreservationwebview.WebReservationWebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument lambdas merged into one class; {@code kind} selects which body runs.
 * (The program's kinds 0 to 3; the library lambdas R8 merged into this class wait under src/pending/java.)
 */
public final class TermsActions extends Lambda implements Function0 {
    public final int kind;
    /**
     * The runtime type of target must match the kind, because runAction casts it without checking
     * and a mismatch throws ClassCastException.
     */
    public final Object target;

    public TermsActions(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        runAction();
        return Unit.INSTANCE;
    }

    public final void runAction() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    TermAgreementActivity activity = (TermAgreementActivity) target;
                    SharedPrefs storage = activity.viewModel.getValue().repository.sharedPreferenceService;
                    StorageKey key = TermAgreement.INSTANCE;
                    // The flag is stored before onboarding starts; apply updates the in-memory
                    // preferences at once and writes them to disk in the background.
                    storage.prefs.edit().putBoolean(key.getStorageKey(), true).apply();
                    activity.startActivity(new Intent(activity, OnboardingActivity.class));
                    // Finishing after startActivity takes the agreement screen off the back stack,
                    // so pressing back from onboarding does not return to it.
                    activity.finish();
                    return;
                }
            case 1:
                {
                    TopViewModel model = (TopViewModel) target;
                    // Only this kind accepts a null target; the other branches would throw
                    // NullPointerException on null.
                    if (model != null) {
                        model.refreshUser();
                    }
                    return;
                }
            case 2:
                ((VideoPreviewActivity) target).finish();
                return;
            default:
                ((WebReservationWebViewActivity) target).finish();
                return;
        }
    }

}
