/*
 * Drives the home screen: six bordered buttons that open check-in, reservation, my page, notices,
 * camera and medical-box screens, plus a side drawer with office details and links. load builds a
 * HomePresenter and starts it, and the presenter calls back into setOfficeInformation,
 * finishFetch, the chatbot unread-count methods and showError to fill the views. The loading
 * dialog opened in initView stays up until one of those callbacks ends the fetch chain. onResume
 * refetches patient and family data each time the screen comes back. Shared LiveData singletons
 * hold the current auth, patient, family, office and chatbot values, and click handlers read them
 * at the moment of the click rather than from fields.
 */
package jp.co.jaldalin.android.beltenix.ui.home;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.RequestBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.data.entity.Constants;
import jp.co.jaldalin.android.beltenix.data.entity.MyApplication;
import jp.co.jaldalin.android.beltenix.data.entity.api.Auth;
import jp.co.jaldalin.android.beltenix.data.entity.api.ChatbotInfo;
import jp.co.jaldalin.android.beltenix.data.entity.api.ChatbotUnreadData;
import jp.co.jaldalin.android.beltenix.data.entity.api.FamilyData;
import jp.co.jaldalin.android.beltenix.data.entity.api.MyData;
import jp.co.jaldalin.android.beltenix.data.entity.api.OfficeInformation;
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.data.repository.SelfAndFamilyData;
import jp.co.jaldalin.android.beltenix.data.repository.WebReservationApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataAuth;
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataChatbotInformation;
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataFamilyData;
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataMyData;
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataOfficeInformation;
import jp.co.jaldalin.android.beltenix.presentation.home.HomeContract;
import jp.co.jaldalin.android.beltenix.presentation.home.HomePresenter;
import jp.co.jaldalin.android.beltenix.presentation.home.HomeUseCaseImpl;
import jp.co.jaldalin.android.beltenix.ui.camera.CameraActivity;
import jp.co.jaldalin.android.beltenix.ui.chatbot.ChatbotActivity;
import jp.co.jaldalin.android.beltenix.ui.common.SideMenuItemActivity;
import jp.co.jaldalin.android.beltenix.ui.common.WebViewActivity;
import jp.co.jaldalin.android.beltenix.ui.family.FamilyListActivity;
import jp.co.jaldalin.android.beltenix.ui.family.reservation.FamilyReservationListActivity;
import jp.co.jaldalin.android.beltenix.ui.licenseList.LicenseListActivity;
import jp.co.jaldalin.android.beltenix.ui.zaldaVik.ZaldaVikListActivity;
import jp.co.jaldalin.android.beltenix.ui.mypage.MypageActivity;
import jp.co.jaldalin.android.beltenix.ui.notification.NotificationListActivity;
import jp.co.jaldalin.android.beltenix.ui.office.OfficeDetailActivity;
import jp.co.jaldalin.android.beltenix.ui.qrcode.QRCodeActivity;
import jp.co.jaldalin.android.beltenix.util.Common;
import jp.co.jaldalin.android.beltenix.util.OnClickExtentionsKt;
import jp.co.jaldalin.android.beltenix.util.scheduler.SchedulerProvider;
import jp.co.jaldalin.android.beltenix.view.TopNavActivity;
import jp.co.jaldalin.android.beltenix.view.fragment.ProfileImageFragment;

/**
 * All presenter callbacks and click handlers look up views by id in activity_home, the layout id
 * returned by getContentViewId, so every findViewById here depends on that layout's ids.
 */
public final class HomeActivity extends TopNavActivity implements HomeContract.View {
    /**
     * Starts as whatever the superclass getTAG returns when the field is initialised. setTAG can
     * replace it, and getTAG here returns this field, so the tel handler's error log uses the
     * current value.
     */
    private String TAG = super.getTAG();
    private final int contentViewId = R.layout.activity_home;
    /**
     * One listener instance shared by all six home buttons; setListener hands it to
     * setSafeClickListener for each of them.
     */
    private final Function1<View, Unit> homeButtonOnClickListener = new HomeButtonClickListener(this);
    /**
     * Set through setPresenter, which load calls; getPresenter throws while this is still null.
     */
    public HomeContract.Presenter presenter;

