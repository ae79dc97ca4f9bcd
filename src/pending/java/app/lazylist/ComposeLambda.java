/*
 * Stores the arguments of one composable call in a Function2 object so the call can be run again
 * later with a new Composer. A constructor fills an int kind, three object slots (target, value,
 * callback) and two ints (index, flags). invoke casts its Composer, unboxes its Number and calls
 * render. render switches on kind, casts the slots to the types the chosen function expects and
 * makes the call. Kinds 0 through 14 each have their own branch, and any other kind value falls to
 * the QrCodeReaderActivity branch. Nothing is checked at construction, so a slot of the wrong type
 * shows up as a ClassCastException only when render runs.
 */
package app.lazylist;

import app.button.style.ButtonImageConfig;
import app.button.style.ButtonShape;
import app.core.AppUtilsKt;
import app.core.ButtonKt;
import app.core.ComposeUtils;
import app.core.BelteNixComposablesKt;
import app.core.LazyComposablesKt;
import app.core.MathUtils;
import app.label.LabelInfo;
import app.model.CloudFrontCookie;
import app.photo.ScreenComposablesKt;
import app.selection.SelectableItem;
import app.coroutines.j_2;
import app.lambdas.q_2;
import e3.f1_2;
import e3.i1_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.Arrays;
import java.util.List;
import jp.co.jaldalin.android.beltenix.presentation.zennetia.ZenneTiaListActivity;
import jp.co.jaldalin.android.beltenix.presentation.invoice.InvoiceActivity;
import jp.co.jaldalin.android.beltenix.presentation.notificationDetail.NotificationDetailActivity;
import jp.co.jaldalin.android.beltenix.presentation.pdf.PdfActivity;
import jp.co.jaldalin.android.beltenix.presentation.qrcodereader.QrCodeReaderActivity;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import z.d_2;
import z.w1_2;
import androidx.compose.runtime.Composer;

public final class ComposeLambda extends Lambda implements Function2 {
    /**
     * Picks the branch in render. Three constructors take it from the caller, and the one
     * declaring LazyItemSlot fixes it at 1.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch: a LazyItemProvider for kind 0, and an activity for
     * kinds 10, 11, 12, 14 and the default branch.
     */
    public final Object target;
    public final int index;
    public final Object value;
    public final Object callback;
    public final int flags;

    /**
     * The callback is declared as Function1, but the kind comes from the caller and nothing ties
     * the two together. The stored types match the casts only for kinds that cast callback to
     * Function1 (3, 6, 7 and 11) or pass it on uncast (kind 0).
     */
    public ComposeLambda(Object targetArg, int indexArg, Object valueArg, Function1 callbackArg, int flagsArg, int kindArg) {
        super(2);
        this.kind = kindArg;
        this.target = targetArg;
        this.index = indexArg;
        this.value = valueArg;
        this.callback = callbackArg;
        this.flags = flagsArg;
    }

    /**
     * Fixes kind 1. That branch casts target to LazyItemSlot and callback to Function2, the same
     * types this constructor declares.
     */
    public ComposeLambda(Object valueArg, int indexArg, LazyItemSlot targetArg, Function2 callbackArg, int flagsArg) {
        super(2);
        this.kind = 1;
        this.value = valueArg;
        this.index = indexArg;
        this.target = targetArg;
        this.callback = callbackArg;
        this.flags = flagsArg;
    }

    /**
     * Fills the same fields as the first constructor in a different parameter order. Every slot is
     * typed Object here, so the real types come only from the branch that kind selects.
     */
    public ComposeLambda(Object targetArg, Object valueArg, int indexArg, Object callbackArg, int flagsArg, int kindArg) {
        super(2);
        this.target = targetArg;
        this.value = valueArg;
        this.index = indexArg;
        this.callback = callbackArg;
        this.flags = flagsArg;
        this.kind = kindArg;
    }

    /**
     * Differs from the previous constructor only in taking callback before index.
     */
    public ComposeLambda(Object targetArg, Object valueArg, Object callbackArg, int indexArg, int flagsArg, int kindArg) {
        super(2);
        this.kind = kindArg;
        this.target = targetArg;
        this.value = valueArg;
        this.callback = callbackArg;
        this.index = indexArg;
        this.flags = flagsArg;
    }

