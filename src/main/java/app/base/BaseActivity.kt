package app.base

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.window.Dialog
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.auth.AccountType as SignInProvider
import app.component.PaymentNavigator
import app.dialog.GeneralDialog
import app.model.OfficeSetting
import app.model.Payment
import app.navigation.IntentKey
import app.repository.AuthTokenProvider
import app.repository.PaymentsRepository
import app.status.PaymentIdle
import app.status.PaymentInProgress
import app.status.PaymentStatus
import app.tracking.SharedLiveStates
import com.auth0.android.jwt.JWT
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.IOException
import java.io.InputStream
import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.common.dataclass.GeneralDialogContent
import jp.co.jaldalin.android.beltenix.data.api.PaymentsApiService
import jp.co.jaldalin.android.beltenix.presentation.invoice.InvoiceActivity
import jp.co.jaldalin.android.beltenix.presentation.routing.RoutingActivity
import jp.co.jaldalin.android.beltenix.presentation.signinwithapple.SignInWithAppleActivity
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity
import jp.co.jaldalin.android.beltenix.presentation.webreservationwebview.WebReservationWebViewActivity
import kotlinx.coroutines.launch
import prefs.EncryptedPrefs
import prefs.SharedPrefs
import signin.AppleMessageHandler

/**
 * Abstract base [ComponentActivity] shared by the activities of the application.
 *
 * It provides:
 * - Compose content with the shared dialog and payment-status rendering.
 * - Google sign-in through the Credential Manager.
 * - System-bar configuration.
 * - Navigation helpers ([openInvoice], [startWebReservation]).
 */
abstract class BaseActivity : ComponentActivity(), DefaultLifecycleObserver {

    open fun areDialogsEnabled(): Boolean = true

    /** Controls whether payments are loaded in [onResume]. Defaults to true. */
    open fun shouldLoadOnResume(): Boolean = true

    /** Optional ViewModel that drives the base dialog and payment observers. */
    var baseViewModel: BaseViewModel? = null

    /** Currently visible dialog content state, or null when no dialog is shown. */
    val dialogContentState = mutableStateOf<GeneralDialogContent?>(null)

    /** Latest payment status; [PaymentInProgress] shows a progress dialog. */
    val paymentState = mutableStateOf<PaymentStatus>(PaymentIdle)

    // ─── Sign-in infrastructure ──────────────────────────────────────────────

