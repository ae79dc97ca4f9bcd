package app.locale;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public abstract class LocaleConstants {
   public static final Locale japan;

   static {
      // japan always holds Locale.JAPAN; checkNotNullExpressionValue receives it with its name.
      Locale locale = Locale.JAPAN;
      Intrinsics.checkNotNullExpressionValue(locale, "JAPAN");
      japan = locale;
   }
}
