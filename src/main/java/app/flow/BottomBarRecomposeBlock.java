package app.flow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

import app.navigation2.Screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Recompose block of a bottom-bar tab: redraws Screen.drawBottomBar with the arguments captured at
 * first composition.
 */
public final class BottomBarRecomposeBlock extends Lambda implements Function2 {
   public final Screen owner;
   public final Screen screen;
   public final NavDestination currentDestination;
   public final NavHostController navController;
   public final Modifier modifier;
   public final Function1 onChangeTab;
   public final int changed;

   public BottomBarRecomposeBlock(Screen owner, Screen screen, NavDestination currentDestination, NavHostController navController, Modifier modifier, Function1 onChangeTab, int changed) {
      super(2);
      this.owner = owner;
      this.screen = screen;
      this.currentDestination = currentDestination;
      this.navController = navController;
      this.modifier = modifier;
      this.onChangeTab = onChangeTab;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      ((Number) changedArg).intValue();
      this.owner.drawBottomBar(this.screen, this.currentDestination, this.navController, this.modifier, this.onChangeTab, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
