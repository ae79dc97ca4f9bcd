/*
 * Click handler for the camera row of the profile icon popup. While the fragment has an activity,
 * it runs the fragment's camera permission check, which either starts the camera or requests
 * permission.
 */
package jp.co.jaldalin.android.beltenix.view.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

import jp.co.jaldalin.android.beltenix.view.CustomPopupWindow;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CameraOptionClick extends Lambda implements Function1 {
   public final CustomPopupWindow $popup;
   public final ProfileImageFragment this$0;

   public CameraOptionClick(CustomPopupWindow popup, ProfileImageFragment fragment) {
      super(1);
      this.$popup = popup;
      this.this$0 = fragment;
   }

   /**
    * The popup is dismissed whether or not the camera step ran. A null view fails the null check
    * and throws.
    */
   public final void invoke(View view) {
      if (view != null) {
         FragmentActivity activity = this.this$0.getActivity();
         if (activity != null) {
            this.this$0.checkCameraPermissionAndToCamera(activity);
         }

         this.$popup.dismiss();
      } else {
         Intrinsics.checkNotNullParameter(null, "it");
         throw null;
      }
   }

   /**
    * It casts the argument to View and returns Unit.
    */
   @Override
   public Object invoke(Object argument) {
      this.invoke((View)argument);
      return Unit.INSTANCE;
   }
}
