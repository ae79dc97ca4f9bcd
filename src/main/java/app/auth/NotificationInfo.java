/*
 * Immutable holder that pairs a session menu type with a notification count kept as text and an
 * enabled flag; only the count is null-checked.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

import hj.MenuType;

public final class NotificationInfo {
    public final MenuType session;
    public final String notificationCount;
    public final boolean enabled;

    public NotificationInfo(MenuType session, String notificationCount, boolean enabled) {
        Intrinsics.checkNotNullParameter(notificationCount, "notificationCount");
        this.session = session;
        this.notificationCount = notificationCount;
        this.enabled = enabled;
    }
}
