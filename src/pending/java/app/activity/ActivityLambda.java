/*
 * Wraps a composable call on an activity as a two-argument Kotlin function that Compose can invoke
 * with a Composer and an int. invoke unboxes the int and hands both to render. render picks
 * Content, TopBar or FaqBody by kind, and invoke always returns Unit.
 */
package app.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import jp.co.jaldalin.android.beltenix.presentation.aboutaccountregistration.AboutAccountRegistrationActivity;

import kotlin.Unit;

/**
 * Lambda to call within composition scope.
 */
public final class ActivityLambda extends Lambda implements Function2 {
  public final AboutAccountRegistrationActivity activity;
  public final int changed;

  public ActivityLambda(AboutAccountRegistrationActivity activity, int changed, int kind) {
    super(2);
    this.kind = kind;
    this.activity = activity;
    this.changed = changed;
  }

  /**
   * Each branch ORs 1 into the stored changed flags and passes the result through
   * updateChangedFlags. Kind 0 calls the static Content with the activity as its first argument;
   * other kinds call instance methods.
   */
  public final void render(Composer composer, int flags) {
    switch (kind) {
      case 0:
        AboutAccountRegistrationActivity.Content(activity, composer,
            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        break;
      case 1:
        activity.TopBar(composer,
            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        break;
      default:
        activity.FaqBody(composer,
            RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        break;
    }
  }

  public final int kind;

  @Override
  public final Object invoke(Object p1, Object p2) {
    // All branches are identical, so the choice made by kind happens only inside render.
    switch (kind) {
      case 0:
        render((Composer) p1,
            ((Number) p2).intValue());
        break;
      case 1:
        render((Composer) p1,
            ((Number) p2).intValue());
        break;
      default:
        render((Composer) p1,
            ((Number) p2).intValue());
        break;
    }
    return Unit.INSTANCE;
  }
}
