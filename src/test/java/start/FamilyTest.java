/*
 * Tests the family list reached from Top, against BackendStub with one registered patient.
 * openFamily drives Routing to Top to ZenneTiaListActivity and keeps Top's controller so a test
 * can pause, resume or destroy it later. Searches type a registration number, birth month and day,
 * then tap search; tests assert on dialog and list texts and on the backend's family records. The
 * icon test walks the Compose semantics tree to find and invoke an unlabeled click target, then
 * hands the picker and preview results back by hand.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import app.media.MediaCache;
import backend.BackendStub;
import backend.Model;
import com.google.firebase.FirebaseApp;
import device.AndroidKeyStoreStandIn;
import jp.co.jaldalin.android.beltenix.presentation.iconsetting.IconSettingActivity;
import jp.co.jaldalin.android.beltenix.presentation.routing.RoutingActivity;
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;
import jp.co.jaldalin.android.beltenix.presentation.zennetia.ZenneTiaListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Top's "family registration": the family list, adding a member by registration number and birthday, a member's icon. */
@RunWith(RobolectricTestRunner.class)
public class FamilyTest {
    private BackendStub backend;
    private Model.Office office;
    private Model.Patient patient;
    /**
     * Set by openFamily, and used by tests to pause and resume Top or to destroy it.
     */
    private ActivityController<TopActivity> top;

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

    /** Launcher → Top → the menu's "family registration" cell. */
    private ZenneTiaListActivity openFamily() throws Exception {
        Screens.launch(RoutingActivity.class, new Intent());
        // Top is built from the intent Routing started, so it receives whatever extras Routing
        // sent.
        top = Robolectric.buildActivity(TopActivity.class, Screens.nextStarted(10000)).setup();
        Screens.settle(1500);
        // The click looks for the 家族登録 menu label, and the next started intent must open
        // ZenneTiaListActivity within 5 seconds.
        Screens.click(top.get(), "家族登録");
        Intent intent = Screens.nextStarted(5000);
        assertEquals(ZenneTiaListActivity.class.getName(), intent.getComponent().getClassName());
        ZenneTiaListActivity family = Robolectric.buildActivity(ZenneTiaListActivity.class, intent).setup().get();
        Screens.settle(1000);
        return family;
    }

