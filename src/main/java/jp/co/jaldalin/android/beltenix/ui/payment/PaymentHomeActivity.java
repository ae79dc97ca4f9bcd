/*
 * Shows the payment screen: the main card's number and expiry, buttons that open SbpsActivity to
 * register or resign a card, and a list of family members, each with a switch marking whether
 * payment covers them. The presenter fetches the family list on each resume except the one right
 * after a permission result. It hands the list back through recievedAfterGetFamilySetting, which
 * replaces listInfo and gives the adapter a copy. Toggling a switch updates the matching entry in
 * listInfo and asks the presenter to save it, and a failure flips the switch back through
 * showErrorSwitching. Each request shows a loading dialog that the result or error callbacks
 * dismiss.
 */
package jp.co.jaldalin.android.beltenix.ui.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.List;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.data.entity.Constants;
import jp.co.jaldalin.android.beltenix.data.entity.MyApplication;
import jp.co.jaldalin.android.beltenix.data.entity.api.CardInfo;
import jp.co.jaldalin.android.beltenix.data.entity.api.MyData;
import jp.co.jaldalin.android.beltenix.data.entity.display.FamilyData;
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataMyData;
import jp.co.jaldalin.android.beltenix.presentation.payment.PaymentHomeContract;
import jp.co.jaldalin.android.beltenix.presentation.payment.PaymentHomePresenter;
import jp.co.jaldalin.android.beltenix.presentation.payment.PaymentHomeUseCaseImpl;
import jp.co.jaldalin.android.beltenix.ui.common.SbpsActivity;
import jp.co.jaldalin.android.beltenix.util.Common;
import jp.co.jaldalin.android.beltenix.util.OnClickExtentionsKt;
import jp.co.jaldalin.android.beltenix.util.scheduler.SchedulerProvider;
import jp.co.jaldalin.android.beltenix.view.TopNavActivity;
import jp.co.jaldalin.android.beltenix.view.adapter.FamilyPaymentAdapter;
import jp.co.jaldalin.android.beltenix.view.fragment.PaymentHowToDialogFragment;

final public class PaymentHomeActivity extends TopNavActivity implements PaymentHowToDialogFragment.OnClickListener, PaymentHomeContract.View {
    /**
     * Starts from the base class's tag and can be replaced through setTAG; getTAG returns this
     * field, not the base value.
     */
    private String TAG = super.getTAG();
    private final int contentViewId = R.layout.activity_payment_home;
    public PaymentHomeContract.Presenter presenter;
    private FamilyPaymentAdapter adapter;
    private Activity activity;
    /**
     * The switch handler reads entries here by adapter position, so this list must keep the same
     * order as the data given to the adapter.
     */
    private List<FamilyData.Info> listInfo;
    /**
     * Set by onRequestPermissionsResult and cleared by the next onResume, so exactly one resume is
     * skipped per permission result.
     */
    private boolean isPermissionRequesting = false;
    
    @Override
    public int getContentViewId() {
        return contentViewId;
    }

    @Override
    public String getTAG() {
        return this.TAG;
    }

