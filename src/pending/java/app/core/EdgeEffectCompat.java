/*
 * Gives callers one set of overscroll calls across platform levels. From API 31 up, creation,
 * distance and pull go through EdgeEffectImpl.IMPL and absorb calls the platform directly. Below
 * that level, creation falls back to LegacyEdgeEffect, distance reads 0 and pull returns its delta
 * unchanged. Release is chosen by the effect's type, not the API level.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.widget.EdgeEffect;
import app.task2.EdgeEffectImpl;
import app.task2.LegacyEdgeEffect;

public abstract class EdgeEffectCompat {
    public static EdgeEffect createEdgeEffect(Context context) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectImpl.IMPL.createEdgeEffect(context, null);
        }
        return new LegacyEdgeEffect(context);
    }

    public static float getEdgeDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectImpl.IMPL.getDistance(edgeEffect);
        }
        // Older levels report no stored distance, so callers always see 0 here.
        return 0.0f;
    }

    public static void absorbEdge(EdgeEffect edgeEffect, int i) {
        if (Build.VERSION.SDK_INT >= 31) {
            edgeEffect.onAbsorb(i);
        } else if (edgeEffect.isFinished()) {
            edgeEffect.onAbsorb(i);
        }
    }

    public static float pullEdge(EdgeEffect edgeEffect, float f, float f2) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectImpl.IMPL.onPull(edgeEffect, f, f2);
        }
        // The legacy pull reports no consumed amount, so the whole delta f is returned as if it
        // were all used.
        edgeEffect.onPull(f, f2);
        return f;
    }

    public static void releaseEdge(EdgeEffect edgeEffect, float f) {
        if (edgeEffect instanceof LegacyEdgeEffect) {
            LegacyEdgeEffect legacyEdgeEffect = (LegacyEdgeEffect) edgeEffect;
            // Each release adds f to the stored distance, and onRelease fires only once its
            // absolute value passes threshold; with threshold 10, releases of 4 and then 7 fire on
            // the second call (11 > 10).
            float f2 = legacyEdgeEffect.distance + f;
            legacyEdgeEffect.distance = f2;
            if (Math.abs(f2) > legacyEdgeEffect.threshold) {
                legacyEdgeEffect.onRelease();
                return;
            }
            return;
        }
        // Any other effect releases at once, whatever f is.
        edgeEffect.onRelease();
    }
}
