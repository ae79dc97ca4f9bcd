package icon

/** Whether a patient's icon is shown as the selected one (ringed) or not. */
enum class SelectionState {
    /**
     * Exactly two states, ringed or not.
     */
    SELECTED,
    UNSELECTED,
}
