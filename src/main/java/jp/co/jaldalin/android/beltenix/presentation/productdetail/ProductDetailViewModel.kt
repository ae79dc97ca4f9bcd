/*
 * Holds the two repositories the product detail activity calls, plus the LiveData it fills with
 * the loaded product.
 */
package jp.co.jaldalin.android.beltenix.presentation.productdetail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.repository.ResourceRepository as CareGoodsRepository
import app.model.Product
import app.repository.ResourceRepository as SuggestionRepository

class ProductDetailViewModel(
        careGoodsRepository: SuggestionRepository,
        val suggestionRepository: SuggestionRepository,
        context: Context
) : BaseViewModel(context) {

    /**
     * Both repository aliases name ResourceRepository, so the constructor parameter is stored here
     * unchanged.
     */
    val careGoodsRepository: CareGoodsRepository = careGoodsRepository

    //UiState
    val uiState = MutableLiveData<Product?>()

}
