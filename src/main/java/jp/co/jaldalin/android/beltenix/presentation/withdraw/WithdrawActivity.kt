/*
 * Builds the account withdrawal screen in Compose. The user must tick three confirmation
 * checkboxes before the red delete button is enabled, and that button opens a dialog whose
 * positive action calls viewModel.withdraw(). Each checkbox keeps its own state inside
 * WithdrawChecks, and only the combined all-ticked value is lifted to Content, which also decides
 * whether the dialog is shown. After that, navigation is driven only by resultLiveData: a
 * CreditCard result opens the card's delete page, and Unit restarts the app at RoutingActivity in
 * a cleared task.
 */
package jp.co.jaldalin.android.beltenix.presentation.withdraw

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.beltenix.ui.InjectableActivity
import app.core.MDButton as AppButton
import component.AppCheckbox
import component.AppDialog
import component.AppTopBar
import dialog.DialogButton
import font.appFonts as appTypeface
import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.presentation.routing.RoutingActivity
import app.model.CreditCard
import app.tracking.SharedLiveStates as AppStore
import app.button.style.FillButtonStyle as AppButtonColors
import app.button.style.ButtonShape
import app.button.style.ColorBackground as ColorSpec
import button.ButtonState as ControlState

/**
 * All UI state here is held with remember rather than rememberSaveable, so the ticked boxes and
 * the open dialog are lost if the activity is recreated, for example on rotation.
 */
class WithdrawActivity : InjectableActivity(6) {

