/*
 * Six call states: three ACCOUNTING values, then three EXAMINE values.
 */
package app.model

enum class OnCallType {
    ACCOUNTING,
    ACCOUNTING_FINISH,
    ACCOUNTING_BEFORE,
    EXAMINE,
    EXAMINE_ON_CALLING,
    EXAMINE_BEFORE,
}
