/*
 * Groups reflection and type-mapping helpers built on property descriptors, UTF-8 validation,
 * small collection and string utilities, and Compose screens for an office-history list.
 * getAccessor picks a caller for a property's getter or setter from its JVM signature and falls
 * back to fieldAccessor, which chooses among field callers by staticness. mapType recursively
 * turns a Kotlin type into its JVM form, reports mapped classes and primitives to a
 * writeGenericType callback, and builds class names with InternalName. findMalformedUtf8 scans
 * bytes and passes cut-off tails to decodeUtf8Tail and decodeUtf8Pair. The composables nest:
 * OfficeHistoryItem draws details, then either a placeholder or the last-visit date with a confirm
 * button, then a separator.
 */
package app.core


import kotlin.Pair
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import button.ButtonIconType
import button.MenuButton
import check.EnabledState
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ImageRequest
import date.DatePattern
import empty.EmptyType
import font.appFont
import image.IconType
import image.SelectionState
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier as JModifier
import java.util.Collections
import java.util.Comparator
import java.util.TreeMap
import java.util.concurrent.CancellationException
import jp.co.jaldalin.android.beltenix.R
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import menu.MenuItem
import app.model.Account
import app.model.OfficeHistories
import ui.TopLowerSection

/**
 * Builds a caller that reads or writes the property's backing [field].
 */
fun fieldAccessor(descriptor: qn.f1_2, isGetter: Boolean, field: Field): rn.v_2 {
    // The property's C() and its container are read once. The container decides whether the
    // instance-field test below applies at all.
    val clazz = descriptor.G().C()
    val container = clazz.s_4()
    // A field of a companion object property is an instance field unless the companion sits in an interface or annotation class
    val isInstanceField = if (xo.f_2.l(container)) {
        val outerClass = container.s_4()
        !xo.f_2.n(outerClass, 2) && !xo.f_2.n(outerClass, 5) || clazz is jp.q_2 && to.i_2.d(clazz.O0)
    } else {
        false
    }
    // Only fields not counted as instance fields above take the static variants 1 and 2. A static
    // field counted as one falls through to the 0 variant below.
    if (!isInstanceField && JModifier.isStatic(field.modifiers)) {
        // Among the static fields, those passing the A(qn.b2_2.a) check get variant 1, or the j_2
        // and n_2 callers when E() holds.
        return if (descriptor.G().C().n().A(qn.b2_2.a)) {
            if (isGetter) {
                if (descriptor.E()) rn.j_2(field, false) else rn.k_2(field, 1)
            } else {
                if (descriptor.E()) rn.n_2(field, isReferenceType(descriptor), false)
                else rn.o_2(field, isReferenceType(descriptor), 1)
            }
        } else {
            // The remaining static fields skip the E() test and always get variant 2, for getters
            // and setters alike.
            if (isGetter) rn.k_2(field, 2) else rn.o_2(field, isReferenceType(descriptor), 2)
        }
    }
    // Non-static path: when E() holds, the value from getConstantValue is passed along with the
    // field.
    return if (isGetter) {
        if (descriptor.E()) rn.i_2(field, descriptor.getConstantValue()) else rn.k_2(field, 0)
    } else {
        // Setter callers on every path also receive isReferenceType, the property type's
        // non-nullability.
        if (descriptor.E()) rn.m_2(field, isReferenceType(descriptor), descriptor.getConstantValue())
        else rn.o_2(field, isReferenceType(descriptor), 0)
    }
}

/**
 * Returns true when the property's type is not nullable.
 */
fun isReferenceType(descriptor: qn.f1_2): Boolean = !lp.l1_2.f(descriptor.G().C().type)

fun InternalName(
    klass: wn.f_2,
    typeMappingConfiguration: no.j0_2
): String {
    // The recursion goes one level per enclosing class, so its depth equals the nesting depth, and
    // each level builds its own prefix.
    val container = klass.s_4()
    // A missing name, or one whose Y flag is set, is replaced by uo.h_2.c.
    val name = klass.name.let { if (it == null || it.Y) uo.h_2.c else it }.c()
    if (container is wn.f0_2) {
        val fqName = (container as zn.i0_2).r0
        // Package-level classes get the package path with '/' separators, and the root package
        // (fqName.d()) gives the bare name. Example: class B in package a.b gives a/b/B.
        return if (!fqName.d()) fqName.b().replace('.', '/') + "/" + name else name
    }
    val parentClass = container as? wn.f_2
        ?: throw IllegalArgumentException("Unexpected container: $container for $klass")

    // Nested classes recurse through every enclosing class and join with '$', so class C inside
    // that B gives a/b/B$C. Any other container throws IllegalArgumentException.
    val prefix = InternalName(parentClass, typeMappingConfiguration)
    // The backslash only escapes the string template, so a single '$' character joins the prefix
    // and the name.
    return prefix + "\$" + name
}

/**
 * Rebuilds each old value parameter on newOwner with the new type at the same position, copying
 * its other attributes. When the old parameter's w0 is non-null, it is replaced by a value derived
 * from newOwner and the new type; otherwise it stays null.
 */
fun copyValueParameters(list: ArrayList<lp.b0_2>, oldValueParameters: Collection<wn.e1_2>, newOwner: wn.b_2): ArrayList<zn.a1_2> {
    // Types and old parameters are paired by position. zip stops at the shorter input, so the
    // result has the smaller size of the two.
    return list.zip(oldValueParameters).mapTo(ArrayList()) { (type, oldParameter) ->
        val parameter = oldParameter as zn.a1_2
        zn.a1_2(
            newOwner,
            null,
            parameter.s0,
            (oldParameter as xn.b_2).n(),
            (oldParameter as zn.p_2).name,
            type,
            parameter.y0(),
            parameter.u0,
            parameter.v0,
            if (parameter.w0 != null) bp.d_2.j(newOwner).q().f(type) else null,
            (oldParameter as zn.q_2).f()
        )
    }
}

/**
 * Collects the names of all scopes, or returns null as soon as one scope has none.
 */
