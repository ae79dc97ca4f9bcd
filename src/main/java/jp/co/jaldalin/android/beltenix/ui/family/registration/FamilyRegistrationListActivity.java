/*
 * Lists the registered family members in a RecyclerView and lets the user add one or delete one.
 * The presenter is created on first visibility in load. It fetches the list and answers through
 * showFamilyList, hideFamilyList or showError, and those three close the loading dialog that
 * loadData opens. A row's delete button saves that row's id in idForDelete and shows a delete
 * dialog. onCustomButtonClicked then sends that id to the presenter, and deletedFamily shows a
 * success dialog and reloads. currentFamilyList holds the rows now shown, and the row click
 * handler reads from it.
 */
package jp.co.jaldalin.android.beltenix.ui.family.registration;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.data.entity.Constants;
import jp.co.jaldalin.android.beltenix.data.entity.api.MyData;
import jp.co.jaldalin.android.beltenix.data.entity.display.FamilyData;
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataMyData;
import jp.co.jaldalin.android.beltenix.presentation.family.registration.FamilyRegistrationListContract;
import jp.co.jaldalin.android.beltenix.presentation.family.registration.FamilyRegistrationListPresenter;
import jp.co.jaldalin.android.beltenix.presentation.family.registration.FamilyRegistrationListUseCaseImpl;
import jp.co.jaldalin.android.beltenix.util.Common;
import jp.co.jaldalin.android.beltenix.util.OnClickExtentionsKt;
import jp.co.jaldalin.android.beltenix.util.scheduler.SchedulerProvider;
import jp.co.jaldalin.android.beltenix.view.TopNavActivity;
import jp.co.jaldalin.android.beltenix.view.adapter.FamilyRegistrationAdapter;

/**
 * 家族登録 一覧画面
 */
public final class FamilyRegistrationListActivity extends TopNavActivity implements FamilyRegistrationListContract.View {


    /**
     * Starts with the base class's tag; the overridden getter and setter below make this field the
     * one in use.
     */
    private String TAG = super.getTAG();
    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public void setTAG(@NotNull String tag) {
        TAG = tag;
    }

    /**
     * Set only in load when isFirstVisible is true, so getPresenter returns null before that.
     */
    public FamilyRegistrationListContract.Presenter presenter;