    val signInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // Sign in with Apple: SignInWithAppleActivity's bridge returns the code and the ID token.
        val idToken = result.data?.getStringExtra(AppleMessageHandler.EXTRA_ID_TOKEN)
        if (result.resultCode == Activity.RESULT_OK && idToken != null) {
            JWT(idToken).getClaim("sub").asString()?.let { subject ->
                onSignInSucceeded(SignInProvider.APPLE, subject, result.data?.getStringExtra(AppleMessageHandler.EXTRA_CODE), idToken)
            }
        }
    }

    /** Starts Sign in with Apple; the result comes back to [signInLauncher]. */
    fun signInWithApple() {
        signInLauncher.launch(Intent(this, SignInWithAppleActivity::class.java))
    }

    /**
     * Hook called after a Google sign-in succeeds. Subclasses can override this.
     *
     * @param provider          how the sign-in was completed.
     * @param credentialId      the subject claim of the ID token.
     * @param email             optional email address associated with the sign-in.
     * @param idToken           the ID token (JWT string) issued by the identity provider.
     */
    open fun onSignInSucceeded(
        provider: SignInProvider?,
        credentialId: String?,
        email: String?,
        idToken: String?
    ) {}

    /** When true, [onCreate] launches a coroutine in the lifecycle scope. Defaults to false. */
    open fun shouldLaunchOnCreate(): Boolean = false

    // ─── Lifecycle ───────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super<ComponentActivity>.onCreate(savedInstanceState)

        // Observing the process lifecycle keeps this activity referenced until onDestroy removes
        // the observer, so the removal there must stay.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Registration is undone in onDestroy; if officesState holds null, neither the add nor the
        // remove happens.
        SharedLiveStates.officesState.value?.add(this)
        actionBar?.hide()

        configureSystemBars()

        // A restored instance whose app state was not initialized restarts from RoutingActivity.
        if (savedInstanceState != null && SharedLiveStates.busyState.value != true) {
            val intent = Intent(this, RoutingActivity::class.java).apply {
                // CLEAR_TASK only takes effect together with NEW_TASK, so both flags are needed to
                // drop the whole back stack before routing again.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
            // onCreate keeps running after finish(), so the lines below still execute for an
            // activity that is going away.
            finish()
        } else {
            val busyState = SharedLiveStates.busyState
            // The check avoids setting busyState again when it is already true, so observers are
            // not notified on every activity creation.
            if (busyState.value != true) {
                busyState.setValue(true)
            }
        }

        if (shouldLaunchOnCreate()) {
            lifecycleScope.launch { }
        }
    }

    override fun onDestroy() {
        super<ComponentActivity>.onDestroy()
        SharedLiveStates.officesState.value?.remove(this)
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        // Only dialogContent observers are removed explicitly; both observers were bound to this
        // activity as owner, so LiveData also drops them on destroy.
        baseViewModel?.dialogContent?.removeObservers(this)
    }

    override fun onResume() {
        super<ComponentActivity>.onResume()
        // Payments load on every resume, not only the first one, and only once observeViewModel
        // has set a view model.
        if (shouldLoadOnResume()) {
            baseViewModel?.let { vm ->
                PaymentsRepository(
                    AuthTokenProvider(SharedPrefs(this), EncryptedPrefs(this)),
                    PaymentsApiService(this),
                    0
                ).loadPayments()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(PaymentNavigator(0))
            }
        }
    }

    // ─── ViewModel binding ───────────────────────────────────────────────────

    /**
     * Stores [viewModel] as [baseViewModel] and observes its dialog content and payment status,
     * forwarding them to [dialogContentState] and [paymentState].
     */
    fun observeViewModel(viewModel: BaseViewModel) {
        this.baseViewModel = viewModel
        // Observing again after a second call adds new observers without removing those bound to
        // an earlier view model.
        this.baseViewModel?.dialogContent?.observe(this) { dialogContentState.value = it }
        this.baseViewModel?.paymentStatus?.observe(this) { paymentState.value = it }
    }

    // ─── System bars ─────────────────────────────────────────────────────────

    /**
     * Sets the status bar to [R.color.mdPrimaryBackground] and requests dark
     * status-bar icons: on API 30+ through the [WindowInsetsController], on
     * older APIs through [View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR].
     */
    open fun configureSystemBars() {
        window?.apply {
            val theme = getColor(R.color.mdPrimaryBackground)
            statusBarColor = theme

            // WindowInsetsController exists only from API 30; older versions fall back to the
            // deprecated visibility flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                insetsController?.apply {
                    setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    )
                }
            } else {
                @Suppress("DEPRECATION")
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    // ─── Compose content ─────────────────────────────────────────────────────

    companion object {
        /** Returns a copy of [bitmap] rotated by [degrees]. */
        @JvmStatic
        fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
            val matrix = Matrix()
            matrix.postRotate(degrees)
            // The filter flag is true, so rotations other than multiples of 90 degrees are
            // smoothed; for 90 or 270 the result has width and height swapped.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }

        /**
         * Decodes the image at [uri] and rotates it according to its EXIF orientation.
         * Returns null when the image cannot be read.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun decodeBitmapWithOrientation(resolver: ContentResolver, uri: Uri): Bitmap? {
            var stream: InputStream? = null
            try {
                stream = resolver.openInputStream(uri)
                val bitmap = if (stream != null) BitmapFactory.decodeStream(stream) else null
                stream?.close()
                // The stream is opened again because decoding consumed it.
                stream = resolver.openInputStream(uri) ?: return null
                // A missing orientation tag defaults to 1, which falls through to 0 degrees, so
                // images without EXIF are returned unrotated.
                val orientation = ExifInterface(stream).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)
                // Only the three pure rotations are handled; mirrored orientations map to 0 and
                // are returned without any transform.
                val degrees = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
                // The orientation is read before this check, so a stream that opens but does not
                // decode still costs a second open before returning null.
                if (bitmap == null) {
                    return null
                }
                return rotateBitmap(bitmap, degrees.toFloat())
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            } finally {
                // Closing here also covers the second stream; the first was closed above, so a
                // throw between the two opens leaves nothing unclosed.
                stream?.close()
            }
        }
    }

    /**
     * Sets the Compose [content] on this activity together with the shared dialogs.
     *
     * @param content the Compose screen content to display.
     */
    fun setComposeContent(content: @Composable () -> Unit) {
        setContent {
            // The dialogs are composed after the screen content so they appear above it.
            content()
            showBaseDialog()
            showPaymentStatus()
        }
    }

    // ─── Navigation helpers ──────────────────────────────────────────────────

    /**
     * Navigates to [InvoiceActivity] with the selected [payment] and finishes this activity.
     */
    fun openInvoice(payment: Payment) {
        startActivity(Intent(this, InvoiceActivity::class.java).putExtra(IntentKey.INVOICE_PAYMENT.name, payment))
        // This activity is finished, so going back from the invoice screen does not return here.
        finish()
    }

    /**
     * Starts the web-reservation WebView for the given [patientId].
     *
     * If [registrationNumber] is blank the reservation is not available and an
     * error dialog asking to contact the office is shown instead.
     *
     * @param patientId           the patient whose web reservation should be opened.
     * @param registrationNumber  patient's registration number; blank means online reservation is not available.
     */
    fun startWebReservation(patientId: Int, registrationNumber: String) {
        if (registrationNumber.isBlank()) {
            // The dialog goes through the view model's LiveData; without a view model nothing is
            // shown, and the close action only clears the local state.
            baseViewModel?.dialogContent?.setValue(
                GeneralDialogContent(
                    titleString = getString(R.string.cant_use_web_reservation),
                    subTitleString = null,
                    messageString = getString(R.string.please_contact_office_and_please_cancel_from_mail_if_need),
                    action = Pair(applicationContext.getString(R.string.close)) { dialogContentState.value = null },
                    imageResId = R.drawable.dialog_error
                )
            )
        } else {
            startActivity(Intent(this, WebReservationWebViewActivity::class.java).apply {
                putExtra(IntentKey.PATIENT_ID.name, patientId)
            })
        }
    }

    /** Opens the dialer with the office's number ([OfficeSetting.tel]); nothing without a number. */
    fun callOffice(officeSetting: OfficeSetting?) {
        val tel = officeSetting?.tel ?: return
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$tel")))
    }

    /** Opens [url] in the browser. */
    fun openBrowser(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Back to the existing top screen (everything above it cleared), closing this screen. */
    fun onTopScreenClick() {
        startActivity(Intent(this, TopActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    // ─── Sign-in: Google ─────────────────────────────────────────────────────

    /**
     * Requests a "Sign in with Google" credential from the Credential Manager and
     * passes the response to [handleCredentialResponse].
     *
     * A [GetCredentialException] is recorded to Crashlytics instead of being thrown.
     */
    suspend fun signInWithGoogle() {
        val googleOption = GetSignInWithGoogleOption.Builder("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .build()
        val request = GetCredentialRequest.Builder()
            .addCredentialOption(googleOption)
            .build()
        try {
            handleCredentialResponse(
                CredentialManager.create(this).getCredential(this, request)
            )
        } catch (e: GetCredentialException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Reads the Google ID token from [credential] and calls [onSignInSucceeded]
     * with the token's subject claim.
     *
     * A malformed credential is recorded to Crashlytics.
     */
    fun handleCredentialResponse(credential: GetCredentialResponse) {
        val cred = credential.credential
        // Credentials of any other type are ignored without any callback or log.
        if (cred is CustomCredential &&
            cred.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
        ) {
            try {
                val token = GoogleIdTokenCredential.createFrom(cred.data).idToken
                // Only GoogleIdTokenParsingException is caught; an exception thrown while parsing
                // the JWT itself propagates to the caller.
                val jwt = JWT(token)
                // A token without a sub claim is dropped silently: onSignInSucceeded is not called
                // and nothing is recorded.
                jwt.getClaim("sub").asString()?.let { subject ->
                    onSignInSucceeded(
                        SignInProvider.GOOGLE,
                        subject,
                        null,
                        token
                    )
                }
            } catch (e: GoogleIdTokenParsingException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    // ─── Dialog & payment-status rendering ───────────────────────────────────

    /**
     * Renders the dialog held by [dialogContentState], if any: an alert dialog
     * for alert content, otherwise the general dialog.
     */
    @Composable
    fun showBaseDialog() {
        val content = dialogContentState.value
        if (content != null) {
            if (content.isAlert) {
                showConfirmDialog(
                    content.titleString ?: "",
                    content.messageString ?: "",
                    Pair(content.action.first) {
                        // The dialog is cleared before the action runs, so an action that sets new
                        // content keeps that new dialog visible.
                        dialogContentState.value = null
                        content.action.second()
                    }
                )
            } else {
                GeneralDialog(
                    content.imageResId,
                    content.titleString,
                    content.subTitleString,
                    content.messageString,
                    action = Pair(content.action.first) {
                        dialogContentState.value = null
                        content.action.second()
                    }
                )
            }
        }
    }

    /**
     * Renders a confirmation dialog with a title, a message and a single button.
     *
     * @param title          dialog headline.
     * @param message        body text shown below the title.
     * @param confirmAction  the button label and its click handler.
     */
    @Composable
    fun showConfirmDialog(
        title: String,
        message: String,
        confirmAction: Pair<String, () -> Unit>
    ) {
        AlertDialog(
            onDismissRequest = { },
            confirmButton = {
                TextButton(onClick = confirmAction.second) {
                    Text(text = confirmAction.first)
                }
            },
            title = { Text(text = title) },
            text = { Text(text = message) },
        )
    }

    /**
     * Shows a progress dialog while [paymentState] is [PaymentInProgress].
     */
    @Composable
    fun showPaymentStatus() {
        val currentState = paymentState.value
        if (currentState is PaymentInProgress) {
            // The progress dialog cannot be dismissed by the user; it disappears only when
            // paymentState leaves PaymentInProgress.
            Dialog(onDismissRequest = { }) {
                CircularProgressIndicator()
            }
        }
    }
}
