/*
 * Merges five upstream results into one InitialData: an optional announce setting, the card list,
 * a third value that is only null-checked, an optional account and the patient. Empty optionals
 * become null. As a side effect it also writes the account, or null, into
 * SharedLiveStates.errorState.
 */
package app.compose.top;

import java.util.List;
import java.util.Optional;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;

import app.model.Account;
import app.model.AnnounceSetting;
import app.model.Patient;

import app.tracking.SharedLiveStates;

public final class InitialDataCombiner implements Function5 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        Optional optional = (Optional) obj;
        List list = (List) obj2;
        Object unit = obj3;
        Optional optional2 = (Optional) obj4;
        Patient patient = (Patient) obj5;
        Intrinsics.checkNotNullParameter(optional, "p1");
        Intrinsics.checkNotNullParameter(list, "p2");
        Intrinsics.checkNotNullParameter(unit, "p3");
        Intrinsics.checkNotNullParameter(optional2, "p4");
        Intrinsics.checkNotNullParameter(patient, "p5");
        SharedLiveStates.errorState.setValue(optional2.orElse(null));
        return new InitialData((AnnounceSetting) optional.orElse(null), list, (Account) optional2.orElse(null), patient);
    }
}
