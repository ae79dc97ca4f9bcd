package feedback

import com.google.android.play.core.review.ReviewInfo

/**
 * The in-app review request of one Top start (TopActivity, "SHOW_REVIEW"): the [ReviewInfo] the
 * Play review API handed back, kept until the review flow is launched with it.
 */
class ReviewRequestState {
    /**
     * This stays null until a ReviewInfo is stored, and the review flow cannot start without one.
     */
    var reviewInfo: ReviewInfo? = null
}
