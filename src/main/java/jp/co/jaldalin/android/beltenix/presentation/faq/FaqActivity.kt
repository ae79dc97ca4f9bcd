/*
 * Shows the FAQ list. onCreate starts the loading state, subscribes the view model's consumer to
 * the CDN request on the main thread, and sets the Compose content, which redraws when faqList
 * changes. Each row shows a question and opens FaqDetailActivity with that entry, and the top
 * bar's back arrow finishes the screen.
 */
package jp.co.jaldalin.android.beltenix.presentation.faq

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.activity.InjectingActivity
import app.activity.ViewModelConsumer
import app.model.Faq
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.data.cdn.FaqCdnService
import jp.co.jaldalin.android.beltenix.presentation.faqdetail.FaqDetailActivity

/**
 * The FAQ list (Top's menu): the entries of faq.json from the CDN; an entry opens
 * [FaqDetailActivity] with it under "FAQ_ITEM".
 */
class FaqActivity : InjectingActivity(7) {

    /**
     * Kept static, so it takes the activity explicitly and calls the activity's own composables
     * for the bar and the list.
     */
    companion object {
        /** The whole screen: top bar over the list (FaqContentLambda variant 0). */
        @JvmStatic
        @Composable
        fun FaqScreen(activity: FaqActivity) {
            Column(
                modifier = Modifier.fillMaxSize().background(colorResource(R.color.mdBackground))
            ) {
                activity.TopBar()
                activity.FaqList()
            }
        }
    }

    /**
     * Created lazily by viewModels on first access, which onCreate makes before anything else uses
     * it.
     */
    private val viewModel by viewModels<FaqViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel(viewModel)
        // The list arrives through ViewModelConsumer kind 6, which also ends the loading state.
        viewModel.showLoading()
        (viewModel.faqRepository.service as FaqCdnService).getFaq()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelConsumer(6, viewModel))
        // Content is set after the request starts, and until the list arrives FaqList draws
        // nothing.
        setComposeContent { FaqScreen(this) }
    }

    @Composable
    fun TopBar() {
        // The bar is a plain Row, 56dp high, with its items centered vertically.
        Row(
            modifier = Modifier.fillMaxWidth().height(56.dp).background(colorResource(R.color.mdPrimaryBackground)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The back arrow is the text "<", and tapping it only finishes this screen.
            Text(
                text = "<",
                modifier = Modifier.clickable { finish() }.padding(horizontal = 16.dp),
                color = colorResource(R.color.mdText1),
                fontSize = 20.sp
            )
            Text(
                text = stringResource(R.string.faq_list_title),
                color = colorResource(R.color.mdText1),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    @Composable
    fun FaqList() {
        // emptyList() is the value before the LiveData has one, so the list starts empty rather
        // than null.
        val faqList = viewModel.faqList.observeAsState(emptyList()).value
        // All rows are composed at once inside a scrolling Column, so a long list is laid out in
        // full.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            faqList.forEach { faq ->
                Text(
                    text = faq.question,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { openDetail(faq) }
                        .padding(horizontal = 16.dp, vertical = 14.dp),
                    color = colorResource(R.color.mdText1),
                    fontSize = 15.sp
                )
                // Each entry is followed by a divider, the last one too.
                HorizontalDivider(color = colorResource(R.color.mdBorder))
            }
        }
    }

    private fun openDetail(faq: Faq) {
        // The entry goes under "FAQ_ITEM", and the detail screen has to read it under that same
        // key.
        val intent = Intent(baseContext, FaqDetailActivity::class.java)
        intent.putExtra("FAQ_ITEM", faq)
        startActivity(intent)
    }
}
