package app.compose;

import app.photo.ScreenComposablesKt;

import fn.k_2;
import fn.n_2;

import gn.m_2;

import java.util.List;

import sm.s_2;

import z1.r_2;

/**
 * Re-runs showColorChoiceList with the modifier, pages, index, spacing, scroll flag, content and
 * padding captured at construction.
 */
public final class HorizontalPagerContentLambda extends m_2 implements n_2 {
   public final k_2 modifier;
   public final List pages;
   public final int pageIndex;
   public final int pageSpacing;
   public final boolean userScrollEnabled;
   public final fn.a_2 pageContent;
   public final n_2 contentPadding;
   public final int flags;

   public HorizontalPagerContentLambda(k_2 modifier, List pages, int pageIndex, int pageSpacing, boolean userScrollEnabled, fn.a_2 pageContent, n_2 contentPadding, int flags) {
      super(2);
      this.modifier = modifier;
      this.pages = pages;
      this.pageIndex = pageIndex;
      this.pageSpacing = pageSpacing;
      this.userScrollEnabled = userScrollEnabled;
      this.pageContent = pageContent;
      this.contentPadding = contentPadding;
      this.flags = flags;
   }

   @Override
   public final Object j(Object composerObject, Object changedObject) {
      z1.m_2 composer = (z1.m_2)composerObject;
      ((Number)changedObject).intValue();
      // The incoming changed value is read and dropped. flags with bit 1 set goes through r_2.n
      // and is passed as the last argument.
      ScreenComposablesKt.showColorChoiceList(this.modifier, this.pages, this.pageIndex, this.pageSpacing, this.userScrollEnabled, this.pageContent, this.contentPadding, composer, r_2.n(this.flags | 1));
      return s_2.a;
   }
}
