/*
 * Singleton use case that rebuilds its two row lists from SelfAndFamilyData each time they are
 * requested. Both lists are static, and the same list object is cleared, refilled and returned on
 * every call. A list handed out earlier therefore changes when its getter runs again.
 */
package jp.co.jaldalin.android.beltenix.presentation.family;

import java.util.ArrayList;
import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.display.FamilyData;
import jp.co.jaldalin.android.beltenix.data.repository.SelfAndFamilyData;

import kotlin.jvm.internal.Intrinsics;

public final class FamilyListUseCaseImpl implements FamilyListUseCase {

    public static final FamilyListUseCaseImpl INSTANCE = new FamilyListUseCaseImpl();

    private static List<FamilyData.Info> listInfoForFamily = new ArrayList<>();

    private static List<FamilyData.Info> listInfoForSelf = new ArrayList<>();

    private FamilyListUseCaseImpl() {
    }

    @Override
    public List<FamilyData.Info> getListInfoForFamily() {
        if (listInfoForFamily != null) {
            // Clearing first keeps rows from an earlier call from piling up, so the list then
            // holds exactly the current family entries.
            listInfoForFamily.clear();
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
        if (listInfoForFamily != null) {
            listInfoForFamily.addAll(SelfAndFamilyData.INSTANCE.getFamilyFromLiveData());
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
        return listInfoForFamily;
    }

    @Override
    public List<FamilyData.Info> getListInfoForSelf() {
        if (listInfoForSelf != null) {
            listInfoForSelf.clear();
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
        if (listInfoForSelf != null) {
            // Only the first entry of the self data is taken, so after this call the list holds
            // exactly one row.
            listInfoForSelf.add(SelfAndFamilyData.INSTANCE.getMyDataForFamilyDataInfo().get(0));
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
        return listInfoForSelf;
    }
}
