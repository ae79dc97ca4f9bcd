/*
 * Single shared implementation of the add-family use case. The two map builders return a fresh
 * HashMap on each call, one holding the lookup keys and one holding a JSON payload under "data".
 * getHasFamily converts setting records into display entries, collecting them in a list held in a
 * static field.
 */
package jp.co.jaldalin.android.beltenix.presentation.family.registration;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.Constants;
import jp.co.jaldalin.android.beltenix.data.entity.api.FamilySetting;
import jp.co.jaldalin.android.beltenix.data.entity.display.FamilyData;

import com.google.gson.Gson;

/**
 * UseCase 家族登録(追加)　use caseの実装要素
 */
public final class FamilyRegistrationAddUseCaseImpl implements FamilyRegistrationAddUseCase {

    public static final FamilyRegistrationAddUseCaseImpl INSTANCE = new FamilyRegistrationAddUseCaseImpl();
    /**
     * Shared by every call to getHasFamily and returned directly, so a list obtained earlier is
     * cleared and refilled by the next call.
     */
    private static List<FamilyData.Info> listInfo = (List) new ArrayList();

    private FamilyRegistrationAddUseCaseImpl() {
    }

    /**
     * Family取得API用のマップを取得
     *
     * @return familyInfoMap
     */
    @NonNull
    @Override
    public HashMap<String, String> getHasFamilyInfoMap(@NonNull String registrationNumber,
                                                       @NonNull String month, @NonNull String day) {
        HashMap<String, String> familyInfoMap = new HashMap<>();
        // Example: "A100", "4", "15" gives a map of registration_number=A100, birthday_m=4,
        // birthday_d=15.
        familyInfoMap.put("registration_number", registrationNumber);
        familyInfoMap.put("birthday_m", month);
        familyInfoMap.put("birthday_d", day);

        return familyInfoMap;
    }

    @NonNull
    @Override
    public HashMap<String, String> getEditFamilyInfoMap(@NonNull String patientFamilyId, @NonNull String paymentTarget) {
        HashMap<String, String> familyInfoMap = new HashMap<>();
        FamilyData.PostAddStatus postAddStatus = new FamilyData.PostAddStatus();
        postAddStatus.setId(patientFamilyId);
        // The added code marks the entry as added; the list screen's use case sends the unadded
        // code through the same edit request.
        postAddStatus.setUse_in_md_app(Constants.INSTANCE.getCODE_FAMILY_ADDED());
        postAddStatus.setPayment_target(paymentTarget);
        // Gson writes the status object as one JSON object, and the brackets wrap it into a
        // one-element array string.
        familyInfoMap.put("data", "[" + new Gson().toJson(postAddStatus) + "]");
        return familyInfoMap;
    }

    /**
     * 家族情報を解析してリストに追加する
     */
    @NonNull
    @Override
    public List<FamilyData.Info> getHasFamily(@NonNull List<FamilySetting> familySettingList) {
        // 連携するListをクリア
        listInfo.clear();
        for (FamilySetting familySetting : familySettingList) {
            FamilyData.Info info = new FamilyData.Info();
            // A null patientFamily leaves id null, and a null patient leaves every patient field
            // below null, rather than failing.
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
            // Entries keep the input order; an empty input yields an empty list.
            listInfo.add(info);
        }
        return listInfo;
    }
}
