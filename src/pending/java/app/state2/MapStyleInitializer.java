/*
 * Fills a semantics receiver for an editable text field. It publishes the current text and
 * selection, marks the node disabled when needed, and registers actions for setting and inserting
 * text, changing the selection, the IME action, click, long click, and the copy, cut and paste
 * menu entries. Each action object holds the editor state, selection controller or focus handle it
 * needs and is wrapped in a LabeledAction with a null label. layerState acts as the enabled flag
 * and contextHolder as the read-only flag. Together with whether the selection is collapsed, these
 * flags decide which clipboard actions appear.
 */
package app.state2;

import app.focus.FocusHandle;
import app.selection.SelectionController;
import app.semantics.ActionKeys;
import app.semantics.LabeledAction;
import app.semantics.PropertyConfig;
import app.semantics.PropertyKey;
import app.semantics.PropertyKeys;
import app.semantics.PropertyReceiver;
import app.semantics.SemanticsHelpers;
import app.task2.TaskRunner;
import app.text.RangeValue;
import app.text.StyledText;
import app.textinput.DisplayText;
import app.textinput.FieldValue;
import app.textinput.ImeActionValue;
import app.textinput.ImeConfig;
import app.textinput.PositionMapping;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class MapStyleInitializer extends Lambda implements Function1 {
    public final DisplayText tileInfo;
    public final FieldValue showLabels;
    public final boolean layerState;
    public final ImeConfig mapSource;
    public final boolean contextHolder;
    public final EditorState renderer;
    public final PositionMapping extraState;
    public final SelectionController styleState;
    public final FocusHandle viewport;

    public MapStyleInitializer(DisplayText tileInfo, FieldValue showLabels, boolean layerState, ImeConfig mapSource, boolean contextHolder, EditorState renderer, PositionMapping extraState, SelectionController styleState, FocusHandle viewport) {
        super(1);
        this.tileInfo = tileInfo;
        this.showLabels = showLabels;
        this.layerState = layerState;
        this.mapSource = mapSource;
        this.contextHolder = contextHolder;
        this.renderer = renderer;
        this.extraState = extraState;
        this.styleState = styleState;
        this.viewport = viewport;
    }

    @Override
    public final Object invoke(Object obj) {
        // The receiver is used both through PropertyKey.assign and directly as a PropertyConfig,
        // so the object passed in must support both.
        PropertyReceiver receiver = (PropertyReceiver) obj;
        StyledText text = this.tileInfo.text;
        KProperty[] properties = SemanticsHelpers.delegatedProperties;
        PropertyKey textKey = PropertyKeys.EDITABLE_TEXT;
        KProperty[] delegatedProperties = SemanticsHelpers.delegatedProperties;
        KProperty textProperty = delegatedProperties[14];
        textKey.assign(receiver, text);
        FieldValue value = this.showLabels;
        long selection = value.selection;
        PropertyKey selectionKey = PropertyKeys.SELECTION_RANGE;
        KProperty selectionProperty = delegatedProperties[15];
        // The packed selection long from the field value is wrapped in a RangeValue before it is
        // stored.
        selectionKey.assign(receiver, new RangeValue(selection));
        Unit unit = Unit.INSTANCE;
        boolean enabled = this.layerState;
        // DISABLED is a marker whose value is Unit. When enabled is true, nothing is written for
        // it.
        if (!enabled) {
            PropertyKey disabledKey = PropertyKeys.DISABLED;
            ((PropertyConfig) receiver).put(disabledKey, unit);
        }
        EditorState state = this.renderer;
        // The text-layout getter uses LayoutResultAction variant 2 over the same EditorState that
        // the edit actions below share.
        SemanticsHelpers.onTextLayout(receiver, new LayoutResultAction(state, 2));
        boolean readOnly = this.contextHolder;
        // SetTextAction receives both flags and the receiver, so it can check the read-only and
        // enabled states when it runs.
        SetTextAction setTextAction = new SetTextAction(readOnly, enabled, state, receiver);
        PropertyKey setTextKey = ActionKeys.SET_TEXT;
        LabeledAction setTextEntry = new LabeledAction(null, setTextAction);
        PropertyConfig config = (PropertyConfig) receiver;
        config.put(setTextKey, setTextEntry);
        InsertTextAction insertTextAction = new InsertTextAction(this.contextHolder, layerState, renderer, receiver, showLabels);
        config.put(ActionKeys.INSERT_TEXT, new LabeledAction(null, insertTextAction));
        SetSelectionAction setSelectionAction = new SetSelectionAction(extraState, layerState, showLabels, this.styleState, renderer);
        config.put(ActionKeys.SET_SELECTION, new LabeledAction(null, setSelectionAction));
        ImeConfig imeConfig = this.mapSource;
        int imeAction = imeConfig.imeAction;
        // The IME action type is published as a property, and the same ImeConfig goes into the
        // TaskRunner that performs the action.
        TaskRunner imeTask = new TaskRunner(state, 4, imeConfig);
        config.put(PropertyKeys.IME_ACTION, new ImeActionValue(imeAction));
        config.put(ActionKeys.IME_ACTION, new LabeledAction(null, imeTask));
        // Click goes through TapAction variant 0 with the focus handle and the read-only flag.
        // Long click goes through SelectionMenuAction variant 1.
        TapAction tapAction = new TapAction(0, state, viewport, readOnly);
        config.put(ActionKeys.CLICK, new LabeledAction(null, tapAction));
        SelectionController controller = this.styleState;
        SelectionMenuAction longClickAction = new SelectionMenuAction(controller, 1);
        config.put(ActionKeys.LONG_CLICK, new LabeledAction(null, longClickAction));
        // Copy needs a non-collapsed selection, and cut also needs the field to be enabled and
        // writable. For example, a selection from 3 to 3 offers neither, while a read-only field
        // with a selection from 2 to 5 offers copy only.
        if (!RangeValue.isCollapsed(value.selection)) {
            SelectionMenuAction copyAction = new SelectionMenuAction(controller, 2);
            config.put(ActionKeys.COPY, new LabeledAction(null, copyAction));
            if (enabled && !readOnly) {
                SelectionMenuAction cutAction = new SelectionMenuAction(controller, 3);
                config.put(ActionKeys.CUT, new LabeledAction(null, cutAction));
            }
        }
        // Paste does not depend on the selection, only on the field being enabled and not
        // read-only; it uses SelectionMenuAction variant 0.
        if (enabled && !readOnly) {
            SelectionMenuAction pasteAction = new SelectionMenuAction(controller, 0);
            config.put(ActionKeys.PASTE, new LabeledAction(null, pasteAction));
        }
        return unit;
    }
}
