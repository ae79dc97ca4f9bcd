/*
 * Click handler for the cancel row of the profile icon popup, which only dismisses the popup it
 * was built with.
 */
package jp.co.jaldalin.android.beltenix.view.fragment;

import android.view.View;

import kotlin.Unit;

import jp.co.jaldalin.android.beltenix.view.CustomPopupWindow;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CancelOptionClick extends Lambda implements Function1 {
   public final CustomPopupWindow $popup;

   public CancelOptionClick(CustomPopupWindow popup) {
      super(1);
      this.$popup = popup;
   }

   /**
    * A null view fails the Kotlin null check and throws, so dismiss is skipped.
    */
   public final void invoke(View view) {
      if (view != null) {
         this.$popup.dismiss();
      } else {
         Intrinsics.checkNotNullParameter(null, "it");
         throw null;
      }
   }

   @Override
   public Object invoke(Object argument) {
      this.invoke((View)argument);
      return Unit.INSTANCE;
   }
}
