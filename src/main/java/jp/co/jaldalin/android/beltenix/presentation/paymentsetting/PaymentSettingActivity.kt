/*
 * Renders a payment settings screen with the stored credit card's number and expiry, delete and
 * change buttons, and a list of the patient and their family members. onCreate sets the Compose
 * content, seeds the view model's cardList from the session patient, then shows loading and starts
 * the patient and card fetches, delivering the result on the main thread to
 * PaymentSettingLoadObserver. The composables read cardList, cardNumber and expirationDate through
 * observeAsState, so they recompose whenever those LiveData emit. A family member's switch writes
 * back through updatePaymentSetting by list index, and the change and delete buttons start
 * activities from intents the view model builds.
 */
package jp.co.jaldalin.android.beltenix.presentation.paymentsetting

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import jp.co.jaldalin.android.beltenix.R
import app.activity.InjectingActivity
import app.button.style.TextButtonStyle as ButtonColors
import app.button.style.ButtonShape
import button.ButtonSize as ButtonStyle
import app.button.style.ButtonTextStyle
import buttontype.ButtonType as ButtonIcon
import component.AppTopBar
import components.PatientIcon
import app.core.MDButton as PrimaryButton
import components.ScreenLayout
import ui.zipPair as zipSingles
import fonts.AppFont
import icon.IconSize
import icon.SelectionState
import layout.ContentPosition
import app.paymentsetting.PaymentSettingLoadObserver
import app.paymentsetting.PaymentSettingPatient
import payment.PaymentUserType
import app.base.BaseViewModel.showLoading
import app.tracking.SharedLiveStates as AppSession
import widget.AppSwitch
import widget.TextButton as IconTextButton
import payment.CrudAction

class PaymentSettingActivity : InjectingActivity(25) {

    /**
     * Obtained through viewModels(), so the instance belongs to this activity and outlives
     * configuration changes; every composable here and onCreate share it.
     */
    val viewModel: PaymentSettingViewModel by viewModels()
    private val itemHeight = 120.0f