    /**
     * Collects semantics nodes from every Compose root in a view tree. A RootForTest is measured
     * and laid out first so its bounds are current, then its unmerged tree is walked. ViewGroups
     * are searched recursively, so roots nested inside plain views are found too.
     */
    private static List<SemanticsNode> nodes(View view, List<SemanticsNode> out) {
        if (view instanceof RootForTest) {
            ((RootForTest) view).measureAndLayoutForTest();
            walk(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                nodes(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * Depth-first, parent before children, adding every node including the root.
     */
    private static void walk(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            walk(child, out);
        }
    }

    private static List<SemanticsNode> nodes(Activity activity) {
        // Runs pending main-looper work first, so changes from earlier clicks show in the tree.
        shadowOf(Looper.getMainLooper()).idle();
        return nodes(activity.getWindow().getDecorView(), new ArrayList<>());
    }

    /**
     * The field names are passed to Screens.type as identifiers, and 検索する is the search button's
     * text.
     */
    private void search(ZenneTiaListActivity family, String number, String month, String day) {
        Screens.type(family, "registrationNumber", number);
        Screens.type(family, "birthMonth", month);
        Screens.type(family, "birthDay", day);
        Screens.click(family, "検索する");
    }

    @Test
    public void aMemberFoundByNumberAndBirthdayIsAddedAndShowsOnTop() throws Exception {
        // The clinic holds Taro as Hanako's family; she does not use him in the app yet.
        backend.addFamily(patient, backend.addPatient(office, "Taro", "0002", LocalDate.of(2015, 6, 1), "REG-0002")).useInMdApp = false;
        // Number 0002 with month 6 and day 1 matches the child's birth date, so a confirmation
        // asks whether to add this person.
        ZenneTiaListActivity family = openFamily();
        search(family, "0002", "6", "1");
        Screens.settle(1000);
        assertTrue(Screens.texts(family).toString(), Screens.texts(family).contains("この方を家族に追加しますか？"));
        Screens.click(family, "登録する");
        Screens.settle(1500);
        assertTrue(Screens.texts(family).toString(), Screens.texts(family).containsAll(List.of("Taro", "0002", "削除")));
        // Registering flips the backend link's useInMdApp to true; the first family entry is the
        // child linked above.
        assertTrue(patient.families.get(0).useInMdApp);
        // Back on Top, its cards are loaded again.
        top.pause().resume();
        // The settle gives Top's reload time to arrive before its texts are read.
        Screens.settle(1500);
        assertTrue(Screens.texts(top.get()).toString(), Screens.texts(top.get()).contains("Taro"));
    }

    @Test
    public void aWrongNumberANonFamilyPatientOrAMemberAlreadyInTheAppShowsTheCodesError() throws Exception {
        // The child exists at the clinic but is not yet linked to the patient, so the three
        // searches below reach three distinct errors.
        Model.Patient taro = backend.addPatient(office, "Taro", "0002", LocalDate.of(2015, 6, 1), "REG-0002");
        ZenneTiaListActivity family = openFamily();
        // 0009 matches no patient, so the not-found message shows.
        search(family, "0009", "6", "1");
        Screens.settle(1000);
        assertTrue(Screens.texts(family).toString(), Screens.texts(family).contains("患者さまが見つかりません"));
        // 閉じる dismisses each error before the next search.
        Screens.click(family, "閉じる");
        // 0002 now finds a patient, but one outside the family, which brings a different message.
        search(family, "0002", "6", "1");
        Screens.settle(1000);
        assertTrue(Screens.texts(family).toString(), Screens.texts(family).contains("家族に登録されていない患者さまです"));
        Screens.click(family, "閉じる");
        // Once the child is linked as family, the same search shows the already-registered string
        // resource.
        backend.addFamily(patient, taro);
        search(family, "0002", "6", "1");
        Screens.settle(1000);
        assertTrue(Screens.texts(family).toString(), Screens.texts(family).contains(family.getString(jp.co.jaldalin.android.beltenix.R.string.registered_family_already_exist)));
    }

    @Test
    public void anIconChosenForAMemberIsPreviewedConfirmedAndStored() throws Exception {
        Model.Patient taro = backend.addPatient(office, "Taro", "0002", LocalDate.of(2015, 6, 1), "REG-0002");
        backend.addFamily(patient, taro);
        ZenneTiaListActivity family = openFamily();
        // The member's icon is the clickable without text on Taro's row.
        Rect row = null;
        // Finds the bounds of the node whose first text is the child's name; if several nodes
        // match, the last one wins.
        for (SemanticsNode node : nodes(family)) {
            List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (text != null && text.get(0).getText().equals("Taro")) {
                row = node.getBoundsInRoot();
            }
        }
        for (SemanticsNode node : nodes(family)) {
            AccessibilityAction<?> onClick = node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
            Rect bounds = node.getBoundsInRoot();
            // An on-click node lying wholly to the left of that row and spanning its full height
            // is taken as the icon. Its action is invoked directly, with no touch event.
            if (onClick != null && bounds.getRight() <= row.getLeft() && bounds.getTop() <= row.getTop() && bounds.getBottom() >= row.getBottom()) {
                ((kotlin.jvm.functions.Function0<?>) onClick.getAction()).invoke();
            }
        }
        // The photo picker needs a device: its answer (an image on this device) is handed back as it would be.
        File picked = new File(family.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The icon click started the picker for a result. Returning RESULT_OK with the file URI
        // makes the screen start IconSettingActivity for a result in turn.
        Intent picker = shadowOf(family).getNextStartedActivityForResult().intent;
        shadowOf(family).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent preview = shadowOf(family).getNextStartedActivityForResult().intent;
        assertEquals(IconSettingActivity.class.getName(), preview.getComponent().getClassName());
        IconSettingActivity iconSetting = Robolectric.buildActivity(IconSettingActivity.class, preview).setup().get();
        // 登録する confirms the icon. The preview finishes, and its result code and intent are handed
        // back to the family screen explicitly.
        Screens.click(iconSetting, "登録する");
        assertTrue(iconSetting.isFinishing());
        shadowOf(family).receiveResult(preview, shadowOf(iconSetting).getResultCode(), shadowOf(iconSetting).getResultIntent());
        // The bitmap is now cached under the child's backend id.
        assertNotNull(MediaCache.loadCachedBitmap(family, taro.id));
        // Top and the family screen are torn down and pending work settles before tearDown stops
        // the backend.
        top.pause().stop().destroy();
        family.finish();
        Screens.settle(500);
    }
}
