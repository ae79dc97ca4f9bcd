package repository

import api.FetchType
import app.model.Unread
import io.reactivex.rxjava3.core.Single

/** Unread counts per patient of one kind of content (AccountRepository.fetchUnreadCount). */
interface UnreadRepository {
    /**
     * Counts of the given type for the listed patients; a failed request arrives as the Single's
     * error.
     */
    fun fetch(type: FetchType, patientIds: List<Int>): Single<List<Unread>>
}
