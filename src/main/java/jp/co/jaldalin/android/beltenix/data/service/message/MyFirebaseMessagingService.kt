/*
 * Receives Firebase Cloud Messaging data messages and token refreshes, and turns each message into
 * a system notification that opens SplashActivity when tapped. A message is read from its data map
 * and classed as office or chatbot. It is then either posted through the builder for the running
 * API level or, for a chatbot message while ChatbotActivity is on top, absorbed by asking the
 * presenter to mark the chat read. Network work goes through a presenter built in onCreate with
 * this service as its view. Of its callbacks, only the unread count one does anything: it updates
 * the launcher badge.
 */
package jp.co.jaldalin.android.beltenix.data.service.message

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.data.entity.Constants
import jp.co.jaldalin.android.beltenix.data.entity.MyApplication
import jp.co.jaldalin.android.beltenix.data.entity.api.Auth
import jp.co.jaldalin.android.beltenix.data.entity.api.ChatbotAllRead
import jp.co.jaldalin.android.beltenix.data.entity.api.UnreadCount
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl
import jp.co.jaldalin.android.beltenix.data.repository.WebReservationApiRepositoryImpl
import jp.co.jaldalin.android.beltenix.presentation.firebase.MyFirebaseMessagingContract
import jp.co.jaldalin.android.beltenix.presentation.firebase.MyFirebaseMessagingPresenter
import jp.co.jaldalin.android.beltenix.presentation.firebase.MyFirebaseMessagingUseCaseImpl.INSTANCE as MyFirebaseMessagingUseCaseImpl
import jp.co.jaldalin.android.beltenix.ui.chatbot.ChatbotActivity
import jp.co.jaldalin.android.beltenix.ui.splash.SplashActivity
import jp.co.jaldalin.android.beltenix.util.Common
import jp.co.jaldalin.android.beltenix.util.scheduler.SchedulerProvider.INSTANCE as SchedulerProvider

class MyFirebaseMessagingService : FirebaseMessagingService(), MyFirebaseMessagingContract.View {
    enum class NotificationType {
        OfficeNotification, ChatbotNotification
    }

    /**
     * Assigned in onCreate, and every callback below uses it, so none of them may run before
     * onCreate.
     */
    override lateinit var presenter: MyFirebaseMessagingContract.Presenter

    /**
     * Both code paths post to this single channel ID, and on Oreo and later the channel is
     * registered under the same ID just before notify.
     */
    private val MY_CHANNEL_ID = "jp.co.jaldalin.android.beltenix"
    private val MY_CHANNEL_NAME = "通知設定"
    private val IMPORTANCE = NotificationManager.IMPORTANCE_DEFAULT

    /**
     * Pre-Oreo path: it uses the app name when the title is empty and takes sound, lights and
     * vibration from the system defaults. The id string is both the notification ID and the
     * PendingIntent request code, so "42" posts notification 42, and a later message with id "42"
     * replaces it.
     */
    private fun setNotification(
        type: NotificationType,
        id: String,
        title: String,
        body: String
    ) {

        val b = NotificationCompat.Builder(applicationContext, MY_CHANNEL_ID)
        b.setSmallIcon(R.mipmap.notification_icon)
        b.setLargeIcon(
            BitmapFactory.decodeResource(
                applicationContext.resources,
                R.mipmap.notification_icon_l
            )
        )
        b.setContentTitle(if (title == "") getString(R.string.app_name) else title)
        b.setContentText(body)
        val currentTimeMillis = System.currentTimeMillis()
        b.setWhen(currentTimeMillis)
        b.setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_LIGHTS or Notification.DEFAULT_VIBRATE)
        b.setAutoCancel(true)
        // This call parses the same id with parseInt, so an empty or non-numeric id already throws
        // NumberFormatException here, before anything is posted.
        val pendingIntent = moveNextActivityWithPendingIntent(id, type)
        b.setContentIntent(pendingIntent)

        val context = applicationContext

        val tag: String? = null
        val id = Integer.parseInt(id)

        val notificationBuild = b.build()
        val manager = NotificationManagerCompat.from(context)
        manager.notify(tag, id, notificationBuild)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        super.onMessageReceived(remoteMessage)

        // A missing key becomes an empty string, so every value below is non-null.
        val data = remoteMessage.data
        val id = data["id"] ?: ""
        val title = data["title"] ?: ""
        val body = data["body"] ?: ""
        val type = data["type"] ?: ""

        // Only the exact value "chatbot" selects ChatbotNotification; any other type, including a
        // missing one, is treated as an office notification.
        val notificationType =
            if (type == "chatbot") NotificationType.ChatbotNotification else NotificationType.OfficeNotification

