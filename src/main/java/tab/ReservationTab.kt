package tab

/** The tabs of the reservation screen: upcoming reservations and visit history. */
enum class ReservationTab {
    /**
     * Declaration order is ordinal order; keep it if tabs are indexed by ordinal.
     */
    RESERVATIONS,
    OFFICE_HISTORY,
}
