/*
 * Drives the family list screen. loadData fetches the user's data, the family data and the family
 * settings together, then shows or hides the list depending only on the settings.
 * requestEditFamily sends the unadded flag for one entry and tells the view it was removed. Both
 * chains run on the provider's io scheduler and report on its ui scheduler, and every failure is
 * logged and passed to showError. The constructor registers this presenter with the view.
 */
package jp.co.jaldalin.android.beltenix.presentation.family.registration;

import rx.functions.Action1;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import rx.functions.Func3;

import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.api.Base;
import jp.co.jaldalin.android.beltenix.data.entity.api.FamilyData;
import jp.co.jaldalin.android.beltenix.data.entity.api.FamilySetting;
import jp.co.jaldalin.android.beltenix.data.entity.api.MyData;
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.presentation.BasePresenter;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;
import jp.co.jaldalin.android.beltenix.util.scheduler.BaseSchedulerProvider;

import rx.Observable;

public final class FamilyRegistrationListPresenter implements FamilyRegistrationListContract.Presenter {

    @NonNull
    private final ApiRepositoryImpl mRepository;

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    @NonNull
    private final FamilyRegistrationListContract.View mView;

    @NonNull
    private final FamilyRegistrationListUseCase mUseCase;

    /**
     * コンストラクタ
     */
    public FamilyRegistrationListPresenter(@NonNull ApiRepositoryImpl mRepository,
                                           @NonNull FamilyRegistrationListContract.View mView,
                                           @NonNull BaseSchedulerProvider mSchedulerProvider,
                                           @NonNull FamilyRegistrationListUseCase mUseCase) {
        this.mRepository = mRepository;
        this.mView = mView;
        this.mSchedulerProvider = mSchedulerProvider;
        this.mUseCase = mUseCase;
        // Runs after the fields are set, so the view gets a presenter whose dependencies are
        // already assigned.
        this.mView.setPresenter(this);
    }

    @Override
    public void observeLiveData(@NonNull LifecycleOwner lifecycleOwner) {
        // Forwards to the shared default body in BasePresenter.DefaultImpls.
        BasePresenter.DefaultImpls.observeLiveData(this, lifecycleOwner);
    }

    @Override
    public void start() {
        mRepository.initService();
    }

    /**
     * 家族取得API
     */
    @Override
    public void loadData(@NonNull BaseActivity activity) {
        //取得要求
        Observable.zip(
                mRepository.fetchMyData(mRepository.getAuthorizationParameter()),
                mRepository.fetchFamilyData(mRepository.getAuthorizationParameter()),
                a5.ActivityBinder.bindToLifecycle(activity, mRepository.requestGetFamilySetting(mRepository.getAuthorizationParameter())),
                (Func3<MyData, List<FamilyData>, List<FamilySetting>, List<FamilySetting>>) (myData, familyDataList, familySettingList) -> familySettingList
        )
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(familySettingList -> {
                    // zip emits only once all three sources have emitted, pairing their first
                    // items, and the combiner keeps only the settings list, so the MyData and
                    // family data values are dropped. An error from any one source skips this
                    // handler and goes to the error callback. Only the settings request is passed
                    // through ActivityBinder.bindToLifecycle with the activity. An empty settings
                    // list hides the list instead of showing an empty one.
                    if (familySettingList.isEmpty()) {
                        //一覧非表示
                        mView.hideFamilyList();
                    } else {
                        //データ表示
                        mView.showFamilyList(mUseCase.getFamilyList(familySettingList));
                    }
                }, new Action1() {
                    @Override
                    public final void call(Object obj) {
                        // Raw Action1: RxJava calls this Object overload, which casts to Throwable
                        // and uses the typed overload.
                        call((Throwable) obj);
                    }

                    public final void call(@NonNull Throwable e) {
                        String message = e.getMessage();
                        // Skipped when the throwable has no message, keeping null out of Log.e;
                        // showError runs regardless.
                        if (message != null) {
                            Log.e("loadData", message);
                        }
                        mView.showError(e);
                    }
                });

    }

    /**
     * 家族削除API
     */
    @Override
    public void requestEditFamily(@NonNull BaseActivity activity, @NonNull String id) {
        //家族削除
        mRepository.requestEditFamily(mRepository.getAuthorizationParameter(), mUseCase.getEditFamilyInfoMap(id))
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Action1() {
                    @Override
                    public final void call(Object obj) {
                        // Same raw-type dispatch, casting the emission to the response type.
                        call((Base<List<FamilySetting>>) obj);
                    }

                    public final void call(@NonNull Base<List<FamilySetting>> base) {
                        // The response body is ignored; any successful reply counts as a deletion.
                        mView.deletedFamily();
                    }
                }, new Action1() {
                    @Override
                    public final void call(Object obj) {
                        call((Throwable) obj);
                    }

                    public final void call(@NonNull Throwable e) {
                        String message = e.getMessage();
                        if (message != null) {
                            Log.e("requestEditFamily", message);
                        }
                        mView.showError(e);
                    }
                });
    }
}
