/*
 * The My Page tab: a Screen with one shared instance, whose equals and hashCode depend only on the
 * type, so any two MyPageScreen objects compare equal.
 */
package app.navigation2;

import jp.co.jaldalin.android.beltenix.R;

public final class MyPageScreen extends Screen {
   public static final MyPageScreen myPage = new MyPageScreen(R.drawable.bottom_navigation_my_page, R.string.my_page, "route_myPage");

   public MyPageScreen(int iconRes, int labelRes, String route) {
      super(iconRes, labelRes, route);
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else {
         return !(o instanceof MyPageScreen) ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      // A fixed hash keeps hashCode consistent with the type-only equals.
      return -1301619260;
   }

   @Override
   public final String toString() {
      return "MyPage";
   }
}
