package jp.co.jaldalin.android.beltenix.presentation.reservation

/**
 * A row of the reservation screen's lists: an office history (visit) or a patient's upcoming
 * reservations (app.model.OfficeHistories / app.model.PatientNextReservations implement it).
 */
interface ReservationInfo
