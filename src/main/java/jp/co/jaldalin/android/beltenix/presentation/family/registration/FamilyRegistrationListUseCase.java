/*
 * Declares the list screen's use case: converting setting records into display entries and
 * building the request map that marks one family entry as not added.
 */
package jp.co.jaldalin.android.beltenix.presentation.family.registration;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.api.FamilySetting;
import jp.co.jaldalin.android.beltenix.data.entity.display.FamilyData;

/**
 * UseCase 家族登録(一覧)　use caseインターフェース
 */
public interface FamilyRegistrationListUseCase {

	@NonNull List<FamilyData.Info> getFamilyList(@NonNull List<FamilySetting> familySettingList);

	HashMap<String, String> getEditFamilyInfoMap(String patientFamilyId);
}
