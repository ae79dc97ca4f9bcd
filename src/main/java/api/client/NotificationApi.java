/*
 * Declares five authorized calls returning untyped Singles; three take a raw List,
 * getNotifications adds an int page, and the two single-item calls take an int id.
 */
package api.client;

import app.model.Authorization;

import java.util.List;

import io.reactivex.rxjava3.core.Single;

public interface NotificationApi {
    Single getNotificationDetail(Authorization authorization, int id);

    Single getNotifications(Authorization authorization, List list, int page);

    Single getUnreadCount(Authorization authorization, List list);

    Single readAll(Authorization authorization, List list);

    Single readOneNotification(Authorization authorization, int id);
}
