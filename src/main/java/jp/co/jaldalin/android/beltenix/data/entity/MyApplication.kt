/*
 * Holds process-wide app state in a companion object that screens reach statically. The auth token
 * and the terms flag are written to private SharedPreferences and read back from them. While prefs
 * is still null before onCreate, both fall back to an in-memory copy. The FCM token, badge count,
 * open-activity list and the three stores live only in memory and are lost with the process.
 */
package jp.co.jaldalin.android.beltenix.data.entity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import jp.co.jaldalin.android.beltenix.data.store.BillsStore
import jp.co.jaldalin.android.beltenix.data.store.CardInfoStore
import jp.co.jaldalin.android.beltenix.data.store.PaymentSettingStore

/**
 * アプリ全体の状態 (認証トークン、規約同意、起動中の画面、バッジ数、請求・カード・決済設定のストア)
 */
class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Until this runs, the companion accessors use only their in-memory values, and writes
        // made earlier are not saved.
        prefs = getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    companion object {
        private const val PREF_NAME = "my_application"
        private const val KEY_AUTH_TOKEN = "auth_token"
        private const val KEY_AGREE_TERMINATE = "already_agree_terminate"

        private var prefs: SharedPreferences? = null
        private var agreeTerminate = false

        /** 認証トークン ("" = 未ログイン) */
        var authToken: String? = ""
            get() = prefs?.getString(KEY_AUTH_TOKEN, field) ?: field
            set(value) {
                // The backing field is set first so the getter still returns the value while prefs
                // is null.
                field = value
                prefs?.edit()?.putString(KEY_AUTH_TOKEN, value)?.apply()
            }

        /** FCMトークン */
        var fcmToken: String? = null

        /** アプリアイコンのバッジ数 (-999 = 未設定) */
        var badgeCount: Int = -999

        /** 起動中の画面 (古い順) */
        val activityList: MutableList<Activity> = mutableListOf()

        val billsStore = BillsStore()
        val cardInfoStore = CardInfoStore()
        val paymentSettingStore = PaymentSettingStore()

        val myModelName: String
            get() = Build.MODEL

        fun addActivity(activity: Activity) {
            activityList.add(activity)
        }

        fun removeActivity(activity: Activity) {
            activityList.remove(activity)
        }

        /**
         * The in-memory flag is the default, so a stored value wins. With nothing stored, a
         * setAlreadyAgreeTerminate(true) made before onCreate still reads true afterwards.
         */
        fun isAlreadyAgreeTerminate(): Boolean =
            prefs?.getBoolean(KEY_AGREE_TERMINATE, agreeTerminate) ?: agreeTerminate

        fun setAlreadyAgreeTerminate(agree: Boolean) {
            agreeTerminate = agree
            prefs?.edit()?.putBoolean(KEY_AGREE_TERMINATE, agree)?.apply()
        }

        fun getVersionName(context: Context): String =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

        fun getNotificationSetting(context: Context): Boolean =
            NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