fun Iterable<ep.n_2>.unionAll(): HashSet<uo.f_2>? {
    val result = HashSet<uo.f_2>()
    for (field in this) {
        // One scope with null names makes the whole result null. An empty receiver gives an empty
        // set, not null.
        val names = field.g() ?: return null
        // Names repeated across scopes collapse into one entry of the HashSet.
        result.addAll(names)
    }
    return result
}

/**
 * Reads u0 from G() and passes it, together with G().C(), to n2_2.q. The result is returned as it
 * is and may be null.
 */
fun qn.f1_2.getConstantValue(): Any? {
    val property = G()
    val descriptor = property.C()
    return n2_2.q(property.u0, descriptor)
}

/**
 * A failed l() check and a null from k() give the same null, so callers cannot tell the two apart.
 */
fun vo.o_2.getExtension(extension: vo.q_2): Any? = when {
    l(extension) -> k(extension)
    else -> null
}

/**
 * Reads one element of a repeated entry. Both q0 checks throw IllegalArgumentException for a field
 * that is not repeated, and the element goes through extension.a before it is returned.
 */
fun vo.o_2.getExtension(extension: vo.q_2, index: Int): Any? {
    p(extension)
    val fields = X
    val field = extension.d
    require(field.q0) { "getRepeatedField() can only be called on repeated fields." }

    val values = fields.a
    val value = values.g(field)
    // A stored value that is not a List throws ClassCastException here.
    val size = if (value == null) 0 else (value as List<*>).size
    // An index at or past the size returns null instead of throwing, and a missing entry counts as
    // size 0. A negative index is not caught here and reaches the list lookup.
    if (index >= size) return null

    p(extension)
    require(field.q0) { "getRepeatedField() can only be called on repeated fields." }

    // The entry is looked up again after the second p(extension). The throw only happens if that
    // second lookup yields null.
    val repeated = values.g(field) ?: throw IndexOutOfBoundsException()
    return extension.a((repeated as List<*>)[index])
}

fun wn.f_2.findNearestSuperclassPart(): io.h0_2? {
    var superClass: wn.f_2? = null
    // Only the first supertype passing these checks is followed. If its p0() is not an io.h0_2,
    // the search goes on from that class upward. Null means no class matched.
    for (supertype in m().J0().v()) {
        if (tn.l_2.x(supertype)) continue
        val classifier = supertype.J0().u()
        if (xo.f_2.n(classifier, 1) || xo.f_2.n(classifier, 3)) {
            superClass = classifier as wn.f_2
            break
        }
    }
    if (superClass == null) return null
    // Each recursive call climbs one class, so the search ends at the first class whose p0() is an
    // io.h0_2, or at a class with no matching supertype.
    return superClass.p0() as? io.h0_2 ?: superClass.findNearestSuperclassPart()
}

/**
 * Passes the exception to every registered handler and then to the current thread's
 * uncaught exception handler.
 */
fun handleCoroutineException(context: wm.j_2, exception: Throwable) {
    // Handlers come from bq.g_2.a in its iteration order, and each gets the same context and
    // exception.
    for (handler in bq.g_2.a) {
        // A failing handler is reported to the thread's uncaught exception handler and the loop
        // goes on, so later handlers still run.
        try {
            handler.M(context, exception)
        } catch (handlerException: Throwable) {
            // A handler that rethrows the very exception it received has it reported as is. Any
            // other failure is wrapped with the original attached as suppressed, so neither is
            // lost.
            val cause = if (exception === handlerException) {
                exception
            } else {
                RuntimeException("Exception while trying to handle coroutine exception", handlerException).also {
                    it.addSuppressed(exception)
                }
            }
            // Reports go to the handler of the thread running this function.
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, cause)
        }
    }
    // Whatever this extra suppressed exception throws is swallowed, so the final report below
    // always happens.
    try {
        exception.addSuppressed(bq.h_2(context))
    } catch (t: Throwable) {
        // best effort only
    }
    // This runs even when no handler is registered or every handler succeeded, so the thread's
    // handler always sees the exception last.
    val thread = Thread.currentThread()
    thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
}

/**
 * Packs the two leading bytes of an incomplete UTF-8 sequence into a state value,
 * or returns -1 if they are malformed.
 */
fun decodeUtf8Pair(byte1: Int, byte2: Int): Int = if (byte1 <= -12 && byte2 <= -65) {
    // Both bytes are negative and sign-extended, so their high bits cancel and the result is
    // ((~byte2 and 0xFF) shl 8) or (byte1 and 0xFF). Example: -30 and -126 (0xE2, 0x82) give
    // 0x7DE2 = 32226. The low byte is the nonzero lead, so the result is never 0 or -1.
    byte1 xor (byte2 shl 8)
} else {
    -1
}

/**
 * Packs the bytes of a UTF-8 sequence cut off at [end] into a state value,
 * or returns -1 if they are malformed.
 */
fun decodeUtf8Tail(
    data: ByteArray,
    start: Int,
    end: Int
): Int {
    // start is the index just after the lead byte, so end - start counts the continuation bytes
    // present. The callers in this file only pass 0, 1 or 2.
    val byte1 = data[start - 1]
    return when (end - start) {
        // A lone lead byte is packed as its own negative value. -12 (0xF4) is the highest lead
        // accepted.
        0 -> if (byte1 > -12) -1 else byte1.toInt()
        // With one continuation byte present, the lead and that byte are packed by decodeUtf8Pair.
        // For example, -16 and -112 (0xF0, 0x90) give 0x6FF0.
        1 -> decodeUtf8Pair(byte1.toInt(), data[start].toInt())
        2 -> {
            // Example: -16, -112 and -128 (0xF0, 0x90, 0x80) give 0xFF806FF0.
            val byte2 = data[start]
            val byte3 = data[start + 1]
            // Bits 16 to 23 of the packed value equal byte3, which is at most -65 (0xBF), so the
            // result is never -1.
            if (byte1 <= -12 && byte2 <= -65 && byte3 <= -65) {
                (byte2.toInt() shl 8) xor byte1.toInt() xor (byte3.toInt() shl 16)
            } else {
                -1
            }
        }
        else -> throw AssertionError()
    }
}

