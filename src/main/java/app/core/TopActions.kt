@file:JvmName("TopActions")

package app.core

import android.content.Context
import android.content.Intent
import app.dispatch.IntegerWrapper
import jp.co.jaldalin.android.beltenix.presentation.signinwithapple.SignInWithAppleActivity
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import menu.MenuItem

/** A row of Top's other menu: the program's handler for it is IntegerWrapper tag 13. */
fun TopActivity.onMenuItemClick(item: MenuItem, context: Context) {
    IntegerWrapper(item, context, this, 13).invoke()
}

/** Top's Google button: the Credential Manager sign-in, which ends in onSignInSucceeded. */
fun TopActivity.loginWithGoogle(scope: CoroutineScope) {
    scope.launch { signInWithGoogle() }
}

/** Top's Apple button: SignInWithAppleActivity, whose result BaseActivity's signInLauncher takes. */
fun TopActivity.loginWithApple(context: Context) {
    signInLauncher.launch(Intent(context, SignInWithAppleActivity::class.java))
}
