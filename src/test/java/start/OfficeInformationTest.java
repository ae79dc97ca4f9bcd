/*
 * Tests the clinic information screen reached from Top's menu, against a BackendStub whose office
 * record holds the texts the screen shows. The test sets the office's address, opening hours and
 * closed days and checks that all three appear. It then follows the address, the website link and
 * Top's phone cell to the intents they start. The website link is hit with tap, a touch down and
 * up inside the link's bounds, because it reacts only to touches. composeRoot and find locate the
 * Compose view and the text's semantics node for that tap.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.core.app.ApplicationProvider;

import java.time.LocalDate;
import java.util.List;

import backend.BackendStub;
import backend.Model;
import com.google.firebase.FirebaseApp;
import device.AndroidKeyStoreStandIn;
import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.presentation.officeinformation.OfficeInformationActivity;
import jp.co.jaldalin.android.beltenix.presentation.routing.RoutingActivity;
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The clinic's information, from Top's menu: hours, closed days and address from GET office; maps, website, dialer. */
@RunWith(RobolectricTestRunner.class)
public class OfficeInformationTest {
    private BackendStub backend;
    /**
     * Kept so the test can change the office's fields before the app loads them, and build the
     * expected website URL from its id.
     */
    private Model.Office office;

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        backend = BackendStub.start();
        System.setProperty("beltenix.backend", backend.baseUrl());
        backend.setAppVersion("android", "8.0", "1.0.0");
        office = backend.addOffice("Sakura Dental");
        backend.addPatient(office, "Hanako", "0001", LocalDate.of(1990, 4, 7), "REG-0001");
        Screens.register("REG-0001", "04-07");
    }

    @After
    public void tearDown() {
        System.clearProperty("beltenix.backend");
        backend.stop();
    }

    @Test
    public void topsMenuOpensTheClinicsInformationWhoseAddressWebsiteAndPhoneStartTheirApps() throws Exception {
        // Set on the stub's record before Routing starts, so the screen's load of the office
        // already returns them.
        office.address = "東京都千代田区1-1";
        office.msgOpens = "9:00〜18:00";
        office.msgClosed = "日曜・祝日";
        Screens.launch(RoutingActivity.class, new Intent());
        TopActivity top = Screens.launch(TopActivity.class, Screens.nextStarted(10000));
        Screens.settle(1500);
        Screens.click(top, top.getString(R.string.information_of_office));
        OfficeInformationActivity info = Screens.launch(OfficeInformationActivity.class, Screens.nextStarted(5000));
        Screens.settle(1500);
        List<String> texts = Screens.texts(info);
        assertTrue(texts.toString(), texts.contains("9:00〜18:00") && texts.contains("日曜・祝日") && texts.contains("東京都千代田区1-1"));

        Screens.click(info, "東京都千代田区1-1");
        Intent maps = Screens.nextStarted(2000);
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // A maps query: geo:0,0 with the URI-encoded address as q, sent to the Google Maps
        // package.
        assertEquals("geo:0,0?q=" + Uri.encode("東京都千代田区1-1"), maps.getDataString());
        assertEquals("com.google.android.apps.maps", maps.getPackage());

        // The expected website is the stub's homepage path for this office's id.
        String website = backend.baseUrl() + "/offices/" + office.id + "/homepage";
        tap(info, website);
        Intent browser = Screens.nextStarted(2000);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(website, browser.getDataString());

        // The clinic's phone is Top's menu cell.
        Screens.click(top, top.getString(R.string.telephone));
        Intent dial = Screens.nextStarted(2000);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialer receives the office's tel exactly as it is stored on the stub.
        assertEquals("tel:" + office.tel, dial.getDataString());
    }

    /** A finger's tap on the text: a link drawn as ClickableText reacts to touches only, not to an accessibility click. */
    private static void tap(OfficeInformationActivity activity, String text) {
        // The returned texts are discarded; only the call's effect on the screen matters before
        // the semantics tree is read.
        Screens.texts(activity);
        View root = composeRoot(activity.getWindow().getDecorView());
        Rect bounds = find(((RootForTest) root).getSemanticsOwner().getUnmergedRootSemanticsNode(), text).getBoundsInRoot();
        // One pixel inside the left edge and at the vertical middle lands on the link's first
        // characters: bounds top 100 and bottom 140 give y 120.
        float x = bounds.getLeft() + 1;
        float y = (bounds.getTop() + bounds.getBottom()) / 2;
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart, make a tap, not a drag.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs the work the tap posted, so the started intent is there for
        // Screens.nextStarted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the Compose root as a View, since dispatchTouchEvent needs one; depth-first, null if
     * none.
     */
    private static View composeRoot(View view) {
        if (view instanceof RootForTest) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = composeRoot(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first node whose first text equals text; a node with an empty
     * text list is skipped, and null means no match.
     */
    private static SemanticsNode find(SemanticsNode node, String text) {
        List<AnnotatedString> shown = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (shown != null && !shown.isEmpty() && shown.get(0).getText().equals(text)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
