/*
 * Start screen that keeps the splash screen up while RoutingViewModel picks the next screen. An
 * emitted intent is started and this activity finishes, while an emitted error only releases the
 * splash. The push notification type and id from the launching intent are passed to route.
 */
package jp.co.jaldalin.android.beltenix.presentation.routing

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.base.BaseActivity
import app.navigation.IntentKey
import app.beltenix.ui.InjectableActivity
import java.io.File
import jp.co.jaldalin.android.beltenix.R
import app.notification.NotificationType

class RoutingActivity : InjectableActivity(1) {

    private val tmpMediaDirPath = "/tmp_media"

    private val viewModel: RoutingViewModel by viewModels()
    private lateinit var splashScreen: SplashScreen

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun shouldLoadOnResume(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate, as the splash screen library requires.
        splashScreen = installSplashScreen()
        setTheme(R.style.Theme_BelteNix)
        super.onCreate(savedInstanceState)
        // Always true, so the splash stays until the error observer swaps the condition or the
        // activity finishes.
        splashScreen.setKeepOnScreenCondition { true }

        observeViewModel(viewModel)

        // 遷移先を監視し、画面遷移を実行
        viewModel.navigationTarget.observe(this) { intent ->
            startActivity(intent)
            finish()
        }
        // A failed request lets the splash screen go, so the retry dialog can be seen.
        viewModel.secondNavigationTarget.observe(this) {
            splashScreen.setKeepOnScreenCondition { false }
        }

        actionBar?.hide()
        setComposeContent {}

        // -1 marks a missing extra; a value that matches no NotificationType also gives null.
        val pushNotificationType =
            intent.getIntExtra(IntentKey.PUSH_NOTIFICATION_TYPE.name, -1).takeUnless { it == -1 }
                ?.let { type -> NotificationType.entries.find { it.value == type } }
        // Bundle.getInt gives 0 for a missing key, so this is null only when the intent has no
        // extras at all.
        val pushNotificationId = intent.extras?.getInt(IntentKey.PUSH_NOTIFICATION_ID.name)
        viewModel.route(this, pushNotificationId, pushNotificationType)

        // Delete the old temporary media file
        File("${getExternalCacheDir()?.path}${tmpMediaDirPath}").let {
            if (it.exists()) it.delete()
        }
    }

}
