/*
 * Contract for the app's server calls, each taking the session cookie string first except
 * requestLogin. Most methods return an rx Observable, many of them wrapping the payload in Base so
 * that HttpResultFunc can check the response code, update the shared cookie and unwrap the data.
 * requestConfirmCard and requestInitCreate instead report through callbacks on caller-chosen
 * Schedulers. The history, shared-list, product and suggestion listings take a String and an
 * Integer limit and return ContainOffset types.
 */
package jp.co.jaldalin.android.beltenix.data.repository;

import kotlin.Unit;

import java.util.HashMap;
import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.api.Auth;
import jp.co.jaldalin.android.beltenix.data.entity.api.Base;
import jp.co.jaldalin.android.beltenix.data.entity.api.Bill;
import jp.co.jaldalin.android.beltenix.data.entity.api.CardInfo;
import jp.co.jaldalin.android.beltenix.data.entity.api.ChatbotInfo;
import jp.co.jaldalin.android.beltenix.data.entity.api.CheckIn;
import jp.co.jaldalin.android.beltenix.data.entity.api.ConfirmedCardInfo;
import jp.co.jaldalin.android.beltenix.data.entity.api.ContainOffsetHistory;
import jp.co.jaldalin.android.beltenix.data.entity.api.ContainOffsetZaldaVikShare;
import jp.co.jaldalin.android.beltenix.data.entity.api.ContainOffsetNotification;
import jp.co.jaldalin.android.beltenix.data.entity.api.ContainOffsetProduct;
import jp.co.jaldalin.android.beltenix.data.entity.api.ContainOffsetSuggest;
import jp.co.jaldalin.android.beltenix.data.entity.api.FamilyData;
import jp.co.jaldalin.android.beltenix.data.entity.api.FamilySetting;
import jp.co.jaldalin.android.beltenix.data.entity.api.MyData;
import jp.co.jaldalin.android.beltenix.data.entity.api.OfficeInformation;
import jp.co.jaldalin.android.beltenix.data.entity.api.PayBillResult;
import jp.co.jaldalin.android.beltenix.data.entity.api.PaymentSetting;
import jp.co.jaldalin.android.beltenix.data.entity.api.Product;
import jp.co.jaldalin.android.beltenix.data.entity.api.Suggest;
import jp.co.jaldalin.android.beltenix.data.entity.api.UnreadCount;
import jp.co.jaldalin.android.beltenix.data.entity.api.UploadHistory;

import rx.Observable;
import rx.Scheduler;

import kotlin.jvm.functions.Function1;

public interface ApiRepository {
    /**
     * Returns ChatbotInfo directly rather than inside Base, so HttpResultFunc cannot be applied to
     * it; the same holds for the other fetch methods.
     */
    Observable<ChatbotInfo> fetchChatbotInformation(String cookie);

    /**
     * Unwrapped list of the api FamilyData type, the same element type that SelfAndFamilyData
     * reads from LiveDataFamilyData.
     */
    Observable<List<FamilyData>> fetchFamilyData(String cookie);

    Observable<MyData> fetchMyData(String cookie);

    Observable<OfficeInformation> fetchOfficeInformation(String cookie);

    void initService();

    Observable<Base<List<Bill>>> requestBills(String cookie);

    /**
     * Returns nothing; the result reaches callback as Base<ConfirmedCardInfo> or errorCallback as
     * a Throwable, on the Schedulers the caller passes, so callers must supply both functions
     * rather than subscribe.
     */
    void requestConfirmCard(String cookie, HashMap<String, Object> postParam, Scheduler
            subscribeOn, Scheduler observeOn, Function1<? super Base<ConfirmedCardInfo>,
            Unit> callback, Function1<? super Throwable, Unit> errorCallback);

    Observable<Base<CheckIn>> requestDoCheckIn(String cookie, HashMap<String, String> postParam);

    Observable<Base<List<FamilySetting>>> requestEditFamily(String cookie, HashMap<String, String> postParam);

    Observable<Base<ContainOffsetHistory>> requestFamilyHistories(String cookie, String param2, Integer limit);

    Observable<Base<List<UploadHistory>>> requestGetCameraUploadHistoryList(String cookie);

    Observable<Base<List<CardInfo>>> requestGetCardInfoList(String cookie);

    Observable<Base<List<FamilySetting>>> requestGetFamilySetting(String cookie);

    /**
     * Returns a raw String, not Base, so the response-code check and cookie update in
     * HttpResultFunc cannot be applied; the same holds for requestPostZaldaVikReadContent and
     * requestUploadCheck.
     */
    Observable<String> requestGetHasFamily(String cookie, HashMap<String, String> postParam);

    /**
     * Takes the same String and Integer limit pair as the other ContainOffset listings; limit is
     * boxed, so null is a legal argument at this level.
     */
    Observable<Base<ContainOffsetZaldaVikShare>> requestGetZaldaVikSharedList(String cookie, String param2, Integer limit);

    Observable<Base<ContainOffsetNotification>> requestGetNotifications(String cookie, Integer limit);

    Observable<Base<Product.DetailItem>> requestGetProductDetail(String cookie, int productId);

    Observable<Base<ContainOffsetProduct>> requestGetProductList(String cookie, String param2, Integer limit);

    Observable<Base<Suggest>> requestGetSuggestDetail(String cookie, int suggestId);

    Observable<Base<ContainOffsetSuggest>> requestGetSuggestList(String cookie, String param2, Integer limit);

    Observable<Base<UnreadCount>> requestGetUnreadCount(String cookie);

    /**
     * Same callback style as requestConfirmCard, delivering Base<String> and taking no post body.
     */
    void requestInitCreate(String cookie, Scheduler subscribeOn, Scheduler observeOn, Function1<? super Base<String>, Unit> callback, Function1<? super Throwable, Unit> errorCallback);

    /**
     * The only request whose first argument is not named cookie, and one of two, with
     * requestUpdateDeviceInfo, that return Auth.
     */
    Observable<Auth> requestLogin(String param1, HashMap<String, String> postParam);

    Observable<Base<PayBillResult>> requestPayBill(String cookie, HashMap<String, Object> postParam);

    Observable<Base<PaymentSetting>> requestPaymentSetting(String cookie);

    Observable<String> requestPostZaldaVikReadContent(String cookie, HashMap<String, String> postParam);

    /**
     * Unlike requestFamilyHistories, takes only the limit and no extra String.
     */
    Observable<Base<ContainOffsetHistory>> requestSelfHistories(String cookie, Integer limit);

    Observable<Auth> requestUpdateDeviceInfo(String cookie, String param2, HashMap<String, String> postParam);

    Observable<String> requestUploadCheck(String cookie, HashMap<String, String> postParam);
}
