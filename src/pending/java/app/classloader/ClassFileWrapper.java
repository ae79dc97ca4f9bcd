/*
 * Wraps a loaded Class and its ClassSignature as a BinaryClass and gives the resource path of the
 * class file. Equality and hash code use only the Class, so two wrappers of the same class are
 * equal even when their signatures differ.
 */
package app.classloader;

import app.classfinder.BinaryClass;
import app.signature.ClassSignature;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ClassFileWrapper implements BinaryClass {

    public final Class clazz;

    public final ClassSignature signature;

    public ClassFileWrapper(Class cls, ClassSignature classSignature) {
        this.clazz = cls;
        this.signature = classSignature;
    }

    // Resource path of the class file, e.g. "a/b/C.class".
    public final String classFilePath() {
        // Nested classes keep their '$', so a.b.C$D gives a/b/C$D.class.
        return StringsKt.replace(this.clazz.getName(), '.', '/', false).concat(".class");
    }

    @Override
    public final String toString() {
        return ClassFileWrapper.class.getName() + ": " + this.clazz;
    }

    @Override
    public final int hashCode() {
        return this.clazz.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ClassFileWrapper && Intrinsics.areEqual(this.clazz, ((ClassFileWrapper) o).clazz))
            return true;
        return false;
    }
}
