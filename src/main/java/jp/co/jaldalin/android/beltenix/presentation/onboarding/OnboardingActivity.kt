/*
 * Shows a paged onboarding walk-through whose page index lives in one remembered Compose state.
 * That state is created in ScreenContent and passed down to the image, description and
 * bottom-button composables, so a Next press redraws all of them together. On Android 13 and later
 * there are three pages, and the last page's start button asks for the notification permission
 * through the launcher, whose callback then opens the login screen. Earlier versions have two
 * pages, and start opens the login screen directly. onCreate tints the status bar to the screen's
 * background color before setting the content.
 */
package jp.co.jaldalin.android.beltenix.presentation.onboarding

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsControllerCompat
import app.base.BaseActivity
import app.core.MDButton
import font.appFonts
import indicator.PageIndicator
import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.presentation.login.LoginActivity
import app.button.style.BorderStyle
import app.button.style.ColorBackground
import app.button.style.FillButtonStyle

@Suppress("DEPRECATION")
class OnboardingActivity : BaseActivity() {
    /**
     * Registered as a field initializer so it exists before the activity is started, as the
     * Activity Result API requires. The onboarding goes on to the login screen whether the user
     * grants or denies the permission.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ -> startActivity(Intent(this, LoginActivity::class.java)); finish() }

    /**
     * Returns false for the base activity's hook of this name; this screen draws only local
     * drawables and strings.
     */
    override fun shouldLoadOnResume() = false

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe call makes this a no-op when the window has no framework action bar.
        actionBar?.hide()
        val statusBarColor = getColor(R.color.mdBackground4)
        // statusBarColor is deprecated on newer platforms, which is what the suppress annotations
        // cover; it is set to the same color the Compose root paints.
        window.statusBarColor = statusBarColor
        // Asks for dark status bar icons so they stay readable on the light background color set
        // just above.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
        setContent {
            ScreenContent()
        }
    }

    @Composable
    fun ScreenContent() {
        // remember keeps the page index across recompositions but not across activity recreation,
        // so a rotation starts the walk-through again at page 0.
        val currentPage = remember { mutableIntStateOf(0) }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.mdBackground4)),
        ) {
            // weight(1f) gives this column all the height left after the 120dp bottom box, and its
            // content is centered vertically inside that space.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                PageImage(currentPage)
                Spacer(modifier = Modifier.height(80.dp))
                PageDescription(currentPage)
                // An extra page is shown on Android 13 and later
                val pageCount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) 3 else 2
                // Reads the same state as the image and description, so the indicator's
                // highlighted dot moves with each Next press.
                PageIndicator(pageCount, currentPage.intValue)
            }
            BottomControls(currentPage)
        }
    }

    @Composable
    fun PageImage(currentPage: MutableState<Int>) {
        // Any index of 2 or more falls to the third image; before Android 13 the index never gets
        // past 1, because page 1 shows the start button instead of Next.
        val image = when (currentPage.value) {
            0 -> R.drawable.image_onboarding_page1
            1 -> R.drawable.image_onboarding_page2
            else -> R.drawable.image_onboarding_page3
        }
        Image(
            painter = painterResource(image),
            contentDescription = null,
            modifier = Modifier.size(237.dp),
            contentScale = ContentScale.Fit,
        )
    }

    @Composable
    fun PageDescription(currentPage: MutableState<Int>) {
        val description = when (currentPage.value) {
            0 -> buildAnnotatedString {
                append(stringResource(R.string.this_is_application_for_apotool_and_box_users))
            }
            1 -> buildAnnotatedString {
                append(stringResource(R.string.you_need_confirmation_code_on_first_login))
            }
            else -> buildAnnotatedString {
                // The third page's sentence is built from three strings, with only the middle one
                // in bold.
                append(stringResource(R.string.if_you_enable_push))
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(R.string.notification_of_reservation))
                }
                append(stringResource(R.string.can_receive_notification))
            }
        }

        // The fixed 90dp height keeps the block the same size on every page, so the centered image
        // and indicator do not shift when the text length changes.
        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .height(90.dp),
            text = description,
            color = colorResource(R.color.mdText2),
            fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_subtitle2).toSp() },
            fontFamily = FontFamily(appFonts()),
            fontWeight = FontWeight.Normal,
        )
    }

    @Composable
    fun BottomControls(currentPage: MutableState<Int>) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp),
            contentAlignment = Alignment.Center,
        ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // This when has no else branch, so an index outside 0 to 2 would show no button at
                // all.
                when ((currentPage.value)) {
                    0 -> NextButton(
                        currentPage = currentPage,
                        modifier = Modifier.padding(horizontal = 36.dp),
                    )

                    1 -> NextButton(
                        currentPage = currentPage,
                        modifier = Modifier.padding(horizontal = 36.dp),
                    )

                    // This is the only path that starts the permission request; the launcher's
                    // callback finishes the activity whichever answer the user gives.
                    2 -> StartButton(
                        onClickAction = {
                            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        },
                        modifier = Modifier.padding(horizontal = 36.dp),
                    )
                }
            } else {
                when ((currentPage.value)) {
                    0 -> NextButton(
                        currentPage = currentPage,
                        modifier = Modifier.padding(horizontal = 36.dp),
                    )

                    // Before Android 13 no permission has to be asked for, so starting goes
                    // straight on to the login screen.
                    1 -> StartButton(
                        onClickAction = {
                            startActivity(Intent(this@OnboardingActivity, LoginActivity::class.java)); finish()
                        },
                        modifier = Modifier.padding(horizontal = 36.dp),
                    )
                }
            }
        }
    }

    @Composable
    fun NextButton(
        currentPage: MutableState<Int>,
        modifier: Modifier,
    ) {
        MDButton(
            modifier = modifier,
            text = stringResource(R.string.next),
            onClick = { currentPage.value++ },
            colors = FillButtonStyle(
                R.color.mdPrimary,
                R.color.mdPrimary,
                ColorBackground(R.color.mdBackground),
                ColorBackground(R.color.mdBackground),
                BorderStyle(R.color.mdPrimary), null,
            ),
        )
    }

    @Composable
    fun StartButton(
        onClickAction: () -> Unit,
        modifier: Modifier,
    ) {
        // Unlike NextButton, this does not touch the page state; what happens on tap depends
        // entirely on the action the caller passes in.
        MDButton(
            modifier = modifier,
            text = stringResource(R.string.lets_start),
            onClick = { onClickAction() },
            colors = FillButtonStyle(
                R.color.mdInverseText,
                R.color.mdInverseText,
                ColorBackground(R.color.mdPrimary),
                ColorBackground(R.color.mdPrimary),
                null, null,
            ),
        )
    }
}
