/*
 * Holds the state for the FAQ screen. The activity fetches through repository, and its composables
 * observe faq, which the consumer of that fetch sets.
 */
package jp.co.jaldalin.android.beltenix.presentation.aboutaccountregistration

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.core.ReservedBaseC as Repository
import app.model.Faq
import app.repository.FaqRepository

class AboutAccountRegistrationViewModel(repository: FaqRepository, context: Context) :
    BaseViewModel(context) {
    val repository: Repository = repository
    @JvmField val faq = MutableLiveData<Faq>()
}
