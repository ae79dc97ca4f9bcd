/*
 * Shows a payment screen for one invoice: patient name, amount and date, a choice between lump-sum
 * and installment payment, a pay button and a button to call the office. In onCreate the activity
 * fills the view model from shared live state, fetches the office setting if none is cached, and
 * either reuses a held invoice or starts loading payments. Composables then read the view model's
 * LiveData, mostly through observeAsState, so they redraw when it changes. The chosen method index
 * and installment index live as Compose state in paymentMethodContent and pass down to the pay
 * button.
 */
package jp.co.jaldalin.android.beltenix.presentation.invoice

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import jp.co.jaldalin.android.beltenix.R
import app.invoice.InvoicePayAction
import app.invoice.InvoiceFinishAction
import androidx.lifecycle.viewmodel.CreationExtras
import app.model.OfficeSetting
import app.model.PaymentInfo
import io.reactivex.rxjava3.core.SingleObserver
import app.activity.InjectingActivity
import buttons.PrimaryButton
import common.DropdownField
import common.InfoDialog
import app.core.MDButton as OutlinedButton
import common.RadioItem
import component.AppTopBar as TopBar
import app.core.format
import common.formatPrice
import app.core.parseTokyoDate
import app.base.InvoiceCallbackObserver as ApiObserver
import app.invoice.InvoiceActivityLambda
import app.date.DateFormat2 as DateFormatType
import payment.ui.MDRadioButtonItemData as DropdownItem
import font.appFonts as appFont
import input.FieldStyle
import app.tracking.SharedLiveStates
import button.ButtonSize
import app.button.style.TextButtonStyle as ButtonColorRes
import app.button.style.ButtonShape
import button.ButtonState
import app.button.style.ButtonTextStyle as TextSizeSpec

class InvoiceActivity : InjectingActivity(13) {

    val callButtonTextSize: Int = 17
    val isAskEnabled: Boolean = true

    /**
     * viewModels is lazy, so the extras producer runs on first access. Its result is cast to
     * CreationExtras, and any other type would throw at that point.
     */
    val viewModel by viewModels<InvoiceViewModel>(extrasProducer = { InvoiceFinishAction(this, 2).invoke() as CreationExtras })

    fun hasHeader() = false
    fun hasFooter() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is the first use of viewModel, so the view model is created here, before the
        // observers below are registered.
        observeViewModel(viewModel)
        // Each outcome on the event stream opens its screen (InvoiceActivityLambda kind 0), then this one closes.
        viewModel.invoiceDetail.observe(this) { InvoiceActivityLambda(this, 0).invoke(it) }

