package jp.co.jaldalin.android.beltenix.presentation.termAgreement

import androidx.lifecycle.ViewModel
import state.TermAgreementState

/**
 * No state or actions yet; the repository is only held.
 */
class TermAgreementViewModel(private val repository: TermAgreementState) : ViewModel() {

}
