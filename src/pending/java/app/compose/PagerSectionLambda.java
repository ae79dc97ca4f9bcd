/*
 * Two-argument Compose lambda that captures an enabled flag, two ints and changed flags, and on
 * invoke calls ScreenComposablesKt.showSlashLabel with them and the given Composer.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import app.photo.ScreenComposablesKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;


public final class PagerSectionLambda extends Lambda implements Function2 {
   public final boolean enabled;
   public final int firstValue;
   public final int secondValue;
   public final int flags;

   /**
    * Parameter order differs from field order: enabled comes last here but first in the
    * showSlashLabel call.
    */
   public PagerSectionLambda(int firstValue, int secondValue, int flags, boolean enabled) {
      super(2);
      this.enabled = enabled;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      // A non-Composer first argument fails this cast with ClassCastException before anything is
      // rendered.
      Composer composer = (Composer)composerObject;
      ((Number)changedObject).intValue();
      // The incoming changed value is read and dropped. flags with bit 1 set goes through androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags
      // instead.
      int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      ScreenComposablesKt.showSlashLabel(this.enabled, this.firstValue, this.secondValue, composer, changed);
      return Unit.INSTANCE;
   }
}
