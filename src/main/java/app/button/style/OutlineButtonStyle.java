/*
 * Style for an outlined button, carrying enabled and disabled text colors and the background and
 * border pairs of ButtonStyle. The short constructor fills in a fixed disabled text color and the
 * same background color resource for both states, then delegates to the full one. The full
 * constructor passes the pairs to the base class, rejects null backgrounds and keeps its own
 * copies, which the overridden getters return; equals, hashCode and toString cover all six values.
 */
package app.button.style;

import jp.co.jaldalin.android.beltenix.R;

import app.core.ButtonBackground;
import app.core.ButtonBorder;
import kotlin.jvm.internal.Intrinsics;

/**
 * 枠線ボタンのスタイル定義。
 */
public final class OutlineButtonStyle extends ButtonStyle {
    public final int textColorResId;
    public final int disabledTextColorResId;
    public final ButtonBackground backgroundType;
    public final ButtonBackground disabledBackgroundType;
    public final ButtonBorder borderType;
    public final ButtonBorder disabledBorderType;

    /**
     * colorId becomes the enabled text color; each call creates two separate ColorBackground
     * objects, which still compare equal because ColorBackground uses value equality.
     */
    public OutlineButtonStyle(
            int colorId,
            BorderStyle borderType,
            BorderStyle disabledBorderType
    ) {
        this(
                colorId,
                R.color.mdDisable,
                new ColorBackground(R.color.mdBackground),
                new ColorBackground(R.color.mdBackground),
                borderType,
                disabledBorderType
        );
    }

    /**
     * Unlike the fill style, the border parameters are typed BorderStyle, so only that border kind
     * can be passed, and there is no mask to clear them.
     */
    public OutlineButtonStyle(
            int textColorResId,
            int disabledTextColorResId,
            ButtonBackground backgroundType,
            ButtonBackground disabledBackgroundType,
            BorderStyle borderType,
            BorderStyle disabledBorderType
    ) {
        // The base constructor runs before the null checks, since Java requires super first; a
        // null background therefore throws only after the base fields are set, and the object is
        // never returned.
        super(backgroundType, disabledBackgroundType, borderType, disabledBorderType);
        Intrinsics.checkNotNullParameter(backgroundType, "backgroundType");
        Intrinsics.checkNotNullParameter(disabledBackgroundType, "disabledBackgroundType");

        this.textColorResId = textColorResId;
        this.disabledTextColorResId = disabledTextColorResId;
        this.backgroundType = backgroundType;
        this.disabledBackgroundType = disabledBackgroundType;
        this.borderType = borderType;
        this.disabledBorderType = disabledBorderType;
    }

    @Override
    public ButtonBackground getBackground() {
        return this.backgroundType;
    }

    @Override
    public ButtonBorder getBorder() {
        return this.borderType;
    }

    @Override
    public ButtonBackground getDisabledBackground() {
        return this.disabledBackgroundType;
    }

    @Override
    public ButtonBorder getDisabledBorder() {
        return this.disabledBorderType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OutlineButtonStyle)) return false;

        if (this.textColorResId != ((OutlineButtonStyle) other).textColorResId) return false;
        if (this.disabledTextColorResId != ((OutlineButtonStyle) other).disabledTextColorResId)
            return false;
        if (!Intrinsics.areEqual(this.backgroundType, ((OutlineButtonStyle) other).backgroundType))
            return false;
        if (!Intrinsics.areEqual(this.disabledBackgroundType, ((OutlineButtonStyle) other).disabledBackgroundType))
            return false;
        if (!Intrinsics.areEqual(this.borderType, ((OutlineButtonStyle) other).borderType)) return false;
        if (!Intrinsics.areEqual(this.disabledBorderType, ((OutlineButtonStyle) other).disabledBorderType))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // All four style values are dereferenced here, so hashCode expects non-null borders as
        // well as the backgrounds checked in the constructor.
        int result = Integer.hashCode(textColorResId);
        result = 31 * result + Integer.hashCode(disabledTextColorResId);
        result = 31 * result + backgroundType.hashCode();
        result = 31 * result + disabledBackgroundType.hashCode();
        result = 31 * result + borderType.hashCode();
        result = 31 * result + disabledBorderType.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Outline(" +
                "textColorResId=" + textColorResId +
                ", disabledTextColorResId=" + disabledTextColorResId +
                ", backgroundType=" + backgroundType +
                ", disabledBackgroundType=" + disabledBackgroundType +
                ", borderType=" + borderType +
                ", disabledBorderType=" + disabledBorderType +
                ")";
    }
}
