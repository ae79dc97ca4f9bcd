package app.notification;

/**
 * Type of a pushed notification, as carried in the PUSH_NOTIFICATION_TYPE extra of the routing
 * screen (the value is the extra's int). Office information opens the top screen; the other
 * types open the notification detail.
 */
public enum NotificationType {
    OFFICE_INFORMATION;

    public int getValue() {
        return ordinal();
    }
}
