/*
 * Builds the text styling for a button: a size, weight and font family. The constructor chooses
 * the size from a bit mask and always uses the normal weight and a family built from the app's
 * fonts. Equality, hashing and printing cover all three values.
 */
package app.button.style;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;
import font.AppFontsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * ボタンテキストの文字装飾スタイルを定義します。
 */
public final class ButtonTextStyle {
    /**
     * 文字の大きさを指定します。
     */
    public final int fontSize;

    /**
     * 文字の太さを指定します。
     */
    public final FontWeight fontWeight;

    /**
     * フォントファミリーを指定します。
     */
    public final FontFamily fontFamily;

    /**
     * Bit 1 of mask sets the size to 14. This form takes no weight or family, so they always keep
     * their defaults (FontWeight.Normal and the app's font), whatever bits 2 and 4 say.
     */
    public ButtonTextStyle(int fontSize, int mask) {
        super();
        // For example, fontSize 20 with mask 1 gives 14, mask 0 gives 20, and mask 6 also gives 20
        // because only bit 1 is tested.
        int size = (mask & 1) != 0 ? 14 : fontSize; // default value: 14
        FontWeight fontWeight = FontWeight.Companion.getNormal();
        // A new FontFamily is built on every construction, so equals relies on FontFamily's own
        // equality rather than on identity.
        FontFamily fontFamily = FontFamilyKt.FontFamily(AppFontsKt.appFonts());
        this.fontSize = size;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ButtonTextStyle)) return false;

        if (this.fontSize != ((ButtonTextStyle) other).fontSize) return false;
        if (!Intrinsics.areEqual(this.fontWeight, ((ButtonTextStyle) other).fontWeight)) return false;
        if (!Intrinsics.areEqual(this.fontFamily, ((ButtonTextStyle) other).fontFamily)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(fontSize);
        // The weight enters the hash as its numeric value from getWeight, which agrees with equals
        // since equal weights share that value.
        result = 31 * result + fontWeight.getWeight();
        result = 31 * result + fontFamily.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "MDButtonTextStyle(" +
                "fontSize=" + fontSize +
                ", fontWeight=" + fontWeight +
                ", fontFamily=" + fontFamily +
                ")";
    }
}