/**
 * Returns true if the character at [index] is an ASCII upper-case letter.
 */
fun isInt(index: Int, string: String): Boolean {
    // An index outside the string throws StringIndexOutOfBoundsException. Only 'A' to 'Z' count,
    // so accented capitals give false.
    val char = string[index]
    return char in 'A'..'Z'
}

fun lp.n1_2.makeNotNullable(correctNullability: Boolean): lp.n1_2 {
    // The first non-null result wins: qn.v1_2.o, then the intersection rewrite, then N0(false).
    return qn.v1_2.o(this, correctNullability) ?: simplifyIntersection() ?: N0(false)
}

/**
 * Returns the intersection type with nullable members made not-null, or null if
 * this is no intersection type or nothing changed.
 */
fun lp.b0_2.simplifyIntersection(): lp.f0_2? {
    val value = J0() as? lp.a0_2 ?: return null
    var isChanged = false
    // Members go through makeNotNullable, which reaches nested intersections through this same
    // function.
    val intersectedTypes = value.b.map {
        if (lp.l1_2.f(it)) {
            isChanged = true
            it.M0().makeNotNullable(false)
        } else {
            it
        }
    }
    // Null when no member was nullable, which lets makeNotNullable fall through to N0(false).
    if (!isChanged) return null

    // A nullable alternative type is made not-null the same way as the members, so both sides of
    // the intersection agree.
    var alternativeType = value.a
    if (alternativeType != null && lp.l1_2.f(alternativeType)) {
        alternativeType = alternativeType.M0().makeNotNullable(false)
    }
    val intersectedTypeConstructor = lp.a0_2(lp.a0_2(intersectedTypes).b)
    intersectedTypeConstructor.a = alternativeType
    return intersectedTypeConstructor.b()
}

/**
 * Example: 2 gives 3, and 12 gives 12 / 0.75 + 1 = 17. Negative values pass through unchanged, and
 * from 2^30 upward the result is Int.MAX_VALUE.
 */
fun nextCapacity(oldCapacity: Int): Int =
    when {
        oldCapacity < 0 -> oldCapacity
        // Below 3, one is added, so 0, 1 and 2 give 1, 2 and 3.
        oldCapacity < 3 -> oldCapacity + 1
        // Dividing by 0.75 sizes the result so that oldCapacity entries fill at most three
        // quarters of it, and toInt truncates. For example, 13 / 0.75 + 1 = 18.33 gives 18.
        oldCapacity < 1073741824 -> (oldCapacity / 0.75F + 1.0F).toInt()
        else -> Int.MAX_VALUE
    }

/**
 * Returns a map containing only the specified [pair] with its key and value.
 */
fun singletonMapOf(pair: Pair<*, *>): Map<*, *> {
    // The map is immutable and holds exactly one entry. A null first or second is kept as it is.
    return Collections.singletonMap(pair.first, pair.second)
}

/**
 * Maps Kotlin type to its JVM representation.
 */
