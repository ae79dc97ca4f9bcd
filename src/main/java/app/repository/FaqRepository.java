/*
 * Holds either the FAQ CDN service (variant 1) or the shared preferences (variant 2) in one
 * untyped field, chosen by the constructor used.
 */
package app.repository;

import jp.co.jaldalin.android.beltenix.data.cdn.FaqCdnService;

import kotlin.jvm.internal.Intrinsics;

import usecase.FaqCdnSource;
import usecase.FaqSource;

import prefs.SharedPrefs;

import app.core.ReservedBaseC;

public final class FaqRepository extends ReservedBaseC implements FaqSource, FaqCdnSource {
    // selects which of the combined repositories this instance acts as
    public final int variant;
    public final Object service;

    public FaqRepository(FaqCdnService faqCdnService) {
        this.variant = 1;
        this.service = faqCdnService;
    }

    /**
     * The shared preferences must be non-null, or construction fails at once.
     */
    public FaqRepository(SharedPrefs sharedPrefs) {
        this.variant = 2;
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPreferenceService");
        this.service = sharedPrefs;
    }
}
