/*
 * Wraps the composable content of many screens as one two-argument Kotlin lambda: kind chooses
 * what invoke does, and captured holds the object it acts on. For kinds 0 to 21, invoke unpacks a
 * Composer and a changed mask and hands them to renderContent. renderContent either skips the
 * group or draws the chosen content. Most kinds call a method on the captured activity, while
 * kinds 15 and 16 build their UI right here. Any other kind turns invoke into a counting step over
 * coroutine context elements, checked against elements looked up through the captured object.
 */
package app.zaldavik.ui;

import androidx.compose.ui.unit.Density;

import androidx.compose.runtime.Applier;

import app.camera.RecordingState;

import app.compat.DimenResources;

import app.model.OfficeSetting;

import app.state2.ComposeHelper;

import app.task.FontDefaults;

import app.tracking.SharedLiveStates;

import app.camera.util.s_2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;


import kotlin.jvm.internal.Intrinsics;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.presentation.medicalboxlist.ZaldaVikListActivity;
import jp.co.jaldalin.android.beltenix.presentation.notificationDetail.NotificationDetailActivity;
import jp.co.jaldalin.android.beltenix.presentation.notificationList.NotificationListActivity;
import jp.co.jaldalin.android.beltenix.presentation.belleren.BelleRenActivity;
import jp.co.jaldalin.android.beltenix.presentation.officeinformation.OfficeInformationActivity;
import jp.co.jaldalin.android.beltenix.presentation.onboarding.OnboardingActivity;
import jp.co.jaldalin.android.beltenix.presentation.otherpaymentcomplete.OtherPaymentCompleteActivity;
import jp.co.jaldalin.android.beltenix.presentation.paymentagreement.PaymentAgreementActivity;
import jp.co.jaldalin.android.beltenix.presentation.paymentcomplete.PaymentCompleteActivity;
import jp.co.jaldalin.android.beltenix.presentation.paymenterror.PaymentErrorActivity;
import jp.co.jaldalin.android.beltenix.presentation.paymentsetting.PaymentSettingActivity;
import jp.co.jaldalin.android.beltenix.presentation.pdf.PdfActivity;
import jp.co.jaldalin.android.beltenix.presentation.productdetail.ProductDetailActivity;
import jp.co.jaldalin.android.beltenix.presentation.qrcode.QrCodeActivity;
import jp.co.jaldalin.android.beltenix.presentation.qrcodereader.QrCodeReaderActivity;
import jp.co.jaldalin.android.beltenix.presentation.signinwithapple.SignInWithAppleActivity;
import jp.co.jaldalin.android.beltenix.presentation.takemedicalboxmedia.TakeZaldaVikMediaActivity;
import jp.co.jaldalin.android.beltenix.presentation.termAgreement.TermAgreementActivity;
import jp.co.jaldalin.android.beltenix.presentation.videopreview.VideoPreviewActivity;
import jp.co.jaldalin.android.beltenix.presentation.webreservationwebview.WebReservationWebViewActivity;
import jp.co.jaldalin.android.beltenix.presentation.withdraw.WithdrawActivity;

import compose.layout.y0_2;

import androidx.compose.ui.Modifier;

import nn.f0_2;

import p3.ThirdRecord;

import kotlin.Unit;

import t3.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import w1.o5_2;

import wp.d1_2;
import wp.m1_2;
import wp.x_2;

import xb.z_2;

import app.core.fb_2;

import androidx.compose.runtime.Composer;
import z1.i2_2;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;

import zb.va_2;

/**
 * Composable content lambdas of the screens, chosen by {@code kind}; the last kind checks
 * that a flow emission happens in the collecting coroutine.
 */
public final class ScreenContentLambda extends Lambda implements Function2 {
   /**
    * Selects the branch in both invoke and renderContent. It is fixed at construction, so one
    * instance always does the same thing.
    */
   public final int kind;
   /**
    * Cast differently per kind: an activity for most kinds, a RecordingState for kind 16 and an
    * aq.v_2 for the counting kinds. A mismatch fails with ClassCastException at first use.
    */
   public final Object captured;

