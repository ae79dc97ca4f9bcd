package animation.spring;

/**
 * Holds the shared default spring config and one LinearEasing instance.
 */
public abstract class SpringPresets {
   public static final SpringConfig defaultSpring = new SpringConfig(0.4F, 0.2F);
   public static final LinearEasing linearEasing;

   static {
      // These two are built but not kept
      new SpringConfig(0.0F, 0.2F);
      new SpringConfig(0.4F, 1.0F);
      linearEasing = new LinearEasing();
   }
}
