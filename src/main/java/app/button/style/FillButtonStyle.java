/*
 * Style for a filled button: text colors for the enabled and disabled states plus the background
 * and border pairs inherited from ButtonStyle. A mask-taking constructor can clear either border
 * before delegating to the main constructor, which hands all four to the base class and also keeps
 * its own copies. The getters are overridden to return those copies, which hold the same
 * references as the base fields, and equals, hashCode and toString cover all six values.
 */
package app.button.style;

import app.core.ButtonBackground;
import app.core.ButtonBorder;
import kotlin.jvm.internal.Intrinsics;

/**
 * 塗りつぶしボタンのスタイル定義。
 */
public final class FillButtonStyle extends ButtonStyle {
    public final int textColorResId;
    public final int disabledTextColorResId;
    public final ButtonBackground backgroundType;
    public final ButtonBackground disabledBackgroundType;
    public final ButtonBorder borderType;
    public final ButtonBorder disabledBorderType;

    /**
     * Bit 0x10 of mask drops the normal border and bit 0x20 the disabled one, each to null; other
     * bits are ignored. For example mask 0x30 yields no borders, and mask 0x10 keeps only
     * disabledBorderType.
     */
    public FillButtonStyle(
            int textColorResId,
            int disabledTextColorResId,
            ButtonBackground backgroundType,
            ButtonBackground disabledBackgroundType,
            BorderStyle borderType,
            BorderStyle disabledBorderType,
            int mask
    ) {
        this(
                textColorResId,
                disabledTextColorResId,
                backgroundType,
                disabledBackgroundType,
                (mask & 0x10) != 0 ? null : borderType,
                (mask & 0x20) != 0 ? null : disabledBorderType
        );
    }

    /**
     * Borders may be null; backgrounds are stored as given without checks.
     */
    public FillButtonStyle(
            int textColorResId,
            int disabledTextColorResId,
            ButtonBackground backgroundType,
            ButtonBackground disabledBackgroundType,
            ButtonBorder borderType,
            ButtonBorder disabledBorderType
    ) {
        // Passing the same values to the base constructor keeps the base fields and this class's
        // fields identical, so reading either gives the same style.
        super(backgroundType, disabledBackgroundType, borderType, disabledBorderType);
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
        if (!(other instanceof FillButtonStyle)) return false;

        // Text colors are compared first as plain ints; the style objects are then compared
        // through Intrinsics.areEqual, which also matches two null borders.
        if (this.textColorResId != ((FillButtonStyle) other).textColorResId) return false;
        if (this.disabledTextColorResId != ((FillButtonStyle) other).disabledTextColorResId)
            return false;
        if (!Intrinsics.areEqual(this.backgroundType, ((FillButtonStyle) other).backgroundType))
            return false;
        if (!Intrinsics.areEqual(this.disabledBackgroundType, ((FillButtonStyle) other).disabledBackgroundType))
            return false;
        if (!Intrinsics.areEqual(this.borderType, ((FillButtonStyle) other).borderType)) return false;
        if (!Intrinsics.areEqual(this.disabledBorderType, ((FillButtonStyle) other).disabledBorderType))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(textColorResId);
        result = 31 * result + Integer.hashCode(disabledTextColorResId);
        // Backgrounds are dereferenced without a null check, so hashCode expects both to be
        // non-null, while the borders, which the mask constructor can clear, hash to 0 when null.
        result = 31 * result + backgroundType.hashCode();
        result = 31 * result + disabledBackgroundType.hashCode();
        result = 31 * result + (borderType == null ? 0 : borderType.hashCode());
        result = 31 * result + (disabledBorderType == null ? 0 : disabledBorderType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Fill(" +
                "textColorResId=" + textColorResId +
                ", disabledTextColorResId=" + disabledTextColorResId +
                ", backgroundType=" + backgroundType +
                ", disabledBackgroundType=" + disabledBackgroundType +
                ", borderType=" + borderType +
                ", disabledBorderType=" + disabledBorderType +
                ")";
    }
}
