/*
 * Implements a two-argument Kotlin lambda whose variant X picks its role. Variants 0 and 1 treat
 * the arguments as drag deltas, launch a coroutine in the scope captured in Z, and return true.
 * Any other variant is composable content that may draw a clickable remove icon for a text value.
 * Z, Y and q0 hold the captures each variant casts.
 */
package g1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import jp.co.jaldalin.android.beltenix.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

import app.core.hc_2;

import zb.va_2;

public final class m2_2 extends Lambda implements Function2 {
    public final int X;
    public final Object Z;
    /**
     * Flag capture: it is passed into l2_2 for variant 0, chooses the axis for variant 1, and
     * gates the icon in the other variants.
     */
    public final boolean Y;
    public final Object q0;

    /**
     * Convenience constructor for variant 1: scope goes to Z and swipeState to q0.
     */
    public m2_2(boolean isVertical, CoroutineScope scope, n1.i0_2 swipeState) {
        this(1, scope, swipeState, isVertical);
    }

    public m2_2(int variant, Object capture1, Object capture2, boolean flag) {
        X = variant;
        Z = capture1;
        Y = flag;
        q0 = capture2;
        super(2);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (X) {
            case 0: {
                return c(((Number) arg1).floatValue(), ((Number) arg2).floatValue());
            }
            case 1: {
                return c(((Number) arg1).floatValue(), ((Number) arg2).floatValue());
            }
            default: {
                Composer composer = (Composer) arg1;
                ComposerImpl impl;
                // Skips drawing when flag bits 0b1011 equal 2 and B() is true; for example, flags
                // 2 can skip, while flags 3 always draw.
                if (((((Number) arg2).intValue() & 0b1011) == 2) && (impl = (ComposerImpl) composer).B()) {
                    impl.P();
                } else {
                    u3.z_2 textValue = (u3.z_2) Z;
                    // The icon is drawn only when the text in Z is non-empty and Y is true.
                    if (textValue.a.X.length() > 0 && Y) {
                        l2.l_2 companion = androidx.compose.ui.Modifier.Companion;
                        ComposerImpl impl1 = (ComposerImpl) composer;
                        impl1.U(1181422309);
                        Function1 onClick = (Function1) this.q0;
                        // The action is rebuilt whenever onClick or the text value changes, so a
                        // click always uses the current pair.
                        boolean changed = impl1.g(onClick) | impl1.g(textValue);
                        Object value = impl1.K();
                        if (changed || value == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            value = new w8.j_2(onClick, 6, textValue);
                            impl1.g0(value);
                        }
                        Function0 action = (Function0) value;
                        impl1.t(false);
                        Modifier modifier = androidx.compose.foundation.a_2.j(companion, action);
                        androidx.compose.foundation.a_2.b(va_2.l(R.drawable.ic_remove, impl1), "", modifier, null, e3.k_2.f, 0.0f, null, impl1, 24632, 104);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Always returns TRUE after launching the work through hc_2.c0 in the scope held in Z.
     */
    public final Boolean c(float dragX, float dragY) {
        switch (X) {
            case 0: {
                hc_2.c0((CoroutineScope) Z, null, 0, new l2_2(Y, (q2_2) q0, dragY, dragX, null), 3);
                return Boolean.TRUE;
            }
            default: {
                // Y picks the axis: with Y true, dragX 5 and dragY -12 give an offset of -12.
                float offset = Y ? dragY : dragX;
                hc_2.c0((CoroutineScope) Z, null, 0, new n1.l0_2((n1.i0_2) q0, offset, null), 3);
                return Boolean.TRUE;
            }
        }
    }
}
