/*
 * Shows a payment caution screen. It loads a caution web page into a WebView, opens a how-to
 * dialog, and asks the presenter for payment settings. When the settings arrive it attaches the
 * back and next handlers. The next control stays dimmed and inert until the agreement box is
 * checked. Once enabled, a tap uses cached payment settings and card info to choose the phone
 * screen, a no-number screen, or an init-create request whose success also opens the phone screen.
 * One second after setup, a permission check may show a failure dialog.
 */
package jp.co.jaldalin.android.beltenix.ui.payment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.data.entity.Constants;
import jp.co.jaldalin.android.beltenix.data.entity.MyApplication;
import jp.co.jaldalin.android.beltenix.data.entity.api.Base;
import jp.co.jaldalin.android.beltenix.data.entity.api.CardInfo;
import jp.co.jaldalin.android.beltenix.data.entity.api.MyData;
import jp.co.jaldalin.android.beltenix.data.entity.api.PaymentPatientData;
import jp.co.jaldalin.android.beltenix.data.entity.api.PaymentSetting;
import jp.co.jaldalin.android.beltenix.data.repository.ApiRepositoryImpl;
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataMyData;
import jp.co.jaldalin.android.beltenix.presentation.payment.PaymentCautionContract;
import jp.co.jaldalin.android.beltenix.presentation.payment.PaymentCautionPresenter;
import jp.co.jaldalin.android.beltenix.presentation.payment.PaymentHomeUseCaseImpl;
import jp.co.jaldalin.android.beltenix.util.Common;
import jp.co.jaldalin.android.beltenix.util.OnClickExtentionsKt;
import jp.co.jaldalin.android.beltenix.util.scheduler.SchedulerProvider;
import jp.co.jaldalin.android.beltenix.view.TopNavActivity;
import jp.co.jaldalin.android.beltenix.view.fragment.PaymentHowToDialogFragment;

public final class PaymentCautionActivity extends TopNavActivity implements PaymentHowToDialogFragment.OnClickListener, PaymentCautionContract.View {

  public PaymentCautionContract.Presenter presenter;
  /**
   * Starts with whatever the parent's own getTAG returns. setTAG overwrites it, and the getTAG
   * override below reads this field.
   */
  private String TAG = super.getTAG();

  @Override
  public void onCloseButtonClicked() {}

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The presenter is created, started and asked for payment settings before super.onCreate runs.
    // The loading dialog shown here can be closed by a settings result, by showError, or by the
    // WebView finishing its page in initView, whichever comes first.
    setPresenter(new PaymentCautionPresenter(new ApiRepositoryImpl(this),
        this, SchedulerProvider.INSTANCE, PaymentHomeUseCaseImpl.INSTANCE));
    getPresenter().start();

