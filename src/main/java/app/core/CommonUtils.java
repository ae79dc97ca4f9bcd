/*
 * Wraps Compose's clickable so that taps go through a ThrottledClick instead of calling onClick
 * directly. clickableWithDefaults supplies a remembered interaction source and the ambient
 * indication, then delegates to clickableNoMultiTap. clickableNoMultiTap resolves its defaults
 * from the i2 bit mask and gets its ThrottledClick from rememberThrottledClick.
 * rememberThrottledClick keeps a coroutine scope tied to the composition across recompositions,
 * and it also keeps a Boolean state when the caller passes none.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;
import click.ThrottledClick;
import kotlinx.coroutines.CoroutineScope;

/**
 * The program's click modifiers that R8 had merged into this class together with library code
 * (the rest of app/core/CommonUtils stays under src/pending/java): a click that ignores repeated
 * taps for a while, with the remembered state and coroutine scope it needs.
 */
public abstract class CommonUtils {
    /**
     * A set bit in i2 means the default is used: 1 sets timeout to 500, 2 drops the caller's
     * state, 0x10 sets enabled to true, 0x20 clears the label and 0x40 clears the role. i1 is not
     * read here. For i2 = 0x11, only timeout and enabled are replaced.
     */
    public static final Modifier clickableNoMultiTap(Modifier $this$clickableWithPreventMultipleTap, long timeout, MutableState mutableState, MutableInteractionSource interactionSource,
                                                         Indication indication, boolean enabled, String label, Role role, Function0 onClick, Composer $changed, int i1, int i2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$clickableWithPreventMultipleTap, "$this$clickableWithPreventMultipleTap");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(interactionSource, "interactionSource");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer composer = $changed;
        composer.startReplaceGroup(-1260454082);
        if ((i2 & 1) != 0) {
            timeout = 500L;
        }
        MutableState mutableState1;
        if ((i2 & 2) != 0) {
            mutableState1 = null;
        } else {
            mutableState1 = mutableState;
        }
        boolean enabled1 = (i2 & 0x10) != 0 ? true : enabled;
        String label1 = (i2 & 0x20) != 0 ? null : label;
        Role role1 = (i2 & 0x40) != 0 ? null : role;
        ThrottledClick throttled;
        // The two branches use different group keys, so the slots used with a caller's state stay
        // apart from those used with the internal state when the argument switches between null
        // and non-null.
        if (mutableState1 != null) {
            composer.startReplaceGroup(-733139355);
            throttled = rememberThrottledClick(timeout, mutableState1, onClick, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-733139245);
            // Flag 2 makes rememberThrottledClick create and remember its own state, starting at
            // true. The other branch passes 0, so the caller's state is used as given.
            throttled = rememberThrottledClick(timeout, null, onClick, composer, 2);
            composer.endReplaceGroup();
        }
        Modifier result = $this$clickableWithPreventMultipleTap.then(app.compat.ComposeInterop.clickable(androidx.compose.ui.Modifier.Companion, interactionSource, indication, enabled1, label1, role1, throttled));
        composer.endReplaceGroup();
        return result;
    }

    /**
     * Bit 1 of i2 gives a timeout of 500, and a clear bit gives 0. Bit 4 keeps enabled at true.
     * The callee gets i2 = 0, so it overrides none of the values passed here.
     */
    public static final Modifier clickableWithDefaults(Modifier $this$clickableWithPreventMultipleTap, boolean enabled,
                                                           Function0 onClick, Composer $changed, int i1, int i2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$clickableWithPreventMultipleTap, "$this$clickableWithPreventMultipleTap");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer composer = $changed;
        composer.startReplaceGroup(-57679351);
        long timeout = (i2 & 1) != 0 ? 500L : 0L;
        boolean enabled1 = (i2 & 4) != 0 ? true : enabled;
        Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
        composer.startReplaceGroup(-733140026);
        Object o = composer.rememberedValue();
        // On first composition the slot is empty and the source comes from newInteractionSource;
        // later compositions reuse the value already in the slot.
        MutableInteractionSource source = (MutableInteractionSource) (o == Composer.Companion.getEmpty() ? app.compat.DimenResources.newInteractionSource(composer) : o);
        composer.endReplaceGroup();
        Indication indication = composer.consume(androidx.compose.foundation.IndicationKt.getLocalIndication());
        // Shift the caller's change flags into the positions of the wider overload
        int i3 = i1 << 6;
        // Example: i1 = 0x10 gives i3 = 0x400, which misses all four high masks, so the flags
        // become 0x10 | 0xc06 = 0xc16.
        Modifier result = $this$clickableWithPreventMultipleTap.then(clickableNoMultiTap(companion, timeout, null, source, indication, enabled1, null, null, onClick, composer,
                i1 & 0x70 | 0xc06 | i1 & 0x380 | 0x70000 & i3 | 0x380000 & i3 | 0x1c00000 & i3 | i3 & 0xe000000, 0));
        composer.endReplaceGroup();
        return result;
    }

    public static final ThrottledClick rememberThrottledClick(long timeout, MutableState state, Function0 block, Composer $changed, int i1) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(block, "block");
        Composer composer = $changed;
        composer.startReplaceGroup(-415840951);
        long timeout1 = (i1 & 1) != 0 ? 500L : timeout;
        int i2 = i1 & 2;
        Object empty = Composer.Companion.getEmpty();
        if (i2 != 0) {
            composer.startReplaceGroup(1918424616);
            Object o = composer.rememberedValue();
            if (o == empty) {
                // The state is stored in the slot, so the same object survives recomposition. Its
                // structural equality policy means that writing an equal value does not notify
                // readers.
                o = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.TRUE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(o);
            }
            state = (MutableState) o;
            composer.endReplaceGroup();
        }
        MutableState state1 = state;
        Object o = app.state2.ComposeHelper.rememberInternal(composer, 773894976, -492369756);
        if (o == empty) {
            // Wrapping the scope in the canceller lets it be cancelled when the remembered value
            // leaves the composition. The holder is read back the same way whether it was just
            // created or already remembered.
            CoroutineScope context = androidx.compose.runtime.EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer);
            CompositionScopedCoroutineScopeCanceller holder = new CompositionScopedCoroutineScopeCanceller(context);
            composer.updateRememberedValue(holder);
            o = holder;
        }
        composer.endReplaceGroup();
        CoroutineScope scope = ((CompositionScopedCoroutineScopeCanceller) o).getCoroutineScope();
        composer.endReplaceGroup();
        ThrottledClick throttled = new ThrottledClick(scope, block, state1, timeout1);
        composer.endReplaceGroup();
        return throttled;
    }
}
