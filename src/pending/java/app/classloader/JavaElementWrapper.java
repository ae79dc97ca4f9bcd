/*
 * Wraps a JavaElement as a SourceElement and rejects a null element at construction.
 * noSourceBinding does nothing, and toString shows this class's name followed by the wrapped
 * element.
 */
package app.classloader;

import app.reflect.JavaElement;
import app.source.SourceElement;

import kotlin.jvm.internal.Intrinsics;

public final class JavaElementWrapper implements SourceElement {

    public final JavaElement javaElement;

    public JavaElementWrapper(JavaElement javaElement) {
        Intrinsics.checkNotNullParameter(javaElement, "javaElement");
        this.javaElement = javaElement;
    }

    @Override
    public final String toString() {
        return JavaElementWrapper.class.getName() + ": " + this.javaElement;
    }

    @Override
    public final void noSourceBinding() {
    }
}
