package start;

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
import jp.co.jaldalin.android.beltenix.presentation.routing.RoutingActivity;
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;
import jp.co.jaldalin.android.beltenix.presentation.notificationList.NotificationListActivity;
import jp.co.jaldalin.android.beltenix.presentation.notificationDetail.NotificationDetailActivity;
import jp.co.jaldalin.android.beltenix.presentation.officeinformation.OfficeInformationActivity;
import prefs.EncryptedPrefs;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotifScratch {
    private BackendStub backend;
    private Model.Patient patient;
    private Model.Office office;

    @Before
    public void setUp() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        AndroidKeyStoreStandIn.install();
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        backend = BackendStub.start();
        System.setProperty("beltenix.backend", backend.baseUrl());
        office = backend.addOffice("Sakura Dental");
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

    @Test
    public void list() throws Exception {
        backend.addNotification(patient, "Holiday", "Closed on Monday", "<p>We are closed</p>");
        backend.addNotification(patient, "Checkup", "Time for checkup", "<p>Come</p>");
        Screens.launch(RoutingActivity.class, new Intent());
        Intent top = Screens.nextStarted(10000);
        System.out.println("ROUTED " + top);
        NotificationListActivity list = Screens.launch(NotificationListActivity.class, new Intent());
        Screens.settle(3000);
        System.out.println("LIST " + Screens.texts(list));
        jp.co.jaldalin.android.beltenix.presentation.notificationList.NotificationListViewModel vm = new androidx.lifecycle.ViewModelProvider(list).get(jp.co.jaldalin.android.beltenix.presentation.notificationList.NotificationListViewModel.class);
        System.out.println("VM items=" + vm.getDetailItems().getValue() + " list=" + vm.patientIdsState.getValue() + " err=" + vm.getErrorState().getValue() + " dlg=" + vm.dialogContent.getValue() + " ids=" + vm.getPatientIds() + " patient=" + app.tracking.SharedLiveStates.patientIdState.getValue());
        Screens.settle(2000);
        System.out.println("LIST2 " + Screens.texts(list));
        android.view.View root = list.getWindow().getDecorView();
        System.out.println("SIZE " + root.getWidth() + "x" + root.getHeight());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        System.out.println("LIST3 " + Screens.texts(list));
        dump(root);
        Screens.click(list, "Holiday");
        Intent next = Screens.nextStarted(3000);
        System.out.println("NEXT " + next + " " + (next == null ? null : next.getExtras()));
        NotificationDetailActivity d = Screens.launch(NotificationDetailActivity.class, next);
        Screens.settle(3000);
        System.out.println("DETAIL " + Screens.texts(d));
        for (Model.Notification n : backend.notifications) System.out.println("N " + n.id + " read=" + n.read);
    }

    @Test
    public void push() throws Exception {
        Model.Notification n = backend.addNotification(patient, "Paid", "Thank you", "<p>Payment done</p>");
        jp.co.jaldalin.android.beltenix.MDFirebaseMessagingService svc = org.robolectric.Robolectric.setupService(jp.co.jaldalin.android.beltenix.MDFirebaseMessagingService.class);
        com.google.firebase.messaging.RemoteMessage msg = new com.google.firebase.messaging.RemoteMessage.Builder("app")
                .addData("id", String.valueOf(n.id)).addData("title", "Paid").addData("body", "Thank you").addData("type", "1").build();
        svc.onMessageReceived(msg);
        android.app.NotificationManager nm = (android.app.NotificationManager) ApplicationProvider.getApplicationContext().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        java.util.List<android.app.Notification> all = shadowOf(nm).getAllNotifications();
        System.out.println("POSTED " + all.size());
        android.app.Notification posted = all.get(0);
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        System.out.println("TAP " + tap + " " + tap.getExtras() + " title=" + posted.extras.getString(android.app.Notification.EXTRA_TITLE));
        Screens.launch(RoutingActivity.class, tap);
        Intent next = Screens.nextStarted(10000);
        System.out.println("ROUTED " + next + " " + next.getExtras());
        for (Model.Device d : backend.devices) d.fcmToken = "x";
        long t0 = System.currentTimeMillis();
        svc.onNewToken("tok-2");
        while (System.currentTimeMillis() - t0 < 20000 && "x".equals(backend.devices.get(0).fcmToken)) Screens.settle(100);
        System.out.println("PUT after " + (System.currentTimeMillis() - t0));
        for (Model.Device d : backend.devices) System.out.println("DEV " + d.id + " fcm=" + d.fcmToken + " at=" + d.updatedAt);
    }

    static void dump(android.view.View v) {
        if (v instanceof androidx.compose.ui.node.RootForTest) ((androidx.compose.ui.node.RootForTest) v).measureAndLayoutForTest();
        if (v instanceof androidx.compose.ui.node.RootForTest) walk(((androidx.compose.ui.node.RootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), "");
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i));
    }
    static void walk(androidx.compose.ui.semantics.SemanticsNode n, String ind) {
        System.out.println("SEM " + ind + n.getBoundsInRoot() + " wh=" + n.getLayoutInfo().getWidth() + "x" + n.getLayoutInfo().getHeight() + " parentwh=" + (n.getLayoutInfo().getParentInfo() == null ? "-" : n.getLayoutInfo().getParentInfo().getWidth() + "x" + n.getLayoutInfo().getParentInfo().getHeight() + " pp=" + (n.getLayoutInfo().getParentInfo().getParentInfo()==null?"-": n.getLayoutInfo().getParentInfo().getParentInfo().getWidth() + "x" + n.getLayoutInfo().getParentInfo().getParentInfo().getHeight())) + " attached=" + n.getLayoutInfo().isAttached() + " " + String.valueOf(n.getConfig()).substring(0, Math.min(80, String.valueOf(n.getConfig()).length())));
        for (androidx.compose.ui.semantics.SemanticsNode c : n.getChildren()) walk(c, ind + "  ");
    }

    @Test
    public void office() throws Exception {
        office.address = "Tokyo Chiyoda 1-1";
        office.msgOpens = "9:00-18:00";
        office.msgClosed = "Sunday";

        Screens.launch(RoutingActivity.class, new Intent());
        System.out.println("ROUTED " + Screens.nextStarted(10000));
        OfficeInformationActivity a = Screens.launch(OfficeInformationActivity.class, new Intent());
        Screens.settle(3000);
        System.out.println("OFFICE " + Screens.texts(a));
    }
}
