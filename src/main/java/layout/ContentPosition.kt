package layout

/** Where ScreenLayout places its content in the space above the bottom slot. */
enum class ContentPosition {
    /**
     * The only position: content is centred on the screen.
     */
    CENTER_SCREEN,
}
