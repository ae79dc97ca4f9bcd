/*
 * Builds the display list of FamilyData.Info rows from the two live-data caches: the signed-in
 * user's MyData comes first, and each cached api FamilyData follows in its stored order. Both
 * builders read the caches' current values at call time, copy patient and next-reservation fields,
 * swap each missing string for Constants.NULL, and shorten the reservation date through
 * getReservationDisplayDate. Nothing is cached, so each call makes fresh Info objects and a later
 * cache update is seen only on the next call.
 */
package jp.co.jaldalin.android.beltenix.data.repository;

import app.text.StringBuilderUtils;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.Constants;
import jp.co.jaldalin.android.beltenix.data.entity.api.MyData;
import jp.co.jaldalin.android.beltenix.data.entity.display.FamilyData;
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataFamilyData;
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataMyData;

import kotlin.ranges.IntRange;

import kotlin.sequences.SequencesKt;

import kotlin.text.StringsKt;

public final class SelfAndFamilyData {

    /**
     * Single shared instance; the constructor is private, so every caller goes through INSTANCE,
     * which the builders also use to reach getReservationDisplayDate.
     */
    public static final SelfAndFamilyData INSTANCE = new SelfAndFamilyData();

    private SelfAndFamilyData() {
    }

    public final List<FamilyData.Info> getAllFamilyDataInfo() {
        // The user row, if there is one, lands at index 0, so MyData plus two family entries gives
        // three rows in that order; with neither cache set the result is empty. plus makes a new
        // list, so changing the result leaves the builders' lists alone.
        return CollectionsKt.plus(getMyDataForFamilyDataInfo(), getFamilyFromLiveData());
    }

