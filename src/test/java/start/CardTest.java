/*
 * Drives the app's card-payment screens end to end against a local backend stub. setUp starts the
 * stub, points the app at it through a system property and registers a patient; each test then
 * mutates the stub's model before walking the screens. Navigation helpers chain: payFromTop, then
 * agree, then next, each handing its started Intent to open, which checks the target class before
 * building the activity. The PostingWebView shadow records what the app posts, and providerAnswers
 * replays that post to the stub and feeds the reply back through the page's WebViewClient.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.test.core.app.ApplicationProvider;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendStub;
import com.google.firebase.FirebaseApp;
import backend.Model;
import device.AndroidKeyStoreStandIn;
import jp.co.jaldalin.android.beltenix.presentation.confirmphonenumber.ConfirmPhoneNumberActivity;
import jp.co.jaldalin.android.beltenix.presentation.creditcardsetting.CreditCardSettingActivity;
import jp.co.jaldalin.android.beltenix.presentation.creditcardwebview.CreditCardWebViewActivity;
import jp.co.jaldalin.android.beltenix.presentation.paymentagreement.PaymentAgreementActivity;
import jp.co.jaldalin.android.beltenix.presentation.paymentsetting.PaymentSettingActivity;
import jp.co.jaldalin.android.beltenix.presentation.routing.RoutingActivity;
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;
import payment.CrudAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

/**
 * Card payment from Top's "お支払い": the agreement, the phone confirmation and the provider's card page
 * (SBPS: the form the app posts; GMO: the page from init-form and its JavaScript bridge), then the
 * payment settings with the card, the family switches and the deletion. Robolectric's WebView loads
 * nothing: the test plays the browser, sends what the app gave the WebView to the stand-in provider
 * and hands its answer back to the app as the WebView would (client callbacks, bridge call).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CardTest.PostingWebView.class)
public class CardTest {
    /**
     * A fresh stub per test, started in setUp and stopped in tearDown; tests flip its flags
     * (providerAccepts, testCard) and read its lists to see what the app did.
     */
    private BackendStub backend;
    /**
     * Tests edit this patient's fields directly, such as mobileTel and
     * office.paymentServiceProvider, before the first screen opens.
     */
    private Model.Patient patient;

    /** Keeps the form the app posts (Robolectric's WebView drops it). */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        /**
         * Stays null until the app calls postUrl; providerAnswers fails on that null with its own
         * message.
         */
        String postedUrl;
        byte[] postedBody;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            postedBody = postData;
        }
    }

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        // Set up by hand so the default FirebaseApp already exists when the first screen asks for
        // it.
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        backend = BackendStub.start();
        // Must follow start(), which supplies the URL, and precede any screen launch; tearDown
        // clears it so a later test never sees a stopped stub's address.
        System.setProperty("beltenix.backend", backend.baseUrl());
        backend.setAppVersion("android", "8.0", "1.0.0");
        Model.Office office = backend.addOffice("Sakura Dental");
        patient = backend.addPatient(office, "Hanako", "0001", LocalDate.of(1990, 4, 7), "REG-0001");
        // The same registration number as the patient, with the patient's birth month and day
        // (1990-04-07 gives "04-07").
        Screens.register("REG-0001", "04-07");
    }

    @After
    public void tearDown() {
        // Cleared before the stub stops, the reverse of the order setUp used.
        System.clearProperty("beltenix.backend");
        backend.stop();
    }

    /**
     * A null intent means no screen started within the wait. Otherwise the component must name the
     * expected class before Robolectric builds and resumes the activity and 500 is given to let
     * its loading settle.
     */
    private static Activity open(Intent intent, Class<? extends Activity> expected) throws Exception {
        assertNotNull("no screen started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(expected, intent).setup().get();
        Screens.settle(500);
        return screen;
    }

    /** Launcher → Top → "お支払い": the screen the payment cell opens. */
    private Intent payFromTop() throws Exception {
        Screens.launch(RoutingActivity.class, new Intent());
        // Routing decides the first screen; this asserts that it is Top.
        Activity top = open(Screens.nextStarted(10000), TopActivity.class);
        Screens.settle(1000);
        Screens.click(top, "お支払い");
        // Returns the intent rather than opening it, because the target differs: the agreement
        // when no card is on file, the settings when one is.
        return Screens.nextStarted(10000);
    }

    /** … → agreement "同意する": the phone confirmation. */
    private Activity agree() throws Exception {
        Activity agreement = open(payFromTop(), PaymentAgreementActivity.class);
        Screens.click(agreement, "同意する");
        // Agreement and confirmation are opened in this fixed order; a different next screen fails
        // in open.
        return open(Screens.nextStarted(5000), ConfirmPhoneNumberActivity.class);
    }

    /** "次へ" on the phone confirmation: the card page the app asks for, opened. */
    private static Activity next(Activity confirm, Class<? extends Activity> cardPage) throws Exception {
        // Can be called again on the same confirmation, since a refused card page finishes and
        // returns here.
        Screens.click(confirm, "次へ");
        return open(Screens.nextStarted(10000), cardPage);
    }

    /**
     * Depth-first search of the view tree; returns the first WebView in child order, or null when
     * none is found. A leaf that is not a ViewGroup ends the loop at once.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static HttpURLConnection send(String url, byte[] form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed, so the provider's Location header stays readable.
        c.setInstanceFollowRedirects(false);
        // A null form sends a plain GET. A non-null form, even an empty array as in the GMO test,
        // turns on output, which makes HttpURLConnection send a POST.
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form);
            }
        }
        // Forces the request to go out now, so callers can read headers or the body straight away.
        c.getResponseCode();
        return c;
    }

    /** The SBPS page: the posted form goes to the provider, whose redirect the WebView then loads. */
    private static void providerAnswers(Activity cardPage) throws Exception {
        // Looks from the decor view down, so the WebView is found wherever the layout puts it.
        WebView web = webView(cardPage.getWindow().getDecorView());
        PostingWebView page = Shadow.extract(web);
        assertNotNull("the card form was not posted", page.postedUrl);
        // The provider's answer is a redirect; its target decides between the success page and the
        // error page. A reply without a redirect leaves location null.
        String location = send(page.postedUrl, page.postedBody).getHeaderField("Location");
        WebViewClient client = page.getWebViewClient();
        // Reported in the order a browser would: the posted page starts, then the redirect's URL
        // loads, which the app's client inspects to decide the result.
        client.onPageStarted(web, page.postedUrl, null);
        client.onLoadResource(web, location);
        Screens.settle(300);
    }

    /** The provider refuses by default: the page returns to its error URL and the app goes back to the confirmation. */
    @Test
    public void aCardRegisteredOnTheProvidersPageShowsInPaymentSettings() throws Exception {
        Activity confirm = agree();
        Activity card = next(confirm, CreditCardSettingActivity.class);
        // The card record already exists once the card page is requested, carrying the customer
        // code but no number until the provider accepts.
        Model.CreditCard registered = backend.creditCards.get(0);
        assertEquals(CrudAction.ADD, card.getIntent().getSerializableExtra("CREDIT_CARD_CRUD"));
        assertEquals(registered.custCode, card.getIntent().getStringExtra("CUST_CODE"));
        providerAnswers(card);
        // A refused card finishes its page and starts nothing, so nextStarted times out and
        // returns null.
        assertTrue(card.isFinishing());
        assertNull(Screens.nextStarted(1000));
        assertNull(registered.no);

        backend.providerAccepts = true;
        // Brand, masked number and expiry as year then month: "203001" is year 2030, month 01,
        // shown below as "01/2030".
        backend.testCard = new String[]{"VISA", "************4242", "203001"};
        card = next(confirm, CreditCardSettingActivity.class);
        providerAnswers(card);

        Activity settings = open(Screens.nextStarted(10000), PaymentSettingActivity.class);
        // Success closes both the card page and the confirmation, so Back cannot reach them from
        // the settings.
        assertTrue(card.isFinishing() && confirm.isFinishing());
        assertTrue(Screens.texts(settings).toString(), Screens.texts(settings).containsAll(
                List.of("カード番号 ： ************4242", "有効期限 ： 01/2030")));
    }

    /** A ten-digit number on record (a landline) still gets the phone confirmation. */
    @Test
    public void aTenDigitNumberStillGetsThePhoneConfirmation() throws Exception {
        // Ten digits, one fewer than the eleven of a mobile number.
        patient.mobileTel = "0312345678";
        Activity confirm = agree();
        assertTrue(Screens.texts(confirm).toString(), Screens.texts(confirm).contains("次へ"));
    }

    /** GMO: the page from init-form tells the app through its bridge (a method the page may call) that the card is registered. */
    @Test
    public void theGmoPagesMessageThroughTheBridgeOpensPaymentSettings() throws Exception {
        // Set on the office before navigating, so the confirmation's "次へ" opens the WebView page
        // instead of the posted form.
        patient.office.paymentServiceProvider = "GMO";
        backend.providerAccepts = true;
        Activity card = next(agree(), CreditCardWebViewActivity.class);
        WebView web = webView(card.getWindow().getDecorView());
        PostingWebView page = Shadow.extract(web);
        // GMO's page is loaded by URL, not posted, so postedUrl stays unset here.
        String url = page.getLastLoadedUrl();
        assertTrue(url, url.contains("/gmo/card-form?form=") && url.endsWith("&from=MYDENTAL&hideHolderName=true"));

        // The browser: the form is sent, the answer's script calls the bridge.
        HttpURLConnection answer = send(url, new byte[0]);
        // The lazy group stops at the first "')", capturing the single-quoted message that the
        // reply's script passes to the bridge.
        Matcher script = Pattern.compile("JaldalinPaymentService\\.postMessage\\('(.*?)'\\)")
                .matcher(new String(answer.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        assertTrue(script.find());
        // Looked up under the name the app gave addJavascriptInterface.
        Object bridge = page.getJavascriptInterface("JaldalinPaymentService");
        Method postMessage = bridge.getClass().getMethod("postMessage", String.class);
        // A WebView lets page script call only methods that carry @JavascriptInterface, so an
        // unannotated method would never be reachable from the real page.
        assertNotNull(postMessage.getAnnotation(JavascriptInterface.class));
        postMessage.invoke(bridge, script.group(1));

        open(Screens.nextStarted(5000), PaymentSettingActivity.class);
        assertTrue(card.isFinishing());
        // testCard is left as the stub holds it, and its masked number is what the card record
        // must now carry.
        assertEquals(backend.testCard[1], backend.creditCards.get(0).no);
    }

    /** With a card, "お支払い" opens the settings: the card, a family member's switch, the deletion on the provider's page. */
    @Test
    public void paymentSettingsShowTheCardKeepAFamilySwitchAndDeleteTheCard() throws Exception {
        Model.Patient son = backend.addPatient(patient.office, "Taro", "0002", LocalDate.of(2015, 1, 2), "REG-0002");
        Model.Family family = backend.addFamily(patient, son);
        // The expiry "202912" is year 2029, month 12, shown below as "12/2029".
        backend.addCreditCard(patient, "VISA", "************1111", "202912");

        // With a card on file, "お支払い" skips the agreement and goes straight to the settings.
        Activity settings = open(payFromTop(), PaymentSettingActivity.class);
        assertTrue(Screens.texts(settings).toString(), Screens.texts(settings).containsAll(
                List.of("カード番号 ： ************1111", "有効期限 ： 12/2029")));
        // Switch 0 is the only family member's, so turning it on sets the son as a payment target.
        Screens.toggle(settings, 0);
        Screens.settle(500);
        assertTrue(family.paymentTarget);

        Screens.click(settings, "削除");
        Activity delete = open(Screens.nextStarted(5000), CreditCardSettingActivity.class);
        // The same card page as registration, told by this extra to delete.
        assertEquals(CrudAction.DELETE, delete.getIntent().getSerializableExtra("CREDIT_CARD_CRUD"));
        backend.providerAccepts = true;
        providerAnswers(delete);

        // With no card left, the app starts over at the agreement and closes the settings.
        open(Screens.nextStarted(10000), PaymentAgreementActivity.class);
        assertTrue(backend.creditCards.isEmpty());
        assertTrue(settings.isFinishing());
    }
}