fun mapType(
    kotlinType: lp.b0_2,
    mode: no.k0_2,
    writeGenericType: (lp.b0_2, Any, no.k0_2) -> Unit
): Any {
    val defaultConfiguration = no.s_2.e
    // When ik.c_2.Q holds, the type is rebuilt as a function type. Its parameter list gains a
    // trailing continuation type, parameterized by the last type argument, and its result is o()
    // of the built-ins. That rebuilt type is mapped instead.
    if (ik.c_2.Q(kotlinType)) {
        ik.c_2.Q(kotlinType)
        val builtIns = tb_2.G(kotlinType)
        val annotations = kotlinType.n()
        val receiverType = ik.c_2.K(kotlinType)
        val contextReceiverTypes = ik.c_2.G(kotlinType)
        val parameterTypes = ik.c_2.L(kotlinType).map { it.type }
        val attributes = lp.s0_2.Z
        val continuationConstructor = tn.s_2.a.j()
        ik.c_2.O(kotlinType)
        // The last type argument is taken as the return type, so at least one argument must exist
        // or last() throws NoSuchElementException.
        val returnType = kotlinType.H0().last().type
        val continuationType = lp.f_2.m(attributes, continuationConstructor, listOf(tb_2.r(returnType)), false)
        val funType = parameterTypes + continuationType
        val nullableAnyType = tb_2.G(kotlinType).o()
        return mapType(
            ik.c_2.B(builtIns, annotations, receiverType, contextReceiverTypes, funType, nullableAnyType, false)
                .Q0_2(kotlinType.K0()),
            mode,
            writeGenericType
        )
    }

    // The i2_2 checks on this constructor run in order: primitive, primitive array, then a class
    // with a known classId. A constructor failing the first check skips all three.
    val typeConstructor = mp.o_2.a.N(kotlinType)
    var primitive: Any? = null
    if (i2_2.G(typeConstructor)) {
        val primitiveType = i2_2.v(typeConstructor)
        if (primitiveType != null) {
            // Branches follow the primitive type's ordinal in order, so reordering that enum or
            // no.x_2's a..h changes which JVM type each one maps to.
            val jvmType: no.w_2 = when (primitiveType.ordinal) {
                0 -> no.x_2.a
                1 -> no.x_2.b
                2 -> no.x_2.c
                3 -> no.x_2.d
                4 -> no.x_2.e
                5 -> no.x_2.f
                6 -> no.x_2.g
                7 -> no.x_2.h
                else -> throw NoWhenBranchMatchedException()
            }
            // isNullable holds when i2_2.P holds or when i2_2.B finds eo.e0_2.p. It goes into
            // m2_2.m together with the JVM type.
            val isNullable = i2_2.P(kotlinType) || i2_2.B(kotlinType, eo.e0_2.p)
            primitive = m2_2.m(jvmType, isNullable)
        } else {
            val arrayType = i2_2.u(typeConstructor)
            if (arrayType != null) {
                // An element type missing from cp.c_2.B0 calls cp.c_2.a(4) and then throws
                // NullPointerException.
                val jvmPrimitive = cp.c_2.B0.get(arrayType) as cp.c_2?
                    ?: run {
                        cp.c_2.a(4)
                        throw NullPointerException()
                    }
                // The descriptor is '[' followed by the element's c(), the same prefix the
                // reference-array branch uses below.
                primitive = no.s_2.c("[" + jvmPrimitive.c())
            } else if (i2_2.U(typeConstructor)) {
                val fqName = i2_2.r(typeConstructor)
                val classId = vn.d_2.f(fqName)
                if (classId != null) {
                    // Mutable collection types keep their own mapping unless the mode asks otherwise
                    val isMutabilityMapped = !mode.g && vn.d_2.n.any { it.a == classId }
                    if (!isMutabilityMapped) {
                        // Reached only for a non-null classId whose mutable mapping is not kept.
                        // The name from e() goes to no.s_2.d.
                        primitive = no.s_2.d(cp.b_2.b(classId).e())
                    }
                }
            }
        }
    }
    // Primitive, primitive-array and mapped-class results reach writeGenericType once, after
    // m2_2.m applies mode.a.
    if (primitive != null) {
        val boxed = m2_2.m(primitive, mode.a)
        writeGenericType(kotlinType, boxed, mode)
        return boxed
    }

    val constructor = kotlinType.J0()
    // An intersection type must carry an alternative type, which is mapped through tb_2.b0 in its
    // place.
    if (constructor is lp.a0_2) {
        val alternative = constructor.a
            ?: throw AssertionError(
                "There should be no intersection type in existing descriptors, but found: "
                    .concat(constructor.b.joinToString())
            )
        return mapType(tb_2.b0(alternative), mode, writeGenericType)
    }

    val descriptor = constructor.u()
        ?: throw UnsupportedOperationException("no descriptor for type constructor of $kotlinType")

    // Error classes map to a fixed placeholder name and skip writeGenericType.
    if (np.j_2.f(descriptor)) {
        val errorType = no.s_2.d("error/NonExistentClass")
        // If the error descriptor is not a wn.f_2, this cast throws ClassCastException before the
        // placeholder is returned.
        descriptor as wn.f_2
        return errorType
    }

    val isClass = descriptor is wn.f_2
    val isForAnnotation = mode.c
    // This array branch needs both a class descriptor and tn.l_2.y to hold. Other classes continue
    // to the class branch below.
    if (isClass && tn.l_2.y(kotlinType)) {
        if (kotlinType.H0().size != 1) {
            throw UnsupportedOperationException("arrays must have one type argument")
        }
        val memberProjection = kotlinType.H0()[0]
        val memberType = memberProjection.type
        // An in-projected element maps to java/lang/Object. Otherwise the projection ordinal picks
        // mode.i, mode.h or mode.f, each falling back to mode. In annotation mode, mode itself is
        // kept.
        val memberSig = if (memberProjection.b() == lp.o1_2.IN_VARIANCE) {
            no.s_2.d("java/lang/Object")
        } else {
            val projectionKind = memberProjection.b()
            val argumentMode = if (!isForAnnotation) {
                when (projectionKind.ordinal) {
                    0 -> mode.i ?: mode
                    1 -> mode.h ?: mode
                    else -> mode.f ?: mode
                }
            } else {
                mode
            }
            // The element is mapped with the same writeGenericType, so element classes are still
            // reported even though the array itself is not.
            mapType(memberType, argumentMode, writeGenericType)
        }

        // The element result must be a no.x_2, or the cast throws ClassCastException.
        // writeGenericType is not called for the array itself here.
        return no.s_2.c("[" + no.s_2.i(memberSig as no.x_2))
    }

    if (isClass) {
        // The recursive call sets mode.b to true, so the expanded type is not expanded again in
        // that call. A null expansion falls through to the ordinary class mapping.
        if (xo.j_2.b(descriptor) && !mode.b) {
            // The expanded type is remapped with a copy of mode whose second argument is true. All
            // other fields are carried over unchanged.
            val expandedType = tb_2.t(kotlinType, HashSet<Any?>()) as lp.b0_2?
            if (expandedType != null) {
                return mapType(
                    expandedType,
                    no.k0_2(mode.a, true, mode.c, mode.d, mode.e, mode.f, mode.g, mode.h, mode.i),
                    writeGenericType
                )
            }
        }
        // In annotation mode, a class matching tn.q_2.P maps to java/lang/Class instead of its own
        // name.
        val classType = if (isForAnnotation && tn.l_2.b(descriptor as wn.f_2, tn.q_2.P)) {
            no.s_2.d("java/lang/Class")
        } else {
            var classDescriptor = descriptor as wn.f_2
            classDescriptor.a()
            // When E() is 4, the name of the containing class is used in place of this one.
            if (classDescriptor.E() == 4) {
                classDescriptor = classDescriptor.s_4() as wn.f_2
            }
            // Class names always use no.s_2.e, whatever mode is passed.
            no.s_2.d(InternalName(classDescriptor.a(), defaultConfiguration))
        }
        // Class results reach writeGenericType exactly once, after the name is built, and the
        // caller gets back the same object that was reported.
        writeGenericType(kotlinType, classType, mode)
        return classType
    }

    // Type parameters map through their upper bound, made nullable when K0() holds on this use.
    // The generic writer is swapped for sp.c_2.X in that call.
    if (descriptor is wn.y0_2) {
        val upperBound = tb_2.P(descriptor)
        return mapType(
            if (kotlinType.K0()) lp.l1_2.h(upperBound, true) else upperBound,
            mode,
            sp.c_2.X
        )
    }
    // Any other descriptor is accepted only as a zn.g_2 with mode.j set, and is mapped through
    // H0().
    if (descriptor !is zn.g_2 || !mode.j) {
        throw UnsupportedOperationException("Unknown type $kotlinType")
    }
    // H0() of the descriptor is mapped in its place, with the same mode and writer.
    return mapType(descriptor.H0(), mode, writeGenericType)
}

/**
 * Returns 0 if the bytes from [index] to [end] are well-formed UTF-8, -1 if they are malformed,
 * or a state value for a sequence that is cut off at [end].
 */
