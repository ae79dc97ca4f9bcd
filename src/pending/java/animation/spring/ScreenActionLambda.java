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
import collection.MutableVector;
import descriptors.ModuleRef;
import dialog.DialogHandler;
import errors.ParseException2;
import input.ModelRef;
import input.ProviderFn;
import input.ValueProvider;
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
import launcher.PermissionLauncher;
import app.auth.NotificationInfo;
import app.model.OfficeSetting;
import app.model.ReceivedStatus;
import app.model.SuggestionItem;
import navigation.NavigationEvent;
import navigation.NavigationRequest;
import navigation.Navigator;
import qr.QrPatient;
import app.repository.ResourceRepository;
import resolve.DescriptorUtils;
import androidx.compose.runtime.MutableState;
import runtime.ProcessEvent;
import runtime.ReadableState;
import runtime.StateSnapshot;
import runtime.TimedValue;
import runtime.ValueHolder;
import scheduling.Schedulers;
import scroll.EasingFunction;
import selection.SelectionState;
import app.swap.ItemKind;
import app.swap.SwappablePatientItem;
import textfield.ScreenState;
import textfield.StateFactory;
import textfield.StateMarker;
import timing.FrameClock;
import tracking.Analytics;
import types.KotlinTypeRefiner;
import viewmodel.ViewModelSupport;

// One class for several callbacks; caseIndex picks the body that runs.
public final class ScreenActionLambda extends Lambda implements Function1 {
   public final int caseIndex;
   public final Object capture2;
   public final Object capture1;
   public final Object capture0;
   public final Object capture3;

   /**
    * Builds case 6: callback goes to capture0, selected to capture1, selection to capture2 and
    * source to capture3.
    */
   public ScreenActionLambda(Function1 callback, MutableState selectedState, MutableState selectionState, ValueHolder source) {
      super(1);
      this.caseIndex = 6;
      this.capture0 = callback;
      this.capture1 = selectedState;
      this.capture2 = selectionState;
      this.capture3 = source;
   }

   /**
    * Builds case 4: the navigated flag goes to capture3 and args go to capture0.
    */
   public ScreenActionLambda(Ref.BooleanRef navigated, Navigator navigator, NavigationRequest request, Bundle args) {
      super(1);
      this.caseIndex = 4;
      this.capture3 = navigated;
      this.capture1 = navigator;
      this.capture2 = request;
      this.capture0 = args;
   }

   /**
    * Argument order is not field order: first goes to capture1, second to capture2, third to
    * capture0, fourth to capture3.
    */
   public ScreenActionLambda(Object first, Object second, Object third, Object fourth, int caseIndex) {
      super(1);
      this.caseIndex = caseIndex;
      this.capture1 = first;
      this.capture2 = second;
      this.capture0 = third;
      this.capture3 = fourth;
   }

   /**
    * Shared frame handler: case 0 clamps to bounds, and every other caseIndex (case 2) stops on
    * unconsumed scroll.
    */
   public final void onAnimationFrame(AnimationScope scope) {
      switch (this.caseIndex) {
      case 0: {
         Animatable animatable = (Animatable) this.capture1;
         AnimationUtils.updateState(scope, animatable.internalState);
         ReadableState valueState = scope.valueState;
         // A value already inside the bounds comes back equal, and only the else branch runs.
         Object clamped = animatable.clampToBounds(valueState.getValue());
         if (!Intrinsics.areEqual(clamped, valueState.getValue())) {
            // The clamped value goes into both states before the block runs, so the block sees the
            // bounded value.
            animatable.internalState.valueState.setValue(clamped);
            ((AnimationState) this.capture2).valueState.setValue(clamped);
            Function1 block = (Function1) this.capture0;
            if (block != null) {
               block.invoke(animatable);
            }
            // Out-of-bounds frames end the animation, and capture3 records that the bounds were
            // hit.
            scope.running.setValue(Boolean.FALSE);
            scope.finishHandler.handle();
            ((Ref.BooleanRef) this.capture3).element = true;
         } else {
            Function1 block = (Function1) this.capture0;
            if (block != null) {
               block.invoke(animatable);
            }
         }
         return;
      }
      default: {
         float current = ((Number) scope.valueState.getValue()).floatValue();
         Ref.FloatRef previous = (Ref.FloatRef) this.capture1;
         // Delta is the movement since the previous frame; the easing call returns how much of it
         // was used.
         float delta = current - previous.element;
         float consumed = ((EasingFunction) this.capture2).transform(delta);
         previous.element = ((Number) scope.valueState.getValue()).floatValue();
         ((Ref.FloatRef) this.capture0).element = ((Number) scope.converter.convertFromVector.invoke(scope.velocityVector)).floatValue();
         // Stops when more than half a pixel is left unconsumed: delta 10 and consumed 9 leave 1 >
         // 0.5.
         if (Math.abs(delta - consumed) > 0.5F) {
            scope.running.setValue(Boolean.FALSE);
            scope.finishHandler.handle();
         }
         return;
      }
      }
   }

