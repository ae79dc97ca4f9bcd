/*
 * Acts as a single no-argument function whose behavior is fixed by the kind and target given at
 * construction; invoke switches on kind and either acts on target or computes a value from it.
 * Kinds 0 to 3 run runAction and return Unit. Kinds 4 to 28 return iterators, new wrapper objects,
 * an integer hash, arrays of strings or of n_2, a copied and changed renderer, or lists,
 * collections, sets and maps. Several kinds share computeList, computeCollection, computeSet and
 * computeMap, which switch on the same kind again, so one kind's behavior can be split across two
 * switches. Every throwable raised inside invoke, including checked ones from reflection, is
 * rethrown unchanged through sneakyThrow.
 */
package app.terms;

import android.content.Intent;

import app.core.StorageKey;
import app.prefs.TermAgreement;
import prefs.SharedPrefs;

import eo.c0_2;

import ep.n_2;

import fo.e_2;

import gn.z_2;

import metadata.j_2;

import io.q_2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.jaldalin.android.beltenix.presentation.onboarding.OnboardingActivity;
import jp.co.jaldalin.android.beltenix.presentation.termAgreement.TermAgreementActivity;
import jp.co.jaldalin.android.beltenix.presentation.termAgreement.TermAgreementViewModel;
import jp.co.jaldalin.android.beltenix.presentation.top.TopViewModel;
import jp.co.jaldalin.android.beltenix.presentation.videopreview.VideoPreviewActivity;
import jp.co.jaldalin.android.beltenix.presentation.webreservationwebview.WebReservationWebViewActivity;
import jp.p_2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KClass;

import lp.d1_2;
import lp.h1_2;
import lp.j1_2;
import lp.o1_2;

import no.d0_2;

import po.g0_2;
import po.y_2;

import app.photo.g_2;

import qn.f0_2;
import qn.i0_2;
import qn.j0_2;
import qn.k0_2;
import qn.l0_2;
import qn.m0_2;
import qn.n0_2;
import qn.p1_2;
import qn.q1_2;
import qn.s1_2;

import tm.t_2;
import tm.w_2;

import tn.o_2;
import tn.r_2;

import uo.f_2;

import vn.h_2;
import vn.i_2;

import wn.o0_2;
import wn.r0_2;

import wo.b0_2;
import wo.v_2;

import xn.k_2;

import app.core.aa_2;
import app.core.hc_2;
import app.core.n2_2;
import app.core.sb_2;

import zn.a0_2;
import zn.s0_2;

/**
 * Zero-argument lambdas merged into one class; {@code kind} selects which body runs.
 */
public final class TermsActions extends Lambda implements Function0 {
    /**
     * Read by invoke and again by each compute helper; it never changes after construction.
     */
    public final int kind;
    /**
     * Each branch casts target to its own expected type without checking, so a wrong pairing of
     * kind and target shows up as a ClassCastException from invoke.
     */
    public final Object target;

