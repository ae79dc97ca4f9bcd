/*
 * Shows one FAQ entry's question and answer, and for two particular entry ids adds a button that
 * starts an account action. onCreate reads the entry from the intent and starts observing the view
 * model before it sets the Compose content, so the first composition already has both. Three
 * MutableState flags decide which dialog Content draws on top of the screen. The view model's
 * detail LiveData turns on the delete dialog. The click and navigation action objects are built
 * with this activity and a kind number, and they run when a button or dialog action is pressed.
 */
package jp.co.jaldalin.android.beltenix.presentation.faqdetail

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.activity.InjectingActivity
import app.button.style.ButtonShape
import app.core.ButtonBorder
import app.button.style.ColorBackground
import app.button.style.FillButtonStyle
import app.core.MDButton
import app.dialog.GeneralDialog
import app.faqdetail.ui.FaqDetailClickAction
import app.faqdetail.ui.FaqDetailNavigationAction
import app.model.Faq
import jp.co.jaldalin.android.beltenix.R

/**
 * One FAQ entry ("FAQ_ITEM" extra, from FaqActivity): its question and answer. The entry on
 * desynchronizing a social account offers that action (confirm, delete the link, back to Top);
 * the entry on withdrawing leads to WithdrawActivity.
 */
class FaqDetailActivity : InjectingActivity(8) {

    /**
     * The screen's shared constants, and the static entry point the Compose content calls to draw
     * the activity.
     */
    companion object {
        const val INITIAL_STATE: Int = 0

        /** The entry ViewModelConsumer adds before the withdrawal entry: desynchronizing. */
        const val DESYNCHRONIZE_FAQ_ID = "C095207A-375E-4EE9-8AEC-4FA3C0D518B5"

        /** The withdrawal entry (the desynchronizing entry is put just before it). */
        const val WITHDRAW_FAQ_ID = "81e4dd39-b91e-3998-3fa9-8f39d417b2f9"

        /** The whole screen (FaqDetailContentLambda id 0). */
        @JvmStatic
        @Composable
        fun DetailScreen(activity: FaqDetailActivity) {
            // Delegates to the instance so every composable below can read the activity's state
            // and the faq field.
            activity.Content()
        }
    }

    /**
     * Created lazily by viewModels(); onCreate is the first place its value is read.
     */
    @JvmField
    val viewModel: Lazy<FaqDetailViewModel> = viewModels()

    /** Confirmation shown when a social account is linked (FaqDetailClickAction 4). */
    @JvmField
    val showSuccessDialog: MutableState<Boolean> = mutableStateOf(false)

    /** Shown when no social account is linked. */
    @JvmField
    val showErrorDialog: MutableState<Boolean> = mutableStateOf(false)

    /** Shown when the link has been deleted. */
    @JvmField
    val showDeleteDialog: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Stays null when the intent has no "FAQ_ITEM" extra. Body then shows empty question and
     * answer texts and no button, because a null faqId matches neither id.
     */
    private var faq: Faq? = null

    /**
     * Shared by both action buttons: inverse text on the primary colour, with mdDisable as the
     * second background.
     */
    private val buttonStyle = FillButtonStyle(
        R.color.mdInverseText, R.color.mdInverseText,
        ColorBackground(R.color.mdPrimary), ColorBackground(R.color.mdDisable),
        null as ButtonBorder?, null as ButtonBorder?
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before setComposeContent because faq is a plain field, not Compose state, so a
        // later assignment would not recompose Body.
        faq = intent.getSerializableExtra("FAQ_ITEM") as Faq?
        observeViewModel(viewModel.value)
        // ViewModelConsumer kind 7 sets detail when the social account link has been deleted.
        viewModel.value.detail.observe(this) { showDeleteDialog.value = true }
        // Content is set last, after the observers are registered, so a detail value that arrives
        // early still sets its flag before the first frame.
        setComposeContent { DetailScreen(this) }
    }

