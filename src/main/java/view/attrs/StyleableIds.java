/*
 * Holds attribute resource ids as public static int arrays, one array per group named by its
 * field.
 */
package view.attrs;

public abstract class StyleableIds {
    public static final int[] themeAttrs = {16843173, 16843551, 16844359, 2130968629, 2130969211};
    public static final int[] layoutAttrs = {2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110};
    public static final int[] textAppearanceAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969102, 2130969111, 2130969112,
            2130969113, 2130969835};
    public static final int[] viewAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051};
    /**
     * Its first id is also the first entry of themeAttrs.
     */
    public static final int[] sliderAttrs = {16843173, 16844052};
}
