package jp.co.jaldalin.android.beltenix.presentation.faq

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.model.Faq
import app.repository.FaqRepository

/**
 * View model of the FAQ list screen (DI index 6): the FAQ repository it is built with and the
 * list the screen shows (set by ViewModelConsumer kind 6 when the FAQ JSON has loaded).
 */
class FaqViewModel(
    faqRepository: FaqRepository,
    context: Context,
) : BaseViewModel(context) {
    /**
     * The repository the FAQ list is read through, exposed as a field so code outside this class
     * can reach it.
     */
    @JvmField
    val faqRepository: FaqRepository = faqRepository

    /**
     * Holds no value until the list is set, so observers draw nothing before the load.
     */
    @JvmField
    val faqList = MutableLiveData<List<Faq>>()
}
