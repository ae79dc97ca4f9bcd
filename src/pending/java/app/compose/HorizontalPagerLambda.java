/*
 * Four-argument Compose lambda used as per-page pager content. For the page index it receives, it
 * emits a row layout node, picks that page's RegistrationCard, computes a spacing value and passes
 * everything to CommonUtils.renderImageCard. Captured fields come from the constructor and are
 * copied into locals, then groups are opened, the node is created or reused and configured, the
 * card is rendered, and ComposeHelper.endGroups runs last.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.core.CommonUtils;
import app.model.RegistrationCard;
import app.state2.ComposeHelper;

import app.camera.util.s_2;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;


import kotlin.jvm.internal.Lambda;

import java.util.List;

import compose.layout.i_2;
import compose.layout.w_2;
import compose.layout.y0_2;

import androidx.compose.ui.Modifier;

import o1.x_2;

import androidx.compose.runtime.Applier;
import z1.i2_2;
import androidx.compose.runtime.CompositionLocalMap;


public final class HorizontalPagerLambda extends Lambda implements Function4 {
   public final List pages;
   public final Function1 modifier;
   public final int pageCount;
   public final int pageOffset;
   public final boolean userScrollEnabled;
   public final Function0 pageContent;
   public final Function2 contentPadding;
   public final int pageSpacing;
   /**
    * Chooses the inset taken from pageSpacing: a flat 32 when true, otherwise 16 plus density.
    */
   public final boolean wideSpacing;
   public final double density;

   public HorizontalPagerLambda(List pages, Function1 modifier, int pageCount, int pageOffset, boolean userScrollEnabled, Function0 pageContent, Function2 contentPadding, int pageSpacing, boolean wideSpacing, double density) {
      super(4);
      this.pages = pages;
      this.modifier = modifier;
      this.pageCount = pageCount;
      this.pageOffset = pageOffset;
      this.userScrollEnabled = userScrollEnabled;
      this.pageContent = pageContent;
      this.contentPadding = contentPadding;
      this.pageSpacing = pageSpacing;
      this.wideSpacing = wideSpacing;
      this.density = density;
   }

   @Override
   public final Object invoke(Object scopeObject, Object pageObject, Object composerObject, Object changedObject) {
      x_2 pagerScope = (x_2)scopeObject;
      // The page index goes straight into pages.get, so with a non-null list it must lie within
      // the list's bounds.
      int page = ((Number)pageObject).intValue();
      Composer composer = (Composer)composerObject;
      ((Number)changedObject).intValue();
      // Throws if the pager scope receiver is null; the name string appears in the message.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pagerScope, "$this$HorizontalPager");
      Modifier rowModifier = w_2.a.b(androidx.compose.foundation.layout.c_2.d(androidx.compose.ui.Modifier.Companion, 1.0F), l2.a_2.A0);
      Function1 modifier = this.modifier;
      int pageCount = this.pageCount;
      int pageOffset = this.pageOffset;
      boolean userScrollEnabled = this.userScrollEnabled;
      Function0 pageContent = this.pageContent;
      Function2 contentPadding = this.contentPadding;
      Composer composerImpl = (Composer)composer;
      composerImpl.startReplaceGroup(693286680);
      MeasurePolicy measurePolicy = y0_2.a(i_2.a, l2.a_2.w0, composerImpl);
      composerImpl.startReplaceGroup(-1323940314);
      int compositeKeyHash = composerImpl.getCompoundKeyHash();
      CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
      androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
      Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
      h2.a_2 materializer = androidx.compose.ui.layout.LayoutKt.materializerOf(rowModifier);
      // Any applier other than d_2 ends here with androidx.compose.runtime.ComposablesKt.invalidApplier and a throw.
      if (!(composerImpl.getApplier() instanceof Applier)) {
         androidx.compose.runtime.ComposablesKt.invalidApplier();
         throw null;
      }

      // While inserting, a new node is built from the factory; otherwise the node already in the
      // composition is reused.
      composerImpl.startReusableNode();
      if (composerImpl.getInserting()) {
         composerImpl.createNode(nodeFactory);
      } else {
         composerImpl.useNode();
      }

      s_2.F(composerImpl, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
      s_2.F(composerImpl, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
      Function2 keyHashSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
      // The key hash is written only on insertion or when it differs from the remembered value, so
      // unchanged recompositions skip it.
      if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), compositeKeyHash)) {
         ComposeHelper.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, keyHashSetter);
      }

      ComposeHelper.invokeMaterializer(0, materializer, ComposeHelper.skippableUpdater(composerImpl), composerImpl, 2058660585);
      List pages = this.pages;
      RegistrationCard card;
      // A null pages list leaves card null instead of failing, and renderImageCard then receives
      // null.
      if (pages != null) {
         card = (RegistrationCard)pages.get(page);
      } else {
         card = null;
      }

      int pageSpacing = this.pageSpacing;
      double spacing;
      // Zero pageSpacing short-circuits to 0.0, so no inset is subtracted.
      if (pageSpacing == 0) {
         spacing = 0.0D;
      } else {
         double base;
         double inset;
         if (this.wideSpacing) {
            base = pageSpacing;
            inset = 32.0D;
         } else {
            base = pageSpacing;
            inset = 16.0D + this.density;
         }

         // Example: pageSpacing 40 with wideSpacing gives 40 - 32 = 8; without it and with density
         // 2.0 it gives 40 - 18 = 22. Small spacings go negative, as in 10 - 32 = -22.
         spacing = base - inset;
      }

      CommonUtils.renderImageCard(modifier, card, pageCount, pageOffset, spacing, userScrollEnabled, pageContent, contentPadding, composerImpl, 64);
      ComposeHelper.endGroups(composerImpl, false, true, false, false);
      return Unit.INSTANCE;
   }
}
