package jp.co.jaldalin.android.beltenix.presentation.notificationDetail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.repository.NotificationRepository
import app.repository.ResourceRepository

class NotificationDetailViewModel(
    val repository: NotificationRepository,
    val notificationApi: ResourceRepository,
    context: Context
) : BaseViewModel(context) {

    /**
     * Null until the activity sets it from the fetched detail.
     */
    val body: MutableLiveData<String?> = MutableLiveData()

}
