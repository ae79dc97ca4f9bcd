/*
 * Supplies the display rows for the family list: one list for family members and one for the user.
 */
package jp.co.jaldalin.android.beltenix.presentation.family;

import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.display.FamilyData;

public interface FamilyListUseCase {

    List<FamilyData.Info> getListInfoForFamily();

    List<FamilyData.Info> getListInfoForSelf();
}
