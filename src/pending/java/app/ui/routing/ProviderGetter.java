/*
 * Zero-argument function that returns the result of e() on the r_2 it holds. The variant stored at
 * construction selects a case in both invoke and getExtras. Every case makes the same call, so all
 * variants return the same value for the same owner.
 */
package app.ui.routing;

import b.r_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import i6.b_2;

public final class ProviderGetter extends Lambda implements Function0 {

    public final int variant;
    public final r_2 activity;

    public ProviderGetter(r_2 activity, int i10) {
        super(0);
        this.variant = i10;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return getExtras();
            case 1:
                return getExtras();
            case 2:
                return getExtras();
            case 3:
                return getExtras();
            case 4:
                return getExtras();
            default:
                return getExtras();
        }
    }

    /**
     * Calls the owner each time it runs, so no value is kept here.
     */
    public final b_2 getExtras() {
        r_2 owner = this.activity;
        switch (this.variant) {
            case 0:
                return owner.e();
            case 1:
                return owner.e();
            case 2:
                return owner.e();
            case 3:
                return owner.e();
            case 4:
                return owner.e();
            default:
                return owner.e();
        }
    }
}
