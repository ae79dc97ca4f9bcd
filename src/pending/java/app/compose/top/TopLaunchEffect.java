/*
 * Acts on a Boolean MutableState shared with the top screen. Kind 0, while the state is false,
 * asks the view model's repository to load the announcement for the office in
 * SharedLiveStates.officeIdState, passing a callback built from the state. Any other kind sets the
 * state to false and hides the current announcement. invoke only forwards to runEffect.
 */
package app.compose.top;

import app.base.BaseViewModel;
import app.base.CallbackObserver;

import app.model.AnnounceSetting;
import app.model.OfficeSetting;

import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;
import jp.co.jaldalin.android.beltenix.presentation.top.TopViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.repository.AccountActionRepository;

import app.tracking.SharedLiveStates;

import androidx.compose.runtime.MutableState;

/** Kind 0 loads the announcement for the current office; other kinds dismiss it. */
public final class TopLaunchEffect extends Lambda implements Function0 {

    public final int kind;
    public final TopActivity activity;
    public final MutableState state;

    public TopLaunchEffect(TopActivity activity, MutableState state, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit result;
        switch (kind) {
            case 0 :
                runEffect();
                result = Unit.INSTANCE;
                return result;
            default :
                runEffect();
                result = Unit.INSTANCE;
        }
        return result;
    }

    public final void runEffect() {
        int kind = this.kind;
        TopActivity activity = this.activity;
        MutableState state = this.state;
        switch (kind) {
            case 0 : {
                int defaultFlag = TopActivity.DEFAULT_FLAG;
                // Nothing is requested while the state holds true, so repeated runs of kind 0 do
                // not reload in that case.
                if (!(Boolean) state.getValue()) {
                    TopViewModel viewModel = activity.getViewModel();
                    s1.l_2 onLoaded = new s1.l_2(state, 25);
                    OfficeSetting officeSetting = (OfficeSetting) SharedLiveStates.officeIdState.getValue();
                    // A missing office setting or a null encodedOfficeId ends the effect silently,
                    // with no request and no state change.
                    if (officeSetting != null) {
                        String officeId = officeSetting.encodedOfficeId;
                        if (officeId != null) {
                            // notifyMain is called before loadAnnounceOrCookie, and onLoaded is
                            // handed to the CallbackObserver passed to the returned object.
                            BaseViewModel.notifyMain(viewModel);
                            AccountActionRepository accountActionRepository = (AccountActionRepository) viewModel.belteNixRepository;
                            accountActionRepository.loadAnnounceOrCookie(officeId).h(new CallbackObserver(viewModel, 8, onLoaded));
                        }
                    }
                }
                return;
            }
            default : {
                int defaultFlag = TopActivity.DEFAULT_FLAG;
                // The state is reset before the announcement is touched, so it becomes false even
                // when statusLiveData holds no value.
                state.setValue(Boolean.FALSE);
                AnnounceSetting announce = (AnnounceSetting) activity.getViewModel().statusLiveData.getValue();
                if (announce != null) {
                    announce.visible = false;
                }
            }
        }
    }
}
