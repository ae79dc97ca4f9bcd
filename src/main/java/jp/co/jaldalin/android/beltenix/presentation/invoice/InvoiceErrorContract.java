/*
 * Defines the contract for the invoice error screen. The presenter fetches the bill list for an
 * activity and reports back to the view with either the bills or the failure that stopped the
 * request.
 */
package jp.co.jaldalin.android.beltenix.presentation.invoice;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.api.Bill;
import jp.co.jaldalin.android.beltenix.presentation.BasePresenter;
import jp.co.jaldalin.android.beltenix.ui.BaseView;
import jp.co.jaldalin.android.beltenix.ui.common.BaseActivity;

import org.jetbrains.annotations.NotNull;

public final class InvoiceErrorContract {

    public interface Presenter extends BasePresenter {
        void requestBills(@NotNull BaseActivity activity);

        // Default implementation delegating to BasePresenter
        final class DefaultImpls {
            /**
             * Forwards to the BasePresenter default so implementations can delegate with one call.
             */
            public static void observeLiveData(Presenter presenter, @NotNull LifecycleOwner lifecycleOwner) {
                BasePresenter.DefaultImpls.observeLiveData(presenter, lifecycleOwner);
            }
        }
    }

    public interface View extends BaseView<Presenter> {
        void receiveBills(@NotNull List<Bill> bills);
        void showError(@NotNull Throwable throwable);
    }
}
