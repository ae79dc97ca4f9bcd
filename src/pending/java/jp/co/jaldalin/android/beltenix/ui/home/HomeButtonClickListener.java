package jp.co.jaldalin.android.beltenix.ui.home;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import g9.p_2;

import o9.l_2;

import p9.i_2;

import jp.co.jaldalin.android.beltenix.R;

final class HomeButtonClickListener extends i_2 implements l_2 {
    public final HomeActivity homeActivity;

    HomeButtonClickListener(HomeActivity outer) {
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
        invoke((View) view);
        return p_2.a;
    }
}
