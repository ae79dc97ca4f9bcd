package media

/**
 * What the medical-box camera screen captures: a still picture or a video.
 */
enum class MediaType {
    /**
     * Declaration order fixes the ordinals: PICTURE 0, VIDEO 1.
     */
    PICTURE,
    VIDEO,
}
