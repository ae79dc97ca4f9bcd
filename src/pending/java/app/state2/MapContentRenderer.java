/*
 * Captures every argument of a text-rendering call so it can run later as a Compose content
 * lambda. When invoked with a Composer and an int, it forwards the stored styled text, modifier,
 * styling, callback, sizes and flags to Gestures.renderText. The viewModel field becomes the
 * changed-flags argument and repository is passed last.
 */
package app.state2;

import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.text.StyledText;
import app.text.TextStyling;
import app.ui.Gestures;
import app.uicore.UiModifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MapContentRenderer extends Lambda implements Function2 {
    public final StyledText onChanged;
    public final UiModifier flags;
    public final TextStyling enabled;
    public final Function1 width;
    public final int height;
    public final boolean extras;
    public final int changedFlags;
    public final int defaultFlags;
    public final Map target;
    public final int viewModel;
    public final int repository;

    public MapContentRenderer(StyledText onChanged, UiModifier flags, TextStyling enabled, Function1 width, int height, boolean extras, int changedFlags, int defaultFlags, Map target, int viewModel, int repository) {
        super(2);
        this.onChanged = onChanged;
        this.flags = flags;
        this.enabled = enabled;
        this.width = width;
        this.height = height;
        this.extras = extras;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.target = target;
        this.viewModel = viewModel;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The lowest bit of viewModel is set before updateChangedFlags, so a stored 0 goes in as
        // 1. The other ten stored values reach renderText unchanged, in the same order the
        // constructor takes them.
        Gestures.renderText(this.onChanged, this.flags, this.enabled, this.width, this.height, this.extras, this.changedFlags, this.defaultFlags, this.target, composer, RecomposeScopeImplKt.updateChangedFlags(this.viewModel | 1), this.repository);
        return Unit.INSTANCE;
    }
}
