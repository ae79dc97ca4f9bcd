/*
 * Supplies a key selector that ignores its argument and always returns null, so list entries get
 * no explicit key.
 */
package officeinfo.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Item key selector that supplies no key for any item.
public final class KeySelectorNone extends Lambda implements Function1 {
    public static final KeySelectorNone first = new KeySelectorNone(0);
    public static final KeySelectorNone second = new KeySelectorNone(1);
    public static final KeySelectorNone third = new KeySelectorNone(2);

    /**
     * The int argument is ignored, so first, second and third behave identically.
     */
    public KeySelectorNone(int i) {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        return null;
    }
}
