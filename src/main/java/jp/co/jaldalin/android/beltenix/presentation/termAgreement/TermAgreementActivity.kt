/*
 * Terms agreement screen with a WebView of the terms above a row of disagree and agree buttons.
 * One remembered flag, created in Content and passed to ButtonRow and ErrorDialog, decides whether
 * the error dialog is shown. Disagree sets the flag and the dialog's close button clears it. Agree
 * hands control to TermsActions with this activity.
 */
package jp.co.jaldalin.android.beltenix.presentation.termAgreement

import android.os.Bundle
import android.webkit.WebView
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowInsetsControllerCompat
import app.button.style.ButtonShape
import app.button.style.TextButtonStyle
import app.core.MDButton
import common.ErrorDialogContent
import dialog.DialogButton
import app.beltenix.ui.InjectableActivity
import app.terms.TermsActions
import app.terms.TermsWebViewFactory
import jp.co.jaldalin.android.beltenix.R

class TermAgreementActivity : InjectableActivity(3) {

    /**
     * viewModels() is assigned rather than delegated with by, so this field holds the Lazy, and
     * the model is made only when value is read.
     */
    @JvmField val viewModel = viewModels<TermAgreementViewModel>()

    /**
     * Sizes in dp, converted with .dp where used: a row 60 high and buttons 187 by 42.
     */
    private val containerHeight = 60f
    private val buttonWidth = 187f
    private val buttonHeight = 42f


    override fun shouldLoadOnResume(): Boolean = false

    @Composable
    fun Content() {
        // remember keeps the flag across recompositions but not across a configuration change, so
        // a recreated activity starts with the dialog hidden.
        val showDisAgreeDialog = remember { mutableStateOf(false) }

        Column {
            // 【部品１】表示領域
            TermsView(Modifier.weight(1f))

            // 【部品２】ボタン
            ButtonRow(showDisAgreeDialog)
        }

        if (showDisAgreeDialog.value) {
            // 【部品３】同意しない場合のエラーダイアログ
            ErrorDialog(showDisAgreeDialog)
        }
    }

    /** 【部品２】ボタン */
    @Composable
    fun ButtonRow(showDisAgreeDialog: MutableState<Boolean>) {
        Row(
            modifier = Modifier
                .height(containerHeight.dp)
                .background(color = colorResource(R.color.mdBackground3)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Disagree only opens the dialog; it stores nothing.
            MDButton(
                text = stringResource(R.string.disagree),
                onClick = {
                    showDisAgreeDialog.value = true
                },
                shape = ButtonShape.SQUARE,
                colors = TextButtonStyle(R.color.mdPrimary, R.color.mdTextDisable),
                modifier = Modifier.size(buttonWidth.dp, buttonHeight.dp)
            )

            // Takes the spare width, pushing disagree to the left end and agree to the right.
            Spacer(modifier = Modifier.weight(1f))

            MDButton(
                text = stringResource(R.string.agree),
                onClick = {
                    TermsActions(0, this@TermAgreementActivity).invoke() // 同意を保存してオンボーディングへ
                },
                shape = ButtonShape.SQUARE,
                colors = TextButtonStyle(R.color.mdPrimary, R.color.mdTextDisable),
                modifier = Modifier.size(buttonWidth.dp, buttonHeight.dp)
            )
        }
    }

    /** 【部品３】同意しない場合のエラーダイアログ */
    @Composable
    fun ErrorDialog(showDisAgreeDialog: MutableState<Boolean>) {
        // Its single button is the only way shown here to clear the flag and close the dialog.
        ErrorDialogContent(
            icon = R.drawable.dialog_error,
            message = stringResource(R.string.accept_terms_condition_and_press_button),
            button = DialogButton(
                okMessage = stringResource(R.string.close),
                onClick = {
                    showDisAgreeDialog.value = false
                }
            )
        )
    }

    /** 【部品１】AndroidViewの表示 */
    @Composable
    fun TermsView(modifier: Modifier) {
        // factory runs once to build the view, and its result must be a FrameLayout or the cast
        // throws; update then loads the terms into that view.
        AndroidView(
            factory = { context -> TermsWebViewFactory.CREATE_VIEW.invoke(context) as android.widget.FrameLayout },
            modifier = modifier,
            update = { TermsWebViewFactory.LOAD_TERMS.invoke(it) }
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        actionBar?.hide()
        window.statusBarColor = getColor(R.color.mdBackground)
        val stateBarController = WindowInsetsControllerCompat(window, window.decorView)
        // True asks for dark status bar icons, suited to a light bar color.
        stateBarController.isAppearanceLightStatusBars = true
        setContent {
            Content()
        }
    }
}
