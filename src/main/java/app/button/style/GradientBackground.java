/*
 * Marks a button background as a gradient between two fixed color resources, so every instance is
 * interchangeable.
 */
package app.button.style;

import jp.co.jaldalin.android.beltenix.R;

import app.core.ButtonBackground;

/**
 * ボタン背景のスタイル定義。
 */
public final class GradientBackground extends ButtonBackground {

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GradientBackground)) return false;

        // 色は固定のため、同じ型であれば等価
        return true;
    }

    @Override
    public int hashCode() {
        // The hash comes only from those two fixed resource IDs, so all instances hash the same,
        // matching equals.
        int result = Integer.hashCode(R.color.primaryBlue1Light);
        result = 31 * result + Integer.hashCode(R.color.primaryBlue1Dark);
        return result;
    }

    @Override
    public String toString() {
        return "Gradient(startColorResId=2131100505, endColorResId=2131100504)";
    }
}