    public final List<FamilyData.Info> getFamilyFromLiveData() {
        // getValue is the cache's current value and is null until something has been set, which
        // selects the empty-list branch below.
        List<jp.co.jaldalin.android.beltenix.data.entity.api.FamilyData> familyList = (List<jp.co.jaldalin.android.beltenix.data.entity.api.FamilyData>) LiveDataFamilyData.Companion.get().getValue();
        List list;
        if (familyList != null) {
            // collectionSizeOrDefault gives the list's size here, so the ArrayList is sized for
            // exactly one Info per family entry.
            list = new ArrayList(CollectionsKt.collectionSizeOrDefault(familyList, 10));
            for (jp.co.jaldalin.android.beltenix.data.entity.api.FamilyData familyData : familyList) {
                FamilyData.Info info = new FamilyData.Info();
                jp.co.jaldalin.android.beltenix.data.entity.api.FamilyData.NextReservation nextReservation = familyData.getNextReservation();
                // Each field walks nextReservation then reservation with null checks, so a family
                // entry without a next reservation still yields a row, with Constants.NULL in its
                // reservation fields.
                jp.co.jaldalin.android.beltenix.data.entity.api.FamilyData.Reservation reservation = nextReservation != null ? nextReservation.getReservation() : null;
                String id = reservation != null ? reservation.getId() : null;
                // Constants.NULL is the placeholder for every missing string in this class except
                // the display date, so a check for absence must compare against it rather than
                // against null.
                if (id == null) {
                    id = Constants.INSTANCE.getNULL();
                }
                // reservationId and, further down, nextReservationId both take this same
                // reservation id.
                info.setReservationId(id);
                jp.co.jaldalin.android.beltenix.data.entity.api.FamilyData.Patient patient = familyData.getPatient();
                String id2 = patient != null ? patient.getId() : null;
                if (id2 == null) {
                    id2 = Constants.INSTANCE.getNULL();
                }
                info.setPatientId(id2);
                jp.co.jaldalin.android.beltenix.data.entity.api.FamilyData.Patient patient2 = familyData.getPatient();
                String name = patient2 != null ? patient2.getName() : null;
                if (name == null) {
                    name = Constants.INSTANCE.getNULL();
                }
                info.setPatientName(name);
                jp.co.jaldalin.android.beltenix.data.entity.api.FamilyData.Patient patient3 = familyData.getPatient();
                String registrationNumber = patient3 != null ? patient3.getRegistrationNumber() : null;
                if (registrationNumber == null) {
                    registrationNumber = Constants.INSTANCE.getNULL();
                }
                info.setRegistrationNumber(registrationNumber);
                jp.co.jaldalin.android.beltenix.data.entity.api.FamilyData.NextReservation nextReservation2 = familyData.getNextReservation();
                jp.co.jaldalin.android.beltenix.data.entity.api.FamilyData.Reservation reservation2 = nextReservation2 != null ? nextReservation2.getReservation() : null;
                String checkInStatus = reservation2 != null ? reservation2.getCheckInStatus() : null;
                if (checkInStatus == null) {
                    checkInStatus = Constants.INSTANCE.getNULL();
                }
                info.setCheckInStatus(checkInStatus);
                jp.co.jaldalin.android.beltenix.data.entity.api.FamilyData.Patient patient4 = familyData.getPatient();
                String gender = patient4 != null ? patient4.getGender() : null;
                if (gender == null) {
                    gender = Constants.INSTANCE.getNULL();
                }
                info.setGender(gender);
                jp.co.jaldalin.android.beltenix.data.entity.api.FamilyData.Patient patient5 = familyData.getPatient();
                String age = patient5 != null ? patient5.getAge() : null;
                if (age == null) {
                    age = Constants.INSTANCE.getNULL();
                }
                info.setAge(age);
                // The date is not replaced by Constants.NULL when missing: a null display date
                // passes through getReservationDisplayDate and is stored as null.
                SelfAndFamilyData selfAndFamilyData = INSTANCE;
                jp.co.jaldalin.android.beltenix.data.entity.api.FamilyData.NextReservation nextReservation3 = familyData.getNextReservation();
                jp.co.jaldalin.android.beltenix.data.entity.api.FamilyData.Reservation reservation3 = nextReservation3 != null ? nextReservation3.getReservation() : null;
                info.setReservationDisplayDate(selfAndFamilyData.getReservationDisplayDate(reservation3 != null ? reservation3.getDisplayDate() : null));
                jp.co.jaldalin.android.beltenix.data.entity.api.FamilyData.NextReservation nextReservation4 = familyData.getNextReservation();
                jp.co.jaldalin.android.beltenix.data.entity.api.FamilyData.Reservation reservation4 = nextReservation4 != null ? nextReservation4.getReservation() : null;
                String id3 = reservation4 != null ? reservation4.getId() : null;
                if (id3 == null) {
                    id3 = Constants.INSTANCE.getNULL();
                }
                // Info.id, paymentTarget and position are not set anywhere in this loop, so each
                // row keeps null, null and 0 for them.
                info.setNextReservationId(id3);
                info.setZaldaVikUnreadCount(familyData.getZaldaVikUnreadCount());
                list.add(info);
            }
        } else {
            // Kotlin's shared empty list, which is read-only, unlike the ArrayList returned when
            // the cache has a value; callers that add to the result must not rely on it being
            // mutable.
            list = EmptyList.INSTANCE;
        }
        return list;
    }

