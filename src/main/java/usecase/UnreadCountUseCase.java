package usecase;

/**
 * Role of app.repository.AccountRepository (one of the roles the merged repository class serves):
 * the unread counts (repository.UnreadRepository, the name its Kotlin callers use).
 */
public interface UnreadCountUseCase extends repository.UnreadRepository {
}
