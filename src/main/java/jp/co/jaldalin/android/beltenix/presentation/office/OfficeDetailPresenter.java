/*
 * Feeds the office detail view from the shared LiveDataOfficeInformation holder instead of making
 * its own request. observeLiveData attaches an observer bound to the given lifecycle owner, and
 * each new OfficeInformation value goes straight to setOfficeInformation. start only calls the
 * repository's initService.
 */
package jp.co.jaldalin.android.beltenix.presentation.office;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import jp.co.jaldalin.android.beltenix.data.entity.api.OfficeInformation;
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataOfficeInformation;
import jp.co.jaldalin.android.beltenix.util.scheduler.BaseSchedulerProvider;

import kotlin.jvm.internal.Intrinsics;

public final class OfficeDetailPresenter implements OfficeDetailContract.Presenter {
    private final ApiRepositoryImpl mRepository;
    private final OfficeDetailContract.View mView;
    private final BaseSchedulerProvider mSchedulerProvider;

    public OfficeDetailPresenter(ApiRepositoryImpl mRepository, OfficeDetailContract.View mView, BaseSchedulerProvider mSchedulerProvider) {
        if (mRepository == null) {
            Intrinsics.checkNotNullParameter(null, "mRepository");
            throw null;
        }
        if (mView == null) {
            Intrinsics.checkNotNullParameter(null, "mView");
            throw null;
        }
        if (mSchedulerProvider == null) {
            Intrinsics.checkNotNullParameter(null, "mSchedulerProvider");
            throw null;
        }
        this.mRepository = mRepository;
        this.mView = mView;
        this.mSchedulerProvider = mSchedulerProvider;
        // The view receives this presenter only after all three fields are set.
        mView.setPresenter(this);
    }

    @Override
    public void observeLiveData(LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner == null) {
            Intrinsics.checkNotNullParameter(null, "lifecycleOwner");
            throw null;
        }
        // LiveData gives a new observer the current value once the owner is active and removes it
        // when the owner is destroyed. Each call adds another observer, so calling this twice for
        // one owner would deliver every value twice.
        LiveDataOfficeInformation.Companion.get().observe(lifecycleOwner, new Observer<OfficeInformation>() {
            @Override
            public final void onChanged(OfficeInformation information) {
                OfficeDetailContract.View view = OfficeDetailPresenter.this.mView;
                // A null value posted to the holder throws here instead of reaching the view.
                Intrinsics.checkNotNullExpressionValue(information, "officeInformation");
                view.setOfficeInformation(information);
            }
        });
    }

    @Override
    public void start() {
        this.mRepository.initService();
    }
}