    @Override
    public PaymentHomeContract.Presenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is built and started before the base onCreate runs, so anything reached
        // from super.onCreate that calls getPresenter() finds it set rather than null.
        presenter = new PaymentHomePresenter(new ApiRepositoryImpl(this), this, SchedulerProvider.INSTANCE, PaymentHomeUseCaseImpl.INSTANCE);
        presenter.start();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A permission result is delivered before the onResume that follows its dialog, so the
        // reload triggered only by closing that dialog is skipped.
        if (isPermissionRequesting) {
            isPermissionRequesting = false;
            return;
        }
        loadList();
    }

    /**
     * 家族情報を取得する
     */
    private void loadList() {
        // The dialog stays up until recievedAfterGetFamilySetting or showError dismisses it.
        showLoadingDialog(R.string.content_loading);
        presenter.requestGetFamilySetting(this);
    }

    @Override
    public void initView() {
        activity = this;
        listInfo = new ArrayList();

        MyData value = LiveDataMyData.Companion.get().getValue();
        if (value != null) {
            MyData.PatientData patient = value.getPatient();
            if (patient != null) {
                // Patients whose payment-use permission equals the NG code lose the update button;
                // a missing MyData, patient or permission leaves it visible.
                if (patient.getPaymentUsePermission() != null && patient.getPaymentUsePermission().equals(Constants.INSTANCE.getCODE_PAYMENT_USE_PERMISSION_NG())) {
                    ImageView iv_update = findViewById(R.id.iv_update);
                    iv_update.setVisibility(View.GONE);
                }
            }
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        RecyclerView m_recycler_view = findViewById(R.id.m_recycler_view);
        m_recycler_view.setLayoutManager(linearLayoutManager);
        // The adapter starts on the still-empty listInfo and gets real rows only when the first
        // fetch returns.
        adapter = new FamilyPaymentAdapter(listInfo);
        m_recycler_view.setAdapter(adapter);
        if (adapter != null) {
            OnClickExtentionsKt.familyChildClickListener(adapter, new Function3<FamilyPaymentAdapter, View, Integer, Unit>() {
                @Override
                public Unit invoke(@NonNull FamilyPaymentAdapter adapter, @NonNull View view, Integer position) {
                    // The position reported by the adapter is used directly as an index into
                    // listInfo, which relies on both holding the same entries in the same order.
                    String id = listInfo.get(position).getId();
                    if (view.getId() == R.id.switch_payment) {
                        Switch sw = view instanceof Switch ? (Switch) view : null;
                        if (sw != null) {
                            String status = String.valueOf(sw.isChecked());
                            // paymentTarget is stored as the text "true" or "false"; for example,
                            // a stored "false" and a switch now checked give "true", which
                            // differs, so the model is updated and a save is sent. A switch whose
                            // state already matches sends nothing.
                            if (!status.equals(listInfo.get(position).getPaymentTarget())) {
                                listInfo.get(position).setPaymentTarget(String.valueOf(sw.isChecked()));
                                showLoadingDialog(R.string.content_connect);
                                // The switch itself is passed so that showErrorSwitching can undo
                                // the toggle on that exact view if the save fails.
                                getPresenter().requestEditFamily(PaymentHomeActivity.this, id, sw);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            });
        }

        setToolbarTitle(R.string.sasatto_pay);

        TextView tv_card_number = findViewById(R.id.tv_card_number);
        CardInfo mainCardInfo = MyApplication.Companion.getCardInfoStore().getMainCardInfo();
        // With no main card, or a card without a number, the field is blanked rather than keeping
        // the layout text.
        String no = mainCardInfo == null ? null : mainCardInfo.getNo();
        tv_card_number.setText(no == null ? "" : no);

        TextView tv_card_expiration_date = findViewById(R.id.tv_card_expiration_date);
        CardInfo expiryCardInfo = MyApplication.Companion.getCardInfoStore().getMainCardInfo();
        // Stays empty when there is no main card, no expiry, or the formatter returns null.
        String expiryText = "";
        if (expiryCardInfo != null && expiryCardInfo.getExpiry() != null) {
            String expiryFormat = Common.INSTANCE.getExpiryFormat(expiryCardInfo.getExpiry());
            if (expiryFormat != null) {
                expiryText = expiryFormat;
            }
        }
        tv_card_expiration_date.setText(expiryText);

        OnClickExtentionsKt.setSafeClickListener((ImageView) findViewById(R.id.iv_update), new Function1<ImageView, Unit>() {
            public Unit invoke(ImageView iv) {
                Intent intent = new Intent(PaymentHomeActivity.this, SbpsActivity.class);
                // The update flow sends the card-logo flag with the receive URL and params; the
                // delete flow below sends the resign URL and params and no logo flag.
                intent.putExtra(Constants.INSTANCE.getCARD_LOGO(), Constants.INSTANCE.getCARD_LOGO_VISIBLE());
                intent.putExtra(Constants.INSTANCE.getTARGET_URL(), Common.INSTANCE.getSbpsReceiveUrl());
                intent.putExtra(Constants.INSTANCE.getKEY_WORD_PAYMENT_PARAMS(), Common.INSTANCE.getSBPSReceiveParams());
                startActivity(intent);
                return Unit.INSTANCE;
            }
        });

        OnClickExtentionsKt.setSafeClickListener((ImageView) findViewById(R.id.iv_delete), new Function1<ImageView, Unit>() {
            public Unit invoke(ImageView iv) {
                Intent intent = new Intent(PaymentHomeActivity.this, SbpsActivity.class);
                intent.putExtra(Constants.INSTANCE.getTARGET_URL(), Common.INSTANCE.getSbpsResignUrl());
                intent.putExtra(Constants.INSTANCE.getKEY_WORD_PAYMENT_PARAMS(), Common.INSTANCE.getSBPSResignParams());
                startActivity(intent);
                return Unit.INSTANCE;
            }
        });

        OnClickExtentionsKt.setSafeClickListener((ImageView) findViewById(R.id.iv_payment_howto), new Function1<ImageView, Unit>() {
            public Unit invoke(ImageView iv) {
                PaymentHowToDialogFragment.Companion.showDialog(getSupportFragmentManager());
                return Unit.INSTANCE;
            }
        });

        OnClickExtentionsKt.setSafeClickListener((LinearLayout) findViewById(R.id.ll_left), new Function1<LinearLayout, Unit>() {
            public Unit invoke(LinearLayout ll) {
                finish();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void load(boolean isLoading) {

    }

    @Override
    public void showError(@NonNull Throwable e) {
        dismissLoadingDialog();
        processRequestError(e);
    }

    @Override
    public void showErrorSwitching(@NonNull Throwable e, @NonNull Switch sw) {
        // Reverts the user's toggle so the switch shows its state before the failed save.
        sw.setChecked(!sw.isChecked());
        dismissLoadingDialog();
        processRequestError(e);
    }

    @Override
    public void recievedAfterGetFamilySetting(List<FamilyData.Info> list) {
        // A null result keeps the previous listInfo, so the adapter is refreshed with the old rows
        // instead of being cleared.
        if (list != null) {
            this.listInfo = CollectionsKt.toMutableList(list);
        }
        // The adapter gets its own copy, so later edits to listInfo from the switch handler do not
        // change the adapter's list directly.
        this.adapter.setNewData(CollectionsKt.toMutableList(listInfo));
        this.adapter.notifyDataSetChanged();
        dismissLoadingDialog();
    }

    @Override
    public void recievedAfter() {
        dismissLoadingDialog();
    }

    @Override
    public void setTAG(@NonNull String str) {
        TAG = str;
    }

    @Override
    public void setPresenter(@NonNull PaymentHomeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Marks that the coming onResume follows a permission dialog; see onResume.
        isPermissionRequesting = true;
    }

    @Override
    public void onCloseButtonClicked() {
    }

    @Override
    public void onCustomButtonClicked() {
    }

}
