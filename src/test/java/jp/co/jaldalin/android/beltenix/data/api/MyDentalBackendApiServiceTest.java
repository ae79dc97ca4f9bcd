/*
 * Calls two helpers of MyDentalBackendApiService directly under Robolectric: the headers built for
 * each AuthMethod, and how an error code string from the server becomes an ApiErrorCode and then
 * an exception.
 */
package jp.co.jaldalin.android.beltenix.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.test.core.app.ApplicationProvider;

import java.util.Map;

import apierror.ApiErrorCode;
import apierror.ApiErrorCodeException;
import app.auth.AuthMethod;
import app.model.Authorization;
import device.AndroidKeyStoreStandIn;
import network.ErrorCategory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules every backend call rests on: auth headers and the mapping of error bodies. */
@RunWith(RobolectricTestRunner.class)
public class MyDentalBackendApiServiceTest {
    private MyDentalBackendApiService service;

    @Before
    public void setUp() {
        // Installed before the constructor call, in the same order the other suites here use: the
        // keystore first, then the code under test.
        AndroidKeyStoreStandIn.install();
        service = new MyDentalBackendApiService(ApplicationProvider.getApplicationContext());
    }

    @Test
    public void officeTokenIsSentBase64AndAccountTokenAsIs() {
        // The raw token is "abc" in both cases. OFFICE_TOKEN expects its Base64-encoded form after
        // "Bearer " with method OfficeToken, while BEARER_TOKEN_AUTH sends the token unchanged
        // with method AccountToken.
        Map<String, String> office = service.createHeaders(new Authorization("abc", AuthMethod.OFFICE_TOKEN));
        assertEquals("Bearer YWJj", office.get("Authorization"));
        assertEquals("OfficeToken", office.get("x-Mydental-Auth-Method"));

        Map<String, String> account = service.createHeaders(new Authorization("abc", AuthMethod.BEARER_TOKEN_AUTH));
        assertEquals("Bearer abc", account.get("Authorization"));
        assertEquals("AccountToken", account.get("x-Mydental-Auth-Method"));
    }

    @Test
    public void errorCodesMapOnlyWithTheirStatus() {
        // Known camelCase code strings become enum constants, and an unknown string gives null
        // rather than throwing.
        assertEquals(ApiErrorCode.INVALID_TOKEN, service.toApiErrorCode("invalidToken"));
        assertEquals(ApiErrorCode.PATIENT_APPTOKEN_NOT_FOUND, service.toApiErrorCode("patientApptokenNotFound"));
        assertNull(service.toApiErrorCode("noSuchCode"));

        // An exception comes back only when the code arrives with its expected category.
        // INVALID_TOKEN with UNAUTHORIZED_ERROR maps, but the same code with BAD_REQUEST_ERROR
        // returns null.
        ApiErrorCodeException known = (ApiErrorCodeException) service.getGeneralApiError(
                ApiErrorCode.INVALID_TOKEN, ErrorCategory.UNAUTHORIZED_ERROR);
        assertEquals(ApiErrorCode.INVALID_TOKEN, known.code);
        assertNull(service.getGeneralApiError(ApiErrorCode.INVALID_TOKEN, ErrorCategory.BAD_REQUEST_ERROR));
    }
}
