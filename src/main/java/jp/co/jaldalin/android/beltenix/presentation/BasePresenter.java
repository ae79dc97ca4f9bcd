/*
 * Declares the presenter contract: start() must be implemented, while observeLiveData defaults to
 * rejecting a null lifecycle owner and otherwise doing nothing, and can be overridden to register
 * observers.
 */
package jp.co.jaldalin.android.beltenix.presentation;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

/**
 * BasePresenter
 */
public interface BasePresenter {
    void start();

    public static final class DefaultImpls {
        public static void observeLiveData(BasePresenter $this, LifecycleOwner lifecycleOwner) {
            if (lifecycleOwner == null) {
                Intrinsics.checkNotNullParameter(null, "lifecycleOwner");
                throw null;
            }
        }
    }

    default void observeLiveData(LifecycleOwner lifecycleOwner) { DefaultImpls.observeLiveData(this, lifecycleOwner); }
}
