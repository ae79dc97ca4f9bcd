/*
 * Checks the first-launch route with no backend: Routing opens the terms, and agreeing starts
 * onboarding and finishes the terms screen. Onboarding then pages through to its start button. A
 * later Routing launch goes straight to onboarding, which shows the agreement was kept.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import device.AndroidKeyStoreStandIn;
import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.presentation.onboarding.OnboardingActivity;
import jp.co.jaldalin.android.beltenix.presentation.routing.RoutingActivity;
import jp.co.jaldalin.android.beltenix.presentation.termAgreement.TermAgreementActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A fresh install: the launcher routes to the terms, agreeing goes on to onboarding, and the next start skips the terms. */
@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
    }

    @Test
    public void termsThenOnboardingAndOnlyOnboardingOnTheNextStart() throws Exception {
        // A Routing launch with an empty intent, whose first start must be the terms screen within
        // 5 seconds.
        Screens.launch(RoutingActivity.class, new Intent());
        Intent toTerms = Screens.nextStarted(5000);
        assertEquals(TermAgreementActivity.class.getName(), toTerms.getComponent().getClassName());

        TermAgreementActivity terms = Screens.launch(TermAgreementActivity.class, toTerms);
        Screens.click(terms, terms.getString(R.string.agree));
        Intent toOnboarding = Screens.nextStarted(2000);
        assertEquals(OnboardingActivity.class.getName(), toOnboarding.getComponent().getClassName());
        // isFinishing shows the terms screen finished itself once onboarding was started.
        assertTrue(terms.isFinishing());

        // Three pages on Android 13 and later: two "next" taps reach the start button.
        OnboardingActivity onboarding = Screens.launch(OnboardingActivity.class, toOnboarding);
        Screens.click(onboarding, onboarding.getString(R.string.next));
        Screens.settle(500);
        Screens.click(onboarding, onboarding.getString(R.string.next));
        Screens.settle(500);
        assertTrue(Screens.texts(onboarding).contains(onboarding.getString(R.string.lets_start)));

        // On this second start Routing targets onboarding directly, so the agreement made above is
        // remembered across launches.
        Screens.launch(RoutingActivity.class, new Intent());
        assertEquals(OnboardingActivity.class.getName(), Screens.nextStarted(5000).getComponent().getClassName());
    }
}
