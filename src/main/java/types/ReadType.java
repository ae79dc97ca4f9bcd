package types;

/**
 * What AccountActionRepository.readAllByType marks as read (ordinal order is the one it switches
 * on).
 */
public enum ReadType {
    /**
     * Keep this order: readAllByType switches on the ordinal.
     */
    SHARED_MEDICAL_BOX,
    NOTIFICATION
}
