/*
 * Drives the invoice screen: it pays a chosen bill and loads the payment settings through the API
 * repository, then reports each outcome to the view. Both requests are bound to the calling
 * activity through ActivityBinder.bindToLifecycle. They run on the provider's io scheduler and
 * deliver on its ui scheduler. Results also update shared stores on MyApplication: a paid bill can
 * leave the bill store, and fetched settings are saved to the payment setting store. The
 * constructor registers the presenter with the view.
 */
package jp.co.jaldalin.android.beltenix.presentation.invoice;

import rx.functions.Action1;

import a5.ActivityBinder;

import androidx.lifecycle.LifecycleOwner;

import jp.co.jaldalin.android.beltenix.data.entity.MyApplication;
import jp.co.jaldalin.android.beltenix.data.entity.api.Bill;
import jp.co.jaldalin.android.beltenix.data.entity.api.PayBillResult;
import jp.co.jaldalin.android.beltenix.data.entity.api.PaymentSetting;
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;
import jp.co.jaldalin.android.beltenix.util.scheduler.BaseSchedulerProvider;

import org.jetbrains.annotations.NotNull;

public final class InvoicePresenter implements InvoiceContract.Presenter {

    private final InvoiceContract.View mView;
    private final ApiRepositoryImpl mRepository;
    private final BaseSchedulerProvider mSchedulerProvider;
    private final InvoiceUseCase mUseCase;

    public InvoicePresenter(@NotNull ApiRepositoryImpl mRepository,
                            @NotNull InvoiceContract.View mView,
                            @NotNull BaseSchedulerProvider mSchedulerProvider,
                            @NotNull InvoiceUseCase mUseCase) {
        super();

        this.mRepository = mRepository;
        this.mView = mView;
        this.mSchedulerProvider = mSchedulerProvider;
        this.mUseCase = mUseCase;

        // Done after every field is assigned, so any call the view makes back through the
        // presenter finds them set.
        mView.setPresenter((InvoiceContract.Presenter) this);
    }

    @Override
    public void requestPayBill(@NotNull BaseActivity activity,
                               @NotNull Bill bill,
                               Integer divideTimes) {

        // The body comes from the use case, built from the bill's payment id and the optional
        // divideTimes, and is sent with the repository's authorization parameter.
        ActivityBinder.bindToLifecycle(activity,
                mRepository.requestPayBill(mRepository.getAuthorizationParameter(),
                mUseCase.getPayBillMap(bill.getPaymentId(), divideTimes)))
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Action1<PayBillResult>() {
                    @Override
                    public void call(PayBillResult payBillResult) {
                        Integer result = payBillResult.getResult();
                        // Only an error result whose type is the payment error removes the bill,
                        // and other error types keep it listed. Any non-error outcome, including a
                        // null result code, takes the else branch and removes it; for example, a
                        // null result leads straight to deleteBill(bill). The view is notified in
                        // every case.
                        if (result != null && result == PayBillResult.Companion.getRESULT_CODE_ERROR()) {
                            Integer errorType = payBillResult.getErrorType();
                            if (errorType != null && errorType == PayBillResult.Companion.getRESULT_ERROR_TYPE_PAYMENT()) {
                                // 決済エラーは一覧に表示させない
                                MyApplication.Companion.getBillsStore().deleteBill(bill);
                            }
                        } else {
                            // エラー以外は一覧から消す
                            MyApplication.Companion.getBillsStore().deleteBill(bill);
                        }

                        // 自画面を更新
                        mView.receiveAfterPayBill(bill, payBillResult);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failure signalled on the stream skips the store entirely, so the bill
                        // stays in the list and only the view hears of it.
                        mView.showError(throwable);
                    }
                });
    }

    @Override
    public void requestPaymentSetting(@NotNull BaseActivity activity) {
        ActivityBinder.bindToLifecycle(activity,
                mRepository.requestPaymentSetting(mRepository.getAuthorizationParameter()))
                .subscribeOn(mSchedulerProvider.io())
                .observeOn(mSchedulerProvider.ui())
                .subscribe(new Action1<PaymentSetting>() {
                    @Override
                    public void call(PaymentSetting paymentSetting) {
                        // The setting is stored before the view shows it, so the store already
                        // holds it when showPaymentSettingInformation runs.
                        MyApplication.Companion.getPaymentSettingStore().setPaymentSetting(paymentSetting);
                        mView.showPaymentSettingInformation(paymentSetting);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.showError(throwable);
                    }
                });
    }

    @Override
    public void start() {
        mRepository.initService();
    }

    @Override
    public void observeLiveData(@NotNull LifecycleOwner lifecycleOwner) {
        InvoiceContract.Presenter.DefaultImpls.observeLiveData(this, lifecycleOwner);
    }
}
