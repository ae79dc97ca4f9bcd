package jp.co.jaldalin.android.beltenix.view.fragment;

import android.view.View;

import g9.p_2;

import jp.co.jaldalin.android.beltenix.view.CustomPopupWindow;

import o9.l_2;

import p9.h_2;
import p9.i_2;

/**
 * Popup handler for the cancel row; it only closes the popup.
 */
final class CancelOptionClick extends i_2 implements l_2 {
   public final CustomPopupWindow $popup;

   public CancelOptionClick(CustomPopupWindow popup) {
      super(1);
      this.$popup = popup;
   }

   /**
    * A null view throws rather than being ignored.
    */
   public final void invoke(View view) {
      if (view != null) {
         this.$popup.dismiss();
      } else {
         h_2.f("it");
         throw null;
      }
   }

   @Override
   public Object invoke(Object argument) {
      this.invoke((View)argument);
      return p_2.a;
   }
}
