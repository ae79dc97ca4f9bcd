/*
 * Single shared implementation of the list use case with no state of its own. getFamilyList maps
 * each setting record to a display entry in a new list per call, and getEditFamilyInfoMap
 * assembles the "data" payload by hand from Constants pieces.
 */
package jp.co.jaldalin.android.beltenix.presentation.family.registration;


import androidx.annotation.NonNull;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.Constants;
import jp.co.jaldalin.android.beltenix.data.entity.api.FamilySetting;
import jp.co.jaldalin.android.beltenix.data.entity.display.FamilyData;

/**
 * UseCase 家族登録(一覧)　use caseの実装要素
 */
public final class FamilyRegistrationListUseCaseImpl implements FamilyRegistrationListUseCase {

    public static final FamilyRegistrationListUseCaseImpl INSTANCE = new FamilyRegistrationListUseCaseImpl();

    private FamilyRegistrationListUseCaseImpl() {
    }

    @Override
    public List<FamilyData.Info> getFamilyList(@NonNull List<FamilySetting> familySettingList) {
        // collectionSizeOrDefault gives the list's size as the initial capacity, or 10 for an
        // iterable that is not a collection.
        List list = new ArrayList(CollectionsKt.collectionSizeOrDefault(familySettingList, 10));
        for (FamilySetting familySetting : familySettingList) {
            FamilyData.Info info = new FamilyData.Info();

            // A missing patientFamily or patient yields null fields instead of an exception, field
            // by field.
            info.setId(familySetting.getPatientFamily() != null ?
                    familySetting.getPatientFamily().getId() : null);

            info.setPatientId(familySetting.getPatient() != null ?
                    familySetting.getPatient().getId() : null);

            info.setPatientName(familySetting.getPatient() != null ?
                    familySetting.getPatient().getName() : null);

            info.setBirthday(familySetting.getPatient() != null ?
                    familySetting.getPatient().getBirthday() : null);

            info.setRegistrationNumber(familySetting.getPatient() != null ?
                    familySetting.getPatient().getRegistration_number() : null);

            info.setGender((String) (familySetting.getPatient() != null ?
                    familySetting.getPatient().getGender() : null));

            info.setAge(familySetting.getPatient() != null ?
                    familySetting.getPatient().getAge() : null);


            list.add(info);

        }
        // toMutableList copies the filled list into a new mutable list; input order is kept, and
        // an empty input gives an empty list.
        return CollectionsKt.toMutableList((Iterable) list);
    }

    @NonNull
    @Override
    public HashMap<String, String> getEditFamilyInfoMap(@NonNull String id) {
        HashMap map = new HashMap();
        Constants constants = Constants.INSTANCE;
        // Pieces are appended in this order: "[", BRACE_OPEN, the key id wrapped in WQ, COLON, the
        // id wrapped in WQ on both sides, a comma, the key use_in_md_app wrapped in WQ, COLON, the
        // unadded code with no WQ around it, BRACE_CLOSE and "]".
        StringBuilder builder = new StringBuilder("[");
        builder.append(constants.getBRACE_OPEN());
        builder.append(constants.getWQ());
        builder.append("id");
        builder.append(constants.getWQ());
        builder.append(constants.getCOLON());
        builder.append(constants.getWQ());
        builder.append(id);
        builder.append(constants.getWQ());
        builder.append(",");
        builder.append(constants.getWQ());
        builder.append("use_in_md_app");
        builder.append(constants.getWQ());
        builder.append(constants.getCOLON());
        // This code differs from the added code that the add screen sends through the same edit
        // request.
        builder.append(constants.getCODE_FAMILY_UNADDED());
        builder.append(constants.getBRACE_CLOSE());
        builder.append("]");
        String stringBuilder = builder.toString();
        map.put("data", stringBuilder);
        return map;
    }


}
