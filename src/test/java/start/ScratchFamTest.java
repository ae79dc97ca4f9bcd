package start;

import android.content.Intent;
import android.app.Activity;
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
import jp.co.jaldalin.android.beltenix.presentation.zennetia.ZenneTiaListActivity;
import prefs.EncryptedPrefs;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScratchFamTest {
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
        backend.addPatient(office, "Taro", "0002", LocalDate.of(2015, 6, 1), "REG-0002");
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

    static void type(Activity a, String tag, String text) {
        java.util.List<androidx.compose.ui.semantics.SemanticsNode> out = new java.util.ArrayList<>();
        for (android.view.View v : new android.view.View[]{a.getWindow().getDecorView()}) collect(v, out);
        for (androidx.compose.ui.semantics.SemanticsNode n : out) {
            String t = n.getConfig().getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getTestTag(), () -> null);
            if (tag.equals(t)) {
                androidx.compose.ui.semantics.AccessibilityAction<?> set = n.getConfig().getOrElseNullable(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getSetText(), () -> null);
                if (set == null) { for (androidx.compose.ui.semantics.SemanticsNode c : n.getChildren()) { set = c.getConfig().getOrElseNullable(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getSetText(), () -> null); if (set != null) break; } }
                ((kotlin.jvm.functions.Function1<Object, ?>) set.getAction()).invoke(new androidx.compose.ui.text.AnnotatedString(text, java.util.List.of(), java.util.List.of()));
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no field " + tag);
    }
    static void collect(android.view.View v, java.util.List<androidx.compose.ui.semantics.SemanticsNode> out) {
        if (v instanceof androidx.compose.ui.node.RootForTest) { ((androidx.compose.ui.node.RootForTest) v).measureAndLayoutForTest(); walk(((androidx.compose.ui.node.RootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), out); }
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
    }
    static void walk(androidx.compose.ui.semantics.SemanticsNode n, java.util.List<androidx.compose.ui.semantics.SemanticsNode> out) { out.add(n); for (androidx.compose.ui.semantics.SemanticsNode c : n.getChildren()) walk(c, out); }

    @Test
    public void scratch() throws Exception {
        Screens.launch(RoutingActivity.class, new Intent());
        System.out.println("NEXT " + Screens.nextStarted(10000));
        Activity a = Screens.launch(ZenneTiaListActivity.class, new Intent());
        Screens.settle(2000);
        System.out.println("TEXTS " + Screens.texts(a));
        type(a, "registrationNumber", "0002");
        type(a, "birthMonth", "6");
        type(a, "birthDay", "1");
        Screens.click(a, a.getString(jp.co.jaldalin.android.beltenix.R.string.search_family_member));
        Screens.settle(2000);
        System.out.println("TEXTS2 " + Screens.texts(a));
        jp.co.jaldalin.android.beltenix.presentation.zennetia.ZenneTiaListViewModel vm = ((ZenneTiaListActivity) a).getViewModel();
        System.out.println("VM sel=" + vm.getSelectionState().getValue() + " dlg=" + vm.dialogContent.getValue() + " load=" + vm.getLoadingState().getValue());
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("DIALOG " + d);
        if (d != null) { java.util.List<androidx.compose.ui.semantics.SemanticsNode> out = new java.util.ArrayList<>(); collect(d.getWindow().getDecorView(), out); for (androidx.compose.ui.semantics.SemanticsNode n : out) System.out.println("DN " + n.getConfig()); }
        Screens.click(a, a.getString(jp.co.jaldalin.android.beltenix.R.string.registration));
        Screens.settle(2000);
        System.out.println("TEXTS3 " + Screens.texts(a));
        System.out.println("FAM " + patient.families.size());
        type(a, "registrationNumber", "0009");
        Screens.click(a, a.getString(jp.co.jaldalin.android.beltenix.R.string.search_family_member));
        Screens.settle(2000);
        System.out.println("TEXTS4 " + Screens.texts(a));
        System.out.println("VM4 " + vm.dialogContent.getValue());
    }
}
