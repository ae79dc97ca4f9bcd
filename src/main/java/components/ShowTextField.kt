/*
 * Draws a label, an outlined field and a character counter, with the counter sharing the field's
 * error look. It is stateless: the text and the focus go back to the caller through onValueChange
 * and onFocusChanged.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.co.jaldalin.android.beltenix.R
import textfield.TextFieldState

/**
 * A labelled text field: [label] above, [placeholder] while empty, the character count against
 * [maxLength] below (red once over it, or when [state] is ERROR). [singleLine] keeps it to one line.
 */
@Composable
fun ShowTextField(
    label: String,
    value: TextFieldValue,
    placeholder: String,
    state: TextFieldState,
    singleLine: Boolean,
    maxLength: Int,
    maxLines: Int,
    onValueChange: (TextFieldValue) -> Unit,
    onFocusChanged: (FocusState) -> Unit,
) {
    // maxLength is not enforced. Longer text still reaches onValueChange and only marks the field
    // as an error; for example, maxLength 10 with 11 characters shows 11/10 in red.
    val error = state == TextFieldState.ERROR || value.text.length > maxLength
    Column(Modifier.fillMaxWidth()) {
        Text(text = label, color = colorResource(R.color.mdText1), fontSize = 13.sp)
        // Single-line fields get a 48 dp minimum height and other fields 120 dp. For single-line
        // fields, maxLines is ignored and forced to 1.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().heightIn(min = if (singleLine) 48.dp else 120.dp).onFocusChanged(onFocusChanged),
            placeholder = { Text(placeholder, color = colorResource(R.color.mdText3)) },
            isError = error,
            singleLine = singleLine,
            maxLines = if (singleLine) 1 else maxLines,
            colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = colorResource(R.color.mdPrimary))
        )
        Row(Modifier.fillMaxWidth()) {
            // The counter shows length/maxLength and turns red by the same rule as the border.
            Text(
                text = "${value.text.length}/$maxLength",
                color = colorResource(if (error) android.R.color.holo_red_dark else R.color.mdText2),
                fontSize = 11.sp
            )
        }
    }
}
