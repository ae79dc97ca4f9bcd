package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStub;
import backend.Model;
import com.google.firebase.FirebaseApp;
import device.AndroidKeyStoreStandIn;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.media.MediaCache;
import app.prefs.LastDisplayedDateAppVersionNotice;
import jp.co.jaldalin.android.beltenix.data.api.OfficeRegistrationsApiService;
import jp.co.jaldalin.android.beltenix.presentation.iconsetting.IconSettingActivity;
import jp.co.jaldalin.android.beltenix.presentation.notificationList.NotificationListActivity;
import jp.co.jaldalin.android.beltenix.presentation.paymentagreement.PaymentAgreementActivity;
import jp.co.jaldalin.android.beltenix.presentation.routing.RoutingActivity;
import jp.co.jaldalin.android.beltenix.presentation.top.TopActivity;
import jp.co.jaldalin.android.beltenix.presentation.webreservationwebview.WebReservationWebViewActivity;
import prefs.EncryptedPrefs;
import prefs.SharedPrefs;
import types.EncryptedKey;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Top, as routing opens it for a patient with a token: the cards and the menu grid, whose cells open their screens. */
@RunWith(RobolectricTestRunner.class)
public class TopTest {
    private BackendStub backend;
    private Model.Office office;
    private Model.Patient patient;
    private final List<ActivityController<TopActivity>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        backend = BackendStub.start();
        System.setProperty("beltenix.backend", backend.baseUrl());
        backend.setAppVersion("android", "8.0", "1.0.0");
        office = backend.addOffice("Sakura Dental");
        patient = backend.addPatient(office, "Hanako", "0001", LocalDate.of(1990, 4, 7), "REG-0001");
        backend.addFamily(patient, backend.addPatient(office, "Taro", "0002", LocalDate.of(2015, 5, 5), "REG-0002"));
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        String token = new OfficeRegistrationsApiService(ApplicationProvider.getApplicationContext())
                .initialize("REG-0001", "04-07", 1, true, "Pixel", "2.0.0", null).blockingGet();
        RxAndroidPlugins.reset();
        new EncryptedPrefs(ApplicationProvider.getApplicationContext()).putPref(EncryptedKey.AUTH_OFFICE_TOKEN, token);
    }

    @After
    public void tearDown() throws Exception {
        // The Top screens this test opened stop, so the next test's Top is the only one.
        for (ActivityController<TopActivity> shown : opened) {
            shown.pause().stop().destroy();
        }
        Screens.settle(300);
        System.clearProperty("beltenix.backend");
        backend.stop();
    }

    private TopActivity openTop() throws Exception {
        Screens.launch(RoutingActivity.class, new Intent());
        Intent top = Screens.nextStarted(10000);
        assertEquals(TopActivity.class.getName(), top.getComponent().getClassName());
        ActivityController<TopActivity> shown = Robolectric.buildActivity(TopActivity.class, top).setup();
        opened.add(shown);
        TopActivity activity = shown.get();
        Screens.settle(1500);
        // The cards come with the backend's answers.
        CareGoodsTest.await(activity, "Hanako", true);
        return activity;
    }

    @Test
    public void topShowsTheFamilysCardsAndItsMenuOpensTheNotifications() throws Exception {
        TopActivity top = openTop();
        List<String> texts = Screens.texts(top);
        assertTrue(texts.toString(), texts.contains("Hanako") && texts.contains("Taro"));
        assertTrue(texts.toString(), texts.contains("医院情報") && texts.contains("予約・履歴"));
        Screens.click(top, "お知らせ");
        assertEquals(NotificationListActivity.class.getName(), shadowOf(top).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMenuFollowsTheClinicsSettingAndPaymentOpensCardRegistration() throws Exception {
        office.showReservationMenu = false;
        office.showOfficeTel = "NONE_PHONE";
        TopActivity top = openTop();
        List<String> texts = Screens.texts(top);
        assertFalse(texts.toString(), texts.contains("予約・履歴") || texts.contains("電話"));
        // No card registered yet: the payment cell leads to card registration, which starts with the agreement.
        Screens.click(top, "お支払い");
        assertEquals(PaymentAgreementActivity.class.getName(), Screens.nextStarted(10000).getComponent().getClassName());
    }

    @Test
    public void aNewerVersionShowsTheUpdatePromptAndLaterKeepsItAwayForADay() throws Exception {
        backend.setAppVersion("android", "8.0", "1.0.1");
        TopActivity top = openTop();
        String prompt = top.getString(jp.co.jaldalin.android.beltenix.R.string.new_version_is_available);
        assertTrue(Screens.texts(top).toString(), Screens.texts(top).contains(prompt));
        Screens.click(top, "あとで");
        assertFalse(Screens.texts(top).contains(prompt));
        SharedPrefs prefs = new SharedPrefs(top);
        String key = LastDisplayedDateAppVersionNotice.INSTANCE.getStorageKey();
        long hours = (prefs.prefs.getLong(key, 0) - System.currentTimeMillis() + 60_000) / 3_600_000;
        assertEquals(24, hours);
        assertFalse(Screens.texts(openTop()).contains(prompt));
        // A day later the prompt is back.
        prefs.prefs.edit().putLong(key, System.currentTimeMillis() - 1).commit();
        assertTrue(Screens.texts(openTop()).contains(prompt));
    }

    @Test
    public void aCallFromTheClinicPopsUpItsCardOnceUntilClosed() throws Exception {
        Model.OnCall call = new Model.OnCall();
        call.id = 7;
        call.ticketNo = 12;
        call.oncallType = "ACCOUNTING";
        call.accountingNoticedAt = "2026-12-14T10:00:00+09:00";
        patient.onCall = call;
        TopActivity top = openTop();
        assertTrue(Screens.texts(top).toString(), Screens.texts(top).contains("閉じる"));
        Screens.click(top, "閉じる");
        assertFalse(Screens.texts(top).contains("閉じる"));
        assertFalse(Screens.texts(openTop()).contains("閉じる"));
    }

    @Test
    public void aCardOpensWebReservationAndItsIconIsChosenThroughIconSetting() throws Exception {
        TopActivity top = openTop();
        Screens.click(top, "Web予約");
        Intent web = shadowOf(top).getNextStartedActivity();
        assertEquals(WebReservationWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(patient.id, web.getIntExtra("PATIENT_ID", 0));
        Screens.clickDescribed(top, "Hanako");
        // The photo picker needs a device: its answer (an image on this device) is handed back as it would be.
        File picked = new File(top.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent picker = shadowOf(top).getNextStartedActivityForResult().intent;
        shadowOf(top).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent preview = shadowOf(top).getNextStartedActivityForResult().intent;
        assertEquals(IconSettingActivity.class.getName(), preview.getComponent().getClassName());
        IconSettingActivity iconSetting = Robolectric.buildActivity(IconSettingActivity.class, preview).setup().get();
        Screens.click(iconSetting, "登録する");
        shadowOf(top).receiveResult(preview, shadowOf(iconSetting).getResultCode(), shadowOf(iconSetting).getResultIntent());
        assertNotNull(MediaCache.loadCachedBitmap(top, patient.id));
    }
}
