/*
 * Turns incoming Firebase data messages into either an in-app refresh or a system notification.
 * The message fields are parsed first, and the type code is matched against the known push types.
 * The topmost activity, which is looked up only while MDApplication reports the app as foreground,
 * decides what happens next: payments are synced for some screens, and payment or invoice pushes
 * reload TopActivity's data in place of notifying. All other cases post a notification that opens
 * RoutingActivity with the push id and type as extras. A token refresh separately fires an account
 * action whose outcome is discarded.
 */
package jp.co.jaldalin.android.beltenix

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.base.BaseActivity
import app.navigation.IntentKey
import app.notification.NotificationType as PushType
import app.repository.AccountActionRepository
import app.repository.AuthTokenProvider
import app.repository.PaymentsRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as SchedulerProvider
import app.tracking.SharedLiveStates
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import jp.co.jaldalin.android.beltenix.data.api.DeviceApiService
import jp.co.jaldalin.android.beltenix.data.api.PaymentsApiService
import jp.co.jaldalin.android.beltenix.presentation.invoice.InvoiceActivity
import jp.co.jaldalin.android.beltenix.presentation.routing.RoutingActivity
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity
import prefs.EncryptedPrefs
import prefs.SharedPrefs

class MDFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data

        // Missing fields become empty strings, so title and body may be blank.
        val id: String = data["id"] ?: ""
        val title: String = data["title"] ?: ""
        val body: String = data["body"] ?: ""
        val type: String = data["type"] ?: ""

        // A non-numeric type such as "5x", or a code that no PushType has, leaves pushType null,
        // so the when falls to else and no type extra is added.
        val code = type.toIntOrNull()
        val pushType = if (code != null) {
            PushType.all.find { code == it.code }
        } else null

        // Topmost activity, only looked up while the app is in the foreground
        val application = MDApplication.instance
        val currentActivity: Activity? = if (application.isForeground) {
            try {
                // The last element of officesState's list is taken as the current activity; an
                // empty list makes last() throw, which is caught and gives null.
                SharedLiveStates.officesState.value?.last()
            } catch (t: Throwable) {
                null
            }
        } else null
        val currentTopActivity = currentActivity as? TopActivity

        // Failures while starting the sync are swallowed, so the notification below is still
        // posted.
        try {
            if ((currentActivity as? BaseActivity)?.areDialogsEnabled() == true || currentActivity is InvoiceActivity) {
                syncPayments()
            }
        } catch (t: Throwable) {
        }

        when (pushType) {
            PushType.PaymentComplete,
            PushType.PaymentFail,
            PushType.InvoiceCreate -> {
                // Only when TopActivity is on top does the reload replace the notification; the
                // return skips posting it, while any other screen falls through.
                if (currentTopActivity != null) {
                    currentTopActivity.viewModel.fetchAll()
                    return
                }
            }
            else -> {
            }
        }

        // A missing or non-numeric id posts under notification id 0, so such notifications replace
        // one another.
        val notificationId: Int? = id.toIntOrNull()

        // The millisecond clock truncated to Int varies per message, so each PendingIntent gets
        // its own request code and keeps its own extras instead of overwriting an earlier one.
        val requestCode = System.currentTimeMillis().toInt()
        val intent = Intent(this, RoutingActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (notificationId != null)
                putExtra(IntentKey.PUSH_NOTIFICATION_ID.name, notificationId)
            if (pushType != null)
                putExtra(IntentKey.PUSH_NOTIFICATION_TYPE.name, pushType.code)
        }

        val pendingIntent = PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        // This channel ID must match the one created below, or the notification is not shown on
        // API 26 and above.
        val notificationBuilder = NotificationCompat.Builder(this, "jp.co.jaldalin.android.beltenix").apply {
            setSmallIcon(R.drawable.ic_notification_small)
            setContentTitle(title)
            setContentText(body)
            setAutoCancel(true)
            setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS)
            setContentIntent(pendingIntent)
        }

        getSystemService(NOTIFICATION_SERVICE).let { it as NotificationManager }.also { notificationManager ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        "jp.co.jaldalin.android.beltenix",
                        getString(R.string.message_notification),
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                )
            notificationManager.notify(notificationId ?: 0, notificationBuilder.build())
        }
    }

    /**
     * New dependencies are built on every call, and the token argument itself is not passed on;
     * success and error results are both discarded.
     */
    override fun onNewToken(token: String) {
        val sharedPrefs = SharedPrefs(applicationContext)
        val encryptedPrefs = EncryptedPrefs(applicationContext)
        val tokenProvider = AuthTokenProvider(sharedPrefs, encryptedPrefs)
        val deviceApiService = DeviceApiService(applicationContext)

        val repository = AccountActionRepository(applicationContext, tokenProvider, deviceApiService)
        repository
            .executeAccountAction()
            .subscribe({ _ ->
                // Empty
            }, { _ ->
                // Errors are ignored
            })
    }

    /**
     * Fire-and-forget: the Disposable is not kept, so nothing cancels the load, and the results
     * are delivered on the main thread but ignored.
     */
    fun syncPayments() {
        val sharedPrefs = SharedPrefs(this)
        val encryptedPrefs = EncryptedPrefs(this)
        val tokenProvider = AuthTokenProvider(sharedPrefs, encryptedPrefs)
        val apiService = PaymentsApiService(applicationContext)

        PaymentsRepository(tokenProvider, apiService, 0)
            .loadPayments()
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({ _ ->
                // Empty
            }, { _ ->
                // Errors are ignored
            })
    }
}
