/*
 * Shows one product's detail screen with Jetpack Compose. onCreate reads ids from the launching
 * intent, starts loads through the view model's repositories, and writes the loaded product into
 * the view model's uiState on the main thread. drawScreen lays out a fixed top bar and a scrolling
 * body. Each draw function observes uiState on its own, so every field renders empty until the
 * product arrives and recomposes once it is set.
 */
package jp.co.jaldalin.android.beltenix.presentation.productdetail

import android.os.Bundle
import app.activity.InjectingActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import component.TopBarContent as AppBar
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import jp.co.jaldalin.android.beltenix.R
import app.model.Product
import app.tracking.SharedLiveStates
import font.appFonts as appFont
import app.media.PriceFormat as EnumLookup

class ProductDetailActivity : InjectingActivity(27) {

    //商品ID
    var careGoodsId = DEFAULT_ID


    /**
     * Activity-scoped view model. onCreate writes uiState and the composables read it, so it is
     * the only link between loading and drawing.
     */
    val viewModel: ProductDetailViewModel by viewModels()

    companion object {
        const val DEFAULT_ID = 0

        // Builds the screen from the activity's member composables in top-to-bottom order. Pairs
        // sit in inner columns, which have no spacing of their own, so each pair stays together
        // while the outer 16dp gap separates the groups.
        @Composable
        fun drawScreen(activity: ProductDetailActivity) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = colorResource(id = R.color.mdBackground))
            ) {
                activity.drawTopBar()

                // The body scrolls below the top bar, which stays fixed. Padding comes after
                // verticalScroll, so it is applied inside the scrolled content.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    activity.drawProductCode()
                    activity.drawDivider()

                    Column() {
                        activity.drawPriceRow()
                        activity.drawIngredients()
                    }
                    Column() {
                        activity.drawProductDescription()
                        activity.drawProductCategory()
                    }
                    Column() {
                        activity.drawCautionTitle()
                        activity.drawProductName()
                    }
                }
            }

        }
    }

    @Composable
    fun drawProductName() {
        // Shows the product's caution text under the caution title. A null state or a null caution
        // yields an empty string.
        val s: Product? = viewModel.uiState.observeAsState().value
        Text(
            text = s?.caution ?: "",
            color = colorResource(id = R.color.mdText1),
            fontSize = with(LocalDensity.current) { dimensionResource(id = R.dimen.font_detail).toSp() },
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(appFont()))
    }

    @Composable
    fun drawCautionTitle () {
        Text(
            text = stringResource(id = R.string.product_detail_caution_title),
            color = colorResource(id = R.color.mdText1),
            fontSize = with(LocalDensity.current) { dimensionResource(id = R.dimen.font_detail).toSp() },
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(appFont()))
    }

    @Composable
    fun drawDivider() {
        BoxWithConstraints {}
    }

    //カテゴリ
    @Composable
    fun drawProductCategory() {
        // Renders the product's description field. It falls back to an empty string before loading
        // or when the field is null.
        val s: Product? = viewModel.uiState.observeAsState().value
        Text(
            text = s?.description ?: "",
            color = colorResource(id = R.color.mdText1),
            fontSize = with(LocalDensity.current) { dimensionResource(id = R.dimen.font_detail).toSp() },
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily(appFont())
        )
    }

    @Composable
    fun drawProductDescription() {
        // Renders catchCopy in bold. Like the other fields, it stays empty until uiState holds a
        // product.
        val s: Product? = viewModel.uiState.observeAsState().value
        Text(
            text = s?.catchCopy ?: "",
            color = colorResource(id = R.color.mdText1),
            fontSize = with(LocalDensity.current) { dimensionResource(id = R.dimen.font_detail).toSp() },
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(appFont())
        )
    }

    //TOPBAR
    @Composable
    fun drawTopBar() {

        viewModel

        //クリニック名
        val officeSetting = SharedLiveStates.officeIdState.observeAsState().value
        // The subtitle comes from shared app-wide state, not this screen's view model. While that
        // state has no value, clinicName is null and the bar gets a null subtitle.
        val clinicName = officeSetting?.clinicName

        //APP BAR
        AppBar(
            title = stringResource(id = R.string.product_detail),
            subtitle = clinicName,
            onBackClick = { finish() }
        )
    }


    //商品金額
    @Composable
    fun drawPriceRow() {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {

            val s: Product? = viewModel.uiState.observeAsState().value

            // Both the price and the tax label are inside let. When the product or its price is
            // null, the row is empty and no lone tax label appears. The price text is produced by
            // EnumLookup.formatPrice.
            s?.price?.let {
                //商品価格
                Text(
                    text = EnumLookup.formatPrice(it),
                    color = colorResource(id = R.color.mdText1),
                    fontSize = with(LocalDensity.current) { dimensionResource(id = R.dimen.font_subtitle2).toSp() },
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(appFont())
                )

                //税込
                val taxIncluded = "(" + stringResource(id = R.string.taxIncluded) + ")"
                // The label is the localized tax-included string wrapped in parentheses, in a
                // smaller font than the price.
                Text(
                    text = taxIncluded,
                    modifier = Modifier.padding(horizontal = 8.dp),
                    color = colorResource(id = R.color.mdText1),
                    fontSize = with(LocalDensity.current) { dimensionResource(id = R.dimen.font_text).toSp() },
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamily(appFont())
                )
            }
        }
    }

    //成分
    @Composable
    fun drawIngredients() {
        Column(modifier = Modifier.fillMaxWidth()) {
            val s: Product? = viewModel.uiState.observeAsState().value

            // A missing product or null tags give an empty list, so the annotated text is empty
            // and nothing visible is drawn.
            var ingredients = s?.tags ?: listOf()

            val text = buildAnnotatedString {
                ingredients.forEach {
                    // Each tag is padded with a space on both sides inside its own styled span, so
                    // the background colour extends past the letters. A plain unstyled space
                    // follows as a gap. For example, tags A and B produce " A " + " " + " B " + "
                    // ".
                    val tag = " $it "
                    append(
                        AnnotatedString(
                            tag,
                            SpanStyle(
                                color = colorResource(id = R.color.mdText3),
                                fontWeight = FontWeight.Bold,
                                background = colorResource(id = R.color.mdBackground3)
                            )
                        )
                    )
                    append(" ")
                }
            }

            Text(
                text = text,
                fontSize = with(LocalDensity.current) { dimensionResource(id = R.dimen.font_option).toSp() },
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(appFont())
            )
        }
    }

    //商品名
    @Composable
    fun drawProductCode() {

        //商品名
        val s: Product? = viewModel.uiState.observeAsState().value

        // Centred bold product name at the top of the body. It shows an empty string until the
        // product loads.
        Text(
            text = s?.name ?: "",
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth(),
            color = colorResource(id = R.color.mdText1),
            fontSize = with(LocalDensity.current) { dimensionResource(id = R.dimen.font_detail).toSp() },
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(appFont()),
            textAlign = TextAlign.Center
        )
    }

    /**
     * A missing intent extra becomes DEFAULT_ID. A transaction id equal to DEFAULT_ID is passed to
     * getProductOrBox as null via takeIf, so no extra gives 0, which becomes null. Results are
     * observed on the main thread because LiveData's value setter must be called there. The loads
     * finish asynchronously, so content is first drawn with empty fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //ActionBar削除
        actionBar?.hide()

        //商品ID
        careGoodsId = intent.getIntExtra("CARE_GOODS_ID", DEFAULT_ID)

        //購買決済ID
        val careGoodsRegiTransactionId =
            intent.getIntExtra("CARE_GOODS_REGI_TRANSACTION_ID", DEFAULT_ID)

        //サジェスションID
        val suggestionId =
            intent.getIntExtra("CARE_SUGGESTION_LINE_ID", DEFAULT_ID)

        //サジェスションラインの取得
        if (suggestionId != DEFAULT_ID) {
            // The suggestion line is requested only when the intent carried a non-default id.
            viewModel.suggestionRepository.readOne(suggestionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { })
        }

        //商品を取得する
        viewModel.careGoodsRepository.getProductOrBox(careGoodsId, careGoodsRegiTransactionId.takeIf { i -> i != DEFAULT_ID })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewModel.uiState.value = it as Product? }, { })

        //画面描写
        setContent {
            // Passes the activity so the companion composable can call the member draw functions
            // that read this activity's view model.
            drawScreen(this)
        }

        //監視対象登録
        observeViewModel(viewModel)

    }

}
