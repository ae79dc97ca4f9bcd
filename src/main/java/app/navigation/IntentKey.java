package app.navigation;

/**
 * Names of the Intent extras passed between screens; a key's name() is the extra's name.
 */
public enum IntentKey {
    /**
     * Renaming a constant renames its extra, so sender and reader must use the same key.
     */
    PUSH_NOTIFICATION_ID,
    PUSH_NOTIFICATION_TYPE,
    NOTIFICATION_ID,
    INVOICE_PAYMENT,
    PATIENT_ID,
    PATIENT_ITEM,
    URL,
    COOKIE,
    SHARED_MEDICAL_BOX_ID,
    NAVIGATION_TITLE,
    IS_VIDEO,
    MEDIA_URI
}
