package dialog

/**
 * A dialog button: its label and what a tap does.
 */
data class DialogButton(
    val okMessage: String,
    val onClick: () -> Unit
)
