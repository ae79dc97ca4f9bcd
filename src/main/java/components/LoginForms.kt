@file:JvmName("LoginForms")

package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth.AccountType
import app.button.style.ButtonShape
import button.ButtonIconType
import button.ButtonState
import button.MenuButton
import buttons.PrimaryButton
import buttons.SecondaryButton
import buttons.TextButton
import jp.co.jaldalin.android.beltenix.R

/**
 * The white panel at the bottom of the login screen that holds the menu or a form; reports its
 * top edge and height in dp to [onBoundsChanged] whenever it is laid out.
 */
@Composable
private fun LoginPanel(onBoundsChanged: ((Pair<Dp, Dp>) -> Unit)?, content: @Composable ColumnScope.() -> Unit) {
    // Layout reports positions in pixels, and this density converts them to dp. For example, a y
    // of 1200 px at density 3.0 is 400 dp.
    val density = LocalDensity.current
    // The full-size box aligned BottomCenter pins the panel to the bottom of the screen, whatever
    // the panel's height.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        // onGloballyPositioned comes before background and padding in the chain, so the reported
        // height includes the 16 dp vertical padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    with(density) {
                        // Runs again after layouts, possibly with unchanged values, so the
                        // callback should tolerate repeats.
                        onBoundsChanged?.invoke(Pair(coordinates.positionInRoot().y.toDp(), coordinates.size.height.toDp()))
                    }
                }
                .background(colorResource(R.color.mdBackground), RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            content = content,
        )
    }
}

/** The panel's header row: a back button ([onBack]) or a close button ([onClose]). */
@Composable
private fun PanelHeader(onBack: (() -> Unit)?, onClose: (() -> Unit)?) {
    Box(Modifier.fillMaxWidth()) {
        if (onBack != null) {
            IconButton(onClick = onBack, modifier = Modifier.align(Alignment.CenterStart).testTag("back")) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = colorResource(R.color.mdText1))
            }
        }
        if (onClose != null) {
            IconButton(onClick = onClose, modifier = Modifier.align(Alignment.CenterEnd).testTag("close")) {
                Icon(Icons.Filled.Close, contentDescription = null, tint = colorResource(R.color.mdText1))
            }
        }
    }
}

/**
 * The login screen's menu: log in with the clinic's registration code ([onInputClick]), log in
 * another way ([onOptionClick]), "no account?" ([onAccountClick]) and, when [isCloseVisible],
 * a close button ([onCloseClick]). While [isLoading] a progress indicator replaces the buttons.
 */
@Composable
fun LoginMenu(
    onInputClick: () -> Unit,
    onOptionClick: () -> Unit,
    onAccountClick: () -> Unit,
    onCloseClick: () -> Unit,
    isCloseVisible: Boolean,
    isLoading: Boolean,
    onBoundsChanged: ((Pair<Dp, Dp>) -> Unit)? = null,
) {
    LoginPanel(onBoundsChanged) {
        // The menu never has a back button. When isCloseVisible is false, the close button is left
        // out entirely rather than disabled.
        PanelHeader(null, if (isCloseVisible) onCloseClick else null)
        // While loading, all three buttons are removed, so none of them can be tapped during a
        // login.
        if (isLoading) {
            CircularProgressIndicator()
        } else {
            PrimaryButton(stringResource(R.string.login_with_registration_code), ButtonShape.ROUND, onInputClick)
            SecondaryButton(stringResource(R.string.login_in_other_way), ButtonShape.ROUND, onOptionClick)
            TextButton(stringResource(R.string.if_you_have_no_account), ButtonShape.ROUND, onAccountClick)
        }
    }
}

/**
 * Form for the registration code from the clinic and the patient's birthday (month, day): a text
 * field labelled [labelRes] (the code by default) showing [value]; each edit goes to
 * [onValueChange] with the error the new text has (R.string.please_input_registration_code when
 * it is blank, else null), and [errorRes] is shown under the fields. The submit button takes taps
 * only when [isEnabled]: with a code and a birthday it clears the error and calls [onSubmit] with the
 * month and day, else it shows which is missing. [isLoading] shows a progress indicator instead. [onBack] closes
 * the form.
 */
