package jp.co.jaldalin.android.beltenix.presentation.family.reservation;

/**
 * Use case of the family reservation list: the screen reads its rows from SelfAndFamilyData, so
 * nothing is kept here.
 */
public final class FamilyReservationListUseCaseImpl {

    /**
     * The single instance. It holds no state, and the private constructor stops others from being
     * made.
     */
    public static final FamilyReservationListUseCaseImpl INSTANCE = new FamilyReservationListUseCaseImpl();

    private FamilyReservationListUseCaseImpl() {
    }
}
