/*
 * Tests Top's my-page tab against BackendStub with one registered patient. myPage launches Top
 * from the intent Routing starts and taps the my-page tab, and follow checks each next started
 * intent's target before launching it. One test walks the FAQ list, the withdraw entry's detail
 * and the withdraw screen, then checks that the backend's accounts and devices are gone and that
 * Routing next sends the app to the terms screen. The other checks the URL and title extras sent
 * for the terms and privacy pages.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import java.time.LocalDate;

import backend.BackendStub;
import backend.Model;
import com.google.firebase.FirebaseApp;
import device.AndroidKeyStoreStandIn;
import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.presentation.faq.FaqActivity;
import jp.co.jaldalin.android.beltenix.presentation.faqdetail.FaqDetailActivity;
import jp.co.jaldalin.android.beltenix.presentation.generalwebview.GeneralWebViewActivity;
import jp.co.jaldalin.android.beltenix.presentation.routing.RoutingActivity;
import jp.co.jaldalin.android.beltenix.presentation.termAgreement.TermAgreementActivity;
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;
import jp.co.jaldalin.android.beltenix.presentation.withdraw.WithdrawActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Top's my-page tab: the terms and privacy pages, the FAQ, and withdrawing from an FAQ entry. */
@RunWith(RobolectricTestRunner.class)
public class FaqWithdrawTest {
    private BackendStub backend;
    private Model.Patient patient;

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        backend = BackendStub.start();
        System.setProperty("beltenix.backend", backend.baseUrl());
        backend.setAppVersion("android", "8.0", "1.0.0");
        patient = backend.addPatient(backend.addOffice("Sakura Dental"), "Hanako", "0001", LocalDate.of(1990, 4, 7), "REG-0001");
        Screens.register("REG-0001", "04-07");
    }

    @After
    public void tearDown() {
        System.clearProperty("beltenix.backend");
        backend.stop();
    }

    private static String text(int id) {
        // Reads labels from string resources, so clicks match the app's own text rather than
        // repeating it here.
        return ApplicationProvider.getApplicationContext().getString(id);
    }

    /** Launcher → Top → my-page tab. */
    static TopActivity myPage() throws Exception {
        // Screens.nextStartedAfter is given RoutingActivity, and its result is the intent Top is
        // launched with.
        Intent top = Screens.nextStartedAfter(RoutingActivity.class);
        TopActivity activity = Screens.launch(TopActivity.class, top);
        Screens.settle(1500);
        Screens.click(activity, text(R.string.my_page));
        return activity;
    }

    private static <T extends Activity> T follow(Class<T> screen) throws Exception {
        Intent next = Screens.nextStarted(10000);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Unlike the follow in CareGoodsTest, this one launches through Screens.launch and settles
        // for one second.
        T activity = Screens.launch(screen, next);
        Screens.settle(1000);
        return activity;
    }

    @Test
    public void withdrawingFromTheFaqDeletesTheAccountAndTheNextStartIsAFirstLaunch() throws Exception {
        // Gives the patient a linked account, so the final empty-accounts check shows that the
        // withdrawal removed it.
        backend.addAccount(patient, "google", "google-sub-1");
        backend.addFaq("q-1", "予約の変更は？", "医院へお電話ください。");
        // This entry uses FaqDetailActivity.WITHDRAW_FAQ_ID, and its detail shows the
        // go_to_withdraw button tapped below; the first entry is an ordinary one.
        backend.addFaq(FaqDetailActivity.WITHDRAW_FAQ_ID, "退会するには？", "下のボタンから退会できます。");
        TopActivity top = myPage();
        Screens.click(top, text(R.string.faq_list_title));

        FaqActivity faq = follow(FaqActivity.class);
        // The FAQ list loads from the backend, hence the longer wait before both questions are
        // checked.
        Screens.settle(3000);
        assertTrue(Screens.texts(faq).toString(), Screens.texts(faq).containsAll(java.util.List.of("予約の変更は？", "退会するには？")));
        Screens.click(faq, "退会するには？");

        FaqDetailActivity detail = follow(FaqDetailActivity.class);
        assertTrue(Screens.texts(detail).toString(), Screens.texts(detail).contains("下のボタンから退会できます。"));
        Screens.click(detail, text(R.string.go_to_withdraw));

        WithdrawActivity withdraw = follow(WithdrawActivity.class);
        // Ticks boxes by index 0 and 1 only. Screens.click throws AssertionError when its target
        // can't be tapped, and that error is what assertThrows expects.
        Screens.toggle(withdraw, 0);
        Screens.toggle(withdraw, 1);
        // With a box unticked, withdrawing is refused: the button can't be tapped.
        assertThrows(AssertionError.class, () -> Screens.click(withdraw, text(R.string.delete_account)));
        Screens.toggle(withdraw, 2);
        Screens.click(withdraw, text(R.string.delete_account));
        // delete_account leads to do_delete, which carries out the withdrawal.
        Screens.click(withdraw, text(R.string.do_delete));

        // After withdrawal the app restarts at RoutingActivity, and the backend holds no accounts
        // or devices. A new Routing run then goes to TermAgreementActivity, as on a first launch.
        assertEquals(RoutingActivity.class.getName(), Screens.nextStarted(10000).getComponent().getClassName());
        assertTrue(backend.accounts.isEmpty());
        assertTrue(backend.devices.isEmpty());
        assertEquals(TermAgreementActivity.class.getName(), Screens.nextStartedAfter(RoutingActivity.class).getComponent().getClassName());
    }

    @Test
    public void termsAndPrivacyPolicyOpenTheirPagesWithTheirTitles() throws Exception {
        TopActivity top = myPage();
        Screens.click(top, text(R.string.terms_of_service));
        Intent terms = Screens.nextStarted(5000);
        assertEquals(GeneralWebViewActivity.class.getName(), terms.getComponent().getClassName());
        // The URL and NAVIGATION_TITLE extras carry each page's address and title. Only the terms
        // intent has its target class checked.
        assertEquals("https://cdn.example/public/mydental/terms", terms.getStringExtra("URL"));
        assertEquals(text(R.string.terms_of_service), terms.getStringExtra("NAVIGATION_TITLE"));
        Screens.click(top, text(R.string.privacy_policy));
        Intent privacy = Screens.nextStarted(5000);
        assertEquals("https://cdn.example/public/mydental/privacypolicy", privacy.getStringExtra("URL"));
        assertEquals(text(R.string.privacy_policy), privacy.getStringExtra("NAVIGATION_TITLE"));
    }
}
