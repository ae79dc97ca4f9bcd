package start;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import java.time.LocalDate;

import backend.BackendStub;
import com.google.firebase.FirebaseApp;
import backend.Model;
import device.AndroidKeyStoreStandIn;
import jp.co.jaldalin.android.beltenix.presentation.routing.RoutingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): launches the app at its launcher, RoutingActivity, in Robolectric
 * against the stand-in backend, and follows the screens it opens, printing each one's texts.
 * Not a test of its own (surefire's default pattern leaves it out); run it with
 * {@code mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The setup is the same as the tests': key store, Firebase, backend, then the property the
        // app reads.
        AndroidKeyStoreStandIn.install();
        // What the manifest's FirebaseInitProvider does on a phone; Robolectric runs no content provider.
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        BackendStub backend = BackendStub.start();
        System.setProperty("beltenix.backend", backend.baseUrl());
        Model.Office office = backend.addOffice("Sakura Dental");
        backend.addPatient(office, "Hanako", "0001", LocalDate.of(1990, 4, 7), "REG-0001");
        backend.setAppVersion("android", "8.0", "1.0.0");
        try {
            Activity screen = Screens.launch(RoutingActivity.class, new Intent());
            // At most five hops, so screens that open each other cannot keep it running.
            for (int hop = 0; hop < 5; hop++) {
                System.out.println("screen: " + screen.getClass().getSimpleName() + " " + Screens.texts(screen));
                Intent next = Screens.nextStarted(5000);
                // This is null when no screen started within 5000 ms; the walk ends there.
                if (next == null) {
                    break;
                }
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                screen = Screens.launch(cls, next);
            }
        } finally {
            // This runs in finally, so a screen that throws still leaves the property cleared and
            // the backend stopped.
            System.clearProperty("beltenix.backend");
            backend.stop();
        }
    }
}
