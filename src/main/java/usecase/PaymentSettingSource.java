package usecase;

/**
 * Role of app.repository.ResourceRepository (one of the roles the merged repository class serves).
 */
public interface PaymentSettingSource {
}
