/*
 * Shows a screen where the patient confirms their mobile number before payment. It has a top bar
 * with the clinic name, the number with only some digits shown, two explanatory texts and, at the
 * bottom, a next button and a button that dials the office. onCreate builds the Compose tree
 * first. It then copies the patient and number from SharedLiveStates into the view model and
 * starts the payment-resource fetch, whose result reaches the view model on the main thread
 * through ViewModelConsumer. The composables read the number from the view model's Compose state
 * and the office from SharedLiveStates.officeIdState, so they redraw when either changes.
 */
package jp.co.jaldalin.android.beltenix.presentation.confirmphonenumber

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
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
import androidx.compose.ui.unit.dp
import app.activity.InjectingActivity
import app.activity.ViewModelConsumer
import app.button.style.ButtonShape
import button.ButtonSize
import app.button.style.ButtonTextStyle
import app.button.style.TextButtonStyle
import app.core.MDButton as Button
import component.AppTopBar as TextField
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import jp.co.jaldalin.android.beltenix.R
import app.model.OfficeSetting
import confirmphone.ConfirmPhoneNumberBackHandler
import app.tracking.SharedLiveStates
import buttontype.ButtonType as ButtonMode
import font.appFonts
import widget.TextButton as ActionButton

class ConfirmPhoneNumberActivity : InjectingActivity(3) {

    val viewModel: ConfirmPhoneNumberViewModel by viewModels()
    /**
     * Passed to ButtonTextStyle as its first argument in the call-office button.
     */
    private val cornerRadius = 17

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setComposeContent {
            Column(modifier = Modifier.fillMaxSize()) {
                PaymentField()
                PhoneNumberInput()
                AboutSection()
                // This weighted spacer takes all leftover height, which pushes the button section
                // to the bottom of the screen.
                Spacer(modifier = Modifier.weight(1f))
                ButtonSection()
            }
        }
        observeViewModel(viewModel)
        viewModel.also {
            // The patient is read once here; this activity does not copy later changes of
            // patientIdState into the view model.
            val patient = SharedLiveStates.patientIdState.value
            if (patient != null) {
                it._patientLiveData.value = patient
                // A patient without a mobile number leaves _mobileTel at its initial empty string,
                // so both digit groups shown on screen are empty.
                patient.mobileTel?.let { mobileTel ->
                    it._mobileTel.value = mobileTel
                }
            }
        }
        // Loading is shown before subscribing, so the indicator is up while fetchResource runs;
        // this activity never hides it itself.
        viewModel.showLoading()
        // observeOn hands the result to the main thread, where the consumer may write
        // LiveData.value and Compose state.
        viewModel.paymentGateway
            .fetchResource()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelConsumer(4, viewModel))
    }

    @Composable
    private fun ButtonSection() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 36.dp)
                .padding(top = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            NextButton()
            CallOfficeButton()
        }
    }

    @Composable
    private fun AboutSection() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 24.dp)
                .padding(bottom = 32.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AboutPhoneNumberText()
            AboutPaymentText()
        }
    }

    @Composable
    private fun PhoneNumberInput() {
        // remember keeps this holder across recompositions, so on its own it would keep the first
        // number it was given.
        var phoneNumber = remember { mutableStateOf(viewModel.mobileTel.value) }
        Box {
            MobileTelDisplay(phoneNumber.value)
        }
        // Reading viewModel.mobileTel.value subscribes this composable to that state, so a later
        // write to the number recomposes it and copies the new value in.
        phoneNumber.value = viewModel.mobileTel.value
    }

    @Composable
    private fun NextButton() {
        ActionButton(
            text = stringResource(id = R.string.next),
            size = ButtonSize.NORMAL,
            type = ButtonMode.NORMAL,
            onClick = {
                ConfirmPhoneNumberBackHandler(this, 1).invoke()
            })
    }

    @Composable
    private fun AboutPhoneNumberText() {
        Text(
            text = stringResource(id = R.string.about_confirmation_of_telephone_number),
            modifier = Modifier,
            fontSize = with(LocalDensity.current) { dimensionResource(id = R.dimen.font_title).toSp() },
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(appFonts()),
            textAlign = TextAlign.Center,
        )
    }

    @Composable
    private fun AboutPaymentText() {
        Text(
            text = stringResource(id = R.string.about_payment_confirmation),
            modifier = Modifier
                .background(color = colorResource(id = R.color.mdBackground))
                .fillMaxWidth(),
            fontSize = with(LocalDensity.current) { dimensionResource(id = R.dimen.font_detail).toSp() },
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(appFonts()),
            textAlign = TextAlign.Left,
        )
    }

    @Composable
    private fun PaymentField() {
        // observeAsState recomposes the bar whenever officeIdState changes; until an office is
        // set, the subtitle is null.
        val office = SharedLiveStates.officeIdState.observeAsState()
        // Pressing back in this bar finishes the activity.
        TextField(
            title = stringResource(id = R.string.payment),
            subtitle = office.value?.clinicName,
            onBackClick = { finish() },
        )
    }

    @Composable
    private fun CallOfficeButton() {
        // The state is read inside the click lambda, so the office current at the moment of the
        // click is the one dialled.
        val officesState = SharedLiveStates.officeIdState.observeAsState()
        Button(
            modifier = Modifier,
            text = stringResource(R.string.call_to_the_office),
            textStyle = ButtonTextStyle(cornerRadius, 6),
            onClick = { openTel(officesState.value) },
            shape = ButtonShape.SQUARE,
            colors = TextButtonStyle(
                R.color.mdPrimary,
                R.color.mdTextDisable
            ),
        )
    }

    @Composable
    private fun MobileTelDisplay(mobileTel: String) {
        Row(
            modifier = Modifier
                .padding(horizontal = 71.dp)
        ) {
            // Example: "09012345678" gives "090" and "5678", a 10-character "0312345678" gives
            // "031" and "678", and an empty number gives two empty parts.
            Spacer(modifier = Modifier.weight(1f))
            // Only the first three and the last four digits are shown
            Text(
                text = getString(R.string.phone_format, mobileTel.take(3), mobileTel.drop(7).take(4)),
                color = colorResource(id = R.color.mdText1),
                fontSize = with(LocalDensity.current) { dimensionResource(id = R.dimen.font_title).toSp() },
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(appFonts()),
                modifier = Modifier
                    .wrapContentSize(Alignment.Center)
                    .fillMaxWidth()
                    .background(color = colorResource(id = R.color.gray100))
                    .padding(vertical = 12.dp),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.weight(1f))
        }
    }

    /** Opens the dialer with the office's number (nothing without an office or a number). */
    private fun openTel(office: OfficeSetting?) {
        val tel = office?.tel ?: return
        try {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed and the user still has to start the call.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$tel")))
        } catch (e: ActivityNotFoundException) {
            // no dialer installed
        }
    }
}
