package jp.co.jaldalin.android.beltenix.presentation.top

import auth.LoginMode as ClickAction
import app.auth.AccountType as LoginCredential
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.MutableLiveData
import app.beltenix.ui.InjectableActivity
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import component.CommonDialog
import component.RegistrationCardDialog
import component.StatusBanner
import app.core.renderTopScreen as TopScreenContent
import dialog.ConfirmDialog
import feedback.ReviewRequestState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import jp.co.jaldalin.android.beltenix.R
import app.navigation2.BelteNixScreen
import app.navigation2.MyPageScreen
import app.component.PaymentNavigator
import review.ReviewCompleteListener
import app.compose.top.CheckVersionCallback
import app.compose.top.TopSubscriptionCallback
import app.compose.top.TopStateMapper
import jp.co.jaldalin.android.beltenix.presentation.qrcodereader.QrCodeReaderActivity
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.runtime.mutableIntStateOf
import app.compose.top.TopActivityAction
import app.compose.top.TopScreenLambda
import app.media.MediaCache

class TopActivity : InjectableActivity(4) {

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    val viewModel: TopViewModel by viewModels()
    private val mytab = listOf(BelteNixScreen.belteNix, MyPageScreen.myPage)
    @JvmField
    val isRefreshing = MutableLiveData<Boolean>()

    /**
     * Returning from any screen launched through this launcher reloads all data, whatever result
     * code it sends back, so changes made there show up here.
     */
    private val returnResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { viewModel.fetchAll() }

    /** The camera permission that the check-in entry asks for; once granted, the QR reader opens. */
    @JvmField
    val cameraPermission: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) startActivity(Intent(this, QrCodeReaderActivity::class.java))
        }

    /** Bumped when a card's icon was stored, so the cards read their icons again. */
    @JvmField
    val iconVersion = mutableIntStateOf(0)

    /** IconSettingActivity (TopScreenLambda kind 0) returns the confirmed image ("URL") of a patient ("PATIENT"). */
    @JvmField
    val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            if (result.resultCode == RESULT_OK && data != null) {
                MediaCache.rotateAndStoreImage(this, this, data.getIntExtra("PATIENT", 0), data.getStringExtra("URL")?.let { Uri.parse(it) })
                iconVersion.intValue++
            }
        }

    /** The patient whose card icon was tapped, while the media picker is open. */
    private var pickingPatientId: Int? = null

    private val iconPicker: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            val patientId = pickingPatientId
            if (uri != null && patientId != null) TopScreenLambda(this, 0).invoke(patientId, uri)
        }

    /** A card's icon was tapped: the patient picks an image, which IconSettingActivity previews. */
    fun pickIcon(patientId: Int) {
        pickingPatientId = patientId
        iconPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    override fun configureSystemBars() {
        window?.run {
            statusBarColor = getColor(R.color.mdBackground8)
            // The appearance call exists only from API 30; older versions need the deprecated
            // visibility flag to get dark status bar icons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                insetsController?.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun onSignInSucceeded(c: LoginCredential?, f: String?, l: String?, nf: String?) {
        val model = viewModel
        // Sign-in is carried on only when a patient with a name is loaded; otherwise the
        // credential is dropped and nothing is posted.
        model.userLiveData.value?.name?.let { userName ->
            model.showLoading()
            model.loginUseCase.socialLogin(c, ClickAction.LOGIN_AND_POST_ACCOUNT_IF_NEED, f, l, nf)
                .flatMap(TopStateMapper(model, 1))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(TopSubscriptionCallback(model, userName, 2))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The review flow starts only when the launching intent asks for it. A failure is recorded
        // to Crashlytics instead of stopping the activity.
        if (intent.getBooleanExtra("SHOW_REVIEW", false)) {
            val reviewState = ReviewRequestState()
            try {
                val context = applicationContext ?: this
                val manager = ReviewManagerFactory.create(context)
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener(ReviewCompleteListener(reviewState, this, manager, request))
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        // Content is set before the view model is bound, and the cards observer is added
        // afterwards.
        setContent { TopScreen() }
        observeViewModel(viewModel)
        // Any new card list ends the pull-to-refresh spinner, success or not.
        viewModel.cards.observe(this) { isRefreshing.value = false }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.cards.removeObservers(this)
    }

    /**
     * Every resume resets the spinner and reloads everything, so coming back to the screen always
     * shows fresh data.
     */
    override fun onResume() {
        super.onResume()
        isRefreshing.value = false
        viewModel.fetchAll()
        viewModel.reviewRepository.executeAccountAction().subscribe(PaymentNavigator(1))
        val model = viewModel
        model.notificationRepository.fetchResource().subscribe(CheckVersionCallback(model, 0))
    }

    @Composable
    fun TopScreen() {
        // The first tab is selected at start; with an empty tab list the route stays null and no
        // banner is shown.
        val tab = remember { mutableStateOf(mytab.firstOrNull()?.route) }
        val cards = viewModel.cardsLiveData.observeAsState(emptyList())
        val showConfirm = viewModel.showDialogLiveData.observeAsState(false)
        val existingAccount = viewModel.dialogLiveData.observeAsState(false to null)
        Box {
            val onTabSelected = remember { { route: String -> tab.value = route } }
            val refreshing = isRefreshing.observeAsState().value
            // The trailing lambda is the pull-to-refresh action: it turns the spinner on and
            // reloads, and the cards observer turns it off again.
            TopScreenContent(this@TopActivity, mytab, viewModel, onTabSelected, refreshing ?: false) {
                isRefreshing.value = true
                viewModel.fetchAll()
            }
            // The status banner is only shown on the first tab
            if (mytab.firstOrNull()?.route == tab.value && viewModel.statusLiveData.observeAsState().value != null) {
                // The banner starts expanded when the announcement is visible. Because of remember,
                // later changes to it do not change the expanded state.
                val expanded = remember { mutableStateOf(viewModel.statusLiveData.value?.isVisible ?: false) }
                StatusBanner(
                    expanded.value,
                    viewModel.statusLiveData.value?.title ?: "",
                    viewModel.statusLiveData.value?.contentUrl ?: "",
                    { expanded.value = !expanded.value },
                    { expanded.value = false },
                )
            }
        }
        if (cards.value.isNotEmpty()) {
            // The return only ends this composition pass early; it is reached only if the list
            // changes between the two reads.
            val card = cards.value.firstOrNull() ?: return
            // The last argument tells the dialog whether more cards are waiting after this one.
            RegistrationCardDialog(card, null, { TopActivityAction(this, 0).invoke() }, cards.value.size > 1)
        }
        if (existingAccount.value.first) {
            CommonDialog(
                R.drawable.dialog_error,
                null,
                null,
                stringResource(R.string.already_exist_account_confirm),
                stringResource(R.string.going_to_register) to {
                    // Confirming clears only the flag and keeps the paired string; cancelling
                    // clears both.
                    viewModel.dialogLiveData.value = existingAccount.value.copy(first = false)
                },
                null,
                null,
                stringResource(R.string.cancel) to { viewModel.dialogLiveData.value = false to null },
            )
        }
        if (showConfirm.value) {
            ConfirmDialog(
                viewModel.loading,
                { viewModel.showDialogLiveData.value = false },
                {
                    viewModel.showDialogLiveData.value = false
                    // The dialog is closed before the prompt time is stored, so it is not shown
                    // again while the write is under way.
                    viewModel.scheduleReviewPrompt()
                }
            )
        }
    }
}
