/*
 * Gathers static helpers of three kinds. Type-model utilities build, unwrap and rewrite types,
 * collect package fragments, group overridable members and render JVM descriptor strings. Runtime
 * helpers handle continuations, wrapped failures and bounded system properties. Compose functions
 * draw a receipt screen, buttons and a selectable field, and each one records its work in a
 * restart group whose returned scope receives a restart object. Those that track arguments fold
 * the caller's changed flags and their own comparisons into dirty, and skip when the composer
 * allows it and nothing tracked changed. ReceiptScreen stacks OverlayMask, TicketHeader,
 * ReceiptCard, InfoText and ProceedButton, while SelectableField shows SelectionDialog only while
 * a remembered expanded flag is true.
 */
package app.core;

import androidx.compose.ui.unit.Density;

import kotlin.coroutines.Continuation;

import kotlin.Pair;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Applier;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import button.ButtonBorder;
import app.button.style.ButtonColors;
import app.button.style.ButtonShape;
import button.ButtonSize;
import button.ColorButtonBackground;
import button.DefaultButtonBackground;
import buttontype.ButtonType;
import field.FieldColors;
import field.FieldStatus;
import jp.co.jaldalin.android.beltenix.R;
import kotlin.jvm.internal.Intrinsics;
import model.ReceptionData;
import model.ThemeColors;
import model.TicketInfo;
import model.TicketType;
import selection.SelectionItem;
import store.ThemeStore;

/**
 * Abstract, with only static members, so it is never instantiated. The composables keep all
 * per-call state in the Composer's slot table rather than in fields.
 */
