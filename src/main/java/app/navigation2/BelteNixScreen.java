package app.navigation2;

import jp.co.jaldalin.android.beltenix.R;

/**
 * A single-instance tab screen whose equality is by type alone, so any two BelteNixScreen
 * objects count as the same tab.
 */
public final class BelteNixScreen extends Screen {
   public static final BelteNixScreen belteNix = new BelteNixScreen(R.drawable.bottom_navigation_dental_card, R.string.dental_card, "route_belteNix");

   public BelteNixScreen(int iconRes, int labelRes, String route) {
      super(iconRes, labelRes, route);
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else {
         return !(o instanceof BelteNixScreen) ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      // Fixed hash matching type-only equality; every instance hashes the same.
      return -2041586293;
   }

   @Override
   public final String toString() {
      return "BelteNix";
   }
}
