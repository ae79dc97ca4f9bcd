/*
 * Holds a RegistrationCard, a captured changed value and a class id, and replays one of several
 * card composables when called as a two-argument function. The generic invoke unboxes the composer
 * and flag arguments and hands them to the typed invoke overload. That overload switches on
 * classId to pick the composable. Every call passes the same stored state, and the stored flags
 * with bit 0 set, so repeated invocations draw only on the object's own fields. No field changes
 * after construction.
 */
package app.ui.compose4;

import app.model.RegistrationCard;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import app.core.AppUtilsKt;
import app.core.SharedUtilsKt;
import app.core.SuggestComposables;
import app.core.UiHelpers;
import app.core.UiHelpers2;

import androidx.compose.runtime.Composer;
import compose.runtime.ComposerKt;

/**
 * Restart lambda of arity 2 shared by several composables that take a RegistrationCard. classId
 * picks which one invoke calls again with the saved state and flags.
 */
public final class ContentLambda extends Lambda implements Function2 {
    // selects which composable this lambda renders
    public final int classId;
    /**
     * Passed as is to whichever composable classId selects; the shown code never checks it for
     * null, so a null reaches the callee unchanged.
     */
    public final RegistrationCard state;
    /**
     * Flags captured from the original call and passed back on every restart.
     */
    public final int changed;

    /**
     * classId is stored as given with no range check, so a value outside 0 to 9, negative ones
     * included, falls to the default branch of both switches.
     */
    public ContentLambda(RegistrationCard state, int changed, int classId) {
        super(2);
        this.classId = classId;
        this.state = state;
        this.changed = changed;
    }

    /**
     * Each case does the same cast and call, so the outcome here does not depend on classId. The
     * casts give the static types Composer and int, which makes the call resolve to the typed
     * overload below instead of recursing into this method. A second argument that is not a Number
     * throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                invoke((Composer) obj, ((Number) obj2).intValue());
                // Unit.INSTANCE is the value returned on every path, because Function2 must return
                // an object even though rendering produces none.
                Unit unit = Unit.INSTANCE;
                return unit;
            case 1:
                invoke((Composer) obj, ((Number) obj2).intValue());
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            case 2:
                invoke((Composer) obj, ((Number) obj2).intValue());
                Unit unit3 = Unit.INSTANCE;
                return unit3;
            case 3:
                invoke((Composer) obj, ((Number) obj2).intValue());
                Unit unit4 = Unit.INSTANCE;
                return unit4;
            case 4:
                invoke((Composer) obj, ((Number) obj2).intValue());
                Unit unit5 = Unit.INSTANCE;
                return unit5;
            case 5:
                invoke((Composer) obj, ((Number) obj2).intValue());
                Unit unit6 = Unit.INSTANCE;
                return unit6;
            case 6:
                invoke((Composer) obj, ((Number) obj2).intValue());
                Unit unit7 = Unit.INSTANCE;
                return unit7;
            case 7:
                invoke((Composer) obj, ((Number) obj2).intValue());
                Unit unit8 = Unit.INSTANCE;
                return unit8;
            case 8:
                invoke((Composer) obj, ((Number) obj2).intValue());
                Unit unit9 = Unit.INSTANCE;
                return unit9;
            case 9:
                invoke((Composer) obj, ((Number) obj2).intValue());
                Unit unit10 = Unit.INSTANCE;
                return unit10;
            default:
                invoke((Composer) obj, ((Number) obj2).intValue());
                Unit unit11 = Unit.INSTANCE;
                return unit11;
        }
    }

    /**
     * The flags argument i is not used; the flags always come from the changed value captured at
     * construction.
     */
    public final void invoke(Composer composer, int i) {
        // 0 BelteNixNumber, 1 NameHeader, 2 ReceiptSection, 3 QueueContent, 4 SubtitleText, 5
        // ReceiptNumberSection, 6 PaddedContent, 7 and 8 ReceiptCard, 9 ReceiptMemo. Any other
        // value renders ReceiptTitle.
        switch (this.classId) {
            case 0:
                RegistrationCard state = this.state;
                // Bit 0 is set before the flags are adjusted: changed 8 becomes 9, and 9 stays 9.
                // Every branch does the same.
                int updateChangedFlags = ComposerKt.updateChangedFlags(this.changed | 1);
                // The final state field is handed over directly, so every replay gives the
                // composable the same instance.
                UiHelpers.BelteNixNumber(state, composer, updateChangedFlags);
                return;
            case 1:
                RegistrationCard state2 = this.state;
                int updateChangedFlags2 = ComposerKt.updateChangedFlags(this.changed | 1);
                UiHelpers.NameHeader(state2, composer, updateChangedFlags2);
                return;
            case 2:
                RegistrationCard state3 = this.state;
                int updateChangedFlags3 = ComposerKt.updateChangedFlags(this.changed | 1);
                UiHelpers2.ReceiptSection(state3, composer, updateChangedFlags3);
                return;
            case 3:
                RegistrationCard state4 = this.state;
                int updateChangedFlags4 = ComposerKt.updateChangedFlags(this.changed | 1);
                AppUtilsKt.QueueContent(state4, composer, updateChangedFlags4);
                return;
            case 4:
                RegistrationCard state5 = this.state;
                int updateChangedFlags5 = ComposerKt.updateChangedFlags(this.changed | 1);
                AppUtilsKt.SubtitleText(state5, composer, updateChangedFlags5);
                return;
            case 5:
                RegistrationCard state6 = this.state;
                int updateChangedFlags6 = ComposerKt.updateChangedFlags(this.changed | 1);
                SharedUtilsKt.ReceiptNumberSection(state6, composer, updateChangedFlags6);
                return;
            case 6:
                RegistrationCard state7 = this.state;
                int updateChangedFlags7 = ComposerKt.updateChangedFlags(this.changed | 1);
                SuggestComposables.PaddedContent(state7, composer, updateChangedFlags7);
                return;
            // Cases 7 and 8 make the identical call, so both ids render the same composable with
            // the same arguments.
            case 7:
                RegistrationCard state8 = this.state;
                int updateChangedFlags8 = ComposerKt.updateChangedFlags(this.changed | 1);
                UiHelpers2.ReceiptCard(state8, composer, updateChangedFlags8);
                return;
            case 8:
                RegistrationCard state9 = this.state;
                int updateChangedFlags9 = ComposerKt.updateChangedFlags(this.changed | 1);
                UiHelpers2.ReceiptCard(state9, composer, updateChangedFlags9);
                return;
            case 9:
                RegistrationCard state10 = this.state;
                int updateChangedFlags10 = ComposerKt.updateChangedFlags(this.changed | 1);
                UiHelpers2.ReceiptMemo(state10, composer, updateChangedFlags10);
                return;
            // Reached for any id above 9 or below 0; for example, 10 and -1 both land here.
            default:
                RegistrationCard state11 = this.state;
                int updateChangedFlags11 = ComposerKt.updateChangedFlags(this.changed | 1);
                UiHelpers2.ReceiptTitle(state11, composer, updateChangedFlags11);
                return;
        }
    }
}
