package jp.co.jaldalin.android.beltenix.presentation;

import androidx.lifecycle.LifecycleOwner;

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
        public static void observeLiveData(BasePresenter $this, LifecycleOwner lifecycleOwner) {
            if (lifecycleOwner == null) {
                h_2.f("lifecycleOwner");
                throw null;
            }
        }
    }

    void observeLiveData(LifecycleOwner lifecycleOwner);
}
