/*
 * Style for a text-only button: only the two text colors vary, while the base class always gets
 * colorless backgrounds and null borders.
 */
package app.button.style;

/**
 * テキストボタンのスタイル定義。
 */
public final class TextButtonStyle extends ButtonStyle {
    public final int textColorResId;
    public final int disabledTextColorResId;

    public TextButtonStyle(int textColorResId, int disabledTextColorResId) {
        // Both backgrounds are ColorBackground with a null color, and the borders are null, so
        // callers reading getBorder on this style get null.
        super(new ColorBackground(null), new ColorBackground(null), null, null);
        this.textColorResId = textColorResId;
        this.disabledTextColorResId = disabledTextColorResId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextButtonStyle)) return false;

        // Only the text colors are compared, which is enough because the inherited background and
        // border values are the same for every instance.
        if (this.textColorResId != ((TextButtonStyle) other).textColorResId) return false;
        if (this.disabledTextColorResId != ((TextButtonStyle) other).disabledTextColorResId)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(textColorResId);
        result = 31 * result + Integer.hashCode(disabledTextColorResId);
        return result;
    }

    @Override
    public String toString() {
        return "Text(" +
                "textColorResId=" + textColorResId +
                ", disabledTextColorResId=" + disabledTextColorResId +
                ")";
    }
}
