/*
 * Holds one four-argument function whose behaviour is chosen by switch. Value 0 wraps a lazy-list
 * item composable in Compose's change tracking and skipping. Any other value resolves a typeface
 * through a TypefaceHolder. onNavigate holds the wrapped composable in the first case and the
 * holder in the second, so the constructor argument must match the switch value.
 */
package app.dispatch

import android.graphics.Typeface
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import dispatch.ResolverTask
import font.ImmutableTypefaceResult
import kotlin.jvm.internal.Lambda
import paragraph.TypefaceHolder

// region Function4
class TypefaceLambda(
    private val `switch`: Int,
    private val onNavigate: Any
) : Lambda<Any>(4), Function4<Any?, Any?, Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (`switch`) {
            0 -> {
                val itemScope = p1 as LazyItemScope
                (p2 as Number).toInt()
                val composer = p3 as Composer
                // p4 is the changed bitmask from the caller; if the bits under 0xe are all clear,
                // the composer is asked whether itemScope changed, which sets 4 if it did and 2 if
                // not.
                var changed = (p4 as Number).toInt()
                if ((changed and 0xe) == 0) {
                    changed = changed or if (composer.changed(itemScope)) 4 else 2
                }
                // The body is skipped only when the mask matches and the composer allows skipping.
                // Otherwise the wrapped lambda runs and receives just the itemScope bits of the
                // mask.
                if ((changed and 0x28b) == 130 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    (onNavigate as (LazyItemScope, Composer, Int) -> Unit)(
                        itemScope,
                        composer,
                        changed and 0xe
                    )
                }
            }
            else -> {
                // p1 may be null; fontResolver.resolve receives it as it is.
                val fontFamily = p1 as FontFamily?
                val fontWeight = p2 as FontWeight
                val fontStyle = p3 as FontStyle
                val fontSynthesis = p4 as FontSynthesis
                val paragraph = onNavigate as TypefaceHolder
                val result = paragraph.fontResolver.resolve(
                    fontFamily,
                    fontWeight,
                    fontStyle,
                    fontSynthesis
                )
                // Results that may still change are tracked so later updates can be detected
                return if (result !is ImmutableTypefaceResult) {
                    // The new task is linked to the previous resolvedTypefaces and stored as the
                    // new head, and its typeface is returned.
                    ResolverTask(result, paragraph.resolvedTypefaces).also {
                        paragraph.resolvedTypefaces = it
                    }.typeface as Typeface
                } else result.value as Typeface
            }
        }
        // Only branch 0 reaches here; the typeface branch has already returned.
        return Unit
    }
}
// endregion
