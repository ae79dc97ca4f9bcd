/*
 * A one-argument lambda that fills the list scope it is given with one item per element of a
 * stored list, wrapping each element in a ScreenContentLambda that also holds the activity.
 * Variant 0 adds OfficeHistories items and any other value adds PatientNextReservations items.
 */
package app.beltenix.ui;

import kotlin.jvm.internal.Lambda;

import app.model.OfficeHistories;
import app.model.PatientNextReservations;

import kotlin.jvm.functions.Function1;

import app.task2.ScreenContentLambda;

import java.util.Iterator;
import java.util.List;

import jp.co.jaldalin.android.beltenix.presentation.reservation.ReservationActivity;

import sm.s_2;

public final class ReservationListContent extends Lambda
implements Function1 {
    public final List items;
    public final ReservationActivity activity;
    // Selects which kind of list items are added.
    public final int variant;

    public ReservationListContent(List list, ReservationActivity reservationActivity, int n) {
        this.variant = n;
        this.items = list;
        this.activity = reservationActivity;
        super(1);
    }

    /**
     * A null or empty list adds nothing. Each element is cast to the expected model type, so a
     * list of the other type throws ClassCastException at that element, after any earlier items
     * were already added.
     */
    public final void addItems(l1.x_2 lazyListScope) {
        switch (this.variant) {
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                List list = this.items;
                if (list == null) return;
                Iterator iterator = ((Iterable)list).iterator();
                do {
                    if (!iterator.hasNext()) return;
                    Object element = iterator.next();
                    PatientNextReservations patientNextReservations = (PatientNextReservations)element;
                    ScreenContentLambda screenContentLambda = new ScreenContentLambda(this.activity, 10, patientNextReservations);
                    // Each item is wrapped in an h2.a_2 with a fixed integer and true before
                    // l1.x_2.b adds it to the scope; the integer differs between the two branches.
                    l1.x_2.b(lazyListScope, new h2.a_2(263217604, screenContentLambda, true));
                } while (true);
            }
            case 0: 
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        List list = this.items;
        if (list == null) return;
        Iterator iterator = ((Iterable)list).iterator();
        do {
            if (!iterator.hasNext()) return;
            Object element = iterator.next();
            OfficeHistories officeHistories = (OfficeHistories)element;
            // The arguments go in a different order from the reservation branch: model, 9,
            // activity rather than activity, 10, model.
            ScreenContentLambda screenContentLambda = new ScreenContentLambda(officeHistories, 9, this.activity);
            l1.x_2.b(lazyListScope, new h2.a_2(129487540, screenContentLambda, true));
        } while (true);
    }

    /**
     * Both branches cast the argument to l1.x_2, add the items and return s_2.a.
     */
    @Override
    public final Object invoke(Object object) {
        s_2 unit = s_2.a;
        switch (this.variant) {
            case 0: {
                this.addItems((l1.x_2) object);
                return unit;
            }
            default: {
                this.addItems((l1.x_2) object);
                return unit;
            }
        }
    }
}
