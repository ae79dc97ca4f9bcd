/*
 * Captures every argument of one UiHelpers.TextInputField call, so the call can be repeated later
 * as a Kotlin Function2 of a Composer and an integer. invoke replays the stored values in the same
 * order and returns Unit. The integer argument is cast to Number, but its value does not change
 * the call; only the three stored flag fields reach TextInputField.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.core.UiHelpers;
import app.state2.TextStyleHolder;
import app.theme.AppTheme;
import app.ui.state.ScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ScreenContentLambda extends Lambda implements Function2 {

    public final String title;

    public final ScreenState screenState;

    public final String subtitle;

    public final TwelveFieldRecord actions;

    public final boolean enabled;

    public final ActionItem leadingAction;

    public final ActionItem trailingAction;

    public final ActionItem bottomAction;

    public final String footnote;

    public final Integer badgeCount;

    public final int iconRes;

    public final Function0 onClick;

    public final Function1 onDismiss;

    public final AppTheme theme;

    public final TextStyleHolder textStyle;

    public final boolean visible;

    /**
     * First changed-flags word. invoke sets its bit 0 before passing it through
     * updateChangedFlags, so 6 is sent as 7.
     */
    public final int changedFlags;

    /**
     * Second changed-flags word, passed through updateChangedFlags with no bit added.
     */
    public final int changedFlags2;

    /**
     * Passed to TextInputField unchanged.
     */
    public final int defaultFlags;

    public ScreenContentLambda(String title, ScreenState screenState, String subtitle, TwelveFieldRecord actions, boolean enabled, ActionItem leadingAction, ActionItem trailingAction, ActionItem bottomAction, String footnote, Integer badgeCount, int iconRes, Function0 onClick, Function1 onDismiss, AppTheme theme, TextStyleHolder textStyle, boolean visible, int changedFlags, int changedFlags2, int defaultFlags) {
        super(2);
        this.title = title;
        this.screenState = screenState;
        this.subtitle = subtitle;
        this.actions = actions;
        this.enabled = enabled;
        this.leadingAction = leadingAction;
        this.trailingAction = trailingAction;
        this.bottomAction = bottomAction;
        this.footnote = footnote;
        this.badgeCount = badgeCount;
        this.iconRes = iconRes;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.theme = theme;
        this.textStyle = textStyle;
        this.visible = visible;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object icon) {
        Composer composer2 = (Composer) composer;
        ((Number) icon).intValue();
        // The argument order must match TextInputField's parameters exactly: the composer comes
        // after visible and before the three flag values.
        UiHelpers.TextInputField(this.title, this.screenState, this.subtitle, this.actions, this.enabled, this.leadingAction, this.trailingAction, this.bottomAction, this.footnote, this.badgeCount, this.iconRes, this.onClick, this.onDismiss, this.theme, this.textStyle, this.visible, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
