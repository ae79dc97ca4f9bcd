/*
 * Holds the image resource for a button together with optional color resources for the enabled and
 * disabled states, and compares, hashes and prints them as a value.
 */
package app.button.style;

import kotlin.jvm.internal.Intrinsics;

/**
 * ボタン画像設定内のアセット定義。
 */
public final class ButtonImageConfig {
    /**
     * 画像リソースIDです。
     */
    public final int imageResId;

    /**
     * 画像の色のリソースIDです。
     */
    public final Integer imageColorResId;

    /**
     * 無効状態での画像の色のリソースIDです。
     */
    public final Integer disabledImageColorResId;

    /**
     * Either color ID may be null; equals and hashCode treat null as a value of its own, while the
     * image ID is a plain int and always present.
     */
    public ButtonImageConfig(
            int imageResId,
            Integer imageColorResId,
            Integer disabledImageColorResId
    ) {
        this.imageResId = imageResId;
        this.imageColorResId = imageColorResId;
        this.disabledImageColorResId = disabledImageColorResId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ButtonImageConfig)) return false;

        if (this.imageResId != ((ButtonImageConfig) other).imageResId) return false;
        // Intrinsics.areEqual is null-safe, so two configs that both lack a color still match,
        // while null against a set color does not.
        if (!Intrinsics.areEqual(this.imageColorResId, ((ButtonImageConfig) other).imageColorResId))
            return false;
        if (!Intrinsics.areEqual(this.disabledImageColorResId, ((ButtonImageConfig) other).disabledImageColorResId))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(imageResId);
        // A null color contributes 0, so with imageResId 5 and both colors null the hash is
        // 31*(31*5+0)+0 = 4805.
        result = 31 * result + (imageColorResId == null ? 0 : imageColorResId.hashCode());
        result = 31 * result + (disabledImageColorResId == null ? 0 : disabledImageColorResId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "MDButtonImageConfig(" +
                "imageResId=" + imageResId +
                ", imageColorResId=" + imageColorResId +
                ", disabledImageColorResId=" + disabledImageColorResId +
                ")";
    }
}
