/*
 * Plays the modal_out animation on a clicked view and attaches a listener that runs the home
 * activity's button action once the animation finishes.
 */
package jp.co.jaldalin.android.beltenix.ui.home;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import jp.co.jaldalin.android.beltenix.R;

final class HomeButtonClickListener extends Lambda implements Function1 {
    public final HomeActivity homeActivity;

    HomeButtonClickListener(HomeActivity outer) {
        // Passes 1 as the lambda's arity, matching Function1's single argument.
        super(1);
        this.homeActivity = outer;
    }

    public final void invoke(View view) {
        Animation animation = AnimationUtils.loadAnimation(this.homeActivity, R.anim.modal_out);
        animation.setAnimationListener(new HomeButtonAnimationListener(this, view));
        view.startAnimation(animation);
    }

    @Override
    public Object invoke(Object view) {
        // Any argument that is not a View throws ClassCastException here; Unit is returned as
        // Function1 callers expect.
        invoke((View) view);
        return Unit.INSTANCE;
    }
}
