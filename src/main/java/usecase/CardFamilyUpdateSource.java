package usecase;

/**
 * Role of app.repository.CreditCardFamilyUpdater (one of the roles the merged repository class serves).
 */
public interface CardFamilyUpdateSource {
}
