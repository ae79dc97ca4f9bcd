/*
 * Routes the success and error results of asynchronous calls into LiveData fields on one of
 * seventeen screen view models, or into an Activity start. The kind field, fixed at construction,
 * picks both the cast applied to target and the handling. onNext handles some kinds inline and
 * hands others to onListLoaded, onPairLoaded or onDone, depending on the payload type. Each of
 * those helpers switches on kind again, and its default branch stands for one specific kind. Most
 * paths hide the progress indicator first. Failures are then turned into a GeneralDialogContent,
 * or the view model's default error dialog when conversion yields null.
 */
package app.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import app.model.CreditCard;
import app.model.Faq;
import app.model.BelleRen;
import app.model.Office;
import app.model.Patient;
import app.model.Payment;
import app.model.PaymentSetting;
import app.model.PurchasedItem;
import app.model.PurchasedProducts;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import jp.co.jaldalin.android.beltenix.R;
import jp.co.jaldalin.android.beltenix.common.dataclass.GeneralDialogContent;
import jp.co.jaldalin.android.beltenix.presentation.aboutaccountregistration.AboutAccountRegistrationViewModel;
import jp.co.jaldalin.android.beltenix.presentation.aboutmodelchange.AboutModelChangeViewModel;
import jp.co.jaldalin.android.beltenix.presentation.caregoods.CareGoodsViewModel;
import jp.co.jaldalin.android.beltenix.presentation.confirmphonenumber.ConfirmPhoneNumberViewModel;
import jp.co.jaldalin.android.beltenix.presentation.creditcardwebview.CreditCardWebViewViewModel;
import jp.co.jaldalin.android.beltenix.presentation.faq.FaqViewModel;
import jp.co.jaldalin.android.beltenix.presentation.faqdetail.FaqDetailViewModel;
import jp.co.jaldalin.android.beltenix.presentation.inputmessage.InputMessageViewModel;
import jp.co.jaldalin.android.beltenix.presentation.medicalboxlist.ZaldaVikListViewModel;
import jp.co.jaldalin.android.beltenix.presentation.notificationList.NotificationListViewModel;
import jp.co.jaldalin.android.beltenix.presentation.belleren.BelleRenViewModel;
import jp.co.jaldalin.android.beltenix.presentation.officeinformation.OfficeInformationViewModel;
import jp.co.jaldalin.android.beltenix.presentation.otherpaymentcomplete.OtherPaymentCompleteViewModel;
import jp.co.jaldalin.android.beltenix.presentation.paymenterror.PaymentErrorViewModel;
import jp.co.jaldalin.android.beltenix.presentation.qrcodereader.QrCodeReaderViewModel;
import jp.co.jaldalin.android.beltenix.presentation.withdraw.WithdrawViewModel;

import link.UrlHolder;
import action.ModelAction;
import kotlin.jvm.internal.Intrinsics;
import app.base.BaseViewModel;
import observers.BaseObserver;
import app.tracking.SharedLiveStates;
import app.state2.ComposeHelper;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import app.swap.SwappablePatientItem;

