package usecase;

/**
 * Role of app.repository.FaqRepository (one of the roles the merged repository class serves).
 */
public interface FaqCdnSource {
}
