/*
 * Builds the Compose login screen: a background, an animated family image and one of three panels
 * (menu, registration-code input or social option form). Two remembered booleans choose the panel.
 * Each panel reports a Pair of Dp through onBoundsChanged, and the stored pairs decide where the
 * family image sits and how tall it is. Submitting the input form calls viewModel.login; a social
 * sign-in ends in onSignInSucceeded, which posts to loginState or loginError. onCreate observes
 * those and loggedIn, so it either opens Top, shows the no-account dialog or shows an error
 * dialog.
 */
package jp.co.jaldalin.android.beltenix.presentation.login

import app.activity.InjectingActivity
import android.app.ActionBar
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import auth.LoginMode
import app.auth.AccountType as SignInProvider
import app.auth.SocialLoginResult
import app.status.PaymentIdle
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.size.Size
import components.LoginMenu
import components.OptionForm
import components.TextInputForm
import dialog.MessageDialog
import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.presentation.aboutaccountregistration.AboutAccountRegistrationActivity
import kotlinx.coroutines.launch
import app.base.BaseViewModel
import io.reactivex.rxjava3.core.Single
import login.ui.LoginNavigationAction
import login.ui.TopNavigationHandler

class LoginActivity : InjectingActivity(14) {

    val viewModel: LoginViewModel by viewModels()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun shouldLoadOnResume(): Boolean = false

    @Composable
    fun drawLoginBackground() {
        // At most one form shows at a time: the menu sets one flag, back clears it, and the when
        // below checks input before option if both are ever true.
        var isInputVisible by remember { mutableStateOf(false) }
        var isOptionVisible by remember { mutableStateOf(false) }
        val headerTop by remember { mutableStateOf(0.dp) }
        val headerHeight by remember { mutableStateOf(0.dp) }
        // Each Pair is (top, second value) as reported by its panel, and it stays (0.dp, 0.dp)
        // until that panel first reports.
        var inputBounds by remember { mutableStateOf(Pair(0.dp, 0.dp)) }
        var menuBounds by remember { mutableStateOf(Pair(0.dp, 0.dp)) }
        var optionBounds by remember { mutableStateOf(Pair(0.dp, 0.dp)) }
        // The text and its error are kept here, not in the form, so submit can read the current
        // text.
        var textFieldValue by remember { mutableStateOf(TextFieldValue()) }
        val labelRes by remember { mutableStateOf<Int?>(null) }
        var errorRes by remember { mutableStateOf<Int?>(null) }
        // isLoading drives the no-account dialog here, not a progress indicator.
        val showDialog by viewModel.isLoading.observeAsState(false)

        // Shrinks the family image from 200 towards 120 as the visible form rises above the menu
        fun familyImageHeight(): Float {
            if (isInputVisible) {
                if (inputBounds.first <= menuBounds.first) {
                    // Example: menu top 400dp, input top 300dp, input second 250dp, menu second
                    // 150dp gives 200 - 100/100*80 = 120; a ratio of 0.5 gives 160. The ratio is
                    // not clamped.
                    return 200 - (menuBounds.first - inputBounds.first) / (inputBounds.second - menuBounds.second) * 80
                }
            } else if (isOptionVisible && optionBounds.first <= menuBounds.first) {
                return 200 - (menuBounds.first - optionBounds.first) / (optionBounds.second - menuBounds.second) * 80
            }
            return 200f
        }

        // Top of whichever of the visible form and the menu is higher
        fun formTop(): Dp =
            if (isInputVisible) {
                if (inputBounds.first > menuBounds.first) menuBounds.first else inputBounds.first
            } else if (isOptionVisible) {
                if (optionBounds.first > menuBounds.first) menuBounds.first else optionBounds.first
            } else {
                // menuBounds is only updated while the menu is composed, so while a form is open
                // it keeps the menu's last measurement.
                menuBounds.first
            }

        // Only the navigation bars are inset, so with setDecorFitsSystemWindows(false) in onCreate
        // the content runs under the status bar.
        Scaffold(contentWindowInsets = WindowInsets.navigationBars) { padding ->
            Box(Modifier.fillMaxSize().padding(padding)) {
                // Later children of the Box draw on top: the background, then the image, then the
                // header, then the panel.
                loginBackgroundImage()
                // The image's bottom edge is placed at formTop, so it rests on top of the highest
                // panel.
                drawFamilyImage(formTop(), familyImageHeight().dp)
                drawHeaderSpace(headerTop, headerHeight, isInputVisible || isOptionVisible)
                when {
                    isInputVisible -> inputSection(
                        { isInputVisible = false },
                        textFieldValue,
                        labelRes,
                        errorRes,
                        { value, error ->
                            textFieldValue = value
                            // The error is replaced along with each new value, so a valid value
                            // clears it with null.
                            errorRes = error
                        },
                        { month, day -> viewModel.login(textFieldValue.text, month, day) },
                        { inputBounds = it },
                    )
                    // Both back and submit just hide the form, returning to the menu.
                    isOptionVisible -> optionSection(
                        Modifier,
                        { isOptionVisible = false },
                        { isOptionVisible = false },
                        { optionBounds = it },
                    )
                    else -> menuSection(
                        { isInputVisible = true },
                        { isOptionVisible = true },
                        { viewModel.isLoading.value = true },
                        { finish() },
                        { menuBounds = it },
                    )
                }
            }
        }

        // Both buttons clear isLoading to close the dialog; the about button also opens
        // AboutAccountRegistrationActivity.
        if (showDialog) {
            showNoAccountDialog(
                { viewModel.isLoading.value = false },
                { viewModel.isLoading.value = false; startActivity(Intent(this, AboutAccountRegistrationActivity::class.java)) },
            )
        }
    }

