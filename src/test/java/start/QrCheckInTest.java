/*
 * Drives Top's check-in and my-QR screens against a local backend stub whose clock is fixed. setUp
 * stands in for the device (keystore, Firebase, ML Kit, back camera, camera permission) and points
 * the app at the stub; addTaro optionally adds a family member with his own reservation.
 * openReader goes through routing and Top to the reader, and show skips the camera by handing the
 * reader's view model a scan of a rendered QR image. Tests then check the reader's texts and what
 * the stub recorded: check-in times, machine ids and face-recognition requests.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Base64;

import androidx.test.core.app.ApplicationProvider;

import java.time.Clock;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Collections;

import backend.BackendStub;
import backend.Model;
import com.google.firebase.FirebaseApp;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import device.AndroidKeyStoreStandIn;
import device.BackCamera;
import device.QrImage;
import card.CardItem;
import jp.co.jaldalin.android.beltenix.presentation.qrcode.QrCodeActivity;
import jp.co.jaldalin.android.beltenix.presentation.qrcodereader.QrCodeReaderActivity;
import jp.co.jaldalin.android.beltenix.presentation.routing.RoutingActivity;
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Check-in at the clinic: Top's check-in opens the QR reader; a code read there checks in through the backend. */
@RunWith(RobolectricTestRunner.class)
public class QrCheckInTest {
    /**
     * A fixed instant at UTC+9; the stub's clock is pinned to it, so check-in times can be
     * compared exactly.
     */
    private static final OffsetDateTime NOW = OffsetDateTime.of(2026, 5, 1, 10, 0, 0, 0, ZoneOffset.ofHours(9));
    private BackendStub backend;
    private Model.Office office;
    private Model.Patient hanako;
    private Model.Patient taro;

    @Before
    public void setUp() {
        Application app = ApplicationProvider.getApplicationContext();
        AndroidKeyStoreStandIn.install();
        // What the manifest's FirebaseInitProvider and MlKitInitProvider do on a phone; Robolectric runs no content provider.
        FirebaseApp.initializeApp(app);
        MlKitContext.initializeIfNeeded(app);
        BackCamera.install(app);
        // Granted up front, so the check-in entry opens the reader without asking for permission.
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        backend = BackendStub.start();
        System.setProperty("beltenix.backend", backend.baseUrl());
        backend.setClock(Clock.fixed(NOW.toInstant(), ZoneOffset.UTC));
        office = backend.addOffice("Sakura Dental");
        hanako = backend.addPatient(office, "Hanako", "0001", LocalDate.of(1990, 4, 7), "REG-0001");
        // Thirty minutes ahead, and Hanako's reservation is always index 0 in the stub's list.
        backend.addReservation(hanako, NOW.plusMinutes(30), "Cleaning", "Dr. A");
        Screens.register("REG-0001", "04-07");
    }

    @After
    public void tearDown() {
        System.clearProperty("beltenix.backend");
        backend.stop();
    }

    private void addTaro() {
        // Added after Hanako, so Taro's reservation becomes index 1 and a second person appears to
        // choose from.
        taro = backend.addPatient(office, "Taro", "0002", LocalDate.of(2015, 1, 2), "REG-0002");
        backend.addFamily(hanako, taro);
        backend.addReservation(taro, NOW.plusMinutes(30), "Check-up", "Dr. A");
    }

    /** The code a reception device shows: its id and the office id, each Base64. */
    private static String receptionCode(int deviceId, int officeId) {
        // For device 7 the text is receptionDeviceID:"<Base64 of "7">",officeID:"<Base64 of the
        // office id>"; NO_WRAP keeps each value on one line with no trailing newline.
        return "receptionDeviceID:\"" + Base64.encodeToString(String.valueOf(deviceId).getBytes(), Base64.NO_WRAP)
                + "\",officeID:\"" + Base64.encodeToString(String.valueOf(officeId).getBytes(), Base64.NO_WRAP) + "\"";
    }

    /** Routes a patient with a token to Top and taps its check-in entry (camera permission granted), which opens the reader. */
    private QrCodeReaderActivity openReader() throws Exception {
        TopActivity top = openTop();
        Screens.click(top, "チェックイン");
        // The reader is taken from Top's shadow, not from Screens.nextStarted, and launched with
        // that intent.
        return Screens.launch(QrCodeReaderActivity.class, shadowOf(top).getNextStartedActivity());
    }

    private TopActivity openTop() throws Exception {
        Screens.launch(RoutingActivity.class, new Intent());
        TopActivity top = Screens.launch(TopActivity.class, Screens.nextStarted(10000));
        Screens.settle(1500);
        return top;
    }