    @Composable
    private fun showPaymentIntro() {
        // Two full-width texts stacked 16dp apart: a bold centred heading and a left-aligned
        // explanation, both on the app background colour.
        Column(
            Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                text = stringResource(R.string.payment_information_of_the_family),
                modifier = Modifier
                    .background(colorResource(R.color.mdBackground))
                    .fillMaxWidth(),
                fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_detail).toSp() },
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(AppFont.typeface()),
                textAlign = TextAlign.Center
            )
            Text(
                text = stringResource(R.string.switch_on_creadit_card_payment_on_family),
                modifier = Modifier
                    .background(colorResource(R.color.mdBackground))
                    .fillMaxWidth(),
                fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_detail).toSp() },
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(AppFont.typeface()),
                textAlign = TextAlign.Left
            )
        }
    }

    @Composable
    private fun showPaymentList() {
        // Null until cardList holds a value, in which case the safe call below draws no rows.
        val cards = viewModel.cardList.observeAsState().value
        Column(Modifier.fillMaxWidth()) {
            // Each member gets a fixed 82dp row, and its position in cardList is passed down so a
            // switch change can be mapped back to the same list entry.
            cards?.forEachIndexed { index, data ->
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(82.dp)
                ) {
                    showMemberItem(data, index)
                }
            }
        }
    }

    @Composable
    private fun showPaymentLayout(modifier: Modifier, action: () -> Unit) {
        // ScreenLayout gets the payment button as its first slot and the scrolling body as its
        // second; the body stacks the card panel, the intro text and the member list in that
        // order.
        ScreenLayout(
            { showPaymentStatus(action) },
            {
                Column(modifier) {
                    showPaymentCard()
                    showPaymentIntro()
                    showPaymentList()
                }
            },
            ContentPosition.CENTER_SCREEN
        )
    }

    @Composable
    private fun showMemberList() {
        // Root composable set in onCreate; with a null or empty cardList only the top bar is
        // shown.
        val cards = viewModel.cardList.observeAsState().value
        // Remembered across recompositions; the payment button's click sets it to true.
        val showDialog = remember { mutableStateOf(false) }
        BoxWithConstraints {
            Column(Modifier.fillMaxSize()) {
                showPaymentTitle()
                if (!cards.isNullOrEmpty()) {
                    showPaymentLayout(Modifier.fillMaxSize()) { showDialog.value = true }
                }
            }
        }
    }

    @Composable
    private fun showPaymentCard() {
        // Padding is applied before background, so the 16dp margin stays outside the rounded
        // coloured panel and the inner column adds its own 16dp inset.
        Box(
            Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .background(colorResource(R.color.mdPrimaryBackground), RoundedCornerShape(8.dp))
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                showCreditCardTitle()
                showCardInfo()
                showActionButtons()
            }
        }
    }

    @Composable
    fun showPaymentTitle() {
        // Subtitle stays null, and shows nothing, until the shared office state holds a value.
        val clinic = AppSession.officeIdState.observeAsState()
        AppTopBar(
            title = stringResource(R.string.payment),
            subtitle = clinic.value?.clinicName,
            onBackClick = { finish() }
        )
    }

    @Composable
    fun showMemberItem(data: PaymentSettingPatient, index: Int) {
        // remember has no keys, so both values are captured on the first composition of this row
        // and are not reset if later calls pass a different index or paymentTarget.
        val indexState = remember { mutableIntStateOf(index) }
        // Local switch state, so the switch flips at once on tap without waiting for the view
        // model.
        val paymentEnabled = remember { mutableStateOf(data.paymentTarget) }
        Box(
            Modifier
                .fillMaxSize()
                .padding(horizontal = 8.dp)
        ) {
            Row(
                Modifier
                    .fillMaxSize()
                    .padding(16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight with fill = false lets the name area shrink to leave room for the fixed
                // 70dp trailing box, without forcing it to take all remaining width.
                val nameModifier = Modifier.weight(1f, fill = false)
                Row(
                    nameModifier,
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    showRadioButton(data.patientId)
                    showNameRow(data.patientName, data.registrationNumber, nameModifier)
                }
                Box(Modifier.width(70.dp), contentAlignment = Alignment.CenterEnd) {
                    // Trailing slot by member type: FAMILY gets a switch, SELFUSER gets the
                    // yourself label, and any other type leaves the 70dp box empty.
                    when (data.patientType) {
                        PaymentUserType.FAMILY -> {
                            val checked = paymentEnabled.value
                            showToggleButton(
                                checked,
                                { isChecked ->
                                    paymentEnabled.value = isChecked
                                    // The local state is set first so the UI updates, then the
                                    // view model gets the list index. With cardList seeded as in
                                    // onCreate, index 0 is the user, so index 2 is the second
                                    // family member.
                                    viewModel.updatePaymentSetting(indexState.intValue, isChecked)
                                },
                                indexState.intValue
                            )
                        }
                        PaymentUserType.SELFUSER -> showYourselfLabel()
                        else -> {}
                    }
                }
            }
        }
    }

    @Composable
    fun showRadioButton(patientId: Int) {
        Row(Modifier.padding(start = 8.dp)) {
            // Always drawn as UNSELECTED at standard size, identified only by patientId.
            PatientIcon(Modifier.size(50.dp), SelectionState.UNSELECTED, IconSize.Standard, patientId)
        }
    }

    @Composable
    fun showNameRow(name: String, subtitle: String, modifier: Modifier) {
        Row {
            Column(modifier) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Single line with ellipsis and a non-filling weight, so a long name is cut
                    // off while the fixed 20dp honorific after it stays visible.
                    Text(
                        text = name,
                        modifier = Modifier
                            .wrapContentSize(Alignment.Center)
                            .weight(1f, fill = false),
                        color = colorResource(R.color.mdText1),
                        fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_subtitle2).toSp() },
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(AppFont.typeface()),
                        textAlign = TextAlign.Left,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Text(
                        text = stringResource(R.string.mr),
                        modifier = Modifier.width(20.dp),
                        color = colorResource(R.color.mdText1),
                        fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_option).toSp() },
                        fontWeight = FontWeight.ExtraBold,
                        fontFamily = FontFamily(AppFont.typeface()),
                        maxLines = 1
                    )
                }
                // Registration number line under the name; it has no maxLines, so the ellipsis
                // applies only if the parent limits its height.
                Text(
                    text = subtitle,
                    modifier = Modifier.wrapContentSize(Alignment.Center),
                    color = colorResource(R.color.mdText1),
                    fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_detail).toSp() },
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(AppFont.typeface()),
                    textAlign = TextAlign.Left,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }

    @Composable
    fun showCardInfo() {
        // Both are null until loaded; the texts below then show the label and colon with nothing
        // after them.
        val expirationDate = viewModel.expirationDate.observeAsState().value
        val cardNumber = viewModel.cardNumber.observeAsState().value
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = "${stringResource(R.string.card_number)} ${stringResource(R.string.colon)} ${cardNumber ?: ""}",
                fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_detail).toSp() },
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(AppFont.typeface()),
                textAlign = TextAlign.Left
            )
            // The expiration date is stored as yyyyMM and shown as MM/yyyy
            val expiry = if (!expirationDate.isNullOrEmpty()) {
                // Characters 0 to 3 become the year and 4 to 5 the month; a non-empty value must
                // have at least six characters or substring throws
                // StringIndexOutOfBoundsException.
                val year = expirationDate.substring(0, 4)
                val month = expirationDate.substring(4, 6)
                String.format("$month/$year")
            } else {
                ""
            }
            Text(
                text = "${stringResource(R.string.date_of_expiry)} ${stringResource(R.string.colon)} $expiry",
                fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_detail).toSp() },
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(AppFont.typeface()),
                textAlign = TextAlign.Left
            )
        }
    }

    @Composable
    fun showCreditCardTitle() {
        // Bold centred heading at the top of the card panel.
        Text(
            text = stringResource(R.string.credit_card_information),
            modifier = Modifier,
            fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_subtitle2).toSp() },
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(AppFont.typeface()),
            textAlign = TextAlign.Center
        )
    }

    @Composable
    fun showActionButtons() {
        // Read through .value rather than observed, so this block reflects the session as it was
        // when it composed.
        val user = AppSession.patientIdState.value
        // A null paymentUsePermission counts as not registered.
        if (user != null && user.paymentUsePermission == true) {
            // With permission, delete and change share the row equally by weight; otherwise only
            // delete is shown, centred at a fixed 170dp.
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Box(Modifier.weight(1f)) {
                    showDeleteButton()
                }
                Box(Modifier.weight(1f)) {
                    showChangeButton()
                }
            }
        } else {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                Box(Modifier.width(170.dp)) {
                    showDeleteButton()
                }
            }
        }
    }

    @Composable
    fun showChangeButton() {
        // Starts the activity from the intent built for CrudAction.UPDATE, with this activity as
        // the context.
        IconTextButton(stringResource(R.string.change), ButtonStyle.NORMAL, ButtonIcon.CLOSE, { startActivity(viewModel.buildNavigationIntent(this, CrudAction.UPDATE)) })
    }

    @Composable
    fun showDeleteButton() {
        // Starts an activity only when buildNavigationIntent returns non-null for
        // CrudAction.DELETE; a null result makes the click do nothing.
        IconTextButton(stringResource(R.string.delete), ButtonStyle.NORMAL, ButtonIcon.DELETE, { viewModel.buildNavigationIntent(this, CrudAction.DELETE)?.let { startActivity(it) } })
    }

    @Composable
    fun showYourselfLabel() {
        // Fixed 50dp width, the same as the switch box, so both member types line up inside the
        // 70dp trailing box.
        Box(Modifier.width(50.dp)) {
            Text(
                text = stringResource(R.string.yourself),
                modifier = Modifier
                    .wrapContentSize(Alignment.Center)
                    .fillMaxSize(),
                color = colorResource(R.color.mdText2),
                fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_subtitle2).toSp() },
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily(AppFont.typeface()),
                textAlign = TextAlign.Center
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content observes LiveData, so setting it before cardList is seeded is enough for
        // later emissions to be rendered.
        setComposeContent {
            showMemberList()
        }
        observeViewModel(viewModel)
        val model = viewModel
        val user = AppSession.patientIdState.value
        if (user != null) {
            // Stores the session patient in the view model before the fetch starts.
            model.patient.value = user
            // The user's own entry goes first with the payment flag fixed to true; if
            // cardList.value is null, the safe-call adds here and below are skipped.
            val self = PaymentSettingPatient(user.id, PaymentUserType.SELFUSER, user.name, user.registrationNumber, true)
            val cardList = model.cardList
            cardList.value?.add(self)
            // Each family member becomes a FAMILY entry with its own paymentTarget flag, appended
            // in the session's order after the user; map is used only for its side effect.
            user.families.map { family ->
                cardList.value?.add(
                    PaymentSettingPatient(family.id, PaymentUserType.FAMILY, family.name, family.registrationNumber, family.paymentTarget)
                )
            }
        }
        // Loading is shown before the request, and observeOn moves the result onto the main thread
        // before PaymentSettingLoadObserver, which is given the view model, receives it.
        showLoading(model)
        zipSingles(model.patientRepository.fetchResource(), model.cardRepository.fetchResource())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PaymentSettingLoadObserver(model, 1))
    }

    @Composable
    fun showPaymentStatus(action: () -> Unit) {
        // Fills its slot, leaving 24dp clear below the button.
        Box(
            Modifier
                .fillMaxSize()
                .padding(bottom = 24.dp)
        ) {
            // Square primary-coloured button with the payment_is label; a click runs the action
            // passed in from showMemberList.
            PrimaryButton(
                Modifier.fillMaxSize(),
                stringResource(R.string.payment_is),
                ButtonTextStyle(17, 6),
                action,
                ButtonShape.SQUARE,
                colors = ButtonColors(R.color.mdPrimary, R.color.mdTextDisable)
            )
        }
    }

    @Composable
    fun showToggleButton(checked: Boolean, onCheckedChange: (Boolean) -> Unit, index: Int) {
        // The switch shows the checked value the caller holds and forwards each change to
        // onCheckedChange, so the caller owns the state.
        Box(Modifier.width(50.dp)) {
            AppSwitch(checked, { onCheckedChange(it) })
        }
    }
}
