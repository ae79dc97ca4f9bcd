/*
 * Holds a no-argument callback bound to a QR reader activity, and its classId selects the effect.
 * With 0 it closes the activity. With any other value it hides the person dialog and submits the
 * ids of the selected availableCameras entries to the view model. invoke only delegates to
 * closeOrSubmit and returns Unit.
 */
package qrcode;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import jp.co.jaldalin.android.beltenix.presentation.qrcodereader.QrCodeReaderActivity;
import jp.co.jaldalin.android.beltenix.presentation.qrcodereader.QrCodeReaderViewModel;

import selection.SelectableItem;

import kotlin.Unit;

import tm.q_2;

public final class ClearSelectionAction extends Lambda implements Function0 {
    public final QrCodeReaderActivity activity;
    /**
     * Selector read by closeOrSubmit: 0 finishes the activity, and every other value takes the
     * submit path.
     */
    public final int classId;

    public ClearSelectionAction(QrCodeReaderActivity activity, int classId) {
        super(0);
        this.classId = classId;
        this.activity = activity;
    }

    @Override // Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                closeOrSubmit();
                return unit;
            default:
                closeOrSubmit();
                return unit;
        }
    }

    /**
     * Does the work behind invoke. Both switch arms in invoke call this, so classId alone decides
     * the outcome.
     */
    public final void closeOrSubmit() {
        int id = this.classId;
        QrCodeReaderActivity qrCodeReaderActivity = this.activity;
        switch (id) {
            case 0:
                qrCodeReaderActivity.finish();
                return;
            default:
                {
                    int stable = QrCodeReaderActivity.$stable;
                    // The dialog flag is cleared before anything is collected, so the dialog
                    // closes even when no camera list is loaded.
                    qrCodeReaderActivity.getViewModel().showPersonDialog.setValue(Boolean.FALSE);
                    QrCodeReaderViewModel viewModel = qrCodeReaderActivity.getViewModel();
                    // Starts empty. If availableCameras holds null, the list stays empty and an
                    // empty selection is still submitted below.
                    ArrayList arrayList = new ArrayList<>();
                    List list = (List) viewModel.availableCameras.d();
                    if (list != null) {
                        Iterable items = (Iterable) list;
                        // Only entries whose selected flag is true are kept, in list order. For
                        // entries with ids 3, 5 and 7 where only 3 and 7 are selected, the next
                        // loop yields [3, 7].
                        ArrayList selectedItems = new ArrayList<>();
                        for (Object item : items) {
                            if (((SelectableItem) item).selected) {
                                selectedItems.add(item);
                            }
                        }
                        ArrayList selectedIds = new ArrayList<>(q_2.q0(selectedItems, 10));
                        for (SelectableItem selectedItem : (ArrayList<SelectableItem>) selectedItems) {
                            selectedIds.add(Integer.valueOf(selectedItem.id));
                        }
                        tm.s_2.u0(selectedIds, arrayList);
                    }
                    // Reached on both paths. When the list was null, the argument is the untouched
                    // list created above.
                    qrCodeReaderActivity.getViewModel().submitSelection(arrayList);
                    return;
                }
        }
    }
}
