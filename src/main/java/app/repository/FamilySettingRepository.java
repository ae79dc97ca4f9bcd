package app.repository;

import api.client.FamilyMemberApi;

import app.core.ReservedBaseC;

import jp.co.jaldalin.android.beltenix.data.api.FamilySettingApiService;

import usecase.FamilySettingSource;
import usecase.FamilySettingUseCase;

/**
 * Holds only the token provider and API; no requests are made in this class.
 */
public final class FamilySettingRepository extends ReservedBaseC implements FamilySettingUseCase, FamilySettingSource {

    public final AuthTokenProvider authTokenProvider;
    public final FamilyMemberApi familySettingApi;

    public FamilySettingRepository(AuthTokenProvider authTokenProvider, FamilySettingApiService familySettingApiService, int variant) {
        // Both variants are wired the same way.
        this.authTokenProvider = authTokenProvider;
        this.familySettingApi = familySettingApiService;
    }
}