    @NotNull
    @Override
    public FamilyRegistrationListContract.Presenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void setPresenter(@NotNull FamilyRegistrationListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Id of the row whose delete button was last tapped; it stays null until then, and
     * deleteFamilySetting sends whatever it holds.
     */
    private String idForDelete;
    /**
     * True only between a permission result and the next onResume, which uses it to skip one
     * reload.
     */
    private boolean isPermissionRequesting;
    /**
     * Rows now bound to the adapter; the row click handler indexes into this list, so it is
     * replaced together with the adapter's data.
     */
    private List<FamilyData.Info> currentFamilyList = CollectionsKt.emptyList();

    private final int contentViewId = R.layout.activity_family_registration_list;

    @Override
    public int getContentViewId() {
        return contentViewId;
    }

    @Override
    public void initView() {
        setToolbarTitle(R.string.registration_family);
        RecyclerView mRecyclerView = findViewById(R.id.m_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // setSafeClickListener takes a Kotlin function, so each lambda must return Unit.INSTANCE.
        OnClickExtentionsKt.setSafeClickListener((ImageView) findViewById(R.id.iv_to_registration),
                (Function1<ImageView, Unit>) it -> {
                    startActivity(new Intent(this, FamilyRegistrationAddActivity.class));
                    return Unit.INSTANCE;
                });
        OnClickExtentionsKt.setSafeClickListener((LinearLayout) findViewById(R.id.ll_left),
                (Function1<LinearLayout, Unit>) it -> {
                    finish();
                    return Unit.INSTANCE;
                });
    }

    /**
     * Sends the delete request for the id stored by the last delete-button tap.
     */
    @Override
    public void onCustomButtonClicked() {
        this.deleteFamilySetting();
    }


    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NotNull String[] permissions,
            @NotNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Example: the permission dialog closes and this sets the flag, so the onResume that
        // follows clears it without calling loadData; the next onResume reloads as usual.
        isPermissionRequesting = true;
    }

    /**
     * Reloads the list each time the screen comes back to the foreground, which also picks up a
     * member added in FamilyRegistrationAddActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isPermissionRequesting) {
            isPermissionRequesting = false;
        } else {
            loadData();
        }
    }

    /**
     * view load
     */
    @Override
    public void load(boolean isFirstVisible) {
        // Only the first visible load builds and starts the presenter; later calls do nothing
        // here, and list reloads go through loadData instead.
        if (isFirstVisible) {
            setPresenter(new FamilyRegistrationListPresenter(
                    new ApiRepositoryImpl(this),
                    this,
                    SchedulerProvider.INSTANCE,
                    FamilyRegistrationListUseCaseImpl.INSTANCE
            ));
            getPresenter().start();
        }
    }

    /**
     * 家族削除のAPIリクエストを行います
     */
    private void deleteFamilySetting() {
        getPresenter().requestEditFamily(this, idForDelete);
    }

    @Override
    public void deletedFamily() {
        // Shows the success dialog and then reloads, so the deleted row disappears once the
        // presenter answers.
        Common.INSTANCE.showDialog(
                getSupportFragmentManager(),
                Constants.INSTANCE.getDIALOG_TYPE_SUCCESS(),
                Constants.INSTANCE.getDIALOG_FAMILY_DELETED()
        );
        this.loadData();
    }

    private void loadData() {
        // The dialog opened here is closed by showFamilyList, hideFamilyList or showError.
        showLoadingDialog(R.string.content_loading);
        // Shows the patient's name from the shared LiveData value only when it and each nested
        // part are non-null; otherwise the name view keeps its previous text.
        MyData value = LiveDataMyData.Companion.get().getValue();
        if (value != null) {
            MyData.PatientData patient = value.getPatient();
            if (patient != null) {
                String name = patient.getName();
                if (name != null) {
                    ((TextView) findViewById(R.id.tv_name)).setText(name);
                }
            }
        }
        getPresenter().loadData(this);
    }

    @Override
    public void showFamilyList(@NotNull List<FamilyData.Info> familyDataList) {
        ((LinearLayout) findViewById(R.id.ll_no_item)).setVisibility(View.GONE);
        findViewById(R.id.first_border_line).setVisibility(View.VISIBLE);
        RecyclerView mRecyclerView = findViewById(R.id.m_recycler_view);
        currentFamilyList = familyDataList;
        // Reuses an existing FamilyRegistrationAdapter so its click listener is kept; a new one is
        // built only when no adapter of that type is set.
        RecyclerView.Adapter current = mRecyclerView.getAdapter();
        FamilyRegistrationAdapter adapter = current instanceof FamilyRegistrationAdapter
                ? (FamilyRegistrationAdapter) current : null;
        if (adapter != null) {
            adapter.setNewData(familyDataList);
            adapter.notifyDataSetChanged();
        } else {
            mRecyclerView.setAdapter(generateAdapter(familyDataList));
        }
        dismissLoadingDialog();
    }

    @Override
    public void hideFamilyList() {
        ((LinearLayout) findViewById(R.id.ll_no_item)).setVisibility(View.VISIBLE);
        findViewById(R.id.first_border_line).setVisibility(View.GONE);
        RecyclerView mRecyclerView = findViewById(R.id.m_recycler_view);
        // An empty adapter with a click listener replaces the old one, so the next showFamilyList
        // can reuse it.
        currentFamilyList = CollectionsKt.emptyList();
        mRecyclerView.setAdapter(generateAdapter(currentFamilyList));
        dismissLoadingDialog();
    }

    /**
     * set event to adapter, then return it
     */
    private FamilyRegistrationAdapter generateAdapter(List<FamilyData.Info> familyDataList) {
        // Every adapter built here gets the same delete-button handler, so the adapters from
        // showFamilyList and hideFamilyList both have clickable rows.
        FamilyRegistrationAdapter adapter = new FamilyRegistrationAdapter(familyDataList);
        OnClickExtentionsKt.familyChildClickListener(adapter,
                (Function3<FamilyRegistrationAdapter, View, Integer, Unit>) (unused, v, position) -> {
                    // Reads from the list currently shown, and getOrNull
                    // returns null for a position outside it, so no dialog opens.
                    FamilyData.Info finfo = CollectionsKt.getOrNull(currentFamilyList, position);
                    if (finfo != null && v.getId() == R.id.iv_delete_button) {
                        // The stored id is what onCustomButtonClicked later sends; the dialog text
                        // is built from the id, birthday and patient name of the same row.
                        this.idForDelete = finfo.getId();
                        Common.INSTANCE.showDialog(
                                getSupportFragmentManager(),
                                Constants.INSTANCE.getDIALOG_TYPE_DELETE(),
                                String.format(Constants.INSTANCE.getDIALOG_FAMILY_UNADDED(), idForDelete, finfo.getBirthday(), finfo.getPatientName())
                        );
                    }
                    return Unit.INSTANCE;
                });
        return adapter;
    }

    @Override
    public void showError(@NotNull Throwable e) {
        // Closes the loading dialog before the base class handles the error.
        dismissLoadingDialog();
        processRequestError(e);
    }
}
