/*
 * Lists the entries from SelfAndFamilyData, with a reservation button on each row that opens a web
 * reservation page for that patient in WebViewActivity. The presenter is created and started in
 * onCreate, and load fills the rows. On each restart, updateData shows a loading dialog and asks
 * the presenter to fetch data. recievedAfter then closes the dialog and reloads the rows.
 */
package jp.co.jaldalin.android.beltenix.ui.family.reservation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.data.entity.Constants;
import jp.co.jaldalin.android.beltenix.data.entity.api.Auth;
import jp.co.jaldalin.android.beltenix.data.entity.display.FamilyData;
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.data.repository.SelfAndFamilyData;
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataAuth;
import jp.co.jaldalin.android.beltenix.presentation.family.reservation.FamilyReservationListContract;
import jp.co.jaldalin.android.beltenix.presentation.family.reservation.FamilyReservationListPresenter;
import jp.co.jaldalin.android.beltenix.presentation.family.reservation.FamilyReservationListUseCaseImpl;
import jp.co.jaldalin.android.beltenix.ui.common.WebViewActivity;
import jp.co.jaldalin.android.beltenix.util.OnClickExtentionsKt;
import jp.co.jaldalin.android.beltenix.util.scheduler.SchedulerProvider;
import jp.co.jaldalin.android.beltenix.view.TopNavActivity;
import jp.co.jaldalin.android.beltenix.view.adapter.FamilyReservationAdapter;

/**
 * 家族予約 一覧画面
 */
public final class FamilyReservationListActivity extends TopNavActivity implements FamilyReservationListContract.View {

    private Activity activity;

    @NotNull
    @Override
    public FamilyReservationListContract.Presenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void setPresenter(@NotNull FamilyReservationListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public FamilyReservationListContract.Presenter presenter;

    private String TAG = super.getTAG();

    @NotNull
    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public void setTAG(@NotNull String tag) {
        TAG = tag;
    }

    /**
     * Replaced as a whole by load; the click handler reads the current field, while the adapter
     * holds its own copy.
     */
    private List<FamilyData.Info> listInfo;

    private FamilyReservationAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_family_reservation_list;
    }


    @Override
    public void initView() {
        // Starts empty so the adapter and click handler have a list before load fills it.
        listInfo = new ArrayList<>();
        LinearLayoutManager layout = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        RecyclerView mRecyclerView = findViewById(R.id.m_recycler_view);
        mRecyclerView.setLayoutManager(layout);

        adapter = new FamilyReservationAdapter(listInfo);
        mRecyclerView.setAdapter(adapter);

        //click button
        OnClickExtentionsKt.familyChildClickListener(adapter,
                (Function3<FamilyReservationAdapter, View, Integer, Unit>) (adapter, view, position) -> {
                    // Looks up the row by position in listInfo; a row with a null patient id makes
                    // requireNonNull throw a NullPointerException before the view id is checked.
                    String patientId = listInfo.get(position).getPatientId();
                    Objects.requireNonNull(patientId);
                    if (view.getId() == R.id.iv_to_reservation) {
                        toWebReservation(FamilyReservationListActivity.this, patientId);
                    }
                    return Unit.INSTANCE;
                });

        setToolbarTitle(R.string.reservation);
        OnClickExtentionsKt.setSafeClickListener((LinearLayout) findViewById(R.id.ll_left),
                (Function1<LinearLayout, Unit>) it -> {
                    finish();
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Built and started before super.onCreate, so the presenter is already set when the base
        // class's create steps run.
        setPresenter(new FamilyReservationListPresenter(
                new ApiRepositoryImpl(this),
                this,
                SchedulerProvider.INSTANCE,
                FamilyReservationListUseCaseImpl.INSTANCE
        ));
        getPresenter().start();
        super.onCreate(savedInstanceState);
    }

    /**
     * view load
     */
    @Override
    public void load(boolean isFirstVisible) {
        activity = FamilyReservationListActivity.this;
        // isFirstVisible is not consulted: every call reloads from SelfAndFamilyData.
        this.listInfo = SelfAndFamilyData.INSTANCE.getAllFamilyDataInfo();

        // The adapter gets a copy, so a later replacement of listInfo does not change the
        // adapter's rows until the next load.
        adapter.setNewData(new ArrayList<>(this.listInfo));
        adapter.notifyDataSetChanged();

    }

    /**
     * WEB 予約画面を開きます
     */
    private void toWebReservation(Activity activity, String patientId) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(Constants.INSTANCE.getEXTRA_KEY_TOOLBAR_TITLE_RESOURCE_ID(), R.string.reservation);
        // Example: with encoded office id abc and patient id 42, the URL becomes HOST followed by
        // /user/web/abc/reservations/login_redirect?patient_id=42; the patient id is joined before
        // formatting and only the office id fills %s.
        String format = Constants.INSTANCE.getHOST() + "/user/web/%s/reservations/login_redirect?patient_id=" + patientId;
        Object[] arr = new Object[1];
        Auth value = LiveDataAuth.Companion.get().getValue();
        String s = null;
        // With no auth value or no office, s stays null and String.format writes the text null
        // into the path.
        if (value != null && value.getOffice() != null) {
            s = value.getOffice().getEncodedOfficeId();
        }

        arr[0] = s;

        String url = String.format(format, arr);
        intent.putExtra(Constants.INSTANCE.getTARGET_URL(), url);

        startActivity(intent);
    }


    @Override
    public void recievedAfter() {
        // Closes the dialog opened by updateData and rebuilds the rows from SelfAndFamilyData.
        dismissLoadingDialog();
        load(true);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Refreshes whenever the activity restarts after being stopped, for example on return from
        // the web reservation page.
        updateData();
    }

    //データ更新をリクエストします
    public final void updateData() {
        showLoadingDialog(R.string.content_loading);
        getPresenter().fetchMyData(this);
    }

    @Override
    public void showError(@NotNull Throwable e) {
        // Closes the loading dialog before the base class handles the error.
        dismissLoadingDialog();
        processRequestError(e);
    }
}
