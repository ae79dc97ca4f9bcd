/*
 * Wraps a call to one of the activity's composable screen functions so it can run again with a new
 * Composer. classId 0 to 3 select the message dialog, the person selection dialog, the read prompt
 * and the top bar, and any other value selects the full screen. The Function2 invoke unboxes its
 * two arguments, passes them to the typed invoke and always returns Unit. Every arm passes the
 * flags captured at construction, with bit 1 set, through updateChangedFlags; it does not pass the
 * changed argument it receives.
 */
package qrcode;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import jp.co.jaldalin.android.beltenix.presentation.qrcodereader.QrCodeReaderActivity;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class QrCodeActivityContent extends Lambda implements Function2 {
    public final QrCodeReaderActivity activity;
    /**
     * Changed flags captured when the callback was built. Every arm derives its flags from this
     * value, never from the changed parameter of invoke.
     */
    public final int changedFlags;
    public final int classId;

    public QrCodeActivityContent(QrCodeReaderActivity activity, int changedFlags, int classId) {
        this.classId = classId;
        this.activity = activity;
        this.changedFlags = changedFlags;
        super(2);
    }

    public final void invoke(Composer composer, int changed) {
        int id = this.classId;
        QrCodeReaderActivity qrCodeReaderActivity = this.activity;
        int flags = this.changedFlags;
        switch (id) {
            case 0:
                // Bit 1 is OR-ed in before updateChangedFlags. For example, captured flags 6
                // become 6 | 1 = 7, and captured flags 7 stay 7.
                QrCodeReaderActivity.showMessageDialog(qrCodeReaderActivity, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return;
            case 1:
                {
                    int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    int stable = QrCodeReaderActivity.$stable;
                    // Unlike case 0, this calls an instance method on the activity, not a static
                    // helper that takes the activity as its first argument.
                    qrCodeReaderActivity.showPersonSelectionDialog(composer, updatedFlags);
                    return;
                }
            case 2:
                qrCodeReaderActivity.showReadPrompt(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return;
            case 3:
                {
                    int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    int stable = QrCodeReaderActivity.$stable;
                    qrCodeReaderActivity.showTopBar(composer, updatedFlags);
                    return;
                }
            default:
                {
                    int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    int stable = QrCodeReaderActivity.$stable;
                    qrCodeReaderActivity.showScreen(composer, updatedFlags);
                    return;
                }
        }
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                // All five arms are identical, so adding a classId needs a new case only in the
                // typed invoke.
                invoke((Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 1:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 2:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return unit;
            case 3:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return unit;
            default:
                invoke((Composer) obj, ((Number) obj2).intValue());
                return unit;
        }
    }
}
