/*
 * Loads one suggestion or one product by id and gives the view a display object built by the use
 * case. Each request takes the repository observable, built with the current authorization
 * parameter, and passes it through ActivityBinder.bind with the activity. It then runs on the io
 * scheduler and delivers on the ui scheduler. A success goes through the matching call overload to
 * the use case and then to receivedAfter. A failure is logged and handed to showError.
 */
package jp.co.jaldalin.android.beltenix.presentation.suggestAndProduct;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;

import a5.ActivityBinder;

import jp.co.jaldalin.android.beltenix.data.entity.api.Product;
import jp.co.jaldalin.android.beltenix.data.entity.api.Suggest;
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;
import jp.co.jaldalin.android.beltenix.util.scheduler.BaseSchedulerProvider;

public final class SuggestAndProductDetailPresenter implements SuggestAndProductDetailContract.Presenter {
    @NonNull
    private final ApiRepositoryImpl mRepository;
    @NonNull
    private final SuggestAndProductDetailContract.View mView;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private final SuggestAndProductDetailUseCase mUseCase;

    public SuggestAndProductDetailPresenter(@NonNull ApiRepositoryImpl mRepository, @NonNull SuggestAndProductDetailContract.View mView, @NonNull BaseSchedulerProvider mSchedulerProvider, @NonNull SuggestAndProductDetailUseCase mUseCase) {
        this.mRepository = mRepository;
        this.mView = mView;
        this.mSchedulerProvider = mSchedulerProvider;
        this.mUseCase = mUseCase;
        // All four fields are assigned before this call, so a view that reacts inside setPresenter
        // already sees a fully set presenter.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mRepository.initService();
    }

    @Override
    public void requestGetSuggestDetail(@NotNull BaseActivity activity, int id) {
        // The authorization parameter is read again for each request, not kept in the presenter.
        ActivityBinder.bind(
                activity,
                mRepository.requestGetSuggestDetail(mRepository.getAuthorizationParameter(), id)
        ).subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(this::call, this::onGetSuggestDetailError);
    }

    /**
     * The method reference this::call in requestGetSuggestDetail resolves to this overload by its
     * Suggest parameter; the Product.DetailItem overload serves requestGetProductDetail.
     */
    private void call(@NonNull Suggest suggest) {
        mView.receivedAfter(mUseCase.getSuggestDetail(suggest));
    }

    private void onGetSuggestDetailError(@NonNull Throwable e) {
        final String m = e.getMessage();
        // A null message only skips the log line; the view is told of every error.
        if (m != null) Log.e("GetSuggestDetail:", m);
        mView.showError(e);
    }

    @Override
    public void requestGetProductDetail(@NotNull BaseActivity activity, int id) {
        ActivityBinder.bind(
                activity,
                mRepository.requestGetProductDetail(mRepository.getAuthorizationParameter(), id)
        ).subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(this::call, this::onGetProductDetailError);
    }

    private void call(@NonNull Product.DetailItem product) {
        mView.receivedAfter(mUseCase.getProductDetail(product));
    }

    private void onGetProductDetailError(@NonNull Throwable e) {
        final String m = e.getMessage();
        if (m != null) Log.e("GetProductDetail:", m);
        mView.showError(e);
    }

    @Override
    public void observeLiveData(@NotNull LifecycleOwner lifecycleOwner) {
        // Only forwards to the inherited default, so this presenter observes nothing beyond what
        // that default does.
        SuggestAndProductDetailContract.Presenter.super.observeLiveData(lifecycleOwner);
    }
}
