/*
 * Builds the my-page tab of TopActivity in Jetpack Compose. TopContent observes the activity view
 * model's errorLiveData as an Account? and uses whether it holds a value to pick the layout: a
 * short header with AccountStatus, or a taller one with RegisterTitle and LoginButtons, followed
 * by TopLowerSection. The sign-in buttons call the activity's loginWithGoogle and loginWithApple,
 * and ReservationMenu sends taps on each MenuItem entry to onMenuItemClick. Text styling follows
 * one pattern throughout: colors and sizes come from resources, dimension resources are converted
 * to sp through the current density, and the family comes from appFonts.
 */
package app.core

// The program's composables of Top's my-page tab (account, sign-in buttons, other menu), moved from
// the R8-merged src/pending/java/app/core/DentalUiKt.kt, whose kotlin-reflect and library remainder
// waits there.

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import button.ButtonIconType
import button.MenuButton
import button.ButtonState as EnabledState
import common.simpleClickable
import font.appFonts as appFont
import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity
import menu.MenuItem
import app.model.Account
import ui.TopLowerSection

/**
 * Shows the Google and Apple sign-in buttons 16dp apart in a column inset 36dp on each side; both
 * are always in the NORMAL state.
 */
@Composable
fun TopActivity.LoginButtons() {
    val context = LocalContext.current
    // The scope passed to loginWithGoogle belongs to this composition, so it is cancelled once
    // LoginButtons leaves it, for example when an account appears and TopContent stops calling it.
    val scope = rememberCoroutineScope()
    Column(
        modifier = Modifier.padding(horizontal = 36.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        val googleText = stringResource(R.string.login_with_google)
        MenuButton(googleText, EnabledState.NORMAL, ButtonIconType.GOOGLE) { loginWithGoogle(scope) }
        MenuButton(stringResource(R.string.login_with_apple), EnabledState.NORMAL, ButtonIconType.APPLE) {
            loginWithApple(context)
        }
    }
}

/**
 * Chooses the header body from nullability alone: a non-null account shows its status row, and
 * null shows the registration title and notice.
 */
@Composable
fun TopActivity.AccountSection(account: Account?) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
    ) {
        if (account != null) {
            AccountStatus(account = account)
        } else {
            RegisterTitle()
        }
    }
}

@Composable
fun TopActivity.TopContent() {
    // observeAsState starts from the LiveData's current value, so account is null until a value is
    // set and whenever null is posted; each new value recomposes the whole tab.
    val account by viewModel.errorLiveData.observeAsState()

    Column {
        // The box height is fixed rather than measured from its content: 74.dp with an account and
        // 314.dp without. Changing the inner layout can therefore leave content overflowing or
        // leave empty space.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(if (account != null) 74.dp else 314.dp)
                .background(colorResource(R.color.mdBackground8)),
            contentAlignment = Alignment.TopCenter
        ) {
            Column(modifier = Modifier.background(colorResource(R.color.mdBackground8))) {
                // Padding on an empty Spacer applies to all four sides, so this gap is 32dp tall,
                // not 16dp.
                Spacer(modifier = Modifier.padding(16.dp))
                AccountSection(account)
                // The sign-in buttons are only shown while no account is observed.
                if (account == null) {
                    Spacer(modifier = Modifier.padding(16.dp))
                    LoginButtons()
                }
            }
        }
        // A 10dp band in the header color separates the header from TopLowerSection.
        Spacer(
            modifier = Modifier
                .height(10.dp)
                .fillMaxWidth()
                .background(colorResource(R.color.mdBackground8))
        )
        TopLowerSection()
    }
}

/**
 * Draws the heading for the other-options area as left-aligned, heavy-weight (W800) subtitle text
 * with a 16dp horizontal inset.
 */
@Composable
fun OtherOption() {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Text(
            text = stringResource(R.string.other),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize(Alignment.CenterStart),
            color = colorResource(R.color.mdText1),
            fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_subtitle2).toSp() },
            fontWeight = FontWeight.W800,
            fontFamily = FontFamily(appFont())
        )
    }
}

@Composable
fun TopActivity.ReservationMenu() {
    val ctx = LocalContext.current
    // Builds one row and one divider for each MenuItem entry, in declaration order, so adding an
    // entry adds a row.
    MenuItem.entries.forEachIndexed { _, item ->
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .height(40.dp)
                    .simpleClickable { onMenuItemClick(item, ctx) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(item.title),
                    modifier = Modifier.wrapContentSize(Alignment.CenterStart),
                    color = colorResource(R.color.mdText1),
                    fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_subtitle2).toSp() },
                    fontWeight = FontWeight.W600,
                    fontFamily = FontFamily(appFont())
                )
                // The weighted spacer takes up the leftover width and pushes the forward arrow to
                // the row's end.
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(R.drawable.ic_forward),
                    contentDescription = "",
                    modifier = Modifier
                        .height(30.dp)
                        .width(30.dp),
                    contentScale = ContentScale.None
                )
            }
            HorizontalDivider(modifier = Modifier.fillMaxWidth())
        }
    }
}

@Composable
fun GoogleAppleNotice() {
    // Joins three string resources into one sentence and bolds only the middle part. Translations
    // must keep the split across these three keys readable.
    val text = buildAnnotatedString {
        append(stringResource(R.string.login_with_your_google_account_and_apple_id))
        withStyle(SpanStyle(fontWeight = FontWeight.W800)) {
            append(stringResource(R.string.modelChange))
        }
        append(stringResource(R.string.can))
    }
    Text(
        text = text,
        color = colorResource(R.color.mdText3),
        fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_detail).toSp() },
        fontWeight = FontWeight.W600,
        fontFamily = FontFamily(appFont())
    )
}

@Composable
fun AccountStatus(account: Account) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val ctx = LocalContext.current
        // The mapping uses enum position, not name: ordinal 0 gives the Apple label and 1 gives
        // the Google label. Reordering the enum swaps these labels, and any other ordinal yields
        // null.
        val accountType = when (account.accountType.ordinal) {
            0 -> ctx.resources.getString(R.string.done_apple_register)
            1 -> ctx.resources.getString(R.string.done_google_register)
            else -> null
        }
        Text(
            text = stringResource(id = R.string.account_information),
            modifier = Modifier.wrapContentSize(Alignment.CenterStart),
            color = colorResource(R.color.mdText3),
            fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_subtitle2).toSp() },
            fontWeight = FontWeight.W800,
            fontFamily = FontFamily(appFont())
        )
        Spacer(modifier = Modifier.weight(1f))
        // With a null label the badge is skipped entirely, and the spacer leaves the title alone
        // at the start.
        accountType?.let {
            Text(
                text = it,
                modifier = Modifier
                    .wrapContentSize(Alignment.CenterStart)
                    .border(1.dp, colorResource(R.color.mdText3), RoundedCornerShape(15.dp))
                    .padding(8.dp),
                color = colorResource(R.color.mdText3),
                fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_option).toSp() },
                fontWeight = FontWeight.W800,
                fontFamily = FontFamily(appFont()),
                maxLines = 1
            )
        }
    }
}

@Composable
fun RegisterTitle() {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.account_register),
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize(Alignment.CenterStart),
            color = colorResource(R.color.mdText3),
            fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_big4).toSp() },
            fontWeight = FontWeight.W800,
            fontFamily = FontFamily(appFont())
        )
        GoogleAppleNotice()
    }
}
