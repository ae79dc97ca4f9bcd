package jp.co.jaldalin.android.beltenix.presentation.family;

import java.util.ArrayList;
import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.display.FamilyData;
import jp.co.jaldalin.android.beltenix.data.repository.SelfAndFamilyData;

import p9.h_2;

/**
 * Singleton whose two lists are static, so every caller shares and receives the same list objects.
 */
public final class FamilyListUseCaseImpl implements FamilyListUseCase {

    public static final FamilyListUseCaseImpl INSTANCE = new FamilyListUseCaseImpl();

    private static List<FamilyData.Info> listInfoForFamily = new ArrayList<>();

    private static List<FamilyData.Info> listInfoForSelf = new ArrayList<>();

    private FamilyListUseCaseImpl() {
    }

    @Override
    public List<FamilyData.Info> getListInfoForFamily() {
        if (listInfoForFamily != null) {
            // Cleared and refilled in place, so a list returned earlier also changes to the latest
            // family data.
            listInfoForFamily.clear();
        } else {
            h_2.e();
            throw null;
        }
        if (listInfoForFamily != null) {
            listInfoForFamily.addAll(SelfAndFamilyData.INSTANCE.getFamilyFromLiveData());
        } else {
            h_2.e();
            throw null;
        }
        return listInfoForFamily;
    }

    @Override
    public List<FamilyData.Info> getListInfoForSelf() {
        if (listInfoForSelf != null) {
            listInfoForSelf.clear();
        } else {
            h_2.e();
            throw null;
        }
        if (listInfoForSelf != null) {
            // Only the first entry is used; an empty source list throws IndexOutOfBoundsException
            // after the old entry was already cleared.
            listInfoForSelf.add(SelfAndFamilyData.INSTANCE.getMyDataForFamilyDataInfo().get(0));
        } else {
            h_2.e();
            throw null;
        }
        return listInfoForSelf;
    }
}
