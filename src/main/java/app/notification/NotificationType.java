package app.notification;

import java.util.List;

/**
 * Type of a pushed notification: the data message's "type" code (MDFirebaseMessagingService reads it
 * as PushType) and the PUSH_NOTIFICATION_TYPE extra of the routing screen carry the same int. Office
 * information opens the top screen; the other types open the notification detail. Payment and
 * invoice pushes refresh a visible top screen in place.
 * Only the types the program names are known; their codes (= ordinal) are chosen here.
 */
public enum NotificationType {
    /**
     * Codes are ordinals, so reordering renumbers them all: OFFICE_INFORMATION is 0 and
     * InvoiceCreate is 3.
     */
    OFFICE_INFORMATION,
    PaymentComplete,
    PaymentFail,
    InvoiceCreate;

    /** Every type, in code order. */
    public static final List<NotificationType> all = List.of(values());

    /**
     * This is the same number as getCode; both return ordinal().
     */
    public int getValue() {
        return ordinal();
    }

    /** The code a data message carries in "type". */
    public int getCode() {
        return ordinal();
    }
}
