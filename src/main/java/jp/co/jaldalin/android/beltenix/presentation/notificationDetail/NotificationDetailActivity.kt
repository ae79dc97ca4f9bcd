package jp.co.jaldalin.android.beltenix.presentation.notificationDetail

import android.os.Bundle
import app.activity.InjectingActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.base.ViewModelSubscriber
import component.TopBarContent as DetailLabel
import components.WebDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import jp.co.jaldalin.android.beltenix.R
import model.NotificationDetail
import app.navigation.IntentKey
import app.tracking.SharedLiveStates

/**
 * Shows one notification's body. Its id comes from the intent and defaults to 0.
 */
class NotificationDetailActivity : InjectingActivity(17) {

    private val viewModel by viewModels<NotificationDetailViewModel>()
    private var notificationId: Int = 0

    @Composable
    fun Content() {
        Column {
            TopBar()
            val body by viewModel.body.observeAsState()
            body.let {
                // While the body is null or empty, such as before it arrives, no dialog is drawn.
                if (!it.isNullOrEmpty()) {
                    WebDialog(
                        activity = this@NotificationDetailActivity,
                        message = it,
                        modifier = Modifier.fillMaxWidth(.9f)
                    )
                }
            }
        }
    }

    @Composable
    fun TopBar() {
        val office by SharedLiveStates.officeIdState.observeAsState()
        DetailLabel(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.notification),
            subtitle = office?.clinicName,
            onBackClick = { finish() }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        notificationId = intent.getIntExtra(IntentKey.NOTIFICATION_ID.name, 0)
        // Marking the notification read is sent without waiting, and nothing is done on success.
        viewModel.notificationApi.readOne(notificationId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ViewModelSubscriber<NotificationDetailViewModel, Any>(viewModel) {})
        // Results are delivered on the main thread because LiveData.value may only be set there.
        viewModel.repository.getNotificationDetail(notificationId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ViewModelSubscriber<NotificationDetailViewModel, NotificationDetail>(viewModel) {
                override fun onSuccess(viewModel: NotificationDetailViewModel, value: NotificationDetail) {
                    viewModel.body.value = value.body
                }
            })
        setContent { Content() }
        observeViewModel(viewModel)
    }

}