        // When the last entry of activityList is ChatbotActivity, no notification is shown and the
        // unread count and bills requests below are skipped as well.
        if (notificationType == NotificationType.ChatbotNotification) {
            if (MyApplication.activityList.lastOrNull() is ChatbotActivity) {

                presenter.doChatAllRead()

                return
            }
        }

        // Notification channels exist only from API 26, so the channel-based builder is used
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            setNotificationOreo(notificationType, id, title, body)

        } else {

            setNotification(notificationType, id, title, body)
        }

        presenter.requestOfficeNotificationAndChatbotUnreadCount()
        presenter.requestBills()
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)

        // 新しいトークンが生成されたら保存する
        presenter.setRefreshedToken(newToken)

        if (presenter.getAuthToken() == "") {

            // 認証トークンがなければデバイス情報の更新は行わない
            return
        }

        presenter.requestUpdateDeviceInfo(applicationContext)
    }

    /**
     * Unlike the pre-Oreo path, the title is used as given even when it is empty, and lights and
     * vibration come from the channel settings.
     */
    fun setNotificationOreo(
        type: NotificationType,
        id: String,
        title: String,
        body: String
    ) {

        val builder = Notification.Builder(applicationContext, MY_CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(body)
            .setSmallIcon(R.mipmap.notification_icon)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    applicationContext.resources,
                    R.mipmap.notification_icon_l
                )
            )
            .setChannelId(MY_CHANNEL_ID)
            .setAutoCancel(true)
        val pendingIntent = moveNextActivityWithPendingIntent(id, type)
        builder.setContentIntent(pendingIntent)

        // 通知を管理するNotificationManagerを取得
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // versionがオレオ以上の場合はIDのチャンネルを生成
        val channel = NotificationChannel(MY_CHANNEL_ID, MY_CHANNEL_NAME, IMPORTANCE).apply {
            // The channel is registered on every call, so its description becomes the body of the
            // most recent message.
            description = body
            enableLights(true)
            lightColor = Color.RED
            lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            enableVibration(true)
        }
        // Registering an ID that already exists does not recreate the channel, so any importance
        // or sound changes the user made are kept.
        manager.createNotificationChannel(channel)

        // IDで通知を識別
        manager.notify(Integer.parseInt(id), builder.build())
    }

    override fun showError(e: Throwable) {
        e.printStackTrace()
    }

    override fun receivedUpdateDeviceInfo(auth: Auth) {
    }

    override fun receivedUnreadCount(count: UnreadCount) {

        Common.setBadgeCount(this@MyFirebaseMessagingService.application, count.unreadCount)
    }

    override fun receivedChatAllRead(read: ChatbotAllRead) {
    }

    override fun receivedBills() {
    }

    /**
     * push通知
     * pendingIntentの設定（通知タップ時に起動するActivity）
     */
    private fun moveNextActivityWithPendingIntent(
        id: String,
        type: NotificationType
    ): PendingIntent {
        val context = applicationContext
        // Request code and notification ID are the same number, and FLAG_UPDATE_CURRENT makes a
        // repeated ID reuse the same PendingIntent with its extras replaced by this intent's.
        val requestCode = Integer.parseInt(id)

        val intent = Intent(this, SplashActivity::class.java)
        var param: String

        // Office notifications carry a detail-page URL built from HOST, a fixed path, the ID
        // parameter constant and the message id; chatbot notifications carry only the launch flag.
        if (type == NotificationType.OfficeNotification) {

            param = Constants.STR_DISPLAY_FROM_OFFICE_NOTIFICATION
            intent.putExtra(
                Constants.TARGET_URL,
                Constants.HOST + "/user/v2/md_notification/detail" + Constants.STR_URL_OFFICE_NOTIFICATION_ID + id
            )

        } else {

            param = Constants.STR_DISPLAY_FROM_CHAT_BOT_NOTIFICATION
        }

        // pushから起動を知らせるパラメータ
        intent.putExtra(param, true)

        val pendingIntent = PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        return pendingIntent
    }

    /**
     * Wires the presenter to both API repositories, this service as its view, the shared scheduler
     * and the use case instance, then starts it.
     */
    override fun onCreate() {
        super.onCreate()

        presenter =
            MyFirebaseMessagingPresenter(
                ApiRepositoryImpl(this),
                WebReservationApiRepositoryImpl(this),
                this,
                SchedulerProvider,
                MyFirebaseMessagingUseCaseImpl
            )

        presenter.start()
    }
}