public abstract class UiHelpers2 {
    /**
     * Wraps exception in a new sm.i_2. throwOnFailure later recognises that type and throws the
     * Throwable held in its X field. A null exception fails the parameter check before anything is
     * built.
     */
    public static final sm.i_2 failure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new sm.i_2(exception);
    }

    /**
     * Builds a type from the classifier's descriptor. It takes the descriptor's type constructor,
     * checks its parameter count and turns each entry of tm.v_2.X into one lp.k0_2 projection. It
     * then passes attributes lp.s0_2.Z, the constructor, the projections and isMarkedNullable to
     * lp.f_2.m, and wraps the result in a qn.p1_2 whose second argument is null.
     */
    public static final qn.p1_2 createClassType(qn.a0_2 classifier, boolean isMarkedNullable) {
        Iterable arguments = tm.v_2.X;
        wn.h_2 descriptor = classifier.a();
        // A classifier without a descriptor cannot be turned into a type. The message names the
        // classifier and the qn.a0_2 class, and it is thrown as en.a_2.
        if (descriptor == null) {
            String msg = "Cannot create type for an unsupported classifier: " + classifier + " ("
                    + String.valueOf(qn.a0_2.class) + ")";
            throw new en.a_2(msg);
        }
        lp.y0_2 typeConstructor = descriptor.j();
        Intrinsics.checkNotNullExpressionValue(typeConstructor, "descriptor.typeConstructor");
        List parameters = typeConstructor.s();
        Intrinsics.checkNotNullExpressionValue(parameters, "typeConstructor.parameters");
        // The message fixes the provided count at 0, so only a constructor with no declared
        // parameters passes. A constructor declaring 2 fails with "Class declares 2 type
        // parameters, but 0 were provided."
        if (parameters.size() != 0) {
            String msg = "Class declares " + parameters.size() + " type parameters, but 0 were provided.";
            throw new IllegalArgumentException(msg);
        }
        lp.s0_2.Y.getClass();
        lp.s0_2 attributes = lp.s0_2.Z;
        Object typeInfo = qn.p1_2.r0;
        // The parameters are read a second time because a null kind below needs the declared
        // parameter at the same index as the argument.
        List parameters2 = typeConstructor.s();
        Intrinsics.checkNotNullExpressionValue(parameters2, "typeConstructor.parameters");
        int capacity = tm.q_2.q0(arguments, 10);
        ArrayList projections = new ArrayList<>(capacity);
        Iterator iterator = arguments.iterator();
        int index = 0;
        while (true) {
            boolean hasNext = iterator.hasNext();
            lp.b0_2 type = null;
            if (!hasNext) {
                break;
            }
            Object element = iterator.next();
            int nextIndex = index + 1;
            // index goes negative only if the counter wraps past Integer.MAX_VALUE. In that case
            // qj.g_2.o0() is called, and throw null makes sure the loop never continues with a bad
            // index.
            if (index < 0) {
                qj.g_2.o0();
                throw null;
            }
            nn.y_2 argument = (nn.y_2) element;
            // A null b leaves type null. The three variance branches then reject it through
            // checkNotNull, so only an argument with a null kind may come without a type.
            qn.p1_2 typeRef = (qn.p1_2) argument.b;
            if (typeRef != null) {
                type = typeRef.X;
            }
            nn.z_2 kind = argument.a;
            int caseType;
            // A null kind becomes -1 and takes the last branch. Any other kind is looked up by its
            // ordinal in on.a_2's switch map.
            if (kind == null) {
                caseType = -1;
            } else {
                caseType = on.a_2.$SwitchMap$nn$z_2[kind.ordinal()];
            }
            lp.k0_2 projection;
            // Switch map results 1, 2 and 3 wrap type as INVARIANT, IN_VARIANCE and OUT_VARIANCE,
            // and any other value throws e6.s_2(12). The value -1 builds the projection from the
            // declared type parameter instead; for example, a null kind at index 0 uses
            // parameters2.get(0).
            if (caseType != -1) {
                if (caseType != 1) {
                    if (caseType != 2) {
                        if (caseType != 3) {
                            throw new e6.s_2(12);
                        }
                        lp.o1_2 variance = lp.o1_2.OUT_VARIANCE;
                        Intrinsics.checkNotNull(type);
                        projection = new lp.k0_2(type, variance);
                    } else {
                        lp.o1_2 variance = lp.o1_2.IN_VARIANCE;
                        Intrinsics.checkNotNull(type);
                        projection = new lp.k0_2(type, variance);
                    }
                } else {
                    lp.o1_2 variance = lp.o1_2.INVARIANT;
                    Intrinsics.checkNotNull(type);
                    projection = new lp.k0_2(type, variance);
                }
            } else {
                Object parameter = parameters2.get(index);
                Intrinsics.checkNotNullExpressionValue(parameter, "parameters[index]");
                wn.y0_2 typeParameter = (wn.y0_2) parameter;
                projection = new lp.k0_2(typeParameter);
            }
            projections.add(projection);
            index = nextIndex;
        }
        lp.f0_2 result = lp.f_2.m(attributes, typeConstructor, projections, isMarkedNullable);
        return new qn.p1_2(result, null);
    }

    /**
     * Returns a wp.h_2 for continuation, reusing one parked in a bq.i_2 when it can. Anything
     * other than a bq.i_2 gets a fresh wp.h_2 with mode 1. For a bq.i_2, the u0 slot is claimed
     * first. A claimed instance is reset and returned unless its state blocks reuse; otherwise a
     * fresh wp.h_2 with mode 2 is made.
     */
    public static final wp.h_2 claimContinuation(Continuation continuation) {
        if (!(continuation instanceof bq.i_2)) {
            return new wp.h_2(1, continuation);
        }
        bq.i_2 dispatched = (bq.i_2) continuation;
        wp.h_2 reusable;
        wp.h_2 claimed;
        // Each round rereads the u0 slot. The loop leaves only when the slot held null or held a
        // wp.h_2 that this call swapped out. While the slot holds the bq.j_2.b marker or a
        // Throwable, the loop keeps spinning, and any other content throws IllegalStateException.
        claim: while (true) {
            AtomicReferenceFieldUpdater updater = bq.i_2.u0;
            Object old = updater.get(dispatched);
            reusable = null;
            // An empty slot is marked with bq.j_2.b and nothing is claimed, so the method falls
            // through to a new wp.h_2 with mode 2.
            if (old == null) {
                updater.set(dispatched, bq.j_2.b);
                claimed = null;
                break;
            }
            if (old instanceof wp.h_2) {
                je.a0_2 marker = bq.j_2.b;
                // compareAndSet is retried while the slot still reads old. Once the slot reads
                // something else, the outer loop starts over with the new value.
                do {
                    if (updater.compareAndSet(dispatched, old, marker)) {
                        claimed = (wp.h_2) old;
                        break claim;
                    }
                } while (updater.get(dispatched) == old);
                continue;
            }
            if (old != bq.j_2.b && !(old instanceof Throwable)) {
                throw new IllegalStateException(("Inconsistent state " + old).toString());
            }
        }
        if (claimed != null) {
            AtomicReferenceFieldUpdater stateUpdater = wp.h_2.t0;
            Object state = stateUpdater.get(claimed);
            // A claimed instance whose state is a wp.q_2 with a non-null d is not reused: o() is
            // called on it and the method falls through to a fresh wp.h_2. Otherwise its s0 field
            // is set to 536870911 and its state to wp.b_2.X before it is returned, so the reused
            // object starts from those values and not from its previous use.
            if (state instanceof wp.q_2 && ((wp.q_2) state).d != null) {
                claimed.o();
            } else {
                wp.h_2.s0.set(claimed, 536870911);
                stateUpdater.set(claimed, wp.b_2.X);
                reusable = claimed;
            }
            if (reusable != null) {
                return reusable;
            }
        }
        return new wp.h_2(2, continuation);
    }

    /**
     * p is only null-checked and plays no part in the result, which is whatever lazyValue.a()
     * returns.
     */
    public static final Object resolveValue(kp.s_2 lazyValue, nn.v_2 p) {
        Intrinsics.checkNotNullParameter(lazyValue, "<this>");
        Intrinsics.checkNotNullParameter(p, "p");
        return lazyValue.a();
    }

    /**
     * A wn.k0_2 provider answers directly through a(fqName). Any other provider is asked for all
     * its fragments, and the package counts as empty when that list is empty, so the fallback
     * builds the whole list even though only emptiness is needed.
     */
    public static final boolean isPackageEmpty(wn.g0_2 provider, uo.c_2 fqName) {
        Intrinsics.checkNotNullParameter(provider, "<this>");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        return provider instanceof wn.k0_2 ? ((wn.k0_2) provider).a(fqName)
                : collectPackageFragments(provider, fqName).isEmpty();
    }

    /**
     * Returns a new, caller-owned list filled by collectPackageFragmentsTo. The list is never null
     * but may be empty.
     */
    public static final ArrayList collectPackageFragments(wn.g0_2 provider, uo.c_2 fqName) {
        Intrinsics.checkNotNullParameter(provider, "<this>");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        ArrayList list = new ArrayList<>();
        collectPackageFragmentsTo(provider, fqName, list);
        return list;
    }

    public static final lp.f0_2 replaceArgumentsAndAttributes(lp.f0_2 type, List newArguments,
            lp.s0_2 newAttributes) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        Intrinsics.checkNotNullParameter(newArguments, "newArguments");
        Intrinsics.checkNotNullParameter(newAttributes, "newAttributes");
        // Returns type unchanged when there are no new arguments and newAttributes is the same
        // instance as type.I0(). The comparison is by reference, so equal but distinct attributes
        // still lead to a rebuild.
        if (newArguments.isEmpty() && newAttributes == type.I0()) {
            return type;
        }
        // With no new arguments, only the attributes are swapped, through R0_2, and type keeps its
        // own arguments.
        if (newArguments.isEmpty()) {
            return type.R0_2(newAttributes);
        }
        // An np.g_2 is rebuilt with newArguments and its other five fields. The format parameters
        // are copied into a new array, so the new instance does not share the old array.
        if (type instanceof np.g_2) {
            np.g_2 errorType = (np.g_2) type;
            String[] formatParams = errorType.t0;
            return new np.g_2(errorType.Y, errorType.Z, errorType.q0, newArguments, errorType.s0,
                    Arrays.copyOf(formatParams, formatParams.length));
        }
        // Every other type is rebuilt from newAttributes, the constructor from J0(), newArguments
        // and the nullability from K0().
        return lp.f_2.m(newAttributes, type.J0(), newArguments, type.K0());
    }

    /**
     * Replaces a type's arguments and annotations, with mask choosing defaults. Mask value 1 keeps
     * type.H0() as the arguments, value 2 keeps type.n() as the annotations, and value 4 also uses
     * the new arguments for the upper bound of a flexible type. For example, mask 7 keeps both, so
     * the test below finds nothing changed and type itself is returned.
     */
    public static lp.b0_2 replaceArguments(lp.b0_2 type, List newArguments, xn.i_2 newAnnotations, int mask) {
        if ((mask & 1) != 0) {
            newArguments = type.H0();
        }
        if ((mask & 2) != 0) {
            newAnnotations = type.n();
        }
        List upperBoundArguments;
        if ((mask & 4) != 0) {
            upperBoundArguments = newArguments;
        } else {
            upperBoundArguments = null;
        }
        Intrinsics.checkNotNullParameter(type, "<this>");
        Intrinsics.checkNotNullParameter(newArguments, "newArguments");
        Intrinsics.checkNotNullParameter(newAnnotations, "newAnnotations");
        Intrinsics.checkNotNullParameter(upperBoundArguments, "newArgumentsForUpperBound");
        // && binds tighter than ||. A rebuild happens when the new arguments are non-empty and a
        // different list instance from type.H0(), or when the annotations are a different instance
        // from type.n(). An empty newArguments on its own never triggers one.
        if (!newArguments.isEmpty() && newArguments != type.H0() || newAnnotations != type.n()) {
            // Empty annotations of type xn.m_2 are replaced by xn.h_2.a before l9_2.B merges them
            // into type's attributes.
            lp.s0_2 newAttributes = l9_2.B(type.I0(),
                    newAnnotations instanceof xn.m_2 && newAnnotations.isEmpty() ? xn.h_2.a : newAnnotations);
            lp.n1_2 unwrapped = type.M0();
            // A flexible type has its lower bound Y and upper bound Z rewritten separately, the
            // upper one with upperBoundArguments, and lp.f_2.f recombines the two. Any unwrapped
            // form other than lp.v_2 or lp.f0_2 throws e6.s_2(12).
            if (unwrapped instanceof lp.v_2) {
                lp.v_2 flexible = (lp.v_2) unwrapped;
                type = lp.f_2.f(replaceArgumentsAndAttributes(flexible.Y, newArguments, newAttributes),
                        replaceArgumentsAndAttributes(flexible.Z, upperBoundArguments, newAttributes));
            } else {
                if (!(unwrapped instanceof lp.f0_2)) {
                    throw new e6.s_2(12);
                }
                type = replaceArgumentsAndAttributes((lp.f0_2) unwrapped, newArguments, newAttributes);
            }
        }
        return type;
    }

    /**
     * Uses the same defaulting scheme as replaceArguments, but for a type already known to be
     * lp.f0_2. Mask value 1 keeps type.H0(), value 2 keeps type.I0(), and
     * replaceArgumentsAndAttributes does the rest.
     */
    public static lp.f0_2 replaceArgumentsSimple(lp.f0_2 type, List newArguments, lp.s0_2 newAttributes, int mask) {
        return replaceArgumentsAndAttributes(type, (mask & 1) != 0 ? type.H0() : newArguments,
                (mask & 2) != 0 ? type.I0() : newAttributes);
    }

    /**
     * Reduces handles to one representative per overridable group, plus any members that conflict
     * with it. A collection of zero or one element is returned as the same object. Larger ones are
     * processed from a LinkedList copy, so the input collection is not the one drained, and
     * results go into a new sp.g_2.
     */
    public static final Collection filterOverridableGroups(Collection collection, Function1 descriptorByHandle) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        if (collection.size() <= 1) {
            return collection;
        }
        LinkedList queue = new LinkedList<>(collection);
        sp.g_2 result = new sp.g_2();
        // Each round takes an item from the queue and lets xo.n_2.g gather its group from the
        // rest, so those helpers must remove what they consume or the loop never ends.
        // conflictedHandles is filled both by the bm.d_2 callback during grouping and by the check
        // below.
        while (!queue.isEmpty()) {
            Object overridable = tm.t_2.F0(queue);
            sp.g_2 conflictedHandles = new sp.g_2();
            ArrayList overridableGroup = xo.n_2.g(overridable, queue, descriptorByHandle,
                    new bm.d_2(21, conflictedHandles));
            // A lone member with no conflicts is kept as is; tm.t_2.X0 extracts that single
            // element.
            if (overridableGroup.size() == 1 && conflictedHandles.isEmpty()) {
                Object single = tm.t_2.X0(overridableGroup);
                Intrinsics.checkNotNullExpressionValue(single, "overridableGroup.single()");
                result.add(single);
                continue;
            }
            // Otherwise the most specific member, chosen by xo.n_2.s, is kept. Every group member
            // for which xo.n_2.k(mostSpecific, member) is false is added as a conflict, and
            // conflicts are added to result before the representative.
            Object mostSpecific = xo.n_2.s(overridableGroup, descriptorByHandle);
            wn.b_2 mostSpecificDescriptor = (wn.b_2) descriptorByHandle.invoke(mostSpecific);
            for (Object it : overridableGroup) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                if (!xo.n_2.k(mostSpecificDescriptor, (wn.b_2) descriptorByHandle.invoke(it))) {
                    conflictedHandles.add(it);
                }
            }
            if (!conflictedHandles.isEmpty()) {
                result.addAll(conflictedHandles);
            }
            result.add(mostSpecific);
        }
        return result;
    }

    /**
     * Reads a long from a system property, falling back to defaultValue. A SecurityException is
     * treated like an unset property. A set value must parse through up.l_2.K and lie within
     * minValue..maxValue inclusive, or IllegalStateException is thrown. With range 1..10, "5"
     * yields 5, "0" fails the range check and "abc" fails parsing. An unset property returns
     * defaultValue without the range check.
     */
    public static final long getLongProperty(String name, long defaultValue, long minValue, long maxValue) {
        int propsMarker = bq.y_2.a;
        String value = null;
        try {
            value = System.getProperty(name);
        } catch (SecurityException ignored) {}
        if (value != null) {
            Long parsed = up.l_2.K(value);
            if (parsed == null) {
                throw new IllegalStateException(("System property '" + name + "' has unrecognized value '" + value
                        + "'").toString());
            }
            defaultValue = parsed;
            if (minValue > defaultValue || defaultValue > maxValue) {
                throw new IllegalStateException(("System property '" + name + "' should be in range " + minValue
                        + ".." + maxValue + ", but is '" + defaultValue + "'").toString());
            }
        }
        return defaultValue;
    }

    /**
     * Narrows getLongProperty to int. Mask value 4 replaces minValue with 1, and value 8 replaces
     * maxValue with Integer.MAX_VALUE; for example, mask 12 accepts 1..Integer.MAX_VALUE whatever
     * bounds were passed. Because the bounds and defaultValue are all ints, any value that passes
     * the range check fits back into an int.
     */
    public static int getIntProperty(String name, int defaultValue, int minValue, int maxValue, int mask) {
        return (int) getLongProperty(name, defaultValue, (mask & 4) != 0 ? 1 : minValue,
                (mask & 8) != 0 ? Integer.MAX_VALUE : maxValue);
    }

    /**
     * Returns normally for any value that is not an sm.i_2. For an sm.i_2, its X Throwable is
     * thrown, and the catch sends it through rethrowUnchecked, which throws the same object
     * unwrapped, so checked exceptions escape without being declared.
     */
    public static final void throwOnFailure(Object result) {
        try {
            if (result instanceof sm.i_2) {
                throw ((sm.i_2) result).X;
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Always throws IllegalArgumentException, naming the parameter and its method. argNo 1 or 2
     * names companionObject, 3 names memberDescriptor, and any other value names
     * propertyDescriptor. The method names pair up as 1 with
     * isClassCompanionObjectWithBackingFieldsInOuter, 2 with isMappedIntrinsicCompanionObject, 3
     * with hasJvmFieldAnnotation, and anything else with isPropertyWithBackingFieldInOuterClass.
     */
    public static void throwArgumentNotNull(int argNo) {
        Object[] msg = new Object[3];
        if (argNo != 1 && argNo != 2) {
            if (argNo != 3) {
                msg[0] = "propertyDescriptor";
            } else {
                msg[0] = "memberDescriptor";
            }
        } else {
            msg[0] = "companionObject";
        }
        msg[1] = "kotlin/reflect/jvm/internal/impl/load/java/DescriptorsJvmAbiUtil";
        if (argNo != 1) {
            if (argNo != 2) {
                if (argNo != 3) {
                    msg[2] = "isPropertyWithBackingFieldInOuterClass";
                } else {
                    msg[2] = "hasJvmFieldAnnotation";
                }
            } else {
                msg[2] = "isMappedIntrinsicCompanionObject";
            }
        } else {
            msg[2] = "isClassCompanionObjectWithBackingFieldsInOuter";
        }
        // msg is passed as the varargs array itself, filling the three %s in order. For argNo 3
        // this gives "Argument for @NotNull parameter 'memberDescriptor' of
        // kotlin/reflect/jvm/internal/impl/load/java/DescriptorsJvmAbiUtil.hasJvmFieldAnnotation
        // must not be null".
        String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", msg);
        throw new IllegalArgumentException(message);
    }

    /**
     * Only isCalling is tracked, in bits 0xe. When the caller left them 0, they become 4 or 2 from
     * composerImpl.changed(isCalling). The body is skipped only when (dirty & 0xb) == 2, meaning bit 0
     * is clear and the field holds 2, and composerImpl.getSkipping() also returns true.
     */
    public static final void CallerBadgeContent(boolean isCalling, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        // The restart group key must stay constant across compositions. The endRestartGroup at the
        // end closes this group on both the skip path and the draw path.
        composerImpl.startRestartGroup(-248352395);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(isCalling) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 0xb) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // startPadding is applied both to the outer box and, later, to the inner row, so both
            // begin from the same offset.
            l2.l_2 baseModifier = androidx.compose.ui.Modifier.Companion;
            Modifier boxModifier = e0.s_2.I(baseModifier, 1.0F);
            float startPadding = 12;
            Modifier paddedBoxModifier = androidx.compose.foundation.layout.b_2.p(boxModifier, startPadding, 0.0F,
                    0.0F, 0.0F, 14);
            composerImpl.startReplaceGroup(733328855);
            MeasurePolicy boxPolicy = k1.n_2.c(l2.a_2.X, false, composerImpl);
            composerImpl.startReplaceGroup(-1323940314);
            int boxKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            h2.a_2 boxContent = androidx.compose.ui.layout.LayoutKt.materializerOf(paddedBoxModifier);
            // validApplier is checked once and reused for the nested row, since both nodes are
            // emitted by the same composer. invalidApplier throws, and throw null only tells the
            // compiler the branch ends.
            boolean validApplier = composerImpl.getApplier() instanceof Applier;
            if (!validApplier) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            // Emits the box node. When inserting, a new node is created with ComposeUiNode's
            // constructor; otherwise the existing node at this slot is reused. The measure policy
            // and composition locals are then applied to it.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            e0.s_2.F(composerImpl, boxPolicy, setMeasurePolicy);
            Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            e0.s_2.F(composerImpl, boxLocals, setLocals);
            Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The compound key hash is written only on insert, or when the remembered value
            // differs, so an unchanged node is left alone.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), boxKeyHash)) {
                s1.z0_2.s(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
            }
            // Opens the box content under group key 2058660585. The matching end calls at the
            // bottom must stay paired with it, or the slot table gets out of step.
            s1.z0_2.r(0, boxContent, new z1.i2_2(composerImpl), composerImpl, 2058660585);
            // The accessory background is emitted first inside the box, so the row emitted next is
            // layered over it.
            u2.c_2 backgroundPainter = zb.va_2.l(R.drawable.background_accesory, composerImpl);
            cc.x_2 contentScale = e3.k_2.a;
            androidx.compose.foundation.a_2.b(backgroundPainter, "", e0.s_2.I(baseModifier, 2.0F), null,
                    contentScale, 0.0F, null, composerImpl, 25016, 104);
            Modifier rowModifier = androidx.compose.foundation.layout.b_2.p(
                    androidx.compose.foundation.layout.b_2.p(e0.s_2.I(baseModifier, 3.0F), 0.0F, 3, 0.0F, 0.0F, 13),
                    startPadding, 0.0F, 0.0F, 0.0F, 14);
            l2.f_2 centerVertically = l2.a_2.x0;
            composerImpl.startReplaceGroup(693286680);
            MeasurePolicy rowPolicy = k1.y0_2.a(k1.i_2.a, centerVertically, composerImpl);
            composerImpl.startReplaceGroup(-1323940314);
            int rowKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
            h2.a_2 rowContent = androidx.compose.ui.layout.LayoutKt.materializerOf(rowModifier);
            if (!validApplier) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            e0.s_2.F(composerImpl, rowPolicy, setMeasurePolicy);
            e0.s_2.F(composerImpl, rowLocals, setLocals);
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
                s1.z0_2.s(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
            }
            s1.z0_2.r(0, rowContent, new z1.i2_2(composerImpl), composerImpl, 2058660585);
            // Both children receive only the isCalling field of dirty, so each can skip on its own
            // when isCalling is unchanged.
            int callingChanged = dirty & 0xe;
            CelebrationAnimation(isCalling, composerImpl, callingChanged);
            StatusText(isCalling, composerImpl, callingChanged);
            // These closing calls must mirror the start calls above in reverse order: row content,
            // row node, then the box's groups. Adding or removing a nested layout means changing
            // both sides.
            composerImpl.endReplaceGroup();
            composerImpl.endNode();
            s1.z0_2.x(composerImpl, false, false, false, true);
            composerImpl.endReplaceGroup();
            composerImpl.endReplaceGroup();
        }
        // endRestartGroup returns null when nothing inside can trigger a restart. Otherwise the
        // scope gets a yj.a_2 holding changed and isCalling, with selector 0; CelebrationAnimation
        // and StatusText use 1 and 2.
        z1.u1_2 scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.d = new yj.a_2(changed, 0, isCalling);
        }
    }

    /**
     * Draws a normal-size button of type NORMAL through wp.b0_2.q, or nothing when title or
     * onTapButton is null. title is tracked with changed(), and onTapButton with
     * changedInstance(), which compares by identity, so a new lambda on each composition counts as
     * a change.
     */
    public static final void PrimaryButton(String title, Function0 onTapButton, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1972570252);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changedInstance(onTapButton) ? 32 : 16;
        }
        // 0x5b checks bit 0 plus the low and high bits of both fields. 18 = 2 + 16 means each
        // field shows its low bit but not its high bit, as an unchanged title (2) and the same
        // callback (16) do. With changed = 0 and no change, dirty becomes 18, and the call is
        // skipped when the composer allows it.
        if ((dirty & 0x5b) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else if (onTapButton != null && title != null) {
            // The flags for wp.b0_2.q keep title's field. They set the low and middle bits in the
            // fields for the constant size and type (0x1b0 = 0x30 + 0x180), and shift
            // onTapButton's field from bits 4-6 to bits 10-12, its fourth-argument position.
            wp.b0_2.q(title, ButtonSize.NORMAL, ButtonType.NORMAL, onTapButton, composerImpl,
                    dirty & 0xe | 0x1b0 | dirty << 6 & 0x1c00, 0);
        }
        // The restart object stores the original changed, not dirty, so a restart compares both
        // arguments again. Its last argument 0 is the slot that CancelButton, CloseButton and
        // DeleteButton fill with 1, 2 and 3.
        z1.u1_2 scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.d = new gk.a_2(title, onTapButton, changed, 0);
        }
    }

    /**
     * Lays out a column holding one square button, which is shown only when both theme colours are
     * set. isLast picks the label resource next, and otherwise close. isLast and onTapClose are
     * tracked like title and the callback in PrimaryButton, with the same 0x5b and 18 skip test.
     */
    public static final void ProceedButton(boolean isLast, Function0 onTapClose, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(191135452);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(isLast) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changedInstance(onTapClose) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startReplaceGroup(-483455358);
            l2.l_2 baseModifier = androidx.compose.ui.Modifier.Companion;
            MeasurePolicy columnPolicy = k1.u_2.a(k1.i_2.c, l2.a_2.z0, composerImpl);
            composerImpl.startReplaceGroup(-1323940314);
            int columnKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            h2.a_2 columnContent = androidx.compose.ui.layout.LayoutKt.materializerOf(baseModifier);
            boolean validApplier = composerImpl.getApplier() instanceof Applier;
            if (!validApplier) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            e0.s_2.F(composerImpl, columnPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            e0.s_2.F(composerImpl, columnLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                s1.z0_2.s(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
            }
            s1.z0_2.r(0, columnContent, new z1.i2_2(composerImpl), composerImpl, 2058660585);
            // The colours are read from ThemeStore.themeColors on every composition that does not
            // skip. When either is null, the column is still emitted but stays empty.
            androidx.lifecycle.a0_2 themeData = ThemeStore.themeColors;
            ThemeColors themeColors = (ThemeColors) themeData.d();
            String primaryColor = themeColors != null ? themeColors.primaryColor : null;
            ThemeColors themeColors2 = (ThemeColors) themeData.d();
            String secondaryColor = themeColors2 != null ? themeColors2.secondaryColor : null;
            composerImpl.startReplaceGroup(-1278805229);
            // The button is only shown once the theme colours are available
            if (primaryColor != null && secondaryColor != null) {
                int textRes;
                // Each branch opens its own replace group key, so switching isLast replaces the
                // label's slot content instead of reusing it.
                if (isLast) {
                    composerImpl.startReplaceGroup(58174891);
                    textRes = R.string.next;
                } else {
                    composerImpl.startReplaceGroup(58174931);
                    textRes = R.string.close;
                }
                String text = nn.f0_2.D(textRes, composerImpl);
                composerImpl.endReplaceGroup();
                ButtonShape shape = ButtonShape.SQUARE;
                ButtonColors colors = new ButtonColors(R.color.mdInverseText, R.color.mdInverseText,
                        new DefaultButtonBackground(), new DefaultButtonBackground(), null, null, 48);
                // The flags move onTapClose's field from bits 4-6 to bits 10-12, the slot of
                // ya_2.a's fourth argument. 0x6006 sets the low and middle bits for the modifier
                // in the first field and for the constant shape in the fifth.
                ya_2.a(androidx.compose.foundation.layout.c_2.n(baseModifier, 180), text, null, onTapClose, shape,
                        null, colors, null, 0, composerImpl, dirty << 6 & 0x1c00 | 0x6006, 420);
            }
            s1.z0_2.x(composerImpl, false, false, true, false);
            composerImpl.endReplaceGroup();
        }
        z1.u1_2 scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Registers an s1.n0_2 with selector 1, holding isLast, onTapClose and the original
            // changed.
            scope.d = new s1.n0_2(isLast, onTapClose, changed, 1);
        }
    }

    /**
     * Uses the same tracking and flag layout as PrimaryButton, but draws ButtonType.CANCEL, and
     * nothing at all when title or onTapButton is null. Its restart selector is 1.
     */
    public static final void CancelButton(String title, Function0 onTapButton, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1258721616);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changedInstance(onTapButton) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else if (onTapButton != null && title != null) {
            wp.b0_2.q(title, ButtonSize.NORMAL, ButtonType.CANCEL, onTapButton, composerImpl,
                    dirty & 0xe | 0x1b0 | dirty << 6 & 0x1c00, 0);
        }
        z1.u1_2 scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.d = new gk.a_2(title, onTapButton, changed, 1);
        }
    }

    public static final void ReceiptCard(ReceptionData data, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-427018753);
        ThemeColors themeColors = (ThemeColors) ThemeStore.themeColors.d();
        // The early return still closes the restart group before leaving, which keeps start and
        // end calls paired. This exit registers xj.a_2 selector 8, while the normal exit at the
        // end uses 7.
        if (themeColors == null) {
            z1.u1_2 scope = composerImpl.endRestartGroup();
            if (scope != null) {
                scope.d = new xj.a_2(data, changed, 8);
            }
            return;
        }
        r2.s_2[] gradientColors = new r2.s_2[2];
        // The theme colours are expected without the leading '#', so one is prefixed before
        // Color.parseColor; a value such as 1E88E5 becomes #1E88E5. parseColor throws
        // IllegalArgumentException for text that is not a valid colour, and that would abort this
        // composition.
        long startColor = androidx.compose.ui.graphics.a_2.b(Color.parseColor("#" + themeColors.primaryColor));
        gradientColors[0] = new r2.s_2(startColor);
        long endColor = androidx.compose.ui.graphics.a_2.b(Color.parseColor("#" + themeColors.secondaryColor));
        gradientColors[1] = new r2.s_2(endColor);
        // The gradient takes the two colours in array order, primaryColor first and secondaryColor
        // second.
        r2.c0_2 brush = af.e_2.M(qj.g_2.e0(gradientColors), 0L, 0L, 14);
        float panelWidth = 186;
        l2.l_2 baseModifier = androidx.compose.ui.Modifier.Companion;
        float spacing = 8;
        // Modifiers apply in chain order. The shape from r1.f_2.a(spacing) and the brush come
        // before the size calls with 175 and 159, and spacing is passed to b_2.l last.
        Modifier cardModifier = androidx.compose.foundation.layout.b_2.l(
                androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.n(
                        androidx.compose.foundation.a_2.d(androidx.compose.ui.draw.a_2.b(baseModifier,
                                r1.f_2.a(spacing)), brush, null, 6), 175), 159), spacing);
        composerImpl.startReplaceGroup(733328855);
        l2.g_2 topStart = l2.a_2.X;
        MeasurePolicy boxPolicy = k1.n_2.c(topStart, false, composerImpl);
        composerImpl.startReplaceGroup(-1323940314);
        int boxKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        h2.a_2 boxContent = androidx.compose.ui.layout.LayoutKt.materializerOf(cardModifier);
        boolean validApplier = composerImpl.getApplier() instanceof Applier;
        if (!validApplier) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
        e0.s_2.F(composerImpl, boxPolicy, setMeasurePolicy);
        Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        e0.s_2.F(composerImpl, boxLocals, setLocals);
        Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), boxKeyHash)) {
            s1.z0_2.s(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
        }
        s1.z0_2.r(0, boxContent, new z1.i2_2(composerImpl), composerImpl, 2058660585);
        androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
        k1.f_2 columnArrangement = k1.i_2.g(spacing);
        l2.g_2 centerEnd = l2.a_2.r0;
        float honorificWidth = 20;
        // The column sits at the box's center-end, takes the c_2.c modifier, and spaces its
        // children by spacing (8).
        Modifier columnModifier = boxScope.a(baseModifier, centerEnd).d(androidx.compose.foundation.layout.c_2.c);
        composerImpl.startReplaceGroup(-483455358);
        MeasurePolicy columnPolicy = k1.u_2.a(columnArrangement, l2.a_2.z0, composerImpl);
        composerImpl.startReplaceGroup(-1323940314);
        int columnKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
        h2.a_2 columnContent = androidx.compose.ui.layout.LayoutKt.materializerOf(columnModifier);
        if (!validApplier) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        e0.s_2.F(composerImpl, columnPolicy, setMeasurePolicy);
        e0.s_2.F(composerImpl, columnLocals, setLocals);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
            s1.z0_2.s(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
        }
        s1.z0_2.r(0, columnContent, new z1.i2_2(composerImpl), composerImpl, 2058660585);
        k1.w_2 columnScope = k1.w_2.a;
        // The name bar takes panelWidth 186 and 42, is centered horizontally in the column, and is
        // filled with r2.s_2.c at 0.9 on a rectangle shape.
        Modifier nameBarSize = androidx.compose.foundation.layout.c_2.e(
                androidx.compose.foundation.layout.c_2.n(baseModifier, panelWidth), 42);
        l2.e_2 centerHorizontally = l2.a_2.A0;
        Modifier nameBarAligned = columnScope.b(nameBarSize, centerHorizontally);
        long baseColor = r2.s_2.c;
        long nameBarColor = r2.s_2.b(baseColor, 0.9F);
        r2.h0_2 rectangle = r2.i0_2.a;
        Modifier nameBarModifier = androidx.compose.foundation.a_2.e(nameBarAligned, nameBarColor, rectangle);
        composerImpl.startReplaceGroup(733328855);
        MeasurePolicy nameBoxPolicy = k1.n_2.c(topStart, false, composerImpl);
        composerImpl.startReplaceGroup(-1323940314);
        int nameBoxKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap nameBoxLocals = composerImpl.getCurrentCompositionLocalMap();
        h2.a_2 nameBoxContent = androidx.compose.ui.layout.LayoutKt.materializerOf(nameBarModifier);
        if (!validApplier) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        e0.s_2.F(composerImpl, nameBoxPolicy, setMeasurePolicy);
        e0.s_2.F(composerImpl, nameBoxLocals, setLocals);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), nameBoxKeyHash)) {
            s1.z0_2.s(nameBoxKeyHash, composerImpl, nameBoxKeyHash, setKeyHash);
        }
        s1.z0_2.r(0, nameBoxContent, new z1.i2_2(composerImpl), composerImpl, 2058660585);
        // Inside the name bar, a row aligned to center-end holds the patient name and then the
        // honorific, so the honorific follows the name.
        Modifier rowModifier = boxScope.a(androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0F), centerEnd);
        k1.d_2 rowArrangement = k1.i_2.e;
        l2.f_2 centerVertically = l2.a_2.y0;
        composerImpl.startReplaceGroup(693286680);
        MeasurePolicy rowPolicy = k1.y0_2.a(rowArrangement, centerVertically, composerImpl);
        composerImpl.startReplaceGroup(-1323940314);
        int rowKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
        h2.a_2 rowContent = androidx.compose.ui.layout.LayoutKt.materializerOf(rowModifier);
        if (!validApplier) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        e0.s_2.F(composerImpl, rowPolicy, setMeasurePolicy);
        e0.s_2.F(composerImpl, rowLocals, setLocals);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
            s1.z0_2.s(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
        }
        s1.z0_2.r(0, rowContent, new z1.i2_2(composerImpl), composerImpl, 2058660585);
        k1.a1_2 rowScope = k1.a1_2.a;
        // data.patient is dereferenced without a check, so a ReceptionData passed here must carry
        // a patient.
        String patientName = data.patient.name;
        long nameColor = xb.z_2.j(R.color.mdText1, composerImpl);
        composerImpl.startReplaceGroup(-1243224651);
        z1.j3_2 localDensity = androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity();
        long nameFontSize = e.d_2.s(R.dimen.font_title, composerImpl, (Density) composerImpl.consume(localDensity), false);
        t3.v_2 nameFontFamily = z.d_2.g(f0.h_2.a());
        t3.d0_2 fontWeight = t3.d0_2.u0;
        w1.o5_2.b(patientName, rowScope.c(baseModifier, false), nameColor, nameFontSize, null, fontWeight,
                nameFontFamily, 0L, null, new z3.i_2(3), 0L, 2, false, 1, 0, null, null, composerImpl, 196608, 3120,
                120208);
        String honorific = nn.f0_2.D(R.string.mr, composerImpl);
        long honorificColor = xb.z_2.j(R.color.mdText1, composerImpl);
        composerImpl.startReplaceGroup(-1243223966);
        long honorificFontSize = e.d_2.s(R.dimen.font_text, composerImpl, (Density) composerImpl.consume(localDensity),
                false);
        t3.v_2 honorificFontFamily = z.d_2.g(f0.h_2.a());
        w1.o5_2.b(honorific,
                androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.b_2.p(baseModifier, 0.0F,
                        0.0F, 0.0F, 3, 7), honorificWidth), honorificColor, honorificFontSize, null, fontWeight,
                honorificFontFamily, 0L, null, new z3.i_2(3), 0L, 0, false, 0, 0, null, null, composerImpl, 196656, 0,
                130448);
        // These two calls close the row and the name-bar box. The number panel that follows is a
        // sibling inside the outer column.
        s1.z0_2.x(composerImpl, false, true, false, false);
        s1.z0_2.x(composerImpl, false, true, false, false);
        Modifier numberPanelModifier = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.e(
                androidx.compose.foundation.layout.c_2.n(baseModifier, panelWidth), 93), r2.s_2.b(baseColor, 0.8F),
                rectangle);
        float noSpacing = 0;
        k1.f_2 numberArrangement = k1.i_2.g(noSpacing);
        composerImpl.startReplaceGroup(-483455358);
        MeasurePolicy numberColumnPolicy = k1.u_2.a(numberArrangement, centerHorizontally, composerImpl);
        composerImpl.startReplaceGroup(-1323940314);
        int numberColumnKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap numberColumnLocals = composerImpl.getCurrentCompositionLocalMap();
        h2.a_2 numberColumnContent = androidx.compose.ui.layout.LayoutKt.materializerOf(numberPanelModifier);
        if (!validApplier) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        e0.s_2.F(composerImpl, numberColumnPolicy, setMeasurePolicy);
        e0.s_2.F(composerImpl, numberColumnLocals, setLocals);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), numberColumnKeyHash)) {
            s1.z0_2.s(numberColumnKeyHash, composerImpl, numberColumnKeyHash, setKeyHash);
        }
        s1.z0_2.r(0, numberColumnContent, new z1.i2_2(composerImpl), composerImpl, 2058660585);
        androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.e(baseModifier, spacing),
                composerImpl);
        String numberLabel = nn.f0_2.D(R.string.receipt_number, composerImpl);
        long numberLabelColor = xb.z_2.j(R.color.mdText1, composerImpl);
        composerImpl.startReplaceGroup(2146982498);
        w1.o5_2.b(numberLabel, null, numberLabelColor,
                e.d_2.s(R.dimen.font_detail, composerImpl, (Density) composerImpl.consume(localDensity), false), null,
                fontWeight, z.d_2.g(f0.h_2.a()), 0L, null, new z3.i_2(3), 0L, 0, false, 0, 0, null, null,
                composerImpl, 196608, 0, 130450);
        TicketInfo ticket = data.ticket;
        // The number text is String.valueOf of the ticket number, passed through up.m_2.b0 with
        // argument 3 before it is drawn.
        String ticketNumber = up.m_2.b0(String.valueOf(ticket != null ? ticket.number : null), 3);
        long numberColor = xb.z_2.j(R.color.mdText1, composerImpl);
        composerImpl.startReplaceGroup(2146983041);
        long numberFontSize = e.d_2.s(R.dimen.font_big1, composerImpl, (Density) composerImpl.consume(localDensity), false);
        t3.v_2 numberFontFamily = z.d_2.g(f0.h_2.a());
        w1.o5_2.b(ticketNumber,
                androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.c_2.p(baseModifier,
                        l2.a_2.w0, 2), noSpacing, -10), numberColor, numberFontSize, null, fontWeight,
                numberFontFamily, 0L, null, new z3.i_2(3), 0L, 0, false, 0, 0, null, null, composerImpl, 196656, 0,
                130448);
        // These calls close the number column, the outer column and the box. s1.z0_2.o also hands
        // back the restart scope for the selector 7 object.
        s1.z0_2.x(composerImpl, false, true, false, false);
        s1.z0_2.x(composerImpl, false, true, false, false);
        z1.u1_2 scope = s1.z0_2.o(composerImpl, false, true, false, false);
        if (scope != null) {
            scope.d = new xj.a_2(data, changed, 7);
        }
    }

    public static final void CloseButton(String title, Function0 onTapButton, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1662631666);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changedInstance(onTapButton) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else if (onTapButton != null && title != null) {
            wp.b0_2.q(title, ButtonSize.NORMAL, ButtonType.CLOSE, onTapButton, composerImpl,
                    dirty & 0xe | 0x1b0 | dirty << 6 & 0x1c00, 0);
        }
        z1.u1_2 scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.d = new gk.a_2(title, onTapButton, changed, 2);
        }
    }

    public static final void DeleteButton(String title, Function0 onTapButton, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-48038561);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changedInstance(onTapButton) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else if (onTapButton != null && title != null) {
            wp.b0_2.q(title, ButtonSize.NORMAL, ButtonType.DELETE_FILL, onTapButton, composerImpl,
                    dirty & 0xe | 0x1b0 | dirty << 6 & 0x1c00, 0);
        }
        z1.u1_2 scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.d = new gk.a_2(title, onTapButton, changed, 3);
        }
    }

    /**
     * Draws the drop_down image aligned to center-end, with the description "dropdown". Having no
     * arguments, it skips whenever changed is 0 and the composer allows it; any nonzero changed,
     * such as a forcing bit, prevents the skip. Its restart object is sj.g_2 with selector 7.
     */
    public static final void DropDownIcon(Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1977680260);
        if (changed == 0 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            u2.c_2 painter = zb.va_2.l(R.drawable.drop_down, composerImpl);
            cc.x_2 contentScale = e3.k_2.b;
            l2.g_2 centerEnd = l2.a_2.r0;
            androidx.compose.foundation.a_2.b(painter, "dropdown",
                    androidx.compose.foundation.layout.b_2.p(androidx.compose.ui.Modifier.Companion, 0.0F, 7, 8, 0.0F, 9), centerEnd, contentScale,
                    0.0F, null, composerImpl, 27704, 96);
        }
        z1.u1_2 scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.d = new sj.g_2(changed, 7);
        }
    }

    /**
     * When isCalling is true, draws the trompette drawable through a freshly built image loader;
     * when it is false, nothing is drawn. The loader and its decoder list are rebuilt on every
     * composition that does not skip, before isCalling is checked. Skipping uses the same
     * isCalling field test as CallerBadgeContent, written inline.
     */
    public static final void CelebrationAnimation(boolean isCalling, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1680702681);
        if ((((changed & 0xe) == 0 ? (composerImpl.changed(isCalling) ? 4 : 2) | changed : changed) & 0xb) == 2
                && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Context context = (Context) composerImpl.consume(h3.w0_2.b);
            o9.h_2 loaderBuilder = new o9.h_2(context);
            o9.b_2 componentsBuilder = new o9.b_2();
            int sdkVersion = Build.VERSION.SDK_INT;
            ArrayList decoderFactories = componentsBuilder.e;
            // Pick the animated-image decoder according to the platform version
            if (sdkVersion >= 28) {
                decoderFactories.add(new q9.v_2());
            } else {
                decoderFactories.add(new q9.t_2());
            }
            // The components must be set on the loader builder before a() creates the loader, or
            // the chosen decoder is not part of it.
            loaderBuilder.c = componentsBuilder.c();
            o9.o_2 imageLoader = loaderBuilder.a();
            if (isCalling) {
                // The request takes the trompette resource and a new aa.e_2 as K, and clears M, N
                // and O before a() builds it.
                z9.h_2 requestBuilder = new z9.h_2(context);
                requestBuilder.c = R.drawable.trompette;
                aa.g_2 defaultScale = aa.g_2.c;
                requestBuilder.K = new aa.e_2();
                requestBuilder.M = null;
                requestBuilder.N = null;
                requestBuilder.O = null;
                // p9.r_2.a turns the request and loader into a painter, which is drawn with the
                // sizes 25 and 37 and scaling e3.k_2.c.
                androidx.compose.foundation.a_2.b(p9.r_2.a(requestBuilder.a(), imageLoader, null, null, null, 0,
                        composerImpl, 60), null,
                        androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.c_2.e(androidx.compose.ui.Modifier.Companion, 25),
                                37), null, e3.k_2.c, 0.0F, null, composerImpl, 25008, 104);
            }
        }
        z1.u1_2 scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.d = new yj.a_2(changed, 1, isCalling);
        }
    }

    /**
     * Shows CallerBadgeContent only when the first yj.b_2 over data yields true, passing the
     * second one's value as isCalling. Both objects are created on each composition, but the
     * second is evaluated only when the first yields true. The child gets changed 0, so it
     * compares isCalling itself.
     */
    public static final void ReceiptSection(ReceptionData data, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(data, "data");
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1415657520);
        yj.b_2 anyVisiblePref = new yj.b_2(data, 0);
        yj.b_2 isCallVisible = new yj.b_2(data, 1);
        if ((Boolean) anyVisiblePref.a()) {
            CallerBadgeContent((Boolean) isCallVisible.a(), composerImpl, 0);
        }
        z1.u1_2 scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.d = new xj.a_2(data, changed, 2);
        }
    }

    /**
     * Stacks up to four buttons in a padded column, with 16 between them. Each pair is a title and
     * a callback, and a null pair draws nothing in that position. The display order is primary
     * (btn1), delete (btn2), close (btn4) and cancel (btn3), so the third and fourth arguments are
     * not shown in argument order.
     */
    public static final void ActionButtons(Pair btn1, Pair btn2, Pair btn3, Pair btn4, Composer composer,
            int changed, int defaults) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1387453679);
        // Bits of defaults with values 1, 2, 4 and 8 mark the arguments in order as omitted. An
        // omitted argument's field in dirty gets its low and middle bits (6, 0x30, 0x180, 0xc00),
        // and the argument is replaced by null just before drawing.
        int firstDefaulted = defaults & 1;
        int dirty;
        Pair button1;
        if (firstDefaulted != 0) {
            dirty = changed | 6;
            button1 = btn1;
        } else if ((changed & 0xe) == 0) {
            button1 = btn1;
            dirty = (composerImpl.changed(btn1) ? 4 : 2) | changed;
        } else {
            button1 = btn1;
            dirty = changed;
        }
        int secondDefaulted = defaults & 2;
        Pair button2;
        if (secondDefaulted != 0) {
            dirty |= 0x30;
            button2 = btn2;
        } else if ((changed & 0x70) == 0) {
            button2 = btn2;
            dirty |= composerImpl.changed(btn2) ? 32 : 16;
        } else {
            button2 = btn2;
        }
        int thirdDefaulted = defaults & 4;
        Pair button3;
        if (thirdDefaulted != 0) {
            dirty |= 0x180;
            button3 = btn3;
        } else if ((changed & 0x380) == 0) {
            button3 = btn3;
            dirty |= composerImpl.changed(btn3) ? 256 : 128;
        } else {
            button3 = btn3;
        }
        int fourthDefaulted = defaults & 8;
        Pair button4;
        if (fourthDefaulted != 0) {
            dirty |= 0xc00;
            button4 = btn4;
        } else if ((changed & 0x1c00) == 0) {
            button4 = btn4;
            dirty |= composerImpl.changed(btn4) ? 2048 : 1024;
        } else {
            button4 = btn4;
        }
        // 0x16db checks bit 0 plus the low and high bit of each of the four fields; 1170 = 2 + 16
        // + 128 + 1024, which is each field's low bit only. A defaulted field (low and middle
        // bits) passes like an unchanged one, because the middle bit is not checked, while a
        // changed one (middle bit only) fails.
        if ((dirty & 0x16db) == 1170 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Function0 noAction = null;
            if (firstDefaulted != 0) {
                button1 = null;
            }
            if (secondDefaulted != 0) {
                button2 = null;
            }
            if (thirdDefaulted != 0) {
                button3 = null;
            }
            if (fourthDefaulted != 0) {
                button4 = null;
            }
            float spaceBtw = 16;
            k1.f_2 columnArrangement = k1.i_2.g(spaceBtw);
            // The column padding comes from two calls on the base modifier: one with spaceBtw (16)
            // and one with 36.
            Modifier columnModifier = androidx.compose.foundation.layout.b_2.n(
                    androidx.compose.foundation.layout.b_2.n(androidx.compose.ui.Modifier.Companion, 0.0F, spaceBtw, 1), 36, 0.0F, 2);
            composerImpl.startReplaceGroup(-483455358);
            MeasurePolicy columnPolicy = k1.u_2.a(columnArrangement, l2.a_2.z0, composerImpl);
            composerImpl.startReplaceGroup(-1323940314);
            int columnKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            h2.a_2 columnContent = androidx.compose.ui.layout.LayoutKt.materializerOf(columnModifier);
            if (!(composerImpl.getApplier() instanceof Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            e0.s_2.F(composerImpl, columnPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            e0.s_2.F(composerImpl, columnLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
                s1.z0_2.s(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
            }
            s1.z0_2.r(0, columnContent, new z1.i2_2(composerImpl), composerImpl, 2058660585);
            // Every button gets changed 0, so each compares its own title and callback instead of
            // relying on this function's dirty.
            PrimaryButton(button1 != null ? (String) button1.getFirst() : null, button1 != null ? (Function0) button1.getSecond() : null,
                    composerImpl, 0);
            DeleteButton(button2 != null ? (String) button2.getFirst() : null, button2 != null ? (Function0) button2.getSecond() : null,
                    composerImpl, 0);
            CloseButton(button4 != null ? (String) button4.getFirst() : null, button4 != null ? (Function0) button4.getSecond() : null,
                    composerImpl, 0);
            // noAction is always null here, so a missing btn3 gives CancelButton a null callback,
            // and CancelButton then draws nothing.
            CancelButton(button3 != null ? (String) button3.getFirst() : null,
                    button3 != null ? (Function0) button3.getSecond() : noAction, composerImpl, 0);
            s1.z0_2.x(composerImpl, false, true, false, false);
        }
        z1.u1_2 scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart object stores the arguments after defaulting, together with the original
            // changed and defaults.
            scope.d = new n1.w_2(button1, button2, button3, button4, changed, defaults, 5);
        }
    }

    /**
     * Shows a read-only field with a dropdown icon. onExpand, which OptionItem receives as its
     * action, can open SelectionDialog, but the dialog appears only while the remembered expanded
     * state is true and status is NORMAL. Defaults value 1 drops label, value 0x20 forces
     * mandatory to false, and the function never skips.
     */
    public static final void SelectableField(String label, u3.z_2 selectedName, Integer selectedId,
            FieldStatus status, String placeholderText, boolean mandatory, SelectionItem[] list, Function1 action,
            Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(selectedName, "selectedName");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(placeholderText, "placeholderText");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(action, "action");
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(1414395718);
        String fieldLabel;
        if ((defaults & 1) != 0) {
            fieldLabel = null;
        } else {
            fieldLabel = label;
        }
        if ((defaults & 0x20) != 0) {
            mandatory = false;
        }
        // expanded is created false on the first composition and kept in the slot table
        // afterwards. The replace group keeps its slot position fixed, so later compositions read
        // the stored state.
        composerImpl.startReplaceGroup(-134428239);
        Object expandedSlot = composerImpl.rememberedValue();
        zb.xa_2 emptySlot = androidx.compose.runtime.Composer.Companion.getEmpty();
        if (expandedSlot == emptySlot) {
            expandedSlot = ag.a_2.z(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(expandedSlot);
        }
        MutableState expanded = (MutableState) expandedSlot;
        composerImpl.endReplaceGroup();
        FillElement fillModifier = androidx.compose.foundation.layout.c_2.c;
        l2.g_2 centerStart = l2.a_2.s0;
        composerImpl.startReplaceGroup(733328855);
        MeasurePolicy boxPolicy = k1.n_2.c(centerStart, false, composerImpl);
        composerImpl.startReplaceGroup(-1323940314);
        int boxKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        h2.a_2 boxContent = androidx.compose.ui.layout.LayoutKt.materializerOf(fillModifier);
        boolean validApplier = composerImpl.getApplier() instanceof Applier;
        if (!validApplier) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
        e0.s_2.F(composerImpl, boxPolicy, setMeasurePolicy);
        Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        e0.s_2.F(composerImpl, boxLocals, setLocals);
        Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), boxKeyHash)) {
            s1.z0_2.s(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
        }
        s1.z0_2.r(0, boxContent, new z1.i2_2(composerImpl), composerImpl, 2058660585);
        // onExpand is remembered once and never rebuilt. That is enough because it captures only
        // expanded, which is the same object on every composition.
        composerImpl.startReplaceGroup(837501634);
        Object expandSlot = composerImpl.rememberedValue();
        if (expandSlot == emptySlot) {
            expandSlot = new s1.k_2(expanded, 6);
            composerImpl.updateRememberedValue(expandSlot);
        }
        Function1 onExpand = (Function1) expandSlot;
        composerImpl.endReplaceGroup();
        // Remaps this function's fields to OptionItem's. label (bits 1-3) and selectedName (bits
        // 4-6) stay put. placeholderText moves from bits 13-15 to 7-9 and mandatory from 16-18 to
        // 10-12 via changed >> 6, while status moves from 10-12 to 13-15 via changed << 3. 0x30000
        // gives onExpand's field its low and middle bits.
        int shiftedChanged = changed >> 6;
        OptionItem(fieldLabel, selectedName, placeholderText, mandatory, status, onExpand, composerImpl,
                changed & 0xe | 0x30000 | changed & 0x70 | shiftedChanged & 0x380 | shiftedChanged & 0x1c00
                        | changed << 3 & 0xe000);
        l2.e_2 endAlignment = l2.a_2.B0;
        k1.d_2 centerArrangement = k1.i_2.e;
        composerImpl.startReplaceGroup(-483455358);
        MeasurePolicy columnPolicy = k1.u_2.a(centerArrangement, endAlignment, composerImpl);
        composerImpl.startReplaceGroup(-1323940314);
        int columnKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
        h2.a_2 columnContent = androidx.compose.ui.layout.LayoutKt.materializerOf(fillModifier);
        if (!validApplier) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        e0.s_2.F(composerImpl, columnPolicy, setMeasurePolicy);
        e0.s_2.F(composerImpl, columnLocals, setLocals);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
            s1.z0_2.s(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
        }
        s1.z0_2.r(0, columnContent, new z1.i2_2(composerImpl), composerImpl, 2058660585);
        // DropDownIcon sits in an end-aligned column that fills the box, and it is emitted after
        // OptionItem, so it is layered over the field.
        DropDownIcon(composerImpl, 0);
        composerImpl.endReplaceGroup();
        int changedMarker = 1;
        composerImpl.endNode();
        composerImpl.endReplaceGroup();
        s1.z0_2.x(composerImpl, false, false, true, false);
        composerImpl.endReplaceGroup();
        // The dialog needs both conditions. A field whose status is not NORMAL keeps expanded as
        // it is but never shows the list.
        if ((Boolean) expanded.getValue() && status == FieldStatus.NORMAL) {
            composerImpl.startReplaceGroup(-134427396);
            // & binds tighter than ^, so this reads (changed & 0x1c00000) ^ 0xc00000. For action's
            // field v = (changed >> 22) & 7: v = 2 always rebuilds the callback, v = 1 or 3 reuses
            // the stored one, and v = 0 asks composerImpl.changed(action). The callback is also built
            // when its slot is still empty.
            int actionChanged = ((changed & 0x1c00000 ^ 0xc00000) <= 8388608 || !composerImpl.changed(action))
                    && (changed & 0xc00000) != 8388608 ? 0 : changedMarker;
            Object selectSlot = composerImpl.rememberedValue();
            MutableState expandedState;
            if (actionChanged == 0 && selectSlot != emptySlot) {
                expandedState = expanded;
            } else {
                // onSelect captures action and expanded. It is rebuilt whenever actionChanged is
                // set, so it never keeps an outdated action.
                selectSlot = new s1.p_2(action, expandedState = expanded, 4);
                composerImpl.updateRememberedValue(selectSlot);
            }
            Function1 onSelect = (Function1) selectSlot;
            // onDismiss captures only expanded, so it is built once, when its slot is empty.
            Object dismissSlot = s1.z0_2.f(composerImpl, false, -134427275);
            if (dismissSlot == emptySlot) {
                dismissSlot = new s1.k_2(expandedState, 7);
                composerImpl.updateRememberedValue(dismissSlot);
            }
            Function1 onDismiss = (Function1) dismissSlot;
            composerImpl.endReplaceGroup();
            // changed >> 3 & 0x70 moves selectedId's field from bits 7-9 to bits 4-6,
            // SelectionDialog's second argument. 0xc08 adds the high bit of the first field for
            // list and the low and middle bits of the fourth field for onSelectionChange.
            SelectionDialog(list, selectedId, onSelect, onDismiss, composerImpl, changed >> 3 & 0x70 | 0xc08);
        }
        z1.u1_2 scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.d = new cl.a_2(fieldLabel, selectedName, selectedId, status, placeholderText, mandatory, list,
                    action, changed, defaults);
        }
    }

    /**
     * Draws the full receipt screen: an overlay mask that can call closePrintArea, with a gradient
     * panel emitted over it. The panel holds TicketHeader, ReceiptCard, InfoText and
     * ProceedButton, separated by spacers. Defaults value 2 drops closePrintArea. The function
     * never skips, so its children run on every recomposition and rely on their own tests.
     */
    public static final void ReceiptScreen(ReceptionData data, Function1 closePrintArea, Function0 onTapButton,
            boolean isLast, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(onTapButton, "onTapButton");
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-1381307769);
        Function1 closeHandler;
        if ((defaults & 2) != 0) {
            closeHandler = null;
        } else {
            closeHandler = closePrintArea;
        }
        float panelHeight = 466;
        r2.s_2[] gradientColors = new r2.s_2[2];
        long lightColor = xb.z_2.j(R.color.primaryBlue2Light, composerImpl);
        gradientColors[0] = new r2.s_2(lightColor);
        long darkColor = xb.z_2.j(R.color.primaryBlue2Dark, composerImpl);
        gradientColors[1] = new r2.s_2(darkColor);
        // Unlike ReceiptCard, this gradient comes from fixed colour resources, so it does not
        // depend on theme data.
        r2.c0_2 brush = af.e_2.M(qj.g_2.e0(gradientColors), 0L, 0L, 14);
        float topCornerRadius = 40;
        composerImpl.startReplaceGroup(733328855);
        l2.l_2 baseModifier = androidx.compose.ui.Modifier.Companion;
        MeasurePolicy boxPolicy = k1.n_2.c(l2.a_2.X, false, composerImpl);
        composerImpl.startReplaceGroup(-1323940314);
        int boxKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap boxLocals = composerImpl.getCurrentCompositionLocalMap();
        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        h2.a_2 boxContent = androidx.compose.ui.layout.LayoutKt.materializerOf(baseModifier);
        boolean validApplier = composerImpl.getApplier() instanceof Applier;
        if (!validApplier) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
        e0.s_2.F(composerImpl, boxPolicy, setMeasurePolicy);
        Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        e0.s_2.F(composerImpl, boxLocals, setLocals);
        Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), boxKeyHash)) {
            s1.z0_2.s(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
        }
        s1.z0_2.r(0, boxContent, new z1.i2_2(composerImpl), composerImpl, 2058660585);
        int shiftedChanged = changed >> 3;
        // (changed >> 3) & 0xe moves closePrintArea's field from bits 4-6 to bits 1-3,
        // OverlayMask's only tracked slot. Passing defaults 0 makes OverlayMask use closeHandler
        // as given, null included.
        OverlayMask(shiftedChanged & 0xe, 0, composerImpl, closeHandler);
        k1.c_2 columnArrangement = k1.i_2.c;
        Modifier clippedModifier = androidx.compose.ui.draw.a_2.c(baseModifier);
        float noRadius = 0;
        // The panel shape comes from r1.f_2.b, with topCornerRadius in the last two positions and
        // 0 in the first two. The panel is filled with the brush and given panelHeight 466.
        Modifier panelModifier = androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.c_2.e(
                androidx.compose.foundation.layout.c_2.d(androidx.compose.ui.draw.a_2.b(clippedModifier,
                        r1.f_2.b(noRadius, noRadius, topCornerRadius, topCornerRadius)), 1.0F), panelHeight), brush,
                null, 6);
        composerImpl.startReplaceGroup(-483455358);
        MeasurePolicy panelPolicy = k1.u_2.a(columnArrangement, l2.a_2.z0, composerImpl);
        composerImpl.startReplaceGroup(-1323940314);
        int panelKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap panelLocals = composerImpl.getCurrentCompositionLocalMap();
        h2.a_2 panelContent = androidx.compose.ui.layout.LayoutKt.materializerOf(panelModifier);
        if (!validApplier) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        e0.s_2.F(composerImpl, panelPolicy, setMeasurePolicy);
        e0.s_2.F(composerImpl, panelLocals, setLocals);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), panelKeyHash)) {
            s1.z0_2.s(panelKeyHash, composerImpl, panelKeyHash, setKeyHash);
        }
        s1.z0_2.r(0, panelContent, new z1.i2_2(composerImpl), composerImpl, 2058660585);
        androidx.compose.foundation.layout.b_2.c(k1.v_2.a(baseModifier), composerImpl);
        k1.d_2 centerArrangement = k1.i_2.e;
        l2.e_2 centerHorizontally = l2.a_2.A0;
        Modifier wrapModifier = androidx.compose.foundation.layout.c_2.p(baseModifier, null, 3);
        float contentSpacing = 16;
        Modifier contentModifier = androidx.compose.foundation.layout.b_2.n(wrapModifier, contentSpacing, 0.0F, 2);
        composerImpl.startReplaceGroup(-483455358);
        MeasurePolicy contentPolicy = k1.u_2.a(centerArrangement, centerHorizontally, composerImpl);
        composerImpl.startReplaceGroup(-1323940314);
        int contentKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap contentLocals = composerImpl.getCurrentCompositionLocalMap();
        h2.a_2 innerContent = androidx.compose.ui.layout.LayoutKt.materializerOf(contentModifier);
        if (!validApplier) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        e0.s_2.F(composerImpl, contentPolicy, setMeasurePolicy);
        e0.s_2.F(composerImpl, contentLocals, setLocals);
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), contentKeyHash)) {
            s1.z0_2.s(contentKeyHash, composerImpl, contentKeyHash, setKeyHash);
        }
        s1.z0_2.r(0, innerContent, new z1.i2_2(composerImpl), composerImpl, 2058660585);
        // The three data-driven children get changed 8, the high bit of their first field, and
        // each reads data itself.
        TicketHeader(data, composerImpl, 8);
        androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.e(baseModifier, 28),
                composerImpl);
        ReceiptCard(data, composerImpl, 8);
        androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.e(baseModifier,
                contentSpacing), composerImpl);
        InfoText(data, composerImpl, 8);
        androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.e(baseModifier,
                contentSpacing), composerImpl);
        // changed >> 9 & 0xe moves isLast from bits 10-12 to bits 1-3. shiftedChanged & 0x70
        // carries onTapButton from bits 7-9 to bits 4-6. Together these match ProceedButton's two
        // slots.
        ProceedButton(isLast, onTapButton, composerImpl, changed >> 9 & 0xe | shiftedChanged & 0x70);
        s1.z0_2.x(composerImpl, false, true, false, false);
        androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.e(baseModifier, 32),
                composerImpl);
        composerImpl.endReplaceGroup();
        composerImpl.endNode();
        s1.z0_2.x(composerImpl, false, false, false, true);
        z1.u1_2 scope = s1.z0_2.n(composerImpl, false, false);
        if (scope != null) {
            // The restart object keeps closeHandler after defaulting, together with the original
            // flags.
            scope.d = new k1.s_2(data, closeHandler, onTapButton, isLast, changed, defaults);
        }
    }

    /**
     * Shows the text computed by m2_2.x(context, data) in a full-width column, on a rounded box
     * with the mdBackground4 colour. An empty result leaves the column empty. The function never
     * skips and recomputes the text each time it runs.
     */
    public static final void InfoText(ReceptionData data, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(952546650);
        Context context = (Context) composerImpl.consume(h3.w0_2.b);
        float cornerRadius = 4;
        l2.l_2 baseModifier = androidx.compose.ui.Modifier.Companion;
        Modifier columnModifier = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0F);
        k1.d_2 centerArrangement = k1.i_2.e;
        l2.e_2 centerHorizontally = l2.a_2.A0;
        composerImpl.startReplaceGroup(-483455358);
        MeasurePolicy columnPolicy = k1.u_2.a(centerArrangement, centerHorizontally, composerImpl);
        composerImpl.startReplaceGroup(-1323940314);
        int columnKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composerImpl.getCurrentCompositionLocalMap();
        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        h2.a_2 columnContent = androidx.compose.ui.layout.LayoutKt.materializerOf(columnModifier);
        if (!(composerImpl.getApplier() instanceof Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        e0.s_2.F(composerImpl, columnPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
        e0.s_2.F(composerImpl, columnLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
            s1.z0_2.s(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
        }
        s1.z0_2.r(0, columnContent, new z1.i2_2(composerImpl), composerImpl, 2058660585);
        String infoText = m2_2.x(context, data);
        composerImpl.startReplaceGroup(986581964);
        // The replace group wraps both outcomes, so text appearing or disappearing does not shift
        // the slots that follow.
        if (infoText.length() > 0) {
            Modifier textModifier = androidx.compose.foundation.layout.b_2.n(androidx.compose.foundation.layout.b_2.n(
                    androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.d(
                            androidx.compose.ui.draw.a_2.b(androidx.compose.ui.draw.a_2.c(baseModifier),
                                    r1.f_2.a(cornerRadius)), 1.0F), xb.z_2.j(R.color.mdBackground4, composerImpl),
                            r2.i0_2.a), 8, 0.0F, 2), 0.0F, 16, 1);
            long textColor = xb.z_2.j(R.color.mdText2, composerImpl);
            composerImpl.startReplaceGroup(-859845530);
            long fontSize = e.d_2.s(R.dimen.font_title, composerImpl, (Density) composerImpl.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity()), false);
            t3.v_2 fontFamily = z.d_2.g(f0.h_2.a());
            w1.o5_2.b(infoText, textModifier, textColor, fontSize, null, t3.d0_2.u0, fontFamily, 0L, null,
                    new z3.i_2(3), 0L, 0, false, 2, 0, null, null, composerImpl, 196608, 3072, 122256);
        }
        s1.z0_2.x(composerImpl, false, false, true, false);
        composerImpl.endReplaceGroup();
        z1.u1_2 scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.d = new xj.a_2(data, changed, 9);
        }
    }

    /**
     * Holds a dialog's state and callbacks and passes them, together with list, to qj.g_2.n.
     * expanded starts false and selectedIndex starts at currentSelectionIndex. The local onDismiss
     * wraps onSelectionChange, onSelectIndex captures selectedIndex, and onConfirm captures
     * onTapSelectionItem, selectedIndex and expanded.
     */
    public static final void SelectionDialog(SelectionItem[] list, Integer currentSelectionIndex,
            Function1 onTapSelectionItem, Function1 onSelectionChange, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        Object expandedSlot = e.d_2.u(composerImpl, 1458337808, -1312198929);
        zb.xa_2 emptySlot = androidx.compose.runtime.Composer.Companion.getEmpty();
        z1.l3_2 statePolicy = androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();
        if (expandedSlot == emptySlot) {
            expandedSlot = ag.a_2.z(Boolean.FALSE, statePolicy);
            composerImpl.updateRememberedValue(expandedSlot);
        }
        MutableState expanded = (MutableState) expandedSlot;
        // selectedIndex is created once from the first currentSelectionIndex. Later values of that
        // argument do not reset it while this slot survives.
        Object selectedSlot = s1.z0_2.f(composerImpl, false, -1312198877);
        if (selectedSlot == emptySlot) {
            selectedSlot = ag.a_2.z(currentSelectionIndex, statePolicy);
            composerImpl.updateRememberedValue(selectedSlot);
        }
        MutableState selectedIndex = (MutableState) selectedSlot;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(-1312198793);
        int changedMarker = 1;
        // This applies the same rule as in SelectableField to the 0x1c00 field. A value of 2
        // rebuilds, 1 or 3 reuses, and 0 asks composerImpl.changed(onSelectionChange). An empty slot
        // also forces a new instance.
        int changeHandlerChanged = (changed & 0x1c00 ^ 0xc00) > 2048 && composerImpl.changed(onSelectionChange)
                || (changed & 0xc00) == 2048 ? 1 : 0;
        Object dismissSlot = composerImpl.rememberedValue();
        if (changeHandlerChanged != 0 || dismissSlot == emptySlot) {
            dismissSlot = new g3.d1_2(1, onSelectionChange);
            composerImpl.updateRememberedValue(dismissSlot);
        }
        Function0 onDismiss = (Function0) dismissSlot;
        composerImpl.endReplaceGroup();
        Integer selectedValue = (Integer) selectedIndex.getValue();
        composerImpl.startReplaceGroup(-1312198676);
        Object selectSlot = composerImpl.rememberedValue();
        // onSelectIndex captures only selectedIndex, which is the same object each time, so it is
        // built once.
        if (selectSlot == emptySlot) {
            selectSlot = new s1.k_2(selectedIndex, 8);
            composerImpl.updateRememberedValue(selectSlot);
        }
        Function1 onSelectIndex = (Function1) selectSlot;
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(-1312198616);
        // Applies the same rule to the 0x380 field, which belongs to onTapSelectionItem. Value 2
        // rebuilds onConfirm, 1 or 3 reuse it, and 0 asks
        // composerImpl.changed(onTapSelectionItem).
        int itemHandlerChanged = ((changed & 0x380 ^ 0x180) <= 256 || !composerImpl.changed(onTapSelectionItem))
                && (changed & 0x180) != 256 ? 0 : changedMarker;
        Object confirmSlot = composerImpl.rememberedValue();
        if (itemHandlerChanged != 0 || confirmSlot == emptySlot) {
            // onConfirm is rebuilt when itemHandlerChanged is set or when its slot is still empty.
            confirmSlot = new l1.o_2(onTapSelectionItem, selectedIndex, expanded, 9);
            composerImpl.updateRememberedValue(confirmSlot);
        }
        Function0 onConfirm = (Function0) confirmSlot;
        composerImpl.endReplaceGroup();
        // 3136 = 0x40 + 0xc00. It sets the high bit of the second field, for list, and the low and
        // middle bits of the fourth field, for onSelectIndex.
        qj.g_2.n(onDismiss, list, selectedValue, onSelectIndex, onConfirm, composerImpl, 3136);
        z1.u1_2 scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.d = new w1.u2_2(list, currentSelectionIndex, onTapSelectionItem, onSelectionChange, changed, 8);
        }
    }

    /**
     * Fills its space with the mdOverlay colour and gives b3.i0_2.a a remembered qk.a_2 that holds
     * onTapMask, with Unit as the key. Defaults value 1 replaces onTapMask with null. The callback
     * is tracked by identity and is the only argument that can prevent a skip.
     */
    public static final void OverlayMask(int changed, int defaults, Composer composer, Function1 onTapMask) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-711363805);
        int maskDefaulted = defaults & 1;
        int dirty;
        if (maskDefaulted != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changedInstance(onTapMask) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 0xb) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            if (maskDefaulted != 0) {
                onTapMask = null;
            }
            Modifier maskModifier = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.c_2.c(androidx.compose.ui.Modifier.Companion, 1.0F), 1.0F),
                    xb.z_2.j(R.color.mdOverlay, composerImpl), r2.i0_2.a);
            Unit unit = Unit.INSTANCE;
            composerImpl.startReplaceGroup(-800768425);
            // The handler is rebuilt only when the field holds 4, meaning changedInstance reported
            // a new instance or the caller passed 4. A defaulted mask (6) keeps the stored
            // handler.
            int maskChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object tapSlot = composerImpl.rememberedValue();
            if (maskChanged != 0 || tapSlot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                tapSlot = new qk.a_2(onTapMask, null);
                composerImpl.updateRememberedValue(tapSlot);
            }
            Function2 tapHandler = (Function2) tapSlot;
            composerImpl.endReplaceGroup();
            // Unit as the key never changes, so b3.i0_2.a receives the same key each time and only
            // the handler object can differ.
            k1.n_2.a(b3.i0_2.a(maskModifier, unit, tapHandler), composerImpl, 0);
        }
        z1.u1_2 scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.d = new qk.b_2(onTapMask, changed, defaults, 0);
        }
    }

    /**
     * Renders the field through fb_2.h, always passing FieldStatus.DISABLED as its status. The
     * real status only picks the colours: NORMAL gets FieldColors(0, 0, 0, 0, 0, 63), and anything
     * else gets mdDisable and mdPlaceholder with 51. action is wrapped in a w8.j_2 together with
     * the focus manager. Six arguments are tracked, the last one by identity.
     */
    public static final void OptionItem(String title, u3.z_2 selectionName, String itemDefaultValue,
            boolean isInputField, FieldStatus status, Function1 action, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-528320755);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changed(selectionName) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changed(itemDefaultValue) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.changed(isInputField) ? 2048 : 1024;
        }
        if ((changed & 0xe000) == 0) {
            dirty |= composerImpl.changed(status) ? 16384 : 8192;
        }
        if ((0x70000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(action) ? 131072 : 65536;
        }
        // 0x5b6db checks bit 0 plus the low and high bit of all six fields. 74898 = 2 + 16 + 128 +
        // 1024 + 8192 + 65536, each field's low bit only, so the call skips only when every field
        // is unchanged or carries its low and middle bits.
        if ((0x5b6db & dirty) == 74898 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            p2.e_2 focusManager = (p2.e_2) composerImpl.consume(h3.l1_2.f);
            // In the flags for fb_2.h, title, selectionName and itemDefaultValue keep the first
            // three fields. 0xc00 marks the constant DISABLED in the fourth field, and
            // isInputField moves from bits 10-12 to bits 13-15 by << 3, the fifth argument's
            // position.
            fb_2.h(title, selectionName, itemDefaultValue, FieldStatus.DISABLED, isInputField, null, null,
                    status == FieldStatus.NORMAL ? new FieldColors(0, 0, 0, 0, 0, 63)
                            : new FieldColors(0, 0, R.color.mdDisable, R.color.mdPlaceholder, 0, 51), null, null, 0,
                    new w8.j_2(focusManager, 7, action), cl.b_2.Y, null, null, false, composerImpl,
                    dirty & 0xe | 0xc00 | dirty & 0x70 | dirty & 0x380 | dirty << 3 & 0xe000, 196992, 26464);
        }
        z1.u1_2 scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.d = new cl.c_2(title, selectionName, itemDefaultValue, isInputField, status, action, changed);
        }
    }

    /**
     * Writes the calling or checkedIn string in the mdInverseText colour. The text is loaded
     * through the Context's resources rather than through the composer, and isCalling is the only
     * tracked argument.
     */
    public static final void StatusText(boolean isCalling, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(2078034028);
        if ((((changed & 0xe) == 0 ? (composerImpl.changed(isCalling) ? 4 : 2) | changed : changed) & 0xb) == 2
                && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Context context = (Context) composerImpl.consume(h3.w0_2.b);
            String statusText;
            if (isCalling) {
                statusText = context.getResources().getString(R.string.calling);
                Intrinsics.checkNotNullExpressionValue(statusText, "getString(...)");
            } else {
                statusText = context.getResources().getString(R.string.checkedIn);
                Intrinsics.checkNotNullExpressionValue(statusText, "getString(...)");
            }
            long textColor = xb.z_2.j(R.color.mdInverseText, composerImpl);
            Modifier textModifier = androidx.compose.foundation.layout.b_2.p(e0.s_2.I(
                    androidx.compose.foundation.layout.c_2.q(androidx.compose.ui.Modifier.Companion, l2.a_2.r0, 2), 3.0F), 2, 0.0F, 0.0F, 0.0F, 14);
            composerImpl.startReplaceGroup(947720614);
            long fontSize = e.d_2.s(R.dimen.font_detail, composerImpl, (Density) composerImpl.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity()), false);
            t3.v_2 fontFamily = z.d_2.g(f0.h_2.a());
            w1.o5_2.b(statusText, textModifier, textColor, fontSize, null, t3.d0_2.u0, fontFamily, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composerImpl, 196656, 0, 130960);
        }
        z1.u1_2 scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Registers yj.a_2 with selector 2, following CallerBadgeContent's 0 and
            // CelebrationAnimation's 1.
            scope.d = new yj.a_2(changed, 2, isCalling);
        }
    }

    /**
     * Shows a title and a subtitle side by side in a full-width row, both chosen from the ticket
     * type through qk.c_2's switch map. Case 1 gives receipt_number plus a space, with
     * issuance_of. Case 2 gives medical_treatment plus a space, with call. Case 3 gives accounting
     * plus a space, with call. A missing ticket, a missing type or any other case gives two empty
     * strings. The function never skips.
     */
    public static final void TicketHeader(ReceptionData data, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(471463339);
        TicketInfo ticket = data.ticket;
        TicketType titleType;
        if (ticket != null) {
            titleType = ticket.type;
        } else {
            titleType = null;
        }
        // subtitleCase starts at -1, so a missing type falls into the empty-subtitle branch, just
        // as titleCase does.
        int subtitleCase = -1;
        int titleCase;
        if (titleType == null) {
            titleCase = -1;
        } else {
            titleCase = qk.c_2.$SwitchMap$model$TicketType[titleType.ordinal()];
        }
        String title;
        // Each branch opens its own replace group key, the empty one included. A change of type
        // therefore swaps the group instead of reusing slots laid out for another string resource.
        if (titleCase != 1) {
            if (titleCase != 2) {
                if (titleCase != 3) {
                    composerImpl.startReplaceGroup(1081774417);
                    composerImpl.endReplaceGroup();
                    title = "";
                } else {
                    composerImpl.startReplaceGroup(-2043314097);
                    title = nn.f0_2.D(R.string.accounting, composerImpl) + " ";
                    composerImpl.endReplaceGroup();
                }
            } else {
                composerImpl.startReplaceGroup(-2043314221);
                title = nn.f0_2.D(R.string.medical_treatment, composerImpl) + " ";
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.startReplaceGroup(-2043314350);
            title = nn.f0_2.D(R.string.receipt_number, composerImpl) + " ";
            composerImpl.endReplaceGroup();
        }
        TicketInfo currentTicket = data.ticket;
        TicketType subtitleType;
        if (currentTicket != null) {
            subtitleType = currentTicket.type;
        } else {
            subtitleType = null;
        }
        if (subtitleType != null) {
            subtitleCase = qk.c_2.$SwitchMap$model$TicketType[subtitleType.ordinal()];
        }
        String subtitle;
        if (subtitleCase != 1) {
            if (subtitleCase != 2) {
                if (subtitleCase != 3) {
                    composerImpl.startReplaceGroup(1081787499);
                    composerImpl.endReplaceGroup();
                    subtitle = "";
                } else {
                    composerImpl.startReplaceGroup(-2043313663);
                    subtitle = nn.f0_2.D(R.string.call, composerImpl);
                    composerImpl.endReplaceGroup();
                }
            } else {
                composerImpl.startReplaceGroup(-2043313768);
                subtitle = nn.f0_2.D(R.string.call, composerImpl);
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.startReplaceGroup(-2043313888);
            subtitle = nn.f0_2.D(R.string.issuance_of, composerImpl);
            composerImpl.endReplaceGroup();
        }
        l2.l_2 baseModifier = androidx.compose.ui.Modifier.Companion;
        Modifier rowModifier = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0F);
        k1.d_2 centerArrangement = k1.i_2.e;
        l2.f_2 centerVertically = l2.a_2.y0;
        composerImpl.startReplaceGroup(693286680);
        MeasurePolicy rowPolicy = k1.y0_2.a(centerArrangement, centerVertically, composerImpl);
        composerImpl.startReplaceGroup(-1323940314);
        int rowKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        h2.a_2 rowContent = androidx.compose.ui.layout.LayoutKt.materializerOf(rowModifier);
        if (!(composerImpl.getApplier() instanceof Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        e0.s_2.F(composerImpl, rowPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
        e0.s_2.F(composerImpl, rowLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), rowKeyHash)) {
            s1.z0_2.s(rowKeyHash, composerImpl, rowKeyHash, setKeyHash);
        }
        s1.z0_2.r(0, rowContent, new z1.i2_2(composerImpl), composerImpl, 2058660585);
        long titleColor = xb.z_2.j(R.color.mdText1, composerImpl);
        composerImpl.startReplaceGroup(510845817);
        z1.j3_2 localDensity = androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity();
        long titleFontSize = e.d_2.s(R.dimen.font_big2, composerImpl, (Density) composerImpl.consume(localDensity), false);
        t3.v_2 fontFamily = z.d_2.g(f0.h_2.a());
        t3.d0_2 fontWeight = t3.d0_2.u0;
        // The title uses font_big2 and the subtitle uses font_detail, both converted with the
        // density read from LocalDensity.
        w1.o5_2.b(title, null, titleColor, titleFontSize, null, fontWeight, fontFamily, 0L, null, new z3.i_2(3), 0L,
                0, false, 0, 0, null, null, composerImpl, 196608, 0, 130450);
        Modifier subtitleModifier = androidx.compose.foundation.layout.b_2.p(baseModifier, 0.0F, 0.0F, 0.0F, 3, 7);
        long subtitleColor = xb.z_2.j(R.color.mdText1, composerImpl);
        composerImpl.startReplaceGroup(510846297);
        w1.o5_2.b(subtitle, subtitleModifier, subtitleColor,
                e.d_2.s(R.dimen.font_detail, composerImpl, (Density) composerImpl.consume(localDensity), false), null,
                fontWeight, z.d_2.g(f0.h_2.a()), 0L, null, new z3.i_2(3), 0L, 0, false, 0, 0, null, null,
                composerImpl, 196656, 0, 130448);
        // Closes the row's groups and the restart group in one call, and returns the scope for the
        // xj.a_2 selector 10 restart object.
        z1.u1_2 scope = s1.z0_2.o(composerImpl, false, true, false, false);
        if (scope != null) {
            scope.d = new xj.a_2(data, changed, 10);
        }
    }

    /**
     * Draws a round, normal-size button labelled with the confirm string. It uses text colours
     * mdInverseText and mdTextDisable, backgrounds mdPrimary and mdDisable, and a gray200 border.
     * Only onTapContinue is tracked, by identity.
     */
    public static final void ConfirmButton(Function0 onTapContinue, Composer composer, int changed) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(901224246);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changedInstance(onTapContinue) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 0xb) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            String confirm = nn.f0_2.D(R.string.confirm, composerImpl);
            ButtonShape shape = ButtonShape.ROUND;
            ButtonSize size = ButtonSize.NORMAL;
            ButtonBorder border = new ButtonBorder(R.color.gray200);
            ColorButtonBackground background = new ColorButtonBackground(Integer.valueOf(R.color.mdPrimary));
            ColorButtonBackground disabledBackground = new ColorButtonBackground(Integer.valueOf(R.color.mdDisable));
            // dirty << 9 & 0x1c00 moves onTapContinue's field from bits 1-3 to bits 10-12, the
            // fourth argument of ya_2.a. 0x36000 gives the constant shape and size, in fields five
            // and six, their low and middle bits.
            ya_2.a(null, confirm, null, onTapContinue, shape, size,
                    new ButtonColors(R.color.mdInverseText, R.color.mdTextDisable, background, disabledBackground,
                            null, border, 16), null, 0, composerImpl, dirty << 9 & 0x1c00 | 0x36000, 389);
        }
        z1.u1_2 scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.d = new mk.e_2(onTapContinue, changed, 3);
        }
    }

    /**
     * Unwraps type with M0() and returns it when the result is an lp.f0_2. Any other unwrapped
     * form, such as the lp.v_2 that replaceArguments handles separately, throws
     * IllegalStateException with the type in its message.
     */
    public static final lp.f0_2 asSimpleType(lp.b0_2 type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        lp.n1_2 unwrapped = type.M0();
        lp.f0_2 simpleType;
        if (unwrapped instanceof lp.f0_2) {
            simpleType = (lp.f0_2) unwrapped;
        } else {
            simpleType = null;
        }
        if (simpleType == null) {
            throw new IllegalStateException(("This is should be simple type: " + type).toString());
        }
        return simpleType;
    }

    /**
     * Throws unless args has exactly the count that m2_2.r(caller) reports. With an expected count
     * of 2 and three arguments, the message reads "Callable expects 2 arguments, but 3 were
     * provided." On failure the count is computed twice, once for the test and once for the
     * message.
     */
    public static void checkArgumentCount(rn.e_2 caller, Object[] args) {
        Intrinsics.checkNotNullParameter(args, "args");
        if (m2_2.r(caller) != args.length) {
            throw new IllegalArgumentException(s.w_2.d(new StringBuilder("Callable expects ").append(m2_2.r(caller))
                    .append(" arguments, but "), args.length, " were provided."));
        }
    }

    /**
     * Appends to the caller's list instead of returning one. A wn.k0_2 provider adds through
     * c(fqName, list). For any other provider, the result of b(fqName) is added with addAll, which
     * requires that result to be a Collection.
     */
    public static final void collectPackageFragmentsTo(wn.g0_2 provider, uo.c_2 fqName, ArrayList list) {
        Intrinsics.checkNotNullParameter(provider, "<this>");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        if (provider instanceof wn.k0_2) {
            ((wn.k0_2) provider).c(fqName, list);
        } else {
            list.addAll((Collection) provider.b(fqName));
        }
    }

    /**
     * Builds a descriptor string: an optional name, then "(" with the mapped extension receiver
     * type followed by each value parameter type in order, then ")" and an optional return type.
     * Mask value 1 adds the return type and value 2 adds the name; mask 3 adds both, which is what
     * getJvmFieldSignature uses. Types are mapped by aa_2.R with no.k0_2.k and sp.c_2.X.
     */
    public static String computeJvmDescriptor(wn.v_2 descriptor, int mask) {
        boolean withReturnType = (mask & 1) != 0;
        boolean withName = (mask & 2) != 0;
        Intrinsics.checkNotNullParameter(descriptor, "<this>");
        StringBuilder builder = new StringBuilder();
        if (withName) {
            String name;
            // A wn.j_2 descriptor is named <init> and always ends in V. For a wn.j_2 whose only
            // parameter maps to X, mask 3 gives <init>(X)V.
            if (descriptor instanceof wn.j_2) {
                name = "<init>";
            } else {
                name = ((zn.p_2) descriptor).getName().b();
                Intrinsics.checkNotNullExpressionValue(name, "name.asString()");
            }
            builder.append(name);
        }
        builder.append("(");
        zn.d_2 extensionReceiver = descriptor.M();
        sp.c_2 mappingMode = sp.c_2.X;
        // The extension receiver, when present, is written before the value parameters, so it
        // takes the first parameter position in the descriptor.
        if (extensionReceiver != null) {
            lp.b0_2 type = extensionReceiver.getType();
            Intrinsics.checkNotNullExpressionValue(type, "it.type");
            builder.append((no.x_2) aa_2.R(type, no.k0_2.k, mappingMode));
        }
        for (wn.e1_2 parameter : (List<wn.e1_2>) descriptor.B0()) {
            lp.b0_2 type = ((zn.b1_2) parameter).getType();
            Intrinsics.checkNotNullExpressionValue(type, "parameter.type");
            builder.append((no.x_2) aa_2.R(type, no.k0_2.k, mappingMode));
        }
        builder.append(")");
        if (withReturnType) {
            if (!(descriptor instanceof wn.j_2)) {
                lp.b0_2 returnType = descriptor.g();
                Intrinsics.checkNotNull(returnType);
                uo.f_2 unitName = tn.l_2.e_3;
                lp.b0_2 mappedType;
                // A return type that passes tn.l_2.D with tn.q_2.d is written as V, unless
                // lp.l1_2.f holds for it or the descriptor is a wn.p0_2. In those two cases it is
                // mapped like any other type.
                if (tn.l_2.D(returnType, tn.q_2.d)) {
                    lp.b0_2 unitType = descriptor.g();
                    Intrinsics.checkNotNull(unitType);
                    if (!lp.l1_2.f(unitType) && !(descriptor instanceof wn.p0_2)) {
                        builder.append("V");
                    } else {
                        mappedType = descriptor.g();
                        Intrinsics.checkNotNull(mappedType);
                        builder.append((no.x_2) aa_2.R(mappedType, no.k0_2.k, mappingMode));
                    }
                } else {
                    mappedType = descriptor.g();
                    Intrinsics.checkNotNull(mappedType);
                    builder.append((no.x_2) aa_2.R(mappedType, no.k0_2.k, mappingMode));
                }
            } else {
                builder.append("V");
            }
        }
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder().apply(builderAction).toString()");
        return result;
    }

    /**
     * Returns null unless every check passes: xo.f_2.o must be false, the container must be a
     * wn.f_2 whose name has a false Y flag, and descriptor.a() must be a zn.s0_2. The result then
     * comes from fb_2.I, given the class and that zn.s0_2's descriptor built with mask 3, which
     * includes both name and return type.
     */
    public static final String getJvmFieldSignature(wn.b_2 descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "<this>");
        if (xo.f_2.o(descriptor)) {
            return null;
        }
        wn.k_2 container = descriptor.s_4();
        wn.f_2 classDescriptor;
        if (container instanceof wn.f_2) {
            classDescriptor = (wn.f_2) container;
        } else {
            classDescriptor = null;
        }
        if (classDescriptor == null) {
            return null;
        }
        if (classDescriptor.getName().Y) {
            return null;
        }
        wn.b_2 original = descriptor.a();
        zn.s0_2 function;
        if (original instanceof zn.s0_2) {
            function = (zn.s0_2) original;
        } else {
            function = null;
        }
        if (function == null) {
            return null;
        }
        return fb_2.I(classDescriptor, computeJvmDescriptor(function, 3));
    }

    /**
     * The cast to T is erased at run time, so exception is thrown as it is, whatever its type.
     * Callers infer T as RuntimeException, which lets a checked exception pass without a throws
     * clause. The method never returns; its RuntimeException return type only lets callers write
     * throw rethrowUnchecked(e).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable exception) throws T {
        throw (T) exception;
    }
}