    @SuppressLint("RtlHardcoded")
    private final void openDrawer() {
        // Opens the drawer with animation; the ll_left click handler in setListener is what calls
        // this.
        DrawerLayout layout = (DrawerLayout) findViewById(R.id.home_drawer_layout);
        layout.openDrawer(3, true);
    }

    /**
     * Every side menu item calls this before starting its screen, so the drawer is already shut
     * when the user comes back.
     */
    @SuppressLint("RtlHardcoded")
    private final void closeDrawer() {
        ((DrawerLayout) findViewById(R.id.home_drawer_layout)).closeDrawer(3, true);
    }

    @Override
    public int getContentViewId() {
        return this.contentViewId;
    }

    public final Function1<View, Unit> getHomeButtonOnClickListener() {
        return this.homeButtonOnClickListener;
    }

    @Override
    public void showError(Throwable e) {
        // Dismisses the loading dialog before handing the error to processRequestError, so a
        // failed fetch does not leave the dialog up.
        dismissLoadingDialog();
        processRequestError(e);
    }

    @Override
    public void setOfficeInformation(OfficeInformation officeInformation) {
        // The office name goes to both the top title and the side menu header; a null office sets
        // both texts to null.
        TextView textView = (TextView) findViewById(R.id.tv_top_title);
        OfficeInformation.Office office = officeInformation.getOffice();
        textView.setText(office != null ? office.getName() : null);
        TextView textView2 = (TextView) findViewById(R.id.home_side_menu_office_name);
        OfficeInformation.Office office2 = officeInformation.getOffice();
        textView2.setText(office2 != null ? office2.getName() : null);
        OfficeInformation.WebConfig webConfig = officeInformation.getWebConfig();
        String message = webConfig != null ? webConfig.getMsgHeader() : null;
        TextView textView3;
        // A null or whitespace-only header message hides the message view and sets its text to an
        // empty string. Otherwise the view is shown with the message re-read from the web config.
        boolean messageBlank = message == null || kotlin.text.StringsKt.isBlank(message);
        if (messageBlank) {
            TextView textView4 = (TextView) findViewById(R.id.home_side_menu_office_message);
            textView4.setVisibility(View.GONE);
            textView3 = (TextView) findViewById(R.id.home_side_menu_office_message);
            message = "";
        } else {
            TextView textView6 = (TextView) findViewById(R.id.home_side_menu_office_message);
            textView6.setVisibility(View.VISIBLE);
            TextView textView7 = (TextView) findViewById(R.id.home_side_menu_office_message);
            OfficeInformation.WebConfig webConfig2 = officeInformation.getWebConfig();
            textView3 = textView7;
            message = webConfig2 != null ? webConfig2.getMsgHeader() : null;
        }
        textView3.setText(message);
        OfficeInformation.Office office3 = officeInformation.getOffice();
        String tel = office3 != null ? office3.getTel() : null;
        // The tel item is shown only when the office has a non-blank number and Common reports
        // telephony support. Either check failing hides it, and the click handler in setListener
        // checks the number again on its own.
        if ((tel == null || kotlin.text.StringsKt.isBlank(tel)) || !Common.INSTANCE.isTelephonySupport(this)) {
            SideMenuItemActivity sideMenuItemActivity = (SideMenuItemActivity) findViewById(R.id.home_side_menu_tel);
            sideMenuItemActivity.setVisibility(View.GONE);
        } else {
            SideMenuItemActivity sideMenuItemActivity2 = (SideMenuItemActivity) findViewById(R.id.home_side_menu_tel);
            sideMenuItemActivity2.setVisibility(View.VISIBLE);
        }
        OfficeInformation.WebConfig webConfig3 = officeInformation.getWebConfig();
        String bdataUrl = webConfig3 != null ? webConfig3.getBdataUrl() : null;
        // The office image is loaded with Glide and centre-cropped only for a non-blank URL; with
        // no URL the image view keeps whatever it showed before.
        if (!(bdataUrl == null || kotlin.text.StringsKt.isBlank(bdataUrl))) {
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this);
            OfficeInformation.WebConfig webConfig4 = officeInformation.getWebConfig();
            String imageUrl = null;
            if (webConfig4 != null) {
                imageUrl = webConfig4.getBdataUrl();
            }
            ((RequestBuilder) requestManager.load(imageUrl).centerCrop()).into((ImageView) findViewById(R.id.home_side_menu_office_image));
        }
    }

    @Override
    public void finishFetch(MyData myData, String encodedOfficeId, List<FamilyData> familyDataList) {
        TextView textView = (TextView) findViewById(R.id.tv_next_reservation);
        MyData.NextReservationData nextReservation = myData.getNextReservation();
        MyData.ReservationData reservation;
        // Shows the display date of the next reservation, or null when there is no next
        // reservation or it has no reservation data.
        textView.setText((nextReservation == null || (reservation = nextReservation.getReservation()) == null) ? null : reservation.getDisplayDate());
        // The medical-box unread count is the patient's own count plus every family member's. For
        // example, 2 own and family counts of 1 and 3 give 6, which makes the label visible. An
        // empty family list leaves just the own count.
        int unreadCount = myData.getZaldaVikUnreadCount();
        for (FamilyData familyData : familyDataList) {
            unreadCount += familyData.getZaldaVikUnreadCount();
        }
        TextView textView2 = (TextView) findViewById(R.id.tv_notification_new);
        Common common = Common.INSTANCE;
        // Common.then gets the condition and 0; if it returns null the view gets 8 instead. Both
        // unread labels use the same fallback.
        Integer notificationVisibility = common.then(myData.getUnreadCount() > 0, 0);
        textView2.setVisibility(notificationVisibility != null ? notificationVisibility.intValue() : 8);
        TextView textView3 = (TextView) findViewById(R.id.tv_medical_box_new);
        Integer zaldaVikVisibility = common.then(unreadCount > 0, 0);
        textView3.setVisibility(zaldaVikVisibility != null ? zaldaVikVisibility.intValue() : 8);
        // The app icon badge uses the patient's full unread count. finishChatbotUnreadCount later
        // subtracts the chatbot part only from the notice label, never from this badge.
        updateBadgeCount(myData.getUnreadCount());
        TextView textView4 = (TextView) findViewById(R.id.tv_name);
        MyData.PatientData patient = myData.getPatient();
        textView4.setText(patient != null ? patient.getName() : null);
        TextView textView5 = (TextView) findViewById(R.id.tv_number);
        MyData.PatientData patient2 = myData.getPatient();
        textView5.setText(patient2 != null ? patient2.getRegistrationNumber() : null);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Find the fragment hosted in the profile image container
        Iterator fragments = supportFragmentManager.getFragments().iterator();
        Object found = null;
        while (true) {
            if (!fragments.hasNext()) {
                break;
            }
            Object element = fragments.next();
            Fragment candidate = (Fragment) element;
            // Matches the fragment whose root view is the fl_profile_image view itself. A fragment
            // without a view compares null against that view and does not match.
            if (Intrinsics.areEqual(candidate.getView(), findViewById(R.id.fl_profile_image))) {
                found = element;
                break;
            }
        }
        Fragment fragment = (Fragment) found;
        if (fragment != null) {
            // A matching fragment of any other type is dropped, so the profile image only updates
            // when the container holds a ProfileImageFragment.
            if (!(fragment instanceof ProfileImageFragment)) {
                fragment = null;
            }
            ProfileImageFragment profileImageFragment = (ProfileImageFragment) fragment;
            if (profileImageFragment != null) {
                MyData.PatientData patient3 = myData.getPatient();
                String id = patient3 != null ? patient3.getId() : null;
                MyData.PatientData patient4 = myData.getPatient();
                String gender = patient4 != null ? patient4.getGender() : null;
                MyData.PatientData patient5 = myData.getPatient();
                // Id, gender and age each pass as null when the patient is absent.
                profileImageFragment.setPatientInformation(id, gender, patient5 != null ? patient5.getAge() : null);
            }
        }
        ChatbotInfo value = LiveDataChatbotInformation.Companion.get().getValue();
        Integer status = value != null ? value.getStatus() : null;
        // The chatbot counts as enabled only for status 1. A missing value or any other status
        // hides the chatbot item and its divider line.
        boolean chatbotEnabled = status != null && status.intValue() == 1;
        if (chatbotEnabled) {
            // With the chatbot enabled, the loading dialog is left open here and is dismissed in
            // finishChatbotUnreadCount or chatbotUnreadCountError instead.
            getPresenter().fetchChatbotUnreadCount();
            SideMenuItemActivity sideMenuItemActivity = (SideMenuItemActivity) findViewById(R.id.home_side_menu_chatbot);
            sideMenuItemActivity.setVisibility(View.VISIBLE);
            View chatbotLine = findViewById(R.id.home_side_menu_chatbot_line);
            chatbotLine.setVisibility(View.VISIBLE);
            return;
        }
        // No chatbot fetch follows on this path, so the dialog is closed here.
        dismissLoadingDialog();
        SideMenuItemActivity sideMenuItemActivity2 = (SideMenuItemActivity) findViewById(R.id.home_side_menu_chatbot);
        sideMenuItemActivity2.setVisibility(View.GONE);
        View chatbotLine2 = findViewById(R.id.home_side_menu_chatbot_line);
        chatbotLine2.setVisibility(View.GONE);
    }

    @Override
    public void chatbotUnreadCountError(Throwable e) {
        // On failure the chatbot item shows a count of 0 and the home badge image is hidden, so a
        // count from an earlier success does not stay on screen.
        dismissLoadingDialog();
        ((SideMenuItemActivity) findViewById(R.id.home_side_menu_chatbot)).updateSubText(0);
        ImageView imageView = (ImageView) findViewById(R.id.iv_home_badge);
        imageView.setVisibility(View.GONE);
    }

    @Override
    public void finishChatbotUnreadCount(ChatbotUnreadData chatUnreadData) {
        ((SideMenuItemActivity) findViewById(R.id.home_side_menu_chatbot)).updateSubText(chatUnreadData.getCount());
        // The badge image is visible only when the chatbot count is positive.
        ImageView imageView = (ImageView) findViewById(R.id.iv_home_badge);
        imageView.setVisibility(chatUnreadData.getCount() > 0 ? 0 : 8);
        dismissLoadingDialog();
        // Recomputes the notice label without chatbot messages, reading MyData from LiveData
        // rather than from finishFetch's argument. If no value is held, the label keeps what
        // finishFetch set.
        MyData myData = LiveDataMyData.Companion.get().getValue();
        if (myData != null) {
            int unreadCount = 0;
            // The subtraction happens only for a positive total. For example, 5 unread with 2
            // chatbot gives 3 and the label shows; 2 with 2 gives 0 and the label falls back to 8,
            // as does a total of 0.
            if (myData.getUnreadCount() > 0) {
                unreadCount = myData.getUnreadCount() - chatUnreadData.getCount();
            }
            TextView textView = (TextView) findViewById(R.id.tv_notification_new);
            Integer invoke = Common.INSTANCE.then(unreadCount > 0, 0);
            textView.setVisibility(invoke != null ? invoke.intValue() : 8);
        }
    }

    /**
     * Pushes the count to the launcher badge through Common, passing the Application rather than
     * this activity.
     */
    private final void updateBadgeCount(int unreadCount) {
        Common common = Common.INSTANCE;
        Application application = getApplication();
        common.setBadgeCount(application, unreadCount);
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initView() {
        // The dialog opened here stays up across the whole fetch chain until showError,
        // finishFetch or a chatbot count callback dismisses it.
        showLoadingDialog(R.string.content_loading);
        TextView version = (TextView) findViewById(R.id.side_menu_text_view_version_name);
        version.setText(MyApplication.Companion.getVersionName(this));
        // Listeners are wired on every initView call, after the version text is set.
        setListener();
    }

    @Override
    public String getTAG() {
        return this.TAG;
    }

    @Override
    public void load(boolean isFirstLoad) {
        // Each call builds a new presenter with API repositories bound to this activity, then
        // starts it and has it observe LiveData with this activity passed in.
        setPresenter(new HomePresenter(new ApiRepositoryImpl(this), new WebReservationApiRepositoryImpl(this), this, SchedulerProvider.INSTANCE, HomeUseCaseImpl.INSTANCE));
        getPresenter().start();
        getPresenter().observeLiveData(this);
    }

    @Override
    public HomeContract.Presenter getPresenter() {
        // Throws the Kotlin uninitialised-property exception when no presenter has been set. This
        // means onResume and the chatbot step in finishFetch need load or setPresenter to have run
        // first, and the return of null is never reached.
        HomeContract.Presenter presenter = this.presenter;
        if (presenter != null) {
            return presenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        return null;
    }

    @Override
    public void setTAG(String tag) {
        // Changes the tag that getTAG returns, which the tel handler uses for its error log.
        this.TAG = tag;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent ev) {
        // Events with key code 4, down or up, are consumed here and only close the drawer, so they
        // never reach the superclass. A null event or any other key goes to the superclass.
        if (ev == null || ev.getKeyCode() != 4) {
            return super.dispatchKeyEvent(ev);
        }
        ((DrawerLayout) findViewById(R.id.home_drawer_layout)).closeDrawer(3, true);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches patient and family data on every resume, so the unread labels and the next
        // reservation refresh after returning from any screen opened here.
        getPresenter().fetchMyDataAndFamilyData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. A non-empty result whose first entry is 0 starts the
        // screen for the matching request code; an empty array takes the denial path.
        if ((!(grantResults.length == 0)) && grantResults[0] == 0) {
            if (requestCode == Constants.INSTANCE.getREQUEST_CODE_QR_PERMISSION()) {
                Intent qrCodeIntent = new Intent(this, QRCodeActivity.class);
                startActivity(qrCodeIntent);
            } else if (requestCode == Constants.INSTANCE.getREQUEST_CODE_CAMERA_PERMISSION()) {
                Intent intent = new Intent(this, CameraActivity.class);
                startActivity(intent);
            }
        } else if (requestCode == Constants.INSTANCE.getREQUEST_CODE_QR_PERMISSION() || requestCode == Constants.INSTANCE.getREQUEST_CODE_CAMERA_PERMISSION()) {
            Common common = Common.INSTANCE;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            common.showDialog(supportFragmentManager, Constants.INSTANCE.getDIALOG_TYPE_PERMISSION(), getResources().getString(R.string.msg_camera_access));
        }
    }

    /**
     * Left empty, so a left-to-right swipe does nothing on this screen.
     */
    @Override
    public void onLeftToRight(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    }

    /**
     * Routes a click by comparing the view with each home button found by id; a view that matches
     * none of them returns without starting anything. Branches that need a check or a dialog
     * return early, and the rest fall through to one startActivity at the end.
     */
    final void homeButtonOnClickAction(View view) {
        Intent intent;
        if (Intrinsics.areEqual(view, (LinearLayout) findViewById(R.id.btn_check_in))) {
            Common common = Common.INSTANCE;
            // Without camera permission the QR screen is not opened now. The permission request is
            // made, and onRequestPermissionsResult opens the screen once permission is granted.
            if (!common.checkCameraPermission(this)) {
                common.getQRCameraPermission(this);
                return;
            }
            intent = new Intent(this, QRCodeActivity.class);
        } else if (Intrinsics.areEqual(view, (LinearLayout) findViewById(R.id.btn_reservation))) {
            MyData myData = LiveDataMyData.Companion.get().getValue();
            List familyData = (List) LiveDataFamilyData.Companion.get().getValue();
            // A known but empty family list books for the patient alone through a web page. A null
            // list, or one with members, goes to FamilyReservationListActivity instead.
            if (familyData != null && familyData.isEmpty()) {
                MyData.PatientData patient;
                String id;
                // Missing MyData, patient or patient id ends the click with no screen opened.
                if (!(myData == null || (patient = myData.getPatient()) == null || (id = patient.getId()) == null)) {
                    Intent intent2 = new Intent(this, WebViewActivity.class);
                    Constants constants = Constants.INSTANCE;
                    String targetUrlKey = constants.getTARGET_URL();
                    String encodedOfficeId = null;
                    // The patient id is joined into the format string first, and the office id
                    // fills the %s afterwards. For example, id 42 and office id abc give HOST +
                    // /user/web/abc/reservations/login_redirect?patient_id=42; a null office id is
                    // formatted as the text null.
                    String format = constants.getHOST() + "/user/web/%s/reservations/login_redirect?patient_id=" + id;
                    Auth value = LiveDataAuth.Companion.get().getValue();
                    Auth.Office office;
                    if (!(value == null || (office = value.getOffice()) == null)) {
                        encodedOfficeId = office.getEncodedOfficeId();
                    }
                    Object[] objArr = {encodedOfficeId};
                    String parameter = String.format(format, Arrays.copyOf(objArr, objArr.length));
                    intent2.putExtra(targetUrlKey, parameter);
                    // The toolbar title goes in as a string resource id under the toolbar-title
                    // key, not as text.
                    intent2.putExtra(constants.getEXTRA_KEY_TOOLBAR_TITLE_RESOURCE_ID(), R.string.reservation);
                    startActivity(intent2);
                    return;
                }
                return;
            }
            intent = new Intent(this, FamilyReservationListActivity.class);
        } else if (Intrinsics.areEqual(view, (LinearLayout) findViewById(R.id.btn_mypage))) {
            intent = new Intent(this, MypageActivity.class);
        } else if (Intrinsics.areEqual(view, (RelativeLayout) findViewById(R.id.btn_notice))) {
            intent = new Intent(this, NotificationListActivity.class);
        } else if (Intrinsics.areEqual(view, (LinearLayout) findViewById(R.id.btn_camera))) {
            MyData myData2 = LiveDataMyData.Companion.get().getValue();
            MyData.PatientData patientData;
            // The camera opens only when the patient's camera availability flag is true. No
            // MyData, no patient or a false flag shows a failure dialog instead.
            if (!(myData2 == null || (patientData = myData2.getPatient()) == null || !patientData.getCameraAvailability())) {
                Common common2 = Common.INSTANCE;
                // As with check-in, missing permission triggers a request, and
                // onRequestPermissionsResult opens the camera once permission is granted.
                if (!common2.checkCameraPermission(this)) {
                    common2.getCameraPermission(this);
                    return;
                }
                intent = new Intent(this, CameraActivity.class);
            } else {
                Common common3 = Common.INSTANCE;
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                common3.showDialog(supportFragmentManager, Constants.INSTANCE.getDIALOG_TYPE_FAILURE_NO_FINISH(), getResources().getString(R.string.msg_camera_not_availability));
                return;
            }
        } else if (Intrinsics.areEqual(view, (RelativeLayout) findViewById(R.id.btn_medical_box))) {
            // Exactly one entry in the combined self-and-family list opens the list for the
            // patient directly, passing the patient id and name, each null when absent. Any other
            // count opens FamilyListActivity tagged with the medical-box key.
            if (SelfAndFamilyData.INSTANCE.getAllFamilyDataInfo().size() == 1) {
                intent = new Intent(this, ZaldaVikListActivity.class);
                Constants constants2 = Constants.INSTANCE;
                String keyPatientId = constants2.getKEY_PATIENT_ID();
                MyData value2 = LiveDataMyData.Companion.get().getValue();
                String id = null;
                MyData.PatientData patient3;
                if (!(value2 == null || (patient3 = value2.getPatient()) == null)) {
                    id = patient3.getId();
                }
                intent.putExtra(keyPatientId, id);
                String keyPatientName = constants2.getKEY_PATIENT_NAME();
                MyData value3 = LiveDataMyData.Companion.get().getValue();
                String name = null;
                MyData.PatientData patient2;
                if (!(value3 == null || (patient2 = value3.getPatient()) == null)) {
                    name = patient2.getName();
                }
                intent.putExtra(keyPatientName, name);
            } else {
                intent = new Intent(this, FamilyListActivity.class);
                intent.putExtra(Constants.INSTANCE.getACTIVITY_KEY(), Constants.INSTANCE.getKEY_MEDICAL_BOX());
            }
        } else {
            return;
        }
        startActivity(intent);
    }

    /**
     * Gives each home button a bordered background in its own color and the shared click listener,
     * styles the two unread labels, and wires the drawer opener, the side menu items, the tel item
     * and the scroll border.
     */
    public final void setListener() {
        int i = 0;
        // Each pair holds a button view and the color resource for its border. Adding a home
        // button means adding a pair here and a branch in homeButtonOnClickAction, or clicks on it
        // do nothing.
        kotlin.Pair[] viewColors = {new kotlin.Pair<>((LinearLayout) findViewById(R.id.btn_check_in), Integer.valueOf(R.color.red_qr_footer)), new kotlin.Pair<>((LinearLayout) findViewById(R.id.btn_reservation), Integer.valueOf(R.color.btn_reservation)), new kotlin.Pair<>((LinearLayout) findViewById(R.id.btn_mypage), Integer.valueOf(R.color.btn_my_page)), new kotlin.Pair<>((RelativeLayout) findViewById(R.id.btn_notice), Integer.valueOf(R.color.btn_notification)), new kotlin.Pair<>((LinearLayout) findViewById(R.id.btn_camera), Integer.valueOf(R.color.btn_camera)), new kotlin.Pair<>((RelativeLayout) findViewById(R.id.btn_medical_box), Integer.valueOf(R.color.btn_medical_box))};
        int length = viewColors.length;
        while (i < length) {
            kotlin.Pair viewColor = viewColors[i];
            // Transparent button with a rounded border in the button's color
            GradientDrawable buttonBackground = new GradientDrawable();
            buttonBackground.setColor(0);
            buttonBackground.setCornerRadius(8.0F);
            // Stroke width and corner radius are both 8, in pixels, since GradientDrawable takes
            // pixel values.
            buttonBackground.setStroke(8, androidx.core.content.ContextCompat.getColor(this, ((Number) viewColor.getSecond()).intValue()));
            ((ViewGroup) viewColor.getFirst()).setBackground(buttonBackground);
            OnClickExtentionsKt.setSafeClickListener((View) viewColor.getFirst(), homeButtonOnClickListener);
            i++;
        }
        TextView it = (TextView) findViewById(R.id.tv_medical_box_new);
        // Unlike the buttons, the unread labels are filled with the same color as their border,
        // using the color of the matching button.
        GradientDrawable zaldaVikBackground = new GradientDrawable();
        zaldaVikBackground.setColor(androidx.core.content.ContextCompat.getColor(this, R.color.btn_medical_box));
        zaldaVikBackground.setCornerRadius(8.0F);
        zaldaVikBackground.setStroke(8, androidx.core.content.ContextCompat.getColor(this, R.color.btn_medical_box));
        it.setBackground(zaldaVikBackground);
        TextView it2 = (TextView) findViewById(R.id.tv_notification_new);
        GradientDrawable notificationBackground = new GradientDrawable();
        notificationBackground.setColor(androidx.core.content.ContextCompat.getColor(this, R.color.btn_notification));
        notificationBackground.setCornerRadius(8.0F);
        notificationBackground.setStroke(8, androidx.core.content.ContextCompat.getColor(this, R.color.btn_notification));
        it2.setBackground(notificationBackground);
        // ll_left opens the drawer; each side menu handler below closes it before starting its
        // screen.
        jp.co.jaldalin.android.beltenix.util.OnClickExtentionsKt.setSafeClickListener((LinearLayout) findViewById(R.id.ll_left), new Function1() {
            @Override
            public Object invoke(Object ll) {
                HomeActivity.this.openDrawer();
                return Unit.INSTANCE;
            }
        });
        jp.co.jaldalin.android.beltenix.util.OnClickExtentionsKt.setSafeClickListener((SideMenuItemActivity) findViewById(R.id.home_side_menu_chatbot), new Function1() {
            @Override
            public Object invoke(Object item) {
                HomeActivity.this.closeDrawer();
                HomeActivity.this.startActivity(new Intent(HomeActivity.this, ChatbotActivity.class));
                return Unit.INSTANCE;
            }
        });
        jp.co.jaldalin.android.beltenix.util.OnClickExtentionsKt.setSafeClickListener((SideMenuItemActivity) findViewById(R.id.home_side_menu_office_information), new Function1() {
            @Override
            public Object invoke(Object item) {
                HomeActivity.this.closeDrawer();
                HomeActivity.this.startActivity(new Intent(HomeActivity.this, OfficeDetailActivity.class));
                return Unit.INSTANCE;
            }
        });
        jp.co.jaldalin.android.beltenix.util.OnClickExtentionsKt.setSafeClickListener((SideMenuItemActivity) findViewById(R.id.home_side_menu_license), new Function1() {
            @Override
            public Object invoke(Object item) {
                HomeActivity.this.closeDrawer();
                HomeActivity.this.startActivity(new Intent(HomeActivity.this, LicenseListActivity.class));
                return Unit.INSTANCE;
            }
        });
        jp.co.jaldalin.android.beltenix.util.OnClickExtentionsKt.setSafeClickListener((SideMenuItemActivity) findViewById(R.id.home_side_menu_terminate), new Function1() {
            @Override
            public Object invoke(Object item) {
                HomeActivity.this.closeDrawer();
                Intent intent = new Intent(HomeActivity.this, WebViewActivity.class);
                // The terms and privacy pages open in WebViewActivity with a URL built from HOST
                // and a fixed path, plus the title as a string resource id.
                intent.putExtra(Constants.INSTANCE.getTARGET_URL(), Constants.INSTANCE.getHOST() + "/user/md_beltenix/terms");
                intent.putExtra(Constants.INSTANCE.getEXTRA_KEY_TOOLBAR_TITLE_RESOURCE_ID(), R.string.term_of_service);
                HomeActivity.this.startActivity(intent);
                return Unit.INSTANCE;
            }
        });
        jp.co.jaldalin.android.beltenix.util.OnClickExtentionsKt.setSafeClickListener((SideMenuItemActivity) findViewById(R.id.home_side_menu_privacy_policy), new Function1() {
            @Override
            public Object invoke(Object item) {
                HomeActivity.this.closeDrawer();
                Intent intent = new Intent(HomeActivity.this, WebViewActivity.class);
                intent.putExtra(Constants.INSTANCE.getTARGET_URL(), Constants.INSTANCE.getHOST() + "/user/md_beltenix/privacypolicy");
                intent.putExtra(Constants.INSTANCE.getEXTRA_KEY_TOOLBAR_TITLE_RESOURCE_ID(), R.string.privacy_policy);
                HomeActivity.this.startActivity(intent);
                return Unit.INSTANCE;
            }
        });
        ((SideMenuItemActivity) findViewById(R.id.home_side_menu_tel)).setOnClickListener(new View.OnClickListener() {
            // Registered with a plain OnClickListener rather than setSafeClickListener. It reads
            // the number from LiveData at click time, so it follows the latest office data and
            // does nothing for a missing or blank number.
            @Override
            public final void onClick(View view) {
                HomeActivity.this.closeDrawer();
                OfficeInformation value = LiveDataOfficeInformation.Companion.get().getValue();
                if (value != null) {
                    OfficeInformation.Office office = value.getOffice();
                    if (office != null) {
                        String tel = office.getTel();
                        if (tel != null && !kotlin.text.StringsKt.isBlank(tel)) {
                            try {
                                // The dial action opens the dialer with the number filled in; it
                                // does not place the call itself.
                                Intent intent = new Intent("android.intent.action.DIAL");
                                intent.setData(Uri.parse("tel:" + tel));
                                HomeActivity.this.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // When no app handles the dial intent, the error is logged and a
                                // call-not-supported dialog is shown instead of letting the
                                // exception escape the click.
                                String tag = HomeActivity.this.getTAG();
                                e.printStackTrace();
                                Log.e(tag, "kotlin.Unit");
                                FragmentManager supportFragmentManager = HomeActivity.this.getSupportFragmentManager();
                                Common.INSTANCE.showCallNotSupport(HomeActivity.this, supportFragmentManager);
                            }
                        }
                    }
                }
            }
        });
        ScrollView scrollView = (ScrollView) findViewById(R.id.home_side_menu_scroll_view);
        // The listener is attached to the scroll view's tree observer, so it runs on scroll
        // changes in the view tree and re-reads the side menu scroll position each time.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public final void onScrollChanged() {
                // Show the header border only once the side menu has been scrolled
                View border = HomeActivity.this.findViewById(R.id.home_side_menu_header_border);
                ScrollView sideMenuScrollView = (ScrollView) HomeActivity.this.findViewById(R.id.home_side_menu_scroll_view);
                border.setVisibility(sideMenuScrollView.getScrollY() <= 0 ? 4 : 0);
            }
        });
    }
}
