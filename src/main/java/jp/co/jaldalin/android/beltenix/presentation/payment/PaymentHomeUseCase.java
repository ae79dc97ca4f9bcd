/*
 * Converts between the payment home screen and the API: a birthday and a Switch become an edit
 * request map, and FamilySetting records become FamilyData.Info display items.
 */
package jp.co.jaldalin.android.beltenix.presentation.payment;

import android.widget.Switch;

import java.util.HashMap;
import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.api.FamilySetting;
import jp.co.jaldalin.android.beltenix.data.entity.display.FamilyData;

public interface PaymentHomeUseCase {
    HashMap<String, String> getEditFamilyInfoMap(String birthday, Switch sw);

    List<FamilyData.Info> getFamilyList(List<FamilySetting> list);
}
