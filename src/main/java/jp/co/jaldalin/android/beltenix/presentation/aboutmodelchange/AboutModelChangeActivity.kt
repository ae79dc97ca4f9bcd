/*
 * Shows, in Compose, a screen about changing device model that asks the user to sign in. onCreate
 * reads an optional Account from the launching intent and then sets the composed content, in which
 * Content stacks the top bar, illustration, description and login buttons. The stored account
 * decides whether Google and Apple sign-in buttons or a disabled registered button appear. When
 * onSignInSucceeded receives credentials, it passes them to socialLogin on the view model's
 * authApi and posts the resulting account, or an error dialog, to the view model's LiveData.
 */
package jp.co.jaldalin.android.beltenix.presentation.aboutmodelchange

import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import auth.LoginMode
import app.auth.AccountType as SocialAccount
import app.activity.InjectingActivity
import button.MenuButton as ButtonShape
import app.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import font.appFonts as appFont
import button.ButtonIconType as LoginIcon
import jp.co.jaldalin.android.beltenix.R
import kotlinx.coroutines.launch
import app.model.Account
import app.tracking.SharedLiveStates
import button.ButtonState as ClickAction
import app.status.PaymentIdle
import resource.fontSizeResource
import component.TopBarContent as TopAppBarText

@AndroidEntryPoint
class AboutModelChangeActivity : InjectingActivity(1) {
    private val viewModel: AboutModelChangeViewModel by viewModels()

    /**
     * Null when the intent carries no Account under "ACCOUNT"; LoginButtons reads it to choose
     * which buttons to draw.
     */
    private var account: Account? = null

    override fun onSignInSucceeded(account: SocialAccount?, openID: String?, token: String?, rawNonce: String?) {
        // The loading call comes before the login request starts, and both callbacks below post
        // PaymentIdle, so paymentStatus is set back to idle whether the login succeeds or fails.
        BaseViewModel.showLoading(viewModel)
        viewModel.authApi.socialLogin(
            account,
            LoginMode.LOGIN_AND_POST_ACCOUNT_IF_NEED,
            openID,
            token,
            rawNonce
        ).subscribe({
            // postValue is used rather than setValue because it may be called from any thread, not
            // only the main thread.
            viewModel.paymentStatus.postValue(PaymentIdle)
            viewModel.accountState.postValue(it)
        }, {
            viewModel.paymentStatus.postValue(PaymentIdle)
            // When toDialogContent returns null for the error, defaultErrorDialog is shown
            // instead, so a failure always produces a dialog.
            viewModel.dialogContent.postValue(viewModel.toDialogContent(it as Throwable) ?: viewModel.defaultErrorDialog)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The typed getSerializableExtra overload exists only from API 33. Older versions use the
        // untyped call with a safe cast, so an extra that is not an Account yields null instead of
        // throwing.
        account = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.intent.getSerializableExtra("ACCOUNT", Account::class.java)
        } else {
            @Suppress("DEPRECATION")
            this.intent.getSerializableExtra("ACCOUNT") as? Account
        }

        // The account is assigned before the content is set, so the first composition of
        // LoginButtons already sees it.
        setComposeContent {
            Content()
        }

        observeViewModel(viewModel)

        // Observe
        viewModel.accountState.observe(this) {

        }
    }

    @Composable
    fun Content() {
        Column(modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.mdBackground))) {
            TopBar()
            // Top padding of 40dp and 16dp gaps between the illustration, the description and the
            // buttons.
            Column(modifier = Modifier.padding(horizontal = 16.dp).padding(top = 40.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally) {
                Illustration()
                Description()
                LoginButtons()
            }
        }
    }

    // Components

    @Composable
    fun TopBar() {
        // observeAsState starts at null, so the subtitle stays empty until officeIdState holds a
        // value with a clinicName.
        val officeId by SharedLiveStates.officeIdState.observeAsState()
        val title = stringResource(R.string.about_model_change)
        TopAppBarText(title = title, subtitle = officeId?.clinicName, onBackClick = {
            finish()
        })
    }

    @Composable
    fun Illustration() {
        Image(painter = painterResource(id = R.drawable.illustration_model_change), contentDescription = "", modifier = Modifier.height(200.dp), contentScale = ContentScale.None)
    }

    @Composable
    fun Description() {
        // The description joins four string resources in order, and only the second, the account
        // information part, is bold.
        val text = buildAnnotatedString {
            append(stringResource(R.string.incase_of_model_change))
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(stringResource(R.string.account_information))
            }
            append(stringResource(R.string.is_needed))
            append(stringResource(R.string.recommend_that_register_for_account))
        }
        Text(
            text = text,
            color = colorResource(R.color.mdText1),
            fontSize = fontSizeResource(R.dimen.font_subtitle2, LocalDensity.current),
            fontFamily = FontFamily(appFont())
        )
    }

    @Composable
    fun LoginButtons() {
        val scope = rememberCoroutineScope()
        Column(modifier = Modifier.padding(top = 16.dp).padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // A null account shows both sign-in options. Otherwise a single disabled button marks
            // the account as already registered.
            if(account == null){
                ButtonShape(text = stringResource(id = R.string.login_with_google), style = ClickAction.NORMAL, icon = LoginIcon.GOOGLE) {
                    // Google sign-in runs in a coroutine from the composition's remembered scope,
                    // while Apple sign-in is called directly from the click handler.
                    scope.launch { signInWithGoogle() }
                }
                ButtonShape(text = stringResource(id = R.string.login_with_apple), style = ClickAction.NORMAL, icon = LoginIcon.APPLE) {
                    signInWithApple()
                }
            } else {
                ButtonShape(text = stringResource(R.string.registered_done), style = ClickAction.DISABLED) {}
            }
        }
    }
}