fun findMalformedUtf8(data: ByteArray, index: Int, end: Int): Int {
    var pos = index
    // Optimize for interior runs of ASCII bytes.
    while (pos < end && data[pos] >= 0) {
        pos++
    }
    // A run of ASCII that reaches end means the whole range is valid.
    if (pos >= end) return 0

    // Each pass consumes one whole sequence, so pos ends on the next lead byte or at end.
    while (pos < end) {
        val next = pos + 1
        val byte1 = data[pos]
        // ASCII bytes skip every check and advance by one at the bottom of the loop.
        if (byte1 < 0) {
            // Bytes are signed, so -128..-1 stand for 0x80..0xFF. This branch takes every byte
            // below -32 (0xE0), including stray continuation bytes.
            if (byte1 < -32) {
                // two-byte sequence
                if (next >= end) return byte1.toInt()
                // Leads -64 and -63 (0xC0, 0xC1) only encode overlong forms, and anything lower is
                // a continuation byte, so all of them fall through to -1.
                if (byte1 >= -62) {
                    // Example: -61 and -87 (0xC3, 0xA9) pass both tests, so pos advances by two
                    // and the loop continues.
                    pos += 2
                    // pos already points past the pair. When the continuation test fails there is
                    // no continue, and control reaches the return of -1 below.
                    if (data[next] <= -65) continue
                }
            } else if (byte1 < -16) {
                // three-byte sequence, rejecting overlong forms and surrogates
                if (next >= end - 1) return decodeUtf8Tail(data, next, end)
                // Example: -30, -126 and -84 (0xE2, 0x82, 0xAC) pass and advance pos by three,
                // while -32 then -128 (0xE0, 0x80) fails the overlong test. A cut-off 0xE2 0x82 at
                // end goes to decodeUtf8Tail instead.
                val third = pos + 2
                val byte2 = data[next]
                // A lead of -32 (0xE0) needs a second byte of at least -96 (0xA0) to exclude
                // overlong forms. A lead of -19 (0xED) needs one below -96 to exclude the
                // surrogate range.
                if (byte2 <= -65 && (byte1.toInt() != -32 || byte2 >= -96) && (byte1.toInt() != -19 || byte2 < -96)) {
                    pos += 3
                    if (data[third] <= -65) continue
                }
            } else {
                // four-byte sequence
                if (next >= end - 2) return decodeUtf8Tail(data, next, end)
                val third = pos + 2
                // Widened to Int so the addition and the shifts below use 32-bit arithmetic.
                var byte2 = data[next].toInt()
                if (byte2 <= -65) {
                    byte2 += 112
                    // The second byte plus 112 (0x70), added to the lead shifted left by 28,
                    // leaves bits 30 and 31 clear only for an allowed lead/second-byte pair.
                    // Example: lead -16 (0xF0) with -112 (0x90) gives 0 and passes, but with -113
                    // (0x8F) it gives -1 and fails. Lead -12 (0xF4) with -113 gives 0x3FFFFFFF and
                    // passes, but with -112 it gives 0x40000000 and fails. Every lead above 0xF4
                    // fails.
                    if ((byte2 + (byte1.toInt() shl 28)) shr 30 == 0) {
                        val fourth = pos + 3
                        // The third and fourth bytes only need to be continuation bytes; the range
                        // limits apply to the second byte alone.
                        if (data[third] <= -65) {
                            pos += 4
                            if (data[fourth] <= -65) continue
                        }
                    }
                }
            }
            // Every failed check, including a stray continuation byte, ends here, so the scan
            // stops at the first bad sequence.
            return -1
        }
        // An ASCII byte after a multi-byte sequence advances by one.
        pos = next
    }

    // All bytes are valid UTF-8.
    return 0
}

/**
 * Returns a copy of this string with the ASCII letters 'A'..'Z' converted to lower case.
 */
fun String.uppercase(): String {
    // The builder is sized to the input, and each character is appended exactly once, so the
    // output has the same length.
    return buildString(length) {
        for (element in this@uppercase) {
            var c = element
            if (c in 'A'..'Z') {
                c = c.lowercaseChar()
            }
            append(c)
        }
    }
}

fun <K, V> Map<K, V>.firstEntryMap(): Map<K, V> {
    // Takes the first entry in the map's iteration order; an empty map throws
    // NoSuchElementException. The result is an immutable singleton map.
    val entry = entries.iterator().next()
    return Collections.singletonMap(entry.key, entry.value)
}

fun <K, V> LinkedHashMap<K, V>.toSortedMap(comparator: Comparator<in K>): TreeMap<K, V> {
    // Keys equal under comparator collapse: the TreeMap keeps the first such key with the value of
    // the last one, in this map's iteration order.
    return TreeMap<K, V>(comparator).also { it.putAll(this) }
}

/**
 * Returns the class named [fqName] from this loader without initializing it, or `null` if it
 * cannot be found.
 */
fun ClassLoader.loadClassOrNull(fqName: String): Class<*>? = try {
    // Passing false leaves static initializers to run later, on first use of the class.
    Class.forName(fqName, false, this)
} catch (e: ClassNotFoundException) {
    // Only ClassNotFoundException turns into null; a class that is found but fails to link still
    // throws.
    null
}

fun lp.f0_2.withAbbreviation(
    abbreviatedType: lp.f0_2
): lp.f0_2 {
    // Returned unchanged when qj.g_2.a0 holds; otherwise it is wrapped together with
    // abbreviatedType.
    if (qj.g_2.a0(this)) return this
    return lp.a_2(this, abbreviatedType)
}

@Composable
fun IconLabel(
    description: String,
    icon: Int
) {
    // The column fills the available space on the background color and centers both children, so
    // the icon and the text sit together in the middle.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(R.color.mdBackground)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon takes a quarter of the column's width and an eighth of its height.
        Image(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth(0.25f)
                .fillMaxHeight(0.125f),
            contentScale = ContentScale.Fit
        )
        // Dp.toSp divides by the font scale, so the text keeps the dimen's size in dp whatever the
        // system font setting.
        Text(
            text = description,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentSize(Alignment.Center),
            color = colorResource(R.color.mdPrimary),
            fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_subtitle2).toSp() },
            fontFamily = FontFamily(appFont())
        )
    }
}

