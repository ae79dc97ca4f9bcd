/*
 * Loads a patient's suggestion and product lists and feeds them to the list view as view entities
 * with their offsets. The first load zips the suggestion list, product list and office information
 * requests. The view therefore gets nothing until all three emit, and a failure in any of them
 * reaches one error handler. After both lists are delivered, the tab is shown only when the office
 * contract's regi app flag is true. Later pages fetch one list at a time, and all work runs on the
 * io scheduler with delivery on the ui scheduler.
 */
package jp.co.jaldalin.android.beltenix.presentation.suggestAndProduct;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;

import a5.ActivityBinder;

import jp.co.jaldalin.android.beltenix.data.entity.api.ContainOffsetProduct;
import jp.co.jaldalin.android.beltenix.data.entity.api.ContainOffsetSuggest;
import jp.co.jaldalin.android.beltenix.data.entity.api.OfficeInformation;
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;
import jp.co.jaldalin.android.beltenix.util.scheduler.BaseSchedulerProvider;

import rx.Observable;

import kotlin.Triple;

public final class SuggestAndProductListPresenter implements SuggestAndProductListContract.Presenter {
    @NonNull
    private final ApiRepositoryImpl mRepository;
    @NonNull
    private final SuggestAndProductListContract.View mView;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private final SuggestAndProductListUseCase mUseCase;

    public SuggestAndProductListPresenter(@NonNull ApiRepositoryImpl mRepository, @NonNull SuggestAndProductListContract.View mView, @NonNull BaseSchedulerProvider mSchedulerProvider, @NonNull SuggestAndProductListUseCase mUseCase) {
        this.mRepository = mRepository;
        this.mView = mView;
        this.mSchedulerProvider = mSchedulerProvider;
        this.mUseCase = mUseCase;
        // Fields are set before registration so the view can use the presenter at once.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mRepository.initService();
    }

    @Override
    public void requestSuggestListAndProductListAndHospitalData(@NotNull BaseActivity activity, @NotNull String patientId) {
        // Both lists are requested with a null offset; only the two list requests pass through
        // ActivityBinder.bind, while the office information request is zipped as returned.
        Observable.zip(
                ActivityBinder.bind(activity,mRepository.requestGetSuggestList(mRepository.getAuthorizationParameter(), patientId, null)),
                ActivityBinder.bind(activity,mRepository.requestGetProductList(mRepository.getAuthorizationParameter(), patientId, null)),
                mRepository.fetchOfficeInformation(mRepository.getAuthorizationParameter()),
                (ContainOffsetSuggest containOffsetSuggest, ContainOffsetProduct containOffsetProduct, OfficeInformation officeInformation) -> new Triple<>(containOffsetSuggest, containOffsetProduct, officeInformation)
        )
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(containOffsetItem ->  {
                    // Suggestions are delivered before products, and lastItemDate is null for both
                    // here, while paged loads pass the caller's value.
                    mView.receivedSuggestList(
                            containOffsetItem.getFirst().getNext().getOffset(),
                            mUseCase.convertSuggestToViewEntity(
                                    containOffsetItem.getFirst().getSuggests(),
                                    null));
                    mView.receivedProductList(
                            containOffsetItem.getSecond().getNext().getOffset(),
                            mUseCase.convertProductToViewEntity(
                                    containOffsetItem.getSecond().getProducts(),
                                    null));

                    // A missing contract, a null flag or a false flag each give a value other than
                    // Boolean.TRUE, e.g. getRegiAppValid() returning false makes
                    // Boolean.TRUE.equals(false) false, so showTab is skipped.
                    final OfficeInformation.Contract contract = containOffsetItem.getThird().getContract();
                    // レジアプリ表示契約が無効なら終了
                    if (!Boolean.TRUE.equals(contract != null ? contract.getRegiAppValid() : null)) return;
                    mView.showTab();
                }, throwable -> {
                    // A null message only skips the log line; showError is still called.
                    final String m = throwable.getMessage();
                    if (m != null) Log.e("requestSug&Product", m);
                    mView.showError(throwable);
                });
    }

    @Override
    public void requestProductList(@NotNull BaseActivity activity, @NotNull String patientId, @Nullable Integer offset, @Nullable String lastItemDate) {
        // The caller's offset goes unchanged to the repository and lastItemDate goes unchanged to
        // the use case.
        ActivityBinder.bind(
                activity,
                mRepository.requestGetProductList(mRepository.getAuthorizationParameter(), patientId, offset)
        ).subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(containOffsetProduct -> {
                    // Reads getNext() from the response before taking its offset, which the view
                    // accepts as null.
                    mView.receivedProductList(
                            containOffsetProduct.getNext().getOffset(),
                            mUseCase.convertProductToViewEntity(
                                    containOffsetProduct.getProducts(),
                                    lastItemDate));
                }, throwable -> {
                    final String m = throwable.getMessage();
                    if (m != null) Log.e("requestProductList", m);
                    mView.showError(throwable);
                });
    }

    @Override
    public void requestSuggestList(@NotNull BaseActivity activity, @NotNull String patientId, @Nullable Integer offset, @Nullable String lastItemDate) {
        // Follows the same steps as requestProductList, but for suggestions and
        // receivedSuggestList.
        ActivityBinder.bind(
                activity,
                mRepository.requestGetSuggestList(mRepository.getAuthorizationParameter(), patientId, offset)
        ).subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(containOffsetSuggest -> {
                    mView.receivedSuggestList(
                            containOffsetSuggest.getNext().getOffset(),
                            mUseCase.convertSuggestToViewEntity(
                                    containOffsetSuggest.getSuggests(),
                                    lastItemDate));
                }, throwable -> {
                    final String m = throwable.getMessage();
                    if (m != null) Log.e("requestSuggestList", m);
                    mView.showError(throwable);
                });
    }

    @Override
    public void observeLiveData(@NotNull LifecycleOwner lifecycleOwner) {
        // Forwards to the contract's default, which forwards in turn to BasePresenter.
        SuggestAndProductListContract.Presenter.super.observeLiveData(lifecycleOwner);
    }
}