/**
 * Consumes events in a ViewModel class.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ViewModelConsumer extends BaseObserver {
  // Object cast according to kind. Kinds 0 to 2 and 4 to 15 expect the matching view model. Kind 3
  // expects a Context. Any other value expects a WithdrawViewModel. A mismatched pair fails with
  // ClassCastException on the first event.
  public final Object target;

  // Does not validate that kind and target agree; the casts only happen when an event arrives.
  public ViewModelConsumer(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  // Kinds 6 and 13 carry a List, kinds 9 and 14 carry a Pair, and kinds 7, 8, 10, 15 and higher
  // carry a Unit. Those kinds are forwarded to the helper for that payload type.
  // checkNotNullParameter throws on a null payload before any LiveData is touched.
  @Override
  public final void onNext(Object t) {
    switch (kind) {
      case 0:
        AboutAccountRegistrationViewModel vm0 = (AboutAccountRegistrationViewModel) target;
        Faq faq = (Faq) t;
        Intrinsics.checkNotNullParameter(faq, "t");
        vm0.dismissProgress();
        vm0.faq.setValue(faq);
        break;
      case 1:
        Intrinsics.checkNotNullParameter((Optional) t, "t");
        AboutModelChangeViewModel vm1 = (AboutModelChangeViewModel) target;
        vm1.dismissProgress();
        vm1.accountState.setValue(Unit.INSTANCE);
        break;
      // Merges newly fetched purchased items into patientList, then re-emits displayItems with
      // each item's notification counter reset to zero.
      case 2:
        CareGoodsViewModel vm2 = (CareGoodsViewModel) target;
        PurchasedProducts purchasedProducts = (PurchasedProducts) t;
        Intrinsics.checkNotNullParameter(purchasedProducts, "t");
        vm2.dismissProgress();
        vm2.loading.setValue(Boolean.FALSE);
        MutableLiveData patientList = vm2.patientList;
        List purchasedList = purchasedProducts.products;
        ArrayList destination = null;
        // A null products list leaves destination null. The current patientList is then copied and
        // re-posted unchanged.
        if (purchasedList != null) {
          Iterable purchasedItems = (Iterable) purchasedList;
          destination = new ArrayList<>();
          // keep only items whose id is not in the current list yet
          for (Object litem : purchasedItems) {
            PurchasedItem item = (PurchasedItem) litem;
            List purchasedItem = (List) patientList.getValue();
            PurchasedItem patientItem = null;
            if (purchasedItem != null) {
              for (Object pitem : purchasedItem) {
                if (((PurchasedItem) pitem).id == item.id) {
                  patientItem = (PurchasedItem) pitem;
                  break;
                }
              }
            }
            if (patientItem == null) {
              destination.add(litem);
            }
          }
        }
        List patientItems = (List) patientList.getValue();
        List patientItems2;
        // Copies the current value before appending, so the list instance already held by the
        // LiveData is not mutated. A null current value starts from an empty list. In the example
        // above, the result is [1, 2, 3, 3].
        if (patientItems != null) {
          patientItems2 = CollectionsKt.toMutableList((Collection) patientItems);
        } else {
          patientItems2 = new ArrayList<>();
        }
        if (destination != null) {
          patientItems2.addAll(CollectionsKt.toMutableList(destination));
        }
        patientList.setValue(patientItems2);
        MutableLiveData displayList = vm2.displayItems;
        List currentList = (List) displayList.getValue();
        // Observers first receive an empty list. They then receive the same list instance again
        // after its counters were set to 0, or a fresh empty list when there was no current value.
        displayList.setValue(new ArrayList<>());
        if (currentList != null) {
          for (Object pitem : currentList) {
            ((SwappablePatientItem) pitem).notificationQuantity = 0;
          }
        }
        displayList.setValue(currentList == null ? new ArrayList<>() : currentList);
        break;
      // Here target is a Context rather than a view model. The URL held by the payload is opened
      // with an ACTION_VIEW intent, and no progress or dialog state is changed.
      case 3:
        Intrinsics.checkNotNullParameter((UrlHolder) t, "t");
        ((Context) target).startActivity(new Intent("android.intent.action.VIEW", Uri.parse(((UrlHolder) t).url)));
        break;
      case 4:
        Intrinsics.checkNotNullParameter((PaymentSetting) t, "paymentSetting");
        ConfirmPhoneNumberViewModel vm4 = (ConfirmPhoneNumberViewModel) target;
        PaymentSetting paymentSetting = (PaymentSetting) t;
        vm4.dismissProgress();
        vm4.paymentSettingLiveData.setValue(paymentSetting);
        break;
      case 5:
        Intrinsics.checkNotNullParameter((String) t, "registrationUrl");
        CreditCardWebViewViewModel vm5 = (CreditCardWebViewViewModel) target;
        String url = (String) t;
        vm5.dismissProgress();
        vm5.url.setValue(url);
        break;
      // Kinds 6 and 13 both go to onListLoaded, which tells them apart by kind.
      case 6:
        onListLoaded((List) t);
        break;
      case 7:
        onDone((Unit) t);
        break;
      case 8:
        onDone((Unit) t);
        break;
      case 9:
        onPairLoaded((Pair) t);
        break;
      case 10:
        onDone((Unit) t);
        break;
      // Clears the loading flag before hiding progress, then publishes the histories list and the
      // whole BelleRen object to separate LiveData fields.
      case 11:
        Intrinsics.checkNotNullParameter((BelleRen) t, "belleRen");
        BelleRenViewModel vm11 = (BelleRenViewModel) target;
        BelleRen confirm = (BelleRen) t;
        vm11.loading.setValue(false);
        vm11.dismissProgress();
        vm11.historyItems.setValue(confirm.histories);
        vm11.summary.setValue(confirm);
        break;
      // Unlike most kinds, this one publishes the office without calling dismissProgress.
      case 12:
        Intrinsics.checkNotNullParameter((Office) t, "office");
        OfficeInformationViewModel vm12 = (OfficeInformationViewModel) target;
        vm12.liveData.setValue((Office) t);
        break;
      case 13:
        onListLoaded((List) t);
        break;
      case 14:
        onPairLoaded((Pair) t);
        break;
      case 15:
        onDone((Unit) t);
        break;
      // Covers kind 16 and every higher value. onDone's own default branch then treats the target
      // as a WithdrawViewModel.
      default:
        onDone((Unit) t);
        break;
    }
  }

  // Fixed at construction and read by all four dispatch methods. Each of them must map the same
  // number to the same target type.
  public final int kind;

  // Each branch converts the throwable with the view model's toDialogContent and falls back to
  // defaultErrorDialog on null. Kinds 2 and 11 also clear the loading flag. Kinds 10, 12, 13 and
  // 14 skip dismissProgress. Kind 3 only checks for null and discards the error.
  @Override
  public final void onError(Throwable th) {
    switch (kind) {
      case 0:
        AboutAccountRegistrationViewModel vm0 = (AboutAccountRegistrationViewModel) target;
        Intrinsics.checkNotNullParameter(th, "e");
        vm0.dismissProgress();
        MutableLiveData<GeneralDialogContent> dialogContent0 = vm0.dialogContent;
        GeneralDialogContent error0 = vm0.toDialogContent(th);
        if (!(error0 != null)) {
          error0 = vm0.defaultErrorDialog;
        }
        dialogContent0.setValue(error0);
        break;
      case 1:
        AboutModelChangeViewModel vm1 = (AboutModelChangeViewModel) target;
        Throwable throwable1 = th;
        Intrinsics.checkNotNullParameter(throwable1, "e");
        vm1.dismissProgress();
        MutableLiveData<GeneralDialogContent> dContent1 = vm1.dialogContent;
        GeneralDialogContent error1 = vm1.toDialogContent(throwable1);
        if (!(error1 != null)) {
          error1 = vm1.defaultErrorDialog;
        }
        dContent1.setValue(error1);
        break;
      case 2:
        Intrinsics.checkNotNullParameter(th, "e");
        CareGoodsViewModel vm2 = (CareGoodsViewModel) target;
        Throwable throwable2 = th;
        vm2.dismissProgress();
        vm2.loading.setValue(false);
        MutableLiveData<GeneralDialogContent> dContent2 = vm2.dialogContent;
        GeneralDialogContent error2 = vm2.toDialogContent(throwable2);
        if (!(error2 != null)) {
          error2 = vm2.defaultErrorDialog;
        }
        dContent2.setValue(error2);
        break;
      case 3:
        Intrinsics.checkNotNullParameter(th, "e");
        break;
      case 4:
        ConfirmPhoneNumberViewModel vm4 = (ConfirmPhoneNumberViewModel) target;
        Throwable throwable4 = th;
        Intrinsics.checkNotNullParameter(throwable4, "e");
        vm4.dismissProgress();
        MutableLiveData<GeneralDialogContent> dialogContent4 = vm4.dialogContent;
        GeneralDialogContent error4 = vm4.toDialogContent(throwable4);
        if (!(error4 != null)) {
          error4 = vm4.defaultErrorDialog;
        }
        dialogContent4.setValue(error4);
        break;
      case 5:
        CreditCardWebViewViewModel vm5 = (CreditCardWebViewViewModel) target;
        Throwable e5 = th;
        Intrinsics.checkNotNullParameter(e5, "e");
        vm5.dismissProgress();
        MutableLiveData<GeneralDialogContent> errorContent5 = vm5.dialogContent;
        GeneralDialogContent generalDialog5 = vm5.toDialogContent(e5);
        if (!(generalDialog5 != null)) {
          generalDialog5 = vm5.defaultErrorDialog;
        }
        errorContent5.setValue(generalDialog5);
        break;
      case 6:
        Intrinsics.checkNotNullParameter(th, "e");
        FaqViewModel vm6 = (FaqViewModel) target;
        Throwable throwable6 = th;
        vm6.dismissProgress();
        MutableLiveData<GeneralDialogContent> dContent6 = vm6.dialogContent;
        GeneralDialogContent error6 = vm6.toDialogContent(throwable6);
        if (!(error6 != null)) {
          error6 = vm6.defaultErrorDialog;
        }
        dContent6.setValue(error6);
        break;
      case 7:
        FaqDetailViewModel vm7 = (FaqDetailViewModel) target;
        Throwable throwable7 = th;
        Intrinsics.checkNotNullParameter(throwable7, "e");
        vm7.dismissProgress();
        MutableLiveData<GeneralDialogContent> dialogContent7 = vm7.dialogContent;
        GeneralDialogContent error7 = vm7.toDialogContent(throwable7);
        if (!(error7 != null)) {
          error7 = vm7.defaultErrorDialog;
        }
        dialogContent7.setValue(error7);
        break;
      case 8:
        InputMessageViewModel vm8 = (InputMessageViewModel) target;
        Throwable error8 = th;
        Intrinsics.checkNotNullParameter(error8, "e");
        vm8.dismissProgress();
        MutableLiveData<GeneralDialogContent> dialogContent8 = vm8.dialogContent;
        GeneralDialogContent generalDialog8 = vm8.toDialogContent(error8);
        if (!(generalDialog8 != null)) {
          generalDialog8 = vm8.defaultErrorDialog;
        }
        dialogContent8.setValue(generalDialog8);
        break;
      case 9:
        Intrinsics.checkNotNullParameter(th, "e");
        ZaldaVikListViewModel vm9 = (ZaldaVikListViewModel) target;
        Throwable throwable9 = th;
        vm9.dismissProgress();
        MutableLiveData<GeneralDialogContent> dContent9 = vm9.dialogContent;
        GeneralDialogContent error9 = vm9.toDialogContent(throwable9);
        if (!(error9 != null)) {
          error9 = vm9.defaultErrorDialog;
        }
        dContent9.setValue(error9);
        break;
      // No dismissProgress call here, so any visible progress indicator stays on screen after the
      // error dialog is posted.
      case 10:
        Intrinsics.checkNotNullParameter(th, "e");
        NotificationListViewModel vm10 = (NotificationListViewModel) target;
        Throwable throwable10 = th;
        MutableLiveData<GeneralDialogContent> dContent10 = vm10.dialogContent;
        GeneralDialogContent error10 = vm10.toDialogContent(throwable10);
        if (!(error10 != null)) {
          error10 = vm10.defaultErrorDialog;
        }
        dContent10.setValue(error10);
        break;
      case 11:
        Intrinsics.checkNotNullParameter(th, "e");
        BelleRenViewModel vm11 = (BelleRenViewModel) target;
        Throwable throwable11 = th;
        vm11.loading.setValue(false);
        vm11.dismissProgress();
        MutableLiveData<GeneralDialogContent> dContent11 = vm11.dialogContent;
        GeneralDialogContent error11 = vm11.toDialogContent(throwable11);
        if (!(error11 != null)) {
          error11 = vm11.defaultErrorDialog;
        }
        dContent11.setValue(error11);
        break;
      case 12:
        OfficeInformationViewModel vm12 = (OfficeInformationViewModel) target;
        Throwable throwable12 = th;
        Intrinsics.checkNotNullParameter(throwable12, "e");
        MutableLiveData<GeneralDialogContent> dContent12 = vm12.dialogContent;
        GeneralDialogContent error12 = vm12.toDialogContent(throwable12);
        if (!(error12 != null)) {
          error12 = vm12.defaultErrorDialog;
        }
        dContent12.setValue(error12);
        break;
      case 13:
        Intrinsics.checkNotNullParameter(th, "e");
        OtherPaymentCompleteViewModel vm13 = (OtherPaymentCompleteViewModel) target;
        Throwable throwable13 = th;
        MutableLiveData<GeneralDialogContent> dContent13 = vm13.dialogContent;
        GeneralDialogContent error13 = vm13.toDialogContent(throwable13);
        if (!(error13 != null)) {
          error13 = vm13.defaultErrorDialog;
        }
        dContent13.setValue(error13);
        break;
      case 14:
        PaymentErrorViewModel vm14 = (PaymentErrorViewModel) target;
        Throwable throwable14 = th;
        Intrinsics.checkNotNullParameter(throwable14, "e");
        MutableLiveData<GeneralDialogContent> errorContent14 = vm14.dialogContent;
        GeneralDialogContent error14 = vm14.toDialogContent(throwable14);
        if (!(error14 != null)) {
          error14 = vm14.defaultErrorDialog;
        }
        errorContent14.setValue(error14);
        break;
      // A converted error is shown as is. Only when toDialogContent returns null is a QR-specific
      // failure dialog built from string resources, with a close button wired to ModelAction(vm15,
      // 1).
      case 15:
        Intrinsics.checkNotNullParameter(th, "e");
        QrCodeReaderViewModel vm15 = (QrCodeReaderViewModel) target;
        Throwable throwable15 = th;
        vm15.dismissProgress();
        GeneralDialogContent error15 = vm15.toDialogContent(throwable15);
        MutableLiveData<GeneralDialogContent> dialogContent15 = vm15.dialogContent;
        if (error15 != null) {
          dialogContent15.setValue(error15);
          break;
        }
        Context context15 = vm15.context;
        String title15 = context15.getString(R.string.failed_to_read_the_qr_code);
        String message15 = context15.getString(R.string.please_try_again);
        Integer icon15 = R.drawable.dialog_error;
        String close15 = context15.getString(R.string.close);
        Intrinsics.checkNotNullExpressionValue(close15, "getString(...)");
        ModelAction action15 = new ModelAction(vm15, 1);
        // Same call shape as the success dialog in onDone kind 15, which differs only in its
        // texts, its icon and ModelAction code 9.
        dialogContent15.setValue(BaseViewModel.createDialogContent(vm15, title15, message15, (String) null, icon15, false, new Pair<String, ModelAction>(close15, action15), 20));
        break;
      default:
        WithdrawViewModel vm16 = (WithdrawViewModel) target;
        Throwable throwable16 = th;
        Intrinsics.checkNotNullParameter(throwable16, "e");
        vm16.dismissProgress();
        MutableLiveData<GeneralDialogContent> dContent16 = vm16.dialogContent;
        GeneralDialogContent error16 = vm16.toDialogContent(throwable16);
        if (!(error16 != null)) {
          error16 = vm16.defaultErrorDialog;
        }
        dContent16.setValue(error16);
        break;
    }
  }

  // Kind 6 rebuilds the FAQ list. Every other kind is treated as kind 13 and expects a list of
  // Payment.
  public final void onListLoaded(List list) {
    switch (kind) {
      case 6:
        Intrinsics.checkNotNullParameter(list, "t");
        FaqViewModel vm6 = (FaqViewModel) target;
        List<Faq> result6 = list;
        vm6.dismissProgress();
        MutableLiveData<List<Faq>> faqList = vm6.faqList;
        // Builds a new list, so the input list is left unchanged. Given [A, X, B], where X has the
        // matched id, the result is [A, extra, X, B]. With no match, the output holds the same
        // entries in the same order.
        ArrayList<Faq> faqList2 = new ArrayList<Faq>();
        for (Faq faq6 : result6) {
          // an extra entry is inserted before this particular FAQ
          if (Intrinsics.areEqual(faq6.faqId, "81e4dd39-b91e-3998-3fa9-8f39d417b2f9")) {
            Context context6 = vm6.context;
            String title6 = context6.getString(R.string.how_to_desynchronize_social_account);
            // The generated entry's body is the title followed by two more string resources,
            // joined by a newline and a space.
            faqList2.add(new Faq("C095207A-375E-4EE9-8AEC-4FA3C0D518B5", title6, ComposeHelper.checkedStringBuilder(title6, "getString(...)").append(context6.getString(R.string.you_can_desynchronize_social_account_tapping_button)).append("\n ").append(context6.getString(R.string.only_after_this_version)).toString()));
          }
          faqList2.add(faq6);
        }
        faqList.setValue(faqList2);
        break;
      default:
        // Only the first payment is used. An empty list posts null, so observers of resultLiveData
        // must handle a null value.
        Intrinsics.checkNotNullParameter(list, "payments");
        Payment payment = (Payment) CollectionsKt.firstOrNull(list);
        if (payment != null) {
          ((OtherPaymentCompleteViewModel) target).resultLiveData.setValue(payment);
          break;
        }
        ((OtherPaymentCompleteViewModel) target).resultLiveData.setValue((Payment) null);
        break;
    }
  }

  // Kind 9 expects a Pair of a Patient and a List. Every other kind is treated as kind 14 and
  // expects a Pair of a PaymentSetting and a list of CreditCard.
  public final void onPairLoaded(Pair aPair) {
    switch (kind) {
      case 9:
        Intrinsics.checkNotNullParameter(aPair, "t");
        ZaldaVikListViewModel vm9 = (ZaldaVikListViewModel) target;
        vm9.dismissProgress();
        // buildItemList runs before loadingState is cleared and before loadZaldaVikList(0) starts
        // the next load, so the first items are in place when that load begins.
        ZaldaVikListViewModel.buildItemList(vm9, (Patient) aPair.getFirst(), (List) aPair.getSecond());
        vm9.loadingState.setValue(null);
        vm9.loadZaldaVikList(0);
        break;
      default:
        Intrinsics.checkNotNullParameter(aPair, "t");
        PaymentSetting paymentSetting = (PaymentSetting) aPair.getFirst();
        List creditCards14 = (List) aPair.getSecond();
        PaymentErrorViewModel vm14 = (PaymentErrorViewModel) target;
        // The payment setting is always published. paymentLive is set only to the first card whose
        // mainCard flag is true. With no such card, paymentLive keeps whatever value it held
        // before.
        vm14.errorLive.setValue(paymentSetting);
        CreditCard card14 = null;
        for (Object litem14 : creditCards14) {
          if (((CreditCard) litem14).mainCard) {
            card14 = (CreditCard) litem14;
            break;
          }
        }
        if (card14 != null) {
          vm14.paymentLive.setValue(card14);
          break;
        }
        break;
    }
  }

  // Handles Unit payloads whose only meaning is completion. Kinds 7, 8, 10 and 15 have their own
  // branches, and every other kind is treated as the withdraw flow.
  public final void onDone(Unit someUnit) {
    switch (kind) {
      case 7:
        Intrinsics.checkNotNullParameter(someUnit, "t");
        FaqDetailViewModel vm7 = (FaqDetailViewModel) target;
        vm7.dismissProgress();
        vm7.detail.setValue(someUnit);
        break;
      case 8:
        Intrinsics.checkNotNullParameter(someUnit, "t");
        InputMessageViewModel vm8 = (InputMessageViewModel) target;
        // Posts sendingState true before hiding progress.
        vm8.sendingState.setValue(true);
        vm8.dismissProgress();
        break;
      case 10:
        Intrinsics.checkNotNullParameter(someUnit, "t");
        NotificationListViewModel vm10 = (NotificationListViewModel) target;
        // Triggers a reload through refresh instead of publishing anything, and leaves the
        // progress indicator alone.
        vm10.refresh();
        break;
      case 15:
        Intrinsics.checkNotNullParameter(someUnit, "t");
        QrCodeReaderViewModel vm15 = (QrCodeReaderViewModel) target;
        vm15.dismissProgress();
        MutableLiveData<GeneralDialogContent> dialogContent15 = vm15.dialogContent;
        Context context15 = vm15.context;
        String title15 = context15.getString(R.string.qr_code_was_successfully_scanned);
        String message15 = context15.getString(R.string.please_check_the_face_recognition_reception_app);
        Integer icon15 = R.drawable.dialog_checkinsuccess;
        String close15 = context15.getString(R.string.close);
        Intrinsics.checkNotNullExpressionValue(close15, "getString(...)");
        // The close action uses ModelAction code 9, where the failure dialog in onError uses code
        // 1.
        ModelAction action15 = new ModelAction(vm15, 9);
        dialogContent15.setValue(BaseViewModel.createDialogContent(vm15, title15, message15, (String) null, icon15, false, new Pair<String, ModelAction>(close15, action15), 20));
        break;
      default:
        // Clears the process-wide office and patient ids in SharedLiveStates before emitting the
        // result, so observers of those shared states see null first.
        Intrinsics.checkNotNullParameter(someUnit, "t");
        WithdrawViewModel vm16 = (WithdrawViewModel) target;
        vm16.dismissProgress();
        SharedLiveStates.officeIdState.setValue(null);
        SharedLiveStates.patientIdState.setValue(null);
        vm16.resultLiveData.setValue(Unit.INSTANCE);
        break;
    }
  }

}
