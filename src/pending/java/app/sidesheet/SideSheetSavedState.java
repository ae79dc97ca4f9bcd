/*
 * Parcelable saved state for a side sheet that stores the behavior's h value alongside the
 * superstate.
 */
package app.sidesheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

import dispatch.p2_2;

import t5.b_2;

public final class SideSheetSavedState extends b_2 {
   public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new p2_2(10);
   public final int state;

   public SideSheetSavedState(Parcel parcel, ClassLoader loader) {
      super(parcel, loader);
      this.state = parcel.readInt();
   }

   public SideSheetSavedState(AbsSavedState superState, SideSheetBehavior behavior) {
      super(superState);
      this.state = behavior.h;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeParcelable(this.X, flags);
      // Written after the superstate so the parcel constructor, which reads this int after super
      // returns, gets the fields back in the same order.
      parcel.writeInt(this.state);
   }
}
