package app.repository;

import android.content.SharedPreferences;

import io.reactivex.rxjava3.core.Single;

import usecase.MedicalBoxSource;
import api.client.StorageApi;

import app.core.ReservedBaseC;

import kotlin.collections.CollectionsKt;

import io.reactivex.rxjava3.functions.Function;

import app.usecase.WithdrawUseCase;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import mappers.ResultMapper;

import app.model.ItemLists;
import app.model.OnCall;
import app.model.RegistrationCard;
import app.model.SharedMedicalBoxesWithNextOffset;

import java.io.File;
import java.util.ArrayList;
import java.util.List;


import prefs.SharedPrefs;

import app.prefs.LastReadOncall;

/** Maps API results for the repositories; {@code kind} selects which step runs. */
public final class ApiDispatcher implements Function {

    /**
     * Selects the branch in apply: 0 marks pop-overs, 1 withdraws, 2 and 3 attach announcement
     * data, anything else uploads a file.
     */
    public final int kind;
    public final ReservedBaseC source;
    public final Object argument;

    /**
     * source and argument are cast per kind, so each caller must pass the types its kind expects
     * or apply throws ClassCastException.
     */
    public ApiDispatcher(ReservedBaseC source1, Object argument1, int kind1) {
        this.kind = kind1;
        this.source = source1;
        this.argument = argument1;
    }

    @Override
    public final Object apply(Object obj) {
        int kind1 = this.kind;
        Object object = this.argument;
        ReservedBaseC source1 = this.source;
        switch (kind1) {
            case 0: 
                // Marks each on-call reservation whose latest notice differs from the stored one.
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "registrationCards");
                Iterable<RegistrationCard> iterable = (Iterable) list;
                AccountRepository accountRepository = (AccountRepository) source1;
                String str = (String) object;
                // Presized to the card count; every card is kept, whether marked or not.
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (RegistrationCard registrationCard : iterable) {
                    OnCall oncall = registrationCard.oncallReservation;
                    // Cards without an on-call reservation or a notice key pass through with their
                    // flag untouched.
                    if (oncall != null) {
                        ((PaymentFilter) accountRepository.quaternary).getClass();
                        String noticeKey = PaymentFilter.buildNoticeKey(oncall);
                        if (noticeKey != null) {
                            SharedPrefs sharedPrefs = (SharedPrefs) accountRepository.primary;
                            // The stored key is scoped by the string argument and the patient id,
                            // so each patient keeps a separate seen-notice record.
                            LastReadOncall key = new LastReadOncall(str, registrationCard.patient.id);
                            sharedPrefs.getClass();
                            String storageKey = key.getStorageKey();
                            SharedPreferences sharedPreferences = sharedPrefs.prefs;
                            OnCall reservation;
                            String string = sharedPreferences.getString(storageKey, null);
                            reservation = registrationCard.oncallReservation;
                            if (reservation != null) {
                                // The pop-over shows when the stored key is absent or differs,
                                // e.g. stored "7_X_T1" against current "7_X_T2" sets true.
                                reservation.needShowPopOver = !Intrinsics.areEqual(noticeKey, string);
                            }
                        }
                    }
                    arrayList.add(registrationCard);
                }
                return arrayList;
            case 1: 
                Intrinsics.checkNotNullParameter((Unit) obj, "it");
                WithdrawUseCase withdrawUseCase = (WithdrawUseCase) ((AccountActionRepository) source1).secondaryService;
                List list2 = (List) object;
                withdrawUseCase.getClass();
                Intrinsics.checkNotNullParameter(list2, "patientIds");
                // The emitted Unit is ignored; the withdrawal runs lazily for the captured patient
                // ids.
                return Single.fromCallable(() -> withdrawUseCase.withdraw(list2));
            case 2: 
                ItemLists itemLists = (ItemLists) obj;
                Intrinsics.checkNotNullParameter(itemLists, "detail");
                // Both detail variants wait for loadAnnounceOrCookie before the result is merged
                // with the received value.
                return ((AccountActionRepository) ((MedicalBoxSource) ((AccountActionRepository) source1).secondaryService)).loadAnnounceOrCookie((String) object).map(new ResultMapper(15, itemLists));
            case 3: 
                SharedMedicalBoxesWithNextOffset sharedMedicalBoxesWithNextOffset = (SharedMedicalBoxesWithNextOffset) obj;
                Intrinsics.checkNotNullParameter(sharedMedicalBoxesWithNextOffset, "sharedMedicalBoxes");
                return ((AccountActionRepository) ((MedicalBoxSource) ((AccountActionRepository) source1).secondaryService)).loadAnnounceOrCookie((String) object).map(new ResultMapper(16, sharedMedicalBoxesWithNextOffset));
            default: 
                Intrinsics.checkNotNullParameter((String) obj, "url");
                // The received value is the upload URL; the argument must be the File to send.
                return ((StorageApi) ((AccountActionRepository) source1).secondaryService).putToS3((String) obj, (File) object);
        }
    }
}
