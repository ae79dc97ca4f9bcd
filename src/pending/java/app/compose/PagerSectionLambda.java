package app.compose;

import app.photo.ScreenComposablesKt;

import fn.n_2;

import gn.m_2;

import sm.s_2;

import z1.r_2;

/**
 * Re-runs showSlashLabel with the values captured at construction.
 */
public final class PagerSectionLambda extends m_2 implements n_2 {
   public final boolean enabled;
   public final int firstValue;
   public final int secondValue;
   public final int flags;

   public PagerSectionLambda(int firstValue, int secondValue, int flags, boolean enabled) {
      super(2);
      this.enabled = enabled;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.flags = flags;
   }

   @Override
   public final Object j(Object composerObject, Object changedObject) {
      z1.m_2 composer = (z1.m_2)composerObject;
      ((Number)changedObject).intValue();
      // The incoming changed value is read and dropped. flags with bit 1 set goes through r_2.n
      // instead.
      int changed = r_2.n(this.flags | 1);
      ScreenComposablesKt.showSlashLabel(this.enabled, this.firstValue, this.secondValue, composer, changed);
      return s_2.a;
   }
}
