/*
 * Runs animation-frame, navigation and UI callbacks as one Function1 chosen by caseIndex. Cases 0
 * and 2 both go through onAnimationFrame, which branches again on caseIndex: 0 clamps to bounds,
 * and 2 falls to the default branch, which tracks consumed scroll deltas. Case 1 advances a group
 * of timed animations from frame times, case 3 rebuilds a screen state, case 4 navigates and flags
 * that it did, and case 6 toggles a selection. Any other index registers a module descriptor.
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
    * Builds the case 6 callback: callback goes to capture0, selectedState to capture1,
    * selectionState to capture2 and source to capture3.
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
    * Builds the case 4 callback: the flag goes to capture3, the navigator to capture1, the request
    * to capture2 and the args to capture0.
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
    * Its own caseIndex decides the branch, so the same entry point serves both clamping and delta
    * consumption.
    */
   public final void onAnimationFrame(AnimationScope scope) {
      switch (this.caseIndex) {
      case 0: {
         Animatable animatable = (Animatable) this.capture1;
         // Copies the scope into the animatable's state first, so clamping compares the current
         // frame's value.
         AnimationUtils.updateState(scope, animatable.internalState);
         ReadableState valueState = scope.valueState;
         Object clamped = animatable.clampToBounds(valueState.getValue());
         // When the value lies outside the bounds, both states receive the clamped value, the
         // block runs, the animation stops and capture3 records that it ended at a bound. Inside
         // the bounds, only the block runs.
         if (!Intrinsics.areEqual(clamped, valueState.getValue())) {
            animatable.internalState.valueState.setValue(clamped);
            ((AnimationState) this.capture2).valueState.setValue(clamped);
            Function1 block = (Function1) this.capture0;
            if (block != null) {
               block.invoke(animatable);
            }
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
         // The easing in capture2 reports how much of this frame's delta was consumed, and
         // capture0 receives the current velocity. Example: a delta of 10 with 9.2 consumed leaves
         // 0.8 > 0.5, which stops the animation; with 9.7 consumed it continues.
         float current = ((Number) scope.valueState.getValue()).floatValue();
         Ref.FloatRef previous = (Ref.FloatRef) this.capture1;
         float delta = current - previous.element;
         float consumed = ((EasingFunction) this.capture2).transform(delta);
         previous.element = ((Number) scope.valueState.getValue()).floatValue();
         ((Ref.FloatRef) this.capture0).element = ((Number) scope.converter.convertFromVector.invoke(scope.velocityVector)).floatValue();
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
         // A non-null TimedValue in capture1 replaces the frame time as the play time, while the
         // restart still uses frameTime.
         long frameTime = ((Number) o).longValue();
         TimedValue overrideTime = (TimedValue) ((MutableState) this.capture1).getValue();
         long playTime = overrideTime != null ? ((Number) overrideTime.getValue()).longValue() : frameTime;
         AnimationGroup group = (AnimationGroup) this.capture2;
         long startTime = group.startTime;
         MutableVector items = group.items;
         // Restarts when the group has no start time (Long.MIN_VALUE) or the scale in capture0
         // differs from the clock's current one. Every item is then marked pending and the scale
         // is refreshed.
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
         // A scale of 0 snaps every item to its initial value and keeps it pending; isAnimating is
         // not updated in this case.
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
            // Example: a play time of 1500, a start time of 1000 and a scale of 2 give 250.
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
                     // The first frame after a restart records the offset, so the item's own time
                     // starts at 0. Example: an offset of 250 at scaledTime 250 gives itemTime 0,
                     // and 50 on the next frame at 300.
                     if (item.startPending) {
                        item.startPending = false;
                        item.playOffset = scaledTime;
                     }
                     long itemTime = scaledTime - item.playOffset;
                     Object current = item.animation.getValueAt(itemTime);
                     item.value.setValue(current);
                     item.finished = item.animation.isFinishedAt(itemTime);
                  }
                  // Any unfinished item keeps the group animating.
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
         // The event itself is ignored. The result is rebuilt only when a ModelRef exists and the
         // state is active, and a new StateMarker is returned every time.
         ProcessEvent event = (ProcessEvent) o;
         ModelRef modelRef = (ModelRef) this.capture1;
         if (modelRef != null) {
            ScreenState state = (ScreenState) this.capture2;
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
         // No back-stack entries are restored on this navigation.
         List restoredEntries = EmptyList.INSTANCE;
         navigator.navigate(request, args, event, restoredEntries);
         return Unit.INSTANCE;
      }
      case 6: {
         MutableState selected = (MutableState) this.capture1;
         // The state must hold a non-null Boolean, because unboxing null throws
         // NullPointerException.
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
         // The selection is updated before the callback runs, so the callback sees the new state
         // along with the source's current value.
         selection.setValue(state);
         ((Function1) this.capture0).invoke(((StateSnapshot) (ValueHolder) this.capture3).currentValue());
         return Unit.INSTANCE;
      }
      default: {
         // The refiner must be non-null but is otherwise unused. This branch returns null, not
         // Unit.
         Intrinsics.checkNotNullParameter((KotlinTypeRefiner) o, "kotlinTypeRefiner");
         ModuleRef descriptor = (ModuleRef) this.capture1;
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
