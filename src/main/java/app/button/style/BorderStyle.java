/*
 * Describes a button border by a color resource, with opacity and width fixed by the only
 * constructor, and gives it value semantics so two borders compare and hash by these three fields.
 * It is a ButtonBorder, so it can fill the border slots of a ButtonStyle.
 */
package app.button.style;

import app.core.ButtonBorder;

/**
 * ボタン枠線のスタイル定義。
 */
public final class BorderStyle extends ButtonBorder {
    public final int borderColorResId;
    public final float opacity;
    public final int borderWidth;

    /**
     * Opacity is always 1 and width always 1 here, so two BorderStyle objects are equal exactly
     * when their color resource IDs match.
     */
    public BorderStyle(
            int borderColorResId
    ) {
        this.borderColorResId = borderColorResId;
        this.opacity = 1f;
        this.borderWidth = 1;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BorderStyle)) return false;

        if (borderColorResId != ((BorderStyle) other).borderColorResId) return false;
        if (Float.compare(opacity, ((BorderStyle) other).opacity) != 0) return false;
        if (borderWidth != ((BorderStyle) other).borderWidth) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(borderColorResId);
        result = 31 * result + Float.hashCode(opacity);
        result = 31 * result + Integer.hashCode(borderWidth);
        return result;
    }

    @Override
    public String toString() {
        return "Normal(" +
                "borderColorResId=" + borderColorResId +
                ", opacity=" + opacity +
                ", borderWidth=" + borderWidth +
                ")";
    }
}
