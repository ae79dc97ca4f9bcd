/*
 * Holds a TermAgreementState as a public Java field; it has no behavior of its own.
 */
package jp.co.jaldalin.android.beltenix.presentation.termAgreement

import androidx.lifecycle.ViewModel
import app.state.TermAgreementState

class TermAgreementViewModel(@JvmField val repository: TermAgreementState) : ViewModel() {

}
