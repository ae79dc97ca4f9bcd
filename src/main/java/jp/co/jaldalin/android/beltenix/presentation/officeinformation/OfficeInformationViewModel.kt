package jp.co.jaldalin.android.beltenix.presentation.officeinformation

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.repository.ResourceRepository as ResourceRepositoryImpl
import app.repository.ResourceRepository

/**
 * The concrete ResourceRepositoryImpl comes in, but only the ResourceRepository interface is
 * exposed to callers.
 */
class OfficeInformationViewModel(
    repository: ResourceRepositoryImpl,
    context: Context,
) : BaseViewModel(context) {
    val repository: ResourceRepository = repository
    val liveData = MutableLiveData<Boolean?>()
}
