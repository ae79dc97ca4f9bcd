/*
 * Declares the HTTP endpoints of several back-end servers as Retrofit methods. Retrofit builds
 * each request from the annotations, and each method returns an RxJava Observable imported under
 * the alias Call, so with an Rx call adapter the request runs only when the Observable is
 * subscribed. Every call except login sends an Authorization header, and login and
 * updateDeviceInfo also send x-device-type. POSTs marked FormUrlEncoded send their map as form
 * fields; Retrofit turns non-String values such as those in HashMap<String, Any> into text. List
 * endpoints page with a nullable offset, which Retrofit leaves out of the URL when it is null, and
 * a limit that defaults to Constants.RESPONSE_ITEM_LIMIT. Methods ending in Json use the same
 * paths as their typed twins but declare the body as String, so how it is parsed depends on the
 * converters registered on the Retrofit instance.
 */
package jp.co.jaldalin.android.beltenix.data.repository

import jp.co.jaldalin.android.beltenix.data.entity.Constants
import jp.co.jaldalin.android.beltenix.data.entity.api.Auth
import jp.co.jaldalin.android.beltenix.data.entity.api.Base
import jp.co.jaldalin.android.beltenix.data.entity.api.Bill
import jp.co.jaldalin.android.beltenix.data.entity.api.CardInfo
import jp.co.jaldalin.android.beltenix.data.entity.api.ChatbotInfo
import jp.co.jaldalin.android.beltenix.data.entity.api.CheckIn
import jp.co.jaldalin.android.beltenix.data.entity.api.ConfirmedCardInfo
import jp.co.jaldalin.android.beltenix.data.entity.api.ContainOffsetHistory
import jp.co.jaldalin.android.beltenix.data.entity.api.ContainOffsetZaldaVikShare
import jp.co.jaldalin.android.beltenix.data.entity.api.ContainOffsetNotification
import jp.co.jaldalin.android.beltenix.data.entity.api.ContainOffsetProduct
import jp.co.jaldalin.android.beltenix.data.entity.api.ContainOffsetSuggest
import jp.co.jaldalin.android.beltenix.data.entity.api.FamilyData
import jp.co.jaldalin.android.beltenix.data.entity.api.FamilySetting
import jp.co.jaldalin.android.beltenix.data.entity.api.MyData
import jp.co.jaldalin.android.beltenix.data.entity.api.OfficeInformation
import jp.co.jaldalin.android.beltenix.data.entity.api.PayBillResult
import jp.co.jaldalin.android.beltenix.data.entity.api.PaymentSetting
import jp.co.jaldalin.android.beltenix.data.entity.api.Product
import jp.co.jaldalin.android.beltenix.data.entity.api.Suggest
import jp.co.jaldalin.android.beltenix.data.entity.api.UnreadCount
import jp.co.jaldalin.android.beltenix.data.entity.api.UploadHistory

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import rx.Observable as Call

/**
 * Interface to connect with API by Retrofit request.
 */
interface ApiInterface {
    // ---------- DentalApi Server ------------

    /**
     * Authenticate with the Dental Card server & retrieve the authentication data.
     */
    @POST("/user/md_startup/authenticate")
    @FormUrlEncoded
    fun login(
            @Header("x-device-type") deviceType: String,
            @FieldMap fields: HashMap<String, String>
    ): Call<Base<Auth>>

    /**
     * Uses the same x-device-type header and the same Base<Auth> result type as login. Unlike
     * login, it also sends an Authorization header. The map's entries become the form body in
     * iteration order, and an empty map sends an empty body.
     */
    @POST("/user/md_startup/update_device_info")
    @FormUrlEncoded
    fun updateDeviceInfo(
            @Header("x-device-type") deviceType: String,
            @Header("Authorization") authorization: String,
            @FieldMap fields: HashMap<String, String>
    ): Call<Base<Auth>>

    /**
     * Unlike the md_beltenix calls, this path has no version segment. The request has no query
     * parameters and no body; only the Authorization header goes with it.
     */
    @GET("/user/md_chatbot/get_info")
    fun getChatBotInfo(
            @Header("Authorization") authorization: String
    ): Call<Base<ChatbotInfo>>

    /**
     * Get unread count
     */
    @GET("/user/v2/md_beltenix/unread_count")
    fun getUnreadCount(
            @Header("Authorization") authorization: String
    ): Call<Base<UnreadCount>>

