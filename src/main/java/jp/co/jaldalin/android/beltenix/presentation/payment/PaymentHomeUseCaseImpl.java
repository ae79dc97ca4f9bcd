/*
 * Builds the request parameters used to change whether a family member is a payment target, and
 * assembles the family list that puts the user's own entries first. The class is a singleton and
 * keeps its list in the static field listInfo, so each call to getFamilyList replaces the previous
 * result, and every caller shares the same list object. The Gson-serialized status object is the
 * only payload sent under the "data" key.
 */
package jp.co.jaldalin.android.beltenix.presentation.payment;

import android.widget.Switch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.Constants;
import jp.co.jaldalin.android.beltenix.data.entity.api.FamilySetting;
import jp.co.jaldalin.android.beltenix.data.entity.display.FamilyData;
import jp.co.jaldalin.android.beltenix.data.repository.SelfAndFamilyData;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

public final class PaymentHomeUseCaseImpl
        implements PaymentHomeUseCase {

    /**
     * Only instance, created in the static initializer; the private constructor stops any other
     * instance from being made.
     */
    public static final PaymentHomeUseCaseImpl INSTANCE;
    /**
     * Shared result list: getFamilyList empties it and then points it at a new list, so a
     * reference a caller kept from an earlier call is left empty.
     */
    private static List<FamilyData.Info> listInfo;

    @Override
    public HashMap<String, String> getEditFamilyInfoMap(String id, Switch sw) {
        FamilyData.PostAddStatus addStatus = new FamilyData.PostAddStatus();
        addStatus.setId(id);
        addStatus.setUse_in_md_app(Constants.INSTANCE.getCODE_FAMILY_ADDED());
        // A checked switch maps to "1" and an unchecked one to "0".
        addStatus.setPayment_target(sw.isChecked() ? "1" : "0");
        // If Gson renders the status as {…}, the stored value becomes "[{…}]", a JSON array
        // holding exactly one object.
        String data = "[" + (new Gson()).toJson(addStatus) + "]";

        HashMap<String, String> params = new HashMap();
        params.put("data", data);
        return params;
    }

    @Override
    public List<FamilyData.Info> getFamilyList(List<FamilySetting> familySettings) {
        List<FamilyData.Info> infos = listInfo;
        if(listInfo != null) {
            // Empties the list from the previous call before listInfo is pointed at the freshly
            // fetched own-data list.
            infos.clear();
            // Own data comes first, followed by the family members
            listInfo = SelfAndFamilyData.INSTANCE.getMyDataForFamilyDataInfo();
            Iterator<FamilySetting> iterator = familySettings.iterator();
            while(iterator.hasNext()){
                FamilySetting fsData = iterator.next();
                FamilyData.Info info = new FamilyData.Info();
                // Each field is copied null-safely: a missing patientFamily leaves id and
                // paymentTarget null, and a missing patient leaves every patient field null.
                info.setId(fsData.getPatientFamily() != null ? fsData.getPatientFamily().getId() : null);
                info.setPatientId(fsData.getPatient() != null ? fsData.getPatient().getId() : null);
                info.setPatientName(fsData.getPatient() != null ? fsData.getPatient().getName() : null);
                info.setBirthday(fsData.getPatient() != null ? fsData.getPatient().getBirthday() : null);
                info.setRegistrationNumber(fsData.getPatient() != null ? fsData.getPatient().getRegistration_number() : null);
                info.setGender((String) (fsData.getPatient() != null ? fsData.getPatient().getGender() : null));
                info.setAge(fsData.getPatient() != null ? fsData.getPatient().getAge() : null);
                info.setPaymentTarget(fsData.getPatientFamily() != null ? fsData.getPatientFamily().getPayment_target() : null);

                infos = listInfo;
                infos.add(info);
            }

            return listInfo;
        } else {
            // Intrinsics.throwNpe throws a NullPointerException, so the throw that follows is
            // never reached.
            Intrinsics.throwNpe();
            throw null;
        }
    }

    private PaymentHomeUseCaseImpl() {
    }

    static {
        INSTANCE = new PaymentHomeUseCaseImpl();
        listInfo = (List)(new ArrayList());
    }
}
