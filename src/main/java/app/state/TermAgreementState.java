package app.state;

import prefs.SharedPrefs;

/**
 * Storage the terms-agreement screen writes: the shared preferences holding the terms-agreed flag
 * (read by RoutingViewModel). The view-model component sets the field right after creating the
 * state.
 */
public final class TermAgreementState {
    /**
     * This field is null from construction until the component assigns it.
     */
    public SharedPrefs sharedPreferenceService;
}
