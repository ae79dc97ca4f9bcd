/*
 * Defers the home activity's button action until an animation ends, then calls it with the view
 * that was animated; the start and repeat callbacks do nothing.
 */
package jp.co.jaldalin.android.beltenix.ui.home;

import android.view.View;
import android.view.animation.Animation;

public final class HomeButtonAnimationListener implements Animation.AnimationListener {
    public final HomeButtonClickListener listener;
    public final View view;

    public HomeButtonAnimationListener(HomeButtonClickListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Reaches the activity through the click listener that created this object.
        this.listener.homeActivity.homeButtonOnClickAction(this.view);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
