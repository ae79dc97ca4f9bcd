package start;

import static org.junit.Assert.assertEquals;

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
import jp.co.jaldalin.android.beltenix.presentation.invoice.InvoiceActivity;
import jp.co.jaldalin.android.beltenix.presentation.routing.RoutingActivity;
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;
import prefs.EncryptedPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A patient with a stored token: the launcher loads patient, payments and office setting and opens Top, or the invoice of an unpaid payment. */
@RunWith(RobolectricTestRunner.class)
public class RoutingTest {
    private BackendStub backend;
    private Model.Patient patient;

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        // What the manifest's FirebaseInitProvider does on a phone; Robolectric runs no content provider.
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        backend = BackendStub.start();
        System.setProperty("beltenix.backend", backend.baseUrl());
        Model.Office office = backend.addOffice("Sakura Dental");
        patient = backend.addPatient(office, "Hanako", "0001", LocalDate.of(1990, 4, 7), "REG-0001");
        // The registration answer is taken here on the test thread (the client delivers on the main thread).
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

    @Test
    public void nothingUnpaidOpensTop() throws Exception {
        Screens.launch(RoutingActivity.class, new Intent());
        assertEquals(TopActivity.class.getName(), Screens.nextStarted(10000).getComponent().getClassName());
    }

    @Test
    public void anUnpaidPaymentOpensItsInvoice() throws Exception {
        backend.addPayment(patient, 3200);
        Screens.launch(RoutingActivity.class, new Intent());
        assertEquals(InvoiceActivity.class.getName(), Screens.nextStarted(10000).getComponent().getClassName());
    }
}