    public final List<FamilyData.Info> getMyDataForFamilyDataInfo() {
        List arrayList;
        // Same mapping as the family loop, but from MyData's PatientData and ReservationData
        // types, producing at most one row.
        MyData myData = LiveDataMyData.Companion.get().getValue();
        if (myData != null) {
            FamilyData.Info[] infoArr = new FamilyData.Info[1];
            FamilyData.Info info = new FamilyData.Info();
            MyData.PatientData patient = myData.getPatient();
            String id = patient != null ? patient.getId() : null;
            if (id == null) {
                id = Constants.INSTANCE.getNULL();
            }
            info.setPatientId(id);
            MyData.NextReservationData nextReservation = myData.getNextReservation();
            MyData.ReservationData reservation = nextReservation != null ? nextReservation.getReservation() : null;
            String id2 = reservation != null ? reservation.getId() : null;
            if (id2 == null) {
                id2 = Constants.INSTANCE.getNULL();
            }
            info.setReservationId(id2);
            MyData.PatientData patient2 = myData.getPatient();
            String name = patient2 != null ? patient2.getName() : null;
            if (name == null) {
                name = Constants.INSTANCE.getNULL();
            }
            info.setPatientName(name);
            MyData.PatientData patient3 = myData.getPatient();
            String registrationNumber = patient3 != null ? patient3.getRegistrationNumber() : null;
            if (registrationNumber == null) {
                registrationNumber = Constants.INSTANCE.getNULL();
            }
            info.setRegistrationNumber(registrationNumber);
            MyData.NextReservationData nextReservation2 = myData.getNextReservation();
            MyData.ReservationData reservation2 = nextReservation2 != null ? nextReservation2.getReservation() : null;
            String checkInStatus = reservation2 != null ? reservation2.getCheckInStatus() : null;
            if (checkInStatus == null) {
                checkInStatus = Constants.INSTANCE.getNULL();
            }
            info.setCheckInStatus(checkInStatus);
            MyData.PatientData patient4 = myData.getPatient();
            String gender = patient4 != null ? patient4.getGender() : null;
            if (gender == null) {
                gender = Constants.INSTANCE.getNULL();
            }
            info.setGender(gender);
            MyData.PatientData patient5 = myData.getPatient();
            String age = patient5 != null ? patient5.getAge() : null;
            if (age == null) {
                age = Constants.INSTANCE.getNULL();
            }
            info.setAge(age);
            SelfAndFamilyData selfAndFamilyData = INSTANCE;
            MyData.NextReservationData nextReservation3 = myData.getNextReservation();
            MyData.ReservationData reservation3 = nextReservation3 != null ? nextReservation3.getReservation() : null;
            info.setReservationDisplayDate(selfAndFamilyData.getReservationDisplayDate(reservation3 != null ? reservation3.getDisplayDate() : null));
            MyData.NextReservationData nextReservation4 = myData.getNextReservation();
            MyData.ReservationData reservation4 = nextReservation4 != null ? nextReservation4.getReservation() : null;
            String id3 = reservation4 != null ? reservation4.getId() : null;
            if (id3 == null) {
                id3 = Constants.INSTANCE.getNULL();
            }
            info.setNextReservationId(id3);
            // Copied straight from MyData; the family rows take their counts from each api
            // FamilyData instead.
            info.setZaldaVikUnreadCount(myData.getZaldaVikUnreadCount());
            infoArr[0] = info;
            // A mutable one-element list; the else branch returns a mutable empty ArrayList, so
            // this builder always hands back a list that can be added to.
            arrayList = CollectionsKt.mutableListOf(infoArr);
        } else {
            arrayList = new ArrayList();
        }
        return arrayList;
    }

    // Shortens a "start～end" display range to "start～"; other values are returned unchanged.
    private final String getReservationDisplayDate(String str) {
        List list;
        // A null input skips splitting and is returned as null by the size checks below.
        if (str != null) {
            String[] delimiterArray = {"～"};
            String delimiter = delimiterArray[0];
            if (delimiter.length() != 0) {
                // Splits on every ～ with no limit (0 means unlimited here), so the piece count
                // equals the number of delimiters plus one.
                list = StringsKt.split(str, delimiterArray, false, 0);
            } else {
                Iterable<IntRange> range = SequencesKt.asIterable(SequencesKt.sequenceOf(StringsKt.getIndices(str)));
                list = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
                for (IntRange it : range) {
                    list.add(StringsKt.substring(str, it));
                }
            }
        } else {
            list = null;
        }
        // Examples: 10:00 gives one piece and is returned as is; 10:00～11:00 gives two pieces and
        // becomes 10:00～; 10:00～ also gives two pieces, the second empty, and stays 10:00～; a～b～c
        // gives three pieces and is returned unchanged.
        if (list == null || list.size() != 1) {
            return (list == null || list.size() != 2) ? str : StringBuilderUtils.appendToString(new StringBuilder(), (String) list.get(0), "～");
        }
        return (String) list.get(0);
    }
}
