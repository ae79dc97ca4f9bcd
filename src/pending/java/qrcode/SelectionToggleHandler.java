/*
 * One-argument callback bound to the reader activity. With classId 0 the argument is an index: the
 * selected flag of that availableCameras entry is flipped in place and the list is published
 * again. With any other value the argument is a Boolean, and the activity finishes only when it is
 * true.
 */
package qrcode;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import jp.co.jaldalin.android.beltenix.presentation.qrcodereader.QrCodeReaderActivity;

import selection.SelectableItem;

import kotlin.Unit;

import tm.v_2;

public final class SelectionToggleHandler extends Lambda implements Function1 {
    public final QrCodeReaderActivity activity;
    public final int classId;

    public SelectionToggleHandler(QrCodeReaderActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
        super(1);
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int id = this.classId;
        QrCodeReaderActivity qrCodeReaderActivity = this.activity;
        switch (id) {
            case 0:
                {
                    // The argument must be a Number. Its int value is used directly as the list
                    // index.
                    int iIntValue = ((Number) obj).intValue();
                    int stable = QrCodeReaderActivity.$stable;
                    MutableLiveData items = qrCodeReaderActivity.getViewModel().availableCameras;
                    List list = (List) items.getValue();
                    // The list is replaced by v_2.X and then the same list object is set again,
                    // because the toggle changes the entry in place instead of building a new
                    // list.
                    items.setValue(v_2.X);
                    if (list != null) {
                        // The index must be in range, or list.get throws. For example, index 2
                        // pointing at an entry with selected false leaves that entry true.
                        SelectableItem item = (SelectableItem) list.get(iIntValue);
                        if (item != null) {
                            item.selected = !item.selected;
                        }
                    }
                    // Runs even when the list was null, which puts null back after the
                    // intermediate value.
                    items.setValue(list);
                    return unit;
                }
            default:
                {
                    Boolean finished = (Boolean) obj;
                    // A null argument fails this check. false leaves the activity open.
                    Intrinsics.checkNotNull(finished);
                    if (finished.booleanValue()) {
                        qrCodeReaderActivity.finish();
                    }
                    return unit;
                }
        }
    }
}
