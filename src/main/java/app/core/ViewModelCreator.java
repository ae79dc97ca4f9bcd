/*
 * Creates a ViewModel by calling the class's no-argument constructor reflectively, wrapping the
 * three reflective failures caught inside in a RuntimeException that names the class; every
 * throwable then leaves through sneakyThrow.
 */
package app.core;

import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

public abstract class ViewModelCreator
{
    public static ViewModel createViewModel(Class modelClass) {
        try {
            try {
                // A constructor that throws surfaces as InvocationTargetException, which only the
                // outer catch sees; a class that is not a ViewModel fails at the cast.
                Object newInstance = modelClass.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                Intrinsics.checkNotNullExpressionValue(newInstance, "{\n            modelClass\u2026).newInstance()\n        }");
                return (ViewModel) newInstance;
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("Cannot create an instance of ".concat(String.valueOf(modelClass)), e);
            } catch (InstantiationException e2) {
                throw new RuntimeException("Cannot create an instance of ".concat(String.valueOf(modelClass)), e2);
            } catch (IllegalAccessException e3) {
                throw new RuntimeException("Cannot create an instance of ".concat(String.valueOf(modelClass)), e3);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast does nothing at runtime and the original throwable propagates.
        throw (T) thrown;
    }
}
