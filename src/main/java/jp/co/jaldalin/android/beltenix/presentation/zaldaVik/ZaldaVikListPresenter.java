/*
 * Fetches one page of the shared zaldaVik list for a patient and hands it to the view. The
 * repository request, sent with the authorization value, is mapped through
 * HttpResultFuncNothingCode with the activity. It runs on the io scheduler and reports on the ui
 * scheduler. receivedZaldaVik gets the mapped result; any error is logged when it has a message
 * and is then sent to showError.
 */
package jp.co.jaldalin.android.beltenix.presentation.zaldaVik;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.data.repository.HttpResultFuncNothingCode;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;
import jp.co.jaldalin.android.beltenix.util.scheduler.BaseSchedulerProvider;

/**
 *  Listens to user actions from the UI, retrieves the data and updates the
 *  UI as required.
 */
public final class ZaldaVikListPresenter implements ZaldaVikListContract.Presenter {

    private final ApiRepositoryImpl mRepository;
    private final ZaldaVikListContract.View mView;
    private final BaseSchedulerProvider mSchedulerProvider;
    private final ZaldaVikListUseCase mUseCase;

    /**
     * Hands itself to the view as the final constructor step.
     */
    public ZaldaVikListPresenter(@NonNull ApiRepositoryImpl repository, @NonNull ZaldaVikListContract.View view, @NonNull BaseSchedulerProvider schedulerProvider, @NonNull ZaldaVikListUseCase useCase) {
        mRepository = repository;
        mView = view;
        mSchedulerProvider = schedulerProvider;
        mUseCase = useCase;

        view.setPresenter(this);
    }

    @Override
    public void observeLiveData(@NonNull LifecycleOwner lifecycleOwner) {
        ZaldaVikListContract.Presenter.DefaultImpls.observeLiveData(this, lifecycleOwner);
    }

    @Override
    public void start() {
        mRepository.initService();
    }

    @Override
    public void requestGetZaldaVikSharedList(@NonNull BaseActivity activity, @NonNull String patientId, Integer offset) {
        // subscribeOn applies to the whole chain wherever it appears, so both the request and the
        // mapping run on io. An exception thrown by the mapping reaches the same error handler as
        // a failed request.
        mRepository.requestGetZaldaVikSharedList(mRepository.getAuthorizationParameter(), patientId, offset)
                .map(new HttpResultFuncNothingCode<>(activity))
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(
                        containOffsetZaldaVikShare -> mView.receivedZaldaVik(containOffsetZaldaVikShare),
                        e -> {
                            String message = e.getMessage();
                            if (message != null) Log.e("ZaldaVikSharedList:", message);
                            mView.showError(e);
                        }
                );

    }
}
