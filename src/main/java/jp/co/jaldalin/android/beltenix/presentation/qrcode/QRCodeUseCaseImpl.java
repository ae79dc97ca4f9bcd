/*
 * Keeps the QR code screen's footer entries in static state that the single shared instance reads
 * and writes. getListForFooter builds the entries from the family data, keeping only members whose
 * six fields are all non-null, and stores them. setSelectedIndex picks one entry, and
 * getCheckinRequestMap reads that entry's next reservation id. updateFooterList refreshes the
 * stored entries in place from fresh family data. getListForFooter must run first, because the
 * other two throw while the stored list is still null.
 */
package jp.co.jaldalin.android.beltenix.presentation.qrcode;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.Constants;
import jp.co.jaldalin.android.beltenix.data.entity.display.FamilyData;
import jp.co.jaldalin.android.beltenix.data.repository.SelfAndFamilyData;

import kotlin.jvm.internal.Intrinsics;

public final class QRCodeUseCaseImpl implements QRCodeUseCase {
    /**
     * Index into footerList, starting at 0; nothing checks it against the list size, so an index
     * past the end makes list.get throw.
     */
    private static int selectedIndex;
    private static ArrayList<FooterInfo> footerList;
    private static List<FamilyData.Info> familyInfoList;

    public static final QRCodeUseCaseImpl INSTANCE = new QRCodeUseCaseImpl();

    private QRCodeUseCaseImpl(){}

    @Override
    public HashMap<String, String> getCheckinRequestMap() {
                HashMap<String, String> map = new HashMap<>();
            ArrayList<FooterInfo> list = footerList;
            if (list != null) {
                // The "reservation_id" key carries the selected entry's next reservation id, not
                // its own reservation id.
                map.put("reservation_id", list.get(selectedIndex).getNextReservationId());
                return map;
            } else {
                // Reached when getListForFooter has not run yet; throws a NullPointerException.
                Intrinsics.throwNpe();
                throw null;
            }
    }

    @Override
    public ArrayList<FooterInfo> getListForFooter() {
        ArrayList<FooterInfo> list = new ArrayList();
        List<FamilyData.Info> infoList = SelfAndFamilyData.INSTANCE.getAllFamilyDataInfo();
        for(FamilyData.Info info: infoList) {
            String id = info.getReservationId();
            String status = info.getCheckInStatus();
            String name = info.getPatientName();
            String patient = info.getPatientId();
            String next = info.getNextReservationId();
            String number = info.getRegistrationNumber();
            // Members with any null field are skipped, so footer indices can differ from family
            // data indices: with three members where the second has no next reservation id, footer
            // index 1 is the third member.
            if (id != null && name != null && status != null && patient != null && next != null && number != null)
                list.add(new FooterInfo(id, name, status, patient, next, number));
        }
        // Replaces the shared list but leaves selectedIndex unchanged.
        footerList = list;
        return list;
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void setSelectedIndex(int selectedIndex) {
        QRCodeUseCaseImpl.selectedIndex = selectedIndex;
    }

    @Override
    public void updateFooterList() {
        familyInfoList = SelfAndFamilyData.INSTANCE.getAllFamilyDataInfo();
        ArrayList<FooterInfo> fList = footerList;
        if (fList != null) {
            // Each stored entry is matched to family data by patient name, and only the first
            // matching member is used; entries with no match keep their old values, and name and
            // patient id are never changed here.
            for (FooterInfo footerInfo : CollectionsKt.toList(fList)) {
                List<FamilyData.Info> infoList = familyInfoList;
                if (infoList != null) {
                    for (FamilyData.Info info : infoList) {
                        if (Intrinsics.areEqual(footerInfo.getName(), info.getPatientName())) {
                            String id = info.getReservationId();
                            // Unlike getListForFooter, a null field does not drop the entry; it is
                            // replaced by the Constants NULL value.
                            if (id == null) id = jp.co.jaldalin.android.beltenix.data.entity.Constants.INSTANCE.getNULL();
                            footerInfo.setId(id);
                            String status = info.getCheckInStatus();
                            if (status == null) status = Constants.INSTANCE.getNULL();
                            footerInfo.setStatus(status);
                            String next = info.getNextReservationId();
                            if (next == null) next = Constants.INSTANCE.getNULL();
                            footerInfo.setNextReservationId(next);
                            String patient = info.getRegistrationNumber();
                            if (patient == null) patient = Constants.INSTANCE.getNULL();
                            footerInfo.setRegistrationNumber(patient);
                            break;
                        }
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        } else {
            // Throws when getListForFooter has not yet built the stored list.
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
