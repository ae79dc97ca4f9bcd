package usecase;

/**
 * Role of app.repository.NotificationRepository (one of the roles the merged repository class serves).
 */
public interface NotificationSource {
}
