/*
 * Handles one of two actions on ZaldaVikListActivity, depending on kind. Kind 0 resets the view
 * model's selection and status states and then calls shareSelectedBoxes; any other kind closes the
 * activity.
 */
package app.zaldavik.ui;

import jp.co.jaldalin.android.beltenix.presentation.medicalboxlist.ZaldaVikListActivity;
import jp.co.jaldalin.android.beltenix.presentation.medicalboxlist.ZaldaVikListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ZaldaVikResetAction extends Lambda implements Function0 {
    public final int kind;
    public final ZaldaVikListActivity activity;

    public ZaldaVikResetAction(ZaldaVikListActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Object result = Unit.INSTANCE;
        int dispatchCode = this.kind;
        ZaldaVikListActivity currentActivity = this.activity;
        // The outer arms are identical; the inner switch on the same code chooses the action.
        switch (dispatchCode) {
            case 0:
                switch (dispatchCode) {
                    case 0:
                        int defaultPosition = ZaldaVikListActivity.INITIAL_POSITION;
                        ZaldaVikListViewModel vmInstance = currentActivity.getViewModel();
                        // Setting selectedIndex to 0 means that a later reload reading
                        // selectedIndex starts from index 0.
                        vmInstance.selectedIndex = 0;
                        // errorState is set to true and loadingState to null before
                        // shareSelectedBoxes is called, so that call runs with both already
                        // updated.
                        vmInstance.errorState.setValue(Boolean.TRUE);
                        vmInstance.loadingState.setValue(null);
                        vmInstance.shareSelectedBoxes();
                        break;
                    default:
                        // Any kind other than 0 only finishes the activity and does not touch the
                        // view model.
                        currentActivity.finish();
                        break;
                }
                return result;
            default:
                switch (dispatchCode) {
                    case 0:
                        int defaultIndex = ZaldaVikListActivity.INITIAL_POSITION;
                        ZaldaVikListViewModel vmInstance = currentActivity.getViewModel();
                        vmInstance.selectedIndex = 0;
                        vmInstance.errorState.setValue(Boolean.TRUE);
                        vmInstance.loadingState.setValue(null);
                        vmInstance.shareSelectedBoxes();
                        break;
                    default:
                        currentActivity.finish();
                        break;
                }
                return result;
        }
    }
}
