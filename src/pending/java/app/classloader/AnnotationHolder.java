/*
 * Wraps a reflected Java annotation so it can be passed where a SourceElement is expected;
 * noSourceBinding does nothing.
 */
package app.classloader;

import app.source.SourceElement;

import java.lang.annotation.Annotation;

public final class AnnotationHolder implements SourceElement {
    public final Annotation annotation;

    public AnnotationHolder(Annotation annotation) {
        this.annotation = annotation;
    }

    @Override
    public final void noSourceBinding() {
    }
}
