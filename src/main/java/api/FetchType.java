package api;

/**
 * What an unread count is fetched for (the order is the one AccountRepository.fetchUnreadCount
 * switches on).
 */
public enum FetchType {
    /**
     * Inserting a value here shifts the ordinals the unread-count fetch switches on.
     */
    SHARED_MEDICAL_BOXES,
    NOTIFICATIONS,
    SUGGESTS
}
