/*
 * Two-argument Compose lambda that holds a fixed set of arguments and, when invoked with a
 * Composer, forwards all of them to ScreenComposablesKt.showColorChoiceList. The constructor
 * captures the values once, and each invoke reuses them unchanged and returns Unit.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import app.photo.ScreenComposablesKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;


public final class HorizontalPagerContentLambda extends Lambda implements Function2 {
   public final Function1 modifier;
   public final List pages;
   public final int pageIndex;
   public final int pageSpacing;
   public final boolean userScrollEnabled;
   public final Function0 pageContent;
   public final Function2 contentPadding;
   /**
    * Changed bits captured at construction; invoke derives the call's last argument from these,
    * not from what it receives.
    */
   public final int flags;

   public HorizontalPagerContentLambda(Function1 modifier, List pages, int pageIndex, int pageSpacing, boolean userScrollEnabled, Function0 pageContent, Function2 contentPadding, int flags) {
      // Arity 2 matches the two-argument invoke below.
      super(2);
      this.modifier = modifier;
      this.pages = pages;
      this.pageIndex = pageIndex;
      this.pageSpacing = pageSpacing;
      this.userScrollEnabled = userScrollEnabled;
      this.pageContent = pageContent;
      this.contentPadding = contentPadding;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      // A first argument that is not a Composer fails this cast with ClassCastException before
      // anything is shown.
      Composer composer = (Composer)composerObject;
      ((Number)changedObject).intValue();
      // The incoming changed value is read and dropped. flags with bit 1 set goes through androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags
      // and is passed as the last argument.
      ScreenComposablesKt.showColorChoiceList(this.modifier, this.pages, this.pageIndex, this.pageSpacing, this.userScrollEnabled, this.pageContent, this.contentPadding, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
      return Unit.INSTANCE;
   }
}
