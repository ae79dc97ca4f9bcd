package app.routing;

import prefs.SharedPrefs;

/**
 * Storage the routing screen reads: the shared preferences holding the terms-agreed flag. The
 * view-model component sets the field right after creating the state.
 */
public final class RoutingState {
    public SharedPrefs sharedPreferenceService;
}
