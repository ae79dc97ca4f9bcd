/*
 * Drives OfficeRegistrationsApiService.initialize against BackendStub, seeded with one office and
 * one patient whose registration code is REG-0001. A correct code with a month-day birthday yields
 * a non-empty token. Failures are read off the Single's error and checked for their mapped
 * exception type and code, up to the lockout that follows repeated wrong birthdays.
 */
package jp.co.jaldalin.android.beltenix.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import java.time.LocalDate;

import apierror.ApiErrorCode;
import apierror.ApiErrorCodeException;
import apierror.PasscodeLockedLoginException;
import backend.BackendStub;
import backend.Model;
import device.AndroidKeyStoreStandIn;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The registration-code login through the app's own HTTP client, answered by the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class OfficeRegistrationsApiServiceTest {
    private BackendStub backend;
    private OfficeRegistrationsApiService service;

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        // RxAndroid main-thread work runs on the trampoline scheduler, so it executes on the test
        // thread instead of being posted to the Android main looper, and blockingGet can return.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        backend = BackendStub.start();
        // Points the beltenix.backend property at the stub's base URL. tearDown clears it and
        // resets the RxAndroid hook, so later tests do not inherit either.
        System.setProperty("beltenix.backend", backend.baseUrl());
        Model.Office office = backend.addOffice("Sakura Dental");
        backend.addPatient(office, "Hanako", "0001", LocalDate.of(1990, 4, 7), "REG-0001");
        service = new OfficeRegistrationsApiService(ApplicationProvider.getApplicationContext());
    }

    @After
    public void tearDown() {
        System.clearProperty("beltenix.backend");
        RxAndroidPlugins.reset();
        backend.stop();
    }

    /**
     * materialize turns a failed Single into a notification instead of a thrown exception, so
     * getError returns the Throwable; it would be null on success.
     */
    private Throwable loginError(String code, String birthday) {
        return service.initialize(code, birthday, 1, true, "Pixel", "2.0.0", null)
                .materialize().blockingGet().getError();
    }

    @Test
    public void rightCodeAndBirthdayGiveAToken() {
        String token = service.initialize("REG-0001", "04-07", 1, true, "Pixel", "2.0.0", "fcm")
                .blockingGet();
        assertFalse(token.isEmpty());
    }

    @Test
    public void wrongBirthdayUnknownCodeAndLockAreMapped() {
        assertEquals(ApiErrorCode.PATIENT_APPTOKEN_NOT_FOUND, ((ApiErrorCodeException) loginError("NOPE", "04-07")).code);
        // Starting at 1, the loop makes MAX_FAILED_LOGINS - 1 wrong attempts, and each one maps to
        // PATIENT_NOT_FOUND. With a limit of 5 that is four attempts, and the fifth, below, is the
        // one that locks.
        for (int i = 1; i < BackendStub.MAX_FAILED_LOGINS; i++) {
            assertEquals(ApiErrorCode.PATIENT_NOT_FOUND, ((ApiErrorCodeException) loginError("REG-0001", "04-08")).code);
        }
        Throwable locked = loginError("REG-0001", "04-08");
        assertTrue(locked instanceof PasscodeLockedLoginException);
        assertEquals(BackendStub.LOCK_MINUTES, ((PasscodeLockedLoginException) locked).lockRemainingMinutes);
        // locked: even the right birthday is refused until the lock ends
        assertTrue(loginError("REG-0001", "04-07") instanceof PasscodeLockedLoginException);
    }
}
