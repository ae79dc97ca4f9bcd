package usecase;

/**
 * Role of app.repository.PaymentsRepository (one of the roles the merged repository class serves).
 */
public interface PaymentsUseCase {
}
