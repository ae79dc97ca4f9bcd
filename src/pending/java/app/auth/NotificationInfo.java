package app.auth;

import kotlin.jvm.internal.Intrinsics;

import session.Session;

public final class NotificationInfo {
    public final Session session;
    public final String notificationCount;
    public final boolean enabled;

    public NotificationInfo(Session session, String notificationCount, boolean enabled) {
        // notificationCount must be non-null. Session is not checked and may be null.
        Intrinsics.checkNotNullParameter(notificationCount, "notificationCount");
        this.session = session;
        this.notificationCount = notificationCount;
        this.enabled = enabled;
    }
}
