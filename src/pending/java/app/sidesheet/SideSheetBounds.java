/*
 * Computes the horizontal offsets at which a side sheet rests when expanded and when hidden,
 * mirrored by the edge value and read from the behavior's n, o, l and m fields.
 */
package app.sidesheet;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.core.gc_2;

public final class SideSheetBounds extends gc_2 {
   // 0 when the sheet sits on the left edge, any other value for the right edge
   public final int edge;
   public final SideSheetBehavior behavior;

   public SideSheetBounds(SideSheetBehavior behavior, int edge) {
      this.edge = edge;
      this.behavior = behavior;
   }

   public final int getExpandedOffset() {
      int edge = this.edge;
      SideSheetBehavior behavior = this.behavior;
      switch(edge) {
      case 0:
         return Math.max(0, behavior.n + behavior.o);
      default:
         // Right edge: the expanded offset sits l + o inside the hidden offset m, clamped at 0;
         // for example, m 1080, l 300 and o 20 give 760.
         return Math.max(0, this.getHiddenOffset() - behavior.l - behavior.o);
      }
   }

   public final int getHiddenOffset() {
      int edge = this.edge;
      SideSheetBehavior behavior = this.behavior;
      switch(edge) {
      case 0:
         return -behavior.l - behavior.o;
      default:
         return behavior.m;
      }
   }
}
