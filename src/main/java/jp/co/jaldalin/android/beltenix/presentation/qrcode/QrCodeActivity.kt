/*
 * Shows the QR code of the patient chosen from the patients passed in the intent. The view model
 * is built once from two extras: the patient array, with anything that is not a CardItem dropped,
 * and the start index. QrCodeScreen reads the selected index from that view model, shows name tabs
 * only when there are two or more patients, and draws the card for that index. A tab tap writes
 * the index back, which recomposes the screen with the other patient's card. The card encodes the
 * patient's id with the ZXing BarcodeEncoder, remembered per id. A DisposableEffect sets the
 * window to full brightness and gives brightness back to the system on dispose.
 */
package jp.co.jaldalin.android.beltenix.presentation.qrcode

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.activity.InjectingActivity
import card.CardItem
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import component.AppTopBar
import font.appFonts
import jp.co.jaldalin.android.beltenix.R

/**
 * My QR code (Top's menu, or the patient chooser): the QR code of the patient chosen from the
 * patients handed over under "MY_QR_CODE_PATIENTS" (an array of [CardItem]), starting at
 * "MY_QR_CODE_SELECTED_INDEX". The code holds the patient's id, which the clinic's reader decodes.
 * While the screen shows, the display runs at full brightness so the reader can read it.
 */
class QrCodeActivity : InjectingActivity(28) {

    companion object {
        /** Size in pixels of the generated QR image; the screen scales it to its box. */
        const val QR_SIZE: Int = 600

        /**
         * Sets this window's brightness: 1.0f full, a negative value hands it back to the system
         * (WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE).
         */
        @JvmStatic
        fun setScreenBrightness(activity: QrCodeActivity, context: Context, brightness: Float) {
            // Uses the composition's context when it is an Activity and falls back to the given
            // activity otherwise. A null window means there is nothing to change.
            val window = (context as? Activity ?: activity).window ?: return
            // Assigning the attributes back to the window is what makes the window apply the new
            // brightness. Only changing the returned LayoutParams would not update the window.
            window.attributes = window.attributes.apply { screenBrightness = brightness }
        }

        /** The QR image of [content]; null when it can't be encoded. */
        @JvmStatic
        fun encodeQrCode(content: String): Bitmap? =
            try {
                // The result is a square 600×600 px bitmap. Any exception from encoding, such as
                // ZXing's WriterException, becomes null, and PatientCard then shows its gray box
                // empty.
                BarcodeEncoder().encodeBitmap(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE)
            } catch (e: Exception) {
                null
            }

        /** The whole screen: top bar, the patient tabs (more than one patient) and the card. */
        @JvmStatic
        @Composable
        fun QrCodeScreen(activity: QrCodeActivity) {
            // The context is read during composition and captured by the effect, so onDispose
            // restores brightness on the same window it raised.
            val context = LocalContext.current
            // Full brightness while the screen is composed; the system's again when it leaves.
            DisposableEffect(activity) {
                setScreenBrightness(activity, context, 1.0f)
                onDispose { setScreenBrightness(activity, context, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE) }
            }
            val viewModel = activity.viewModel
            val style = viewModel.getSeasonStyle()
            // A null selectedIndex falls back to 0.
            val selected = viewModel.selectedIndex.observeAsState().value ?: 0
            Column(modifier = Modifier.fillMaxSize().background(colorResource(style.backgroundColor))) {
                AppTopBar(
                    title = stringResource(R.string.my_qr_code),
                    subtitle = null,
                    onBackClick = { activity.finish() },
                )
                // With a single patient the tabs are left out and only the card shows.
                if (viewModel.persons.size > 1) {
                    activity.PatientTabs(selected)
                }
                // getOrNull keeps an out-of-range index, or an empty patient array, from crashing.
                // For example, index 5 with two patients shows no card.
                viewModel.persons.getOrNull(selected)?.let { activity.PatientCard(it) }
            }
        }
    }

