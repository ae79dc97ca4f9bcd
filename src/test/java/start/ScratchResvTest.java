package start;

import android.content.Intent;
import android.app.Activity;
import androidx.test.core.app.ApplicationProvider;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import types.EncryptedKey;
import backend.BackendStub;
import com.google.firebase.FirebaseApp;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import backend.Model;
import device.AndroidKeyStoreStandIn;
import jp.co.jaldalin.android.beltenix.data.api.OfficeRegistrationsApiService;
import jp.co.jaldalin.android.beltenix.presentation.routing.RoutingActivity;
import jp.co.jaldalin.android.beltenix.presentation.reservation.ReservationActivity;
import prefs.EncryptedPrefs;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScratchResvTest {
    private BackendStub backend;
    private Model.Patient patient;

    @Before
    public void setUp() {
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

    static void dump(android.view.View v, String ind) {
        System.out.println("VIEW " + ind + v.getClass().getSimpleName() + " " + v.getWidth() + "x" + v.getHeight());
        if (v instanceof androidx.compose.ui.node.RootForTest) walk(((androidx.compose.ui.node.RootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), ind + "  ");
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + " ");
    }
    static android.webkit.WebView find(android.view.View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) { android.webkit.WebView w = find(((android.view.ViewGroup) v).getChildAt(i)); if (w != null) return w; }
        return null;
    }
    static void walk(androidx.compose.ui.semantics.SemanticsNode n, String ind) {
        System.out.println("NODE " + ind + n.getBoundsInRoot() + " " + n.getConfig());
        if (n.getChildren().isEmpty() && n.getBoundsInRoot().getWidth() == 0) {
            androidx.compose.ui.layout.LayoutInfo li = n.getLayoutInfo();
            while (li != null) { System.out.println("LI " + li.getWidth() + "x" + li.getHeight() + " placed=" + li.isPlaced() + " attached=" + li.isAttached() + " mods=" + li.getModifierInfo().size()); li = li.getParentInfo(); }
        }
        for (androidx.compose.ui.semantics.SemanticsNode c : n.getChildren()) walk(c, ind + "  ");
    }

    @Test
    public void scratch() throws Exception {
        backend.addReservation(patient, OffsetDateTime.now().plusDays(3), "Cleaning", "Dr. Sato");
        Model.Reservation past = backend.addReservation(patient, OffsetDateTime.now().minusDays(10), "Checkup", "Dr. Sato");
        past.checkedInAt = past.startsAt;
        backend.addConsentForm(past, "Whitening");
        Model.Payment pay = backend.addPayment(patient, 3200);
        pay.reservation = past; pay.status = 1; pay.paidAt = past.startsAt; pay.receiptType = 2;
        pay.receiptUrl = backend.baseUrl() + "/files/receipts/" + pay.id + ".pdf";
        Screens.launch(RoutingActivity.class, new Intent());
        System.out.println("NEXT " + Screens.nextStarted(10000));
        Activity a = Screens.launch(ReservationActivity.class, new Intent());
        Screens.settle(2000);
        System.out.println("TEXTS " + Screens.texts(a));
        jp.co.jaldalin.android.beltenix.presentation.reservation.ReservationViewModel vm = (jp.co.jaldalin.android.beltenix.presentation.reservation.ReservationViewModel) new androidx.lifecycle.ViewModelProvider((ReservationActivity) a).get(jp.co.jaldalin.android.beltenix.presentation.reservation.ReservationViewModel.class);
        System.out.println("VM " + vm.getReservationList().getValue() + " " + vm.isLoading().getValue() + " " + vm.getSelectedTab().getValue() + " dlg=" + vm.dialogContent.getValue());
        Screens.click(a, a.getString(jp.co.jaldalin.android.beltenix.R.string.office_history));
        Screens.settle(2000);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        System.out.println("AFTER idleFor " + Screens.texts(a));
        android.view.View dv = a.getWindow().getDecorView();
        System.out.println("layoutreq " + dv.isLayoutRequested() + " attached " + dv.isAttachedToWindow());
        dv.measure(android.view.View.MeasureSpec.makeMeasureSpec(320, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(470, android.view.View.MeasureSpec.EXACTLY));
        dv.layout(0, 0, 320, 470);
        System.out.println("AFTER layout " + Screens.texts(a));
        
        System.out.println("TEXTS2 " + Screens.texts(a));
        Screens.click(a, "Hanako");
        Intent next = Screens.nextStarted(3000);
        System.out.println("NEXT2 " + next);
        Activity b = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        Screens.settle(3000);
        System.out.println("TEXTS3 " + Screens.texts(b));
        Screens.click(b, b.getString(jp.co.jaldalin.android.beltenix.R.string.receipt));
        Intent pdf = Screens.nextStarted(3000);
        System.out.println("NEXT3 " + pdf + " " + pdf.getExtras());
        Activity c = Robolectric.buildActivity(Class.forName(pdf.getComponent().getClassName()).asSubclass(Activity.class), pdf).setup().get();
        Screens.settle(1000);
        System.out.println("TEXTS4 " + Screens.texts(c));
        android.webkit.WebView wv = find(c.getWindow().getDecorView());
        System.out.println("WEB " + (wv == null ? null : shadowOf(wv).getLastLoadedUrl() + " " + shadowOf(wv).getLastAdditionalHttpHeaders() + " cookie=" + android.webkit.CookieManager.getInstance().getCookie(pdf.getStringExtra("URL"))));
    }
}
