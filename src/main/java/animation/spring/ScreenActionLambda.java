/*
 * Handles screen taps as one Function1 whose invoke branches on caseIndex, and each branch reads
 * its own meaning from the four capture fields. Case 5 opens a care-goods product detail screen.
 * When the tapped suggestion was unopened, it also lowers the unread counts in the care-goods list
 * and marks the suggestion OPENED. Case 7 either opens the QR reader behind a camera-permission
 * check or shows the user's own QR code. Case 8 maps a notification session to a target screen, an
 * appointment fetch or a phone dialer. Any other caseIndex makes invoke return Unit without doing
 * anything.
 */
package animation.spring;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import action.ActionType;
import app.compose.top.TopNavigationCallback;
import dialog.DialogHandler;
import jp.co.jaldalin.android.beltenix.presentation.caregoods.CareGoodsActivity;
import jp.co.jaldalin.android.beltenix.presentation.caregoods.CareGoodsViewModel;
import jp.co.jaldalin.android.beltenix.presentation.zennetia.ZenneTiaListActivity;
import jp.co.jaldalin.android.beltenix.presentation.medicalboxlist.ZaldaVikListActivity;
import jp.co.jaldalin.android.beltenix.presentation.notificationList.NotificationListActivity;
import jp.co.jaldalin.android.beltenix.presentation.officeinformation.OfficeInformationActivity;
import jp.co.jaldalin.android.beltenix.presentation.productdetail.ProductDetailActivity;
import jp.co.jaldalin.android.beltenix.presentation.qrcode.QrCodeActivity;
import jp.co.jaldalin.android.beltenix.presentation.qrcodereader.QrCodeReaderActivity;
import jp.co.jaldalin.android.beltenix.presentation.reservation.ReservationActivity;
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;
import jp.co.jaldalin.android.beltenix.presentation.top.TopViewModel;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import androidx.activity.result.ActivityResultLauncher;
import app.auth.NotificationInfo;
import app.model.OfficeSetting;
import app.model.ReceivedStatus;
import app.model.SuggestionItem;
import card.CardItem;
import androidx.compose.runtime.MutableState;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.swap.ItemKind;
import app.swap.SwappablePatientItem;
import tracking.Analytics;
import app.base.BaseViewModel;

// One class for several callbacks; caseIndex picks the body that runs.
public final class ScreenActionLambda extends Lambda implements Function1 {
   /**
    * Fixed at construction; only 5, 7 and 8 have bodies, so every other value makes invoke a
    * no-op.
    */
   public final int caseIndex;
   public final Object capture2;
   public final Object capture1;
   public final Object capture0;
   public final Object capture3;


   /**
    * Arguments are not stored in field order: first goes to capture1, second to capture2, third to
    * capture0 and fourth to capture3. Each case casts the fields by those names, so callers must
    * pass values in the order the chosen case expects.
    */
   public ScreenActionLambda(Object first, Object second, Object third, Object fourth, int caseIndex) {
      // Declares arity one, matching the single argument that Function1.invoke receives.
      super(1);
      this.caseIndex = caseIndex;
      this.capture1 = first;
      this.capture2 = second;
      this.capture0 = third;
      this.capture3 = fourth;
   }