    /**
     * Get Check-in list
     */
    @GET("/user/v2.2/md_beltenix/history")
    fun getSelfHistories(
        @Header("Authorization") authorization: String,
        @Query("offset") offset: Int?,
        @Query(value="limit") limit: Int = Constants.RESPONSE_ITEM_LIMIT
    ): Call<Base<ContainOffsetHistory>>

    /**
     * Get Family Check-in list
     */
    @GET("/user/v2.2/md_beltenix/family_history")
    fun getFamilyHistories(
        @Header("Authorization") authorization: String,
        @Query("patient_id") patient_id: String,
        @Query("offset") offset: Int?,
        @Query(value="limit") limit: Int = Constants.RESPONSE_ITEM_LIMIT
    ): Call<Base<ContainOffsetHistory>>

    /**
     * Get family members setting for current user
     */
    @GET("/user/v2/md_beltenix/family_setting")
    fun getFamilySetting(
            @Header("Authorization") authorization: String
    ): Call<Base<List<FamilySetting>>>

    /**
     * Update family member setting
     */
    @POST("/user/v2/md_beltenix/family_setting")
    @FormUrlEncoded
    fun editFamily(
            @Header("Authorization") authorization: String,
            @FieldMap fields: HashMap<String, String>
    ): Call<Base<List<FamilySetting>>>

    /**
     * Get family members data
     */
    @GET("/user/v2.2/md_beltenix/family_data")
    fun getFamilyData(
            @Header("Authorization") authorization: String
    ): Call<Base<List<FamilyData>>>

    /**
     * Post check-in for current user
     */
    @POST("/user/v2.1/md_beltenix/check_in")
    @FormUrlEncoded
    fun doCheckIn(
        @Header("Authorization") authorization: String,
        @FieldMap fields: HashMap<String, String>
    ): Call<Base<CheckIn>>

    /**
     * Get current user's data
     */
    @GET("/user/v2.2/md_beltenix/my_data")
    fun getMyData(
        @Header("Authorization") authorization: String
    ): Call<Base<MyData>>

    /**
     * Post Dental data for search family list
     */
    @POST("/user/v2/md_beltenix/search_family")
    @FormUrlEncoded
    fun getHasFamily(
        @Header("Authorization") authorization: String,
        @FieldMap fields: HashMap<String, String>
    ): Call<String>

    /**
     * Get office information
     */
    @GET("/user/v2/md_beltenix/office_info")
    fun getOfficeData(
            @Header("Authorization") authorization: String
    ): Call<Base<OfficeInformation>>


    // ---------- ZaldaVikApi Server ------------

    /**
     * Post read confirmation of content to medical box server
     */
    @POST("/user/md_medical_box/read_content")
    @FormUrlEncoded
    fun postZaldaVikReadContent(
            @Header("Authorization") authorization: String,
            @FieldMap fields: HashMap<String, String>
    ): Call<String>

    /**
     * Get camera upload history list
     */
    @GET("/user/md_medical_box/upload_history")
    fun getCameraUploadHistoryList(
            @Header("Authorization") authorization: String
    ): Call<Base<List<UploadHistory>>>

    /**
     * Post data for check upload
     */
    @POST("/user/md_medical_box/upload")
    @FormUrlEncoded
    fun uploadCheck(
            @Header("Authorization") authorization: String,
            @FieldMap fields: HashMap<String, String>
    ): Call<String>

    /**
     * Get medical box shared list
     */
    @GET("/user/v2.2/md_medical_box/shared_list")
    fun getZaldaVikSharedList(
        @Header("Authorization") authorization: String,
        @Query("patient_id") patient_id: String,
        @Query("offset") offset: Int?,
        @Query(value="limit") limit: Int = Constants.RESPONSE_ITEM_LIMIT
    ): Call<Base<ContainOffsetZaldaVikShare>>

    /**
     * Same path and query parameters as getZaldaVikSharedList, but the body comes back as a raw
     * String so the caller parses it itself. Keep both parameter lists identical so both methods
     * request the same page.
     */
    @GET("/user/v2.2/md_medical_box/shared_list")
    fun getZaldaVikSharedListJson(
        @Header("Authorization") authorization: String,
        @Query("patient_id") patient_id: String,
        @Query("offset") offset: Int?,
        @Query(value="limit") limit: Int = Constants.RESPONSE_ITEM_LIMIT
    ): Call<String>