    /**
     * Created lazily on first access and scoped to this activity, so the same instance outlives
     * configuration changes and keeps delivering resultLiveData.
     */
    private val viewModel by viewModels<WithdrawViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The composable tree is set before the observers are registered, but both happen in
        // onCreate, so a result is never emitted to an activity with no content.
        setComposeContent {
            Content()
        }
        observeViewModel(viewModel)
        // A card still registered opens its delete page first; Unit (account deleted) starts the
        // app again from the routing screen, which now finds no token.
        viewModel.resultLiveData.observe(this) { result ->
            when (result) {
                is CreditCard -> viewModel.createDeleteIntent(this)?.let { startActivity(it) }
                is Unit -> startActivity(Intent(this, RoutingActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }
        }
    }

    @Composable
    fun Content() {
        // Set to true only by the delete button, and reset to false by either dialog button
        // through onClose.
        var deleteDialog by remember { mutableStateOf(false) }
        // Becomes true only when WithdrawChecks reports that all three boxes are ticked, and it
        // gates the delete button.
        var isConfirmed by remember { mutableStateOf(false) }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.mdBackground))
        ) {
            // The top bar sits outside the scrolling column, so it stays fixed while the content
            // below it scrolls.
            DeleteInfoScreen()
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .verticalScroll(rememberScrollState())
                    .fillMaxSize()
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                LogoutIcon()
                OperationTitle()
                CantUseWarning()
                // Called on every tick change with the combined value, so unticking any box turns
                // isConfirmed back to false.
                WithdrawChecks(
                    onClick = { isConfirmed = it },
                )
                // The delete button always passes true here, which opens the dialog.
                ActionButtons(
                    confirmed = isConfirmed,
                    action = { deleteDialog = it },
                )
            }
        }
        // The dialog is drawn after the column, so it appears on top of the whole screen.
        if (deleteDialog) {
            DeleteCardDialog(
                onClose = { deleteDialog = false },
            )
        }
    }

    @Composable
    fun ActionButtons(
        confirmed: Boolean,
        action: (Boolean) -> Unit,
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 36.dp)
                .padding(bottom = 48.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Enabled only while confirmed is true. With two boxes ticked the button stays
            // disabled and onClick cannot fire.
            AppButton(
                text = stringResource(R.string.delete_account),
                onClick = { action(true) },
                shape = ButtonShape.ROUND,
                state = if (confirmed) ControlState.NORMAL else ControlState.DISABLED,
                colors = AppButtonColors(
                    R.color.mdInverseText,
                    R.color.mdInverseText,
                    ColorSpec(R.color.mdError),
                    ColorSpec(R.color.mdError, 0.5f),
                    null,
                    null,
                ),
            )
            // Closes the screen without touching the view model, the same as the top bar's back
            // action.
            AppButton(
                text = stringResource(R.string.dont_withdraw_and_close),
                onClick = { finish() },
                shape = ButtonShape.SQUARE,
                state = ControlState.NORMAL,
                colors = AppButtonColors(
                    R.color.mdPrimary,
                    R.color.mdPrimary,
                    ColorSpec(null),
                    ColorSpec(null, 0.5f),
                    null, null,
                ),
            )
        }
    }

    @Composable
    fun WithdrawChecks(
        onClick: (Boolean) -> Unit,
    ) {
        // Each box keeps its own state. Ticking A, then B, then C reports false, false and then
        // true. Unticking B afterwards reports false again.
        var isCheckedA by remember { mutableStateOf(false) }
        var isCheckedB by remember { mutableStateOf(false) }
        var isCheckedC by remember { mutableStateOf(false) }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.mdPrimaryBackground))
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Row {
                AppCheckbox(
                    isCheckedA,
                    ControlState.NORMAL,
                    { checked ->
                        isCheckedA = checked
                        // The MutableState write just above is visible at once when it is read
                        // here, so the combined value already includes this tap.
                        onClick(isCheckedA && isCheckedB && isCheckedC)
                    },
                )
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = stringResource(R.string.withdraw_check_1),
                    color = colorResource(R.color.mdText1),
                    fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_detail).toSp() },
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(appTypeface()),
                    lineHeight = 24.sp
                )
            }
            Row {
                AppCheckbox(
                    isCheckedB,
                    ControlState.NORMAL,
                    { checked ->
                        isCheckedB = checked
                        // This is the same check as for box A. All three callbacks have to read
                        // the same three fields, or the result would lag behind the boxes.
                        onClick(isCheckedA && isCheckedB && isCheckedC)
                    },
                )
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = stringResource(R.string.withdraw_check_2),
                    color = colorResource(R.color.mdText1),
                    fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_detail).toSp() },
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(appTypeface()),
                    lineHeight = 24.sp
                )
            }
            Row {
                AppCheckbox(
                    isCheckedC,
                    ControlState.NORMAL,
                    { checked ->
                        isCheckedC = checked
                        // This is the last of the three identical updates. Adding a fourth box
                        // means adding it to all of these expressions.
                        onClick(isCheckedA && isCheckedB && isCheckedC)
                    },
                )
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = stringResource(R.string.withdraw_check_3),
                    color = colorResource(R.color.mdText1),
                    fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_detail).toSp() },
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(appTypeface()),
                    lineHeight = 24.sp
                )
            }
        }
    }

    @Composable
    fun DeleteCardDialog(
        onClose: () -> Unit
    ) {
        // There is no title, so the card icon and the caution message stand alone above the two
        // buttons.
        AppDialog(
            icon = R.drawable.payment,
            message = stringResource(R.string.delete_card_caution),
            title = null,
            positiveButton = DialogButton(
                stringResource(R.string.do_delete),
                {
                    // The result of the withdrawal arrives later through resultLiveData in
                    // onCreate, not through this call.
                    viewModel.withdraw()
                    // The dialog closes right after withdraw starts, so it is gone before any
                    // navigation happens.
                    onClose()
                }
            ),
            negativeButton = DialogButton(
                stringResource(R.string.close),
                { onClose() }
            ),
        )
    }

    @Composable
    fun LogoutIcon() {
        Column(
            modifier = Modifier.padding(vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // ContentScale.None draws the image at its intrinsic size, centred in the 60dp box,
            // without scaling, so a larger drawable would be cropped.
            Image(
                painter = painterResource(id = R.drawable.ic_logout),
                contentDescription = "",
                modifier = Modifier
                    .height(60.dp)
                    .width(60.dp),
                contentScale = ContentScale.None
            )
        }
    }

    @Composable
    fun DeleteInfoScreen() {
        viewModel
        // This reads a shared LiveData rather than anything from this screen's view model. Until
        // that LiveData holds a value, paymentSetting is null and the top bar has no subtitle.
        val paymentSetting by AppStore.officeIdState.observeAsState()
        // Back finishes the screen the same way as the close button, leaving the account
        // untouched.
        AppTopBar(
            title = stringResource(R.string.delete_information_screen),
            subtitle = paymentSetting?.clinicName,
            onBackClick = { finish() },
        )
    }

    @Composable
    fun OperationTitle() {
        // maxLines = 1 cuts off a long translated title instead of letting it wrap.
        Text(
            text = stringResource(R.string.withdraw_operation),
            color = colorResource(R.color.mdText1),
            fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_subtitle2).toSp() },
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily(appTypeface()),
            maxLines = 1
        )
    }

    @Composable
    fun CantUseWarning() {
        // The tinted block tells the user what becomes unavailable after withdrawal, shown above
        // the checkboxes so it is read before confirming.
        Column(
            modifier = Modifier
                .background(colorResource(R.color.mdSuccessBackground))
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This text uses the same detail font size as the checkbox labels, from a dimension
            // resource converted to sp with the current density.
            Text(
                text = stringResource(R.string.cant_use_when_withdraw),
                color = colorResource(R.color.mdText1),
                fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_detail).toSp() },
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(appTypeface())
            )
        }
    }
}
