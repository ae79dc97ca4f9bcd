package apierror;

/**
 * Error codes of the backend's error body ({"error":{"code":"<camelCase>"}}); the camelCase code
 * maps to the SCREAMING_SNAKE name. The screens switch on ordinals (14/15 retry, 17/18 patient),
 * so the order is part of the contract.
 */
public enum ApiErrorCode {
    INVALID_PARAMETER,
    INVALID_TOKEN,
    INVALID_MD_DEVICE,
    INVALID_MD_PATIENT,
    INVALID_PATIENT,
    INVALID_CONTRACT,
    INVALID_OFFICE,
    EXPIRED_TOKEN,
    PATIENT_APPTOKEN_NOT_FOUND,
    DEVICE_PASSCODE_LOCKED,
    MD_ACCOUNT_NOT_FOUND,
    MD_ACCOUNT_PATIENT_NOT_FOUND,
    MD_ACCOUNT_PATIENT_UNBIND,
    ACCOUNT_CONFLICT,
    /**
     * GONE and INTERNAL_SERVER_ERROR are ordinals 14 and 15, the retry cases.
     */
    GONE,
    INTERNAL_SERVER_ERROR,
    NO_CONTENT,
    /**
     * PATIENT_NOT_FOUND and PATIENT_FAMILY_NOT_FOUND are ordinals 17 and 18. Add new codes only
     * after the last one.
     */
    PATIENT_NOT_FOUND,
    PATIENT_FAMILY_NOT_FOUND,
    ANNOUNCE_SETTING_NOT_FOUND,
    REGI_SBPS_CONFIG_NOT_FOUND,
    REGI_CARD_NOT_FOUND,
    PS_PRODUCT_NOT_FOUND,
    MD_PATIENT_NOT_FOUND,
    MD_DEVICE_NOT_FOUND
}