   /**
    * Arity 2 matches the two-argument invoke that Function2 requires.
    */
   public ScreenContentLambda(int kind, Object captured) {
      super(2);
      this.kind = kind;
      this.captured = captured;
   }

   /**
    * Draws the content for this kind into composer. Every branch first runs the same skip test, so
    * when the caller reports no change and the composer is skipping, the whole group is skipped
    * and nothing below it runs.
    */
   public final void renderContent(Composer composer, int changed) {
      int selector = this.kind;
      Object target = this.captured;
      switch (selector) {
         // Mask 11 is binary 1011, so it keeps bits 0, 1 and 3. Only a result of 2 lets the branch
         // consult the composer's skipping flag. For example, changed 2 gives 2 and may skip,
         // while changed 3 gives 3 and always draws.
         case 0:
            // Nothing changed: let the composer skip this group
            if ((changed & 11) == 2) {
               Composer impl = (Composer)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            ((ZaldaVikListActivity)target).drawContent(composer, 8);
            return;
         case 1:
            if ((changed & 11) == 2) {
               Composer impl = (Composer)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            ((NotificationDetailActivity)target).Content(composer, 8);
            return;
         case 2:
            if ((changed & 11) == 2) {
               Composer impl = (Composer)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            ((NotificationListActivity)target).Screen(composer, 8);
            return;
         case 3:
            if ((changed & 11) == 2) {
               Composer impl = (Composer)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            ((BelleRenActivity)target).renderContent(composer, 8);
            return;
         case 4:
            if ((changed & 11) == 2) {
               Composer impl = (Composer)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            ((OfficeInformationActivity)target).drawContent(composer, 8);
            return;
         case 5:
            if ((changed & 11) == 2) {
               Composer impl = (Composer)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            ((OnboardingActivity)target).ScreenContent(composer, 8);
            return;
         case 6:
            if ((changed & 11) == 2) {
               Composer impl = (Composer)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            ((OtherPaymentCompleteActivity)target).PaymentCompleteContent(composer, 8);
            return;
         case 7:
            if ((changed & 11) == 2) {
               Composer impl = (Composer)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            // Kinds 7, 10, 11, 12, 13 and 14 call a static method that takes the activity as its
            // first argument. The other activity kinds call an instance method on the cast
            // activity.
            PaymentAgreementActivity.Content((PaymentAgreementActivity)target, composer, 8);
            return;
         case 8:
            if ((changed & 11) == 2) {
               Composer impl = (Composer)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            ((PaymentCompleteActivity)target).CompleteContent(composer, 8);
            return;
         case 9:
            if ((changed & 11) == 2) {
               Composer impl = (Composer)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            ((PaymentErrorActivity)target).ErrorContent(composer, 8);
            return;
         case 10:
            if ((changed & 11) == 2) {
               Composer impl = (Composer)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            PaymentSettingActivity.showPaymentList((PaymentSettingActivity)target, composer, 8);
            return;
         case 11:
            if ((changed & 11) == 2) {
               Composer impl = (Composer)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            PdfActivity.PdfScreen((PdfActivity)target, composer, 8);
            return;
         case 12:
            if ((changed & 11) == 2) {
               Composer impl = (Composer)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            ProductDetailActivity.drawScreen((ProductDetailActivity)target, composer, 8);
            return;
         case 13:
            if ((changed & 11) == 2) {
               Composer impl = (Composer)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            QrCodeActivity.QrCodeScreen((QrCodeActivity)target, composer, 8);
            return;
         case 14:
            if ((changed & 11) == 2) {
               Composer impl = (Composer)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            QrCodeReaderActivity.Content((QrCodeReaderActivity)target, composer, 8);
            return;
         // Builds a card with a title from resources, an optional subtitle from the current office
         // setting and a click action tied to the activity.
         case 15: {
            if ((changed & 11) == 2) {
               Composer skipping = (Composer)composer;
               if (skipping.getSkipping()) {
                  skipping.skipToGroupEnd();
                  return;
               }
            }

            // Reads officeSettingFlow through a State. Its value may be null, and in that case the
            // card gets no subtitle.
            State settingState = jb.a_2.x(SharedLiveStates.officeSettingFlow, composer);
            String title = f0_2.D(R.string.login_with_apple, composer);
            OfficeSetting setting = (OfficeSetting)settingState.getValue();
            String subtitle = setting != null ? setting.label : null;
            Composer impl = (Composer)composer;
            // The fixed-key replace group keeps the remembered slot below at a stable position. It
            // must be closed by endReplaceGroup before the card call.
            impl.startReplaceGroup(1760290009);
            SignInWithAppleActivity activity = (SignInWithAppleActivity)target;
            // Records the activity and reports whether it differs from the one stored at this
            // position in the previous composition.
            boolean activityChanged = impl.changed(activity);
            Object remembered = impl.rememberedValue();
            // Remember the click action for this activity
            if (activityChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
               // A ThirdRecord built with selector 28 and the activity is what gets passed on as
               // the Function0 click handler.
               remembered = new ThirdRecord(28, activity);
               impl.updateRememberedValue(remembered);
            }

            Function0 clickAction = (Function0)remembered;
            impl.endReplaceGroup();
            // Passes the title, the possibly null subtitle and the remembered action. The
            // remaining arguments are passed as null, zero or false.
            fb_2.g(null, title, subtitle, clickAction, null, null, 0L, 0L, 0L, false, impl, 0, 1009);
            return;
         }
         // Lays out an icon and a label whose colors depend on recordingState. All layout steps
         // are written out inline, so each start call must stay paired with its end.
         case 16: {
            if ((changed & 11) == 2) {
               Composer skipping = (Composer)composer;
               if (skipping.getSkipping()) {
                  skipping.skipToGroupEnd();
                  return;
               }
            }

            k1.f_2 arrangement = k1.i_2.g(8);
            RecordingState recordingState = (RecordingState)target;
            Composer impl = (Composer)composer;
            // Opens the outer group. The second group and the reusable node opened below are not
            // closed anywhere else in this branch, only by the endGroups call at its end.
            impl.startReplaceGroup(693286680);
            l2.l_2 baseModifier = androidx.compose.ui.Modifier.Companion;
            MeasurePolicy measurePolicy = y0_2.a(arrangement, l2.a_2.w0, impl);
            impl.startReplaceGroup(-1323940314);
            int keyHash = impl.getCompoundKeyHash();
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Function0 nodeConstructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            h2.a_2 materializer = androidx.compose.ui.layout.LayoutKt.materializerOf(baseModifier);
            // A node can only be created under an Applier. Otherwise invalidApplier raises the
            // error, and the throw null after it is never reached.
            if (!(impl.getApplier() instanceof Applier)) {
               androidx.compose.runtime.ComposablesKt.invalidApplier();
               throw null;
            }

            // Row layout node: camera icon followed by the label
            impl.startReusableNode();
            // While inserting, the node is created from the constructor; on recomposition the
            // existing node is reused in place.
            if (impl.getInserting()) {
               impl.createNode(nodeConstructor);
            } else {
               impl.useNode();
            }

            // Applies the measure policy and then the composition locals to the current node
            // through the ComposeUiNode setters.
            s_2.F(impl, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            s_2.F(impl, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 keyHashSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // Writes the compound key hash when inserting or when the remembered value no longer
            // equals it. This skips the write on a recomposition at the same position.
            if (impl.getInserting() || !Intrinsics.areEqual(impl.rememberedValue(), keyHash)) {
               ComposeHelper.updateCompositeKeyHash(keyHash, impl, keyHash, keyHashSetter);
            }

            // Applies the modifier materializer to the node before any children are emitted, so
            // the icon and text below become children of this node.
            ComposeHelper.invokeMaterializer(0, materializer, ComposeHelper.skippableUpdater(impl), impl, 2058660585);
            u2.c_2 icon = va_2.l(R.drawable.ic_camera_reverse, impl);
            // Used as both width and height of the icon modifier below.
            float iconSize = 24;
            Modifier iconModifier = androidx.compose.foundation.layout.c_2.l(baseModifier, iconSize, iconSize);
            long iconTint;
            // Dimmed while recording
            if (recordingState == RecordingState.NO_RECORDING) {
               // The two tint branches use distinct group keys. A change in recordingState
               // therefore replaces one group with the other instead of reusing its slots.
               iconTint = zb.f_2.a(impl, 1265542798, R.color.mdInverseText, impl, false);
            } else {
               impl.startReplaceGroup(1265542941);
               // Any state other than NO_RECORDING takes this branch, which passes the same color
               // resource together with 0.4F. The text color branch below does the same.
               iconTint = r2.s_2.b(z_2.j(R.color.mdInverseText, impl), 0.4F);
               impl.endReplaceGroup();
            }

            // Emits the icon with no content description, the 24 by 24 modifier and the tint
            // chosen above.
            w1.p1_2.a(icon, null, iconModifier, iconTint, impl, 440, 0);
            String label = f0_2.D(R.string.transfer, impl);
            long textColor;
            // Runs the same test as the icon, so the icon and the label always switch together.
            if (recordingState == RecordingState.NO_RECORDING) {
               textColor = zb.f_2.a(impl, 1265543170, R.color.mdInverseText, impl, false);
            } else {
               impl.startReplaceGroup(1265543313);
               textColor = r2.s_2.b(z_2.j(R.color.mdInverseText, impl), 0.4F);
               impl.endReplaceGroup();
            }

            // Reads the font size from the font_detail dimension and converts it using
            // LocalDensity from the current composition.
            impl.startReplaceGroup(1265543368);
            long fontSize = DimenResources.dimenToSp(R.dimen.font_detail, impl, (Density)impl.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity()), false);
            FontFamily fontFamily = z.d_2.g(FontDefaults.defaultFont());
            o5_2.b(label, null, textColor, fontSize, null, FontWeight.r0, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 196608, 0, 130962);
            // Must follow every start call made in this case: the two replace groups and the
            // reusable node opened above are not closed elsewhere in the branch.
            ComposeHelper.endGroups(impl, false, true, false, false);
            return;
         }
         case 17:
            if ((changed & 11) == 2) {
               Composer impl = (Composer)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            ((TakeZaldaVikMediaActivity)target).MainContent(composer, 8);
            return;
         case 18:
            if ((changed & 11) == 2) {
               Composer impl = (Composer)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            ((TermAgreementActivity)target).Content(composer, 8);
            return;
         case 19:
            if ((changed & 11) == 2) {
               Composer impl = (Composer)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            ((VideoPreviewActivity)target).PlayerContent(composer, 8);
            return;
         case 20:
            if ((changed & 11) == 2) {
               Composer impl = (Composer)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            ((WebReservationWebViewActivity)target).WebViewScreen(composer, 8);
            return;
         // Kind 21 lands here, because invoke sends it to renderContent like kinds 0 to 20.
         default:
            if ((changed & 11) == 2) {
               Composer impl = (Composer)composer;
               if (impl.getSkipping()) {
                  impl.skipToGroupEnd();
                  return;
               }
            }

            ((WithdrawActivity)target).Content(composer, 8);
            return;
      }
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Unit result = Unit.INSTANCE;
      Object target = this.captured;
      switch (this.kind) {
         case 0:
            this.renderContent((Composer)first, ((Number)second).intValue());
            return result;
         case 1:
            this.renderContent((Composer)first, ((Number)second).intValue());
            return result;
         case 2:
            this.renderContent((Composer)first, ((Number)second).intValue());
            return result;
         case 3:
            this.renderContent((Composer)first, ((Number)second).intValue());
            return result;
         case 4:
            this.renderContent((Composer)first, ((Number)second).intValue());
            return result;
         case 5:
            this.renderContent((Composer)first, ((Number)second).intValue());
            return result;
         case 6:
            this.renderContent((Composer)first, ((Number)second).intValue());
            return result;
         case 7:
            this.renderContent((Composer)first, ((Number)second).intValue());
            return result;
         case 8:
            this.renderContent((Composer)first, ((Number)second).intValue());
            return result;
         case 9:
            this.renderContent((Composer)first, ((Number)second).intValue());
            return result;
         case 10:
            this.renderContent((Composer)first, ((Number)second).intValue());
            return result;
         case 11:
            this.renderContent((Composer)first, ((Number)second).intValue());
            return result;
         case 12:
            this.renderContent((Composer)first, ((Number)second).intValue());
            return result;
         case 13:
            this.renderContent((Composer)first, ((Number)second).intValue());
            return result;
         case 14:
            this.renderContent((Composer)first, ((Number)second).intValue());
            return result;
         case 15:
            this.renderContent((Composer)first, ((Number)second).intValue());
            return result;
         case 16:
            this.renderContent((Composer)first, ((Number)second).intValue());
            return result;
         case 17:
            this.renderContent((Composer)first, ((Number)second).intValue());
            return result;
         case 18:
            this.renderContent((Composer)first, ((Number)second).intValue());
            return result;
         case 19:
            this.renderContent((Composer)first, ((Number)second).intValue());
            return result;
         case 20:
            this.renderContent((Composer)first, ((Number)second).intValue());
            return result;
         // Kind 21 reaches the default branch of renderContent.
         case 21:
            this.renderContent((Composer)first, ((Number)second).intValue());
            return result;
         // Compares one element of the emitting context with the element stored under the same key
         // on the captured side. When the check passes, it adds one to count.
         default: {
            // The count arrives boxed and is unboxed through Number.
            int count = ((Number)first).intValue();
            wm.h_2 element = (wm.h_2)second;
            wm.i_2 key = element.getKey();
            // Looks up the element stored under the same key on the captured side. It can be null,
            // which the return below accounts for.
            wm.h_2 collectElement = ((aq.v_2)target).Y.T(key);
            // The x_2.Y key gets a parent walk instead of a plain identity test, so an element
            // that reaches the collecting element through its parents still passes.
            if (key == x_2.Y) {
               d1_2 collectJob = (d1_2)collectElement;
               d1_2 emissionJob = (d1_2)element;
               // Walk up from the emitting job through scope coroutines
               while (true) {
                  // Reset on every step, so a missing handle ends the walk with null.
                  d1_2 parent = null;
                  if (emissionJob == null) {
                     emissionJob = null;
                     break;
                  }

                  // Stops at the collecting element or at the first element that is not a bq.v_2.
                  // Only bq.v_2 elements are climbed through.
                  if (emissionJob == collectJob || !(emissionJob instanceof bq.v_2)) {
                     break;
                  }

                  m1_2 jobSupport = (m1_2)emissionJob;
                  // The handle obtained through m1_2.Y supplies the parent. With no handle, parent
                  // stays null and the walk ends.
                  wp.l_2 handle = (wp.l_2)m1_2.Y.get(jobSupport);
                  if (handle != null) {
                     parent = handle.getParent();
                  }

                  emissionJob = parent;
               }

               // Passes only when the walk ended on the collecting element. A null end passes only
               // if that element is null too.
               if (emissionJob != collectJob) {
                  throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + emissionJob + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
               }

               // Adds one only when the captured side holds an element for this key. For example,
               // count 2 with a matching element gives 3, while both sides null leaves 2.
               return collectJob != null ? count + 1 : count;
            }

            // Any mismatch returns Integer.MIN_VALUE, a negative sentinel. A match adds one, so
            // count 4 gives 5.
            return element != collectElement ? Integer.MIN_VALUE : count + 1;
         }
      }
   }
}
