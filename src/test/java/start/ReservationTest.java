/*
 * Tests Top's "予約・履歴" screen against a BackendStub with one patient at one office.
 * openReservations walks Routing, Top and the menu cell to ReservationActivity. open asserts each
 * next intent's class before building the screen, and loadedUrl reads the URL a screen's WebView
 * last loaded. The tests cover the first tab and the "来院履歴" tab, and a visit's history screen with
 * its payment, consent form and PDF receipt. They also cover a family member with no reservation
 * and the query string of the web reservation URL.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.List;

import backend.BackendStub;
import backend.Model;
import com.google.firebase.FirebaseApp;
import device.AndroidKeyStoreStandIn;
import jp.co.jaldalin.android.beltenix.presentation.belleren.BelleRenActivity;
import jp.co.jaldalin.android.beltenix.presentation.pdf.PdfActivity;
import jp.co.jaldalin.android.beltenix.presentation.reservation.ReservationActivity;
import jp.co.jaldalin.android.beltenix.presentation.routing.RoutingActivity;
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;
import jp.co.jaldalin.android.beltenix.presentation.webreservationwebview.WebReservationWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Top's "reservations and history": upcoming reservations, visits, a visit's history with its receipt, web reservation. */
@RunWith(RobolectricTestRunner.class)
public class ReservationTest {
    private BackendStub backend;
    /**
     * Kept so the tests can change the office record between openings and build the expected web
     * reservation URL.
     */
    private Model.Office office;
    private Model.Patient patient;

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        backend = BackendStub.start();
        System.setProperty("beltenix.backend", backend.baseUrl());
        backend.setAppVersion("android", "8.0", "1.0.0");
        office = backend.addOffice("Sakura Dental");
        patient = backend.addPatient(office, "Hanako", "0001", LocalDate.of(1990, 4, 7), "REG-0001");
        Screens.register("REG-0001", "04-07");
    }

    @After
    public void tearDown() {
        System.clearProperty("beltenix.backend");
        backend.stop();
    }

    /** Launcher → Top → the menu's "reservations and history" cell. */
    private ReservationActivity openReservations() throws Exception {
        Screens.launch(RoutingActivity.class, new Intent());
        // Top is built from the intent Routing started, so it carries Routing's extras.
        TopActivity top = Robolectric.buildActivity(TopActivity.class, Screens.nextStarted(10000)).setup().get();
        Screens.settle(1500);
        Screens.click(top, "予約・履歴");
        ReservationActivity reservations = (ReservationActivity) open(ReservationActivity.class, Screens.nextStarted(5000));
        Screens.settle(1000);
        return reservations;
    }

    private static Activity open(Class<? extends Activity> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup runs the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static WebView webViewOf(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webViewOf(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String loadedUrl(Activity activity) throws Exception {
        // The screen is settled before the shadow's last loaded URL is read; the first WebView in
        // the view tree is the one used.
        Screens.settle(500);
        return shadowOf(webViewOf(activity.getWindow().getDecorView())).getLastLoadedUrl();
    }

    @Test
    public void theTabsListReservationsAndVisitsAndAVisitsReceiptOpensAsPdf() throws Exception {
        // Three days ahead in Tokyo time, with nanoseconds cleared so the time holds whole
        // seconds.
        OffsetDateTime next = OffsetDateTime.now(BackendStub.TOKYO).plusDays(3).withNano(0);
        backend.addReservation(patient, next, "Cleaning", "Dr. Sato");
        Model.Reservation visit = backend.addReservation(patient, next.minusDays(30), "Checkup", "Dr. Ito");
        // A check-in time is set on this older reservation, 30 days before the upcoming one.
        visit.checkedInAt = visit.startsAt;
        backend.addConsentForm(visit, "Whitening consent");
        Model.Payment paid = backend.addPayment(patient, 3200);
        // Tying the payment to the visit puts its amount and receipt on that visit's history
        // screen.
        paid.reservation = visit;
        paid.status = 1;
        paid.paidAt = visit.startsAt;
        paid.receiptType = 2;
        paid.receiptUrl = backend.baseUrl() + "/files/receipts/" + paid.id + ".pdf";

        ReservationActivity reservations = openReservations();
        // The first tab shows the member's name and number and the "Web予約" entry.
        assertTrue(Screens.texts(reservations).toString(), Screens.texts(reservations).containsAll(List.of("Hanako", "0001", "Web予約")));
        Screens.click(reservations, "来院履歴");
        Screens.settle(1000);
        // In the "来院履歴" tab, tapping the member opens BelleRenActivity.
        Screens.click(reservations, "Hanako");
        BelleRenActivity history = (BelleRenActivity) open(BelleRenActivity.class, Screens.nextStarted(5000));
        Screens.settle(1500);
        List<String> texts = Screens.texts(history);
        // The 3200 payment is shown as "¥3,200", with the yen sign and a thousands separator.
        assertTrue(texts.toString(), texts.containsAll(List.of("Checkup", "Dr. Ito", "¥3,200", "領収書", "Whitening consent")));
        Screens.click(history, "領収書");
        Activity pdf = open(PdfActivity.class, Screens.nextStarted(5000));
        // The PDF screen loads the receipt URL exactly as set on the payment.
        assertEquals(paid.receiptUrl, loadedUrl(pdf));
    }

    @Test
    public void aMemberWhoNeverVisitedShowsInTheVisitTabWithoutADate() throws Exception {
        backend.addFamily(patient, backend.addPatient(office, "Taro", "0002", LocalDate.of(2015, 1, 2), "REG-0002"));
        // A fixed 11:30 at UTC+9, which the visit tab shows as the date "2026/04/01".
        Model.Reservation visit = backend.addReservation(patient, OffsetDateTime.of(2026, 4, 1, 11, 30, 0, 0, java.time.ZoneOffset.ofHours(9)), "Checkup", "Dr. Ito");
        visit.checkedInAt = visit.startsAt;

        ReservationActivity reservations = openReservations();
        Screens.click(reservations, "来院履歴");
        Screens.settle(1000);
        // Taro has no reservation at all, yet he is listed with his number.
        assertTrue(Screens.texts(reservations).toString(), Screens.texts(reservations).containsAll(List.of("Hanako", "2026/04/01", "Taro", "0002")));
    }

    @Test
    public void webReservationCarriesTheOfficeTokenOnlyWhenThePatientQrCodeIsShown() throws Exception {
        // Must match the version the stub was given in setUp, since the URL carries it.
        String version = "1.0.0";
        ReservationActivity reservations = openReservations();
        Screens.click(reservations, "Web予約");
        String url = loadedUrl(open(WebReservationWebViewActivity.class, Screens.nextStarted(5000)));
        String base = backend.baseUrl() + "/web-reservation/" + office.encodedId;
        // Unset, the URL uses hyphenated parameters and carries an md-auth-token whose value is
        // not checked.
        assertTrue(url, url.startsWith(base + "?patient-id=" + patient.id + "&md-version=" + version + "&md-auth-token="));

        // Changed on the stub before the second opening, which starts again from Routing, so the
        // app reads the new value.
        office.showPatientQrcode = "CHECKIN";
        reservations = openReservations();
        Screens.click(reservations, "Web予約");
        // With the office set to "CHECKIN", the URL must be exactly this: underscored parameters
        // and no token.
        assertEquals(base + "?patient_id=" + patient.id + "&md_version=" + version,
                loadedUrl(open(WebReservationWebViewActivity.class, Screens.nextStarted(5000))));
    }
}