/**
 * Shows a circular image: a bitmap decoded from id or the given bitmap, loaded through Coil, or
 * the type's icon when there is no suitable bitmap. An optional onClick adds a ripple that is
 * enabled only for state ordinals 0 and 1.
 */
@Composable
fun StateIcon(
    modifier: Modifier = Modifier,
    state: SelectionState,
    type: IconType,
    id: Int? = null,
    bitmap: Bitmap? = null,
    cachePolicy: CachePolicy = CachePolicy.ENABLED,
    onClick: (() -> Unit)? = null
) {
    // The context is captured for the decoding effect; AsyncImage reads LocalContext again for its
    // own request.
    val context = LocalContext.current
    // Holds only the first bitmap. Later changes to the bitmap parameter are seen only when id
    // changes and the effect reruns.
    val bitmapState = remember { mutableStateOf(bitmap) }

    LaunchedEffect(id) {
        // Decoding runs in the effect and again whenever id changes. A null id, or a resource
        // decodeResource can't decode, falls back to the bitmap parameter.
        bitmapState.value = id?.let { BitmapFactory.decodeResource(context.resources, it) } ?: bitmap
    }

    Box(modifier = modifier) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape)
        ) {
            // Only a non-null onClick makes the image clickable.
            val imageModifier = if (onClick != null) {
                Modifier
                    .fillMaxSize()
                    .indicatedClickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = rememberRipple(bounded = true),
                        enabled = when (state.ordinal) {
                            // Any ordinal beyond 2 throws NoWhenBranchMatchedException.
                            0, 1 -> true
                            2 -> false
                            else -> throw NoWhenBranchMatchedException()
                        },
                        onClick = { onClick() }
                    )
            } else {
                Modifier.fillMaxSize()
            }
            val loaded = bitmapState.value
            // Bitmaps over 50 MiB (52,428,800 bytes) show the type's icon instead. For example, a
            // 4000 x 3500 ARGB_8888 bitmap takes 56,000,000 bytes and falls back.
            if (loaded != null && loaded.byteCount <= 50 * 1024 * 1024) {
                // With an id, the request uses the decoded bitmap from state. Without one, it uses
                // the bitmap parameter directly, which can differ from the first bitmap held in
                // state.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .memoryCachePolicy(cachePolicy)
                        .data(if (id != null) bitmapState.value else bitmap)
                        .build(),
                    contentDescription = null,
                    modifier = imageModifier,
                    contentScale = ContentScale.Crop
                )
            } else {
                // Only SELECTED uses the selected variant of the icon; every other state uses
                // type.icon.
                Image(
                    painter = painterResource(if (state == SelectionState.SELECTED) type.selectedIcon else type.icon),
                    contentDescription = null,
                    modifier = imageModifier
                )
            }
            // The disabled state is dimmed by a 70% black overlay drawn over the image, clipped to
            // the circle.
            if (state == SelectionState.DISABLED) {
                Divider()
            }
        }
        // With a click handler and no bitmap yet, ordinals 0 and 1 place an empty box at the
        // bottom end.
        if (onClick != null && bitmapState.value == null) {
            when (state.ordinal) {
                0, 1 -> Box(modifier = Modifier.align(Alignment.BottomEnd)) {}
                2 -> {}
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}

@Composable
fun CheckIcon(
    isChecked: Boolean,
    isEnabled: EnabledState,
    onClick: (Boolean) -> Unit
) {
    // Any EnabledState other than NORMAL shows check_disabled, whatever isChecked is.
    val painter = if (isEnabled == EnabledState.NORMAL) {
        if (isChecked) painterResource(R.drawable.check_on) else painterResource(R.drawable.check_off)
    } else {
        painterResource(R.drawable.check_disabled)
    }
    // The content description follows the same three cases as the painter.
    val description = if (isEnabled == EnabledState.NORMAL) {
        if (isChecked) "checkOn" else "checkOff"
    } else {
        "checkDisabled"
    }

    // onClick receives the current value, not the toggled one; the caller has to flip it.
    Image(
        painter = painter,
        contentDescription = description,
        modifier = Modifier
            .indicatedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(bounded = true),
                enabled = when (isEnabled.ordinal) {
                    // Ordinal 0 disables the click and ordinal 1 enables it, while the painter
                    // above tests for NORMAL, so both rely on the same enum order.
                    0 -> false
                    1 -> true
                    else -> throw NoWhenBranchMatchedException()
                },
                onClick = { onClick(isChecked) }
            )
            .size(20.dp, 20.dp)
    )
}

@Composable
fun EmptySpaceMessage(type: EmptyType, descriptionText: String) {
    // NO_MESSAGE picks the message drawable, and every other EmptyType picks the reservation
    // drawable; the text is passed through unchanged.
    if (type == EmptyType.NO_MESSAGE) {
        IconLabel(descriptionText, R.drawable.empty_space_message)
    } else {
        IconLabel(descriptionText, R.drawable.empty_space_reservation)
    }
}

@Composable
fun SectionTitle(title: String, padding: Dp?, showDivider: Boolean = true, onClick: () -> Unit) {
    // The 16 dp padding applies only when padding is exactly 0.dp. A null or any other value gives
    // 0 dp.
    Box(
        modifier = Modifier.padding(horizontal = if (padding == null || padding != 0.dp) 0.dp else 16.dp),
        contentAlignment = Alignment.CenterEnd
    ) {
        // The 36 dp side padding keeps the centered title clear of the 36 dp button at CenterEnd.
        Text(
            text = title,
            modifier = Modifier
                .padding(horizontal = 36.dp)
                .fillMaxWidth()
                .wrapContentSize(Alignment.Center),
            color = colorResource(id = R.color.mdText1),
            fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_title).toSp() },
            fontWeight = FontWeight.W800,
            fontFamily = FontFamily(appFont())
        )
        // When shown, the button is a transparent 36 dp tap target with no content and no padding.
        // Without it, onClick is never called.
        if (showDivider) {
            Button(
                onClick = onClick,
                modifier = Modifier
                    .clipToBounds()
                    .clip(RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp))
                    .width(36.dp)
                    .height(36.dp)
                    .padding(0.dp),
                shape = RoundedCornerShape(0.dp),
                colors = ButtonColors(Color.Transparent, Color.Transparent, Color.Transparent, Color.Transparent),
                contentPadding = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp)
            ) {}
        }
    }
}