    @Composable
    private fun loginBackgroundImage() {
        Image(
            painter = painterResource(R.drawable.background_login),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    }

    @Composable
    private fun inputSection(
        onBack: () -> Unit,
        textFieldValue: TextFieldValue,
        labelRes: Int?,
        errorRes: Int?,
        onValueChange: (TextFieldValue, Int?) -> Unit,
        onSubmit: (Int, Int) -> Unit,
        onBoundsChanged: ((Pair<Dp, Dp>) -> Unit)? = null,
    ) {
        TextInputForm(onBack, textFieldValue, labelRes, errorRes, onValueChange, onSubmit, true, false, onBoundsChanged)
    }

    @Composable
    private fun drawFamilyImage(top: Dp, height: Dp) {
        val context = LocalContext.current
        // Holds the image's measured height in pixels; it starts at 0, so the first frame places
        // the image's top at top until onSizeChanged reports.
        val measuredHeight = remember { mutableFloatStateOf(0f) }
        // Animated GIF support: ImageDecoder on API 28+, GifDecoder below
        val imageLoader = ImageLoader.Builder(context)
            .components {
                if (Build.VERSION.SDK_INT >= 28) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .build()
        // onSizeChanged comes after animateContentSize, so the offset follows the animated height
        // and keeps the bottom edge anchored while the image resizes.
        val modifier = Modifier
            .height(height)
            .fillMaxWidth()
            .offset(y = top - with(LocalDensity.current) { measuredHeight.floatValue.toDp() })
            .animateContentSize()
            .onSizeChanged { measuredHeight.floatValue = it.height.toFloat() }
        Image(
            painter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(context)
                    .data(R.drawable.family)
                    .size(Size.ORIGINAL)
                    .build(),
                imageLoader = imageLoader,
            ),
            contentDescription = null,
            modifier = modifier,
            contentScale = ContentScale.FillWidth,
        )
    }

    @Composable
    private fun optionSection(
        modifier: Modifier,
        onBack: () -> Unit,
        onSubmit: () -> Unit,
        onBoundsChanged: ((Pair<Dp, Dp>) -> Unit)? = null,
    ) {
        // Google signs in through the Credential Manager, Apple through signInLauncher.
        val scope = rememberCoroutineScope()
        // Google sign-in runs in a coroutine tied to this composition; any other provider runs
        // LoginNavigationAction.
        OptionForm({ if (it == SignInProvider.GOOGLE) scope.launch { signInWithGoogle() } else LoginNavigationAction(this, 0).invoke() }, onBack, onSubmit, false, false, onBoundsChanged, false)
    }

    @Composable
    private fun menuSection(
        onInputClick: () -> Unit,
        onOptionClick: () -> Unit,
        onAccountClick: () -> Unit,
        onCloseClick: () -> Unit,
        onBoundsChanged: ((Pair<Dp, Dp>) -> Unit)? = null,
    ) {
        LoginMenu(onInputClick, onOptionClick, onAccountClick, onCloseClick, true, false, onBoundsChanged)
    }

    @Composable
    private fun drawHeaderSpace(top: Dp, height: Dp, isHidden: Boolean) {
        // The scale lasts 1 ms, so in practice only the default fade is seen.
        AnimatedVisibility(
            visible = !isHidden,
            enter = scaleIn(tween(1)) + fadeIn(),
            exit = scaleOut(tween(1)) + fadeOut(),
        ) {
            Spacer(Modifier.offset(y = top).height(height))
        }
    }

    @Composable
    fun showNoAccountDialog(
        onClose: () -> Unit,
        onAbout: () -> Unit,
    ) {
        val message = stringResource(R.string.no_account_information)
        val closeButton = Pair(stringResource(R.string.close), onClose)
        val aboutButton = Pair(stringResource(R.string.about_account), onAbout)
        // The about button is primary and the close button secondary; both are given as label and
        // action pairs.
        MessageDialog(
            R.drawable.dialog_error,
            message,
            null,
            primaryButton = aboutButton,
            secondaryButton = closeButton,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The frame's ActionBar is hidden if there is one, and the transparent status bar lets the
        // background image show behind it.
        val actionBarInstance: ActionBar? = actionBar
        actionBarInstance?.hide()
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setComposeContent {
            drawLoginBackground()
        }

        // A social login with an account goes on to Top; one without shows the no-account
        // dialog. An error's message is shown in the screen's dialog.
        observeViewModel(viewModel)
        // A null result is ignored. openTop receives an already-finished Single, so no
        // registration-code login is made and the flow goes straight to openTop's follow-up steps.
        viewModel.loginState.observe(this) { if (it != null) { if (it.mdAccountCreated) viewModel.openTop(Single.just(Unit)) else viewModel.isLoading.value = true } }

        // A null message is ignored; a non-null one becomes the view model's dialog content.
        viewModel.loginError.observe(this) { if (it != null) viewModel.dialogContent.value = BaseViewModel.createDialogContent(viewModel, null, null, it, null, false, null, 59) }
        // Every emission of loggedIn starts navigation to Top.
        viewModel.loggedIn.observe(this) { TopNavigationHandler(this, 0).invoke(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes every loginState observer owned by this activity; LiveData observers tied to a
        // lifecycle are also dropped when it is destroyed.
        viewModel.loginState.removeObservers(this)
    }

    override fun onSignInSucceeded(
        appId: SignInProvider?,
        appSecret: String?,
        accountName: String?,
        redirectUrl: String?
    ) {
        val vm = viewModel
        // The loading state starts before the request. Both outcomes post PaymentIdle first, just
        // as openTop does on both of its paths.
        vm.showLoading()
        val mode = LoginMode.LOGIN_ONLY
        // Results are posted with postValue, which works from any thread; socialLogin's Single
        // decides which thread the callbacks run on.
        vm.loginSource.socialLogin(appId, mode, appSecret, accountName, redirectUrl)
            .subscribe({ vm.paymentStatus.postValue(PaymentIdle); vm.loginState.postValue(it as SocialLoginResult) },
                { vm.paymentStatus.postValue(PaymentIdle); vm.loginError.postValue((it as Throwable).message) })
    }
}
