/*
 * Supplies three composable bodies selected by caseKey, and the key also sets what first, second
 * and third hold. Key 0 renders a birthday date row from two Integers and a change callback. Key 1
 * renders an authorization-code field from a callback, a FormState holder and an error holder. Any
 * other key lays out the payment settings screen inside constrained box content, reading the
 * activity, an entry list and a Boolean dialog flag. The generic invoke routes keys 0 and 1 to the
 * typed invoke, which picks the birthday row for 0 and the code field otherwise.
 */
package payment.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import colors.ColorResources;
import components.DateFieldsKt;
import components.FormFieldsKt;
import composable.ComposableContent;
import composeutil.ComposeErrors;
import composeutil.EmptySlot;
import errors.ErrorInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import graphics.Shapes;
import graphics.SurfaceShape;
import app.state2.ComposeHelper;
import helpers.TextFieldStyle;
import helpers.ValueChangeHandler;
import java.util.List;
import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.presentation.paymentsetting.PaymentSettingActivity;
import kotlin.jvm.internal.Lambda;
import layouts.Arrangements;
import layouts.BoxModifiers;
import layouts.ColumnPolicies;
import layouts.ConstrainedBoxScope;
import layouts.VerticalArrangement;
import locals.UiLocals;
import androidx.compose.ui.layout.MeasurePolicy;
import app.model.Patient;
import node.NodeFactory;
import node.NodeSetter;
import node.UiNodeOps;
import remember.StateActions;
import resources.StringResources;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import runtime.ComposerCompanion;
import runtime.CompositionLocalKey;
import runtime.LocalValueMap;
import androidx.compose.runtime.MutableState;
import runtime.NodeUpdater;
import app.tracking.SharedLiveStates;
import textinput.FormState;
import ui.Alignments;
import ui.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;
import units.ConstraintValues;
import androidx.compose.ui.unit.Density;
import updates.NodeUpdates;

public final class PaymentItemContent extends Lambda implements Function3 {
    /**
     * For key 0 an Integer, for key 1 a Function1 code callback, otherwise the
     * PaymentSettingActivity; a mismatched type throws ClassCastException at the cast.
     */
    public final Object first;
    /**
     * For key 0 an Integer, for key 1 a MutableState holding a FormState, otherwise a List of
     * entries that may be null.
     */
    public final Object second;
    /**
     * For key 0 a Function2 callback, for key 1 a MutableState holding an ErrorInfo, otherwise a
     * MutableState holding the Boolean dialog flag.
     */
    public final Object third;
    public final int caseKey;

