/*
 * Renders one bottom-navigation tab in Jetpack Compose and holds the tab's icon, label and route.
 * drawBottomBar marks the tab selected by walking the current destination's hierarchy for the
 * route. It builds a blue gradient brush and a flat tint, then lays out a clickable Box holding a
 * Column of indicator, icon and label. Each draw method compares its parameters against changed
 * flags, skips its body when nothing changed, and registers a callback that re-runs the same
 * method on recomposition. Taps go through TabNavigationAction, which receives the selection state
 * and onChangeTab.
 */
package app.navigation2;


import androidx.compose.foundation.layout.Arrangement;

import app.compat.ComposeInterop.SizeKt;

import androidx.compose.ui.draw.DrawModifierKt;

import androidx.compose.ui.graphics.GraphicsLayerModifierKt;

import androidx.compose.ui.layout.LayoutKt;

import app.compat.DimenResources;

import app.compat.ComposeInterop.Updater;

import app.flow.BottomBarRecomposeBlock;

import androidx.compose.ui.layout.MeasurePolicy;

import font.AppFontsKt;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function3;

import app.compat.ComposeInterop;

import androidx.compose.ui.platform.CompositionLocalsKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.app.NavUtils;

import java.util.Iterator;

import jp.co.jaldalin.android.beltenix.R;

import androidx.compose.foundation.layout.BoxKt;

import androidx.compose.foundation.layout.ColumnKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.res.ColorResources_androidKt;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.ui.res.VectorResources_androidKt;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.animation.AnimatedVisibilityKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.collections.CollectionsKt;

import androidx.compose.ui.graphics.Brush;

import androidx.compose.ui.graphics.Color;

import androidx.compose.ui.text.font.FontFamilyKt;

import app.state2.ComposeHelper;

import androidx.compose.ui.text.font.FontFamily;

import androidx.compose.ui.text.font.FontWeight;

import u1.IndicatorRecomposeBlock;

import androidx.navigation.NavDestination;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.ComposablesKt;

import androidx.compose.runtime.ScopeUpdateScope;
import app.compat.ComposeInterop.TextKt;



import app.core.CommonUtils;


import androidx.compose.runtime.Applier;

import androidx.compose.runtime.Composer;



import androidx.compose.runtime.CompositionLocalMap;




/**
 * Base for bottom-navigation tabs. The draw methods pass Screen values to composer.changed, which
 * compares with equals, so subclass equality decides whether a tab counts as changed.
 */
public abstract class Screen {
   /**
    * drawIcon loads this id as a vector when selected and as a painter otherwise.
    */
   public final int iconRes;
   public final int labelRes;
   /**
    * drawBottomBar matches this against each destination's route, and TabNavigationAction
    * navigates to it.
    */
   public final String route;

   public Screen(int iconRes, int labelRes, String route) {
      this.iconRes = iconRes;
      this.labelRes = labelRes;
      this.route = route;
   }

