/*
 * Loads the user's bills from the API repository for the invoice error screen. It hands the result
 * both to the application-wide bill store and to the view. The request runs on the provider's io
 * scheduler and delivers on its ui scheduler. start forwards to the repository's initService.
 */
package jp.co.jaldalin.android.beltenix.presentation.invoice;

import rx.functions.Action1;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.MyApplication;
import jp.co.jaldalin.android.beltenix.data.entity.api.Bill;
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.data.repository.HttpResultFunc;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;
import jp.co.jaldalin.android.beltenix.util.scheduler.BaseSchedulerProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InvoiceErrorPresenter implements InvoiceErrorContract.Presenter {

    private final InvoiceErrorContract.View mView;
    private final ApiRepositoryImpl mRepository;
    private final BaseSchedulerProvider mSchedulerProvider;

    public InvoiceErrorPresenter(@NotNull ApiRepositoryImpl mRepository,
                                 @NotNull InvoiceErrorContract.View mView,
                                 @NotNull BaseSchedulerProvider mSchedulerProvider) {
        super();

        this.mRepository = mRepository;
        this.mView = mView;
        this.mSchedulerProvider = mSchedulerProvider;
    }

    @Override
    public void requestBills(@NotNull BaseActivity activity) {
        // The request carries the repository's own authorization parameter, and the response is
        // mapped through HttpResultFunc before the schedulers are applied.
        mRepository.requestBills(mRepository.getAuthorizationParameter())
                .map(new HttpResultFunc<>(null))
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Action1<List<? extends Bill>>() {

                    @Override
                    public void call(List<? extends Bill> bills) {
                        // The store is updated before the view is told, so any code reacting to
                        // receiveBills already sees the new list in the store.
                        MyApplication.Companion.getBillsStore().setBillList((List<Bill>) bills);
                        mView.receiveBills((List<Bill>) bills);
                    }
                }, new Action1<Throwable>() {

                    @Override
                    public void call(Throwable throwable) {
                        @Nullable
                        String errorMessage = throwable.getMessage();
                        // A throwable whose message is null is neither logged nor passed to the
                        // view, so such a failure leaves the screen unchanged.
                        if (errorMessage != null) {
                            Log.e("GetBill:", errorMessage);
                            mView.showError(throwable);
                        }
                    }
                });
    }

    @Override
    public void start() {
        mRepository.initService();
    }

    @Override
    public void observeLiveData(@NotNull LifecycleOwner lifecycleOwner) {
        InvoiceErrorContract.Presenter.DefaultImpls.observeLiveData(this, lifecycleOwner);
    }
}
