package common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import input.FieldStyle
import payment.ui.MDRadioButtonItemData

/**
 * A read-only field showing [textFieldValue] ([placeholder] while empty) that opens a menu of
 * [items]; choosing the entry at an index calls [onItemSelected] with that index. [selectedValue]
 * is the item value chosen so far (null before any choice); [fieldStyle] NORMAL is the one style.
 */
@Composable
fun DropdownField(
    textFieldValue: TextFieldValue,
    selectedValue: Int?,
    fieldStyle: FieldStyle,
    placeholder: String,
    items: Array<MDRadioButtonItemData>,
    onItemSelected: (Int) -> Unit,
) {
    // The menu starts closed and opens again on each tap on the field.
    var expanded by remember { mutableStateOf(false) }
    Box {
        // The field is read-only and disabled and ignores value changes, so only the menu changes
        // what it shows.
        OutlinedTextField(
            value = textFieldValue,
            onValueChange = {},
            readOnly = true,
            enabled = false,
            placeholder = { Text(placeholder) },
            modifier = Modifier.fillMaxWidth().clickable { expanded = true },
        )
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // The caller gets the item's position in items, not its value. A null context shows as
            // an empty entry.
            items.forEachIndexed { index, item ->
                DropdownMenuItem(
                    text = { Text(item.context ?: "") },
                    onClick = {
                        expanded = false
                        onItemSelected(index)
                    },
                )
            }
        }
    }
}
