/*
 * Drag callback for a side sheet. It bounds horizontal drag positions using SideSheetBounds, keeps
 * the vertical position fixed, moves a sibling view's margin along with the sheet, and on release
 * chooses whether the sheet settles expanded or hidden. Every method reads shared state from the
 * SideSheetBehavior, whose a field supplies the edge-aware bounds.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import app.util.StringBuilderUtils;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

import app.core.i9;
import app.core.ma_2;

public final class SideSheetDragCallback extends ma_2 {
   public final SideSheetBehavior sideSheetBehavior;

   public SideSheetDragCallback(SideSheetBehavior sideSheetBehavior) {
      this.sideSheetBehavior = sideSheetBehavior;
   }

   @Override
   public final int a(View view, int left) {
      SideSheetBehavior behavior = this.sideSheetBehavior;
      SideSheetBounds bounds = behavior.a;
      int min;
      switch(bounds.edge) {
      case 0:
         min = -bounds.behavior.l;
         break;
      default:
         min = bounds.getExpandedOffset();
         break;
      }

      SideSheetBounds maxBounds = behavior.a;
      int edge = maxBounds.edge;
      SideSheetBehavior maxBehavior = maxBounds.behavior;
      int max;
      switch(edge) {
      case 0:
         max = maxBehavior.o;
         break;
      default:
         max = maxBehavior.m;
         break;
      }

      return i9.a(left, min, max);
   }

   @Override
   public final int b(View view, int top) {
      return view.getTop();
   }

   @Override
   public final int c(View view) {
      SideSheetBehavior behavior = this.sideSheetBehavior;
      return behavior.l + behavior.o;
   }

   @Override
   public final void f(int state) {
      if (state == 1 && this.sideSheetBehavior.g) {
         this.sideSheetBehavior.r(1);
      }

   }

   @Override
   public final void g(View view, int left, int top) {
      SideSheetBehavior behavior = this.sideSheetBehavior;
      Reference siblingReference = behavior.q;
      View siblingView;
      if (siblingReference != null) {
         siblingView = (View)siblingReference.get();
      } else {
         siblingView = null;
      }

      // Without a sibling view or its layout params, margin updates are skipped, but the callback
      // check below still runs.
      if (siblingView != null) {
         ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)siblingView.getLayoutParams();
         if (layoutParams != null) {
            SideSheetBounds bounds = behavior.a;
            int viewLeft = view.getLeft();
            int viewRight = view.getRight();
            int edge = bounds.edge;
            SideSheetBehavior boundsBehavior = bounds.behavior;
            // Left edge: the sibling's left margin follows the sheet's right side while its left
            // is at most m. Right edge: the right margin becomes m minus the sheet's left, so m
            // 1080 and left 780 give 300.
            switch(edge) {
            case 0:
               if (viewLeft <= boundsBehavior.m) {
                  layoutParams.leftMargin = viewRight;
               }
               break;
            default:
               int parentWidth = boundsBehavior.m;
               if (viewLeft <= parentWidth) {
                  layoutParams.rightMargin = parentWidth - viewLeft;
               }
               break;
            }

            // Reassigning the params makes the sibling apply the new margin.
            siblingView.setLayoutParams(layoutParams);
         }
      }

      Set callbacks = behavior.u;
      if (!callbacks.isEmpty()) {
         SideSheetBounds bounds = behavior.a;
         switch(bounds.edge) {
         case 0:
            bounds.getHiddenOffset();
            bounds.getExpandedOffset();
            break;
         default:
            bounds.getHiddenOffset();
            bounds.getExpandedOffset();
            break;
         }

         Iterator iterator = callbacks.iterator();
         if (iterator.hasNext()) {
            // no callback implementation is left, so a registered one ends here
            StringBuilderUtils.checkElement(iterator.next());
            throw null;
         }
      }

   }

   @Override
   public final void h(View view, float xVelocity, float yVelocity) {
      SideSheetBehavior behavior = this.sideSheetBehavior;
      SideSheetBounds bounds = behavior.a;
      int edge = bounds.edge;
      // 3 settles the sheet expanded, 5 hides it
      int targetState = 3;
      settle: {
         switch(edge) {
         case 0:
            // Positive velocity on the left edge, or negative velocity on the right edge, keeps
            // state 3 at once.
            if (xVelocity > 0.0F) {
               break settle;
            }
            break;
         default:
            if (xVelocity < 0.0F) {
               break settle;
            }
            break;
         }

         boolean pastHideThreshold = false;
         SideSheetBehavior boundsBehavior = bounds.behavior;
         switch(edge) {
         case 0:
            float viewLeft = view.getLeft();
            // Projects the position by k times the velocity; for example, k 0.1, velocity -2000
            // and left -100 give |-300| > 0.5, so the threshold passes.
            if (Math.abs(boundsBehavior.k * xVelocity + viewLeft) > 0.5F) {
               pastHideThreshold = true;
            }
            break;
         default:
            float viewRight = view.getRight();
            if (Math.abs(boundsBehavior.k * xVelocity + viewRight) > 0.5F) {
               pastHideThreshold = true;
            }
            break;
         }

         hide: {
            if (pastHideThreshold) {
               SideSheetBounds velocityBounds = behavior.a;
               int velocityEdge = velocityBounds.edge;
               SideSheetBehavior velocityBehavior = velocityBounds.behavior;
               switch(velocityEdge) {
               case 0:
                  if (Math.abs(xVelocity) > Math.abs(yVelocity)) {
                     float speed = Math.abs(xVelocity);
                     velocityBehavior.getClass();
                     // A mainly horizontal fling faster than 500 goes straight to state 5, with
                     // the same test for either edge.
                     if (speed > 500) {
                        break hide;
                     }
                  }
                  break;
               default:
                  if (Math.abs(xVelocity) > Math.abs(yVelocity)) {
                     float speed = Math.abs(xVelocity);
                     velocityBehavior.getClass();
                     if (speed > 500) {
                        break hide;
                     }
                  }
                  break;
               }

               SideSheetBounds positionBounds = behavior.a;
               switch(positionBounds.edge) {
               case 0:
                  // Left edge keeps 3 when the right side is at least (expanded - hidden) / 2; for
                  // example, expanded 20 and hidden -320 give 170.
                  if (view.getRight() < (positionBounds.getExpandedOffset() - positionBounds.getHiddenOffset()) / 2) {
                     break;
                  }
                  break settle;
               default:
                  int viewLeft = view.getLeft();
                  int hiddenOffset = positionBounds.getHiddenOffset();
                  // Right edge keeps 3 when the left side is at most the average of the expanded
                  // and hidden offsets.
                  if (viewLeft > (positionBounds.getExpandedOffset() + hiddenOffset) / 2) {
                     break;
                  }
                  break settle;
               }
            } else if (xVelocity == 0.0F || !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
               int viewLeft = view.getLeft();
               if (Math.abs(viewLeft - behavior.a.getExpandedOffset()) < Math.abs(viewLeft - behavior.a.getHiddenOffset())) {
                  break settle;
               }
            }
         }

         targetState = 5;
      }

      behavior.t(view, targetState, true);
   }

   @Override
   public final boolean i(View view, int pointerId) {
      SideSheetBehavior behavior = this.sideSheetBehavior;
      // Nothing is captured while h is 1; otherwise only the view held by p can be captured.
      if (behavior.h == 1) {
         return false;
      }

      Reference viewReference = behavior.p;
      return viewReference != null && viewReference.get() == view;
   }
}