   @Override
   public Object invoke(Object o) {
      switch (this.caseIndex) {
      // Expects o to be a ReceivedStatus, capture1 the CareGoodsActivity, capture2 the tapped
      // SuggestionItem, capture0 a SortedMap of suggestion lists and capture3 a Map.Entry whose
      // key indexes that map.
      case 5: {
         ReceivedStatus status = (ReceivedStatus) o;
         CareGoodsActivity activity = (CareGoodsActivity) this.capture1;
         // The detail screen is started before any bookkeeping, so navigation happens for every
         // status, not only for unopened ones.
         Intent intent = new Intent(activity.getBaseContext(), ProductDetailActivity.class);
         SuggestionItem item = (SuggestionItem) this.capture2;
         intent.putExtra("CARE_GOODS_ID", item.productId);
         int lineId = item.suggestionLineId;
         intent.putExtra("CARE_SUGGESTION_LINE_ID", lineId);
         activity.startActivity(intent);
         // Only UNOPENED triggers the count decrement and the switch to OPENED; any other status
         // just navigates.
         if (status == ReceivedStatus.UNOPENED) {
            CareGoodsViewModel viewModel = activity.getViewModel();
            List patientIds = activity.selectedIds;
            Intrinsics.checkNotNullParameter(patientIds, "patientIds");
            MutableLiveData displayItems = viewModel.displayItems;
            List shown = (List) displayItems.getValue();
            // If displayItems or products holds no value, the counts stay as they are, but the
            // suggestion below is still marked OPENED.
            if (shown != null) {
               List patients = CollectionsKt.toMutableList((Collection) shown);
               List products = (List) viewModel.products.getValue();
               if (products != null) {
                  List productList = CollectionsKt.toList((Iterable) products);
                  // With exactly one selected patient, the row to decrement is that patient.
                  // Otherwise the patient is found through the product line with the tapped
                  // suggestionLineId.
                  if (((Collection) patientIds).size() == 1) {
                     SwappablePatientItem target = null;
                     for (Object candidate : patients) {
                        if (Intrinsics.areEqual(((SwappablePatientItem) candidate).patientId, CollectionsKt.first(patientIds))) {
                           target = (SwappablePatientItem) candidate;
                           break;
                        }
                     }
                     if (target != null) {
                        Integer quantity = target.notificationQuantity;
                        // Only the target row's count is checked for being above zero; each row is
                        // then changed in place in the loop below.
                        if (quantity != null && quantity.intValue() > 0) {
                           ArrayList updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(patients, 10));
                           // Worked example: with selectedIds [12], a row for patient 12 with
                           // count 3 and an ALL row with count 7 become 2 and 6. Rows whose count
                           // is null stay null.
                           for (SwappablePatientItem patient : (List<SwappablePatientItem>) patients) {
                              if (Intrinsics.areEqual(patient.patientId, CollectionsKt.first(patientIds))) {
                                 Integer count = patient.notificationQuantity;
                                 patient.notificationQuantity = count != null ? Integer.valueOf(count.intValue() - 1) : null;
                              }
                              if (patient.type == ItemKind.ALL) {
                                 Integer count = patient.notificationQuantity;
                                 patient.notificationQuantity = count != null ? Integer.valueOf(count.intValue() - 1) : null;
                              }
                              updated.add(patient);
                           }
                           // Posting null first means observers receive an empty value before the
                           // list holding the changed rows.
                           displayItems.setValue(null);
                           displayItems.setValue(patients);
                        }
                     }
                  } else {
                     // Several patients are selected here, so the patient is taken from the
                     // product line, not from selectedIds.
                     SuggestionItem product = null;
                     for (Object candidate : productList) {
                        if (((SuggestionItem) candidate).suggestionLineId == lineId) {
                           product = (SuggestionItem) candidate;
                           break;
                        }
                     }
                     if (product != null) {
                        int patientId = product.patientId;
                        SwappablePatientItem target = null;
                        for (Object candidate : patients) {
                           Integer id = ((SwappablePatientItem) candidate).patientId;
                           // Rows with a null patientId never match, because the id is unboxed
                           // only after the null check.
                           if (id != null && id.intValue() == patientId) {
                              target = (SwappablePatientItem) candidate;
                              break;
                           }
                        }
                        if (target != null) {
                           Integer quantity = target.notificationQuantity;
                           if (quantity != null && quantity.intValue() > 0) {
                              ArrayList updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(patients, 10));
                              for (SwappablePatientItem patient : (List<SwappablePatientItem>) patients) {
                                 Integer id = patient.patientId;
                                 if (id != null && id.intValue() == patientId) {
                                    Integer count = patient.notificationQuantity;
                                    patient.notificationQuantity = count != null ? Integer.valueOf(count.intValue() - 1) : null;
                                 }
                                 if (patient.type == ItemKind.ALL) {
                                    Integer count = patient.notificationQuantity;
                                    patient.notificationQuantity = count != null ? Integer.valueOf(count.intValue() - 1) : null;
                                 }
                                 updated.add(Unit.INSTANCE);
                              }
                              displayItems.setValue(null);
                              displayItems.setValue(patients);
                           }
                        }
                     }
                  }
               }
            }

            // Looks up the suggestion list stored under the entry's key and marks the first item
            // with the same line id as OPENED. A missing key or no match leaves everything
            // unchanged, and this change is made in place without posting to LiveData.
            List suggestions = (List) ((SortedMap) this.capture0).get(((Map.Entry) this.capture3).getKey());
            SuggestionItem opened = null;
            if (suggestions != null) {
               for (Object candidate : suggestions) {
                  if (((SuggestionItem) candidate).suggestionLineId == lineId) {
                     opened = (SuggestionItem) candidate;
                     break;
                  }
               }
            }
            if (opened != null) {
               opened.receivedStatus = ReceivedStatus.OPENED;
            }
         }
         return Unit.INSTANCE;
      }
      case 7: {
         // Ordinal 0 opens the QR reader, ordinal 1 shows the user's own QR code, and other action
         // types do nothing.
         ActionType type = (ActionType) o;
         Intrinsics.checkNotNullParameter(type, "type");
         switch (type.ordinal()) {
         case 0: {
            Context context = (Context) this.capture1;
            // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held. Any
            // other result asks for the camera permission through the capture2 launcher instead of
            // opening the reader here.
            if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") != 0) {
               ((ActivityResultLauncher) this.capture2).launch("android.permission.CAMERA");
            } else {
               context.startActivity(new Intent(context, QrCodeReaderActivity.class));
            }
            break;
         }
         case 1: {
            // A null result from buildCardItems skips this action entirely.
            Collection cardItems = ((TopViewModel) this.capture0).buildCardItems();
            if (cardItems != null) {
               CardItem[] patients = (CardItem[]) cardItems.toArray(new CardItem[0]);
               if (patients != null) {
                  Context context = (Context) this.capture1;
                  MutableState chooserVisible = (MutableState) this.capture3;
                  // More than one card sets the capture3 state to true so a chooser can appear.
                  // One card, or even zero, starts the QR screen with the whole array and selected
                  // index 0.
                  if (patients.length > 1) {
                     chooserVisible.setValue(Boolean.TRUE);
                  } else {
                     Intent intent = new Intent(context, QrCodeActivity.class);
                     context.startActivity(intent.putExtra("MY_QR_CODE_PATIENTS", patients).putExtra("MY_QR_CODE_SELECTED_INDEX", 0));
                  }
               }
            }
            break;
         }
         default:
            break;
         }
         return Unit.INSTANCE;
      }
      case 8: {
         // The session's ordinal chooses the destination. Ordinals 0–4 and 7 pick an activity that
         // is started at the end; 5 and 6 perform their own side effect and leave intent null.
         NotificationInfo info = (NotificationInfo) o;
         Intrinsics.checkNotNullParameter(info, "it");
         Context context = (Context) this.capture1;
         Intent intent;
         switch (info.session.ordinal()) {
         case 0:
            intent = new Intent(context, ZenneTiaListActivity.class);
            break;
         case 1:
            intent = new Intent(context, CareGoodsActivity.class);
            break;
         case 2:
            intent = new Intent(context, ZaldaVikListActivity.class);
            break;
         case 3:
            intent = new Intent(context, NotificationListActivity.class);
            break;
         case 4:
            intent = new Intent(context, OfficeInformationActivity.class);
            break;
         case 5: {
            intent = null;
            TopViewModel viewModel = (TopViewModel) this.capture2;
            // The loading indicator is shown before the appointment fetch, and the result is
            // handled on the main thread by TopNavigationCallback together with this dialog
            // handler.
            DialogHandler dialogHandler = new DialogHandler(context, 1);
            BaseViewModel.showLoading(viewModel);
            viewModel.getAppointmentRepository().fetchResource()
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new TopNavigationCallback(viewModel, dialogHandler, 1));
            break;
         }
         case 6: {
            intent = null;
            OfficeSetting setting = (OfficeSetting) this.capture0;
            String tel = null;
            // showOfficeTel ordinal 0 selects aiPhone and ordinal 1 selects tel; any other ordinal
            // leaves tel null, so nothing is dialed.
            int telType = setting.showOfficeTel.ordinal();
            if (telType != 0) {
               if (telType == 1) {
                  tel = setting.tel;
               }
            } else {
               tel = setting.aiPhone;
            }

            // The analytics event follows the same ordinal (0 logs call_ai_phone, 1 logs
            // call_office_phone). It is logged before dialing, even when the chosen number is
            // null.
            int logType = setting.showOfficeTel.ordinal();
            if (logType != 0) {
               if (logType == 1) {
                  FirebaseAnalytics analytics = Analytics.instance();
                  Bundle params = new Bundle();
                  analytics.logEvent("call_office_phone", params);
               }
            } else {
               FirebaseAnalytics analytics = Analytics.instance();
               Bundle params = new Bundle();
               analytics.logEvent("call_ai_phone", params);
            }

            // ACTION_DIAL only opens the dialer with the number filled in. When no activity can
            // handle it, ActivityNotFoundException is caught and the tap has no effect.
            if (tel != null) {
               try {
                  Intent dial = new Intent();
                  dial.setAction("android.intent.action.DIAL");
                  dial.setData(Uri.parse("tel:".concat(tel)));
                  ((TopActivity) this.capture3).startActivity(dial);
               } catch (ActivityNotFoundException e) {
               }
            }
            break;
         }
         case 7:
            intent = new Intent(context, ReservationActivity.class);
            break;
         default:
            intent = null;
         }

         // Intent is null for sessions 5 and 6 and for unknown ordinals, so no activity starts in
         // those cases.
         if (intent != null) {
            context.startActivity(intent);
         }
         return Unit.INSTANCE;
      }
      // A caseIndex with no body returns Unit and ignores its argument and captures.
      default:
         return Unit.INSTANCE;
      }
   }
}
