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
import base.setComposeContent
import jp.co.jaldalin.android.beltenix.R
import app.repository.FaqRepository
import app.tracking.SharedLiveStates
import ui.BodyText
import ui.HeaderBar
import ui.HeadingText
import vh.c_2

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
        // Reading the property creates the lazily built view model.
        viewModel
        val headerState = SharedLiveStates.headerState.observeAsState()
        val officeSetting = stringResource(id = R.string.about_account)
        HeaderBar(
                titleText = officeSetting,
                headerContent = headerState.value?.headerContent,
                onBackPressed = {
                    onBackPressed()
                }
        )
    }

    @Composable
    fun FaqBody() {
        Column(modifier = Modifier.verticalScroll(rememberScrollState()).fillMaxSize()) {
            // Until the request result arrives, faq is null and both heading and body show empty
            // strings.
            val faq = viewModel.faq.observeAsState().value
            HeadingText(faq?.question ?: "", false)
            BodyText(viewModel.faq.observeAsState().value?.answer ?: "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is observed and initialised before the FAQ request starts.
        observeViewModel(viewModel)
        viewModel.invokeDefaultInit()
        (viewModel.repository as FaqRepository).service.getSpecificFaq(faqId).f(c_2.a()).h { viewModel.faq.value = it }
        // Content is set after the request starts, so the first frame may show empty text.
        setComposeContent {  Content() }
    }
}
