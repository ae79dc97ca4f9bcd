/*
 * Supplies a TaskScheduler singleton read from one of four holder classes, chosen by the type
 * code. For type 0, get returns null; every other code goes through getSingleton.
 */
package reactive.internal.functions;

import core.TaskScheduler;

import app.functional.ObjectSupplier;

import app.shared.PrimaryHolder;
import app.shared.SecondaryHolder;
import app.shared.TertiaryHolder;
import app.shared.QuaternaryHolder;

public final class SourceSupplier implements ObjectSupplier {
    public final int type;

    public SourceSupplier(int type) {
        this.type = type;
    }

    public final TaskScheduler getSingleton() {
        switch (type) {
            case 1:
                return PrimaryHolder.instance;
            case 2:
                return SecondaryHolder.instance;
            case 3:
                return TertiaryHolder.instance;
            // Codes outside 1 to 3 select the fourth holder, but get handles 0 itself and never
            // reaches this method with it.
            default:
                return QuaternaryHolder.instance;
        }
    }

    @Override
    public final Object get() {
        switch (type) {
            case 0:
                return null;
            case 1:
                return getSingleton();
            case 2:
                return getSingleton();
            case 3:
                return getSingleton();
            default:
                return getSingleton();
        }
    }
}
