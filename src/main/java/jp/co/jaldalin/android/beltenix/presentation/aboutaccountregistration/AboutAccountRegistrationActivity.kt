/*
 * Shows one FAQ entry on a scrollable screen with a header bar, using the question as the heading
 * and the answer as the body text. onCreate starts the load before it sets the Compose content. It
 * shows loading, fetches the entry with faqId through the view model's repository, and passes the
 * result to ViewModelConsumer on the main thread. The composables read viewModel.faq as state, so
 * they show empty text until the value is set and redraw when it changes.
 */
package jp.co.jaldalin.android.beltenix.presentation.aboutaccountregistration

import app.activity.InjectingActivity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import jp.co.jaldalin.android.beltenix.R
import app.repository.FaqRepository
import app.tracking.SharedLiveStates
import ui.BodyText
import component.TopBarContent as HeaderBar
import ui.HeadingText
import app.activity.ViewModelConsumer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import jp.co.jaldalin.android.beltenix.data.cdn.FaqCdnService

class AboutAccountRegistrationActivity : InjectingActivity(0) {

    // FAQ entry shown on this screen
    private val faqId = "2dba3b7c-d4a3-c3ef-cb3d-01b702e6f434"
    override fun shouldLoadOnResume(): Boolean {
        return false
    }

    private val viewModel by viewModels<AboutAccountRegistrationViewModel>()
    @Composable
    fun Content() {
        Column(
                modifier = Modifier.fillMaxSize().background(colorResource(R.color.mdBackground))
        ) {
            TopBar()
            FaqBody()
        }
    }

    @Composable
    fun TopBar() {
        viewModel
        // The subtitle follows the clinic name in the shared office state and stays null until
        // that state holds a value.
        val headerState = SharedLiveStates.officeIdState.observeAsState()
        val officeSetting = stringResource(id = R.string.about_account)
        HeaderBar(
                title = officeSetting,
                subtitle = headerState.value?.clinicName,
                onBackClick = {
                    onBackPressed()
                }
        )
    }

    @Composable
    fun FaqBody() {
        Column(modifier = Modifier.verticalScroll(rememberScrollState()).fillMaxSize()) {
            // A missing entry falls back to empty strings, so the heading and body stay blank
            // while loading.
            val faq = viewModel.faq.observeAsState().value
            HeadingText(faq?.question ?: "", false)
            BodyText(viewModel.faq.observeAsState().value?.answer ?: "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel(viewModel)
        // The casts on the next line assume the repository is a FaqRepository whose service is a
        // FaqCdnService; any other type throws ClassCastException there.
        viewModel.showLoading()
        ((viewModel.repository as FaqRepository).service as FaqCdnService).getSpecificFaq(faqId).observeOn(AndroidSchedulers.mainThread()).subscribe(ViewModelConsumer(0, viewModel))
        setComposeContent {  Content() }
    }
}
