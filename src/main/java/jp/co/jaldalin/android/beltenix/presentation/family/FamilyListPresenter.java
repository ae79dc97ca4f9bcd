/*
 * Drives the family list screen by fetching the user's data and the family data together and
 * signalling the view once both have arrived. The display rows come from the injected use case,
 * which fills them from its own data source. The view is only told that loading finished; it then
 * calls getListInfoForSelf and getListInfoForFamily to read the rows.
 */
package jp.co.jaldalin.android.beltenix.presentation.family;

import rx.functions.Action1;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;

import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.api.FamilyData;
import jp.co.jaldalin.android.beltenix.data.entity.api.MyData;
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.util.scheduler.BaseSchedulerProvider;

import rx.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class FamilyListPresenter implements FamilyListContract.Presenter {

    private final ApiRepositoryImpl mRepository;

    private final FamilyListContract.View mView;

    private final BaseSchedulerProvider mSchedulerProvider;

    private final FamilyListUseCase mUseCase;

    /**
     * Every argument is required; a null one ends in an exception before any field is set, and the
     * presenter registers itself with the view only after all four are assigned.
     */
    public FamilyListPresenter(ApiRepositoryImpl repository, FamilyListContract.View view,
                               BaseSchedulerProvider schedulerProvider,
                               FamilyListUseCase useCase) {
        if (repository == null) {
            Intrinsics.checkNotNullParameter(null, "mRepository");
            throw null;
        } else if (view == null) {
            Intrinsics.checkNotNullParameter(null, "mView");
            throw null;
        } else if (schedulerProvider == null) {
            Intrinsics.checkNotNullParameter(null, "mSchedulerProvider");
            throw null;
        } else if (useCase == null) {
            Intrinsics.checkNotNullParameter(null, "mUseCase");
            throw null;
        }
        this.mRepository = repository;
        this.mView = view;
        this.mSchedulerProvider = schedulerProvider;
        this.mUseCase = useCase;

        this.mView.setPresenter(this);
    }

    @Override
    public void observeLiveData(LifecycleOwner lifecycleOwner) {
        if (lifecycleOwner == null) {
            Intrinsics.checkNotNullParameter(null, "lifecycleOwner");
            throw null;
        }
        FamilyListContract.Presenter.DefaultImpls.observeLiveData(this, lifecycleOwner);
    }

    @Override
    public void start() {
        mRepository.initService();
    }

    @Override
    public void fetchMyDataAndFamilyData() {
        Observable zip;
        // Combines the user's own data and the family list into a pair
        zip = Observable.zip(mRepository.fetchMyData(mRepository.getAuthorizationParameter()),
                    mRepository.fetchFamilyData(mRepository.getAuthorizationParameter()),
                    new rx.functions.Func2() {
                        @Override
                        public Object call(Object myData, Object familyDataList) {
                            return new kotlin.Pair<>((MyData) myData, (List<FamilyData>) familyDataList);
                        }
                    });
        // Both requests are subscribed on the io scheduler and the callbacks are delivered on the
        // ui scheduler, where the view is updated.
        zip.observeOn(mSchedulerProvider.ui()).subscribeOn(mSchedulerProvider.io()).subscribe(new Action1() {
            @Override
            public void call(Object pair) {
                mView.receivedAfter();
            }
        }, new Action1() {
            // A failure from either request is passed to the view's showError.
            @Override
            public void call(Object o) {
                Throwable throwable = (Throwable) o;
                if (throwable != null) {
                    Intrinsics.checkNotNullExpressionValue(Unit.INSTANCE, "invoke(...)");
                    mView.showError(throwable);
                } else {
                    Intrinsics.checkNotNullParameter(null, "p1");
                    throw null;
                }
            }
        });
    }

    /**
     * The return type is written in full because the imported FamilyData in this file is the api
     * entity, while the contract returns display FamilyData.Info rows.
     */
    @Override
    public List<jp.co.jaldalin.android.beltenix.data.entity.display.FamilyData.Info> getListInfoForFamily() {
        // Returns whatever list the use case gives back, without copying it.
        return mUseCase.getListInfoForFamily();
    }

    @Override
    public List<jp.co.jaldalin.android.beltenix.data.entity.display.FamilyData.Info> getListInfoForSelf() {
        return mUseCase.getListInfoForSelf();
    }
}
