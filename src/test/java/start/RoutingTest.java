package start;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import java.time.LocalDate;

import backend.BackendStub;
import com.google.firebase.FirebaseApp;
import backend.Model;
import device.AndroidKeyStoreStandIn;
import jp.co.jaldalin.android.beltenix.presentation.invoice.InvoiceActivity;
import jp.co.jaldalin.android.beltenix.presentation.routing.RoutingActivity;
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;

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
        // The property is set before the registration below, which is itself a backend call.
        System.setProperty("beltenix.backend", backend.baseUrl());
        Model.Office office = backend.addOffice("Sakura Dental");
        patient = backend.addPatient(office, "Hanako", "0001", LocalDate.of(1990, 4, 7), "REG-0001");
        // The birthday is given as MM-dd and matches the patient's 1990-04-07 above; the code
        // matches the REG-0001 passed to addPatient.
        Screens.register("REG-0001", "04-07");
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
        // The payment for 3200 is added before launch, so it is already there when the launcher
        // loads the patient's payments.
        backend.addPayment(patient, 3200);
        Screens.launch(RoutingActivity.class, new Intent());
        assertEquals(InvoiceActivity.class.getName(), Screens.nextStarted(10000).getComponent().getClassName());
    }
}
