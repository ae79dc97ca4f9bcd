package qrcode;

import androidx.lifecycle.c0_2;

import fn.Function1;

import gn.Lambda;

import app.ui.compose.Intrinsics;

import java.util.List;

import jp.co.jaldalin.android.beltenix.presentation.qrcodereader.QrCodeReaderActivity;

import selection.SelectableItem;

import sm.Unit;

import tm.v_2;

/**
 * Handler with two uses: id 0 flips the selected flag of the camera at the given index; any other
 * id finishes the activity when given true.
 */
public final class SelectionToggleHandler extends Lambda implements Function1 {
    public final QrCodeReaderActivity activity;
    public final int classId;

    public SelectionToggleHandler(QrCodeReaderActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
        super(1);
    }

    @Override // fn.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.a;
        int id = this.classId;
        QrCodeReaderActivity qrCodeReaderActivity = this.activity;
        switch (id) {
            case 0:
                {
                    int iIntValue = ((Number) obj).intValue();
                    int stable = QrCodeReaderActivity.$stable;
                    c0_2 items = qrCodeReaderActivity.getViewModel().availableCameras;
                    List list = (List) items.d();
                    // Posting an empty list first and then the same list instance makes observers
                    // see a change, even though the items were mutated in place.
                    items.k(v_2.X);
                    if (list != null) {
                        // The index must be within the list; one out of range throws before the
                        // list is re-posted.
                        SelectableItem item = (SelectableItem) list.get(iIntValue);
                        if (item != null) {
                            item.selected = !item.selected;
                        }
                    }
                    items.k(list);
                    return unit;
                }
            default:
                {
                    Boolean finished = (Boolean) obj;
                    Intrinsics.t(finished);
                    if (finished.booleanValue()) {
                        qrCodeReaderActivity.finish();
                    }
                    return unit;
                }
        }
    }
}
