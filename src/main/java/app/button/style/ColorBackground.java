/*
 * Describes a solid button background as an optional color resource and an opacity, with value
 * equality over both. A null color is allowed and is the form the text button style uses for its
 * backgrounds.
 */
package app.button.style;

import app.core.ButtonBackground;
import kotlin.jvm.internal.Intrinsics;

/**
 * ボタン背景のスタイル定義。
 */
public final class ColorBackground extends ButtonBackground {
    /**
     * 背景色のリソースID
     */
    public final Integer backgroundColorResId;

    /**
     * 背景色の不透明度
     */
    public final float opacity;

    /**
     * Shorthand for full opacity: new ColorBackground(id) equals new ColorBackground(id, 1f).
     */
    public ColorBackground(Integer colorId) {
        this(colorId, 1f);
    }

    public ColorBackground(Integer colorId, float opacity) {
        super();
        this.backgroundColorResId = colorId;
        this.opacity = opacity;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ColorBackground)) return false;

        if (!Intrinsics.areEqual(this.backgroundColorResId, ((ColorBackground) other).backgroundColorResId))
            return false;
        // Float.compare is used instead of ==, so NaN matches NaN and 0.0f does not match -0.0f,
        // which keeps equals in step with Float.hashCode.
        if (Float.compare(this.opacity, ((ColorBackground) other).opacity) != 0) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = backgroundColorResId == null ? 0 : backgroundColorResId.hashCode();
        result = 31 * result + Float.hashCode(opacity);
        return result;
    }

    @Override
    public String toString() {
        return "Normal(" +
                "backgroundColorResId=" + backgroundColorResId +
                ", opacity=" + opacity +
                ")";
    }
}
