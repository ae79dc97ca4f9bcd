/*
 * Tests the clinic notification screens and the Firebase messaging service against a BackendStub
 * with one patient. The list test walks Routing, Top and the menu to the list, opens one item's
 * detail, then marks the rest read, checking the stub's read flags along the way. Two push tests
 * call the service's onMessageReceived directly. In the background it posts a system notification
 * whose tap goes through Routing to the detail; with Top in the foreground no notification is
 * posted, and Top shows a family member added after it loaded. The last test checks that a new
 * token registers the device again.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import backend.BackendStub;
import backend.Model;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;
import device.AndroidKeyStoreStandIn;
import jp.co.jaldalin.android.beltenix.MDFirebaseMessagingService;
import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.presentation.notificationDetail.NotificationDetailActivity;
import jp.co.jaldalin.android.beltenix.presentation.notificationList.NotificationListActivity;
import jp.co.jaldalin.android.beltenix.presentation.routing.RoutingActivity;
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The clinic's notifications: Top's menu opens the list, an item its detail; a push opens it through routing. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * Fresh per test; the notifications added to it are the objects whose read flags the tests
     * check after the app acts.
     */
    private BackendStub backend;
    private Model.Patient patient;

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        backend = BackendStub.start();
        System.setProperty("beltenix.backend", backend.baseUrl());
        backend.setAppVersion("android", "8.0", "1.0.0");
        Model.Office office = backend.addOffice("Sakura Dental");
        patient = backend.addPatient(office, "Hanako", "0001", LocalDate.of(1990, 4, 7), "REG-0001");
        Screens.register("REG-0001", "04-07");
    }

    @After
    public void tearDown() {
        System.clearProperty("beltenix.backend");
        backend.stop();
    }

    @Test
    public void topsMenuOpensTheListWhoseItemShowsItsBodyAndMarkAllReadClearsTheRest() throws Exception {
        // Both are added before launch, so the first list load holds both, unread.
        Model.Notification holiday = backend.addNotification(patient, "Holiday", "Closed on Monday", "<p>We are closed</p>");
        Model.Notification checkup = backend.addNotification(patient, "Checkup", "Time for a checkup", "<p>Come</p>");
        Screens.launch(RoutingActivity.class, new Intent());
        // Routing's next started intent is launched as Top directly, without asserting its class.
        TopActivity top = Screens.launch(TopActivity.class, Screens.nextStarted(10000));
        Screens.settle(1500);
        Screens.click(top, top.getString(R.string.notification));
        NotificationListActivity list = Screens.launch(NotificationListActivity.class, Screens.nextStarted(5000));
        Screens.settle(1500);
        List<String> texts = Screens.texts(list);
        // One item is found by its title and the other by the second text it was added with.
        assertTrue(texts.toString(), texts.contains("Holiday") && texts.contains("Time for a checkup"));

        Screens.click(list, "Holiday");
        Intent open = Screens.nextStarted(5000);
        assertEquals(NotificationDetailActivity.class.getName(), open.getComponent().getClassName());
        NotificationDetailActivity detail = Screens.launch(NotificationDetailActivity.class, open);
        Screens.settle(1500);
        // The detail renders the HTML in a WebView through loadDataWithBaseURL, and the data of
        // the last such call must hold the paragraph text.
        assertTrue(shadowOf(webView(detail.getWindow().getDecorView())).getLastLoadDataWithBaseURL().data.contains("We are closed"));
        assertTrue(holiday.read);
        // Opening one item marks only that item read.
        assertFalse(checkup.read);

        // The list activity is still alive behind the detail, so both buttons are clicked there:
        // first the all_read entry, then the mark_all_as_read one.
        Screens.click(list, list.getString(R.string.all_read));
        Screens.click(list, list.getString(R.string.mark_all_as_read));
        Screens.settle(1500);
        assertTrue(checkup.read);
    }

    @Test
    public void aPushInTheBackgroundPostsANotificationWhoseTapRoutesToIt() throws Exception {
        Model.Notification paid = backend.addNotification(patient, "Payment received", "Thank you", "<p>Paid in full</p>");
        MDFirebaseMessagingService service = Robolectric.setupService(MDFirebaseMessagingService.class);
        // What Firebase hands the service for a data message (type 1: payment complete).
        service.onMessageReceived(new RemoteMessage.Builder("app")
                .addData("id", String.valueOf(paid.id)).addData("title", "Payment received")
                .addData("body", "Thank you").addData("type", "1").build());

        // One message must yield exactly one posted notification, titled from the message's title.
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Payment received", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        // The content intent is a PendingIntent; its saved intent, read from the shadow, shows
        // where a tap leads.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(RoutingActivity.class.getName(), tap.getComponent().getClassName());
        // Routing, launched with the tap intent and its extras, forwards to the detail for that
        // id.
        Screens.launch(RoutingActivity.class, tap);
        Intent open = Screens.nextStarted(10000);
        assertEquals(NotificationDetailActivity.class.getName(), open.getComponent().getClassName());
        Screens.launch(NotificationDetailActivity.class, open);
        Screens.settle(1500);
        // Opening the detail from a push marks the notification read on the stub, as opening it
        // from the list does.
        assertTrue(paid.read);
    }

    @Test
    public void aPaymentPushWhileTopIsShownRefreshesTopInsteadOfPostingANotification() throws Exception {
        Screens.launch(RoutingActivity.class, new Intent());
        // Routing is launched with an empty intent, and its next started intent is kept for
        // building Top.
        Intent topIntent = Screens.nextStarted(10000);
        // What the manifest's start-up provider does on a phone: the process lifecycle tells foreground from background.
        Robolectric.setupContentProvider(InitializationProvider.class);
        // Built with a controller instead of Screens.launch so that finally can pause and stop it.
        ActivityController<TopActivity> shown = Robolectric.buildActivity(TopActivity.class, topIntent).setup();
        try {
            Screens.settle(1500);
            // Taro is added only after Top has loaded, so seeing him later proves Top fetched its
            // data again after the push.
            backend.addFamily(patient, backend.addPatient(patient.office, "Taro", "0002", LocalDate.of(2015, 5, 5), "REG-0002"));
            MDFirebaseMessagingService service = Robolectric.setupService(MDFirebaseMessagingService.class);
            // The id "9" names no notification on the stub; this test checks only Top's refresh
            // and that nothing is posted.
            service.onMessageReceived(new RemoteMessage.Builder("app").addData("id", "9").addData("title", "Paid")
                    .addData("body", "Thank you").addData("type", "1").build());
            Screens.settle(1500);
            assertTrue(Screens.texts(shown.get()).contains("Taro"));
            NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        } finally {
            // The process lifecycle is one for the whole test run: leave the app in the background.
            shown.pause().stop();
            // The process lifecycle reports the move to background after a delay, so the main
            // looper is advanced a second for it to land before another test runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    @Test
    public void aNewTokenRegistersTheDeviceAgain() throws Exception {
        // The first device the stub holds; its appVersion is cleared so any later value can only
        // come from the new registration.
        Model.Device device = backend.devices.get(0);
        device.appVersion = null;
        Robolectric.setupService(MDFirebaseMessagingService.class).onNewToken("new-token");
        // Polls for up to 50 rounds of Screens.settle(100) until the registration sets appVersion
        // again.
        for (int i = 0; i < 50 && device.appVersion == null; i++) {
            Screens.settle(100);
        }
        assertEquals("1.0.0", device.appVersion);
    }

    /**
     * Depth-first search for the first WebView under view; null if there is none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
