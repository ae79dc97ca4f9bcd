package jp.co.jaldalin.android.beltenix.presentation.officeinformation

import android.content.Context
import androidx.lifecycle.c0_2
import app.base.BaseViewModel
import data.ResourceRepositoryImpl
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
    val liveData = c0_2<Boolean?>()
}
