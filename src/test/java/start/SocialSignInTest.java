package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import java.time.LocalDate;

import backend.BackendStub;
import backend.Model;
import com.google.firebase.FirebaseApp;
import device.AndroidKeyStoreStandIn;
import device.AppleIdStandIn;
import device.GoogleAccountStandIn;
import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.presentation.aboutmodelchange.AboutModelChangeActivity;
import jp.co.jaldalin.android.beltenix.presentation.signinwithapple.SignInWithAppleActivity;
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signing in from Top's my-page tab with a Google account (Credential Manager) or an Apple ID (its web page) registers the patient's account. */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {
    private BackendStub backend;
    private Model.Patient patient;

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        // google-sub-7 is the subject the tests later expect as the account's
        // identificationUsername.
        GoogleAccountStandIn.install(ApplicationProvider.getApplicationContext(), "google-sub-7", "hanako@example.com");
        backend = BackendStub.start();
        System.setProperty("beltenix.backend", backend.baseUrl());
        backend.setAppVersion("android", "8.0", "1.0.0");
        patient = backend.addPatient(backend.addOffice("Sakura Dental"), "Hanako", "0001", LocalDate.of(1990, 4, 7), "REG-0001");
        Screens.register("REG-0001", "04-07");
    }

    @After
    public void tearDown() throws Exception {
        // Runs main-looper work still pending for half a second before the property is cleared and
        // the backend stops.
        Screens.settle(500);
        System.clearProperty("beltenix.backend");
        backend.stop();
    }

    /**
     * Texts come from the app's string resources, so the assertions follow the app's wording
     * instead of repeating it.
     */
    private static String text(int id) {
        return ApplicationProvider.getApplicationContext().getString(id);
    }

    @Test
    public void aFirstGoogleSignInCreatesThePatientsAccount() throws Exception {
        TopActivity top = FaqWithdrawTest.myPage();
        Screens.click(top, text(R.string.login_with_google));
        Screens.settle(2000);
        // The failure message carries the screen's texts, so a missing account shows what Top
        // displayed instead.
        assertEquals(Screens.texts(top).toString(), 1, backend.accounts.size());
        assertEquals("google", backend.accounts.get(0).accountType);
        assertEquals("google-sub-7", backend.accounts.get(0).identificationUsername);
        // Identity, not equals: the account must point at the very patient object setUp added.
        assertTrue(backend.accounts.get(0).patient == patient);
        assertTrue(Screens.texts(top).contains(text(R.string.complete_create_account)));
        Screens.click(top, text(R.string.close));
        // Closing the completion message leaves the my-page showing the Google-registered state.
        assertTrue(Screens.texts(top).contains(text(R.string.done_google_register)));
        top.finish();
    }

    @Test
    public void anAppleIdSignsInThroughTheSignInPage() throws Exception {
        TopActivity top = FaqWithdrawTest.myPage();
        Screens.click(top, text(R.string.login_with_apple));
        // Apple sign-in leaves Top for a page of its own; Robolectric only records that start, so
        // the page is launched by hand from the captured intent.
        Intent page = Screens.nextStarted(5000);
        assertEquals(SignInWithAppleActivity.class.getName(), page.getComponent().getClassName());
        SignInWithAppleActivity apple = Screens.launch(SignInWithAppleActivity.class, page);
        AppleIdStandIn.signIn(apple, "apple-sub-3", "apple-code");
        // The short settle gives the page time to finish itself once the sign-in is done.
        Screens.settle(200);
        assertTrue(apple.isFinishing());
        // Top receives the page's result code and intent as if the page had returned, with the
        // captured intent standing as the request.
        shadowOf(top).receiveResult(page, shadowOf(apple).getResultCode(), shadowOf(apple).getResultIntent());
        Screens.settle(2000);
        assertEquals(1, backend.accounts.size());
        assertEquals("apple", backend.accounts.get(0).accountType);
        assertEquals("apple-sub-3", backend.accounts.get(0).identificationUsername);
        assertTrue(backend.accounts.get(0).patient == patient);
        assertTrue(Screens.texts(top).contains(text(R.string.complete_create_account)));
        top.finish();
    }

    /** A Google account already linked to another patient: the app asks; cancel leaves it, confirm moves it here. */
    @Test
    public void anAccountOfAnotherPatientIsTakenOverOnlyWhenConfirmed() throws Exception {
        Model.Patient other = backend.addPatient(backend.addOffice("Momo Dental"), "Taro", "0002", LocalDate.of(1985, 1, 2), "REG-0002");
        Model.Account taken = backend.addAccount(other, "google", "google-sub-7");
        TopActivity top = FaqWithdrawTest.myPage();
        Screens.click(top, text(R.string.login_with_google));
        Screens.settle(2000);
        assertTrue(Screens.texts(top).toString(), Screens.texts(top).contains(text(R.string.already_exist_account_confirm)));
        Screens.click(top, text(R.string.cancel));
        // After cancel the only account is still the seeded one, linked to the other patient.
        assertEquals(java.util.List.of(taken), backend.accounts);
        assertFalse(Screens.texts(top).contains(text(R.string.already_exist_account_confirm)));

        // The second attempt confirms with going_to_register; the account is moved rather than
        // added, so the count stays 1 and it now points at this patient.
        Screens.click(top, text(R.string.login_with_google));
        Screens.settle(2000);
        Screens.click(top, text(R.string.going_to_register));
        Screens.settle(2000);
        assertEquals(1, backend.accounts.size());
        assertTrue(backend.accounts.get(0).patient == patient);
        assertEquals("google-sub-7", backend.accounts.get(0).identificationUsername);
        assertTrue(Screens.texts(top).toString(), Screens.texts(top).contains(text(R.string.complete_create_account)));
        top.finish();
    }

    /** POST /account answering 409 (the patient was linked meanwhile) shows an error and forces nothing. */
    @Test
    public void aConflictWhileCreatingTheAccountForcesNothing() throws Exception {
        TopActivity top = FaqWithdrawTest.myPage();
        // Seeded only after my-page is shown, so the link exists on the backend but arrives after
        // the screen has loaded.
        Model.Account linked = backend.addAccount(patient, "apple", "apple-sub-9");
        Screens.click(top, text(R.string.login_with_google));
        Screens.settle(2000);
        // The list still holds just the seeded Apple account: no Google account was added and none
        // was replaced.
        assertEquals(java.util.List.of(linked), backend.accounts);
        assertTrue(Screens.texts(top).toString(), Screens.texts(top).contains(text(R.string.error_has_occurred)));
        assertFalse(Screens.texts(top).contains(text(R.string.complete_create_account)));
        assertFalse(Screens.texts(top).contains(text(R.string.already_exist_account_confirm)));
        top.finish();
    }

    /** Top's my-page row "about model change" opens the screen that registers the account before a phone change. */
    @Test
    public void modelChangeRegistersTheAccountBeforeAPhoneChange() throws Exception {
        TopActivity top = FaqWithdrawTest.myPage();
        Screens.click(top, text(R.string.about_model_change));
        Intent next = Screens.nextStarted(5000);
        assertEquals(AboutModelChangeActivity.class.getName(), next.getComponent().getClassName());
        // The about-model-change screen is launched from this very intent, so it gets the ACCOUNT
        // extra that Top put there.
        assertTrue(next.hasExtra("ACCOUNT"));
        AboutModelChangeActivity change = Screens.launch(AboutModelChangeActivity.class, next);
        Screens.click(change, text(R.string.login_with_google));
        Screens.settle(2000);
        // Signing in from the model-change screen lands in the same backend account list as
        // signing in from Top.
        assertEquals(1, backend.accounts.size());
        assertEquals("google-sub-7", backend.accounts.get(0).identificationUsername);
        assertTrue(backend.accounts.get(0).patient == patient);
        change.finish();
        top.finish();
    }
}
