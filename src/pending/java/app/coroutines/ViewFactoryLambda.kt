/*
 * A zero-argument lambda that stores untyped values and casts them on each call, so their runtime
 * types must match the chosen index. Index 0 builds a ViewFactoryHolder from a context, view
 * factory, parent reference, holder, number and owner view, and returns its layout node. Any other
 * index loads entries through the declaration context's entry loader and returns them as a list.
 */
package app.coroutines

import android.content.Context
import android.view.View
import androidx.compose.ui.node.Owner
import composition.ParentReference
import kotlin.jvm.internal.Lambda
import metadata.DeclarationContainer
import metadata.DeclarationContext
import metadata.LoaderSet
import metadata.MemberKind
import model.ParameterEntry
import proto.ProtoMessage
import state.ViewModelHolder

internal class ViewFactoryLambda(
    private val first: Any?, private val second: Any?, private val third: Any?,
    private val fourth: Any?, private val number: Int, private val last: Any?, private val index: Int
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return when (index) {
            0 -> ViewFactoryHolder(
                first as Context,
                second as (Context) -> View,
                third as ParentReference,
                fourth as ViewModelHolder,
                number,
                (last as View) as Owner
            ).layoutNode
            else -> ((first as DeclarationContext).components.loaders as LoaderSet).entryLoader
                .load(second as DeclarationContainer, third as ProtoMessage, fourth as MemberKind, number, last as ParameterEntry)
                .toList()
        }
    }
}
