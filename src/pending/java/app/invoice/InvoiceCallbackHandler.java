/*
 * Adapts a one-argument callback into a write of an int into a c1_2 state, which must be an r2_2
 * at runtime because every branch casts it before calling h. caseIndex 0 and 1 take the value
 * directly from a number, and 1 skips null. Every other value treats the argument as a t_2 and
 * writes the low 32 bits of its w() result; only case 2 divides that by the system display density
 * first.
 */
package app.invoice;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import android.content.res.Resources;

import e3.t_2;

import jp.co.jaldalin.android.beltenix.presentation.invoice.InvoiceActivity;
import jp.co.jaldalin.android.beltenix.presentation.login.LoginActivity;
import jp.co.jaldalin.android.beltenix.presentation.officeinformation.OfficeInformationActivity;

import kotlin.Unit;

import z1.c1_2;
import z1.r2_2;

public final class InvoiceCallbackHandler extends Lambda implements Function1 {
    public final int caseIndex;
    /**
     * Cast to r2_2 in every branch, so any other c1_2 type fails with ClassCastException when the
     * callback fires.
     */
    public final c1_2 state;

    public InvoiceCallbackHandler(c1_2 state, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.state = state;
    }

    /**
     * Handles caseIndex 2 and above, plus negatives; cases 3, 4, 5 and default all do the same
     * thing.
     */
    public final void onCoordinateChanged(t_2 coordinates) {
        int caseIndex = this.caseIndex;
        final c1_2 state = this.state;
        switch (caseIndex) {
            case 2:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coordinates, "it");
                    // Masking keeps the low 32 bits of w(), and the float division by density is
                    // truncated, so a low half of 301 with density 2.0 writes 150.
                    int height = (int) ((int) (coordinates.w() & 0xffffffffL) / Resources.getSystem().getDisplayMetrics().density);
                    int defaultValue = LoginActivity.DEFAULT_VALUE;
                    ((r2_2) state).h(height);
                    return;
                }
            case 3:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coordinates, "coordinates");
                    // No density scaling here: a w() whose low 32 bits are 200 writes 200 as is.
                    int height = (int) (coordinates.w() & 0xffffffffL);
                    int defaultIndex = OfficeInformationActivity.DEFAULT_INDEX;
                    ((r2_2) state).h(height);
                    return;
                }
            case 4:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coordinates, "coordinates");
                    int height = (int) (coordinates.w() & 0xffffffffL);
                    int defaultIndex = OfficeInformationActivity.DEFAULT_INDEX;
                    ((r2_2) state).h(height);
                    return;
                }
            case 5:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coordinates, "coordinates");
                    int height = (int) (coordinates.w() & 0xffffffffL);
                    int defaultIndex = OfficeInformationActivity.DEFAULT_INDEX;
                    ((r2_2) state).h(height);
                    return;
                }
            default:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coordinates, "coordinates");
                    int height = (int) (coordinates.w() & 0xffffffffL);
                    int defaultIndex = OfficeInformationActivity.DEFAULT_INDEX;
                    ((r2_2) state).h(height);
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int caseIndex = this.caseIndex;
        final c1_2 state = this.state;
        switch (caseIndex) {
            case 0:
                {
                    // A non-Number argument throws ClassCastException, and a null one throws
                    // NullPointerException on intValue.
                    int intValue = ((Number) obj).intValue();
                    int stable = InvoiceActivity.STABLE;
                    ((r2_2) state).h(intValue);
                    return unit;
                }
            case 1:
                {
                    Number number = (Integer) obj;
                    // Unlike case 0, a null argument leaves the state unchanged.
                    if (number != null) {
                        int intValue = number.intValue();
                        int stable = InvoiceActivity.STABLE;
                        ((r2_2) state).h(intValue);
                    }
                    return unit;
                }
            case 2:
                // Any caseIndex above 1, and any negative value, casts the argument to t_2;
                // another type throws ClassCastException.
                onCoordinateChanged((t_2) obj);
                return unit;
            case 3:
                onCoordinateChanged((t_2) obj);
                return unit;
            case 4:
                onCoordinateChanged((t_2) obj);
                return unit;
            case 5:
                onCoordinateChanged((t_2) obj);
                return unit;
            default:
                onCoordinateChanged((t_2) obj);
                return unit;
        }
    }
}
