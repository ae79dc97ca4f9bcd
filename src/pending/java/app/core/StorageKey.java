package app.core;

import errors.BranchException;
import helpers.BuilderSupport;
import kotlin.jvm.internal.Intrinsics;
import storagekeys.AuthToken;
import storagekeys.Cookie;
import storagekeys.LastDisplayedDateAppVersionNotice;
import storagekeys.LastReadAnnounceId;
import storagekeys.LastTimeVersionChecked;
import storagekeys.ScopedLastReadAnnounceId;
import storagekeys.TermsAgreement;
import text.StringBuilderSupport;

public abstract class StorageKey
{
    /**
     * Singleton keys are matched by equality and have fixed names. Parameterised keys are built
     * from their fields. For example, a Cookie with prefix "a" gives "a_cookie". A scoped key with
     * prefix "a" and name "b" gives "a_b_last_read_announce_id".
     */
    public String key() {
        String key;
        if (Intrinsics.areEqual(this, TermsAgreement.INSTANCE)) {
            key = "terms_agreement";
        } else if (Intrinsics.areEqual(this, AuthToken.INSTANCE)) {
            key = "AuthToken";
        } else if (Intrinsics.areEqual(this, LastTimeVersionChecked.INSTANCE)) {
            key = "last_time_version_checked";
        } else if (this instanceof LastReadAnnounceId) {
            key = BuilderSupport.appendToString(new StringBuilder(), ((LastReadAnnounceId) this).prefix, "_last_read_announce_id");
        } else if (this instanceof ScopedLastReadAnnounceId) {
            StringBuilder builder = new StringBuilder();
            ScopedLastReadAnnounceId scoped = (ScopedLastReadAnnounceId) this;
            key = StringBuilderSupport.appendToString(builder.append(scoped.prefix).append('_'), scoped.name, "_last_read_announce_id");
        } else if (this instanceof Cookie) {
            key = BuilderSupport.appendToString(new StringBuilder(), ((Cookie) this).prefix, "_cookie");
        } else {
            if (!Intrinsics.areEqual(this, LastDisplayedDateAppVersionNotice.INSTANCE)) {
                // Any StorageKey subtype not listed here throws, so each new subtype needs its own
                // branch.
                throw new BranchException(12);
            }
            key = "last_displayed_date_app_version_notice";
        }
        return key;
    }
}