    @Composable
    fun Content() {
        // Top bar above a scrolling body, both on the app background colour.
        Column(
            modifier = Modifier.fillMaxSize().background(colorResource(R.color.mdBackground))
        ) {
            TopBar()
            Body()
        }
        // Each dialog is composed only while its flag is true. Clearing the flag removes it again
        // on the next recomposition. The success dialog's OK wraps click kind 0 in navigation kind
        // 1, and the delete dialog's close wraps click kind 2 in navigation kind 0.
        if (showSuccessDialog.value) {
            ShowSuccessDialog(FaqDetailNavigationAction(FaqDetailClickAction(this, 0), this, 1) as () -> Unit)
        }
        if (showErrorDialog.value) {
            ShowErrorDialog(FaqDetailClickAction(this, 1) as () -> Unit)
        }
        if (showDeleteDialog.value) {
            ShowDeleteDialog(FaqDetailNavigationAction(FaqDetailClickAction(this, 2), this, 0) as () -> Unit)
        }
    }

    @Composable
    fun TopBar() {
        Row(
            modifier = Modifier.fillMaxWidth().height(56.dp).background(colorResource(R.color.mdPrimaryBackground)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The "<" text is the back control; tapping it finishes the activity without any
            // result.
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
    fun Body() {
        // The padding comes after verticalScroll, so it sits inside the scrolled content and a
        // long answer still scrolls under the top bar.
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)
        ) {
            Text(
                text = faq?.question ?: "",
                color = colorResource(R.color.mdText1),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(text = faq?.answer ?: "", color = colorResource(R.color.mdText1), fontSize = 15.sp)
            Spacer(modifier = Modifier.height(24.dp))
            // Only the two known ids get a button. For example, the withdrawal id shows
            // WithdrawButton, while any other id, or a null faq, shows nothing below the answer.
            when (faq?.faqId) {
                DESYNCHRONIZE_FAQ_ID -> DesynchronizeButton()
                WITHDRAW_FAQ_ID -> WithdrawButton()
            }
        }
    }

    @Composable
    fun DesynchronizeButton() {
        // Pressing this button runs click kind 4. Which dialog follows depends on that action; it
        // is not decided here.
        MDButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.desynchronize_social_account),
            onClick = FaqDetailClickAction(this, 4) as () -> Unit,
            shape = ButtonShape.ROUND,
            colors = buttonStyle
        )
    }

    @Composable
    fun WithdrawButton() {
        // Runs click kind 3, which is the path toward withdrawal.
        MDButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.go_to_withdraw),
            onClick = FaqDetailClickAction(this, 3) as () -> Unit,
            shape = ButtonShape.ROUND,
            colors = buttonStyle
        )
    }

    /**
     * Despite its name, this dialog asks the user to confirm the desynchronisation; its only
     * action is OK, which runs the lambda it is passed.
     */
    @Composable
    fun ShowSuccessDialog(onClick: () -> Unit) {
        GeneralDialog(
            imageResId = null,
            titleString = stringResource(R.string.desynchronize_social_account),
            subTitleString = null,
            messageString = stringResource(R.string.are_you_sure_to_desynchronize_social_account),
            action = Pair(stringResource(R.string.ok), onClick)
        )
    }

    @Composable
    fun ShowErrorDialog(onClick: () -> Unit) {
        // The only dialog that shows the error image. It has no message and one close action.
        GeneralDialog(
            imageResId = R.drawable.dialog_error,
            titleString = stringResource(R.string.no_social_account_is_synchronized),
            subTitleString = null,
            messageString = null,
            action = Pair(stringResource(R.string.close), onClick)
        )
    }

    @Composable
    fun ShowDeleteDialog(onClick: () -> Unit) {
        // Shown after the view model's detail LiveData fires; its close action is the wrapped
        // navigation lambda built in Content.
        GeneralDialog(
            imageResId = null,
            titleString = stringResource(R.string.social_account_was_desynchronized),
            subTitleString = null,
            messageString = null,
            action = Pair(stringResource(R.string.close), onClick)
        )
    }
}