    public PaymentItemContent(Object first, Object second, Object third, int i) {
        super(3);
        this.caseKey = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Reached only for keys 0 and 1, so the default branch here serves key 1.
     */
    public final void invoke(LazyItemScope itemScope, Composer composer, int i) {
        switch (this.caseKey) {
            case 0: {
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // Skips when the flags show no change and the composer permits skipping, keeping
                // the previously composed row.
                if ((i & 81) == 16) {
                    Composer composerImpl = (Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                String string = StringResources.getString(R.string.birthday, composer);
                String string2 = StringResources.getString(R.string.first_day, composer);
                // first and second may be null and are passed as they are; third is cast to
                // Function2 and receives the row's changes.
                DateFieldsKt.DateFieldRow((Integer) this.first, (Integer) this.second, true, string, (Function2) this.third, string2, composer, 384, 0);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((i & 81) == 16) {
                    Composer composerImpl2 = (Composer) composer;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return;
                    }
                }
                String string3 = StringResources.getString(R.string.authorization_code, composer);
                MutableState codeState = (MutableState) this.second;
                // Reading both holders during composition ties this item to their values, so a new
                // FormState or ErrorInfo makes it compose again.
                FormState formState = (FormState) codeState.getValue();
                ErrorInfo errorInfo = (ErrorInfo) ((MutableState) this.third).getValue();
                String string4 = StringResources.getString(R.string.authorization_code_sended_by_sms, composer);
                TextFieldStyle textFieldStyle = new TextFieldStyle(3, 27);
                Composer composerImpl = (Composer) composer;
                composerImpl.startReplaceableGroup(-229305528);
                Function1 onCodeChange = (Function1) this.first;
                // The handler is remembered and rebuilt only when onCodeChange differs from the
                // last composition or the slot is still empty on first composition; otherwise the
                // same ValueChangeHandler instance is reused.
                boolean changed = composerImpl.changed(onCodeChange);
                Object nextSlot = composerImpl.rememberedValue();
                if (changed || nextSlot == ComposerCompanion.Empty) {
                    nextSlot = new ValueChangeHandler(onCodeChange, codeState, 3);
                    composerImpl.updateRememberedValue(nextSlot);
                }
                Function1 function1 = (Function1) nextSlot;
                composerImpl.endReplaceGroup();
                // The remembered handler, built from onCodeChange and codeState, is the field's
                // change callback.
                FormFieldsKt.AuthorizationCodeField(string3, formState, string4, errorInfo, true, null, null, null, null, null, 0, null, function1, null, textFieldStyle, false, composerImpl, 24576, 24576, 45024);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.caseKey) {
            case 0:
                // Keys 0 and 1 unbox the flags and use the typed method; every other key takes the
                // constrained-box branch below.
                invoke((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                return Unit.INSTANCE;
            case 1:
                invoke((LazyItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                return Unit.INSTANCE;
            default: {
                ConstrainedBoxScope boxScope = (ConstrainedBoxScope) obj;
                Composer composer = (Composer) obj2;
                int i = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(boxScope, "$this$BoxWithConstraints");
                // When the bits under 14 are clear, the flags gain 4 if boxScope changed or 2 if
                // not, and the body is skipped only when the masked result equals 18. Example:
                // i=16 with the scope unchanged gives 18, and 18 & 91 = 18, so it skips; i=16 with
                // the scope changed gives 20, and 20 & 91 = 16, so it composes.
                if ((((i & 14) == 0 ? i | (((Composer) composer).changed(boxScope) ? 4 : 2) : i) & 91) == 18) {
                    Composer skipComposer = (Composer) composer;
                    if (skipComposer.getSkipping()) {
                        skipComposer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                CompositionLocalKey densityLocal = UiLocals.localDensity;
                Composer composerImpl = (Composer) composer;
                // The maxHeight of the constraints is in pixels; the current density converts it
                // to dp.
                float fullHeight = ((Density) composerImpl.consume(densityLocal)).toDp(ConstraintValues.maxHeight(boxScope.constraints));
                PaymentSettingActivity activity = (PaymentSettingActivity) this.first;
                // Example: fullHeight 640 and itemHeight 80 give a reducedHeight of 560, which is
                // used only for a single-entry list.
                float reducedHeight = fullHeight - activity.itemHeight;
                ModifierCompanion companion = androidx.compose.ui.Modifier.Companion;
                long backgroundColor = ColorResources.getColor(R.color.mdBackground, composerImpl);
                SurfaceShape shape = Shapes.rectangle;
                // The outer column is painted with mdBackground in a rectangle shape.
                Modifier outerModifier = androidx.compose.foundation.a_2.e(companion, backgroundColor, shape);
                List list = (List) this.second;
                MutableState dialogState = (MutableState) this.third;

                // Outer column
                composerImpl.startReplaceableGroup(-483455358);
                VerticalArrangement top = Arrangements.top;
                HorizontalAlignment start = Alignments.start;
                MeasurePolicy outerPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composerImpl);
                composerImpl.startReplaceableGroup(-1323940314);
                int outerKeyHash = composerImpl.getCompoundKeyHash();
                LocalValueMap outerLocals = composerImpl.getCurrentCompositionLocalMap();
                NodeFactory constructor = UiNodeOps.constructor;
                ComposableContent outerContent = androidx.compose.ui.layout.LayoutKt.materializerOf(outerModifier);
                // Checked once; the inner column reuses this result instead of asking the composer
                // again.
                boolean hasApplier = composerImpl.getApplier() instanceof Applier;
                if (!hasApplier) {
                    ComposeErrors.throwInvalidApplier();
                    throw null;
                }
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeSetter setMeasurePolicy = UiNodeOps.setMeasurePolicy;
                NodeUpdates.set(composerImpl, outerPolicy, setMeasurePolicy);
                NodeSetter setLocalMap = UiNodeOps.setLocalMap;
                NodeUpdates.set(composerImpl, outerLocals, setLocalMap);
                NodeSetter setKeyHash = UiNodeOps.setKeyHash;
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), outerKeyHash)) {
                    ComposeHelper.updateCompositeKeyHash(outerKeyHash, composerImpl, outerKeyHash, setKeyHash);
                }
                ComposeHelper.invokeMaterializer(0, outerContent, ComposeHelper.skippableUpdater(composerImpl), composerImpl, 2058660585);
                // The top bar is emitted first so it sits above the scrolling inner column.
                activity.topBar(composerImpl, 8);

                // Scrollable inner column; shorter when there is a single entry
                Modifier innerModifier = androidx.compose.foundation.a_2.n(androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.e(companion,
                        list != null && list.size() == 1 ? reducedHeight : fullHeight), ColorResources.getColor(R.color.mdBackground, composerImpl), shape),
                        androidx.compose.foundation.a_2.l(composerImpl));
                // A null list, or one with zero or several entries, gets fullHeight; the inner
                // modifier repeats the same background color and shape.
                composerImpl.startReplaceableGroup(-483455358);
                MeasurePolicy innerPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composerImpl);
                composerImpl.startReplaceableGroup(-1323940314);
                int innerKeyHash = composerImpl.getCompoundKeyHash();
                LocalValueMap innerLocals = composerImpl.getCurrentCompositionLocalMap();
                ComposableContent innerContent = androidx.compose.ui.layout.LayoutKt.materializerOf(innerModifier);
                if (!hasApplier) {
                    ComposeErrors.throwInvalidApplier();
                    throw null;
                }
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(constructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdates.set(composerImpl, innerPolicy, setMeasurePolicy);
                NodeUpdates.set(composerImpl, innerLocals, setLocalMap);
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), innerKeyHash)) {
                    ComposeHelper.updateCompositeKeyHash(innerKeyHash, composerImpl, innerKeyHash, setKeyHash);
                }
                ComposeHelper.invokeMaterializer(0, innerContent, ComposeHelper.skippableUpdater(composerImpl), composerImpl, 2058660585);
                // Payment content comes first inside the inner column, ahead of the intro and the
                // member list.
                PaymentSettingActivity.paymentContent(activity, composerImpl, 8);
                composerImpl.startReplaceableGroup(-405585291);
                activity.getViewModel();
                Patient patient = (Patient) SharedLiveStates.patientState.getValue();
                if (patient != null) {
                    Boolean bool = Boolean.TRUE;
                    // The intro and member list appear only when a patient exists and
                    // paymentUsePermission equals TRUE; a null or false permission hides both.
                    if (Intrinsics.areEqual(patient.paymentUsePermission, bool)) {
                        PaymentSettingActivity.showPaymentIntro(activity, composerImpl, 8);
                        PaymentSettingActivity.showMemberList(activity, composerImpl, 8);
                    }
                }
                composerImpl.endReplaceGroup();
                composerImpl.startReplaceableGroup(-1641168113);
                Integer size = list != null ? Integer.valueOf(list.size()) : null;
                EmptySlot empty = ComposerCompanion.Empty;
                // size is non-null exactly when list is non-null, so this checks for two or more
                // entries.
                if (size != null && list.size() > 1) {
                    composerImpl.startReplaceableGroup(-405584995);
                    Object remembered = composerImpl.rememberedValue();
                    // The action is built from dialogState only while the slot is empty; otherwise
                    // the remembered value is cast and used.
                    if (remembered == empty) {
                        remembered = StateActions.rememberAction(dialogState, 19, composerImpl);
                    }
                    Function0 onClick = (Function0) remembered;
                    composerImpl.endReplaceGroup();
                    activity.actionButton(onClick, composerImpl, 70);
                }
                ComposeHelper.endGroups(composerImpl, false, false, true, false);
                composerImpl.endReplaceGroup();
                composerImpl.startReplaceableGroup(-1641167859);
                // Exactly one entry shows the button with a differently coded action; a null or
                // empty list shows no action button at all.
                if (list != null && list.size() == 1) {
                    composerImpl.startReplaceableGroup(-1641167778);
                    Object remembered = composerImpl.rememberedValue();
                    Function0 onClick = (Function0) (remembered == empty ? StateActions.rememberAction(dialogState, 20, composerImpl) : remembered);
                    composerImpl.endReplaceGroup();
                    activity.actionButton(onClick, composerImpl, 70);
                }
                composerImpl.endReplaceGroup();
                composerImpl.startReplaceableGroup(-245769424);
                // dialogState must hold a non-null Boolean because it is unboxed here; while it is
                // true the dialog fills the parent.
                if ((Boolean) dialogState.getValue()) {
                    Modifier dialogModifier = BoxModifiers.matchParent(companion);
                    composerImpl.startReplaceableGroup(-1641167497);
                    Object remembered = composerImpl.rememberedValue();
                    // The dismiss action is also built from dialogState, from the remembered slot
                    // unless it is empty.
                    Function0 onDismiss = (Function0) (remembered == empty ? StateActions.rememberAction(dialogState, 21, composerImpl) : remembered);
                    composerImpl.endReplaceGroup();
                    PaymentSettingActivity.paymentDialog(activity, dialogModifier, onDismiss, composerImpl, 560);
                }
                // Each start call above needs its matching end in the same order, so any new group
                // must be closed before these calls.
                ComposeHelper.endGroups(composerImpl, false, false, true, false);
                composerImpl.endReplaceGroup();
                return Unit.INSTANCE;
            }
        }
    }
}
