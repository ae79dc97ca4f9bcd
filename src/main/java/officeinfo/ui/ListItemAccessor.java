/*
 * Turns a list index into a key by calling selector on items.get(index). All variant branches do
 * the same thing, so the result does not depend on variant.
 */
package officeinfo.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ListItemAccessor extends Lambda implements Function1 {

    public final int variant;

    public final Function1 selector;

    public final List items;

    /**
     * With a KeySelectorNone selector every key produced is null.
     */
    public ListItemAccessor(KeySelectorNone keySelectorNone, List list, int i) {
        super(1);
        this.variant = i;
        this.selector = keySelectorNone;
        this.items = list;
    }

    /**
     * An index outside items makes List.get throw before the selector runs.
     */
    public final Object invoke(int i) {
        switch (this.variant) {
            case 0:
                return this.selector.invoke(this.items.get(i));
            case 1:
                return this.selector.invoke(this.items.get(i));
            default:
                return this.selector.invoke(this.items.get(i));
        }
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.variant) {
            case 0:
                return invoke(((Number) o).intValue());
            case 1:
                return invoke(((Number) o).intValue());
            default:
                return invoke(((Number) o).intValue());
        }
    }
}
