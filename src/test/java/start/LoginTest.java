/*
 * Tests the login screen against BackendStub with one patient, REG-0001, and with
 * GoogleAccountStandIn installed for a sub id. openLogin walks Routing, terms and onboarding with
 * notifications granted and expects LoginActivity; the other tests launch LoginActivity directly.
 * They cover registration-code login reaching Top with a push-enabled device, and input checks and
 * wrong-birthday errors up to the lockout. They also cover Google login, which first finds no
 * account and then, once the backend links the same sub id, reaches Top.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import java.time.LocalDate;

import backend.BackendStub;
import backend.Model;
import com.google.firebase.FirebaseApp;
import device.AndroidKeyStoreStandIn;
import device.GoogleAccountStandIn;
import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.presentation.aboutaccountregistration.AboutAccountRegistrationActivity;
import jp.co.jaldalin.android.beltenix.presentation.login.LoginActivity;
import jp.co.jaldalin.android.beltenix.presentation.onboarding.OnboardingActivity;
import jp.co.jaldalin.android.beltenix.presentation.routing.RoutingActivity;
import jp.co.jaldalin.android.beltenix.presentation.termAgreement.TermAgreementActivity;
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new user logs in: onboarding's start opens the login screen; the registration code and birthday, or Google, reach Top. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private BackendStub backend;
    private Model.Patient patient;

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        // google-sub-7 is the sub id later linked to the patient with addAccount, which is what
        // lets Google login reach Top.
        GoogleAccountStandIn.install(ApplicationProvider.getApplicationContext(), "google-sub-7", "hanako@example.com");
        backend = BackendStub.start();
        System.setProperty("beltenix.backend", backend.baseUrl());
        backend.setAppVersion("android", "8.0", "1.0.0");
        patient = backend.addPatient(backend.addOffice("Sakura Dental"), "Hanako", "0001", LocalDate.of(1990, 4, 7), "REG-0001");
    }

    @After
    public void tearDown() throws Exception {
        // Lets queued work run before the property is cleared and the backend stops.
        Screens.settle(500);
        System.clearProperty("beltenix.backend");
        backend.stop();
    }

    private static String text(int id) {
        return ApplicationProvider.getApplicationContext().getString(id);
    }

    /** Launcher → terms → onboarding's start (notifications allowed) → the login screen. */
    private static LoginActivity openLogin() throws Exception {
        Screens.launch(RoutingActivity.class, new Intent());
        TermAgreementActivity terms = Screens.launch(TermAgreementActivity.class, Screens.nextStarted(5000));
        Screens.click(terms, text(R.string.agree));
        OnboardingActivity onboarding = Screens.launch(OnboardingActivity.class, Screens.nextStarted(2000));
        Screens.click(onboarding, text(R.string.next));
        Screens.click(onboarding, text(R.string.next));
        // POST_NOTIFICATIONS is granted before start is tapped, and the registration-code test
        // later expects the registered device to report acceptPush.
        shadowOf(onboarding.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Screens.click(onboarding, text(R.string.lets_start));
        Intent toLogin = Screens.nextStarted(2000);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertTrue(onboarding.isFinishing());
        return Screens.launch(LoginActivity.class, toLogin);
    }

    private static void submit(LoginActivity login, String code, String month, String day) throws Exception {
        // Field names are passed to Screens.type, next submits, and the settle gives the backend's
        // answer time to show.
        Screens.type(login, "registrationCode", code);
        Screens.type(login, "birthMonth", month);
        Screens.type(login, "birthDay", day);
        Screens.click(login, text(R.string.next));
        Screens.settle(1500);
    }

    @Test
    public void theRegistrationCodeAndBirthdayReachTop() throws Exception {
        LoginActivity login = openLogin();
        Screens.click(login, text(R.string.login_with_registration_code));
        // Month and day are typed without padding, 4 and 7, matching the patient's birth date.
        submit(login, "REG-0001", "4", "7");
        assertEquals(TopActivity.class.getName(), Screens.nextStarted(5000).getComponent().getClassName());
        // The login registered exactly one device, and it belongs to this patient.
        assertEquals(1, backend.devices.size());
        assertTrue(backend.devices.get(0).patient == patient);
        assertTrue(backend.devices.get(0).acceptPush);
    }

    @Test
    public void anEmptyFieldAWrongBirthdayAndALockedDeviceSayWhy() throws Exception {
        // Launching LoginActivity with an empty intent skips the terms and onboarding.
        LoginActivity login = Screens.launch(LoginActivity.class, new Intent());
        Screens.click(login, text(R.string.login_with_registration_code));
        // Empty fields are reported in order: first the code message, then, once the code is
        // typed, the birthday message.
        Screens.click(login, text(R.string.next));
        assertTrue(Screens.texts(login).contains(text(R.string.please_input_registration_code)));
        Screens.type(login, "registrationCode", "REG-0001");
        Screens.click(login, text(R.string.next));
        assertTrue(Screens.texts(login).contains(text(R.string.please_input_birthday)));

        Screens.type(login, "birthMonth", "4");
        Screens.type(login, "birthDay", "8");
        Screens.click(login, text(R.string.next));
        Screens.settle(1500);
        // A wrong day reaches the backend and shows the wrong-code-or-birthday message, and the
        // earlier birthday prompt is gone.
        assertTrue(Screens.texts(login).contains(text(R.string.wrong_registration_code_or_birthday)));
        assertFalse(Screens.texts(login).contains(text(R.string.please_input_birthday)));
        // With the first wrong try above, the loop brings the total to MAX_FAILED_LOGINS; for a
        // limit of 5 that is one plus four. close dismisses each error before resubmitting, and
        // the last answer is the lock message formatted with LOCK_MINUTES.
        for (int i = 1; i < BackendStub.MAX_FAILED_LOGINS; i++) {
            Screens.click(login, text(R.string.close));
            submit(login, "REG-0001", "4", "8");
        }
        assertTrue(Screens.texts(login).toString(), Screens.texts(login).contains(login.getString(R.string.login_locked, BackendStub.LOCK_MINUTES)));
        // No device is registered and no screen starts within 200 ms, so a locked login stays on
        // this screen.
        assertEquals(0, backend.devices.size());
        assertEquals(null, Screens.nextStarted(200));
    }

    @Test
    public void googleWithAnAccountReachesTopAndWithoutOneExplainsAccounts() throws Exception {
        LoginActivity login = Screens.launch(LoginActivity.class, new Intent());
        Screens.click(login, text(R.string.login_in_other_way));
        // With no account linked yet, Google login shows no_account_information.
        Screens.click(login, text(R.string.login_with_google));
        Screens.settle(2000);
        assertTrue(Screens.texts(login).toString(), Screens.texts(login).contains(text(R.string.no_account_information)));
        // The about-account screen shows this FAQ entry's title once it loads.
        backend.addFaq("2dba3b7c-d4a3-c3ef-cb3d-01b702e6f434", "アカウント登録とは", "GoogleアカウントまたはApple IDで登録できます。");
        Screens.click(login, text(R.string.about_account));
        Intent toAbout = Screens.nextStarted(2000);
        assertEquals(AboutAccountRegistrationActivity.class.getName(), toAbout.getComponent().getClassName());
        AboutAccountRegistrationActivity about = Screens.launch(AboutAccountRegistrationActivity.class, toAbout);
        Screens.settle(1500);
        assertTrue(Screens.texts(about).toString(), Screens.texts(about).contains("アカウント登録とは"));

        // Linking the installed sub id to the patient makes the same Google button reach Top.
        backend.addAccount(patient, "google", "google-sub-7");
        Screens.click(login, text(R.string.login_with_google));
        Screens.settle(2000);
        assertEquals(TopActivity.class.getName(), Screens.nextStarted(5000).getComponent().getClassName());
    }
}
