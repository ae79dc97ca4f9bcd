/*
 * Holds two static int arrays, of two and seven entries, whose order fixes each entry's index.
 */
package app.res.attrs;

public abstract class AttrIds {
    public static final int[] primaryAttrIds = new int[]{
        2130969210,
        2130969642
    };

    public static final int[] styleAttrIds = new int[]{
        16842931,
        2130969223,
        2130969224,
        2130969225,
        2130969270,
        2130969279,
        2130969280
    };
}
