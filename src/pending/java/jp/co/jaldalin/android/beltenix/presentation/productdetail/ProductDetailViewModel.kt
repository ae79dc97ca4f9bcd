package jp.co.jaldalin.android.beltenix.presentation.productdetail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import domain.CareGoodsRepository
import app.model.Product
import repository.SuggestionRepository

class ProductDetailViewModel(
        careGoodsRepository: SuggestionRepository,
        val suggestionRepository: SuggestionRepository,
        context: Context
) : BaseViewModel(context) {

    /**
     * Exposed under the CareGoodsRepository type, which the activity uses for product lookup.
     */
    val careGoodsRepository: CareGoodsRepository = careGoodsRepository

    //UiState
    val uiState = MutableLiveData<Product?>()

}
