/*
 * Zero-argument action that first runs a supplied callback and then, depending on its class id,
 * either returns to the top screen or starts an account action through the view model. Id 0 starts
 * TopActivity with clear-top and single-top flags, so an existing TopActivity instance in the task
 * comes to the front and the activities above it are removed. Any other id shows loading, runs
 * executeAccountAction on the view model's source and observes the result on the Android main
 * thread.
 */
package app.faqdetail.ui;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.activity.ViewModelConsumer;
import android.content.Intent;
import app.base.BaseViewModel;
import jp.co.jaldalin.android.beltenix.presentation.faqdetail.FaqDetailActivity;
import jp.co.jaldalin.android.beltenix.presentation.faqdetail.FaqDetailViewModel;
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FaqDetailNavigationAction extends Lambda implements Function0 {
    public final int $r$classId;
    public final Function0 $callback;
    public final FaqDetailActivity activity;

    public final void perform() {
        switch (this.$r$classId) {
            case 0:
                // The callback runs before any navigation or loading, in both branches.
                this.$callback.invoke();
                int i = FaqDetailActivity.INITIAL_STATE;
                FaqDetailActivity faqDetailActivity = this.activity;
                Intent intent = new Intent(faqDetailActivity, TopActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                faqDetailActivity.startActivity(intent);
                return;
            default:
                this.$callback.invoke();
                int i2 = FaqDetailActivity.INITIAL_STATE;
                FaqDetailViewModel faqDetailViewModel = this.activity.viewModel.getValue();
                // Loading is shown before subscribing so that it is visible while the Single is
                // pending.
                BaseViewModel.showLoading(faqDetailViewModel);
                // The result goes to a ViewModelConsumer built with 7 and this view model.
                faqDetailViewModel.source.executeAccountAction().observeOn(AndroidSchedulers.mainThread()).subscribe(new ViewModelConsumer(7, faqDetailViewModel));
                return;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.$r$classId) {
            case 0:
                perform();
                return Unit.INSTANCE;
            default:
                perform();
                return Unit.INSTANCE;
        }
    }

    /**
     * Unlike the dialog lambdas, this constructor takes the callback first and the class id last.
     */
    public FaqDetailNavigationAction(Function0 clickAction, FaqDetailActivity faqDetailActivity, int i) {
        super(0);
        this.$r$classId = i;
        this.$callback = clickAction;
        this.activity = faqDetailActivity;
    }
}
