/*
 * Wraps an Android PopupWindow built from a layout resource and can dim a host activity while the
 * popup shows. Builder gathers the context, layout id, size, focusability, outside-touch flag,
 * animation style and dim alpha. builder() passes it to the constructor, which inflates the layout
 * once and configures the popup from those values. The show methods display the popup and apply
 * the dim, while dismiss and the onDismiss callback set the activity window's alpha back to 1.0.
 * Helper methods reach views inside the inflated content by id to set images and listeners.
 */
package jp.co.jaldalin.android.beltenix.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import kotlin.Unit;

import jp.co.jaldalin.android.beltenix.util.OnClickExtentionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CustomPopupWindow implements PopupWindow.OnDismissListener {
   private final Context mContext;
   private final PopupWindow mPopupWindow;
   private final View contentView;
   /**
    * mActivity and mAlpha are set only when the builder's alpha lies strictly between 0 and 1.
    * Otherwise mActivity stays null, and no dimming or restoring happens.
    */
   private Activity mActivity;
   private float mAlpha;

   /**
    * Holds the settings that the CustomPopupWindow constructor reads once. The chained set methods
    * return the builder, and the void setters change the same fields without chaining. Unset ints
    * stay 0 and unset booleans stay false.
    */
   public static final class Builder {
      private int contentviewid;
      private int width;
      private int height;
      private  Activity activity;
      private  float alpha;

      public final Builder setContentView(int contentviewid) {
         this.contentviewid = contentviewid;
         return this;
      }

      public final Builder setheight(int height) {
         this.height = height;
         return this;
      }

      public final Builder setwidth(int width) {
         this.width = width;
         return this;
      }

      /**
       * The two values take effect only together: the activity window's alpha is set to this value
       * while the popup shows, so 0.5 makes it half opaque. An alpha of 0, 1 or anything outside
       * that range turns dimming off.
       */
      public final Builder setBackGroudAlpha(Activity activity,float alpha){
         if (activity == null) {
            Intrinsics.checkNotNullParameter(null, "activity");
            throw null;
         }
         this.activity = activity;
         this.alpha = alpha;
         return this;
      }


      /**
       * Must be called before builder(), because the constructor inflates the content layout from
       * this context.
       */
      public final Builder setContext(Context context) {
         if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
         }
         this.context = context;
         return this;
      }

      public final CustomPopupWindow builder() {
         return new CustomPopupWindow(this);
      }

      public final int getAnimstyle() {
         return animstyle;
      }

      public final int getContentviewid() {
         return contentviewid;
      }

      public final int getWidth() {
         return width;
      }

      public final int getHeight() {
         return height;
      }

      public final Activity getActivity(){
         return activity;
      }

      public final float getAlpha() {
         return alpha;
      }


      public final Context getContext() {
         return context;
      }

      private Context context;

      public final Builder setAnimationStyle(int animstyle) {
         this.animstyle = animstyle;
         return this;
      }

      private int animstyle;

      public final boolean getOutsidecancel() {
         return outsidecancel;
      }

      public final Builder setOutSideCancel(boolean arg) {
         this.outsidecancel = arg;
         return this;
      }

      private boolean outsidecancel;

      public final boolean getFouse() {
         return fouse;
      }

      public final Builder setFouse(boolean fouse) {
         this.fouse = fouse;
         return this;
      }

      private boolean fouse;

      public final void setActivity(Activity activity) {
         this.activity = activity;
      }

      public final void setAlpha(float alpha) {
         this.alpha = alpha;
      }

      public final void setAnimstyle(int animstyle) {
         this.animstyle = animstyle;
      }

      public final void setContentviewid(int contentviewid) {
         this.contentviewid = contentviewid;
      }

      public final void setContext_2(Context context) {
         this.context = context;
      }

      public final void setFouse_2(boolean fouse) {
         this.fouse = fouse;
      }

      public final void setHeight(int height) {
         this.height = height;
      }

      public final void setOutsidecancel(boolean outsidecancel) {
         this.outsidecancel = outsidecancel;
      }

      public final void setWidth(int width) {
         this.width = width;
      }
   }

   public CustomPopupWindow(Builder builder) {
      if (builder == null) {
         Intrinsics.checkNotNullParameter(null, "builder");
         throw null;
      }
      this.mContext = builder.getContext();
      // The layout is inflated with no parent, so this view becomes the popup's whole content and
      // is the root that getItemView searches.
      View view = LayoutInflater.from(this.mContext).inflate(builder.getContentviewid(), null);
      Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(mCon\u2026lder.contentviewid, null)");
      this.contentView = view;
      // If either dimension was left at 0, both are replaced with -2 on the builder itself, so
      // width 300 with height 0 loses the 300 as well.
      if (builder.getWidth() == 0 || builder.getHeight() == 0) {
         builder.setwidth(-2);
         builder.setheight(-2);
      }

      // The last argument makes the popup focusable when the builder's fouse flag is set.
      this.mPopupWindow = new PopupWindow(this.contentView, builder.getWidth(), builder.getHeight(), builder.getFouse());
      this.mPopupWindow.setOutsideTouchable(builder.getOutsidecancel());
      this.mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
      this.mPopupWindow.setAnimationStyle(builder.getAnimstyle());
      if (builder.getAlpha()> 0 && builder.getAlpha()<1) {
         this.mActivity = builder.getActivity();
         this.mAlpha = builder.getAlpha();
      }
      // Because this object is registered as the listener, onDismiss restores the activity alpha
      // however the popup closes, not only through dismiss().
      this.mPopupWindow.setOnDismissListener(this);
   }

   public final void setImage(int viewId, Bitmap bitmap) {
      if (bitmap == null) {
            Intrinsics.checkNotNullParameter(null, "bitmap");
            throw null;
          }

         // The cast fails if viewId is not an ImageView; an id not found in the content view fails
         // at Intrinsics.throwNpe().
         ImageView iv = (ImageView)this.getItemView(viewId);
         if (iv == null){ Intrinsics.throwNpe();}
         iv.setImageBitmap(bitmap);
   }

   /**
    * The listener is attached through setSafeClickListener rather than View.setOnClickListener,
    * and a view id missing from the content fails at throwNpe before anything is attached.
    */
   public final void setOnClickListener(int viewId, Function1<? super View, Unit> listener) {
      if (listener == null) {
            Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
         }

         View itemView = this.getItemView(viewId);
         if (itemView == null){ Intrinsics.throwNpe();}
         OnClickExtentionsKt.setSafeClickListener(itemView, listener);
   }

   public final void setOnFocusListener(int viewId, View.OnFocusChangeListener listener) {
      if (listener == null) {
            Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
         }

         View itemView = this.getItemView(viewId);
         if (itemView == null){Intrinsics.throwNpe();}
         itemView.setOnFocusChangeListener(listener);
   }

   /**
    * Shows the popup as a dropdown from the given anchor, offset by x and y and aligned by
    * gravity, then dims the activity. It returns this so calls can be chained.
    */
   public final CustomPopupWindow showAsLaction(View targetview, int gravity, int x, int y) {
      if (targetview == null) {
            Intrinsics.checkNotNullParameter(null, "targetview");
            throw null;
         }
         PopupWindow popupWindow = this.mPopupWindow;
         if (popupWindow != null) {
            popupWindow.showAsDropDown(targetview, x, y, gravity);
            dimWindow();
         }

       return this;

   }

   /**
    * Inflates layoutId into a new view with no parent, uses it as the dropdown anchor, then dims
    * the activity.
    */
   public final CustomPopupWindow showAsLaction(int layoutId, int gravity, int x, int y) {
      if (this.mPopupWindow != null) {
         LayoutInflater lf = LayoutInflater.from(this.mContext);
         View anchor = lf.inflate(layoutId, null);
         this.mPopupWindow.showAsDropDown(anchor, x, y, gravity);
         dimWindow();
      }
      return this;
   }

   /**
    * Unlike the other show methods, this one dims before showing. The inflated layoutId view is
    * passed as the parent to showAtLocation, together with gravity and the offsets x and y.
    */
   public final CustomPopupWindow showAtLocation(int layoutId, int gravity, int x, int y) {
      if (this.mPopupWindow != null) {
         // The alpha given to the builder is applied when the popup is shown.
         dimWindow();
         LayoutInflater lf = LayoutInflater.from(this.mContext);
         View parent = lf.inflate(layoutId, null);
         this.mPopupWindow.showAtLocation(parent, gravity, x, y);
      }
      return this;
   }

   /**
    * Writes mAlpha into the activity window's layout params and applies them again. With no
    * activity recorded it does nothing.
    */
   private void dimWindow() {
      if (this.mActivity != null) {
         Window window = this.mActivity.getWindow();
         WindowManager.LayoutParams lp = window.getAttributes();
         lp.alpha = this.mAlpha;
         window.setAttributes(lp);
      }
   }

   /**
    * Closes the popup and sets the activity window's alpha back to 1.0. The registered onDismiss
    * listener performs the same reset, so both paths leave the window undimmed.
    */
   public final void dismiss() {
      PopupWindow it = this.mPopupWindow;
      if (this.mPopupWindow != null) {
         it.dismiss();
         if (this.mActivity != null) {
            Activity activity = this.mActivity;
            if(activity==null){ Intrinsics.throwNpe();}
            Window window = activity.getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "mActivity!!.window");
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = 1.0F;
            Activity activity1 = this.mActivity;
            if(activity1 == null){Intrinsics.throwNpe();}
            Window window1 = activity1.getWindow();
            Intrinsics.checkNotNullExpressionValue(window1, "mActivity!!.window");
            window1.setAttributes(lp);
         }
      }
   }

   /**
    * Looks the id up in the inflated content view and returns null when it is not found. The
    * callers above turn that null into an exception.
    */
   public final View getItemView(int viewId) {
      View itemView;
      if (this.mPopupWindow != null) {
         itemView = this.contentView.findViewById(viewId);
      } else {
         itemView = null;
      }
    return itemView;
   }

   /**
    * Runs when the popup closes by any route, including outside touches when outside cancel is on,
    * and restores full window alpha if dimming was set up.
    */
   @Override
   public void onDismiss() {
      if (this.mActivity != null) {
         Activity activity = this.mActivity;
            if(activity == null){Intrinsics.throwNpe();}
            Window window = activity.getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "mActivity!!.window");
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = 1.0F;
            Activity activity1 = this.mActivity;
            if(activity1 ==null){Intrinsics.throwNpe();}
            Window window1 = activity1.getWindow();
            Intrinsics.checkNotNullExpressionValue(window1, "mActivity!!.window");
            window1.setAttributes(lp);
      }
   }
}
