package app.locale;

import app.ui.compose.c_2;

import java.util.Locale;

public abstract class LocaleConstants {
   public static final Locale japan;

   static {
      // japan always holds Locale.JAPAN; c_2.v receives it with its name.
      Locale locale = Locale.JAPAN;
      c_2.v(locale, "JAPAN");
      japan = locale;
   }
}
