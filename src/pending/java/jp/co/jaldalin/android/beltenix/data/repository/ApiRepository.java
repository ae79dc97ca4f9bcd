package jp.co.jaldalin.android.beltenix.data.repository;

import g9.p_2;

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

import lc.e_2;
import lc.f_2;

import o9.l_2;

/**
 * Calls that return e_2 give back a stream for the caller to subscribe to; the void ones take
 * schedulers and callbacks and run the request themselves.
 */
public interface ApiRepository {
    /**
     * Cookie is passed on every call so the session is carried by the caller, not held here.
     */
    e_2<ChatbotInfo> fetchChatbotInformation(String cookie);

    e_2<List<FamilyData>> fetchFamilyData(String cookie);

    e_2<MyData> fetchMyData(String cookie);

    e_2<OfficeInformation> fetchOfficeInformation(String cookie);

    void initService();

    e_2<Base<List<Bill>>> requestBills(String cookie);

    /**
     * subscribeOn and observeOn pick the threads for the request and for the callbacks;
     * errorCallback gets any Throwable the request raises.
     */
    void requestConfirmCard(String cookie, HashMap<String, Object> postParam, f_2
            subscribeOn, f_2 observeOn, l_2<? super Base<ConfirmedCardInfo>,
            p_2> callback, l_2<? super Throwable, p_2> errorCallback);

    e_2<Base<CheckIn>> requestDoCheckIn(String cookie, HashMap<String, String> postParam);

    e_2<Base<List<FamilySetting>>> requestEditFamily(String cookie, HashMap<String, String> postParam);

    /**
     * limit is an Integer and may be null; param2 sits next to limit, in the same place as in the
     * other paged calls.
     */
    e_2<Base<ContainOffsetHistory>> requestFamilyHistories(String cookie, String param2, Integer limit);

    e_2<Base<List<UploadHistory>>> requestGetCameraUploadHistoryList(String cookie);

    e_2<Base<List<CardInfo>>> requestGetCardInfoList(String cookie);

    e_2<Base<List<FamilySetting>>> requestGetFamilySetting(String cookie);

    /**
     * Returns a raw String rather than a Base wrapper, so HttpResultFunc's code check does not
     * apply to it.
     */
    e_2<String> requestGetHasFamily(String cookie, HashMap<String, String> postParam);

    e_2<Base<ContainOffsetZaldaVikShare>> requestGetZaldaVikSharedList(String cookie, String param2, Integer limit);

    e_2<Base<ContainOffsetNotification>> requestGetNotifications(String cookie, Integer limit);

    e_2<Base<Product.DetailItem>> requestGetProductDetail(String cookie, int productId);

    e_2<Base<ContainOffsetProduct>> requestGetProductList(String cookie, String param2, Integer limit);

    e_2<Base<Suggest>> requestGetSuggestDetail(String cookie, int suggestId);

    e_2<Base<ContainOffsetSuggest>> requestGetSuggestList(String cookie, String param2, Integer limit);

    e_2<Base<UnreadCount>> requestGetUnreadCount(String cookie);

    /**
     * Same callback form as requestConfirmCard, but the result is a Base<String>.
     */
    void requestInitCreate(String cookie, f_2 subscribeOn, f_2 observeOn, l_2<? super Base<String>, p_2> callback, l_2<? super Throwable, p_2> errorCallback);

    /**
     * Unlike the other calls, the first argument is not a cookie, because login comes before a
     * session exists.
     */
    e_2<Auth> requestLogin(String param1, HashMap<String, String> postParam);

    e_2<Base<PayBillResult>> requestPayBill(String cookie, HashMap<String, Object> postParam);

    e_2<Base<PaymentSetting>> requestPaymentSetting(String cookie);

    e_2<String> requestPostZaldaVikReadContent(String cookie, HashMap<String, String> postParam);

    e_2<Base<ContainOffsetHistory>> requestSelfHistories(String cookie, Integer limit);

    e_2<Auth> requestUpdateDeviceInfo(String cookie, String param2, HashMap<String, String> postParam);

    e_2<String> requestUploadCheck(String cookie, HashMap<String, String> postParam);
}
