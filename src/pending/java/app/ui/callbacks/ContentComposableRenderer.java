/*
 * Wraps one of two composable calls as a two-argument function that takes a Composer and a flags
 * number. This lets the call be replayed later with the arguments it captured. The constructor
 * used fixes kind: kind 0 renders styled text through TextComposables.TextWithStyle, and kind 1
 * renders a selectable list through ListComposables.SelectableList. The generic fields carry
 * different data for each kind.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import composables.ListComposables;
import composables.TextComposables;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.Modifier;

import o3.f0_2;

public final class ContentComposableRenderer extends Lambda implements Function2 {
    public final int kind;
    /**
     * For kind 0 this holds the text String; for kind 1 it holds the items List.
     */
    public final Object data1;
    /**
     * For kind 0 this holds the f0_2 style; for kind 1 it holds the Function1 callback.
     */
    public final Object data2;
    public final Modifier modifier;
    /**
     * The three int fields are positional, and their meaning changes with kind. The constructor
     * parameter names show what each one holds.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;

    public ContentComposableRenderer(
            String text,
            f0_2 style,
            int maxLines,
            int changedFlags,
            Modifier modifier,
            int changedFlags4
    ) {
        super(2);
        this.kind = 0;
        this.data1 = text;
        this.data2 = style;
        // maxLines lands in changedFlags, and the changedFlags parameter lands in changedFlags2.
        // render passes them back to TextWithStyle in this same order.
        this.changedFlags = maxLines;
        this.changedFlags2 = changedFlags;
        this.modifier = modifier;
        this.changedFlags3 = changedFlags4;
    }

    /**
     * The flags parameter is not passed on; only the captured fields reach the composable.
     */
    public final void render(Composer composer, int changedFlags) {
        int effectiveKind = kind;
        Object initialState = data2;
        Object targetState = data1;
        switch (effectiveKind) {
            case 0:
                // For kind 0 the lowest bit is set on changedFlags3 before
                // RecomposeScopeImplKt.updateChangedFlags is applied.
                TextComposables.TextWithStyle((String) targetState, (f0_2) initialState, this.changedFlags, changedFlags2, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags3 | 1));
                break;
            default:
                // For kind 1 the lowest bit is set on changedFlags2 instead, and changedFlags3 is
                // passed unchanged as the last argument.
                ListComposables.SelectableList(modifier, (List) targetState, this.changedFlags, (Function1) initialState, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags2 | 1), changedFlags3);
                break;
        }
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Object result = Unit.INSTANCE;
        int dispatchCode = kind;
        switch (dispatchCode) {
            case 0:
                render((Composer) composer, ((Number) changedFlags).intValue());
                break;
            default:
                render((Composer) composer, ((Number) changedFlags).intValue());
                break;
        }
        return result;
    }

    /**
     * Sets kind 1, so data1 must be a List and data2 must be a Function1, or the casts in render
     * throw.
     */
    public ContentComposableRenderer(
            Modifier modifier,
            List items,
            int changedFlags,
            Function1 callback,
            int changedFlags2,
            int changedFlags3
    ) {
        super(2);
        this.kind = 1;
        this.modifier = modifier;
        this.data1 = items;
        this.changedFlags = changedFlags;
        this.data2 = callback;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }
}
