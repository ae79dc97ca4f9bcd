/*
 * Robolectric tests that walk the card payment flow against a backend stub seeded in setUp with an
 * office, a patient and the patient's registration. Each test adds a card and unpaid payments,
 * then goes from the routing launcher to the invoice screen and presses pay. It then checks which
 * activity the app started, what that screen shows and the status or installment count stored on
 * the payment. open records every controller so tearDown can destroy the screens before the
 * backend stops. The nodes, collect, walk, shows, click and tap helpers read Compose semantics
 * across every window, because the installment menu opens as a separate popup.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import androidx.test.core.app.ApplicationProvider;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import app.model.Patient;
import app.tracking.SharedLiveStates;
import backend.BackendStub;
import com.google.firebase.FirebaseApp;
import backend.Model;
import device.AndroidKeyStoreStandIn;
import jp.co.jaldalin.android.beltenix.presentation.creditcardsetting.CreditCardSettingActivity;
import jp.co.jaldalin.android.beltenix.presentation.invoice.InvoiceActivity;
import jp.co.jaldalin.android.beltenix.presentation.otherpaymentcomplete.OtherPaymentCompleteActivity;
import jp.co.jaldalin.android.beltenix.presentation.paymentcomplete.PaymentCompleteActivity;
import jp.co.jaldalin.android.beltenix.presentation.paymenterror.PaymentErrorActivity;
import jp.co.jaldalin.android.beltenix.presentation.routing.RoutingActivity;
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/** Paying an invoice: the launcher opens the invoice of an unpaid payment, the patient pays by the registered card. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {
    /**
     * Started fresh for each test. Tests set providerAccepts and payment fields on it to shape the
     * outcome the app sees.
     */
    private BackendStub backend;
    /**
     * Cards and payments of every test attach to this patient.
     */
    private Model.Patient patient;
    /**
     * JUnit builds a new instance per test, so this list starts empty each time and holds only
     * that test's screens.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        backend = BackendStub.start();
        // Points the app at the stub's URL. tearDown clears it only after the screens are
        // destroyed.
        System.setProperty("beltenix.backend", backend.baseUrl());
        Model.Office office = backend.addOffice("Sakura Dental");
        patient = backend.addPatient(office, "Hanako", "0001", LocalDate.of(1990, 4, 7), "REG-0001");
        // Matches the seeded patient: the registration code and the month-day of the 1990-04-07
        // birth date.
        Screens.register("REG-0001", "04-07");
    }

    @After
    public void tearDown() throws Exception {
        // The screens this test opened stop, so they no longer observe the shared state that the next test sets.
        for (ActivityController<? extends Activity> shown : opened) {
            // Follows the activity lifecycle order. Skipping pause or stop would leave the
            // controller in a state destroy does not expect.
            shown.pause().stop().destroy();
        }
        Screens.settle(300);
        System.clearProperty("beltenix.backend");
        backend.stop();
    }

    /** Starts the screen the app asked for and lets its loads settle. */
    private Activity open(Intent intent, Class<?> expected) throws Exception {
        // Fails early if the app routed elsewhere. An intent without a component throws here
        // instead.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume, so the screen is visible and
        // composing before the settle.
        ActivityController<? extends Activity> shown = Robolectric.buildActivity(expected.asSubclass(Activity.class), intent).setup();
        opened.add(shown);
        Activity screen = shown.get();
        Screens.settle(500);
        return screen;
    }

    /** From the launcher to the invoice, then the pay button. */
    private Intent pay() throws Exception {
        // The routing activity receives an empty intent and decides by itself which screen comes
        // next.
        Screens.launch(RoutingActivity.class, new Intent());
        Activity invoice = open(Screens.nextStarted(10000), InvoiceActivity.class);
        // The amount matches the 3200 each calling test passes to addPayment, formatted with a yen
        // sign and thousands separator.
        assertTrue(Screens.texts(invoice).containsAll(List.of("Hanako様", "¥3,200", "一括払い", "医院に電話する")));
        Screens.click(invoice, "お支払い");
        return Screens.nextStarted(10000);
    }

    @Test
    public void payingInOneSumCompletesThePayment() throws Exception {
        backend.addCreditCard(patient, "VISA", "************1111", "202912");
        backend.providerAccepts = true;
        Model.Payment payment = backend.addPayment(patient, 3200);

        Activity done = open(pay(), PaymentCompleteActivity.class);

        assertTrue(Screens.texts(done).contains("お支払いが完了しました"));
        // Status goes from 0 for unpaid to 1 once the charge succeeds.
        assertEquals(1, payment.status);
    }

    /** The semantics nodes of every window of the app, in tree order: the installment menu is a popup window of its own. */
    private static List<SemanticsNode> nodes() {
        // Runs queued main-thread work first, so pending compositions are reflected in the trees
        // read below.
        shadowOf(Looper.getMainLooper()).idle();
        List<SemanticsNode> out = new ArrayList<>();
        // Iterates every root window, including popups, not only the activity's own window.
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            collect(WindowManagerGlobal.getInstance().getRootView(name), out);
        }
        return out;
    }

    private static void collect(View view, List<SemanticsNode> out) {
        // Lays out before reading semantics so the tree matches the latest composition.
        if (view instanceof RootForTest) {
            ((RootForTest) view).measureAndLayoutForTest();
            // The unmerged tree keeps clickable children as separate nodes instead of folding them
            // into their parent.
            walk(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        // Recurses into child views, because a Compose root can sit anywhere inside a window's
        // hierarchy.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void walk(SemanticsNode node, List<SemanticsNode> out) {
        // Pre-order: a parent is added before its descendants.
        out.add(node);
        node.getChildren().forEach(child -> walk(child, out));
    }

    private static boolean shows(SemanticsNode node, String text) {
        // A missing property becomes the string "null", so only non-empty search texts are
        // meaningful. A node also matches when any descendant shows the text, for example a button
        // whose label is a child.
        return String.valueOf(node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null)).contains(text)
                || String.valueOf(node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getEditableText(), () -> null)).contains(text)
                || node.getChildren().stream().anyMatch(child -> shows(child, text));
    }

    private static void click(SemanticsNode node) throws InterruptedException {
        ((kotlin.jvm.functions.Function0<?>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
        Screens.settle(300);
    }

    /** Taps the last node that takes taps and shows the text (the read-only installment field says it is disabled, yet opens its menu). */
    private static void tap(String text) throws InterruptedException {
        // Since walk adds parents before children, the last match is the innermost or
        // latest-window tappable node. That makes a menu item in the popup win over the field that
        // opened it. get() throws when nothing matches.
        click(nodes().stream().filter(n -> n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && shows(n, text)).reduce((a, b) -> b).get());
    }

    @Test
    public void theInstallmentCountChosenOnTheInvoiceIsPaid() throws Exception {
        backend.addCreditCard(patient, "VISA", "************1111", "202912");
        backend.providerAccepts = true;
        Model.Payment payment = backend.addPayment(patient, 3200);
        Screens.launch(RoutingActivity.class, new Intent());
        Activity invoice = open(Screens.nextStarted(10000), InvoiceActivity.class);
        // 分割払い is the second radio button; the card's brand (VISA: 1, 3, 6, 12) enables it.
        SemanticsNode installments = nodes().stream().filter(n -> n.getConfig().contains(SemanticsProperties.INSTANCE.getSelected())).skip(1).findFirst().get();
        assertFalse(installments.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()));
        click(installments);
        // An open popup (the menu) asks for a frame at every frame: while it is open, frames wait for the clock, so that idling ends.
        ShadowChoreographer.setPaused(true);
        try {
            // The field shows the count that would be paid: the brand's first.
            tap("1回払い");
            tap("6回払い");
        } finally {
            // The paused flag is static, so it is restored even when a tap fails, keeping later
            // tests' frames running.
            ShadowChoreographer.setPaused(false);
        }
        Screens.click(invoice, "お支払い");

        // Only the started activity is checked here, without opening it.
        assertEquals(PaymentCompleteActivity.class.getName(), Screens.nextStarted(10000).getComponent().getClassName());
        assertEquals(Integer.valueOf(6), payment.divideTimes);
    }

    /** Opened with no office setting known: the setting it fetches enables installments. */
    @Test
    public void anInvoiceOpenedWithoutTheOfficeSettingFetchesItForInstallments() throws Exception {
        backend.addCreditCard(patient, "VISA", "************1111", "202912");
        backend.addPayment(patient, 3200);
        Screens.launch(RoutingActivity.class, new Intent());
        Intent toInvoice = Screens.nextStarted(10000);
        // Cleared after routing but before the invoice opens, so the invoice must fetch the office
        // setting itself for installments to be enabled.
        SharedLiveStates.officeIdState.setValue(null);
        open(toInvoice, InvoiceActivity.class);
        SemanticsNode installments = nodes().stream().filter(n -> n.getConfig().contains(SemanticsProperties.INSTANCE.getSelected())).skip(1).findFirst().get();
        assertFalse(installments.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()));
    }

    @Test
    public void anotherUnpaidPaymentOpensTheOtherPaymentScreen() throws Exception {
        backend.addCreditCard(patient, "VISA", "************1111", "202912");
        backend.providerAccepts = true;
        Model.Payment first = backend.addPayment(patient, 3200);
        Model.Payment second = backend.addPayment(patient, 1500);

        // Paying with a second unpaid payment outstanding leads to a different completion screen.
        Activity other = open(pay(), OtherPaymentCompleteActivity.class);

        assertTrue(Screens.texts(other).contains("他にも未払いのお支払いがあります"));
        assertEquals(1, first.status);
        // Only the first payment is charged; the 1500 one stays at 0.
        assertEquals(0, second.status);
    }

    /** The provider refuses the charge: the error screen offers the card change, the clinic's number and Top. */
    @Test
    public void aRefusedChargeShowsThePaymentErrorWithItsActions() throws Exception {
        Model.CreditCard card = backend.addCreditCard(patient, "VISA", "************1111", "202912");
        // providerAccepts is never set here, unlike in the successful tests, and the charge is
        // refused.
        Model.Payment payment = backend.addPayment(patient, 3200);

        Activity error = open(pay(), PaymentErrorActivity.class);

        assertTrue(Screens.texts(error).containsAll(List.of("お支払いできませんでした", "カードでの決済ができませんでした",
                "カード情報を変更する", "トップ画面に戻る", "医院に電話する")));
        assertEquals(0, payment.status);
        Screens.click(error, "カード情報を変更する");
        Intent change = Screens.nextStarted(5000);
        assertEquals(CreditCardSettingActivity.class.getName(), change.getComponent().getClassName());
        // The card change screen receives the card's customer code and the patient as extras.
        assertEquals(card.custCode, change.getStringExtra("CUST_CODE"));
        assertEquals(patient.id, ((Patient) change.getSerializableExtra("PATIENT")).id);
        Screens.click(error, "トップ画面に戻る");
        assertEquals(TopActivity.class.getName(), Screens.nextStarted(5000).getComponent().getClassName());
    }

    /** Paid meanwhile (another device): the error screen says so and offers no card change. */
    @Test
    public void aPaymentPaidMeanwhileShowsAlreadyPaid() throws Exception {
        backend.addCreditCard(patient, "VISA", "************1111", "202912");
        backend.providerAccepts = true;
        Model.Payment payment = backend.addPayment(patient, 3200);
        Screens.launch(RoutingActivity.class, new Intent());
        Activity invoice = open(Screens.nextStarted(10000), InvoiceActivity.class);
        // Marked paid after the invoice has loaded but before pay is pressed, so the invoice
        // itself still offers payment.
        payment.status = 1;
        Screens.click(invoice, "お支払い");

        Activity error = open(Screens.nextStarted(10000), PaymentErrorActivity.class);

        List<String> texts = Screens.texts(error);
        assertTrue(texts.contains("このお支払いは既に完了しています"));
        // Unlike a refused charge, this error screen offers no card change.
        assertFalse(texts.contains("カード情報を変更する"));
    }
}
