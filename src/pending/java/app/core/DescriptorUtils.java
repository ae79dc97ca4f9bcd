/*
 * Answers two questions about callable descriptors by looking them up in the SpecialProperties
 * tables. getBuiltinSpecialName maps a member, or the property behind an accessor, to the getter
 * name registered for the first overridden descriptor that SpecialPropertyMatcher accepts.
 * overridesBuiltin decides whether a member is, or overrides, one of the listed special properties
 * by walking up the override chain.
 */
package app.core;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import builtins.BuiltIns;
import collections.CollectionsExt;
import descriptors.Member2;
import names.SimpleName;
import resolve.ResolveUtils;
import specialnames.SpecialProperties;
import specialnames.SpecialPropertyMatcher;

public abstract class DescriptorUtils {
    /**
     * Returns null both when no overridden descriptor matches and when the match's fully qualified
     * name has no entry in GETTER_NAMES.
     */
    public static String getBuiltinSpecialName(Member2 callableDescriptor) {
        BuiltIns.isBuiltIn(callableDescriptor);
        Member2 overridden = ResolveUtils.firstOverriddenMatching(ResolveUtils.propertyIfAccessor(callableDescriptor), SpecialPropertyMatcher.INSTANCE);
        if (overridden == null) {
            return null;
        }
        SimpleName name = (SimpleName) SpecialProperties.GETTER_NAMES.get(ResolveUtils.fqName(overridden));
        return name != null ? name.asString() : null;
    }

    public static boolean overridesBuiltin(Member2 member) {
        Intrinsics.checkNotNullParameter(member, "callableMemberDescriptor");
        // A short name outside the set ends the check at once, so the costlier lookups below run
        // only for candidate names.
        if (!SpecialProperties.SPECIAL_SHORT_NAMES.contains(member.getName())) {
            return false;
        }
        // A listed fully qualified name with no value parameters gives true directly. In every
        // other case only built-in members go on to check their overridden descriptors.
        if (!CollectionsExt.contains(SpecialProperties.SPECIAL_FQ_NAMES, ResolveUtils.fqNameOrNull(member)) || !member.getValueParameters().isEmpty()) {
            if (!BuiltIns.isBuiltIn(member)) {
                return false;
            }
            Collection<Member2> overriddenDescriptors = member.getOverriddenDescriptors();
            Intrinsics.checkNotNullExpressionValue(overriddenDescriptors, "overriddenDescriptors");
            if (overriddenDescriptors.isEmpty()) {
                return false;
            }
            for (Member2 descriptor : overriddenDescriptors) {
                Intrinsics.checkNotNullExpressionValue(descriptor, "it");
                // Recursion climbs the override chain and stops at the first ancestor that
                // qualifies.
                if (overridesBuiltin(descriptor)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
