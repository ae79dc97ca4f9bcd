/*
 * Holds a spring's damping ratio, stiffness and optional visibility threshold with value equality.
 * vectorize turns the threshold into an AnimationVector through the given converter and wraps all
 * three in a VectorizedSpringSpec.
 */
package animation.spring;

import kotlin.jvm.internal.Intrinsics;
import app.compat.DimenResources;

public final class SpringSpec implements AnimationSpec {
   public final float dampingRatio;
   public final float stiffness;
   public final Object visibilityThreshold;

   public SpringSpec(float dampingRatio, float stiffness, Object visibilityThreshold) {
      this.dampingRatio = dampingRatio;
      this.stiffness = stiffness;
      this.visibilityThreshold = visibilityThreshold;
   }

   // Set bits in mask choose defaults (1: damping 1.0, 2: stiffness 1500, 4: no threshold); cleared bits give 0 or the given threshold
   public SpringSpec(Object visibilityThreshold, int mask) {
      // Example: mask 3 gives damping 1.0 and stiffness 1500 and keeps the threshold; mask 4 gives
      // 0, 0 and no threshold.
      this((mask & 1) != 0 ? 1.0F : 0.0F, (mask & 2) != 0 ? 1500.0F : 0.0F, (mask & 4) != 0 ? null : visibilityThreshold);
   }

   @Override
   public VectorizedAnimation vectorize(TwoWayConverter converter) {
      AnimationVector threshold;
      // A null threshold skips the converter and passes a null vector.
      if(this.visibilityThreshold == null) {
         threshold = null;
      } else {
         threshold = (AnimationVector)converter.convertToVector.invoke(this.visibilityThreshold);
      }

      return new VectorizedSpringSpec(this.dampingRatio, this.stiffness, threshold);
   }

   @Override
   public boolean equals(Object other) {
      boolean result = false;
      // Floats are compared with ==, and the thresholds are compared null-safely through areEqual.
      if(other instanceof SpringSpec && ((SpringSpec)other).dampingRatio == this.dampingRatio && ((SpringSpec)other).stiffness == this.stiffness && Intrinsics.areEqual((Object)((SpringSpec)other).visibilityThreshold, this.visibilityThreshold)) {
         result = true;
      }

      return result;
   }

   @Override
   public int hashCode() {
      Object threshold = this.visibilityThreshold;
      int thresholdHash;
      if(threshold != null) {
         thresholdHash = threshold.hashCode();
      } else {
         thresholdHash = 0;
      }

      // The threshold hash, or 0 when the threshold is null, is multiplied by 31 and combined with
      // dampingRatio; the stiffness hash is then added.
      int combined = DimenResources.combineHash(this.dampingRatio, thresholdHash * 31, 31);
      return Float.hashCode(this.stiffness) + combined;
   }
}
