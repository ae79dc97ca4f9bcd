package button

/** Size of the app's buttons; NORMAL is the one size the screens use (44 dp high). */
enum class ButtonSize {
    /**
     * This is the only constant, so there is no other size to choose.
     */
    NORMAL,
}
