package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import java.time.LocalDate;
import java.util.List;

import backend.BackendStub;
import backend.Model;
import com.google.firebase.FirebaseApp;
import device.AndroidKeyStoreStandIn;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import jp.co.jaldalin.android.beltenix.data.api.OfficeRegistrationsApiService;
import jp.co.jaldalin.android.beltenix.presentation.notificationList.NotificationListActivity;
import jp.co.jaldalin.android.beltenix.presentation.paymentagreement.PaymentAgreementActivity;
import jp.co.jaldalin.android.beltenix.presentation.routing.RoutingActivity;
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;
import prefs.EncryptedPrefs;
import types.EncryptedKey;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Top, as routing opens it for a patient with a token: the cards and the menu grid, whose cells open their screens. */
@RunWith(RobolectricTestRunner.class)
public class TopTest {
    private BackendStub backend;
    private Model.Office office;

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        backend = BackendStub.start();
        System.setProperty("beltenix.backend", backend.baseUrl());
        backend.setAppVersion("android", "8.0", "1.0.0");
        office = backend.addOffice("Sakura Dental");
        Model.Patient patient = backend.addPatient(office, "Hanako", "0001", LocalDate.of(1990, 4, 7), "REG-0001");
        backend.addFamily(patient, backend.addPatient(office, "Taro", "0002", LocalDate.of(2015, 5, 5), "REG-0002"));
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

    private TopActivity openTop() throws Exception {
        Screens.launch(RoutingActivity.class, new Intent());
        Intent top = Screens.nextStarted(10000);
        assertEquals(TopActivity.class.getName(), top.getComponent().getClassName());
        TopActivity activity = Robolectric.buildActivity(TopActivity.class, top).setup().get();
        Screens.settle(1500);
        return activity;
    }

    @Test
    public void topShowsTheFamilysCardsAndItsMenuOpensTheNotifications() throws Exception {
        TopActivity top = openTop();
        List<String> texts = Screens.texts(top);
        assertTrue(texts.toString(), texts.contains("Hanako") && texts.contains("Taro"));
        assertTrue(texts.toString(), texts.contains("医院情報") && texts.contains("予約・履歴"));
        Screens.click(top, "お知らせ");
        assertEquals(NotificationListActivity.class.getName(), shadowOf(top).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMenuFollowsTheClinicsSettingAndPaymentOpensCardRegistration() throws Exception {
        office.showReservationMenu = false;
        office.showOfficeTel = "NONE_PHONE";
        TopActivity top = openTop();
        List<String> texts = Screens.texts(top);
        assertFalse(texts.toString(), texts.contains("予約・履歴") || texts.contains("電話"));
        // No card registered yet: the payment cell leads to card registration, which starts with the agreement.
        Screens.click(top, "お支払い");
        assertEquals(PaymentAgreementActivity.class.getName(), Screens.nextStarted(10000).getComponent().getClassName());
    }
}