   /**
    * Draws the icon at 32 by 32. Selected icons get the brush painted over them, and other icons
    * are tinted with the flat colour. Resources come from the screen argument, not from this.
    */
   public final void drawIcon(boolean selected, Screen screen, Brush enableColor, long tint, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Intrinsics.checkNotNullParameter(enableColor, "enableColor");
      composer.startRestartGroup(974718130);
      int dirty;
      // Each parameter owns three bits of changed, starting at bit 1. If the caller left a slot at
      // zero, the value is compared here and the slot is set to 4 (different) or 2 (same). For
      // example, selected uses bits 1-3 under mask 0xe.
      if ((changed & 0xe) == 0) {
         dirty = (composer.changed(selected) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x70) == 0) {
         dirty |= composer.changed(screen) ? 32 : 16;
      }
      if ((changed & 0x380) == 0) {
         dirty |= composer.changed(enableColor) ? 256 : 128;
      }
      if ((changed & 0x1c00) == 0) {
         dirty |= composer.changed(tint) ? 2048 : 1024;
      }
      // 0x16db checks bit 0 plus the low and high bit of each of the four slots. 1170 (0x492)
      // means every slot holds only its low same bit and bit 0 is clear. The body is skipped only
      // in that case, and only while the composer is skipping.
      if ((dirty & 0x16db) == 1170 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         float size = 32;
         Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
         int iconRes = screen.iconRes;
         if (selected) {
            composer.startReplaceableGroup(-42924132);
            // The icon is drawn on its own layer so the gradient overlay only covers the icon
            Modifier layer = ComposeInterop.graphicsLayer$default(companion, 0.0F, 0.0F, 0.99F, 0.0F, 131067);
            composer.startReplaceableGroup(-42924005);
            // 256 is the different value in the enableColor slot (bits 7-9). In that case the
            // overlay lambda is rebuilt, as it is on first composition when nothing has been
            // remembered yet.
            boolean colorChanged = (dirty & 0x380) == 256;
            Object cached = composer.rememberedValue();
            if (colorChanged || cached == androidx.compose.runtime.Composer.Companion.getEmpty()) {
               cached = new PainterOverlayLambda(enableColor, 1);
               composer.updateRememberedValue(cached);
            }
            Function1 overlay = (Function1) cached;
            composer.endReplaceGroup();
            // drawWithCache is applied on top of the layer modifier, so the overlay draws inside
            // that layer. Height and width then fix the size.
            Modifier iconModifier = SizeKt.width(SizeKt.height(DrawModifierKt.drawWithCache(layer, overlay), size), size);
            ComposeInterop.Icon(VectorResources_androidKt.vectorResource(ImageVector.Companion, iconRes, composer, 0), null, iconModifier, 0L, composer, 48, 8);
            composer.endReplaceGroup();
         } else {
            // In the unselected case, the caller's tint slot (bits 10-12) is OR-ed with 0x1b8 to
            // form Icon's flags.
            composer.startReplaceableGroup(-42923553);
            Modifier iconModifier = SizeKt.width(SizeKt.height(companion, size), size);
            ComposeInterop.Icon(PainterResources_androidKt.painterResource(iconRes, composer, 0), "", iconModifier, tint, composer, dirty & 0x1c00 | 0x1b8, 0);
            composer.endReplaceGroup();
         }
      }
      // A non-null scope means the group can be recomposed. The scope replays drawIcon through
      // ScreenRenderer kind 0, using the original changed flags.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ScreenRenderer(this, selected, screen, enableColor, tint, changed, 0));
      }
   }

   /**
    * Draws the whole tab: a full-width, 60-high clickable Box aligned top-centre. Inside it sits a
    * Column of centred children spaced 1 apart.
    */
   public final void drawBottomBar(Screen screen, NavDestination currentDestination, NavHostController navController, Modifier modifier, Function1 onChangeTab, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Intrinsics.checkNotNullParameter(navController, "navController");
      Intrinsics.checkNotNullParameter(modifier, "modifier");
      Intrinsics.checkNotNullParameter(onChangeTab, "onChangeTab");
      composer.startRestartGroup(173692947);
      // Selected when any destination in the current hierarchy has this screen's route
      boolean selected = false;
      // With a null destination the tab is unselected. Because the whole hierarchy is checked, a
      // leaf destination inside a graph routed route_myPage still selects the My Page tab, even
      // though the leaf's own route differs.
      if (currentDestination != null) {
         NavDestination.Companion companionId = NavDestination.Companion;
         Iterator iterator = companionId.getHierarchy(currentDestination).iterator();
         while (iterator.hasNext()) {
            if (Intrinsics.areEqual(((NavDestination) iterator.next()).getRoute(), this.route)) {
               selected = true;
               break;
            }
         }
      }

      // The tint is for the unselected icon and label. The gradient below is for the indicator and
      // for the selected icon and label.
      long tint = ColorResources_androidKt.colorResource(R.color.mdText3, composer, 0);
      Color[] colors = new Color[2];
      long lightBlue = ColorResources_androidKt.colorResource(R.color.primaryBlue1Light, composer, 0);
      colors[0] = ComposeInterop.Color(lightBlue);
      long darkBlue = ColorResources_androidKt.colorResource(R.color.primaryBlue1Dark, composer, 0);
      colors[1] = ComposeInterop.Color(darkBlue);
      // Runs from the light to the dark primary blue, and is shared by indicator, icon and label
      // so all three match.
      Brush brush = ComposeInterop.linearGradient$default(CollectionsKt.listOf(colors), 0L, 0L, 0, 14);
      // The click action receives the selection flag, so tapping the already-selected tab does
      // nothing. Height and width are applied before the click, so the whole 60-high, full-width
      // area responds.
      Modifier clickModifier = CommonUtils.clickableWithDefaults(SizeKt.fillMaxWidth(SizeKt.height(modifier, 60), 1.0F), false, new TabNavigationAction(selected, navController, screen, onChangeTab), composer, 0, 31);
      Alignment topCenter = Alignment.Companion.getTopCenter();
      // From here to the invokeMaterializer call, the Box node is emitted. A layout node is
      // created when inserting and reused otherwise, and then gets its measure policy, composition
      // locals and key hash.
      composer.startReplaceableGroup(733328855);
      MeasurePolicy boxPolicy = BoxKt.rememberBoxMeasurePolicy(topCenter, false, composer, 0);
      composer.startReplaceableGroup(-1323940314);
      int boxKeyHash = composer.getCompoundKeyHash();
      CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
      ComposeUiNode.Companion.getClass();
      Function0 constructor = ComposeUiNode.Companion.getConstructor();
      Function3 boxContent = LayoutKt.materializerOf(clickModifier);
      // Without this Applier type the nodes cannot be attached, and invalidApplier is called
      // before the throw.
      boolean validApplier = composer.getApplier() instanceof Applier;
      if (!validApplier) {
         ComposablesKt.invalidApplier();
         throw null;
      }
      composer.startNode();
      if (composer.getInserting()) {
         composer.createNode(constructor);
      } else {
         composer.useNode();
      }
      Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
      Updater.set(composer, boxPolicy, setMeasurePolicy);
      Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
      Updater.set(composer, boxLocals, setLocals);
      Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
      // The key hash is written only on insertion or when the remembered value differs from it.
      if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
         ComposeHelper.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
      }
      ComposeHelper.invokeMaterializer(0, boxContent, ComposeHelper.skippableUpdater(composer), composer, 2058660585);

      // The Column node repeats the Box steps, reusing the applier check, constructor and setters
      // from above.
      Arrangement.HorizontalOrVertical spacing = ComposeInterop.spacedBy(1);
      Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
      composer.startReplaceableGroup(-483455358);
      Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
      MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(spacing, centerHorizontally, composer, 0);
      composer.startReplaceableGroup(-1323940314);
      int columnKeyHash = composer.getCompoundKeyHash();
      CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
      Function3 columnContent = LayoutKt.materializerOf(companion);
      if (!validApplier) {
         ComposablesKt.invalidApplier();
         throw null;
      }
      composer.startNode();
      if (composer.getInserting()) {
         composer.createNode(constructor);
      } else {
         composer.useNode();
      }
      Updater.set(composer, columnPolicy, setMeasurePolicy);
      Updater.set(composer, columnLocals, setLocals);
      if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
         ComposeHelper.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
      }
      ComposeHelper.invokeMaterializer(0, columnContent, ComposeHelper.skippableUpdater(composer), composer, 2058660585);
      // The Column stacks children top to bottom, so the indicator bar sits above the icon and
      // label.
      this.drawIndicator(selected, brush, composer, changed >> 9 & 0x380);
      // Shifting left by 3 moves the caller's screen flags (bits 1-3) into bits 4-6, the screen
      // slot of drawIcon and drawLabel.
      int childChanged = changed << 3 & 0x70 | 0xe000 & changed >> 3;
      this.drawIcon(selected, screen, brush, tint, composer, childChanged);
      this.drawLabel(selected, screen, brush, tint, composer, childChanged);
      ComposeHelper.endGroups(composer, false, true, false, false);
      ScopeUpdateScope scope = ComposeHelper.endNodeAndRestartGroup(composer, false, true, false, false);
      if (scope != null) {
         // The scope receives every argument and the original flags for the re-run.
         scope.updateScope(new BottomBarRecomposeBlock(this, screen, currentDestination, navController, modifier, onChangeTab, changed));
      }
   }

   /**
    * Draws the label at the font_option size. Selected text is painted with the brush through a
    * TextStyle. Unselected text uses the flat tint, normal weight and the app font family. It uses
    * the same slot layout and skip test as drawIcon.
    */
   public final void drawLabel(boolean selected, Screen screen, Brush enableColor, long tint, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      Intrinsics.checkNotNullParameter(enableColor, "enableColor");
      composer.startRestartGroup(703912405);
      int dirty;
      if ((changed & 0xe) == 0) {
         dirty = (composer.changed(selected) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x70) == 0) {
         dirty |= composer.changed(screen) ? 32 : 16;
      }
      if ((changed & 0x380) == 0) {
         dirty |= composer.changed(enableColor) ? 256 : 128;
      }
      if ((changed & 0x1c00) == 0) {
         dirty |= composer.changed(tint) ? 2048 : 1024;
      }
      if ((dirty & 0x16db) == 1170 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         int labelRes = screen.labelRes;
         if (selected) {
            composer.startReplaceableGroup(-373511954);
            String label = StringResources_androidKt.stringResource(labelRes, composer, 0);
            composer.startReplaceableGroup(-373511783);
            long fontSize = DimenResources.dimen(R.dimen.font_option, composer, composer.consume(CompositionLocalsKt.getLocalDensity()), false);
            TextKt.Text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                  ComposeInterop.TextStyle(enableColor, fontSize, 33554426), composer, 0, 0, 65534);
            composer.endReplaceGroup();
         } else {
            composer.startReplaceableGroup(-373511596);
            String label = StringResources_androidKt.stringResource(labelRes, composer, 0);
            composer.startReplaceableGroup(-373511467);
            long fontSize = DimenResources.dimen(R.dimen.font_option, composer, composer.consume(CompositionLocalsKt.getLocalDensity()), false);
            FontFamily fontFamily = FontFamilyKt.FontFamily(AppFontsKt.appFonts());
            // dirty >> 3 & 0x380 moves the tint slot (bits 10-12) to bits 7-9, which is Text's
            // slot for its third argument, here the tint.
            TextKt.Text(label, null, tint, fontSize, null, FontWeight.Companion.getNormal(), fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                  dirty >> 3 & 0x380 | 0x30000, 0, 130962);
            composer.endReplaceGroup();
         }
      }
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ScreenRenderer(this, selected, screen, enableColor, tint, changed, 1));
      }
   }

   /**
    * Draws a 3-high gradient bar and animates it in and out with AnimatedVisibility as selected
    * changes.
    */
   public final void drawIndicator(boolean selected, Brush selectedColor, Composer composer, int changed) {
      Intrinsics.checkNotNullParameter(selectedColor, "selectedColor");
      composer.startRestartGroup(-1316122221);
      int dirty;
      if ((changed & 0xe) == 0) {
         dirty = (composer.changed(selected) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }
      if ((changed & 0x70) == 0) {
         dirty |= composer.changed(selectedColor) ? 32 : 16;
      }
      // With only two slots, 0x5b checks bit 0 and the low and high bits of both slots. 18 means
      // both slots read unchanged.
      if ((dirty & 0x5b) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // dirty & 0xe forwards the selected slot as AnimatedVisibility's first-argument flags.
         AnimatedVisibilityKt.AnimatedVisibility(selected, null, null, null, null,
               (Function3) ComposableLambdaKt.composableLambda(composer, 2008808555, true, new TabContentLambda(3, 0, selectedColor)), composer,
               dirty & 0xe | 0x30000, 30);
      }
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new IndicatorRecomposeBlock(this, selected, selectedColor, changed, 2));
      }
   }
}
