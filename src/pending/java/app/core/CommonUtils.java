/*
 * Static helpers of several unrelated kinds: three Compose functions written directly against the
 * Composer API, reflective Type utilities, Set helpers, byte-array and ByteBuffer XOR and
 * concatenation, and two Android setup helpers. Each Compose function opens a restart group, emits
 * its content inside balanced replace groups, and then stores a lambda that captures its arguments
 * so the runtime can run it again. Among the type helpers, getCollectionElementType relies on
 * getRawType2, and typesEqual recurses on component, owner and argument types. xorBytes delegates
 * to xorBytesWithOffsets. The methods share no state, and none of them needs a particular call
 * order.
 */
package app.core;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.Alignment;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Applier;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Build;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;

/**
 * Abstract, with only static members, so it cannot be instantiated directly and serves as a holder
 * for the functions below.
 */
public abstract class CommonUtils {
    /**
     * Renders one registration card, either in the compact view or in a full view chosen by
     * reservation type. The Composer arrives as $changed and the caller's change bits as i1; each
     * child call gets its own bits derived from i1.
     */
    public static final void renderDataState(Function1 action, boolean compact, app.model.RegistrationCard data, ui.Modifier2 modifier, Composer $changed, int i1) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "action");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifier, "modifier");
        Composer composer = (Composer) $changed;
        // Every path through the branches below reaches endRestartGroup, which must pair with this
        // call.
        composer.startRestartGroup(416230194);
        // Each branch opens and closes its own replace group with a distinct key, so switching
        // between compact and full layouts replaces the old content rather than reusing its slots.
        if (compact) {
            composer.startReplaceGroup(166400973);
            // i1 >> 6 & 0x70 moves the caller's bits 10 to 12 down to bits 4 to 6, and 8 is always
            // set as well. For example, i1 = 0x400 gives 0x10 | 8 = 0x18.
            CompactCardView.render(data, modifier, composer, i1 >> 6 & 0x70 | 8);
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(166401020);
            // Ordinal 0 draws the reservation card, ordinal 1 the on-call view, and any other
            // ordinal draws nothing but still opens and closes its own group.
            int ordinal = data.reservationType.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    composer.startReplaceGroup(166401422);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(166401267);
                    // This call builds its bits differently. i1 & 0xe keeps bits 1 to 3, 0x40 sets
                    // bit 6, and i1 >> 3 & 0x380 moves bits 10 to 12 down to bits 7 to 9.
                    DateFormatter.renderOnCall(action, data, modifier, composer, i1 & 0xe | 0x40 | i1 >> 3 & 0x380);
                    composer.endGroup(false);
                }
            } else {
                composer.startReplaceGroup(166401106);
                ReservationCardView.render(data, modifier, composer, i1 >> 6 & 0x70 | 8);
                composer.endGroup(false);
            }
            // Closes the full-layout group opened above, after whichever inner group was emitted,
            // so the groups stay balanced for every ordinal.
            composer.endGroup(false);
        }
        // The restart block captures every argument so the scope can recompose this function on
        // its own; a new parameter must be added here too.
        runtime.ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new app.ui.compose2.SceneContent(action, compact, data, modifier, i1);
        }
    }

    /**
     * Draws a sized box with a two-color linear gradient. When a card is present and showImage is
     * set, an inner padded box holds the image content and is followed by CardInfo. The nodes are
     * created, reused and updated by hand through the composer instead of through the Box
     * composable.
     */
    public static final void renderImageCard(Function1 action, app.model.RegistrationCard card, int startColor, int endColor, double aspectRatio, boolean showImage,
                                             Function0 onResetImage, Function2 goToIconSetting, Composer $changed, int i3) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "action");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onResetImage, "onResetImage");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(goToIconSetting, "goToIconSetting");
        Composer composer = (Composer) $changed;
        composer.startRestartGroup(-1373608131);
        boolean isNotFinished;
        // The card counts as not finished only when it has an on-call reservation whose type is
        // not ACCOUNTING_FINISH; a null card or reservation gives false.
        if ((card != null ? card.oncallReservation : null) != null) {
            app.model.OnCall oncall = card.oncallReservation;
            if ((oncall != null ? oncall.oncallType : null) != app.model.OnCallType.ACCOUNTING_FINISH) {
                isNotFinished = true;
            } else {
                isNotFinished = false;
            }
        } else {
            isNotFinished = false;
        }
        paint.Color[] colors = new paint.Color[2];
        long startValue = androidx.compose.ui.graphics.a_2.b(startColor);
        colors[0] = new paint.Color(startValue);
        long endValue = androidx.compose.ui.graphics.a_2.b(endColor);
        colors[1] = new paint.Color(endValue);
        // The brush is built on every composition, before any group opens. It is used only by the
        // inner gradient box.
        paint.Brush brush = gradients.BrushKt.linearGradient(collections.ListUtils.listOf(colors), 0L, 0L, 14);
        // The size passed to the modifier below is aspectRatio, with a second value of aspectRatio
        // / 16 * 9. For example, 320 gives 320 and 180.
        ui.ModifierCompanion companion = androidx.compose.ui.Modifier.Companion;
        // Width follows the given size, height keeps a 16:9 ratio
        ui.Modifier2 modifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.n(companion, (float) aspectRatio), (float) (aspectRatio / 16 * 9));
        // The outer box follows the same sequence the inner box repeats later: measure policy, key
        // hash and locals, the applier check, create or reuse the node, set its properties, then
        // apply the materialized modifier.
        composer.startReplaceGroup(733328855);
        Alignment alignment = ui.Alignments.topStart;
        MeasurePolicy measurePolicy = box.BoxKt.rememberMeasurePolicy(alignment, false, composer);
        composer.startReplaceGroup(-1323940314);
        // The key hash and the local scope are read before the node is emitted, then written into
        // it through the setters below.
        int compoundKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap localMap = composer.currentCompositionLocalScope();
        node.ComposeUiNode.Companion.getClass();
        node.Factory factory = node.NodeLambdas.nodeFactory;
        materializer.Materialized materialized = androidx.compose.ui.layout.LayoutKt.materializerOf(modifier);
        // Nodes can only be emitted through the expected applier type, so any other applier is an
        // error before a node is created or reused.
        boolean isApplierPresent = composer.getApplier() instanceof Applier;
        if (!isApplierPresent) {
            support.Errors.invalidApplier();
            throw null;
        }
        composer.validateNode();
        // A node is created only while inserting; on recomposition the existing node is reused and
        // only changed properties are set.
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        node.NodeSetter setMeasurePolicy = node.NodeLambdas.setMeasurePolicy;
        // The setters write to the node made current by createNode or useNode, so they must come
        // after that step.
        updater.Updater.set(composer, measurePolicy, setMeasurePolicy);
        node.NodeSetter setLocalMap = node.NodeLambdas.setLocalMap;
        updater.Updater.set(composer, localMap, setLocalMap);
        node.NodeSetter setCompositeKeyHash = node.NodeLambdas.setCompositeKeyHash;
        // The key hash is written only on insert or when it differs from the remembered value,
        // which avoids redundant node updates.
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash)) {
            app.state2.ComposeHelper.reconcile(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
        }
        // The materialized modifier is handed to the node before any child content is emitted into
        // it.
        app.state2.ComposeHelper.layoutNode(0, materialized, new runtime.ApplierFn(composer), composer, 2058660585);
        // isWide is queried on every composition, even when no inner content is drawn. Its value
        // only reaches BoxWithConstraintsContent.
        boolean wide = windowsize.WindowSizeUtils.isWide(composer);
        composer.startReplaceGroup(965143500);
        // The inner padded box, its gradient content and the card info are emitted only when a
        // card exists and showImage is set; otherwise the outer box stays empty.
        if (card != null && showImage) {
            ui.Modifier2 padded = androidx.compose.foundation.layout.b_2.p(companion, 0.0F, 13, 0.0F, 0.0F, 13);
            composer.startReplaceGroup(733328855);
            MeasurePolicy measurePolicy1 = box.BoxKt.rememberMeasurePolicy(alignment, false, composer);
            composer.startReplaceGroup(-1323940314);
            int compoundKeyHash1 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap1 = composer.currentCompositionLocalScope();
            materializer.Materialized materialized1 = androidx.compose.ui.layout.LayoutKt.materializerOf(padded);
            // The applier flag read for the outer box is reused here instead of querying the
            // applier again.
            if (!isApplierPresent) {
                support.Errors.invalidApplier();
                throw null;
            }
            composer.validateNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            updater.Updater.set(composer, measurePolicy1, setMeasurePolicy);
            updater.Updater.set(composer, localMap1, setLocalMap);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash1)) {
                app.state2.ComposeHelper.reconcile(compoundKeyHash1, composer, compoundKeyHash1, setCompositeKeyHash);
            }
            app.state2.ComposeHelper.layoutNode(0, materialized1, new runtime.ApplierFn(composer), composer, 2058660585);
            // The gradient layer is clipped to rounded corners of 8 and filled with brush. Its
            // content lambda receives wide, the card, both callbacks, action and isNotFinished.
            androidx.compose.foundation.layout.b_2.a(androidx.compose.foundation.a_2.d(androidx.compose.foundation.layout.c_2.d(androidx.compose.ui.draw.a_2.b(companion, shapes.DpKt.roundedCorner(8)), 1.0F), brush, null, 6), null, false, composables.FontFamilyResolver.composableLambda(composer, -91528262,
                    new app.ui.compose2.BoxWithConstraintsContent(wide, card, onResetImage, goToIconSetting, action, isNotFinished)), composer, 3072, 6);
            // Ends the inner box here, so CardInfo below is emitted after it within the outer box.
            app.state2.ComposeHelper.endGroups(composer, false, true, false, false);
            CardInfo.render(card, composer, 8);
        }
        // This closes the outer box that was opened before the conditional content, so it runs
        // whether or not the inner box was emitted.
        app.state2.ComposeHelper.endGroups(composer, false, false, true, false);
        composer.endGroup(false);
        runtime.ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // As in renderDataState, the restart block captures every parameter, including the
            // bits in i3.
            scopeUpdate.block = new app.ui.compose2.PaymentSectionContent(action, card, startColor, endColor, aspectRatio, showImage, onResetImage, goToIconSetting, i3);
        }
    }

    /**
     * Shows content and footer in a dialog whose body comes from OverlayContent for the given
     * layout type. The work is skipped when all three arguments are known unchanged and the
     * composer allows skipping.
     */
    public static final void renderFooterLayout(Function2 footer, Function2 content, layouts.LayoutType type, Composer $changed, int i1) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(footer, "footer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
        Composer composer = (Composer) $changed;
        composer.startRestartGroup(-330354361);
        int i2;
        // Change bits for each parameter are computed only when the caller left them unknown: 4 or
        // 32 or 256 means changed, 2 or 16 or 128 means unchanged.
        if ((i1 & 0xe) == 0) {
            // When bits 1 to 3 of i1 are already set, i1 is taken as it is and footer is not
            // compared.
            i2 = (composer.changedRef(footer) ? 4 : 2) | i1;
        } else {
            i2 = i1;
        }
        // Example: with i1 = 0 and all three arguments unchanged, i2 becomes 2 | 16 | 128 = 146,
        // which is the skip value tested below.
        if ((i1 & 0x70) == 0) {
            i2 |= composer.changedRef(content) ? 32 : 16;
        }
        // Masked with 0x2db, the value 146 means every parameter is known unchanged, so
        // recomposition can be skipped when the composer allows it.
        if ((((i1 & 0x380) == 0 ? i2 | (composer.changed(type) ? 256 : 128) : i2) & 0x2db) == 146 && composer.isSkipping()) {
            // Skipping keeps the dialog from the previous composition; the restart block below is
            // still stored.
            composer.skipCurrentGroup();
        } else {
            // Padding of 8 and a width fraction of 0.8 are passed to the overlay content along
            // with the layout type.
            float padding = 8;
            composables.FontFamilyResolver.dialog(app.ui.overlay.UnitResult.INSTANCE, new dialog.ScrollSettings(true, false, dialog.SecurePolicy.Inherit, false, true),
                    composables.FontFamilyResolver.composableLambda(composer, 278475856,
                            new app.ui.overlay.OverlayContent(type, padding, 0.8F, content, footer, 1)), composer, 438, 0);
        }
        runtime.ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The block captures i1, not the computed i2, together with a constant 8.
            scopeUpdate.block = new blocks.FooterLayoutBlock(footer, content, type, i1, 8);
        }
    }

    /**
     * Returns the element type of a Collection type, after resolving type variables against the
     * Collection supertype; falls back to Object when no type argument can be found.
     */
    public static Type getCollectionElementType(Type type) {
        // getRawType2 throws IllegalArgumentException for unsupported Type kinds before the
        // Collection check is reached.
        Class rawType = getRawType2(type);
        if (!Collection.class.isAssignableFrom(rawType)) {
            // A type that is not a Collection, such as a Map, fails with an
            // IllegalArgumentException that carries no message.
            throw new IllegalArgumentException();
        }
        // The given type's Collection supertype is resolved against it. For a List<String>, the
        // supertype is Collection<String>, and String is returned below.
        Type type1 = typeutil.TypeResolver.resolve(type, rawType, typeutil.TypeResolver.getGenericSupertype(type, rawType, Collection.class), new LinkedHashSet<>());
        // A wildcard such as ? extends E is replaced by its first upper bound before the type
        // argument is read.
        if (type1 instanceof WildcardType) {
            type1 = ((WildcardType) type1).getUpperBounds()[0];
        }
        if (type1 instanceof ParameterizedType) {
            return ((ParameterizedType) type1).getActualTypeArguments()[0];
        }
        // Object is the result whenever the resolved supertype is not parameterized.
        return Object.class;
    }

    /**
     * Sums all lengths first, so the result array is allocated once, then copies the arrays in
     * argument order. A null inner array throws NullPointerException when its length is read.
     */
    public static byte[] concatBytes(byte[]... arrays)
            throws GeneralSecurityException {
        int total = 0;
        for (byte[] array : arrays) {
            // The check is done before adding, so the sum cannot wrap past Integer.MAX_VALUE; e.g.
            // lengths MAX_VALUE and 1 throw instead of wrapping.
            if (total > Integer.MAX_VALUE - array.length) {
                throw new GeneralSecurityException("exceeded size limit");
            }
            total += array.length;
        }
        // No arrays give an empty result.
        byte[] result = new byte[total];
        int offset = 0;
        for (byte[] array : arrays) {
            // offset is the running sum of the earlier lengths. Arrays of 2 and 3 bytes are
            // written at offsets 0 and 2, giving 5 bytes.
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }

    // Compares every byte so the running time does not depend on where the arrays differ
    public static final boolean constantTimeEquals(byte[] bs, byte[] bs1) {
        boolean z2 = false;
        // A null on either side always gives false, even when both are null; a length mismatch
        // returns early, and only the length is revealed by timing.
        if (bs != null && bs1 != null) {
            if (bs.length != bs1.length) {
                return false;
            }
            int i1 = 0;
            for (int i2 = 0; i2 < bs.length; i2++) {
                // XOR is zero only for equal bytes, and OR keeps any nonzero difference, so i1
                // stays 0 exactly when all bytes match. For example, 0x0F against 0x0E adds 0x01.
                // Two empty arrays are therefore equal.
                i1 |= bs[i2] ^ bs1[i2];
            }
            if (i1 == 0) {
                z2 = true;
            }
        }
        return z2;
    }

    /**
     * Compares reflective types structurally, so equal types built by different implementations
     * compare as equal; a Class array matches a generic array with an equal component type.
     */
    public static boolean typesEqual(Type type, Type type1) {
        boolean z2 = true;
        // The identity check also makes two null arguments equal.
        if (type == type1) {
            return true;
        }
        if (type instanceof Class) {
            if (type1 instanceof GenericArrayType) {
                // A Class array matches a generic array when their components are equal, e.g.
                // String[].class and a generic array of String. A non-array Class has a null
                // component, so the recursion returns false.
                return typesEqual(((Class) type).getComponentType(), ((GenericArrayType) type1).getGenericComponentType());
            }
            // For a Class, equals is identity.
            return type.equals(type1);
        }
        if (type instanceof ParameterizedType) {
            if (!(type1 instanceof ParameterizedType)) {
                return false;
            } else {
                ParameterizedType type2 = (ParameterizedType) type;
                ParameterizedType type3 = (ParameterizedType) type1;
                // ParameterizedTypeImpl arguments are read from the field directly rather than
                // through getActualTypeArguments.
                Type[] types = type2 instanceof typeutil.ParameterizedTypeImpl ? ((typeutil.ParameterizedTypeImpl) type2).typeArguments : type2.getActualTypeArguments();
                Type[] types1 = type3 instanceof typeutil.ParameterizedTypeImpl ? ((typeutil.ParameterizedTypeImpl) type3).typeArguments : type3.getActualTypeArguments();
                // Owner types are compared recursively, so nested parameterized types also need
                // equal enclosing types. The arguments are compared with Arrays.equals, which uses
                // each argument's own equals rather than typesEqual.
                return !typesEqual(type2.getOwnerType(), type3.getOwnerType()) || !type2.getRawType().equals(type3.getRawType())
                        || !Arrays.equals(types, types1) ? false : z2;
            }
        } else if (type instanceof GenericArrayType) {
            if (type1 instanceof Class) {
                return typesEqual(((Class) type1).getComponentType(), ((GenericArrayType) type).getGenericComponentType());
            }
            if (!(type1 instanceof GenericArrayType)) {
                return false;
            } else {
                GenericArrayType type2 = (GenericArrayType) type;
                GenericArrayType type3 = (GenericArrayType) type1;
                // Two generic arrays are equal when their component types are, by this same
                // method.
                return typesEqual(type2.getGenericComponentType(), type3.getGenericComponentType());
            }
        } else if (type instanceof WildcardType) {
            if (!(type1 instanceof WildcardType)) {
                return false;
            } else {
                WildcardType type2 = (WildcardType) type;
                WildcardType type3 = (WildcardType) type1;
                // Bounds are compared position by position, using each bound's own equals.
                return !Arrays.equals(type2.getUpperBounds(), type3.getUpperBounds()) || !Arrays.equals(type2.getLowerBounds(), type3.getLowerBounds()) ? false : z2;
            }
        } else if (type instanceof TypeVariable) {
            if (!(type1 instanceof TypeVariable)) {
                return false;
            } else {
                TypeVariable variable = (TypeVariable) type;
                TypeVariable variable1 = (TypeVariable) type1;
                // Type variables are equal only when declared by the same generic declaration,
                // compared by identity, and with the same name.
                return variable.getGenericDeclaration() != variable1.getGenericDeclaration() || !variable.getName().equals(variable1.getName()) ? false : z2;
            }
        } else {
            // Any other Type implementation is equal only to itself, and that case was already
            // returned at the top.
            return false;
        }
    }

    /**
     * Sets are equal when sizes match and one contains all of the other; a collection that throws
     * on null or foreign elements gives false instead of propagating.
     */
    public static boolean setEquals(Set set, Object o) {
        boolean z2 = true;
        if (set == o) {
            return true;
        }
        if (o instanceof Set) {
            Set set1 = (Set) o;
            try {
                // Sets hold no duplicates, so equal sizes plus containment in one direction is
                // enough. {1, 2} against {1, 2, 3} fails on size before containsAll runs.
                if (set.size() == set1.size() && set.containsAll(set1)) {
                    return z2;
                }
                return false;
            } catch (NullPointerException | ClassCastException e1) {
                return false;
            }
        }
        // Null and non-Set objects are never equal to a set.
        return false;
    }

    /**
     * Filtering a set that is already filtered combines the old and the new predicate over the
     * original backing set, so wrappers do not nest; sorted sets stay sorted.
     */
    public static sets.FilteredSet withFilter(Set set, conditions.Predicate p_) {
        // SortedSet is tested first, so a filtered sorted set is rewrapped as a FilteredSortedSet
        // rather than a plain FilteredSet.
        if (set instanceof SortedSet) {
            SortedSet set1 = (SortedSet) set;
            sets.FilteredSortedSet filtered;
            if (set1 instanceof sets.FilteredSet) {
                sets.FilteredSet filteredSet = (sets.FilteredSet) set1;
                predicates.Filter filter = filteredSet.filter;
                // getClass makes a missing filter throw NullPointerException before the composite
                // is built.
                filter.getClass();
                // The existing filter is listed before p_ in the composite.
                List list = Arrays.asList(new predicates.Filter[]{filter, p_});
                predicates.CompositeFilter composite = new predicates.CompositeFilter(list);
                SortedSet set2 = (SortedSet) filteredSet.backing;
                filtered = new sets.FilteredSortedSet(set2, composite);
            } else {
                filtered = new sets.FilteredSortedSet(Objects.requireNonNull(set1), p_);
            }
            return filtered;
        } else if (set instanceof sets.FilteredSet) {
            sets.FilteredSet filteredSet = (sets.FilteredSet) set;
            predicates.Filter filter = filteredSet.filter;
            filter.getClass();
            List list = Arrays.asList(new predicates.Filter[]{filter, p_});
            predicates.CompositeFilter composite = new predicates.CompositeFilter(list);
            Set set1 = (Set) filteredSet.backing;
            return new sets.FilteredSet(set1, composite);
        } else {
            // getClass makes a null set throw NullPointerException here.
            set.getClass();
            Set set1 = (Set) set;
            return new sets.FilteredSet(set1, p_);
        }
    }

    /**
     * Reduces a type to its raw class: a type variable becomes Object, a wildcard uses its first
     * upper bound, and a generic array becomes an empty array's class.
     */
    public static Class getRawType2(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        } else if (type instanceof ParameterizedType) {
            // If getRawType returns something other than a Class, this cast throws
            // ClassCastException.
            return (Class) ((ParameterizedType) type).getRawType();
        } else if (type instanceof GenericArrayType) {
            // A zero-length array of the raw component class supplies the array class. For
            // example, List<String>[] gives List[].class.
            return Array.newInstance(getRawType2(((GenericArrayType) type).getGenericComponentType()), 0)
                    .getClass();
        } else if (type instanceof TypeVariable) {
            return Object.class;
        } else if (!(type instanceof WildcardType)) {
            // A null type reaches this branch and appears as "null" in the message.
            String s = type == null ? "null" : type.getClass().getName();
            throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <" + type
                    + "> is of type " + s);
        } else {
            // A lower-bounded wildcard such as ? super T has Object as its upper bound, so it maps
            // to Object.
            return getRawType2(((WildcardType) type).getUpperBounds()[0]);
        }
    }

    /**
     * Matches the Set.hashCode contract, so any set with the same elements gets the same value.
     * {1, 2} of Integers gives 3, and an empty set gives 0.
     */
    public static int setHashCode(Set set) {
        int i1 = 0;
        for (Object o : set) {
            // Sums element hash codes, with null counting as 0, so the result does not depend on
            // iteration order; overflow wraps.
            i1 = ~~(i1 + (o != null ? o.hashCode() : 0));
        }
        return i1;
    }

    /**
     * Reads the notification delegation flag from the app's manifest meta-data and passes it to
     * proxy.Runner on API 29 and above.
     */
    public static void initProxyNotification(Context context) {
        // Runs once per install; the preference flag makes later calls return immediately.
        if (prefs.ViewModelHelper.preferences(context).getBoolean("proxy_notification_initialized", false)) {
            return;
        }
        // Delegation defaults to true unless the manifest meta-data sets the key, including when
        // the package cannot be found.
        boolean z2;
        try {
            Context applicationContext = context.getApplicationContext();
            PackageManager packageManager = applicationContext.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext.getPackageName(), 128);
                if (applicationInfo != null) {
                    BaseBundle metaData = applicationInfo.metaData;
                    if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                        // The key's own boolean is used, so an explicit false in the manifest
                        // reaches the runner as false.
                        z2 = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                    } else {
                        z2 = true;
                    }
                } else {
                    z2 = true;
                }
            } else {
                z2 = true;
            }
        } catch (PackageManager.NameNotFoundException e1) {
            z2 = true;
        }
        // The runner is used only on API 29 and above; older versions take the other branch.
        if (Build.VERSION.SDK_INT >= 29) {
            tasks.Callback callback = new tasks.Callback();
            // run() is called directly here with the context, the flag and a new callback.
            new proxy.Runner(context, z2, callback).run();
        } else {
            prefs.ViewModelHelper.initialize(null);
        }
    }

    /**
     * Each set is checked for null before the union is built, and the exception message names the
     * missing argument. The union is a SetUnion built with a trailing 1.
     */
    public static sets.SetUnion unionOf(sets.SetBase set1, sets.SetBase set2) {
        if (set1 == null) {
            throw new NullPointerException("set1");
        } else if (set2 == null) {
            throw new NullPointerException("set2");
        } else {
            return new sets.SetUnion(set1, set2, 1);
        }
    }

    /**
     * Configuration.fontWeightAdjustment exists only from API 31, so the version test comes first
     * and older devices always get null.
     */
    public static Typeface adjustTypefaceWeight(Configuration configuration, Typeface typeface) {
        // Integer.MAX_VALUE and 0 mean there is no adjustment, and null is returned; otherwise the
        // weight is shifted and clamped to 1..1000, e.g. 400 + 300 gives 700.
        if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Integer.MAX_VALUE
                && configuration.fontWeightAdjustment != 0 && typeface != null) {
            int weight = typeface.getWeight();
            // Clamping keeps the weight within 1 to 1000. 900 plus 300 becomes 1000, and 400 minus
            // 500 becomes 1. The italic style of the source typeface is kept.
            return Typeface.create(typeface, MiscUtils.clamp(configuration.fontWeightAdjustment + weight, 1, 1000), typeface.isItalic());
        } else {
            return null;
        }
    }

    /**
     * Writes buffer1 XOR buffer2, byte by byte, into buffer, starting at each buffer's current
     * position.
     */
    public static final void xorBuffers(ByteBuffer buffer, ByteBuffer buffer1, ByteBuffer buffer2, int i1) {
        // Each buffer needs at least i1 bytes remaining; all three buffer positions advance by i1.
        if (i1 < 0 || buffer1.remaining() < i1 || buffer2.remaining() < i1 || buffer.remaining() < i1) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
        // A length of 0 passes the check and leaves all three buffers untouched.
        for (int i2 = 0; i2 < i1; i2++) {
            buffer.put((byte) (buffer1.get() ^ buffer2.get()));
        }
    }

    /**
     * The arguments are the offset into bs, the offset into bs1, then the length, with the arrays
     * last. Offsets 1 and 0 with length 2 XOR bs[1..2] with bs1[0..1] into a new 2-byte array.
     */
    public static final byte[] xorBytesWithOffsets(int i1, int i2, int i3, byte[] bs, byte[] bs1) {
        // The offsets are not checked for being negative; the length must be non-negative and fit
        // after each offset.
        if (i3 < 0 || bs.length - i3 < i1 || bs1.length - i3 < i2) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
        byte[] bs2 = new byte[i3];
        for (int i4 = 0; i4 < i3; i4++) {
            // Output byte i is bs[i + i1] ^ bs1[i + i2], and the cast keeps the low eight bits of
            // the int result.
            bs2[i4] = (byte) (bs[i4 + i1] ^ bs1[i4 + i2]);
        }
        return bs2;
    }

    /**
     * Both arrays must have the same length; the result is a new array, and the inputs are left
     * unchanged.
     */
    public static final byte[] xorBytes(byte[] bs, byte[] bs1) {
        if (bs.length != bs1.length) {
            throw new IllegalArgumentException("The lengths of x and y should match.");
        }
        // Offsets 0 and the shared length make this a whole-array XOR. {0x0F} and {0xF0} give
        // {0xFF}, and two empty arrays give an empty array.
        return xorBytesWithOffsets(0, 0, bs.length, bs, bs1);
    }
}
