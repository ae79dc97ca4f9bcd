package app.repository;

import kotlin.jvm.internal.Intrinsics;

import prefs.SharedPrefs;

/**
 * Plain holder; the prefs reference must be non-null, the filter may be anything passed.
 */
public final class PreferencesHolder {

    public final SharedPrefs sharedPrefs;
    public final PaymentFilter paymentFilter;

    public PreferencesHolder(SharedPrefs sharedPrefs, PaymentFilter paymentFilter) {
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPreferenceService");
        this.sharedPrefs = sharedPrefs;
        this.paymentFilter = paymentFilter;
    }
}
