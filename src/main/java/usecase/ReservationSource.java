package usecase;

/**
 * Role of app.repository.ReservationRepository (one of the roles the merged repository class serves).
 */
public interface ReservationSource {
}
