package media

/**
 * Whether the medical-box camera screen is recording a video.
 */
enum class RecordingState {
    /**
     * Declaration order fixes the ordinals: NO_RECORDING 0, RECORDING 1.
     */
    NO_RECORDING,
    RECORDING,
}
