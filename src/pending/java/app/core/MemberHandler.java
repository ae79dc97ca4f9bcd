/*
 * Callback base for member additions and changes, with a default that rejects a null member and
 * forwards a collection to it.
 */
package app.core;

import java.util.Collection;

public abstract class MemberHandler {
    public abstract void onMemberAdded(wn.Member2 member);

    public abstract void onMemberChanged(wn.Member2 member, wn.Member2 member2);

    public void assignCollection(wn.Member2 member, Collection collection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(member, "member");
        member.assign(collection);
    }
}
