/*
 * Click handler for the album row of the profile icon popup. As a one-argument function it
 * receives the clicked view. If the fragment still has an activity, it asks the fragment to check
 * storage permission and open the album picker. It then dismisses the popup in every case.
 */
package jp.co.jaldalin.android.beltenix.view.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

import jp.co.jaldalin.android.beltenix.view.CustomPopupWindow;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AlbumOptionClick extends Lambda implements Function1 {
   public final CustomPopupWindow $popup;
   public final ProfileImageFragment this$0;

   public AlbumOptionClick(CustomPopupWindow popup, ProfileImageFragment fragment) {
      super(1);
      this.$popup = popup;
      this.this$0 = fragment;
   }

   /**
    * The popup closes even when the fragment is detached and no picker opens. A null view fails
    * the Kotlin null check, which throws.
    */
   public final void invoke(View view) {
      if (view != null) {
         FragmentActivity activity = this.this$0.getActivity();
         if (activity != null) {
            ProfileImageFragment fragment = this.this$0;
            // The activity's support manager is passed on so toAlbum can show its version dialog.
            androidx.fragment.app.FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
            fragment.checkAlbumPermissionAndToAlbum(activity, supportFragmentManager);
         }

         this.$popup.dismiss();
      } else {
         Intrinsics.checkNotNullParameter(null, "it");
         throw null;
      }
   }

   /**
    * This is the Function1 entry point: it casts the argument to View and returns Unit.
    */
   @Override
   public Object invoke(Object argument) {
      this.invoke((View)argument);
      return Unit.INSTANCE;
   }
}
