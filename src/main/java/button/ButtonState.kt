package button

/** Whether a button takes taps (NORMAL) or is shown in its disabled colours (DISABLED). */
enum class ButtonState {
    /**
     * There are only two states; nothing here covers pressed or loading.
     */
    NORMAL,
    DISABLED,
}
