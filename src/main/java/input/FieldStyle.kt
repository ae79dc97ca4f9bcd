package input

/** How an input field is drawn; NORMAL is the outlined field on the screen's background. */
enum class FieldStyle {
    /**
     * This is the only style, so every field is drawn as NORMAL.
     */
    NORMAL,
}
