package usecase;

/**
 * Role of app.repository.AccountRepository (one of the roles the merged repository class serves).
 */
public interface UnreadCountUseCase {
}
