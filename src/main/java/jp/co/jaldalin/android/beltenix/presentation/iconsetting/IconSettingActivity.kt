/*
 * Previews an image passed in by intent as a patient's icon and lets the user register it or
 * cancel. onCreate reads the image URI from the "URL" extra and the patient id from the "PATIENT"
 * extra into public fields, then sets Compose content. The content is a top bar above a box that
 * layers a cropped background, a centered circular preview and bottom-aligned buttons.
 * Registration hands the activity to IconSettingFinishLambda, while cancel and back only finish.
 * The bitmap is decoded from the content resolver each time renderIconPreview composes.
 */
package jp.co.jaldalin.android.beltenix.presentation.iconsetting

import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import buttontype.ButtonType
import app.activity.InjectingActivity
import app.button.style.OutlineButtonStyle as ButtonColors
import app.button.style.ButtonShape
import button.ButtonSize
import app.button.style.BorderStyle as ResourceColor
import app.core.MDButton as AppButton
import components.PatientIcon as IconImage
import component.TopBarContent as NavigationTopAppBar
import icon.IconSize
import icon.SelectionState
import app.iconsetting.IconSettingFinishLambda
import app.media.MediaCache as ImageLoader
import app.policy.ImagePolicy
import app.tracking.SharedLiveStates
import widget.TextButton as AppTextButton
import jp.co.jaldalin.android.beltenix.R

class IconSettingActivity : InjectingActivity(10) {

    private val viewModel: IconSettingViewModel by viewModels()

    @JvmField var patientId: Int? = null
    @JvmField var imageUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel(viewModel)
        imageUri = Uri.parse(intent.getStringExtra("URL"))
        // Falls back to 0 when the launching intent has no "PATIENT" extra.
        patientId = intent.getIntExtra("PATIENT", 0)
        setComposeContent {
            renderScreen()
        }
    }

    @Composable
    fun renderScreen() {
        // Fills the screen with the background color, and the icon area below the top bar takes
        // the rest.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.mdBackground), RectangleShape)
        ) {
            renderTopBar()

            renderIconArea()
        }
    }

    @Composable
    fun renderBackground() {
        Image(
            painter = painterResource(id = R.drawable.background_login),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }

    @Composable
    fun renderButtons() {
        // Bottom padding of 48dp and side padding of 24dp keep the buttons off the screen edges.
        // Arrangement.Bottom packs them at the bottom of the column.
        Column(
            modifier = Modifier
                .padding(bottom = 48.dp)
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Bottom
        ) {
            // Registration returns the image ("URL") and the patient ("PATIENT") with RESULT_OK.
            AppButton(
                text = stringResource(id = R.string.registration),
                onClick = { IconSettingFinishLambda(this@IconSettingActivity, 0).invoke() },
                shape = ButtonShape.ROUND,
                size = ButtonSize.NORMAL,
                colors = ButtonColors(
                    R.color.mdPrimary,
                    ResourceColor(R.color.mdPrimary),
                    ResourceColor(R.color.mdDisable)
                )
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Cancel only finishes the activity and sets no result here.
            AppTextButton(
                stringResource(id = R.string.cancel),
                ButtonSize.NORMAL,
                ButtonType.CANCEL,
                { finish() }
            )
        }
    }

    @Composable
    fun renderIconArea() {
        // BoxWithConstraints exposes maxWidth for sizing the preview; for example, a 360dp-wide
        // area gives a 120dp square icon.
        BoxWithConstraints(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Box children draw in order, so the background goes first and the preview and buttons
            // are drawn over it.
            renderBackground()
            renderIconPreview(maxWidth)
            // The preview is centered by contentAlignment, while this inner Box pins the buttons
            // to the bottom center.
            Box(modifier = Modifier.align(Alignment.BottomCenter)) {
                renderButtons()
            }
        }
    }

    // The preview icon is a third of the available width, in both dimensions.
    @Composable
    fun renderIconPreview(size: Dp) {
        // Stays null when there is no image URI, so IconImage is given no bitmap.
        val bitmap = imageUri?.let { uri ->
            ImageLoader.decodeBitmap(contentResolver, uri)
        }

        IconImage(
            modifier = Modifier
                .width(size / 3)
                .height(size / 3)
                .border(6.dp, colorResource(id = R.color.mdBorder), CircleShape),
            selectionState = SelectionState.UNSELECTED,
            iconSize = IconSize.Large,
            bitmap = bitmap,
            imagePolicy = ImagePolicy.DISABLED
        )
    }

    @Composable
    fun renderTopBar() {
        val officeSetting = SharedLiveStates.officeIdState.observeAsState()
        NavigationTopAppBar(
            title = stringResource(id = R.string.setting_of_icon),
            subtitle = officeSetting.value?.clinicName,
            onBackClick = { finish() }
        )
    }
}
