/*
 * Lists the user and their family members in two RecyclerViews and opens a per-person screen
 * chosen by the ACTIVITY_KEY intent extra. initView uses the key to pick the toolbar title and the
 * adapter mode, then wires both lists. load builds the presenter, starts it and observes its live
 * data. setData then copies the presenter's self and family lists into the adapters, and
 * receivedAfter repeats this when new data arrives. A tapped row maps into SelfAndFamilyData's
 * combined list, with self at index 0 and family after it, and the matching activity starts with
 * that person's patient id and name.
 */
package jp.co.jaldalin.android.beltenix.ui.family;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.data.entity.Constants;
import jp.co.jaldalin.android.beltenix.data.entity.display.FamilyData;
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.data.repository.SelfAndFamilyData;
import jp.co.jaldalin.android.beltenix.presentation.family.FamilyListContract;
import jp.co.jaldalin.android.beltenix.presentation.family.FamilyListPresenter;
import jp.co.jaldalin.android.beltenix.presentation.family.FamilyListUseCaseImpl;
import jp.co.jaldalin.android.beltenix.ui.history.HistoryListActivity;
import jp.co.jaldalin.android.beltenix.ui.zaldaVik.ZaldaVikListActivity;
import jp.co.jaldalin.android.beltenix.ui.suggestAndProduct.SuggestAndProductListActivity;
import jp.co.jaldalin.android.beltenix.util.OnClickExtentionsKt;
import jp.co.jaldalin.android.beltenix.util.scheduler.SchedulerProvider;
import jp.co.jaldalin.android.beltenix.view.TopNavActivity;
import jp.co.jaldalin.android.beltenix.view.adapter.FamilyListAdapter;

public final class FamilyListActivity extends TopNavActivity implements FamilyListContract.View {

    /**
     * Used as the Intent context in toNextActivity. It is assigned only in load, so navigation
     * relies on load having run.
     */
    private Activity activity;

    private FamilyListAdapter adapterForSelf;
    private FamilyListAdapter adapterForFamily;

    public FamilyListContract.Presenter presenter;

    /**
     * These start empty and are replaced by the presenter's lists in setData; the adapters receive
     * them through setNewData.
     */
    private List<FamilyData.Info> listInfoForFamily = new ArrayList<>();
    private List<FamilyData.Info> listInfoForSelf = new ArrayList<>();

    /**
     * Seeded from the superclass value when the object is built; setTAG and getTAG below read and
     * write this copy.
     */
    private String TAG = super.getTAG();

    /** TopNavActivity Extension. */
    @Override
    public int getContentViewId() {
        return R.layout.activity_family_list;
    }
    @Override
    public void initView() {
        listInfoForSelf = new ArrayList<>();
        listInfoForFamily = new ArrayList<>();

        String key = getIntent().getStringExtra(Constants.INSTANCE.getACTIVITY_KEY());

        // Only these three keys create adapters. With any other key both adapters stay null and
        // the title is not set here.
        if (Constants.INSTANCE.getKEY_SUGGEST_AND_PRODUCT().equals(key)) {
            setToolbarTitle(R.string.suggestion_from_hospital);
            adapterForSelf = new FamilyListAdapter(listInfoForSelf, Constants.INSTANCE.getKEY_SUGGEST_AND_PRODUCT());
            adapterForFamily = new FamilyListAdapter(listInfoForFamily, Constants.INSTANCE.getKEY_SUGGEST_AND_PRODUCT());
        } else if (Constants.INSTANCE.getKEY_FAMILY_HISTORY().equals(key)) {
            setToolbarTitle(R.string.attend_hospital_history);
            adapterForSelf = new FamilyListAdapter(listInfoForSelf, Constants.INSTANCE.getKEY_FAMILY_HISTORY());
            adapterForFamily = new FamilyListAdapter(listInfoForFamily, Constants.INSTANCE.getKEY_FAMILY_HISTORY());
        } else if (Constants.INSTANCE.getKEY_MEDICAL_BOX().equals(key)) {
            setToolbarTitle(R.string.medical_box);
            adapterForSelf = new FamilyListAdapter(listInfoForSelf, Constants.INSTANCE.getKEY_MEDICAL_BOX());
            adapterForFamily = new FamilyListAdapter(listInfoForFamily, Constants.INSTANCE.getKEY_MEDICAL_BOX());
        }

        addRecyclerViewForSelf();
        addRecyclerViewForFamily();

        OnClickExtentionsKt.setSafeClickListener((LinearLayout) findViewById(R.id.ll_left), layout -> {
            finish();
            return Unit.INSTANCE;
        });
    }
    @Override
    public void load(boolean isAgainLoad) {
        activity = this;

        // The presenter receives this activity as its view, a scheduler provider and the use case.
        // It must exist before onResume or setData call getPresenter.
        setPresenter(new FamilyListPresenter(
                new ApiRepositoryImpl(this),
                this,
                SchedulerProvider.INSTANCE,
                FamilyListUseCaseImpl.INSTANCE
        ));
        getPresenter().start();
        getPresenter().observeLiveData(this);

        // Shows whatever lists the presenter holds right now; receivedAfter runs setData again
        // when data is delivered later.
        setData();
    }
    @Override
    public void onResume() {
        super.onResume();

        // Only the medical-box mode refetches on every resume. The other modes show what load
        // obtained.
        if (Constants.INSTANCE.getKEY_MEDICAL_BOX().equals(getIntent().getStringExtra(Constants.INSTANCE.getACTIVITY_KEY())))
            getPresenter().fetchMyDataAndFamilyData();
    }

