/*
 * Holds a time string and seven int values named type0 to type6, set through the constructor or
 * the setters and read back unchanged; nothing here validates or interprets the numbers.
 */
package jp.co.jaldalin.android.beltenix.data.entity.display;

public final class RestDate {

    private String time;
    private int type0;
    private int type1;
    private int type2;
    private int type3;
    private int type4;
    private int type5;
    private int type6;

    /**
     * The argument order is type1 through type6 and then type0 last, not type0 first; passing
     * values in field order shifts every column by one, e.g. new RestDate(t, a, b, c, d, e, f, g)
     * stores g in type0 and a in type1.
     */
    public RestDate(String time, int type1, int type2, int type3, int type4, int type5, int type6, int type0) {
        this.time = time;
        this.type1 = type1;
        this.type2 = type2;
        this.type3 = type3;
        this.type4 = type4;
        this.type5 = type5;
        this.type6 = type6;
        this.type0 = type0;
    }

    public final String getTime() {
        return this.time;
    }

    public final int getType0() {
        return this.type0;
    }

    public final int getType1() {
        return this.type1;
    }

    public final int getType2() {
        return this.type2;
    }

    public final int getType3() {
        return this.type3;
    }

    public final int getType4() {
        return this.type4;
    }

    public final int getType5() {
        return this.type5;
    }

    public final int getType6() {
        return this.type6;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final void setType0(int type0) {
        this.type0 = type0;
    }

    public final void setType1(int type1) {
        this.type1 = type1;
    }

    public final void setType2(int type2) {
        this.type2 = type2;
    }

    public final void setType3(int type3) {
        this.type3 = type3;
    }

    public final void setType4(int type4) {
        this.type4 = type4;
    }

    public final void setType5(int type5) {
        this.type5 = type5;
    }

    public final void setType6(int type6) {
        this.type6 = type6;
    }
}