    showLoadingDialog(R.string.content_loading);
    getPresenter().requestPaymentSetting(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void receivedAfterPaymentSetting(PaymentSetting paymentSetting) {
    dismissLoadingDialog();
    // Click handlers are attached only on a settings result. After showError this method is never
    // reached, so back, next and the agreement box keep no handlers from this class.
    setClickListener();
  }

  @Override
  public void recievedInitCreate(Base<String> initCreate) {
    dismissLoadingDialog();

    // Only the exact code "api_success" continues to the phone screen. Any other code shows the
    // fatal-error failure dialog and leaves the user on this screen.
    if (Intrinsics.areEqual(initCreate.getCode(), "api_success")) {
      moveNextActivity();
    } else {
      Common common = Common.INSTANCE;
      FragmentManager fragmentManager = getSupportFragmentManager();
      int dialogTypeFailure = Constants.INSTANCE.getDIALOG_TYPE_FAILURE();
      String string = getResources().getString(R.string.msg_fatal_error);
      common.showDialog(fragmentManager, dialogTypeFailure, string);
    }
  }

  @Override
  public void setPresenter(PaymentCautionContract.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void setTAG(String string) {
    this.TAG = string;
  }

  @Override
  public void showError(Throwable e) {
    dismissLoadingDialog();
    processRequestError(e);
  }

  final void moveNextActivity() {
    Intent intent = new Intent(this, PaymentPhoneActivity.class);
    // The phone screen receives the toolbar title as a string resource id under the shared extra
    // key.
    intent.putExtra(Constants.INSTANCE.getEXTRA_KEY_TOOLBAR_TITLE_RESOURCE_ID(), R.string.sasatto_pay);
    startActivity(intent);
  }


  final void moveNothingNumberActivity() {
    Intent intent = new Intent(this, PaymentNothingNumberActivity.class);
    startActivity(intent);
  }

  final void requestPostInitCreate() {
    // The loading dialog is shown before the request. The answer comes back through
    // recievedInitCreate or showError, and both dismiss it.
    showLoadingDialog(R.string.content_loading);
    getPresenter().requestPostInitCreate(this);
  }

  private final void setClickListener() {
    OnClickExtentionsKt.setSafeClickListener((LinearLayout) findViewById(R.id.ll_left), new Function1<LinearLayout, Unit>() {
      @Override
      public Unit invoke(LinearLayout it) {
        finish();
        return Unit.INSTANCE;
      }
    });
    ((ImageView)findViewById(R.id.iv_next)).setAlpha(0.5f);

    // The next button does nothing until the agreement box is checked
    OnClickExtentionsKt.setSafeClickListener((ImageView) findViewById(R.id.iv_next), new Function1<ImageView, Unit>() {
      // This is the inert starting handler, paired with the 0.5 alpha set just above.
      @Override
      public Unit invoke(ImageView it) {
        return Unit.INSTANCE;
      }
    });

    // Each change of the agreement box installs a new handler on iv_next. A checked box gives full
    // alpha and the routing handler below. An unchecked box gives alpha 0.5 and a handler that
    // does nothing.
    final CheckBox checkBox = findViewById(R.id.cb_agree);
    checkBox.setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
              ImageView imageView = findViewById(R.id.iv_next);
              imageView.setAlpha(1f);

              OnClickExtentionsKt.setSafeClickListener((ImageView) findViewById(R.id.iv_next), new Function1<ImageView, Unit>() {
                @Override
                public final Unit invoke(ImageView it) {
                  PaymentSetting paymentSetting = MyApplication.Companion.getPaymentSettingStore().getPaymentSetting();
                  // If the cached settings or their patient are null, the tap does nothing at all.
                  if (paymentSetting != null) {
                    PaymentPatientData patient = paymentSetting.getPatient();
                    if (patient != null) {
                      String patientMobileTel = patient.getMobileTel();

                      // The mobile number must be exactly 11 characters. A 10-character or null
                      // number goes to the no-number screen, while an 11-character one goes on to
                      // the card check.
                      if (patientMobileTel != null && patientMobileTel.length() == 11) {
                        CardInfo cardInfo = MyApplication.Companion.getCardInfoStore().getMainCardInfo();
                        // A main card that already has a customer code goes straight to the phone
                        // screen. A missing card or missing code triggers requestPostInitCreate
                        // first, and its success opens the same screen.
                        if (cardInfo != null && cardInfo.getCustomerCode() != null) {
                          moveNextActivity();
                        } else {
                          requestPostInitCreate();
                        }
                      } else {
                        moveNothingNumberActivity();
                      }
                    }
                  }
                  return Unit.INSTANCE;
                }
              });
            } else {
              ImageView imageView = findViewById(R.id.iv_next);
              imageView.setAlpha(0.5f);

              OnClickExtentionsKt.setSafeClickListener((ImageView) findViewById(R.id.iv_next), new Function1<ImageView, Unit>() {
                @Override
                public final Unit invoke(ImageView it) {
                  return Unit.INSTANCE;
                }
              });
            }
          }
        });
  }

  @Override
  public int getContentViewId() {
    return R.layout.activity_payment_caution;
  }

  @Override
  public PaymentCautionContract.Presenter getPresenter() {
    PaymentCautionContract.Presenter presenter = this.presenter;
    return presenter;
  }

  @Override
  public String getTAG() {
    return this.TAG;
  }

  @Override
  public void initView() {
    setToolbarTitle(R.string.sasatto_pay);

    // The page address is the configured host followed by the fixed caution path.
    StringBuilder stringBuilder = new StringBuilder()
        .append(Constants.INSTANCE.getHOST())
        .append("/user/md_beltenix/payment_service_caution");
    ((WebView) findViewById(R.id.webView)).loadUrl(stringBuilder.toString());
    WebView webViewview = (WebView) findViewById(R.id.webView);
    webViewview.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView webView, int newProgress) {
        // Progress reaching 100 closes the loading dialog. This can close the dialog opened in
        // onCreate while the settings request is still in flight.
        if (newProgress == 100) {
          dismissLoadingDialog();
        }
      }
    });

    PaymentHowToDialogFragment.Companion companion = PaymentHowToDialogFragment.Companion;
    FragmentManager fragmentManager = getSupportFragmentManager();
    companion.showDialog(fragmentManager);
    // Runs 1000 ms later on the main thread and reads the shared MyData value at that moment. If
    // the data, patient or permission is null, nothing is shown.
    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

      @Override
      public final void run() {
        // 該当のユーザーが支払い機能が利用できない際のメッセージ表示
        LiveDataMyData liveDataMyData = LiveDataMyData.Companion.get();
        MyData myData = liveDataMyData.getValue();
        if (myData != null) {
          MyData.PatientData patientData = myData.getPatient();
          if (patientData != null) {
            String patientPaymentUsePermission = patientData.getPaymentUsePermission();
            if (patientPaymentUsePermission != null) {
              Constants constants = Constants.INSTANCE;
              // Only a permission string equal to the NG code shows the payment-unavailable
              // failure dialog. Every other value leaves the screen as it is.
              if (patientPaymentUsePermission.equals(constants.getCODE_PAYMENT_USE_PERMISSION_NG())) {
                Common common = Common.INSTANCE;
                FragmentManager fragmentManager = getSupportFragmentManager();
                int dialogTypeFailure = constants.getDIALOG_TYPE_FAILURE();
                String string = getResources().getString(R.string.msg_payment_not_availability);
                common.showDialog(fragmentManager, dialogTypeFailure, string);
              }
            }
          }
        }
      }
    }, 1000);
  }

  /**
   * Loading here is driven directly through showLoadingDialog and dismissLoadingDialog, so this
   * callback takes no action.
   */
  @Override
  public void load(boolean isLoading) {}

}
