/*
 * Immutable value holding the four results loaded together for the top screen, with value-style
 * equality, hashing and a readable string form. announceSetting and account may be null; the card
 * list and patient may not.
 */
package app.compose.top;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.model.Account;
import app.model.AnnounceSetting;
import app.model.Patient;
import app.model.RegistrationCard;

public final class InitialData {
    public final AnnounceSetting announceSetting;
    public final List<RegistrationCard> registrationCards;
    public final Account account;
    public final Patient patient;

    /**
     * The Kotlin null checks throw at construction if the card list or patient is null, so later
     * code can dereference them without checks.
     */
    public InitialData(AnnounceSetting announceSetting, List<RegistrationCard> list, Account account, Patient patient) {
        Intrinsics.checkNotNullParameter(list, "registrationCards");
        Intrinsics.checkNotNullParameter(patient, "patient");
        this.announceSetting = announceSetting;
        this.registrationCards = list;
        this.account = account;
        this.patient = patient;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InitialData)) {
            return false;
        }
        InitialData initialData = (InitialData) other;
        // Nullable fields are compared with Intrinsics.areEqual, which treats two nulls as equal;
        // all four fields must match.
        if (!Intrinsics.areEqual(this.announceSetting, initialData.announceSetting) || !Intrinsics.areEqual(this.registrationCards, initialData.registrationCards) || !Intrinsics.areEqual(this.account, initialData.account) || !Intrinsics.areEqual(this.patient, initialData.patient)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is announce*31^3 + cards*31^2 + accountPart*31 + patient. A null announce or
        // account contributes 0, and only the account's accountType is hashed. Example: null
        // announce, cards hash 1, accountType hash 2 and patient hash 3 give (1*31 + 2)*31 + 3 =
        // 1026.
        AnnounceSetting announceSetting = this.announceSetting;
        int announceHash = (announceSetting == null ? 0 : announceSetting.hashCode()) * 31;
        int cardsHash = this.registrationCards.hashCode();
        int combined = (cardsHash + announceHash) * 31;
        Account account = this.account;
        return this.patient.hashCode() + ((combined + (account != null ? account.accountType.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        AnnounceSetting announceSetting = this.announceSetting;
        List<RegistrationCard> list = this.registrationCards;
        Account account = this.account;
        Patient patient = this.patient;
        StringBuilder sb = new StringBuilder("InitialData(announceSetting=");
        sb.append(announceSetting);
        sb.append(", registrationCards=");
        sb.append(list);
        sb.append(", account=");
        sb.append(account);
        sb.append(", patient=");
        sb.append(patient);
        sb.append(")");
        return sb.toString();
    }
}
