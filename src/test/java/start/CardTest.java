package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import java.time.LocalDate;

import types.EncryptedKey;
import backend.BackendStub;
import com.google.firebase.FirebaseApp;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import backend.Model;
import device.AndroidKeyStoreStandIn;
import jp.co.jaldalin.android.beltenix.data.api.OfficeRegistrationsApiService;
import jp.co.jaldalin.android.beltenix.presentation.confirmphonenumber.ConfirmPhoneNumberActivity;
import jp.co.jaldalin.android.beltenix.presentation.creditcardsetting.CreditCardSettingActivity;
import jp.co.jaldalin.android.beltenix.presentation.paymentagreement.PaymentAgreementActivity;
import jp.co.jaldalin.android.beltenix.presentation.paymentsetting.PaymentSettingActivity;
import jp.co.jaldalin.android.beltenix.presentation.routing.RoutingActivity;
import payment.CrudAction;
import prefs.EncryptedPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Card payment set-up (SBPS office): the agreement, the phone confirmation and the card page; the
 * payment settings with the card and the family switches. Started directly after the launcher
 * until Top's menu cell "payment" is on main.
 */
@RunWith(RobolectricTestRunner.class)
public class CardTest {
    private BackendStub backend;
    private Model.Patient patient;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        backend = BackendStub.start();
        System.setProperty("beltenix.backend", backend.baseUrl());
        Model.Office office = backend.addOffice("Sakura Dental");
        patient = backend.addPatient(office, "Hanako", "0001", LocalDate.of(1990, 4, 7), "REG-0001");
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        String token = new OfficeRegistrationsApiService(ApplicationProvider.getApplicationContext())
                .initialize("REG-0001", "04-07", 1, true, "Pixel", "2.0.0", null).blockingGet();
        RxAndroidPlugins.reset();
        new EncryptedPrefs(ApplicationProvider.getApplicationContext()).putPref(EncryptedKey.AUTH_OFFICE_TOKEN, token);
    }

    @After
    public void tearDown() {
        System.clearProperty("beltenix.backend");
        backend.stop();
    }

    /** The launcher loads the patient and the office (shared states), then the screen under test starts. */
    private Activity startAfterLaunch(Class<? extends Activity> screen) throws Exception {
        Screens.launch(RoutingActivity.class, new Intent());
        Screens.nextStarted(10000);
        return open(new Intent(ApplicationProvider.getApplicationContext(), screen), screen);
    }

    private static Activity open(Intent intent, Class<? extends Activity> expected) throws Exception {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(expected, intent).setup().get();
        Screens.settle(500);
        return screen;
    }

    private static void waitForText(Activity screen, String text) throws Exception {
        for (int i = 0; i < 100 && !Screens.texts(screen).contains(text); i++) {
            Screens.settle(50);
        }
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains(text));
    }

    @Test
    public void agreeingAndConfirmingThePhoneOpensTheCardPageWithANewCustomerCode() throws Exception {
        Activity agreement = startAfterLaunch(PaymentAgreementActivity.class);
        Screens.click(agreement, "同意する");
        Activity confirm = open(Screens.nextStarted(5000), ConfirmPhoneNumberActivity.class);
        Screens.click(confirm, "次へ");

        Intent card = Screens.nextStarted(10000);
        assertEquals(CreditCardSettingActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(CrudAction.ADD, card.getSerializableExtra("CREDIT_CARD_CRUD"));
        assertEquals(backend.creditCards.get(0).custCode, card.getStringExtra("CUST_CODE"));
    }

    @Test
    public void paymentSettingsShowTheCardKeepAFamilySwitchAndDeleteTheCard() throws Exception {
        Model.Patient son = backend.addPatient(patient.office, "Taro", "0002", LocalDate.of(2015, 1, 2), "REG-0002");
        Model.Family family = backend.addFamily(patient, son);
        backend.addCreditCard(patient, "VISA", "************1111", "202912");

        Activity settings = startAfterLaunch(PaymentSettingActivity.class);
        waitForText(settings, "カード番号 ： ************1111");
        assertTrue(Screens.texts(settings).contains("有効期限 ： 12/2029"));

        Screens.toggle(settings, 0);
        Screens.settle(500);
        assertTrue(family.paymentTarget);

        Screens.click(settings, "削除");
        Intent delete = Screens.nextStarted(5000);
        assertEquals(CreditCardSettingActivity.class.getName(), delete.getComponent().getClassName());
        assertEquals(CrudAction.DELETE, delete.getSerializableExtra("CREDIT_CARD_CRUD"));
    }
}
