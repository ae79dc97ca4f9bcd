package jp.co.jaldalin.android.beltenix.presentation.faqdetail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.repository.AccountActionRepository

/**
 * View model of the FAQ detail screen (DI index 5): the account-action repository its button runs
 * (FaqDetailNavigationAction kind 1: executeAccountAction) and the completion the screen observes
 * (set by ViewModelConsumer kind 7).
 */
class FaqDetailViewModel(
    source: AccountActionRepository,
    context: Context,
) : BaseViewModel(context) {
    @JvmField
    val source: AccountActionRepository = source

    /**
     * Carries no data: each Unit set marks one finished deletion. LiveData keeps the last value
     * and hands it to every new observer.
     */
    @JvmField
    val detail = MutableLiveData<Unit>()
}