@Composable
fun BadgeChip(
    modifier: Modifier = Modifier,
    description: String? = null
) {
    // The transition runs for as long as this composable stays in the composition.
    val transition = rememberInfiniteTransition(label = "")
    val angle = transition.animateFloat(
        initialValue = 0f,
        targetValue = 8f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 640, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = ""
    )
    // The caller's modifier goes on the spinner canvas, followed by size(30.dp), and not on the
    // row.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Canvas(modifier = modifier.size(30.dp)) {
            // The angle runs from 0 to 8 every 640 ms and is scaled by 45, so the arc makes one
            // full turn per cycle. Since 8 x 45 = 360 lines up with the restart at 0, there is no
            // visible jump.
            rotate(degrees = angle.value * 45f) {
                // The stroke is an eighth of the smaller side, which is 3.75 dp on a 30 dp canvas.
                drawArc(
                    color = Color.White,
                    startAngle = 0f,
                    sweepAngle = 270f,
                    useCenter = false,
                    style = Stroke(width = size.minDimension / 8f)
                )
            }
        }
        // Without a description, only the spinner is drawn.
        if (description != null) {
            Text(
                text = description,
                color = colorResource(id = R.color.mdInverseText),
                fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_subtitle2).toSp() },
                fontWeight = FontWeight.W300,
                fontFamily = FontFamily(appFont()),
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun Divider() {
    // Fills its parent with 70% black, which is how StateIcon dims a disabled image.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.7f))
    )
}

@Composable
fun TopActivity.TopScaffold(navController: v8.o_2) {
    // Fills the screen with the theme's background color and hosts TopContent.
    Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        TopContent()
    }
}

@Composable
fun OfficeHistoryName(officeHistory: OfficeHistories) {
    // Items are 5 dp apart and centered vertically, so the smaller suffix lines up with the name.
    Row(
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With fill = false, the name shrinks to its text and ellipsizes while the suffix keeps
        // its 20 dp.
        Text(
            text = officeHistory.patientName,
            modifier = Modifier.weight(1f, fill = false),
            color = colorResource(id = R.color.mdText1),
            fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_subtitle2).toSp() },
            fontWeight = FontWeight.W800,
            fontFamily = FontFamily(appFont()),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // The suffix comes from R.string.mr, at a fixed 20 dp width and in the smaller font_option
        // size.
        Text(
            text = stringResource(id = R.string.mr),
            modifier = Modifier.width(20.dp),
            color = colorResource(id = R.color.mdText1),
            fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_option).toSp() },
            fontWeight = FontWeight.W600,
            fontFamily = FontFamily(appFont()),
            maxLines = 1
        )
    }
}

@Composable
fun EmptyOfficeHistories() {
    // Padding comes before background, so the rounded 8 dp background is inset 16 dp on each side
    // instead of filling the width.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .padding(horizontal = 16.dp)
            .background(colorResource(R.color.mdBackground3), RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = stringResource(id = R.string.no_office_histories),
            modifier = Modifier.padding(start = 8.dp),
            color = colorResource(id = R.color.mdText1),
            fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_subtitle2).toSp() },
            fontWeight = FontWeight.W600,
            fontFamily = FontFamily(appFont()),
            maxLines = 1
        )
    }
}

@Composable
fun ConfirmOfficeHistory(officeHistory: OfficeHistories, onClick: (OfficeHistories) -> Unit) {
    Column(
        modifier = Modifier.padding(horizontal = 32.dp)
    ) {
        // The button passes back the entry it was built with, so the caller learns which history
        // was confirmed.
        MenuButton(
            stringResource(R.string.office_histories_confirm),
            EnabledState.NORMAL,
            ButtonIconType.RESERVATION
        ) { onClick(officeHistory) }
    }
}

@Composable
fun OfficeHistoryItem(officeHistoryItem: OfficeHistories, onClick: (OfficeHistories) -> Unit) {
    Column(
        modifier = Modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        OfficeHistoryDetails(officeHistoryItem)
        // Without checkedInAt only the placeholder row shows, so LastVisitDate and the confirm
        // button only see entries that have one.
        if (officeHistoryItem.checkedInAt == null) {
            EmptyOfficeHistories()
        } else {
            LastVisitDate(officeHistoryItem)
            ConfirmOfficeHistory(officeHistoryItem, onClick)
        }
        // A 1 dp full-width line in the border color closes each item.
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(colorResource(R.color.mdBorder))
        )
    }
}

@Composable
fun LastVisitDate(officeHistory: OfficeHistories) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .padding(horizontal = 16.dp)
                .background(colorResource(R.color.mdPrimaryBackground), RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.CenterStart
        ) {
            val label = stringResource(R.string.last_office_visit_date)
            // checkedInAt is parsed with ISO8601_NOT_TZ and then reformatted with
            // COMPLETE_DAY_OF_WEEK; each step runs only when the previous result is non-null.
            val time = officeHistory.checkedInAt
                ?.let { parseDate(it, DatePattern.ISO8601_NOT_TZ) }
                ?.let { formatDate(it, DatePattern.COMPLETE_DAY_OF_WEEK) }

            Text(
                text = label + " : " + time,
                modifier = Modifier.padding(start = 8.dp),
                color = colorResource(R.color.mdText1),
                fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_subtitle2).toSp() },
                fontWeight = FontWeight.W600,
                fontFamily = FontFamily(appFont()),
                maxLines = 1
            )
        }
    }
}

@Composable
fun OfficeHistoryDetails(officeHistory: OfficeHistories) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The icon is always shown unselected, with the office icon as fallback and its image
        // taken from imageId. It gets no onClick, so it does not react to taps.
        StateIcon(
            modifier = Modifier
                .width(50.dp)
                .height(50.dp),
            state = SelectionState.UNSELECTED,
            type = IconType.OFFICE,
            id = officeHistory.imageId
        )
        // The name row and the registration number stack beside the 50 dp icon, 8 dp away from it.
        Column {
            OfficeHistoryName(officeHistory)
            Text(
                text = officeHistory.registrationNumber,
                color = colorResource(R.color.mdText1),
                fontSize = with(LocalDensity.current) { dimensionResource(R.dimen.font_subtitle2).toSp() },
                fontWeight = FontWeight.W600,
                fontFamily = FontFamily(appFont()),
                maxLines = 1
            )
        }
    }
}

