package scan;

/**
 * What a QR code read at the clinic names (QrCodeReaderViewModel.checkInMode): the clinic's plain
 * check-in code, a face-recognition machine ("frMachineID:<n>") or a reception device
 * (receptionDeviceID / officeID).
 */
public enum ScanTarget {
    /**
     * Declaration order sets ordinal(); keep it if targets are switched on or stored by ordinal.
     */
    DEFAULT_CHECKIN_CODE,
    FR_MACHINE_ID,
    RECEPTION_DEVICE_ID
}
