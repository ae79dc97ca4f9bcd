package jp.co.jaldalin.android.beltenix.presentation.home;

import jp.co.jaldalin.android.beltenix.data.entity.api.Auth;
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataAuth;

/**
 * Stateless singleton that reads what the home screen needs from the signed-in auth.
 */
public final class HomeUseCaseImpl {

    public final static HomeUseCaseImpl INSTANCE = new HomeUseCaseImpl();

    private HomeUseCaseImpl() {
    }

    /**
     * The signed-in office's encoded id, or null before sign-in.
     */
    public String getEncodedOfficeId() {
        // Reads the auth current at this call without observing it; no auth or no office gives
        // null.
        Auth auth = LiveDataAuth.Companion.get().getValue();
        Auth.Office office = auth != null ? auth.getOffice() : null;
        return office != null ? office.getEncodedOfficeId() : null;
    }
}
