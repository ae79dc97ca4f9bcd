/*
 * Keeps the bill list in a MutableLiveData that starts as an empty list, so observers see each
 * replace, insert and delete as a new value. setBillList replaces the list, insertBill puts a bill
 * at the front, and deleteBill removes one. The unsettled count and first unsettled bill are
 * derived on every call by filtering the current value and sorting it by transaction time.
 */
package jp.co.jaldalin.android.beltenix.data.store;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.api.Bill;

import kotlin.jvm.internal.Intrinsics;

import kotlin.comparisons.ComparisonsKt;

/**
 * 請求情報を保持・管理するストレージ
 */
public final class BillsStore {

    private MutableLiveData<List<Bill>> billListLiveData = new MutableLiveData<>();

    {
        // Runs before any constructor body, so getValue() is non-null until a caller stores null
        // or swaps in another LiveData.
        billListLiveData.setValue(new ArrayList<Bill>());
    }

    public final void setBillList(List<Bill> billList) {
        if(billList == null) {
            // Intrinsics.checkNotNullParameter throws NullPointerException naming the parameter,
            // so null never reaches the LiveData.
            Intrinsics.checkNotNullParameter(null, "billList");
            throw null;
        }

        // Stores a mutable copy rather than the caller's list object.
        billListLiveData.setValue(kotlin.collections.CollectionsKt.toMutableList(billList));
    }

    public final MutableLiveData<List<Bill>> getBillListLiveData() {
        return billListLiveData;
    }

    public final void setBillListLiveData(MutableLiveData<List<Bill>> billListLiveData) {
        if (billListLiveData == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
        // Observers still attached to the old LiveData object receive no later changes made
        // through this store.
        this.billListLiveData = billListLiveData;
    }

    public final void insertBill(Bill bill) {
        if (bill == null) {
            Intrinsics.checkNotNullParameter(null, "bill");
            throw null;
        }

        MutableLiveData<List<Bill>> liveData = this.billListLiveData;
        // Builds a new list with the bill first and the old entries after it, e.g. [b2, b1] plus
        // b3 gives [b3, b2, b1].
        List<Bill> data= kotlin.collections.CollectionsKt.mutableListOf(bill);
        List<Bill> billList =this.billListLiveData.getValue();
        if (billList == null) {
            billList = new ArrayList<>();
        }
        data.addAll(billList);
        liveData.setValue(data);
    }

    public final void deleteBill(Bill bill) {
        if (bill == null) {
            Intrinsics.checkNotNullParameter(null, "bill");
            throw null;
        }
        List<Bill> billList = this.billListLiveData.getValue();
        if (billList != null) {
            MutableLiveData<List<Bill>> liveData = this.billListLiveData;
            // remove uses Bill.equals and drops only the first match; the same list object is
            // changed and set again, so observers get the identical instance.
            billList.remove(bill);
            //コールバックを通知する。
            liveData.setValue(billList);
        }
    }

    /**
     * Keeps only unsettled bills, ordered by transaction time through ComparisonsKt.u4; a null list gives an
     * empty result.
     */
    private final List<Bill> getUnsettledBillList() {
        List<Bill> billList = this.billListLiveData.getValue();
        List<Bill> unsettledBillList;
        if (billList != null) {
            List<Bill> filteredBillList = new ArrayList<>();
            for (Bill bill : billList) {
                if (bill.isUnsettled()) {
                    filteredBillList.add(bill);
                }
            }
            unsettledBillList = kotlin.collections.CollectionsKt.sortedWith(filteredBillList, new Comparator<Bill>() {
                @Override
                public final int compare(Bill left, Bill right) {
                    return ComparisonsKt.compareValues(left.getTransactionAt(), right.getTransactionAt());
                }
            });
        } else {
            unsettledBillList = new ArrayList<>();
        }

        return unsettledBillList;
    }

    public final int getUnsettledBillCount() {

        return this.getUnsettledBillList().size();
    }

    public final Bill getUnsettledFirstBill() {
        // Filters and sorts twice, once for the count and once for the element; otherwise gives
        // the first bill in ascending transaction time, where compareValues puts null times first.
        return (this.getUnsettledBillCount() == 0) ? null : this.getUnsettledBillList().get(0);

    }


}
