package jp.co.jaldalin.android.beltenix.presentation.paymentagreement

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.repository.ResourceRepository

/**
 * View model of the payment-service agreement screen (DI index 18): the office repository it is
 * built with, the agreement state the dismiss actions reset, and whether the phone-number
 * registration is shown (set when the current patient has no phone number).
 */
class PaymentAgreementViewModel(
    repository: ResourceRepository,
    context: Context,
) : BaseViewModel(context) {
    /**
     * Exposes the repository passed to the constructor as a public property.
     */
    val repository: ResourceRepository = repository

    /** Set to false by DismissAgreementAction before the screen finishes. */
    @JvmField val liveData = MutableLiveData<Boolean>()

    /** True shows the phone-number registration instead of going on to ConfirmPhoneNumber. */
    @JvmField val showPhoneRegistration = MutableLiveData<Boolean>()
}
