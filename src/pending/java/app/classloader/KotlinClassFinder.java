/*
 * Finds a class by ClassId in one ClassLoader. When KotlinClassLookup turns that Class into a
 * ClassFileWrapper, the result is returned as a KotlinBinaryClass; otherwise the result is null.
 */
package app.classloader;

import app.cache.ClassCache;
import app.classfinder.ClassFinder;
import app.classfinder.KotlinBinaryClass;
import app.core.DentalUiKt;
import app.jvm.JvmMetadataVersion;
import app.lookup.KotlinClassLookup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.text.StringsKt;

public final class KotlinClassFinder implements ClassFinder {

    public final ClassLoader classLoader;

    public final ClassCache cache;

    public KotlinClassFinder(ClassLoader classLoader) {
        this.classLoader = classLoader;
        this.cache = new ClassCache();
    }

    public final KotlinBinaryClass findKotlinClass(ClassId classId, JvmMetadataVersion jvmMetadataVersion) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        Intrinsics.checkNotNullParameter(jvmMetadataVersion, "jvmMetadataVersion");
        // Nested names switch '.' to '$', so package a.b with relative name Outer.Inner loads
        // a.b.Outer$Inner.
        String className = StringsKt.replace(classId.getRelativeClassName().asString(), '.', '$', false);
        String qualifiedName;
        if (classId.getPackageFqName().isRoot()) {
            qualifiedName = className;
        } else {
            // The package FqName is joined through its string form. A root package uses the bare
            // class name, with no leading dot.
            qualifiedName = classId.getPackageFqName() + "." + className;
        }
        Class clazz = DentalUiKt.loadClassOrNull(classLoader, qualifiedName);
        if (clazz == null) return null;
        ClassFileWrapper wrapper = KotlinClassLookup.fromClass(clazz);
        if (wrapper == null) return null;
        return new KotlinBinaryClass(wrapper);
    }
}