    /** Shows the reader's camera the QR picture of the text. */
    private static void show(QrCodeReaderActivity reader, String text) throws Exception {
        // Builds the QR picture for the text and passes its scan to the view model as the camera
        // analysis would, then waits for the backend round trip.
        reader.getViewModel().onScanned(Collections.singletonList(QrImage.scan(QrImage.of(text))));
        Screens.settle(1500);
    }

    @Test
    public void theReceptionCodeChecksTheChosenPersonIn() throws Exception {
        addTaro();
        QrCodeReaderActivity reader = openReader();
        // With two people, the reader asks whom to check in before calling the backend.
        show(reader, receptionCode(7, office.id));
        Screens.click(reader, "Taro");
        Screens.settle(1500);
        assertTrue(Screens.texts(reader).toString(), Screens.texts(reader).contains("Taro チェックインしました"));
        Model.Reservation visit = backend.reservations.get(1);
        assertEquals(taro, visit.patient);
        assertEquals(NOW.toInstant(), visit.checkedInAt.toInstant());
        // The machine id recorded is the device id carried in the code.
        assertEquals(Integer.valueOf(7), visit.receptionMachineId);
        // Only the chosen person's reservation is checked in; Hanako's stays open.
        assertNull(backend.reservations.get(0).checkedInAt);
    }

    @Test
    public void myQrCodeShowsTheChosenPatientsCode() throws Exception {
        addTaro();
        TopActivity top = openTop();
        // Two patients: Top asks whose code to show.
        Screens.click(top, "マイQRコード");
        Screens.click(top, "Taro");
        QrCodeActivity screen = Screens.launch(QrCodeActivity.class, shadowOf(top).getNextStartedActivity());
        assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).containsAll(java.util.List.of("マイQRコード", "Taro")));
        CardItem shown = screen.getViewModel().getPersons()[screen.getIntent().getIntExtra("MY_QR_CODE_SELECTED_INDEX", -1)];
        // The shown code must decode to Taro's id, proving the selected index picked his card.
        assertEquals(String.valueOf(taro.id), QrImage.read(QrCodeActivity.encodeQrCode(String.valueOf(shown.getId()))));
    }

    @Test
    public void codesOfAnotherFormOrOfficeShowTheirErrorAndCheckNobodyIn() throws Exception {
        String[][] cases = {
                {"https://example.com/", "チェックイン用のQRコードではありません。"},
                {"receptionDeviceID:\"Nw==\"", "チェックイン用のQRコードではありません。"},
                {receptionCode(7, office.id + 1), "QRコードを読み取れません"},
                {"frMachineID:", "チェックイン用のQRコードではありません。"},
                {"receptionDeviceID:\"seven\",officeID:\"one\"", "チェックイン用のQRコードではありません。"},
        };
        for (String[] c : cases) {
            // A new reader for each case, finished afterwards, so no error dialog carries over.
            QrCodeReaderActivity reader = openReader();
            show(reader, c[0]);
            assertTrue(c[0] + " " + Screens.texts(reader), Screens.texts(reader).contains(c[1]));
            reader.finish();
        }
        // After all five codes, no reservation was checked in.
        assertNull(backend.reservations.get(0).checkedInAt);
    }

    @Test
    public void afterTheNotCheckInDialogIsClosedTheReaderTakesAValidCode() throws Exception {
        QrCodeReaderActivity reader = openReader();
        show(reader, "HINODE-WAITING-ROOM-3");
        Screens.click(reader, "閉じる");
        // With Hanako the only patient, a valid code checks her in without a name tap.
        show(reader, receptionCode(7, office.id));
        assertTrue(Screens.texts(reader).toString(), Screens.texts(reader).contains("Hanako チェックインしました"));
        assertEquals(NOW.toInstant(), backend.reservations.get(0).checkedInAt.toInstant());
    }

    @Test
    public void aFaceRecognitionMachineCodeSendsThePatientToThatMachine() throws Exception {
        QrCodeReaderActivity reader = openReader();
        // A face-recognition machine code records one request for that machine and checks nobody
        // in.
        show(reader, "frMachineID:12");
        assertEquals(1, backend.faceRecognitionRequests.size());
        assertEquals(hanako, backend.faceRecognitionRequests.get(0).patient);
        assertEquals(12, backend.faceRecognitionRequests.get(0).frMachineId);
        assertNull(backend.reservations.get(0).checkedInAt);
    }
}
