/*
 * Calls Compose library members whose JVM names carry hash suffixes by looking them up at run time
 * through the public MethodHandles lookup and invoking them with the caller's arguments. find
 * resolves a static method from a class name, a member name and an exact signature. Some wrappers
 * keep the resolved handle in a static field after first use; the others look it up again on every
 * call. Every handle invocation sits in a try block whose Throwable goes through rethrow.
 * Value-class parameters such as Dp, Color and TextUnit travel as their raw float or long, and the
 * nested classes offer the same calls under library-like class names.
 */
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

    /**
     * publicLookup reaches only public members, and the MethodType must match the member's return
     * and parameter types exactly. A missing class or a signature that does not match fails when
     * the wrapper is first called, not when this class loads.
     */
    private static MethodHandle find(String owner, String name, Class<?> ret, Class<?>... params) {
        try {
            return MethodHandles.publicLookup().findStatic(Class.forName(owner), name, MethodType.methodType(ret, params));
        } catch (ReflectiveOperationException e) {
            // Any lookup failure is surfaced unchecked, with "owner.name" as its message so the
            // unresolved member can be identified.
            throw new IllegalStateException(owner + "." + name, e);
        }
    }

    /**
     * Returns the exception instead of throwing it so callers can write "throw rethrow(t)", which
     * lets the compiler see that the catch block ends. RuntimeExceptions pass through unchanged.
     * Errors cannot be returned as a RuntimeException, so they are thrown here. Any other checked
     * Throwable is wrapped in IllegalStateException.
     */
    private static RuntimeException rethrow(Throwable t) {
        if (t instanceof RuntimeException) {
            return (RuntimeException) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        return new IllegalStateException(t);
    }

    /**
     * Stays null until the first Text call and is reused afterwards. The other cached fields below
     * follow the same pattern.
     */
    private static MethodHandle text;

    /** material3 Text(String, ...) ("Text--4IGK_g"). */
    public static void Text(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        if (ComposeInterop.text == null) {
            ComposeInterop.text = find("androidx.compose.material3.TextKt", "Text--4IGK_g", void.class, String.class, Modifier.class, long.class, long.class, FontStyle.class, FontWeight.class, FontFamily.class, long.class, TextDecoration.class, TextAlign.class, long.class, int.class, boolean.class, int.class, int.class, Function1.class, TextStyle.class, Composer.class, int.class, int.class, int.class);
        }
        try {
            // invoke, unlike invokeExact, adapts the call-site types to the handle's type. The
            // argument types here therefore only need to be convertible to the handle's parameter
            // types, not identical to them.
            ComposeInterop.text.invoke(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** The boxed Dp of a value ("Dp.box-impl"). */
    public static Dp Dp(float value) {
        try {
            // The handle is resolved again on every call. The cast fixes the call-site return type
            // as Dp, so invoke returns a boxed Dp rather than a plain Object.
            return (Dp) find("androidx.compose.ui.unit.Dp", "box-impl", Dp.class, float.class).invoke(value);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The $default variant is static on DrawScope and takes the receiver scope as its first
     * argument. Its last two parameters are the default mask and a marker object.
     */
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

    /**
     * height and width share this helper because both take (Modifier, float) and return a
     * Modifier, differing only in the mangled name. The lookup is repeated on every call.
     */
    private static Modifier sizeKt(String name, Modifier modifier, float value) {
        try {
            return (Modifier) find("androidx.compose.foundation.layout.SizeKt", name, Modifier.class, Modifier.class, float.class).invoke(modifier, value);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** foundation Modifier.height(Dp) ("height-3ABfNKs"). */
    public static Modifier height(Modifier modifier, float height) {
        // For example, height(m, 16f) resolves SizeKt's "height-3ABfNKs"(Modifier, float) and
        // returns the modifier it builds. Here 16f is the raw float of 16.dp.
        return sizeKt("height-3ABfNKs", modifier, height);
    }

    /** foundation Modifier.width(Dp) ("width-3ABfNKs"). */
    public static Modifier width(Modifier modifier, float width) {
        return sizeKt("width-3ABfNKs", modifier, width);
    }

    /** Color.Transparent ("Color.Companion.getTransparent-0d7_KjU"). */
    public static final long Transparent = transparent();

    /**
     * Runs while the class initializes, because Transparent is a static final set by this call. If
     * it throws, class initialization fails with ExceptionInInitializerError, and after that no
     * member of ComposeInterop can be used.
     */
    private static long transparent() {
        try {
            Class<?> companion = Class.forName("androidx.compose.ui.graphics.Color$Companion");
            // The getter is an instance method of the Companion class, so findVirtual is used and
            // the handle is invoked with Color.Companion as its receiver. The (long) cast makes
            // the packed color come back unboxed.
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
            // The call returns a new Modifier; the modifier passed in is left as it was.
            return (Modifier) ComposeInterop.clickable.invoke(modifier, interactionSource, indication, enabled, onClickLabel, role, onClick);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
    /** The boxed Color of a packed value ("Color.box-impl"). */
    public static androidx.compose.ui.graphics.Color Color(long value) {
        try {
            return (androidx.compose.ui.graphics.Color) find("androidx.compose.ui.graphics.Color", "box-impl", androidx.compose.ui.graphics.Color.class, long.class).invoke(value);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** Brush.Companion.linearGradient(List<Color>, start, end, tileMode) with Kotlin's default mask ("linearGradient-mHitzGk$default"). */
    public static androidx.compose.ui.graphics.Brush linearGradient$default(java.util.List colors, long start, long end, int tileMode, int mask) {
        try {
            // The $default static takes the Companion instance as its receiver first, then the
            // caller's mask, then a trailing Object marker that is passed as null.
            return (androidx.compose.ui.graphics.Brush) find("androidx.compose.ui.graphics.Brush$Companion", "linearGradient-mHitzGk$default", androidx.compose.ui.graphics.Brush.class, androidx.compose.ui.graphics.Brush.Companion.class, java.util.List.class, long.class, long.class, int.class, int.class, Object.class).invoke(androidx.compose.ui.graphics.Brush.Companion, colors, start, end, tileMode, mask, null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** Arrangement.spacedBy(Dp) ("spacedBy-0680j_4"). */
    public static androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacedBy(float space) {
        try {
            // spacedBy is a member of the Arrangement object, so it is found with findVirtual and
            // invoked on Arrangement.INSTANCE.
            return (androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical) MethodHandles.publicLookup().findVirtual(androidx.compose.foundation.layout.Arrangement.class, "spacedBy-0680j_4", MethodType.methodType(androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical.class, float.class)).invoke(androidx.compose.foundation.layout.Arrangement.INSTANCE, space);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** material3 Icon(ImageVector | Painter, contentDescription, Modifier, Color tint, ...) ("Icon-ww6aTOc"). */
    public static void Icon(Object image, String contentDescription, Modifier modifier, long tint, Composer composer, int changed, int defaults) {
        // The runtime type of image picks the overload: an ImageVector selects the ImageVector
        // signature and anything else is treated as a Painter. An argument that is neither fails
        // at invoke with a ClassCastException, which rethrow passes through.
        Class<?> type = image instanceof androidx.compose.ui.graphics.vector.ImageVector ? androidx.compose.ui.graphics.vector.ImageVector.class : androidx.compose.ui.graphics.painter.Painter.class;
        try {
            find("androidx.compose.material3.IconKt", "Icon-ww6aTOc", void.class, type, String.class, Modifier.class, long.class, Composer.class, int.class, int.class).invoke(image, contentDescription, modifier, tint, composer, changed, defaults);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** Modifier.graphicsLayer(scaleX, scaleY, alpha, translationX, ...) with Kotlin's default mask ("graphicsLayer-Ap8cVGQ$default"); only the first four floats are taken here, the rest stay default. */
    public static Modifier graphicsLayer$default(Modifier modifier, float scaleX, float scaleY, float alpha, float translationX, int mask) {
        try {
            // The signature has ten floats, but only the first four carry caller values.
            return (Modifier) find("androidx.compose.ui.graphics.GraphicsLayerModifierKt", "graphicsLayer-Ap8cVGQ$default", Modifier.class, Modifier.class, float.class, float.class, float.class, float.class, float.class, float.class, float.class, float.class, float.class, float.class, long.class, androidx.compose.ui.graphics.Shape.class, boolean.class, androidx.compose.ui.graphics.RenderEffect.class, long.class, long.class, int.class, int.class, Object.class)
                    .invoke(modifier, scaleX, scaleY, alpha, translationX, 0f, 0f, 0f, 0f, 0f, 0f, 0L, null, false, null, 0L, 0L, 0, mask, null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** TextStyle(brush = ..., fontSize = ...) with Kotlin's default mask (the synthetic Brush constructor; masked parameters take their defaults). */
    public static TextStyle TextStyle(androidx.compose.ui.graphics.Brush brush, long fontSize, int mask) {
        try {
            // The synthetic default constructor ends with a parameter of this marker class, so the
            // class is loaded by name to build the exact MethodType.
            Class<?> marker = Class.forName("kotlin.jvm.internal.DefaultConstructorMarker");
            Class<?> f = float.class, l = long.class, i = int.class;
            // The constructor type lists 27 parameters, and the argument list below supplies
            // exactly 27 values: brush, a 0f placeholder, fontSize, the placeholder values, mask
            // and a null marker.
            return (TextStyle) MethodHandles.publicLookup().findConstructor(TextStyle.class, MethodType.methodType(void.class, new Class<?>[]{androidx.compose.ui.graphics.Brush.class, f, l, FontWeight.class, FontStyle.class, androidx.compose.ui.text.font.FontSynthesis.class, FontFamily.class, String.class, l, androidx.compose.ui.text.style.BaselineShift.class, androidx.compose.ui.text.style.TextGeometricTransform.class, androidx.compose.ui.text.intl.LocaleList.class, l, TextDecoration.class, androidx.compose.ui.graphics.Shadow.class, androidx.compose.ui.graphics.drawscope.DrawStyle.class, i, i, l, androidx.compose.ui.text.style.TextIndent.class, androidx.compose.ui.text.PlatformTextStyle.class, androidx.compose.ui.text.style.LineHeightStyle.class, i, i, androidx.compose.ui.text.style.TextMotion.class, i, marker}))
                    .invokeWithArguments(brush, 0f, fontSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, mask, null);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** foundation SizeKt members under their own names (Dp parameters are mangled on the JVM). */
    public static final class SizeKt {
        private SizeKt() {
        }

        public static Modifier height(Modifier modifier, float height) {
            return ComposeInterop.height(modifier, height);
        }

        public static Modifier width(Modifier modifier, float width) {
            return ComposeInterop.width(modifier, width);
        }

        /**
         * fillMaxWidth is called directly with no lookup, since its fraction is a plain float that
         * Java can name.
         */
        public static Modifier fillMaxWidth(Modifier modifier, float fraction) {
            return androidx.compose.foundation.layout.SizeKt.fillMaxWidth(modifier, fraction);
        }
    }

    /** runtime Updater.set(composer, value, block) ("Updater.set-impl"): applies block to the current node when value changed. */
    public static final class Updater {
        private Updater() {
        }

        public static void set(Composer composer, Object value, kotlin.jvm.functions.Function2 block) {
            try {
                // set-impl is static and takes the Composer as its first argument. The handle is
                // resolved on every call.
                find("androidx.compose.runtime.Updater", "set-impl", void.class, Composer.class, Object.class, kotlin.jvm.functions.Function2.class).invoke(composer, value, block);
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }
    }

    /** material3 TextKt.Text(String, ...) under its own name ("Text--4IGK_g"; same 21 arguments as ComposeInterop.Text). */
    public static final class TextKt {
        private TextKt() {
        }

        public static void Text(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
            // Delegates to ComposeInterop.Text, so both spellings share one cached handle.
            ComposeInterop.Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
        }
    }
}
