package app.compat;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function1;

/**
 * Java-callable forms of Compose library members whose JVM names Kotlin mangles because they take
 * value classes (Dp, Color, TextUnit are passed as float/long). Each method has the parameters of
 * the real member and calls it unchanged.
 */
public final class ComposeInterop {

    private ComposeInterop() {
    }

    private static MethodHandle find(String owner, String name, Class<?> ret, Class<?>... params) {
        try {
            return MethodHandles.publicLookup().findStatic(Class.forName(owner), name, MethodType.methodType(ret, params));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(owner + "." + name, e);
        }
    }

    private static RuntimeException rethrow(Throwable t) {
        if (t instanceof RuntimeException) {
            return (RuntimeException) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        return new IllegalStateException(t);
    }

    private static MethodHandle text;

    /** material3 Text(String, ...) ("Text--4IGK_g"). */
    public static void Text(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        if (ComposeInterop.text == null) {
            ComposeInterop.text = find("androidx.compose.material3.TextKt", "Text--4IGK_g", void.class, String.class, Modifier.class, long.class, long.class, FontStyle.class, FontWeight.class, FontFamily.class, long.class, TextDecoration.class, TextAlign.class, long.class, int.class, boolean.class, int.class, int.class, Function1.class, TextStyle.class, Composer.class, int.class, int.class, int.class);
        }
        try {
            ComposeInterop.text.invoke(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** The boxed Dp of a value ("Dp.box-impl"). */
    public static Dp Dp(float value) {
        try {
            return (Dp) find("androidx.compose.ui.unit.Dp", "box-impl", Dp.class, float.class).invoke(value);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static MethodHandle drawRectBrush;

    /** DrawScope.drawRect(Brush, ...) with Kotlin's default mask ("drawRect-AsUm42w$default"). */
    public static void drawRect$default(androidx.compose.ui.graphics.drawscope.DrawScope scope, androidx.compose.ui.graphics.Brush brush, long topLeft, long size, float alpha, androidx.compose.ui.graphics.drawscope.DrawStyle style, androidx.compose.ui.graphics.ColorFilter colorFilter, int blendMode, int mask, Object marker) {
        if (ComposeInterop.drawRectBrush == null) {
            ComposeInterop.drawRectBrush = find("androidx.compose.ui.graphics.drawscope.DrawScope", "drawRect-AsUm42w$default", void.class, androidx.compose.ui.graphics.drawscope.DrawScope.class, androidx.compose.ui.graphics.Brush.class, long.class, long.class, float.class, androidx.compose.ui.graphics.drawscope.DrawStyle.class, androidx.compose.ui.graphics.ColorFilter.class, int.class, int.class, Object.class);
        }
        try {
            ComposeInterop.drawRectBrush.invoke(scope, brush, topLeft, size, alpha, style, colorFilter, blendMode, mask, marker);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static MethodHandle horizontalDivider;

    /** material3 HorizontalDivider(Modifier, Dp thickness, Color, ...) ("HorizontalDivider-9IZ8Weo"). */
    public static void HorizontalDivider(Modifier modifier, float thickness, long color, Composer composer, int changed, int defaults) {
        if (ComposeInterop.horizontalDivider == null) {
            ComposeInterop.horizontalDivider = find("androidx.compose.material3.DividerKt", "HorizontalDivider-9IZ8Weo", void.class, Modifier.class, float.class, long.class, Composer.class, int.class, int.class);
        }
        try {
            ComposeInterop.horizontalDivider.invoke(modifier, thickness, color, composer, changed, defaults);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static Modifier sizeKt(String name, Modifier modifier, float value) {
        try {
            return (Modifier) find("androidx.compose.foundation.layout.SizeKt", name, Modifier.class, Modifier.class, float.class).invoke(modifier, value);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** foundation Modifier.height(Dp) ("height-3ABfNKs"). */
    public static Modifier height(Modifier modifier, float height) {
        return sizeKt("height-3ABfNKs", modifier, height);
    }

    /** foundation Modifier.width(Dp) ("width-3ABfNKs"). */
    public static Modifier width(Modifier modifier, float width) {
        return sizeKt("width-3ABfNKs", modifier, width);
    }

    /** Color.Transparent ("Color.Companion.getTransparent-0d7_KjU"). */
    public static final long Transparent = transparent();

    private static long transparent() {
        try {
            Class<?> companion = Class.forName("androidx.compose.ui.graphics.Color$Companion");
            return (long) MethodHandles.publicLookup().findVirtual(companion, "getTransparent-0d7_KjU", MethodType.methodType(long.class)).invoke(androidx.compose.ui.graphics.Color.Companion);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static MethodHandle clickable;

    /** foundation Modifier.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick) ("clickable-O2vRcR0"). */
    public static Modifier clickable(Modifier modifier, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, androidx.compose.foundation.Indication indication, boolean enabled, String onClickLabel, androidx.compose.ui.semantics.Role role, kotlin.jvm.functions.Function0 onClick) {
        if (ComposeInterop.clickable == null) {
            ComposeInterop.clickable = find("androidx.compose.foundation.ClickableKt", "clickable-O2vRcR0", Modifier.class, Modifier.class, androidx.compose.foundation.interaction.MutableInteractionSource.class, androidx.compose.foundation.Indication.class, boolean.class, String.class, androidx.compose.ui.semantics.Role.class, kotlin.jvm.functions.Function0.class);
        }
        try {
            return (Modifier) ComposeInterop.clickable.invoke(modifier, interactionSource, indication, enabled, onClickLabel, role, onClick);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
}