@Composable
fun TextInputForm(
    onBack: () -> Unit,
    value: TextFieldValue,
    labelRes: Int?,
    errorRes: Int?,
    onValueChange: (TextFieldValue, Int?) -> Unit,
    onSubmit: (Int, Int) -> Unit,
    isEnabled: Boolean,
    isLoading: Boolean,
    onBoundsChanged: ((Pair<Dp, Dp>) -> Unit)? = null,
) {
    // Month and day are held only here, not passed in. remember has no key, so they survive
    // changes to value and are lost only when the form leaves the composition.
    val month = remember { mutableStateOf<Int?>(null) }
    val day = remember { mutableStateOf<Int?>(null) }
    LoginPanel(onBoundsChanged) {
        PanelHeader(onBack, null)
        OutlinedTextField(
            value = value,
            onValueChange = { onValueChange(it, if (it.text.isBlank()) R.string.please_input_registration_code else null) },
            modifier = Modifier.fillMaxWidth().testTag("registrationCode"),
            label = { Text(stringResource(labelRes ?: R.string.registration_code)) },
            isError = errorRes != null,
            singleLine = true,
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.birthday), color = colorResource(R.color.mdText1))
            Spacer(Modifier.width(8.dp))
            // toIntOrNull turns anything that isn't a whole Int into null, which empties the
            // field. That covers a stray letter and a number too large for Int. Leading zeros
            // vanish, so "07" shows as 7. There is no range check here.
            OutlinedTextField(month.value?.toString() ?: "", { month.value = it.toIntOrNull() }, Modifier.width(72.dp).testTag("birthMonth"),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), singleLine = true)
            Text(stringResource(R.string.month), color = colorResource(R.color.mdText1))
            OutlinedTextField(day.value?.toString() ?: "", { day.value = it.toIntOrNull() }, Modifier.width(72.dp).testTag("birthDay"),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), singleLine = true)
            Text(stringResource(R.string.day), color = colorResource(R.color.mdText1))
        }
        if (errorRes != null) {
            Text(stringResource(errorRes), color = colorResource(R.color.mdError2), fontSize = 12.sp)
        }
        if (isLoading) {
            CircularProgressIndicator()
        } else {
            // Copied to locals so the null checks below smart-cast them to Int for onSubmit, which
            // a state's value property does not allow.
            val birthMonth = month.value
            val birthDay = day.value
            // The button's state decides whether taps arrive at all. The checks below still run on
            // every accepted tap.
            MenuButton(stringResource(R.string.next), if (isEnabled) ButtonState.NORMAL else ButtonState.DISABLED, null) {
                // Checked in order, code first and then birthday, so only one error shows at a
                // time. On success the error is cleared before onSubmit runs.
                when {
                    value.text.isBlank() -> onValueChange(value, R.string.please_input_registration_code)
                    birthMonth == null || birthDay == null -> onValueChange(value, R.string.please_input_birthday)
                    else -> { onValueChange(value, null); onSubmit(birthMonth, birthDay) }
                }
            }
        }
    }
}

/**
 * Form of the other ways to log in: unless [isActionHidden], the Google and Apple sign-in buttons
 * (each calls [onAction] with its provider, and takes taps unless [isDisabled]); a close button
 * ([onSubmit]) and a back button ([onBack]). [isLoading] shows a progress indicator instead of the
 * buttons.
 */
@Composable
fun OptionForm(
    onAction: (AccountType) -> Unit,
    onBack: () -> Unit,
    onSubmit: () -> Unit,
    isDisabled: Boolean,
    isLoading: Boolean,
    onBoundsChanged: ((Pair<Dp, Dp>) -> Unit)? = null,
    isActionHidden: Boolean,
) {
    LoginPanel(onBoundsChanged) {
        PanelHeader(onBack, null)
        Text(stringResource(R.string.login_in_other_way), color = colorResource(R.color.mdText1), fontSize = 16.sp)
        if (isLoading) {
            CircularProgressIndicator()
        } else {
            // isActionHidden removes both provider buttons. The close button stays either way.
            if (!isActionHidden) {
                val state = if (isDisabled) ButtonState.DISABLED else ButtonState.NORMAL
                MenuButton(stringResource(R.string.login_with_google), state, ButtonIconType.GOOGLE) { onAction(AccountType.GOOGLE) }
                MenuButton(stringResource(R.string.login_with_apple), state, ButtonIconType.APPLE) { onAction(AccountType.APPLE) }
            }
            // Close ignores isDisabled, so it stays tappable. It calls onSubmit, not onBack.
            MenuButton(stringResource(R.string.close), ButtonState.NORMAL, null, onSubmit)
        }
    }
}
