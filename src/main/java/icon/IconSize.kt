package icon

/** Size class of a patient's icon: Standard in lists (its letter in the body size), Large for the icon setting preview. */
enum class IconSize {
    /**
     * Only these two sizes exist. Each use picks one of them.
     */
    Standard,
    Large,
}