   @Override
   public Object invoke(Object o) {
      switch (this.caseIndex) {
      case 0:
         onAnimationFrame((AnimationScope) o);
         return Unit.INSTANCE;
      case 1: {
         long frameTime = ((Number) o).longValue();
         TimedValue overrideTime = (TimedValue) ((MutableState) this.capture1).getValue();
         // A non-null override time in capture1 replaces the frame time.
         long playTime = overrideTime != null ? ((Number) overrideTime.getValue()).longValue() : frameTime;
         AnimationGroup group = (AnimationGroup) this.capture2;
         long startTime = group.startTime;
         MutableVector items = group.items;
         // Restarts the group when it has never started (Long.MIN_VALUE) or when the clock's scale
         // differs from the one stored in capture0.
         if (startTime == Long.MIN_VALUE || ((Ref.FloatRef) this.capture0).element != AnimationUtils.toFrameTime(((FrameClock) this.capture3).nowMillis())) {
            group.startTime = frameTime;
            int size = items.size;
            if (size > 0) {
               Object[] content = items.content;
               int index = 0;
               do {
                  ((AnimationItem) content[index]).startPending = true;
               } while (++index < size);
            }
            ((Ref.FloatRef) this.capture0).element = AnimationUtils.toFrameTime(((FrameClock) this.capture3).nowMillis());
         }

         float scale = ((Ref.FloatRef) this.capture0).element;
         // A scale of 0 snaps every item to its initial value, and items stay pending instead of
         // advancing.
         if (scale == 0.0F) {
            int size = items.size;
            if (size > 0) {
               Object[] content = items.content;
               int index = 0;
               do {
                  AnimationItem item = (AnimationItem) content[index];
                  Object initial = item.animation.initialValue;
                  item.value.setValue(initial);
                  item.startPending = true;
               } while (++index < size);
            }
         } else {
            // Elapsed time is divided by the scale: 1,000,000 elapsed at scale 2 gives 500,000.
            long scaledTime = (long) ((playTime - group.startTime) / scale);
            int size = items.size;
            boolean allFinished;
            if (size > 0) {
               Object[] content = items.content;
               int index = 0;
               allFinished = true;
               do {
                  AnimationItem item = (AnimationItem) content[index];
                  if (!item.finished) {
                     item.runner.isRunning.setValue(Boolean.FALSE);
                     if (item.startPending) {
                        item.startPending = false;
                        // A newly pending item starts its own clock at 0 from the current scaled
                        // time.
                        item.playOffset = scaledTime;
                     }
                     long itemTime = scaledTime - item.playOffset;
                     Object current = item.animation.getValueAt(itemTime);
                     item.value.setValue(current);
                     // Finished items are skipped on later frames but still count toward
                     // allFinished.
                     item.finished = item.animation.isFinishedAt(itemTime);
                  }
                  if (!item.finished) {
                     allFinished = false;
                  }
               } while (++index < size);
            } else {
               // An empty group counts as finished, so isAnimating becomes false.
               allFinished = true;
            }
            group.isAnimating.setValue(!allFinished);
         }
         return Unit.INSTANCE;
      }
      case 2:
         onAnimationFrame((AnimationScope) o);
         return Unit.INSTANCE;
      case 3: {
         ProcessEvent event = (ProcessEvent) o;
         ModelRef modelRef = (ModelRef) this.capture1;
         if (modelRef != null) {
            ScreenState state = (ScreenState) this.capture2;
            // The result is rebuilt only when a model reference exists and the state is active; a
            // new StateMarker is returned either way.
            if (state.isActive()) {
               state.result = StateFactory.create(modelRef, (ProviderFn) this.capture0, state.source, (ValueProvider) this.capture3, state.retryCount, state.retryLimit);
            }
         }
         return new StateMarker();
      }
      case 4: {
         NavigationEvent event = (NavigationEvent) o;
         Intrinsics.checkNotNullParameter(event, "it");
         ((Ref.BooleanRef) this.capture3).element = true;
         Navigator navigator = (Navigator) this.capture1;
         NavigationRequest request = (NavigationRequest) this.capture2;
         Bundle args = (Bundle) this.capture0;
         // Navigation always passes an empty list of restored entries.
         List restoredEntries = EmptyList.INSTANCE;
         navigator.navigate(request, args, event, restoredEntries);
         return Unit.INSTANCE;
      }
      case 5: {
         ReceivedStatus status = (ReceivedStatus) o;
         CareGoodsActivity activity = (CareGoodsActivity) this.capture1;
         Intent intent = new Intent(activity.getBaseContext(), ProductDetailActivity.class);
         SuggestionItem item = (SuggestionItem) this.capture2;
         intent.putExtra("CARE_GOODS_ID", item.productId);
         int lineId = item.suggestionLineId;
         intent.putExtra("CARE_SUGGESTION_LINE_ID", lineId);
         activity.startActivity(intent);
         // Counts and the opened flag change only when the suggestion was unopened; otherwise the
         // detail screen just opens.
         if (status == ReceivedStatus.UNOPENED) {
            CareGoodsViewModel viewModel = activity.getViewModel();
            List patientIds = activity.selectedIds;
            Intrinsics.checkNotNullParameter(patientIds, "patientIds");
            MutableLiveData displayItems = viewModel.displayItems;
            List shown = (List) displayItems.getValue();
            if (shown != null) {
               List patients = CollectionsKt.toMutableList((Collection) shown);
               List products = (List) viewModel.products.getValue();
               if (products != null) {
                  List productList = CollectionsKt.toList((Iterable) products);
                  // With one selected patient, that patient is the target; otherwise the target is
                  // the patient owning the suggestion line.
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
                        // Decrements only when the target's count is above 0; a null count is left
                        // null.
                        if (quantity != null && quantity.intValue() > 0) {
                           ArrayList updated = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(patients, 10));
                           for (SwappablePatientItem patient : (List<SwappablePatientItem>) patients) {
                              if (Intrinsics.areEqual(patient.patientId, CollectionsKt.first(patientIds))) {
                                 Integer count = patient.notificationQuantity;
                                 patient.notificationQuantity = count != null ? Integer.valueOf(count.intValue() - 1) : null;
                              }
                              // Every ALL-type row is decremented too, so a matching patient of
                              // ALL type loses 2.
                              if (patient.type == ItemKind.ALL) {
                                 Integer count = patient.notificationQuantity;
                                 patient.notificationQuantity = count != null ? Integer.valueOf(count.intValue() - 1) : null;
                              }
                              updated.add(patient);
                           }
                           // Items were edited in place, so null is emitted first and observers
                           // then receive the list as a separate update.
                           displayItems.setValue(null);
                           displayItems.setValue(patients);
                        }
                     }
                  } else {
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

            // The suggestion is marked OPENED in the grouped map even when the counts could not be
            // updated because items or products were null.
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
      case 6: {
         MutableState selected = (MutableState) this.capture1;
         // Toggles the selected flag, mirrors it into the selection state, then passes the
         // source's current value to the callback.
         selected.setValue(!(Boolean) selected.getValue());
         MutableState selection = (MutableState) this.capture2;
         boolean isSelected = (Boolean) selected.getValue();
         SelectionState state;
         if (isSelected) {
            state = SelectionState.SELECTED;
         } else {
            if (isSelected) {
               throw new ParseException2(12);
            }
            state = SelectionState.UNSELECTED;
         }
         selection.setValue(state);
         ((Function1) this.capture0).invoke(((StateSnapshot) (ValueHolder) this.capture3).currentValue());
         return Unit.INSTANCE;
      }
      case 7: {
         ActionType type = (ActionType) o;
         Intrinsics.checkNotNullParameter(type, "type");
         switch (type.ordinal()) {
         case 0: {
            Context context = (Context) this.capture1;
            // A result other than 0 (PERMISSION_GRANTED) requests the camera permission; the
            // reader opens only once it is granted.
            if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") != 0) {
               ((PermissionLauncher) this.capture2).launch("android.permission.CAMERA");
            } else {
               context.startActivity(new Intent(context, QrCodeReaderActivity.class));
            }
            break;
         }
         case 1: {
            Collection cardItems = ((TopViewModel) this.capture0).buildCardItems();
            if (cardItems != null) {
               QrPatient[] patients = (QrPatient[]) cardItems.toArray(new QrPatient[0]);
               if (patients != null) {
                  Context context = (Context) this.capture1;
                  MutableState chooserVisible = (MutableState) this.capture3;
                  // More than one patient shows the chooser; one or zero opens the QR screen
                  // directly with index 0.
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
            // Other action types do nothing.
            break;
         }
         return Unit.INSTANCE;
      }
      case 8: {
         NotificationInfo info = (NotificationInfo) o;
         Intrinsics.checkNotNullParameter(info, "it");
         Context context = (Context) this.capture1;
         Intent intent;
         // Destination ordinals 5 and 6 act in place and leave intent null; unknown ordinals also
         // start nothing.
         switch (info.destination.ordinal()) {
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
            DialogHandler dialogHandler = new DialogHandler(context, 1);
            // The fetch result is handled on the main thread by the callback, which gets the
            // dialog handler.
            ViewModelSupport.beginRequest(viewModel);
            ((ResourceRepository) viewModel.appointmentRepository).fetchResource()
                  .observeOn(Schedulers.mainThread())
                  .subscribe(new TopNavigationCallback(viewModel, dialogHandler, 1));
            break;
         }
         case 6: {
            intent = null;
            OfficeSetting setting = (OfficeSetting) this.capture0;
            String tel = null;
            // Ordinal 0 uses aiPhone and ordinal 1 uses tel; any other value leaves tel null, so
            // nothing is dialed.
            int telType = setting.showOfficeTel.ordinal();
            if (telType != 0) {
               if (telType == 1) {
                  tel = setting.tel;
               }
            } else {
               tel = setting.aiPhone;
            }

            // The logged event follows the same ordinal as the number choice.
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

            if (tel != null) {
               try {
                  Intent dial = new Intent();
                  // ACTION_DIAL only fills in the dialer and needs no call permission; a missing
                  // dialer is ignored.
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

         if (intent != null) {
            context.startActivity(intent);
         }
         return Unit.INSTANCE;
      }
      default: {
         Intrinsics.checkNotNullParameter((KotlinTypeRefiner) o, "kotlinTypeRefiner");
         ModuleRef descriptor = (ModuleRef) this.capture1;
         // The instanceof check also fails for null, so only a non-null ModuleRef is registered;
         // this case always returns null.
         if (!(descriptor instanceof ModuleRef)) {
            descriptor = null;
         }
         if (descriptor != null) {
            DescriptorUtils.register(descriptor);
         }
         return null;
      }
      }
   }
}
