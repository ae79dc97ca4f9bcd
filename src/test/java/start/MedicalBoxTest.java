/*
 * Drives the app's medical box screens under Robolectric against a BackendStub that holds one
 * patient and one family member. Each test enters through openFromTop, which walks Routing, Top
 * and the menu cell. From there, follow asserts each next started intent and builds that screen.
 * The shared-picture test checks the unread count beside the member, that the count changes once
 * the box is opened, the backend's read flag and the expand intent. The photo test answers the
 * gallery picker, checks the 300-character message limit and checks the upload that reaches the
 * backend. clickUntitled, disabled and type read and drive Compose screens through the unmerged
 * semantics tree that nodes collects.
 */
package start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStub;
import backend.Model;
import com.google.firebase.FirebaseApp;
import device.AndroidKeyStoreStandIn;
import jp.co.jaldalin.android.beltenix.presentation.imageexpand.ImageExpandActivity;
import jp.co.jaldalin.android.beltenix.presentation.medicalboxconfirm.ZaldaVikConfirmActivity;
import jp.co.jaldalin.android.beltenix.presentation.medicalboxdetail.ZaldaVikDetailActivity;
import jp.co.jaldalin.android.beltenix.presentation.inputmessage.InputMessageActivity;
import jp.co.jaldalin.android.beltenix.presentation.medicalboxlist.ZaldaVikListActivity;
import jp.co.jaldalin.android.beltenix.presentation.routing.RoutingActivity;
import jp.co.jaldalin.android.beltenix.presentation.takemedicalboxmedia.TakeZaldaVikMediaActivity;
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Medical box from Top: the boxes the clinic shared, opening one (read), and sending a photo with a message. */
@RunWith(RobolectricTestRunner.class)
public class MedicalBoxTest {
    /**
     * Started fresh for each test in setUp and stopped in tearDown; the tests add records to it
     * and read back what the app sent.
     */
    private BackendStub backend;
    private Model.Patient patient;

    @Before
    public void setUp() {
        // Key store, Firebase and backend are set up before Screens.register, which runs last,
        // once the patient for "REG-0001" exists.
        AndroidKeyStoreStandIn.install();
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        backend = BackendStub.start();
        // The app's backend address comes from this system property; tearDown clears it so it does
        // not leak into other test classes.
        System.setProperty("beltenix.backend", backend.baseUrl());
        backend.setAppVersion("android", "8.0", "1.0.0");
        Model.Office office = backend.addOffice("Sakura Dental");
        patient = backend.addPatient(office, "Hanako", "0001", LocalDate.of(1990, 4, 7), "REG-0001");
        // A second member, Taro, so the list holds more than one member and a tap on "Hanako"
        // chooses between them.
        backend.addFamily(patient, backend.addPatient(office, "Taro", "0002", LocalDate.of(2015, 1, 2), "REG-0002"));
        Screens.register("REG-0001", "04-07");
    }

    @After
    public void tearDown() {
        System.clearProperty("beltenix.backend");
        backend.stop();
    }

