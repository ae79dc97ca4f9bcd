package app.repository;

import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import app.model.OnCall;
import app.model.OnCallType;
import app.model.Payment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stateless list filter; the shared INSTANCE is mapped over every payments response.
 */
public final class PaymentFilter implements Function {

    public static final PaymentFilter INSTANCE = new PaymentFilter();

    /** Keeps only the payments whose status is 0. */
    @Override
    public Object apply(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "payment");
        Iterable<Payment> iterable = list;
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : iterable) {
            if (((Payment) obj2).status == 0) {
                arrayList.add(obj2);
            }
        }
        return arrayList;
    }

    /** Builds the key of the latest notice of an on-call reservation, or null if it has none. */
    public static String buildNoticeKey(OnCall onCall) {
        // Format is "<id>_<type>_<noticedAt>", e.g. 7, type at ordinal 0, noticed time T gives
        // "7_<type>_T"; a null id prints "null".
        Integer num = onCall.id;
        OnCallType oncallType = onCall.oncallType;
        if (oncallType == null) {
            return null;
        }
        // Only ordinals 0, 4 and 5 have a notice timestamp; every other type yields null.
        int ordinal = oncallType.ordinal();
        if (ordinal == 0) {
            String str = onCall.accountingNoticedAt;
            if (str == null) {
                return null;
            }
            return num + "_" + oncallType + "_" + str;
        }
        if (ordinal == 4) {
            String str2 = onCall.checkInNoticedAt;
            if (str2 == null) {
                return null;
            }
            return num + "_" + oncallType + "_" + str2;
        }
        // Any type other than 0, 4 or 5 has no notice key, so no pop-over is computed for it.
        if (ordinal != 5) {
            return null;
        }
        String str3 = onCall.examineNoticedAt;
        if (str3 == null) {
            return null;
        }
        return num + "_" + oncallType + "_" + str3;
    }
}
