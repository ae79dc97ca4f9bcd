package review

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import feedback.ReviewRequestState

/**
 * Completion of the review request ([request]): on success the [ReviewInfo] is kept in [state] and
 * the in-app review flow is launched over [activity]; a failed request is recorded to Crashlytics,
 * and the screen goes on without a review.
 */
class ReviewCompleteListener(
    private val state: ReviewRequestState,
    private val activity: Activity,
    private val manager: ReviewManager,
    private val request: Task<ReviewInfo>,
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        // Reads the captured request, not the task argument; the two are the same task when this
        // listener is added to request.
        if (request.isSuccessful) {
            val info = request.result
            state.reviewInfo = info
            manager.launchReviewFlow(activity, info)
        } else {
            // A failure without an exception records nothing; in either failure case no flow is
            // launched.
            request.exception?.let { FirebaseCrashlytics.getInstance().recordException(it) }
        }
    }
}
