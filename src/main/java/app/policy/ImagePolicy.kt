package app.policy

/** Whether a patient's icon image reacts to a tap; DISABLED: it is only shown (IconSetting's preview). */
enum class ImagePolicy {
    DISABLED,
}
