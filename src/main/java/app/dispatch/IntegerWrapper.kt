/*
 * Turns a MenuItem chosen on TopActivity into an action: invoke sends tags 4 to 13 to
 * performAction and returns Unit for every tag. performAction ignores the tag and switches on the
 * ordinal of the MenuItem in receiver. Ordinals 0, 2, 3 and 4 start an activity from the Context
 * in capture, ordinal 1 sets the TopActivity's isRefreshing to true, and any other ordinal does
 * nothing.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import java.io.Serializable
import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.presentation.aboutmodelchange.AboutModelChangeActivity
import jp.co.jaldalin.android.beltenix.presentation.faq.FaqActivity
import jp.co.jaldalin.android.beltenix.presentation.generalwebview.GeneralWebViewActivity
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity
import kotlin.jvm.internal.Lambda
import menu.MenuItem

// The program's tag 13 (Top's other-menu rows, TopActivity.onMenuItemClick) of the R8-merged class
// in src/pending/java/app/dispatch/IntegerWrapper.kt, moved here; the merged library lambdas and
// the program tags that need them wait there.
@Suppress("UNCHECKED_CAST")
class IntegerWrapper(
    val receiver: Any?,
    val capture: Any?,
    val extra: Any?,
    val tag: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Every tag yields Unit, so an instance built with a tag outside 4 to 13 is a no-op when
     * invoked.
     */
    override fun invoke(): Any? =
        when (tag) {
            4, 5, 6, 7, 8, 9, 10, 11, 12, 13 -> {
                performAction()
                Unit
            }
            else -> Unit
        }

    fun performAction() {
        // The branch depends only on receiver's ordinal, so reordering the MenuItem constants
        // changes which action each row triggers.
        when (tag) {
            else -> when (
                (receiver as MenuItem)
                    .ordinal
            ) {
                0 -> {
                    val context = capture as Context
                    val intent = Intent(
                        context,
                        AboutModelChangeActivity::class.java
                    )
                    val activity = extra as TopActivity
                    // The cast to Serializable? selects the Serializable putExtra overload; a null
                    // value is stored as a null extra, while a value that is not Serializable
                    // throws ClassCastException here.
                    intent.putExtra("ACCOUNT", activity.viewModel.errorLiveData.value as Serializable?)
                    context.startActivity(intent)
                }

                1 -> {
                    (extra as TopActivity)
                        .isRefreshing
                        .value = true
                }

                2 -> {
                    val context = capture as Context
                    val intent = Intent(
                        context,
                        GeneralWebViewActivity::class.java
                    )
                    // The title is resolved from capture's resources on each call, so it follows
                    // the context's current configuration, such as its locale.
                    intent.putExtra(
                        "URL",
                        "https://cdn.example/public/mydental/terms",
                    )
                    intent.putExtra(
                        "NAVIGATION_TITLE",
                        context.resources.getString(R.string.terms_of_service),
                    )
                    context.startActivity(intent)
                }

                3 -> {
                    val context = capture as Context
                    val intent = Intent(
                        context,
                        GeneralWebViewActivity::class.java
                    )
                    intent.putExtra(
                        "URL",
                        "https://cdn.example/public/mydental/privacypolicy",
                    )
                    intent.putExtra(
                        "NAVIGATION_TITLE",
                        context.resources.getString(R.string.privacy_policy),
                    )
                    context.startActivity(intent)
                }

                // No extras are added for this ordinal, and extra is not read.
                4 -> {
                    val context = capture as Context
                    context.startActivity(
                        Intent(
                            context,
                            FaqActivity::class.java,
                        )
                    )
                }

                else -> Unit
            }
        }
    }
}