    /** FamilyListContract.View Implement. */
    @Override
    public void setTAG(String value) { TAG = value; }
    @Override
    public String getTAG() { return TAG; }
    @Override
    public void setPresenter(FamilyListContract.Presenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public FamilyListContract.Presenter getPresenter() { return presenter; }
    @Override
    public void receivedAfter() {
        setData();
    }
    @Override
    public void showError(Throwable e) {

    }

    /**
     * setNewData swaps the adapter's backing list, and notifyDataSetChanged then redraws every
     * row, because no finer change information is tracked.
     */
    private void notifyChanged(FamilyListAdapter adapter, List<FamilyData.Info> list) {
        adapter.setNewData(list);
        adapter.notifyDataSetChanged();
    }

    private void setData() {
        // Both adapters must already exist, so initView has to have run with one of the three keys
        // before this is called.
        listInfoForSelf = getPresenter().getListInfoForSelf();
        listInfoForFamily = getPresenter().getListInfoForFamily();

        notifyChanged(adapterForSelf, listInfoForSelf);
        notifyChanged(adapterForFamily, listInfoForFamily);
    }

    private void toNextActivity(int position) {
        // Rows are resolved against the combined self-and-family list, not against either
        // adapter's own list.
        List<FamilyData.Info> familyDataInfoList = SelfAndFamilyData.INSTANCE.getAllFamilyDataInfo();

        // An index past the end does nothing. For example, with self plus two family members the
        // list holds 3 entries, so index 3 is ignored.
        if (position < familyDataInfoList.size()) {
            FamilyData.Info info = familyDataInfoList.get(position);
            String key = getIntent().getStringExtra(Constants.INSTANCE.getACTIVITY_KEY());

            Intent nextIntent;

            if (Constants.INSTANCE.getKEY_SUGGEST_AND_PRODUCT().equals(key)) {
                nextIntent = new Intent(activity, SuggestAndProductListActivity.class);
            } else if (Constants.INSTANCE.getKEY_FAMILY_HISTORY().equals(key)) {
                nextIntent = new Intent(activity, HistoryListActivity.class);
            } else if (Constants.INSTANCE.getKEY_MEDICAL_BOX().equals(key)) {
                nextIntent = new Intent(activity, ZaldaVikListActivity.class);
            } else {
                // An unknown key yields an intent marked ACTION_APP_ERROR. The check below filters
                // it out, so no activity starts.
                nextIntent = new Intent();
                nextIntent.setAction(Intent.ACTION_APP_ERROR);
            }

            if (!Intent.ACTION_APP_ERROR.equals(nextIntent.getAction())) {
                // Every target screen receives the person's patient id and name under the shared
                // constant keys.
                nextIntent.putExtra(Constants.INSTANCE.getKEY_PATIENT_ID(), info.getPatientId());
                nextIntent.putExtra(Constants.INSTANCE.getKEY_PATIENT_NAME(), info.getPatientName());

                startActivity(nextIntent);
            }

        }
    }

    private void addRecyclerViewForSelf() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.m_recycler_view_self);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapterForSelf);

        OnClickExtentionsKt.familyChildClickListener(adapterForSelf, (clickedAdapter, clickedView, position) -> {
            // Every row in the self list maps to index 0, the user's own entry in the combined
            // list.
            toNextActivity(0);
            return Unit.INSTANCE;
        });
    }
    private void addRecyclerViewForFamily() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.m_recycler_view_family);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapterForFamily);

        // index 0 of the combined list is the user, so family rows start at 1
        OnClickExtentionsKt.familyChildClickListener(adapterForFamily, (clickedAdapter, clickedView, position) -> {
            // With self plus two family members, tapping the second family row gives position 1,
            // so index 2 opens the last entry.
            toNextActivity(position + 1);
            return Unit.INSTANCE;
        });
    }
}
