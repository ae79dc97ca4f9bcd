/*
 * Runs as a listener that fires once the activity's context becomes available, and it then
 * performs member injection on the stored activity. Every branch of the switch, including the
 * default, casts the target to InjectingActivity and calls injectMembers. The kind value therefore
 * never changes what runs. If the activity passed in is not an InjectingActivity, the cast throws
 * ClassCastException at the moment the context arrives, not when the listener is built.
 */
package app.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.base.BaseActivity;

/**
 * Injects the activity's members once a context is available.
 */
public final class BackNavigationCallback implements OnContextAvailableListener {
  /**
   * Activity whose members get injected. The constructor accepts any BaseActivity, but the
   * callback later requires it to also be an InjectingActivity.
   */
  public final BaseActivity target;

  /**
   * Stores both arguments without checking them. Any int is accepted for kind, because values
   * outside 0 to 28 fall into the default branch, which behaves the same as every other branch.
   */
  public BackNavigationCallback(BaseActivity target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // All 29 numbered cases and the default are identical. For example, kind 5 and kind 99 both
    // end in a single injectMembers call on the same target.
    switch (kind) {
      case 0:
        ((InjectingActivity) target).injectMembers();
        break;
      case 1:
        ((InjectingActivity) target).injectMembers();
        break;
      case 2:
        ((InjectingActivity) target).injectMembers();
        break;
      case 3:
        ((InjectingActivity) target).injectMembers();
        break;
      case 4:
        ((InjectingActivity) target).injectMembers();
        break;
      case 5:
        ((InjectingActivity) target).injectMembers();
        break;
      case 6:
        ((InjectingActivity) target).injectMembers();
        break;
      case 7:
        ((InjectingActivity) target).injectMembers();
        break;
      case 8:
        ((InjectingActivity) target).injectMembers();
        break;
      case 9:
        ((InjectingActivity) target).injectMembers();
        break;
      case 10:
        ((InjectingActivity) target).injectMembers();
        break;
      case 11:
        ((InjectingActivity) target).injectMembers();
        break;
      case 12:
        ((InjectingActivity) target).injectMembers();
        break;
      case 13:
        ((InjectingActivity) target).injectMembers();
        break;
      case 14:
        ((InjectingActivity) target).injectMembers();
        break;
      case 15:
        ((InjectingActivity) target).injectMembers();
        break;
      case 16:
        ((InjectingActivity) target).injectMembers();
        break;
      case 17:
        ((InjectingActivity) target).injectMembers();
        break;
      case 18:
        ((InjectingActivity) target).injectMembers();
        break;
      case 19:
        ((InjectingActivity) target).injectMembers();
        break;
      case 20:
        ((InjectingActivity) target).injectMembers();
        break;
      case 21:
        ((InjectingActivity) target).injectMembers();
        break;
      case 22:
        ((InjectingActivity) target).injectMembers();
        break;
      case 23:
        ((InjectingActivity) target).injectMembers();
        break;
      case 24:
        ((InjectingActivity) target).injectMembers();
        break;
      case 25:
        ((InjectingActivity) target).injectMembers();
        break;
      case 26:
        ((InjectingActivity) target).injectMembers();
        break;
      case 27:
        ((InjectingActivity) target).injectMembers();
        break;
      case 28:
        ((InjectingActivity) target).injectMembers();
        break;
      default:
        ((InjectingActivity) target).injectMembers();
        break;
    }
  }

  /**
   * Selects a switch branch in onContextAvailable. Since every branch does the same work, changing
   * this value has no effect on behaviour.
   */
  public final int kind;
}
