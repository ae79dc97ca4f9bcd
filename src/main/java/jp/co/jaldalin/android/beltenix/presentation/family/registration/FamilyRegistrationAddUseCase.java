/*
 * Declares the mapping between screen input and API payloads for adding a family member: two
 * builders for request parameter maps and one converter from setting records to display entries.
 */
package jp.co.jaldalin.android.beltenix.presentation.family.registration;

import java.util.HashMap;
import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.api.FamilySetting;
import jp.co.jaldalin.android.beltenix.data.entity.display.FamilyData;

/**
 * UseCase 家族登録(追加)　use caseインターフェース
 */
public interface FamilyRegistrationAddUseCase {
    HashMap<String, String> getHasFamilyInfoMap(String registrationNumber, String month, String day);

    HashMap<String, String> getEditFamilyInfoMap(String patientFamilyId, String paymentTarget);

    List<FamilyData.Info> getHasFamily(List<FamilySetting> familySettingList);

}