    /**
     * The changed parameter is not read. The flags come from the index or flags field, so each run
     * of the same object passes the same flags.
     */
    public final void render(Composer composer, int changed) {
        int index = this.index;
        Object value = this.value;
        Object callback = this.callback;
        int kind = this.kind;
        int flags = this.flags;
        Object target = this.target;
        // Kinds 0, 1, 6, 7, 10, 11 and 13 pass flags | 1 through androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags and use index as an
        // ordinary argument. The other kinds do the reverse: they pass index | 1 and add flags as
        // a trailing argument.
        switch (kind) {
            case 0:
                // Example: kind 0 with flags 4 and index 9 calls with index 9 and
                // updateChangedFlags(5). Kind 2 with index 4 and flags 9 passes
                // updateChangedFlags(5) and then 9 as its last argument.
                LazyComposablesKt.e((LazyItemProvider) target, value, index, callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return;
            case 1:
                LazyComposablesKt.b(value, index, (LazyItemSlot) target, (Function2) callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return;
            case 2:
                f1_2.a((i1_2) target, (Modifier) value, (Function2) callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(index | 1), this.flags);
                return;
            case 3:
                j_2.b((Function1) target, (Modifier) value, (Function1) callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(index | 1), this.flags);
                return;
            case 4:
                d_2.f((Function0) target, (q_2) value, (Function2) callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(index | 1), this.flags);
                return;
            case 5:
                ButtonKt.c((ButtonShape) target, (ButtonImageConfig) value, (Modifier) callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(index | 1), this.flags);
                return;
            case 6:
                AppUtilsKt.h((Integer) target, index, (ButtonShape) value, (Function1) callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return;
            case 7:
                ScreenComposablesKt.B((SelectableItem) target, index, (Integer) value, (Function1) callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return;
            case 8:
                MathUtils.c((String) target, (LabelInfo) value, (Modifier) callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(index | 1), this.flags);
                return;
            case 9:
                ComposeUtils.f((Modifier) target, (String) value, (CloudFrontCookie) callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(index | 1), this.flags);
                return;
            case 10:
                ZenneTiaListActivity activity1 = (ZenneTiaListActivity) target;
                String name1 = (String) value;
                Function0 action1 = (Function0) callback;
                int changedFlags1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                int defaultState1 = ZenneTiaListActivity.DEFAULT_STATE;
                // Calls the activity's own showDeleteDialog, with index passed between the name
                // and the action.
                activity1.showDeleteDialog(name1, index, action1, composer, changedFlags1);
                return;
            case 11:
                // InvoiceList is called statically, so the InvoiceActivity instance goes in as its
                // first argument, ahead of index and the list.
                InvoiceActivity.InvoiceList((InvoiceActivity) target, index, (List) value, (Function1) callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return;
            case 12:
                ComposeUtils.h((NotificationDetailActivity) target, (String) value, (Modifier) callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(index | 1), this.flags);
                return;
            case 13:
                // Here index comes after the three object slots and just before composer.
                BelteNixComposablesKt.K((Modifier) target, (String) value, (String) callback, index, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return;
            case 14:
                PdfActivity activity2 = (PdfActivity) target;
                Modifier modifier1 = (Modifier) value;
                // PdfViewer takes the filtered index and the raw flags ahead of composer, with the
                // Modifier and the String after it. Its argument order differs from every other
                // branch.
                activity2.PdfViewer(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(index | 1), this.flags, composer, modifier1, (String) callback);
                return;
            // Catches every kind outside 0 to 14. An unknown kind therefore runs this branch and
            // fails its casts unless target, value and callback happen to have these types.
            default:
                QrCodeReaderActivity activity3 = (QrCodeReaderActivity) target;
                Modifier modifier2 = (Modifier) value;
                w1_2[] useCases = (w1_2[]) callback;
                // Arrays.copyOf gives the callee a new array of the same length. Writes the callee
                // makes to that array do not reach the stored callback.
                QrCodeReaderActivity.CameraPreview(activity3, modifier2, Arrays.copyOf(useCases, useCases.length), composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(index | 1), this.flags);
                return;
        }
    }

    /**
     * Every kind takes the same path. composer must be a Composer and changed a Number, and the
     * result is always Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        // A null changed throws NullPointerException when unboxed, and a non-Number throws
        // ClassCastException, in both cases before render runs.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                render((Composer) composer, ((Number) changed).intValue());
                return unit;
            case 1:
                render((Composer) composer, ((Number) changed).intValue());
                return unit;
            case 2:
                render((Composer) composer, ((Number) changed).intValue());
                return unit;
            case 3:
                render((Composer) composer, ((Number) changed).intValue());
                return unit;
            case 4:
                render((Composer) composer, ((Number) changed).intValue());
                return unit;
            case 5:
                render((Composer) composer, ((Number) changed).intValue());
                return unit;
            case 6:
                render((Composer) composer, ((Number) changed).intValue());
                return unit;
            case 7:
                render((Composer) composer, ((Number) changed).intValue());
                return unit;
            case 8:
                render((Composer) composer, ((Number) changed).intValue());
                return unit;
            case 9:
                render((Composer) composer, ((Number) changed).intValue());
                return unit;
            case 10:
                render((Composer) composer, ((Number) changed).intValue());
                return unit;
            case 11:
                render((Composer) composer, ((Number) changed).intValue());
                return unit;
            case 12:
                render((Composer) composer, ((Number) changed).intValue());
                return unit;
            case 13:
                render((Composer) composer, ((Number) changed).intValue());
                return unit;
            case 14:
                render((Composer) composer, ((Number) changed).intValue());
                return unit;
            default:
                render((Composer) composer, ((Number) changed).intValue());
                return unit;
        }
    }
}
