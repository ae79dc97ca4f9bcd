/*
 * Maps each preference key object to the string its value is stored under. Fixed keys are
 * singletons matched by equality with their INSTANCE, while keys scoped to an office, and for
 * LastReadOncall also to a patient, are built from their encodedOfficeId field. Any other subtype
 * throws UnmatchedBranchException.
 */
package app.core;

import exceptions.UnmatchedBranchException;
import kotlin.jvm.internal.Intrinsics;
import app.prefs.V1Token;
import app.prefs.Cookie;
import app.prefs.LastDisplayedDateAppVersionNotice;
import app.prefs.LastReadAnnounceId;
import app.prefs.LastTimeVersionChecked;
import app.prefs.LastReadOncall;
import app.prefs.TermAgreement;
import app.text.StringBuilderUtils;

public abstract class StorageKey
{
    public String getStorageKey() {
        String key;
        if (Intrinsics.areEqual(this, TermAgreement.INSTANCE)) {
            key = "terms_agreement";
        } else if (Intrinsics.areEqual(this, V1Token.INSTANCE)) {
            key = "AuthToken";
        } else if (Intrinsics.areEqual(this, LastTimeVersionChecked.INSTANCE)) {
            key = "last_time_version_checked";
        } else if (this instanceof LastReadAnnounceId) {
            key = StringBuilderUtils.appendToString(new StringBuilder(), ((LastReadAnnounceId) this).encodedOfficeId, "_last_read_announce_id");
        } else if (this instanceof LastReadOncall) {
            StringBuilder builder = new StringBuilder();
            LastReadOncall scoped = (LastReadOncall) this;
            // Appends an underscore after the office id before the patient id, then reuses the
            // suffix string that LastReadAnnounceId keys also end with.
            key = StringBuilderUtils.appendToString(builder.append(scoped.encodedOfficeId).append('_'), scoped.patientId, "_last_read_announce_id");
        } else if (this instanceof Cookie) {
            key = StringBuilderUtils.appendToString(new StringBuilder(), ((Cookie) this).encodedOfficeId, "_cookie");
        } else {
            if (!Intrinsics.areEqual(this, LastDisplayedDateAppVersionNotice.INSTANCE)) {
                throw new UnmatchedBranchException(12);
            }
            key = "last_displayed_date_app_version_notice";
        }
        return key;
    }
}
