/*
 * Click action for one box row: it opens the detail screen and, for an unread box, marks it read
 * and lowers the selected patient's notification count. The view model's selectedPosition picks a
 * patient from its items LiveData twice: once for the intent extra and once for the count update.
 * The read status is written to three places: the row object inside items, the row's unreadState
 * and the view model list.
 */
package app.zaldavik.ui;

import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import jp.co.jaldalin.android.beltenix.presentation.medicalboxdetail.ZaldaVikDetailActivity;
import jp.co.jaldalin.android.beltenix.presentation.medicalboxlist.ZaldaVikListActivity;
import jp.co.jaldalin.android.beltenix.presentation.medicalboxlist.ZaldaVikListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.model.BoxStatus;
import app.model.ReadStatus;
import app.model.SharedZaldaVik;

import app.swap.SwappablePatientItem;

import tm.t_2;

import androidx.compose.runtime.MutableState;

public final class ZaldaVikOpenDetailAction extends Lambda implements Function0 {
    public final SharedZaldaVik item;
    public final ZaldaVikListActivity activity;
    public final List items;
    public final int index;
    public final MutableState unreadState;

    public ZaldaVikOpenDetailAction(
            SharedZaldaVik item,
            ZaldaVikListActivity activity,
            List items,
            int index,
            MutableState unreadState
    ) {
        super(0);
        this.item = item;
        this.activity = activity;
        this.items = items;
        this.index = index;
        this.unreadState = unreadState;
    }

    @Override
    public final Object invoke() {
        SharedZaldaVik currentItem = this.item;
        // A box whose status is PROCESSING gets no response; every other status opens the detail
        // screen.
        if (currentItem.status != BoxStatus.PROCESSING) {
            ZaldaVikListActivity currentActivity = this.activity;
            Intent detailIntent = new Intent(currentActivity.getBaseContext(), ZaldaVikDetailActivity.class);
            
            SwappablePatientItem patientItem = null;
            // A null selected position or a null items value leaves patientItem null, so
            // PATIENT_ITEM is sent as null.
            Number selectedPositionNumber = (Integer) currentActivity.getViewModel().selectedPosition.getValue();
            if (selectedPositionNumber != null) {
                int selectedPos = selectedPositionNumber.intValue();
                List listValue = (List) currentActivity.getViewModel().items.getValue();
                if (listValue != null) {
                    // The selected position indexes the items list directly; a position past its
                    // end gives null here.
                    patientItem = (SwappablePatientItem) t_2.I0(selectedPos, listValue);
                }
            }
            
            detailIntent.putExtra("SHARED_MEDICAL_BOX_ID", currentItem.id)
                        .putExtra("PATIENT_ITEM", patientItem);
            // The detail screen is started before the read status changes, so the update below
            // runs whether or not the box was unread.
            currentActivity.startActivity(detailIntent);

            // Mark the box as read and lower the patient's notification count.
            MutableState unreadStateInternal = this.unreadState;
            // Only an UNREAD state triggers the update, so repeat clicks on a read box do not
            // lower the count again.
            if ((ReadStatus) unreadStateInternal.getValue() == ReadStatus.UNREAD) {
                // index must lie within items, or get throws IndexOutOfBoundsException.
                SharedZaldaVik relatedItem = (SharedZaldaVik) this.items.get(this.index);
                ReadStatus newStatus = ReadStatus.READ;
                relatedItem.receivedStatus = newStatus;
                
                // The row's own state is updated as well, so its unread display changes.
                unreadStateInternal.setValue(newStatus);
                
                ZaldaVikListViewModel vmInstance = currentActivity.getViewModel();
                Number vmSelectedPositionNumber = (Integer) vmInstance.selectedPosition.getValue();
                if (vmSelectedPositionNumber != null) {
                    int code = vmSelectedPositionNumber.intValue();
                    MutableLiveData vmItemsLive = vmInstance.items;
                    List vmItemsList = (List) vmItemsLive.getValue();
                    if (vmItemsList != null) {
                        // Later edits go to the list returned by t_2.f1, and that list is what is
                        // written back into the LiveData.
                        List mutableItemList = t_2.f1(vmItemsList);
                        SwappablePatientItem nullableItem = (SwappablePatientItem) t_2.I0(code, mutableItemList);
                        if (nullableItem != null) {
                            Number notificationCount = nullableItem.notificationQuantity;
                            // The count is lowered only when it is above zero, for example from 3
                            // to 2. A count of 0 or null is left unchanged.
                            if (notificationCount != null && notificationCount.intValue() > 0) {
                                SwappablePatientItem nonNullItem = (SwappablePatientItem) mutableItemList.get(code);
                                Integer notificationValue = ((SwappablePatientItem) mutableItemList.get(code)).notificationQuantity;
                                nonNullItem.notificationQuantity = (notificationValue != null) ? Integer.valueOf(notificationValue.intValue() - 1) : null;
                                
                                // Setting null first means observers receive two values. A
                                // consumer that ignores a value equal to the previous one still
                                // sees the list change.
                                vmItemsLive.setValue(null);
                                vmItemsLive.setValue(mutableItemList);
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
