package usecase;

/**
 * Role of app.repository.AccountActionRepository (one of the roles the merged repository class serves).
 */
public interface AccountCreationSource {
}
