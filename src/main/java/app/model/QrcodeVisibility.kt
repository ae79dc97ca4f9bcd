/*
 * Three choices: only the QR code, only check-in, or both.
 */
package app.model

enum class QrcodeVisibility {
    ONLY_MY_QR_CODE,
    ONLY_CHECK_IN,
    BOTH,
}
