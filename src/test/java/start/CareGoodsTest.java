/*
 * Runs an end-to-end flow on Robolectric against BackendStub: a registered patient with one child
 * in the family opens care goods from Top. Unread suggestion counts appear next to the all-members
 * label and each member's label, and opening a suggestion's detail lowers the count only the first
 * time. Switching member changes which suggestions and which purchase history load. Screens
 * helpers drive clicks and read texts, while follow and await wait for started intents and for
 * answers that arrive from the backend asynchronously.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import java.time.LocalDate;
import java.util.List;

import backend.BackendStub;
import backend.Model;
import com.google.firebase.FirebaseApp;
import device.AndroidKeyStoreStandIn;
import jp.co.jaldalin.android.beltenix.presentation.caregoods.CareGoodsActivity;
import jp.co.jaldalin.android.beltenix.presentation.productdetail.ProductDetailActivity;
import jp.co.jaldalin.android.beltenix.presentation.routing.RoutingActivity;
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Care goods from Top: the clinic's suggestions and the purchases per family member, and a product's detail. */
@RunWith(RobolectricTestRunner.class)
public class CareGoodsTest {
    private BackendStub backend;
    private Model.Suggestion brush;

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        backend = BackendStub.start();
        System.setProperty("beltenix.backend", backend.baseUrl());
        backend.setAppVersion("android", "8.0", "1.0.0");
        Model.Office office = backend.addOffice("Sakura Dental");
        Model.Patient patient = backend.addPatient(office, "Hanako", "0001", LocalDate.of(1990, 4, 7), "REG-0001");
        Model.Patient child = backend.addPatient(office, "Taro", "0002", LocalDate.of(2015, 1, 2), "REG-0002");
        // The data: the patient has the brush suggestion, the child has the paste suggestion, and
        // the patient has a purchase of two paste. That gives two unread suggestions overall and
        // one per member.
        backend.addFamily(patient, child);
        Model.Product paste = backend.addProduct("Fluoride paste", 880);
        brush = backend.addSuggestion(patient, backend.addProduct("Soft brush", 330));
        backend.addSuggestion(child, paste);
        backend.addPurchase(patient, paste, 2);
        // Registering here is what lets RoutingActivity go straight to Top in the test.
        Screens.register("REG-0001", "04-07");
    }

    @After
    public void tearDown() {
        System.clearProperty("beltenix.backend");
        backend.stop();
    }

    @Test
    public void suggestionsOpenTheirDetailOnceUnreadAndHistoryFollowsTheFamilyMember() throws Exception {
        Screens.launch(RoutingActivity.class, new Intent());
        Activity top = follow(TopActivity.class);
        Screens.click(top, "ケアグッズ");
        Activity goods = follow(CareGoodsActivity.class);
        List<String> shown = await(goods, "Soft brush", true);
        // after reads the text that follows a label, here the unread badge: 2 next to 全員 and 1
        // next to the patient's own tab.
        assertEquals("2", after(shown, "全員"));
        assertEquals("1", after(shown, "Hanako"));
        assertTrue(shown.toString(), shown.contains("Soft brush") && shown.contains("Fluoride paste"));

        Screens.click(goods, "Soft brush");
        Activity detail = follow(ProductDetailActivity.class);
        await(detail, "Soft brush", true);
        // brush is the backend's own suggestion object, so its read flag shows that opening the
        // detail reached the server.
        assertTrue("the suggestion is marked read", brush.read);
        shown = Screens.texts(goods);
        // The goods screen, still alive behind the detail, now shows 1 unread in total and no
        // badge of 1 for the patient.
        assertEquals("1", after(shown, "全員"));
        assertFalse(shown.toString(), "1".equals(after(shown, "Hanako")));
        // A second open of the same suggestion lowers nothing.
        Screens.click(goods, "Soft brush");
        follow(ProductDetailActivity.class);
        assertEquals("1", after(Screens.texts(goods), "全員"));

        // Picking the child's tab swaps the list: the brush disappears and the paste, suggested to
        // the child, appears.
        Screens.click(goods, "Taro");
        await(goods, "Soft brush", false);
        await(goods, "Fluoride paste", true);
        Screens.click(goods, "購入履歴");
        await(goods, "Fluoride paste", false);
        // The history answer arrives asynchronously, so a fixed wait comes before asserting that
        // the paste never shows for the child.
        Screens.settle(1000);
        assertFalse("Taro bought nothing: the history stays empty", Screens.texts(goods).contains("Fluoride paste"));
        // The paste can only come back here through the patient's purchase history, since her own
        // suggestion is the brush.
        Screens.click(goods, "Hanako");
        await(goods, "Fluoride paste", true);
        Screens.settle(1000);
    }

    /** The screen's texts once they hold text (answers come from the backend on other threads). */
    static List<String> await(Activity a, String text, boolean present) throws Exception {
        // Polls every 100 ms for up to 10 seconds until the text's presence matches present. It
        // then asserts once, with the full text list as the message, and returns the last list it
        // read.
        long end = System.currentTimeMillis() + 10000;
        List<String> shown = Screens.texts(a);
        while (shown.contains(text) != present && System.currentTimeMillis() < end) {
            Screens.settle(100);
            shown = Screens.texts(a);
        }
        assertEquals(shown.toString(), present, shown.contains(text));
        return shown;
    }

    private static String after(List<String> texts, String text) {
        int i = texts.indexOf(text);
        // Returns null when the label is missing or is the last text, so a missing badge compares
        // unequal instead of throwing.
        return i >= 0 && i + 1 < texts.size() ? texts.get(i + 1) : null;
    }

    private static <T extends Activity> T follow(Class<T> screen) throws Exception {
        // Waits up to 10 seconds for the next started intent and checks that it targets the
        // expected screen. It then builds and sets up that activity from the same intent and lets
        // it settle for 1.5 seconds.
        Intent next = Screens.nextStarted(10000);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T a = Robolectric.buildActivity(screen, next).setup().get();
        Screens.settle(1500);
        return a;
    }
}
