package textfield

/** How a text field is drawn: NORMAL, or ERROR (red border and supporting text). */
enum class TextFieldState {
    /**
     * The default look; only ERROR adds the red border and supporting text.
     */
    NORMAL,
    ERROR,
}
