/*
 * Holds the arguments of one tab-indicator drawing. When Compose redraws that scope, invoke calls
 * screen.drawIndicator again with the same selected flag and brush.
 */
package u1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Brush;

import app.navigation2.Screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Recompose block of a tab's selection indicator (Screen.drawIndicator, kind 2), with the
 * arguments captured at first composition.
 */
public final class IndicatorRecomposeBlock extends Lambda implements Function2 {
   public final Screen screen;
   public final boolean selected;
   public final Brush selectedColor;
   public final int changed;
   public final int kind;

   public IndicatorRecomposeBlock(Screen screen, boolean selected, Brush selectedColor, int changed, int kind) {
      super(2);
      this.screen = screen;
      this.selected = selected;
      this.selectedColor = selectedColor;
      this.changed = changed;
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      ((Number) changedArg).intValue();
      // The stored changed flags get their lowest bit set and pass through updateChangedFlags
      // before reaching drawIndicator. The composer is the one the caller hands in.
      this.screen.drawIndicator(this.selected, this.selectedColor, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
