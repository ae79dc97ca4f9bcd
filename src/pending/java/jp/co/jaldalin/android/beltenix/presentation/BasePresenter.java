package jp.co.jaldalin.android.beltenix.presentation;

import androidx.lifecycle.i_2;

import p9.h_2;

/**
 * BasePresenter
 */
public interface BasePresenter {
    void start();

    public static final class DefaultImpls {
        /**
         * Default body only checks its argument; implementers add the observers.
         */
        public static void observeLiveData(BasePresenter $this, i_2 lifecycleOwner) {
            if (lifecycleOwner == null) {
                h_2.f("lifecycleOwner");
                throw null;
            }
        }
    }

    void observeLiveData(i_2 lifecycleOwner);
}
