/*
 * Click handler for a tab. When the tab is not the current one, it resolves the screen's route
 * against the navigation graph as a deep-link request and navigates to the matched destination
 * with options from NavOptionsBuilder. It then reports the route through onChangeTab. If the graph
 * has not been set or no destination matches, it throws IllegalArgumentException and onChangeTab
 * is not called.
 */
package app.navigation2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.app.NavUtils;

import androidx.navigation.NavDeepLinkRequest;

import kotlin.Unit;

import u2.NavOptionsBuilder;

import androidx.navigation.NavController;

import androidx.navigation.NavDestination;

import androidx.navigation.NavOptionsBuilderKt;

import androidx.navigation.NavGraph;

import androidx.navigation.NavHostController;

import androidx.navigation.NavOptions;


public final class TabNavigationAction extends Lambda implements Function0 {
   /**
    * Receives the tab's selected state from Screen.drawBottomBar. When true, invoke does nothing,
    * so tapping the current tab never navigates again.
    */
   public final boolean enabled;
   public final NavHostController navController;
   public final Function1 onChangeTab;
   public final Screen screen;

   public TabNavigationAction(boolean enabled, NavHostController navController, Screen screen, Function1 onChangeTab) {
      this.enabled = enabled;
      this.navController = navController;
      this.screen = screen;
      this.onChangeTab = onChangeTab;
      super(0);
   }

   @Override
   public final Object invoke() {
      if (!this.enabled) {
         Screen screen = this.screen;
         String route = screen.route;
         NavController controller;
         // The controller is assigned inline here and shared by the options builder and the
         // navigation calls below.
         NavOptionsBuilder builder = new NavOptionsBuilder(23, controller = this.navController);
         controller.getClass();
         Intrinsics.checkNotNullParameter(route, "route");
         NavOptions options = NavOptionsBuilderKt.navOptions(builder);
         NavDestination.Companion companion = NavDestination.Companion;
         // The route is turned into a URI so it can be matched as a deep link against the graph's
         // destinations.
         Uri uri = Uri.parse(companion.createRoute(route));
         Intrinsics.checkNotNullExpressionValue(uri, "Uri.parse(this)");
         NavDeepLinkRequest request = new NavDeepLinkRequest(uri, null, null);
         NavGraph graph = controller.getGraph();
         if (graph != null) {
            NavDestination.DeepLinkMatch match = graph.matchDeepLink(request);
            if (match != null) {
               NavDestination destination = match.getDestination();
               // The destination's default arguments are merged with any parsed from the URI. A
               // null result is replaced by an empty Bundle so the intent can still be stored.
               Bundle defaultArgs = destination.addInDefaultArgs(match.getMatchingArgs());
               Bundle args = defaultArgs;
               if (defaultArgs == null) {
                  args = new Bundle();
               }

               Intent intent = new Intent();
               intent.setDataAndType(request.getUri(), request.getMimeType());
               intent.setAction(request.getAction());
               // The intent carries the request's URI, MIME type and action under the key the
               // Navigation library reads for the originating deep-link intent.
               args.putParcelable("android-support-nav:controller:deepLinkIntent", intent);
               controller.navigate(destination.getId(), args, options);
               // Runs only after navigate returns, so if navigate throws, the listener is never
               // called.
               this.onChangeTab.invoke(screen.route);
            } else {
               StringBuilder message = new StringBuilder("Navigation destination that matches request ");
               message.append(request);
               message.append(" cannot be found in the navigation graph ");
               message.append(controller.getGraph());
               throw new IllegalArgumentException(message.toString());
            }
         } else {
            StringBuilder message = new StringBuilder("Cannot navigate to ");
            message.append(request);
            message.append(". Navigation graph has not been set for NavController ");
            message.append(controller);
            message.append(".");
            throw new IllegalArgumentException(message.toString().toString());
         }
      }

      return Unit.INSTANCE;
   }
}
