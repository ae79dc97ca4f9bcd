/*
 * Turns a color resource into a Compose color value resolved against the context's current theme,
 * through one shared instance.
 */
package app.compose.cache;

import android.content.Context;

import androidx.compose.ui.graphics.ColorKt;

public final class ColorResolver {

    public static final ColorResolver INSTANCE = new ColorResolver();

    public final long resolveColor(Context context, int colorRes) {
        return ColorKt.Color(context.getResources().getColor(colorRes, context.getTheme()));
    }
}
