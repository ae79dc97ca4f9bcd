/*
 * Abstract base whose static helpers guard reflective construction and compute grown capacities,
 * while concrete subclasses supply view lookup, availability, time-unit conversion, instance
 * creation and wrapping into another bridge.
 */
package app.core;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.concurrent.TimeUnit;

public abstract class ComponentBridge {

    /**
     * Throws UnsupportedOperationException naming the class when it is an interface or abstract,
     * since neither can be constructed; interfaces are checked first because their modifiers also
     * carry the abstract flag.
     */
    public static void ensureInstantiable(Class cls) {
        int modifiers = cls.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: ".concat(cls.getName()));
        }
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: ".concat(cls.getName()));
        }
    }

    /**
     * A negative minCapacity signals an overflowed request. Growth is old * 1.5 + 1, raised to the
     * next power of two above minCapacity - 1 if still short: old 10 gives 16, and with min 40
     * highestOneBit(39) = 32 doubles to 64; a result that overflows is clamped to MAX_VALUE.
     */
    public static int newCapacity(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) {
            throw new AssertionError("cannot store more than MAX_VALUE elements");
        }
        int capacity = (oldCapacity >> 1) + oldCapacity + 1;
        if (capacity < minCapacity) {
            capacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        return capacity < 0 ? Integer.MAX_VALUE : capacity;
    }

    public abstract View findViewById(int id);

    public abstract boolean isAvailable();

    public abstract ab.TimedResult convertTimeUnit(TimeUnit timeUnit);

    public abstract Object createInstance(Class cls) throws IllegalAccessException, InvocationTargetException;

    public abstract ComponentBridge wrap(Object obj);
}