    public TermsActions(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The try covers every branch so that IllegalAccessException, a checked exception thrown
        // by Field.get and Field.set in kind 20, can leave invoke without a throws clause.
        try {
            Unit unit = Unit.INSTANCE;
            int kind = this.kind;
            // Used only by kind 11; starting at 0 means an empty map yields 0.
            int hash = 0;
            Object target = this.target;
            // Kinds 0 to 3 only cause side effects and return Unit (runAction is the program's
            // part, built in src/main/java/app/terms/TermsActions.java). The other kinds return a
            // value. Any kind above 28, or a negative one, falls to computeList's default and
            // needs a jp.t_2 target.
            switch (kind) {
                case 0:
                    runAction();
                    return unit;
                case 1:
                    runAction();
                    return unit;
                case 2:
                    runAction();
                    return unit;
                case 3:
                    runAction();
                    return unit;
                case 4:
                    {
                        Iterator iterator;
                        // Kind 4 reaches the inner case 4, so its target must be an Object[],
                        // which is handed to n2_2.z.
                        switch (kind) {
                            case 4:
                                iterator = n2_2.z((Object[]) target);
                                break;
                            default:
                                iterator = ((Iterable) target).iterator();
                                break;
                        }
                        return iterator;
                    }
                case 5:
                    {
                        Iterator iterator;
                        // This is the same block as kind 4, but kind 5 reaches the inner default,
                        // so its target must be an Iterable and that Iterable's own iterator is
                        // returned.
                        switch (kind) {
                            case 4:
                                iterator = n2_2.z((Object[]) target);
                                break;
                            default:
                                iterator = ((Iterable) target).iterator();
                                break;
                        }
                        return iterator;
                    }
                case 6:
                    return s1_2.a(((f0_2) target).d());
                // Kinds 7, 8 and 9 build a new wrapper around the cast target on every call, so
                // two invocations return distinct objects.
                case 7:
                    return new i0_2((j0_2) target);
                case 8:
                    return new k0_2((l0_2) target);
                case 9:
                    return new m0_2((n0_2) target);
                case 10:
                    return computeList();
                case 11:
                    // Annotation hash code: sum over members of (127 * name hash) xor value hash.
                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) target).entrySet()) {
                        // Keys must be Strings and values non-null; otherwise the cast throws
                        // ClassCastException or value.hashCode throws NullPointerException.
                        String key = (String) entry.getKey();
                        Object value = entry.getValue();
                        // Arrays hash by content through Arrays.hashCode rather than by identity,
                        // and key.hashCode() * 127 is evaluated before the xor; for key "a" (hash
                        // 97) with value 5, the term is (97 * 127) ^ 5 = 12319 ^ 5 = 12314. Sums
                        // that overflow wrap around in int arithmetic.
                        hash += (value instanceof boolean[] ? Arrays.hashCode((boolean[]) value)
                                : value instanceof char[] ? Arrays.hashCode((char[]) value)
                                : value instanceof byte[] ? Arrays.hashCode((byte[]) value)
                                : value instanceof short[] ? Arrays.hashCode((short[]) value)
                                : value instanceof int[] ? Arrays.hashCode((int[]) value)
                                : value instanceof float[] ? Arrays.hashCode((float[]) value)
                                : value instanceof long[] ? Arrays.hashCode((long[]) value)
                                : value instanceof double[] ? Arrays.hashCode((double[]) value)
                                : value instanceof Object[] ? Arrays.hashCode((Object[]) value) : value.hashCode())
                                ^ key.hashCode() * 127;
                    }
                    return hash;
                case 12:
                    {
                        n_2 scope;
                        switch (kind) {
                            case 12:
                                // The outer cast uses wn.a0_2, while the result of y is cast to
                                // the imported zn.a0_2; the two types share a simple name but are
                                // different classes.
                                scope = ((a0_2) ((wn.a0_2) target).y(r_2.h)).t0;
                                break;
                            default:
                                {
                                    r0_2 holder = (r0_2) target;
                                    scope = (n_2) holder.b.invoke(holder.c);
                                    break;
                                }
                        }
                        return scope;
                    }
                case 13:
                    {
                        i_2 builtIns = (i_2) target;
                        Function0 computation = builtIns.f;
                        // f is cleared after its first use below, so a second invoke on the same
                        // target throws this error; callers have to keep the returned value.
                        if (computation == null) {
                            throw new AssertionError("JvmBuiltins instance has not been initialized properly");
                        }
                        h_2 settings = (h_2) computation.invoke();
                        builtIns.f = null;
                        return settings;
                    }
                case 14:
                    {
                        n_2 scope;
                        // This is the same block as kind 12, but kind 14 reaches the inner
                        // default: target must be an r0_2, and its function b is invoked with its
                        // c.
                        switch (kind) {
                            case 12:
                                scope = ((a0_2) ((wn.a0_2) target).y(r_2.h)).t0;
                                break;
                            default:
                                {
                                    r0_2 holder = (r0_2) target;
                                    scope = (n_2) holder.b.invoke(holder.c);
                                    break;
                                }
                        }
                        return scope;
                    }
                case 15:
                    {
                        k_2 resolver = (k_2) target;
                        return resolver.a.i(resolver.b).m();
                    }
                case 16:
                    {
                        c0_2 state = (c0_2) target;
                        um.a_2 parts = new um.a_2();
                        // Entries are added in a fixed order: a.X first, then "under-migration:"
                        // plus b.X when b is set, then "@" + key + ":" + X for each entry of c in
                        // c's iteration order. With b null and one entry k in c, the result has
                        // two elements.
                        parts.add(state.a.X);
                        eo.j0_2 migrationLevel = state.b;
                        if (migrationLevel != null) {
                            parts.add("under-migration:" + migrationLevel.X);
                        }
                        for (Map.Entry entry : (Set<Map.Entry>) state.c.entrySet()) {
                            parts.add("@" + entry.getKey() + ":" + ((eo.j0_2) entry.getValue()).X);
                        }
                        // The list goes through g_2.Q before conversion; calling toArray with an
                        // empty array lets the library allocate an array of the right size.
                        return (String[]) g_2.Q(parts).toArray(new String[0]);
                    }
                case 17:
                    return computeMap();
                case 18:
                    return computeMap();
                case 19:
                    {
                        io.d_2 packageScope = (io.d_2) target;
                        // Each value of the map read through sb_2.D is passed with packageScope.c
                        // to d.a; null results are skipped, so the array can be shorter than the
                        // map or empty.
                        Iterable parts = (Iterable) ((Map) sb_2.D(packageScope.c.v0, q_2.z0[0])).values();
                        ArrayList scopes = new ArrayList<>();
                        for (d0_2 part : (Iterable<d0_2>) parts) {
                            p_2 partScope = ((ho.a_2) packageScope.b.X).d.a(packageScope.c, part);
                            if (partScope != null) {
                                scopes.add(partScope);
                            }
                        }
                        return (n_2[]) hc_2.f0(scopes).toArray(new n_2[0]);
                    }
                case 20:
                    {
                        // Copies the renderer options, applies the changes and locks the copy.
                        v_2 renderer = (v_2) target;
                        wo.s_2 changeOptions = wo.s_2.X;
                        b0_2 options = renderer.a;
                        b0_2 copy = new b0_2();
                        // getDeclaredFields returns only the fields declared in b0_2 itself, not
                        // inherited ones, and in no guaranteed order.
                        Field[] declaredFields = b0_2.class.getDeclaredFields();
                        for (Field field : declaredFields) {
                            // Skip static fields.
                            if ((field.getModifiers() & 8) == 0) {
                                // Needed because Field.get and Field.set throw
                                // IllegalAccessException on non-public fields otherwise.
                                field.setAccessible(true);
                                Object fieldValue = field.get(options);
                                jn.a_2 property;
                                // Fields whose value is not a jn.a_2 keep, in the copy, whatever
                                // the b0_2 constructor gave them.
                                if (fieldValue instanceof jn.a_2) {
                                    property = (jn.a_2) fieldValue;
                                } else {
                                    property = null;
                                }
                                if (property != null) {
                                    String name = field.getName();
                                    up.m_2.o0(name, "is", false);
                                    KClass owner = z_2.a.b(b0_2.class);
                                    String propertyName = field.getName();
                                    StringBuilder builder = new StringBuilder("get");
                                    String capitalized = field.getName();
                                    if (capitalized.length() > 0) {
                                        char first = Character.toUpperCase(capitalized.charAt(0));
                                        String rest = capitalized.substring(1);
                                        capitalized = first + rest;
                                    }
                                    String getterName = builder.append(capitalized).toString();
                                    new PropertyReference1Impl(owner, propertyName, getterName);
                                    Object value = property.a;
                                    // The copy gets a new wo.z_2 holding the same a value and
                                    // bound to copy, so each holder object belongs to the copy
                                    // rather than to renderer.a.
                                    field.set(copy, new wo.z_2(value, copy));
                                }
                            }
                        }
                        // The change step runs before a is set to true below; this branch only
                        // reads the source options renderer.a and never writes them.
                        changeOptions.invoke(copy);
                        copy.a = true;
                        return new v_2(copy);
                    }
                case 21:
                    {
                        lp.b0_2 type = ((d1_2) target).getType();
                        return type;
                    }
                case 22:
                    return computeList();
                case 23:
                    return computeList();
                case 24:
                    return computeCollection();
                case 25:
                    {
                        h1_2 constructor = ((j1_2) target).g();
                        return j1_2.e(constructor);
                    }
                case 26:
                    return computeCollection();
                case 27:
                    return computeSet();
                case 28:
                    return computeSet();
                default:
                    return computeList();
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; writing throw lets the compiler accept the catch
            // block as ending the method.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Handles kinds 24 and 26: kind 24 passes what hc_2.Z returns for scope.b to scope.h, and
     * every other kind, 26 included, reads target as an hp.q_2.
     */
    public final Collection computeCollection() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 24:
                {
                    ep.s_2 scope = (ep.s_2) target;
                    return scope.h(hc_2.Z(scope.b, null, 3));
                }
            default:
                {
                    Iterable classIds = (Iterable) (Collection) ((hp.q_2) target).w0.d.keySet();
                    ArrayList filtered = new ArrayList<>();
                    for (Object element : classIds) {
                        uo.b_2 classId = (uo.b_2) element;
                        // A key is kept only if b.e().d() is true for it and it is not in j_2.c;
                        // with three keys, one failing d() and one found in j_2.c, a single name
                        // comes back.
                        if (classId.b.e().d() && !j_2.c.contains(classId)) {
                            filtered.add(element);
                        }
                    }
                    ArrayList names = new ArrayList<>(tm.q_2.q0(filtered, 10));
                    // Each kept key is mapped to j(), in the same order as filtered.
                    for (uo.b_2 classId : (ArrayList<uo.b_2>) filtered) {
                        names.add(classId.j());
                    }
                    return names;
                }
        }
    }

    /**
     * Handles kinds 10, 22 and 23 and, through the default, every kind that invoke has no case of
     * its own for.
     */
    public final List computeList() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 10:
                {
                    List upperBounds = ((q1_2) target).X.getUpperBounds();
                    Iterable bounds = (Iterable) upperBounds;
                    // Each upper bound becomes a new p1_2 with a null second argument, in the same
                    // order; no bounds gives an empty list.
                    ArrayList list = new ArrayList<>(tm.q_2.q0(bounds, 10));
                    for (lp.b0_2 bound : (Iterable<lp.b0_2>) bounds) {
                        list.add(new p1_2(bound, null));
                    }
                    return list;
                }
            case 22:
                {
                    lp.f0_2[] supertypes = new lp.f0_2[1];
                    zo.m_2 constant = (zo.m_2) target;
                    lp.f0_2 comparable = constant.b.q().j("Comparable").m();
                    o1_2 variance = o1_2.IN_VARIANCE;
                    lp.f0_2 type = constant.d;
                    // The first entry is the Comparable type from constant.b, with constant.d as
                    // its single type argument in IN variance.
                    supertypes[0] = sb_2.I(comparable, g_2.d0(new lp.k0_2(type, variance)), null, 2);
                    ArrayList list = g_2.g0(supertypes);
                    wn.a0_2 module = constant.b;
                    lp.f0_2[] primitives = new lp.f0_2[4];
                    primitives[0] = module.q().s(o_2.INT);
                    primitives[1] = module.q().s(o_2.LONG);
                    primitives[2] = module.q().s(o_2.BYTE);
                    primitives[3] = module.q().s(o_2.SHORT);
                    Iterable primitiveTypes = (Iterable) (Collection) g_2.e0(primitives);
                    // Number is appended when constant.c holds any of the INT, LONG, BYTE or SHORT
                    // types; the early return adds it at most once, so a c holding both LONG and
                    // SHORT still gives a list of two.
                    for (Object primitiveType : primitiveTypes) {
                        if (constant.c.contains(primitiveType)) {
                            list.add(module.q().j("Number").m());
                            return list;
                        }
                    }
                    return list;
                }
            case 23:
                {
                    ep.h_2 scope = (ep.h_2) target;
                    List declared = scope.h();
                    Collection declaredCollection = (Collection) declared;
                    // result is handed to every zn.s_2 built below; this branch adds nothing to it
                    // directly, and 3 is only its starting capacity.
                    ArrayList result = new ArrayList<>(3);
                    Collection supertypes = scope.b.j().v();
                    ArrayList descriptors = new ArrayList<>();
                    for (lp.b0_2 supertype : (Iterable<lp.b0_2>) supertypes) {
                        // Collects what hc_2.Z returns for each supertype's z0() into descriptors,
                        // one supertype after another.
                        tm.s_2.u0((Iterable) hc_2.Z(supertype.z0(), null, 3), descriptors);
                    }
                    ArrayList callables = new ArrayList<>();
                    for (Object descriptor : descriptors) {
                        if (descriptor instanceof wn.c_2) {
                            callables.add(descriptor);
                        }
                    }
                    // The LinkedHashMap keeps names in first-seen order, so h below runs in the
                    // order in which members came from the supertypes.
                    LinkedHashMap byName = new LinkedHashMap<>();
                    for (Object callable : callables) {
                        f_2 name = ((wn.c_2) callable).getName();
                        Object group = byName.get(name);
                        if (group == null) {
                            group = new ArrayList<>();
                            byName.put(name, group);
                        }
                        ((List) group).add(callable);
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) byName.entrySet()) {
                        f_2 name = (f_2) entry.getKey();
                        Iterable members = (Iterable) (List) entry.getValue();
                        LinkedHashMap byKind = new LinkedHashMap<>();
                        for (Object member : members) {
                            // Within one name, members are split into wn.v_2 ones (key true) and
                            // the rest (key false), again in first-seen order.
                            Boolean isFunction = member instanceof wn.v_2;
                            Object group = byKind.get(isFunction);
                            if (group == null) {
                                group = new ArrayList<>();
                                byKind.put(isFunction, group);
                            }
                            ((List) group).add(member);
                        }
                        for (Map.Entry kindEntry : (Set<Map.Entry>) byKind.entrySet()) {
                            boolean isFunction = (Boolean) kindEntry.getKey();
                            List group = (List) kindEntry.getValue();
                            xo.n_2 overridingUtil = xo.n_2.d;
                            Collection fromSupertypes = (Collection) group;
                            Object fromCurrent;
                            // Only the wn.v_2 group is paired with declared members of the same
                            // name; the other group is paired with tm.v_2.X.
                            if (isFunction) {
                                ArrayList matching = new ArrayList<>();
                                fromCurrent = matching;
                                for (Object declaredMember : (Iterable) declared) {
                                    if (Intrinsics.areEqual(((zn.p_2) declaredMember).getName(), name)) {
                                        matching.add(declaredMember);
                                    }
                                }
                            } else {
                                fromCurrent = tm.v_2.X;
                            }
                            // h runs once for each name and group, receiving the supertype
                            // members, the matching declared members, scope.b and a zn.s_2 over
                            // result and scope.
                            overridingUtil.h(name, fromSupertypes, (Collection) fromCurrent, scope.b, new zn.s_2(result, scope));
                        }
                    }
                    // The returned list comes from t_2.U0 applied to sp.i_2.e(result) and the
                    // declared members.
                    return t_2.U0((Iterable) sp.i_2.e(result), declaredCollection);
                }
            default:
                {
                    jp.t_2 member = (jp.t_2) target;
                    w0.c_2 context = member.x0;
                    hp.f_2 loader = ((hp.m_2) context.b).e;
                    ro.f_2 resolver = (ro.f_2) context.a;
                    // target is a jp.t_2 here; the list comes from t_2.f1 applied to what loader.k
                    // returns for y0 with the resolver taken from context.a.
                    return t_2.f1(loader.k(member.y0, resolver));
                }
        }
    }

    /**
     * Handles kind 27 and, through the default, kind 28.
     */
    public final Set computeSet() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 27:
                {
                    jp.h_2 scope = (jp.h_2) target;
                    // A HashSet, so duplicate names collapse and insertion order is not kept.
                    HashSet names = new HashSet<>();
                    jp.i_2 owner = (jp.i_2) scope.d;
                    Iterator supertypes = ((Collection) owner.A0.v()).iterator();
                    while (supertypes.hasNext()) {
                        for (wn.k_2 descriptor : (Collection<wn.k_2>) hc_2.Z(((lp.b0_2) supertypes.next()).z0(), null, 3)) {
                            // Only s0_2 and o0_2 descriptors of each supertype add their names;
                            // all other descriptors are skipped.
                            if (!(descriptor instanceof s0_2) && !(descriptor instanceof o0_2)) {
                                continue;
                            }
                            names.add(descriptor.getName());
                        }
                    }
                    po.j_2 classProto = owner.r0;
                    List functions = classProto.D0;
                    w0.c_2 context = owner.y0;
                    for (y_2 function : (List<y_2>) functions) {
                        // Names from owner.r0's D0 and E0 entries are added by passing each
                        // entry's s0 with context.a to wp.b0_2.V.
                        names.add(wp.b0_2.V((ro.f_2) context.a, function.s0));
                    }
                    List properties = classProto.E0;
                    for (g0_2 property : (List<g0_2>) properties) {
                        names.add(wp.b0_2.V((ro.f_2) context.a, property.s0));
                    }
                    return in.a_2.y0(names, names);
                }
            default:
                {
                    jp.o_2 scope = (jp.o_2) target;
                    // When n() returns null, the method returns null rather than a set, so callers
                    // must check for null; otherwise m(), the keys of c.c and the names are
                    // combined through y0.
                    Set names = scope.n();
                    return names != null ? in.a_2.y0(in.a_2.y0(scope.m(), (Iterable) scope.c.c.keySet()), (Iterable) names)
                            : null;
                }
        }
    }

    /**
     * Handles kind 17 and, through the default, kind 18; each returns a one-entry map from aa_2.Q
     * when a value can be built, and w_2.X otherwise.
     */
    public final Map computeMap() {
        Map empty = w_2.X;
        int kind = this.kind;
        Map result = null;
        Object target = this.target;
        switch (kind) {
            case 17:
                {
                    lo.b_2 argument = ((fo.k_2) target).d;
                    lo.k_2 enumArgument;
                    if (argument instanceof lo.k_2) {
                        enumArgument = (lo.k_2) argument;
                    } else {
                        enumArgument = null;
                    }
                    xn.n_2 mapped;
                    zo.i_2 value;
                    // mapped is assigned inside the condition only when enumArgument is non-null;
                    // the lookup key in e_2.b comes from the name of b on the argument cast to
                    // co.w_2, and a missing entry also leads to w_2.X.
                    if (enumArgument != null && (mapped = (xn.n_2) e_2.b.get(f_2.e(((co.w_2) enumArgument).b.name()).b())) != null) {
                        value = new zo.i_2(uo.b_2.k(tn.q_2.v), f_2.e(mapped.name()));
                    } else {
                        value = null;
                    }
                    if (value != null) {
                        // Kind 17 keys its entry with fo.c_2.c, while the other kind uses
                        // fo.c_2.b.
                        f_2 key = fo.c_2.c;
                        result = aa_2.Q(new Pair(key, value));
                    }
                    return result != null ? result : empty;
                }
            default:
                {
                    lo.b_2 argument = ((fo.l_2) target).d;
                    zo.b_2 value;
                    // An lo.e_2 argument passes its a() to e_2.a, while a single lo.k_2 argument
                    // is first wrapped by g_2.d0; any other argument leads to w_2.X.
                    if (argument instanceof lo.e_2) {
                        value = e_2.a(((co.i_2) argument).a());
                    } else if (argument instanceof lo.k_2) {
                        value = e_2.a(g_2.d0(argument));
                    } else {
                        value = null;
                    }
                    if (value != null) {
                        f_2 key = fo.c_2.b;
                        result = aa_2.Q(new Pair(key, value));
                    }
                    return result != null ? result : empty;
                }
        }
    }

    // Rethrows checked exceptions from reflective field access unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure removes the runtime check for the cast to T, so any throwable, checked
        // or not, leaves without being wrapped; the RuntimeException return type only lets callers
        // write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