fun EmptyState(): wp.w1_2 {
    // Builds a wp.w1_2 with null as its only argument; each call creates a new instance.
    return wp.w1_2(null)
}

/**
 * Builds the caller for the property's getter or setter.
 */
fun getAccessor(descriptor: qn.f1_2, isGetter: Boolean): rn.e_2 {
    // When this check on t0 holds, the shared rn.a0_2.a is returned and no signature lookup
    // happens.
    if (qn.f0_2.Z.a(descriptor.G().t0)) return rn.a0_2.a

    // The signature kind returned by qn.z1_2.b picks one of four branches, and any other kind
    // throws NoWhenBranchMatchedException.
    val caller: rn.e_2 = when (val signature = qn.z1_2.b(descriptor.G().C())) {
        is qn.o_2 -> {
            val proto = signature.q0
            val accessorSignature = if (isGetter) {
                // Bit 4 of Y gates the getter signature r0, and bit 8 gates the setter signature
                // s0. A clear bit counts as no signature and sends the lookup to the fallbacks
                // below.
                if ((proto.Y and 4) == 4) proto.r0 else null
            } else {
                if ((proto.Y and 8) == 8) proto.s0 else null
            }
            var method: Method? = null
            if (accessorSignature != null) {
                val container = descriptor.G().r0
                val nameIndex = accessorSignature.Z
                val nameResolver = signature.r0
                // The method is looked up on r0 by its name and descriptor strings, both resolved
                // through nameResolver.
                method = container.f(nameResolver.a(nameIndex), nameResolver.a(accessorSignature.q0))
            }
            // Without a method the order is: first the inline-class underlying property, then the
            // backing field. If neither exists, en.a_2 is thrown.
            if (method == null) {
                if (xo.j_2.d(descriptor.G().C()) && descriptor.G().C().d() == wn.q_2.d) {
                    val inlineClass = n2_2.E(descriptor.G().C().s_4())
                        ?: throw en.a_2("Underlying property of inline class ${descriptor.G()} should have a field")
                    // The getter from n2_2.x is wrapped either with the constant value or with a
                    // list holding its declaring class, depending on E().
                    val getter = n2_2.x(inlineClass, descriptor.G().C())
                    if (descriptor.E()) rn.x_2(getter, descriptor.getConstantValue())
                    else rn.y_2(getter, listOf(getter.declaringClass))
                } else {
                    val field = descriptor.G().v0.value as Field?
                        ?: throw en.a_2("No accessors or field is found for property ${descriptor.G()}")
                    fieldAccessor(descriptor, isGetter, field)
                }
            } else if (!JModifier.isStatic(method.modifiers)) {
                if (descriptor.E()) rn.q_2(method, descriptor.getConstantValue()) else rn.t_2(method, 0)
            } else if (descriptor.G().C().n().A(qn.b2_2.a)) {
                if (descriptor.E()) rn.r_2(method) else rn.t_2(method, 1)
            } else {
                if (descriptor.E()) rn.s_2(method, descriptor.getConstantValue()) else rn.t_2(method, 2)
            }
        }
        is qn.m_2 -> fieldAccessor(descriptor, isGetter, signature.Y)
        is qn.n_2 -> {
            val method = if (isGetter) {
                signature.Y
            } else {
                // When only a getter is known, a setter request fails here with en.a_2.
                signature.Z ?: throw en.a_2("No source found for setter of Java method property: ${signature.Y}")
            }
            if (descriptor.E()) rn.q_2(method, descriptor.getConstantValue()) else rn.t_2(method, 0)
        }
        is qn.p_2 -> {
            val accessor = if (isGetter) {
                signature.Y
            } else {
                signature.Z ?: throw en.a_2("No setter found for property ${descriptor.G()}")
            }
            val jvmSignature = accessor.Y
            val method = descriptor.G().r0.f(jvmSignature.a, jvmSignature.b)
                ?: throw en.a_2("No accessor found for property ${descriptor.G()}")
            JModifier.isStatic(method.modifiers)
            // This branch returns directly, so its caller does not go through n2_2.s at the end.
            return if (descriptor.E()) rn.q_2(method, descriptor.getConstantValue()) else rn.t_2(method, 0)
        }
        else -> throw NoWhenBranchMatchedException()
    }
    return n2_2.s(caller, descriptor.F(), false)
}

/**
 * Awaits the completion of the task without blocking a thread.
 *
 * Throws the task's exception if it failed and [CancellationException] if it was cancelled.
 */
suspend fun gc.t_2.awaitTask(): Any? {
    // When e() holds, the outcome is read without suspending. An exception from c() wins over the
    // cancellation flag d, and only after both checks is d() returned.
    if (e()) {
        val exception = c()
        if (exception != null) throw exception
        if (d) throw CancellationException("Task $this was cancelled normally.")
        // A successful task's result comes from d() and may be null.
        return d()
    }
    // The lambda returns whatever u() gives, after v() and after the listener is registered
    // through i.
    return suspendCoroutineUninterceptedOrReturn { continuation ->
        val cancellable = wp.h_2(1, tb_2.U(continuation))
        cancellable.v()
        i(eq.a_2.X, bi.a_2(1, cancellable))
        cancellable.u()
    }
}

/**
 * Returns this string with its first character upper-cased if it is an ASCII letter 'a'..'z'.
 */
fun String.capitalize(): String {
    // An empty string is returned as it is, so this[0] below is never read for it.
    if (length == 0) return this
    val first = this[0]
    // Only ASCII 'a' to 'z' change. "abc" gives "Abc", while "éa" and "1a" are returned unchanged.
    if (first in 'a'..'z') {
        return first.uppercaseChar().toString() + substring(1)
    }
    return this
}