    /**
     * The initializer runs only when the view model is first created. When the activity is
     * recreated, the existing view model, with its selected index, is reused, and the extras are
     * not read again.
     */
    val viewModel: QrCodeViewModel by viewModels {
        viewModelFactory {
            initializer {
                // The extra is the launcher's CardItem array; anything else in it is skipped.
                val persons = (intent.getSerializableExtra("MY_QR_CODE_PATIENTS") as? Array<*>)
                    ?.filterIsInstance<CardItem>()
                    ?.toTypedArray()
                    ?: emptyArray()
                // Without the index extra the first patient is selected.
                QrCodeViewModel(persons, intent.getIntExtra("MY_QR_CODE_SELECTED_INDEX", 0), applicationContext)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This first access to viewModel is what builds it from the intent extras.
        observeViewModel(viewModel)
        setComposeContent { QrCodeScreen(this) }
    }

    /** One tab per patient, by name; a tap shows that patient's code. */
    @Composable
    fun PatientTabs(selected: Int) {
        // horizontalScroll lets many names scroll instead of being squeezed. Because padding comes
        // after the scroll, it pads the content that scrolls.
        Row(
            modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The selected tab swaps the two colors: primary background with background-colored
            // text. A tap only writes selectedIndex; QrCodeScreen observes it and redraws with the
            // new index.
            viewModel.persons.forEachIndexed { index, person ->
                val isSelected = index == selected
                // Because background comes before clickable, which comes before padding, the
                // ripple and the tap area cover the whole padded pill.
                Text(
                    text = person.name ?: "",
                    modifier = Modifier
                        .background(
                            colorResource(if (isSelected) R.color.mdPrimary else R.color.mdBackground),
                            RoundedCornerShape(16.dp),
                        )
                        .clickable { viewModel.selectedIndex.value = index }
                        .padding(horizontal = 16.dp, vertical = 6.dp),
                    color = colorResource(if (isSelected) R.color.mdBackground else R.color.mdText1),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(appFonts()),
                )
            }
        }
    }

    /** The patient's name, registration number and QR code on the season's card. */
    @Composable
    fun PatientCard(person: CardItem) {
        val style = viewModel.getSeasonStyle()
        // Encodes once per patient id and again only when the shown patient changes, not on every
        // recomposition. The content is the id's toString(), so an id of 123 encodes "123".
        val qrCode = remember(person.id) { encodeQrCode(person.id.toString()) }
        // Padding comes before background, so the gradient card is inset 24dp. The gradient runs
        // from style.startColor at the top to style.endColor at the bottom.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp)
                .background(
                    Brush.verticalGradient(listOf(colorResource(style.startColor), colorResource(style.endColor))),
                    RoundedCornerShape(16.dp),
                ),
        ) {
            // The optional season image is drawn first, so the text column lies on top of it.
            // matchParentSize makes it follow the card's size without changing that size.
            style.image?.let {
                Image(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop,
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth().padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = person.name ?: "",
                    color = colorResource(R.color.mdText1),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(appFonts()),
                )
                // The registration line appears only when a number is present, as the label, a
                // space and the number.
                person.registrationNumber?.let {
                    Text(
                        text = stringResource(R.string.registration_number) + " " + it,
                        color = colorResource(R.color.mdText2),
                        fontSize = 13.sp,
                        fontFamily = FontFamily(appFonts()),
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                // The 220dp image sits in a 240dp gray box, leaving a 10dp gray margin on each
                // side. The 600px bitmap is scaled to 220dp. If encoding failed, the box stays
                // gray and empty.
                Box(
                    modifier = Modifier.size(240.dp).background(colorResource(R.color.gray0), RoundedCornerShape(8.dp)),
                    contentAlignment = Alignment.Center,
                ) {
                    qrCode?.let {
                        Image(
                            bitmap = it.asImageBitmap(),
                            contentDescription = stringResource(R.string.my_qr_code),
                            modifier = Modifier.size(220.dp),
                        )
                    }
                }
            }
        }
    }
}
