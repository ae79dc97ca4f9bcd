/*
 * Posts a read-content request for a single zaldaVik id on the io scheduler and reports to the
 * view on the ui scheduler. The request body is the use case's map, sent with the repository's
 * authorization value. Success calls recievedAfterPostZaldaVikReadContent; any error is logged
 * when it has a message and is then passed to showError.
 */
package jp.co.jaldalin.android.beltenix.presentation.zaldaVik;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;
import jp.co.jaldalin.android.beltenix.util.Common;
import jp.co.jaldalin.android.beltenix.util.scheduler.BaseSchedulerProvider;

/**
 *  Listens to user actions from the UI, retrieves the data and updates the
 *  UI as required.
 */
public final class ZaldaVikDetailPresenter implements ZaldaVikDetailContract.Presenter {

    private final ApiRepositoryImpl mRepository;
    private final ZaldaVikDetailContract.View mView;
    private final BaseSchedulerProvider mSchedulerProvider;
    private final ZaldaVikDetailUseCase mUseCase;

    /**
     * Hands itself to the view only once all fields are assigned.
     */
    public ZaldaVikDetailPresenter(@NonNull ApiRepositoryImpl repository, @NonNull ZaldaVikDetailContract.View view, @NonNull BaseSchedulerProvider schedulerProvider, @NonNull ZaldaVikDetailUseCase useCase) {
        mRepository = repository;
        mView = view;
        mSchedulerProvider = schedulerProvider;
        mUseCase = useCase;

        view.setPresenter(this);
    }

    @Override
    public void observeLiveData(@NonNull LifecycleOwner lifecycleOwner) {
        ZaldaVikDetailContract.Presenter.DefaultImpls.observeLiveData(this, lifecycleOwner);
    }

    @Override
    public void start() {
        mRepository.initService();
    }

    @Override
    public void requestPostZaldaVikReadContent(@NonNull BaseActivity activity, @NonNull String zaldaVikId) {
        // No result mapping is applied here, so whatever the repository stream emits reaches the
        // success handler unchanged.
        mRepository.requestPostZaldaVikReadContent(mRepository.getAuthorizationParameter(), mUseCase.getPostZaldaVikReadContentMap(activity, zaldaVikId))
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(
                        result -> {
                            // The result feeds only this debug log of
                            // Common.INSTANCE.isNull(result); the view callback receives no data.
                            Log.d("medical-box-read", String.valueOf(Common.INSTANCE.isNull(result)));
                            mView.recievedAfterPostZaldaVikReadContent();
                        },
                        e -> {
                            String message = e.getMessage();
                            if (message != null) Log.e("ZaldaVikReadContent:", message);
                            mView.showError(e);
                        }
                );

    }
}
