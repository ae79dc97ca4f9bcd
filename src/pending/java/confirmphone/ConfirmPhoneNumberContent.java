/*
 * Reruns one composable of ConfirmPhoneNumberActivity when called with a Composer. kind picks
 * which one, and the change flags are the ones captured at construction. The generic two-argument
 * invoke unboxes the flags and forwards to the typed overload, which does the work, so every kind
 * returns Unit.
 */
package confirmphone;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import jp.co.jaldalin.android.beltenix.presentation.confirmphonenumber.ConfirmPhoneNumberActivity;

import kotlin.Unit;

import composition.ComposeFlags;
import androidx.compose.runtime.Composer;

public final class ConfirmPhoneNumberContent extends Lambda implements Function2 {
    /**
     * Picks the composable: 0 PhoneNumberInput, 1 ScreenContent, 2 ScreenHeader, 3 BottomBar, 4
     * DescriptionText, 5 ConfirmButton, 6 ErrorDialog; any other value, negative ones included,
     * runs LoadingIndicator.
     */
    public final int kind;
    public final ConfirmPhoneNumberActivity activity;
    /**
     * Holds the change flags recorded at creation; each call ORs in the lowest bit before
     * ComposeFlags.changedFlags adjusts them. Example: a stored 0b0100 is passed as
     * changedFlags(0b0101).
     */
    public final int $$changed;

    public ConfirmPhoneNumberContent(ConfirmPhoneNumberActivity activity, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.activity = activity;
        this.$$changed = changed;
    }

    public final void invoke(Composer composer, int flags) {
        switch (kind) {
            case 0:
                this.activity.PhoneNumberInput(composer, ComposeFlags.changedFlags(this.$$changed | 1));
                return;
            case 1:
                // ScreenContent and BottomBar (kind 3) are static, so they take the activity as
                // their first argument instead of being called on it.
                ConfirmPhoneNumberActivity.ScreenContent(this.activity, composer, ComposeFlags.changedFlags(this.$$changed | 1));
                return;
            case 2:
                {
                    int updated = ComposeFlags.changedFlags(this.$$changed | 1);
                    int stable = ConfirmPhoneNumberActivity.$stable;
                    this.activity.ScreenHeader(composer, updated);
                    return;
                }
            case 3:
                ConfirmPhoneNumberActivity.BottomBar(this.activity, composer, ComposeFlags.changedFlags(this.$$changed | 1));
                return;
            case 4:
                {
                    int updated = ComposeFlags.changedFlags(this.$$changed | 1);
                    int stable = ConfirmPhoneNumberActivity.$stable;
                    this.activity.DescriptionText(composer, updated);
                    return;
                }
            case 5:
                this.activity.ConfirmButton(composer, ComposeFlags.changedFlags(this.$$changed | 1));
                return;
            case 6:
                {
                    int updated = ComposeFlags.changedFlags(this.$$changed | 1);
                    int stable = ConfirmPhoneNumberActivity.$stable;
                    this.activity.ErrorDialog(composer, updated);
                    return;
                }
            default:
                {
                    int updated = ComposeFlags.changedFlags(this.$$changed | 1);
                    int stable = ConfirmPhoneNumberActivity.$stable;
                    this.activity.LoadingIndicator(composer, updated);
                    return;
                }
        }
    }

    /**
     * flags must be a Number and composer a Composer, or the casts throw ClassCastException.
     */
    @Override
    public final Object invoke(Object composer, Object flags) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                invoke((Composer) composer, ((Number) flags).intValue());
                return unit;
            case 1:
                invoke((Composer) composer, ((Number) flags).intValue());
                return unit;
            case 2:
                invoke((Composer) composer, ((Number) flags).intValue());
                return unit;
            case 3:
                invoke((Composer) composer, ((Number) flags).intValue());
                return unit;
            case 4:
                invoke((Composer) composer, ((Number) flags).intValue());
                return unit;
            case 5:
                invoke((Composer) composer, ((Number) flags).intValue());
                return unit;
            case 6:
                invoke((Composer) composer, ((Number) flags).intValue());
                return unit;
            default:
                invoke((Composer) composer, ((Number) flags).intValue());
                return unit;
        }
    }
}