    @Test
    public void aSharedPictureOpensReadAndExpands() throws Exception {
        // Added before the list opens, so the first load already holds one unread shared box for
        // Hanako.
        backend.addSharedBox(patient, "After cleaning", "IMAGE", "a.png", new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        Activity list = openFromTop(ZaldaVikListActivity.class);
        awaitFirstPage(list);
        Screens.click(list, "Hanako");
        List<String> shown = CareGoodsTest.await(list, "After cleaning", true);
        // The text right after "Hanako" in screen order is her count: "1" for the single box
        // added.
        assertEquals("1", shown.get(shown.indexOf("Hanako") + 1));

        Screens.click(list, "After cleaning");
        Activity detail = follow(ZaldaVikDetailActivity.class);
        shown = Screens.texts(list);
        // The list activity is still alive behind the detail, so its texts show the count after
        // the box was opened; anything but "1" passes.
        assertTrue("the read box no longer counts: " + shown, !shown.get(shown.indexOf("Hanako") + 1).equals("1"));
        CareGoodsTest.await(detail, "After cleaning", true);
        // Index 0 is the only box this test added, since each test starts a new stub.
        assertTrue(backend.sharedBoxes.get(0).read);

        Screens.click(detail, "拡大");
        // The expand screen is checked by its intent only; it is never built.
        Intent expand = Screens.nextStarted(3000);
        assertEquals(ImageExpandActivity.class.getName(), expand.getComponent().getClassName());
        assertTrue(expand.getStringExtra("URL").endsWith("/a.png"));
        // Besides the URL ending in the stored file name, the intent carries a cookie string that
        // starts with a CloudFront-Policy entry.
        assertTrue(expand.getStringExtra("COOKIE").startsWith("CloudFront-Policy="));
    }

    @Test
    public void aPhotoGoesWithItsMessageIntoTheBox() throws Exception {
        Activity list = openFromTop(ZaldaVikListActivity.class);
        // Camera permission is granted on the shadow application before the camera screen is
        // opened.
        shadowOf(list.getApplication()).grantPermissions("android.permission.CAMERA");
        awaitFirstPage(list);
        Screens.click(list, "Hanako");
        Screens.click(list, "撮影して送信");
        Activity take = follow(TakeZaldaVikMediaActivity.class);

        // The photo comes from the gallery button (bottom left); the picker is another app, answered here.
        clickUntitled(take);
        // The gallery tap started an activity for a result; its intent is kept so receiveResult
        // can answer that same request.
        Intent pick = shadowOf(take).getNextStartedActivityForResult().intent;
        File photo = new File(take.getCacheDir(), "photo.jpeg");
        // A real 4×4 RGB JPEG written with the JVM's ImageIO into the camera screen's cache
        // directory; its bytes are compared with the upload at the end.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // Answers RESULT_OK with the file's URI as data, as a picker app would, and the app then
        // moves on to the confirm screen.
        shadowOf(take).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Activity confirm = follow(ZaldaVikConfirmActivity.class);
        Screens.click(confirm, "次へ");
        Activity input = follow(InputMessageActivity.class);

        // 301 characters is one over: the counter reads "301/300" and "送信" is disabled; at exactly
        // 300 it reads "300/300" and is enabled, so the limit is inclusive.
        type(input, "x".repeat(301));
        CareGoodsTest.await(input, "301/300", true);
        assertTrue("an over-long message can't be sent", disabled(input, "送信"));
        type(input, "x".repeat(300));
        CareGoodsTest.await(input, "300/300", true);
        assertTrue(!disabled(input, "送信"));

        // type replaces the whole field, so the sent comment is this sentence alone, not appended
        // to the 300 x's.
        type(input, "Is this swelling normal?");
        Screens.click(input, "送信");
        // Polls for up to 100 rounds of Screens.settle(100) until the stub holds an upload and the
        // first one is done; if none arrives, the next() below throws.
        for (int i = 0; i < 100 && (backend.uploads.isEmpty() || !backend.uploads.values().iterator().next().done); i++) {
            Screens.settle(100);
        }
        Model.Upload upload = backend.uploads.values().iterator().next();
        // The upload's box ties the message and the patient to the photo, and the uploaded bytes
        // must equal the file's bytes exactly.
        assertEquals("Is this swelling normal?", upload.box.comment);
        assertEquals(patient, upload.box.patient);
        assertArrayEquals(Files.readAllBytes(photo.toPath()), upload.media.bytes);
    }

    /** Routing → Top → the menu cell, as a user opens the medical box. */
    private Activity openFromTop(Class<? extends Activity> screen) throws Exception {
        Screens.launch(RoutingActivity.class, new Intent());
        Intent top = Screens.nextStarted(10000);
        assertEquals(TopActivity.class.getName(), top.getComponent().getClassName());
        // Top is built from the intent Routing started, so it receives Routing's extras; setup
        // runs create, start and resume.
        Activity topScreen = Robolectric.buildActivity(TopActivity.class, top).setup().get();
        Screens.settle(1500);
        Screens.click(topScreen, "メディカルボックス");
        Activity list = follow(screen);
        // Returns only once "Hanako" is on screen, so callers start from a loaded member list.
        CareGoodsTest.await(list, "Hanako", true);
        return list;
    }

    /** Waits for the first member's page, which a tap on another member would otherwise race. */
    private static void awaitFirstPage(Activity list) throws Exception {
        // Only a ZaldaVikListActivity may be passed; the loop ends once the view model's
        // loadingState holds any value, or after 100 rounds without an error.
        for (int i = 0; i < 100 && ((ZaldaVikListActivity) list).getViewModel().loadingState.getValue() == null; i++) {
            Screens.settle(100);
        }
    }

    /**
     * Asserts that the next started intent targets screen, builds that screen from the intent so
     * it gets the extras, and runs Screens.settle(1500) before returning it.
     */
    private static <T extends Activity> T follow(Class<T> screen) throws Exception {
        Intent next = Screens.nextStarted(5000);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T a = Robolectric.buildActivity(screen, next).setup().get();
        Screens.settle(1500);
        return a;
    }

    private static List<SemanticsNode> nodes(Activity a) {
        // The returned texts are discarded; only the call's effect on the screen matters before
        // the tree is read.
        Screens.texts(a);
        List<SemanticsNode> out = new ArrayList<>();
        RootForTest root = find(a.getWindow().getDecorView());
        // The unmerged tree keeps a button's text node as a separate child, which disabled relies
        // on when it searches inside each clickable.
        collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        return out;
    }

    /**
     * Depth-first search of the view tree for the first Compose root; null if the branch holds
     * none.
     */
    private static RootForTest find(android.view.View v) {
        if (v instanceof RootForTest) {
            return (RootForTest) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RootForTest r = find(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private static void collect(SemanticsNode n, List<SemanticsNode> out) {
        // Pre-order: each node comes before its descendants, so out lists the tree top-down.
        out.add(n);
        for (SemanticsNode c : n.getChildren()) {
            collect(c, out);
        }
    }

    /** Taps the lowest-left clickable without text (the camera screen's gallery button). */
    private static void clickUntitled(Activity a) {
        SemanticsNode best = null;
        for (SemanticsNode n : nodes(a)) {
            boolean clickable = n.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null) != null;
            List<AnnotatedString> text = n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            // Only leaf clickables without text count, and the score is bottom minus left: bottom
            // 800, left 40 scores 760 and beats bottom 800, left 600 at 200.
            if (clickable && text == null && n.getChildren().isEmpty()
                    && (best == null || n.getBoundsInRoot().getBottom() - n.getBoundsInRoot().getLeft()
                    > best.getBoundsInRoot().getBottom() - best.getBoundsInRoot().getLeft())) {
                best = n;
            }
        }
        ((kotlin.jvm.functions.Function0<?>) best.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
        // The onClick lambda is invoked directly; idling the main looper then runs what it posted,
        // such as starting the picker.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Whether the clickable node that holds the text is disabled (a user's tap does nothing). */
    private static boolean disabled(Activity a, String text) {
        // Walks clickables in pre-order and answers for the first one whose subtree holds a node
        // whose first text equals text; later matches are never looked at.
        for (SemanticsNode n : nodes(a)) {
            if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                List<SemanticsNode> inside = new ArrayList<>();
                collect(n, inside);
                for (SemanticsNode c : inside) {
                    List<AnnotatedString> t = c.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
                    if (t != null && t.get(0).getText().equals(text)) {
                        // Disabled is a flag property: its presence means disabled, and its value
                        // is not read.
                        return n.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled());
                    }
                }
            }
        }
        // Reached only when no clickable holds the text, so a missing button fails the test
        // instead of counting as enabled.
        throw new AssertionError("no button '" + text + "'");
    }

    /** Replaces the text of the screen's text field. */
    private static void type(Activity a, String text) {
        for (SemanticsNode n : nodes(a)) {
            // The first node in pre-order with a SetText action is taken as the field; on a screen
            // with several, the rest are never used.
            if (n.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) {
                ((kotlin.jvm.functions.Function1<AnnotatedString, ?>) n.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction())
                        .invoke(new AnnotatedString(text, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
                // Screens.settle can throw InterruptedException, which this method does not
                // declare, so it is rethrown as an AssertionError.
                try {
                    Screens.settle(300);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                return;
            }
        }
        throw new AssertionError("no text field on " + a.getClass().getSimpleName());
    }
}