    // ---------- CardApi Server ------------
    /**
     * Post data to confirm the card information
     */
    @GET("/user/md_card/get_list")
    fun getCardInfoList(
            @Header("Authorization") authorization: String
    ): Call<Base<List<CardInfo>>>

    /**
     * Post data to confirm the card information
     */
    @POST("/user/md_card/confirm_card")
    @FormUrlEncoded
    fun postConfirmCard(
            @Header("Authorization") authorization: String,
            @FieldMap fields: HashMap<String, Any>
    ): Call<Base<ConfirmedCardInfo>>

    /**
     * Initialize card creation
     */
    @POST("/user/md_card/init_create")
    @JvmSuppressWildcards
    fun postInitCreate(
    @Header("Authorization") authorization: String
    ): Call<Base<String>>

    // ---------- PaymentApi Server ------------
    /**
     * Get payment information
     */
    @GET("/user/md_payment/get_info")
    fun getPaymentSetting(
            @Header("Authorization") authorization: String
    ): Call<Base<PaymentSetting>>

    /**
     * Get bill list
     */
    @GET("/user/md_payment/get_bills")
    fun getBillList(
            @Header("Authorization") authorization: String
    ): Call<Base<List<Bill>>>

    /**
     * Post data to pay the bill
     */
    @POST("/user/md_payment/pay_bill")
    @FormUrlEncoded
    fun postPayBill(
            @Header("Authorization") authorization: String,
            @FieldMap fields: HashMap<String, Any>
    ): Call<Base<PayBillResult>>


    //---------- ProductApi Server ----------
    @GET("/user/md_product/get_product")
    fun getProductDetail(
        @Header("Authorization") authorization: String,
        @Query("id") id: Int
    ): Call<Base<Product.DetailItem>>

    /**
     * Follows the same paging pattern as the history, shared-list and suggestion lists. Kotlin
     * applies the default for limit through a generated bridge at the call site, so a Kotlin
     * caller that omits it sends Constants.RESPONSE_ITEM_LIMIT, while a Java caller must pass it
     * explicitly. A null offset drops that parameter entirely: patient_id "7", offset null and the
     * default limit give ?patient_id=7&limit=<RESPONSE_ITEM_LIMIT>, while offset 0 adds &offset=0.
     */
    @GET("/user/v2.2/md_product/product_list")
    fun getProductList(
        @Header("Authorization") authorization: String,
        @Query("patient_id") patient_id: String,
        @Query("offset") offset: Int?,
        @Query(value="limit") limit: Int = Constants.RESPONSE_ITEM_LIMIT
    ): Call<Base<ContainOffsetProduct>>

    // ---------- SuggestApi Server ------------
    @GET("/user/v2/md_suggestion/suggest_detail")
    fun getSuggestDetail(
        @Header("Authorization") authorization: String,
        @Query("suggestion_line_id") suggest_id: Int
    ): Call<Base<Suggest>>

    /**
     * Calls the same path and query name as getSuggestDetail, but takes the id as a String that
     * Retrofit places in suggestion_line_id unchanged. It returns the raw body rather than
     * Base<Suggest>. If the query name is renamed in one of the two methods and not the other,
     * they request different data.
     */
    @GET("/user/v2/md_suggestion/suggest_detail")
    fun getSuggestDetailJson(
        @Header("Authorization") authorization: String,
        @Query("suggestion_line_id") suggest_id: String
    ): Call<String>

    /**
     * Get suggest list
     */
    @GET("/user/v2.2/md_suggestion/suggest_list")
    fun getSuggestList(
        @Header("Authorization") authorization: String,
        @Query("patient_id") patient_id: String,
        @Query("offset") offset: Int?,
        @Query(value="limit") limit: Int = Constants.RESPONSE_ITEM_LIMIT
    ): Call<Base<ContainOffsetSuggest>>

    /**
     * Get suggest list
     */
    @GET("/user/v2.2/md_suggestion/suggest_list")
    fun getSuggestListJson(
        @Header("Authorization") authorization: String
    ): Call<String>

    //---------- NotificationApi Server ----------
    @GET("/user/v2.1/md_notification/notification_list")
    fun getNotifications(
        @Header("Authorization") authorization: String,
        @Query("offset") offset: Int?,
        @Query(value="limit") limit: Int = Constants.RESPONSE_ITEM_LIMIT
    ): Call<Base<ContainOffsetNotification>>
}
