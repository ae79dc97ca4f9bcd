/*
 * Looks up a requested class id in one ClassLoader. It wraps the found Class in a
 * ReflectJavaClass, or returns null when the loader finds nothing.
 */
package app.classloader;

import app.core.DentalUiKt;
import app.reflect.ReflectJavaClass;
import app.request.ClassRequest;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.text.StringsKt;

public final class ClassLoaderFinder {

    public final ClassLoader classLoader;

    public ClassLoaderFinder(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    public final ReflectJavaClass findClass(ClassRequest request) {
        String qualifiedName;
        ClassId classId = request.classId;
        FqName packageFqName = classId.getPackageFqName();
        Intrinsics.checkNotNullExpressionValue(packageFqName, "classId.packageFqName");
        // The relative name separates nested classes with '.', but JVM binary names use '$'. So
        // Outer.Inner in package a.b is loaded as a.b.Outer$Inner.
        String className = StringsKt.replace(classId.getRelativeClassName().asString(), '.', '$', false);
        // A class in the root package gets its bare name with no leading dot.
        if (packageFqName.isRoot()) {
            qualifiedName = className;
        } else {
            qualifiedName = packageFqName.asString() + '.' + className;
        }
        Class loaded = DentalUiKt.loadClassOrNull(classLoader, qualifiedName);
        return loaded != null ? new ReflectJavaClass(loaded) : null;
    }
}