        val model = viewModel
        // Installment options come only from the payment info whose id matches the user's
        // paymentInfoId. If the user, the office setting or a matching entry is missing,
        // availability and counts keep whatever the view model already holds. The office setting
        // is observed, so a setting fetched below redoes the lookup.
        SharedLiveStates.patientIdState.value?.let { userInfo ->
            model.user.value = userInfo
            // The payment info is matched by cardBrand against the user's cardBrand. A
            // lifecycle-bound observe runs at once when a setting is already cached, and again on
            // each later post. For example, divideTimes [3, 6, 12] makes installments available
            // with counts [3, 6, 12]. An empty list or null gives false, with counts set to an
            // empty list.
            SharedLiveStates.officeIdState.observe(this) { it -> if (it != null)
                (it.paymentInfo as List<PaymentInfo>?)?.find { it.cardBrand == userInfo.cardBrand }?.let { t ->
                    model.isInstallmentAvailable.value =
                        t.divideTimes?.isNotEmpty() ?: false
                    model.invoiceMessage.value =
                        (t.divideTimes as List<Int>?) ?: listOf()
                }
            }
        }
        // The office setting is fetched only when nothing is cached. The result is posted to the
        // shared state, which the installment lookup above observes.
        if (SharedLiveStates.officeIdState.value == null) {
            // postValue may be called from any thread, and this chain sets no observeOn for its
            // result.
            model.remoteSource.fetchResource()
                .subscribe { officeSetting -> SharedLiveStates.officeIdState.postValue(officeSetting as OfficeSetting) }
        }
        // The identity check against null behaves like != null. When the view model already holds
        // an invoice, it is shown without a network load.
        if (model.repository !== null) {
            model.invoiceState.value =
                model.repository
        } else {
            model.showLoading()
            // Switching to the main thread makes the observer's callbacks run where LiveData
            // values may be set directly.
            model.gateway.loadPayments()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApiObserver(model, 5, null) as SingleObserver<Any?>)
        }

        // The background image fills the whole box. The column stacks the top bar, the invoice
        // summary and the payment section on top of it.
        setComposeContent {
            Box(modifier = Modifier.fillMaxSize()) {
                InvoiceBackground()
                Column {
                    PaymentTopBar()
                    invoiceSummary()
                    paymentMethodContent()
                }
            }
        }
    }

    @Composable
    fun InvoiceBackground() {
        Image(
            painter = painterResource(R.drawable.background_invoice),
            contentDescription = "",
            modifier = Modifier
                .fillMaxSize()
                .background(
                    colorResource(
                        R.color.mdPrimaryBackground
                    )
                ),
            contentScale = ContentScale.Crop,
        )
    }

    @Composable
    fun paymentMethodContent() {
        // The selected installment starts at index 0; the dropdown shown for installments sets it
        // to the index of the chosen count, which the payment button passes.
        val selectedInstallment = remember { mutableIntStateOf(0) }
        // Index 0 is lump-sum payment and index 1 is installments, following the order of
        // paymentMethods below.
        val selectedMethod = remember { mutableIntStateOf(0) }
        val paymentMethods = listOf(
            stringResource(R.string.lump_sum_payment),
            stringResource(R.string.installments)
        )
        // Both heights are in dp. The column's minimum height is capped by the space available.
        val minContentHeight = 410
        val methodListHeight = 170
        BoxWithConstraints {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = if (maxHeight > minContentHeight.dp) minContentHeight.dp else maxHeight)
            ) {
                // The fixed 170dp box holds the radio list. When installments is chosen, it also
                // holds the dropdown, pinned to its bottom edge over the list's lower area.
                Box(modifier = Modifier.height(methodListHeight.dp)) {
                    InstallmentList(selectedMethod.intValue, paymentMethods) { selectedMethod.intValue = it }
                    if (selectedMethod.intValue == 1) {
                        // getOrNull yields null for an index outside the counts, including -1 from
                        // indexOf. A null count gives an empty label. With counts [3, 6, 12] and
                        // index 1 the count is 6, and the label is "6" plus the
                        // installments_payment string. The counts are read with .value, not
                        // observed, so they only show up here when other state triggers
                        // recomposition.
                        val count = viewModel.invoiceMessage.value?.getOrNull(selectedInstallment.intValue)
                        installmentDropdown(count, FieldStyle.NORMAL, Modifier.align(Alignment.BottomCenter), count?.let { "$it${stringResource(R.string.installments_payment)}" } ?: "") {
                            // The dropdown reports the chosen count, not its position, so indexOf
                            // maps it back. Picking 12 from [3, 6, 12] stores 2. With duplicate
                            // counts, the first match wins.
                            selectedInstallment.intValue = viewModel.invoiceMessage.value.orEmpty().indexOf(it)
                        }
                    }
                }
                // The pay button receives the current indices each time this recomposes.
                paymentButtons(selectedMethod.intValue, selectedInstallment.intValue)
            }
        }
    }

    @Composable
    fun paymentButtons(methodIndex: Int, installmentIndex: Int) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 36.dp)
                .padding(top = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The pay button sits above the call button, with 16dp between them.
            paymentButton(methodIndex, installmentIndex)
            callOfficeButton()
        }
    }

    @Composable
    fun installmentErrorDialog() {
        InfoDialog(
            icon = R.drawable.dialog_error,
            message = stringResource(R.string.failed_installment),
            title = null,
            button = stringResource(R.string.close) to { finish() },
        )
    }

    @Composable
    fun InstallmentList(selectedIndex: Int, items: List<String>, onSelect: (Int) -> Unit) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // One row per label, in list order. The index passed to RadioItem is what onSelect
            // reports back.
            items.forEachIndexed { index, item ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 15.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The second entry (installments) is disabled unless the office allows installments
                    val buttonState =
                        if (viewModel.isInstallmentAvailable.observeAsState().value != true && index == 1) {
                            ButtonState.DISABLED
                        } else {
                            ButtonState.NORMAL
                        }
                    // The wrapper lambda is kept across recompositions until onSelect itself
                    // changes.
                    val onClick = remember(onSelect) { { selected: Int -> onSelect(selected) } }
                    RadioItem(selectedIndex, index, buttonState, onClick)
                    Text(
                        text = item,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp)
                            .background(colorResource(R.color.mdBackground)),
                        color = if (viewModel.isInstallmentAvailable.observeAsState().value != true && index == 1) {
                            colorResource(R.color.gray300)
                        } else {
                            colorResource(R.color.mdText1)
                        },
                        fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_subtitle2).toSp() },
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily(appFont()),
                        textAlign = TextAlign.Left
                    )
                }
            }
        }
    }

    @Composable
    fun PaymentTopBar() {
        TopBar(
            title = stringResource(R.string.payment_title),
            subtitle = SharedLiveStates.officeIdState.observeAsState().value?.clinicName,
            onBackClick = { finish() },
            showDivider = false
        )
    }

    @Composable
    fun invoiceSummary() {
        // The name and the "today payment" line form one tight group. The price and the date
        // follow at 16dp spacing.
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Column {
                patientNameTitle()
                todayPaymentTitle()
            }
            priceText()
            invoiceDateText()
        }
    }

    @Composable
    fun installmentDropdown(
        selectedInstallment: Int?,
        fieldStyle: FieldStyle,
        modifier: Modifier,
        text: String,
        onInstallmentSelected: (Int) -> Unit
    ) {
        // remember has no key, so only the text from the first composition seeds the field. After
        // that, only onItemSelected replaces it.
        val textFieldValue = remember { mutableStateOf(TextFieldValue(text)) }
        // Each item's itemId is the count itself and its label is the count plus the
        // installments_payment string. The array is rebuilt each composition from the current
        // counts, and is empty when none are held.
        val items = viewModel.invoiceMessage.value?.map { count ->
            val label = "$count${stringResource(R.string.installments_payment)}"
            DropdownItem().apply {
                itemId = count
                this.context = label
            }
        }?.toTypedArray() ?: arrayOf()
        Box(
            modifier = modifier
                .padding(horizontal = 34.dp)
                .height(64.dp)
        ) {
            val placeholder = stringResource(R.string.three_installments)
            DropdownField(
                textFieldValue = textFieldValue.value,
                selectedValue = selectedInstallment,
                fieldStyle = fieldStyle,
                placeholder = placeholder,
                items = items,
                onItemSelected = { index ->
                    textFieldValue.value = TextFieldValue(items[index].context)
                    onInstallmentSelected(items[index].itemId)
                }
            )
        }
    }

    @Composable
    fun patientNameTitle() {
        Text(
            text = viewModel.invoiceState.observeAsState().value?.patientName?.takeIf { it.isNotEmpty() }?.let { "${it}${stringResource(
                R.string.mr
            )}" } ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(Alignment.CenterHorizontally),
            color = colorResource(R.color.mdPrimary),
            fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_title).toSp() },
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(appFont()),
            textAlign = TextAlign.Center
        )
    }

    @Composable
    fun priceText() {
        // The amount may be null. It is passed to formatPrice unchanged, after the currency
        // string.
        val price = viewModel.invoiceState.observeAsState().value?.amount
        Text(
            text = "${stringResource(R.string.price_currency)}${formatPrice(price)}",
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(Alignment.CenterHorizontally),
            color = colorResource(R.color.mdPrimary),
            fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_title).toSp() },
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(appFont()),
            textAlign = TextAlign.Center
        )
    }

    @Composable
    fun todayPaymentTitle() {
        Text(
            text = stringResource(R.string.todayPayment),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(Alignment.CenterHorizontally),
            color = colorResource(R.color.mdPrimary),
            fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_title).toSp() },
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(appFont()),
            textAlign = TextAlign.Center
        )
    }

    @Composable
    fun invoiceDateText() {
        val invoiceDate = viewModel.invoiceState.observeAsState().value?.transactionAt
        Text(
            text = "${stringResource(R.string.invoice_date)}${stringResource(R.string.colon)}${invoiceDate?.takeIf { it.isNotEmpty() }?.let { date ->
                date.parseTokyoDate(DateFormatType.ISO8601)?.let { parsed ->
                    parsed.format(DateFormatType.COMPLETE_AND_HOUR_JAPANESE)
                }
            } ?: ""}",
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(Alignment.CenterHorizontally),
            color = colorResource(R.color.mdText1),
            fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_text).toSp() },
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(appFont()),
            textAlign = TextAlign.Center
        )
    }

    @Composable
    fun paymentButton(methodIndex: Int, installmentIndex: Int) {
        // The button stays in NORMAL state whatever the selection. The indices are those captured
        // when this composable last ran.
        PrimaryButton(
            text = stringResource(R.string.payment_title),
            state = ButtonState.NORMAL,
            size = ButtonSize.NORMAL,
            onClick = { InvoicePayAction(methodIndex, installmentIndex, this).invoke() }
        )
    }

    @Composable
    fun callOfficeButton() {
        viewModel
        // The setting is captured at composition, so a click uses the value from the last
        // recomposition, which is null before any setting arrives.
        val officeSetting = SharedLiveStates.officeIdState.observeAsState().value
        OutlinedButton(
            modifier = Modifier,
            text = stringResource(R.string.call_to_the_office),
            textStyle = TextSizeSpec(callButtonTextSize, 6),
            onClick = { callOffice(officeSetting) },
            shape = ButtonShape.SQUARE,
            colors = ButtonColorRes(R.color.mdPrimary, R.color.mdTextDisable)
        )
    }
}
