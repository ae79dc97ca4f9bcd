package jp.co.jaldalin.android.beltenix.presentation.inputmessage

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.repository.AccountActionRepository as AppRepositoryImpl
import app.repository.AccountActionRepository as AppRepository

class InputMessageViewModel(
    repository: AppRepositoryImpl,
    val context: Context
) : BaseViewModel(context) {
    /**
     * Held under the AppRepository interface type, although an AppRepositoryImpl is passed in.
     */
    val repository: AppRepository = repository
    /**
     * Starts false; true marks a successful send to the screen.
     */
    val sendingState = MutableLiveData<Boolean>(false)
}
