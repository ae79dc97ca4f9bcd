package app.compose;

import app.core.CommonUtils;
import app.model.RegistrationCard;
import app.state2.ComposeHelper;

import app.camera.util.s_2;

import e3.k0_2;

import fn.k_2;
import fn.n_2;
import fn.p_2;

import g3.j_2;

import gn.m_2;

import java.util.List;

import compose.layout.i_2;
import compose.layout.w_2;
import compose.layout.y0_2;

import l2.l_2;
import l2.o_2;

import o1.x_2;

import z1.d_2;
import z1.i2_2;
import z1.p1_2;
import z1.q_2;

import zb.va_2;

/**
 * Content for one pager page: a full-width row that renders the card at that page index.
 */
public final class HorizontalPagerLambda extends m_2 implements p_2 {
   public final List pages;
   public final k_2 modifier;
   public final int pageCount;
   public final int pageOffset;
   public final boolean userScrollEnabled;
   public final fn.a_2 pageContent;
   public final n_2 contentPadding;
   public final int pageSpacing;
   public final boolean wideSpacing;
   public final double density;

   public HorizontalPagerLambda(List pages, k_2 modifier, int pageCount, int pageOffset, boolean userScrollEnabled, fn.a_2 pageContent, n_2 contentPadding, int pageSpacing, boolean wideSpacing, double density) {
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
   public final Object y(Object scopeObject, Object pageObject, Object composerObject, Object changedObject) {
      x_2 pagerScope = (x_2)scopeObject;
      int page = ((Number)pageObject).intValue();
      z1.m_2 composer = (z1.m_2)composerObject;
      ((Number)changedObject).intValue();
      ik.c_2.w(pagerScope, "$this$HorizontalPager");
      o_2 rowModifier = w_2.a.b(androidx.compose.foundation.layout.c_2.d(l_2.b, 1.0F), l2.a_2.A0);
      k_2 modifier = this.modifier;
      int pageCount = this.pageCount;
      int pageOffset = this.pageOffset;
      boolean userScrollEnabled = this.userScrollEnabled;
      fn.a_2 pageContent = this.pageContent;
      n_2 contentPadding = this.contentPadding;
      q_2 composerImpl = (q_2)composer;
      // The groups opened here are closed by endGroups at the end, and the two must stay paired.
      // Adding or removing one on either side breaks composition.
      composerImpl.U(693286680);
      k0_2 measurePolicy = y0_2.a(i_2.a, l2.a_2.w0, composerImpl);
      composerImpl.U(-1323940314);
      int compositeKeyHash = composerImpl.P;
      p1_2 localMap = composerImpl.p();
      g3.l_2.P.getClass();
      j_2 nodeFactory = g3.k_2.b;
      h2.a_2 materializer = androidx.compose.ui.layout.a_2.i(rowModifier);
      // Any applier other than d_2 ends here with va_2.k and a throw.
      if (!(composerImpl.a instanceof d_2)) {
         va_2.k();
         throw null;
      }

      composerImpl.X();
      // While inserting, a new node comes from nodeFactory. Otherwise the existing node is reused.
      if (composerImpl.O) {
         composerImpl.o(nodeFactory);
      } else {
         composerImpl.j0();
      }

      s_2.F(composerImpl, measurePolicy, g3.k_2.e);
      s_2.F(composerImpl, localMap, g3.k_2.d);
      g3.i_2 keyHashSetter = g3.k_2.f;
      // The key hash is written only on insert or when the stored value differs.
      if (composerImpl.O || !ik.c_2.q(composerImpl.K(), compositeKeyHash)) {
         ComposeHelper.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, keyHashSetter);
      }

      ComposeHelper.invokeMaterializer(0, materializer, new i2_2(composerImpl), composerImpl, 2058660585);
      List pages = this.pages;
      RegistrationCard card;
      // A null list gives a null card. A non-null list must hold an entry at every page index, or
      // get throws.
      if (pages != null) {
         card = (RegistrationCard)pages.get(page);
      } else {
         card = null;
      }

      int pageSpacing = this.pageSpacing;
      double spacing;
      // Spacing is 0 when pageSpacing is 0. Wide: pageSpacing - 32. Otherwise: pageSpacing - (16 +
      // density); 100 with density 2.0 gives 82.0. The result can go negative: 10 with wide
      // spacing gives -22.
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

         spacing = base - inset;
      }

      CommonUtils.renderImageCard(modifier, card, pageCount, pageOffset, spacing, userScrollEnabled, pageContent, contentPadding, composerImpl, 64);
      ComposeHelper.endGroups(composerImpl, false, true, false, false);
      return sm.s_2.a;
   }
}
