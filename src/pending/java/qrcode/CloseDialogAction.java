/*
 * Closes one of the reader's two dialogs and then binds the camera again with the lifecycle owner
 * held since construction. classId 0 hides the message dialog, and any other value hides the
 * person dialog. invoke only delegates to dismiss and returns Unit.
 */
package qrcode;

import androidx.lifecycle.t_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import jp.co.jaldalin.android.beltenix.presentation.qrcodereader.QrCodeReaderActivity;

import kotlin.Unit;

public final class CloseDialogAction extends Lambda implements Function0 {
    public final QrCodeReaderActivity activity;
    /**
     * Lifecycle owner passed to bindCamera on every dismissal, whichever dialog is closed.
     */
    public final t_2 owner;
    public final int classId;

    public CloseDialogAction(QrCodeReaderActivity activity, t_2 owner, int classId) {
        this.classId = classId;
        this.activity = activity;
        this.owner = owner;
        super(0);
    }

    @Override // Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                dismiss();
                return unit;
            default:
                dismiss();
                return unit;
        }
    }

    /**
     * Both arms run the same two steps in the same order: clear the dialog flag, then bind the
     * camera. Only the flag differs between them.
     */
    private void dismiss() {
        int id = this.classId;
        t_2 lifecycleOwner = this.owner;
        QrCodeReaderActivity qrCodeReaderActivity = this.activity;
        switch (id) {
            case 0:
                {
                    int stable = QrCodeReaderActivity.$stable;
                    qrCodeReaderActivity.getViewModel().showMessageDialog.setValue(Boolean.FALSE);
                    // Binding comes after the flag is cleared, so the camera is bound while the
                    // dialog is already marked hidden.
                    QrCodeReaderActivity.bindCamera(qrCodeReaderActivity, lifecycleOwner);
                    return;
                }
            default:
                {
                    int stable = QrCodeReaderActivity.$stable;
                    qrCodeReaderActivity.getViewModel().showPersonDialog.setValue(Boolean.FALSE);
                    QrCodeReaderActivity.bindCamera(qrCodeReaderActivity, lifecycleOwner);
                    return;
                }
        }
    }
}
