/*
 * Declares the Retrofit endpoints of the backend and of three static CDN JSON files. Each returns
 * a Single of a Retrofit Response whose body type is an entity nested in the matching ApiService
 * class. Most backend calls take a header map, which services such as FamilySettingApiService
 * build from an Authorization; login, putToS3 and the three CDN reads take none. Path parameters
 * are substituted into the route, query parameters are appended, and HashMap bodies are serialised
 * by the converter the Retrofit instance is built with. Because the result wraps Response, the
 * RxJava call adapter emits non-2xx statuses as a Response rather than an error, leaving status
 * handling to the service layer.
 */
package jp.co.jaldalin.android.beltenix.data.api

import jp.co.jaldalin.android.beltenix.data.cdn.AppVersionCdnService
import jp.co.jaldalin.android.beltenix.data.cdn.ExternalLinkCdnService
import jp.co.jaldalin.android.beltenix.data.cdn.FaqCdnService
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import io.reactivex.rxjava3.core.Single

interface MyDentalBackendApiInterface {
    companion object {
        /**
         * Page size sent by getZaldaVikList when a caller omits limit, so such calls send
         * limit=20. The other paged calls take limit as a String and have no default.
         */
        const val RESPONSE_ITEM_LIMIT: Int = 20
    }

    @GET("/v1/md/payments/unpaid")
    fun getPayments(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<PaymentsApiService.PaymentResponseEntity>>

    @GET("/v1/md/reservations")
    fun getReservations(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<ReservationsApiService.RegistrationResponseEntity>>

    @GET("/v1/md/check-ins")
    fun getCheckIns(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<CheckInsApiService.CheckInsResponseEntity>>

    @GET("/v1/md/registration-cards")
    fun getRegistrationCard(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<RegistrationCardApiService.RegistrationCardResponseEntity>>

    @GET("/v1/md/office")
    fun getOffice(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<OfficeApiService.OfficeResponseEntity>>

    @GET("/v1/md/office-setting")
    fun getOfficeSetting(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<OfficeSettingApiService.OfficeSettingResponseEntity>>

    @GET("/v1/md/announce-setting")
    fun getAnnounceSetting(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<AnnounceSettingApiService.AnnounceSettingResponseEntity>>

    @GET("/v1/md/payment-setting")
    fun getPaymentSetting(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<PaymentSettingApiService.PaymentSettingResponseEntity>>

    @GET("/v1/md/patient")
    fun getPatients(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<PatientApiService.PatientResponseEntity>>

    @GET("/v1/md/account")
    fun getAccount(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<AccountApiService.GetAccountResponseEntity>>

    @DELETE("/v1/md/account")
    fun deleteAccount(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<Unit>>

    @DELETE("/v1/md/social-account")
    fun deleteSocialAccount(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<Unit>>

    @GET("/v1/md/credit-cards")
    fun getCreditCards(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<CreditCardsApiService.CreditCardsResponseEntity>>

    /**
     * Retrofit drops null query values, so passing null for divideTimes sends the request with no
     * divide-times parameter at all.
     */
    @PUT("/v1/md/payments/{paymentId}/pay")
    fun pay(
        @HeaderMap headers: Map<String, String>,
        @Path("paymentId") paymentId: Int,
        @Query("divide-times") divideTimes: Int?
    ): Single<Response<PaymentsApiService.PaymentResultResponseEntity>>

    /**
     * patientIds is a single String, so callers must already join several ids into the form the
     * server expects. A null receptionMachineId omits that parameter.
     */
    @PUT("/v1/md/check-in")
    fun putCheckIn(
        @HeaderMap headers: Map<String, String>,
        @Query("patient-ids") patientIds: String,
        @Query("reception-machine-id") receptionMachineId: Int?
    ): Single<Response<CheckInApiService.CheckInResultResponseEntity>>

    @PUT
    fun putToS3(
        @Url url: String,
        @Body body: RequestBody
    ): Single<Response<Unit>>

    @POST("/v1/md/credit-card/init-form")
    fun initCreditCardForm(
        @HeaderMap headers: Map<String, String>,
        @Query("action") action: String
    ): Single<Response<CreditCardApiService.InitFormResponseEntity>>

    @POST("/v1/md/credit-card/init")
    fun setCreditCard(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<CreditCardApiService.CustCodeResponseEntity>>

    /**
     * The body is an untyped HashMap, so key names and value types are checked only by the server.
     * The same applies to the other HashMap-body calls below.
     */
    @POST("/v1/md/credit-card/confirm")
    fun postCreditCardConfirm(
        @HeaderMap headers: Map<String, String>,
        @Body body: HashMap<String, Any>
    ): Single<Response<CreditCardApiService.CreditCardResponseEntity>>

    @GET("/v1/md/shared-medical-boxes/cookie")
    fun getCookie(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<SharedMedicalBoxesApiService.GetCookieResponseEntity>>

    @GET("/v1/md/shared-medical-boxes/{sharedZaldaVikId}")
    fun getZaldaVikDetail(
        @HeaderMap headers: Map<String, String>,
        @Path("sharedZaldaVikId") sharedZaldaVikId: Int,
    ): Single<Response<SharedMedicalBoxesApiService.GetSharedZaldaVikDetailResponseEntity>>

    /**
     * offset and familyPatientId are Ints here. A null familyPatientId drops the family-patient-id
     * parameter, and the default lets callers leave limit out.
     */
    @GET("/v1/md/shared-medical-boxes")
    fun getZaldaVikList(
        @HeaderMap headers: Map<String, String>,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int = RESPONSE_ITEM_LIMIT,
        @Query("family-patient-id") familyPatientId: Int?
    ): Single<Response<SharedMedicalBoxesApiService.GetZaldaVikListResponseEntity>>

    @GET("/v1/md/shared-medical-boxes/unread-counts")
    fun getUnreadSharedZaldaVikCount(
        @HeaderMap headers: Map<String, String>,
        @Query("patient-ids") patientIds: String
    ): Single<Response<SharedMedicalBoxesApiService.GetUnreadResponseEntity>>

    /**
     * The body is declared as String, not an entity class, so no response entity is built here;
     * how the text is read depends on the converters registered with Retrofit.
     */
    @GET("/v1/md/notifications/{notificationId}")
    fun getNotificationDetail(
        @HeaderMap headers: Map<String, String>,
        @Path("notificationId") notificationId: Int
    ): Single<Response<String>>

    /**
     * offset and limit are Strings in this and the product list calls, unlike getZaldaVikList, so
     * callers format the numbers themselves.
     */
    @GET("/v1/md/notifications")
    fun getNotifications(
        @HeaderMap headers: Map<String, String>,
        @Query("offset") offset: String,
        @Query("limit") limit: String,
        @Query("patient-ids") patientIds: String
    ): Single<Response<NotificationsApiService.NotificationResponseEntity>>

    @GET("/v1/md/suggestion-products")
    fun getSuggestionProducts(
        @HeaderMap headers: Map<String, String>,
        @Query("offset") offset: String,
        @Query("limit") limit: String,
        @Query("patient-ids") patientIds: String
    ): Single<Response<SuggestionProductsApiService.SuggestionProductsResponseEntity>>

    @GET("/v1/md/suggestion-products/unread-counts")
    fun getUnreadSuggestionProductsCount(
        @HeaderMap headers: Map<String, String>,
        @Query("patient-ids") patientIds: String
    ): Single<Response<SuggestionProductsApiService.GetUnreadResponseEntity>>

    @GET("/v1/md/purchased-products")
    fun getPurchasedProducts(
        @HeaderMap headers: Map<String, String>,
        @Query("offset") offset: String,
        @Query("limit") limit: String,
        @Query("patient-ids") patientIds: String
    ): Single<Response<PurchasedProductsApiService.PurchasedProductsResponseEntity>>

    @GET("/v1/md/products/{productId}")
    fun getProduct(
        @HeaderMap headers: Map<String, String>,
        @Path("productId") productId: Int,
        @Query("regi-transaction-line-id") regiTransactionLineId: Int?
    ): Single<Response<ProductsApiService.GetProductResponseEntity>>

    @GET("/v1/md/notifications/unread-counts")
    fun getUnreadNotificationCount(
        @HeaderMap headers: Map<String, String>,
        @Query("patient-ids") patientIds: String
    ): Single<Response<NotificationsApiService.GetUnreadResponseEntity>>

    /**
     * When patientIds is null the patient-ids parameter is omitted from the request.
     */
    @PUT("/v1/md/notifications/read")
    fun readAll(
        @HeaderMap headers: Map<String, String>,
        @Query("patient-ids") patientIds: String?
    ): Single<Response<Unit>>

    @PUT("/v1/md/notifications/{notificationId}/read")
    fun readOneNotification(
        @HeaderMap headers: Map<String, String>,
        @Path("notificationId") notificationId: Int,
    ): Single<Response<Unit>>

    @PUT("/v1/md/suggestion-products/{psSuggestionLineId}/read")
    fun readOneSuggestionProduct(
        @HeaderMap headers: Map<String, String>,
        @Path("psSuggestionLineId") psSuggestionLineId: Int
    ): Single<Response<Unit>>

    /**
     * A null familyPatientId omits family-patient-id, both here and in readOneZaldaVik.
     */
    @PUT("/v1/md/shared-medical-boxes/read")
    fun readAllZaldaVik(
        @HeaderMap headers: Map<String, String>,
        @Query("family-patient-id") familyPatientId: Int?
    ): Single<Response<Unit>>

    @PUT("/v1/md/shared-medical-boxes/{sharedZaldaVikId}/read")
    fun readOneZaldaVik(
        @HeaderMap headers: Map<String, String>,
        @Path("sharedZaldaVikId") sharedZaldaVikId: Int,
        @Query("family-patient-id") familyPatientId: Int?
    ): Single<Response<Unit>>

    @POST("/v1/md/shared-medical-box")
    fun postZaldaVik(
        @HeaderMap headers: Map<String, String>,
        @Body body: HashMap<String, Any>
    ): Single<Response<SharedZaldaVikApiService.PostZaldaVikResponseEntity>>

    @POST("/v1/md/account")
    fun postAccount(
        @HeaderMap headers: Map<String, String>,
        @Body body: HashMap<String, Any>
    ): Single<Response<AccountApiService.PostAccountResponseEntity>>

    /**
     * Takes only a body, with no header map, unlike the account-scoped calls around it.
     */
    @POST("/v1/md/office-registrations/initialize")
    fun login(
        @Body body: HashMap<String, Any>
    ): Single<Response<OfficeRegistrationsApiService.InitializeResponseEntity>>

    @POST("/v1/md/account/login")
    fun socialLogin(
        @HeaderMap headers: Map<String, String>,
        @Body body: HashMap<String, Any>
    ): Single<Response<AccountApiService.SocialLoginResponseEntity>>

    /**
     * A full URL in the annotation overrides the Retrofit base URL, so these three reads go to a
     * separate CDN host and send no headers.
     */
    @GET("https://cdn.dental.example/public/mydental/appversion.json")
    fun getAppVersion(): Single<Response<AppVersionCdnService.AppVersionResponseEntity>>

    @GET("https://cdn.dental.example/public/mydental/faq.json")
    fun getFaq(): Single<Response<FaqCdnService.FaqResponseEntity>>

    @GET("https://cdn.dental.example/public/mydental/external_link.json")
    fun getExternalLink(): Single<Response<ExternalLinkCdnService.ExternalLinkResponseEntity>>

    @PUT("/v1/md/device")
    fun updateDevice(
        @HeaderMap headers: Map<String, String>,
        @Body body: HashMap<String, Any>
    ): Single<Response<Unit>>

    @POST("/v1/md/fr/patient-info")
    fun postFaceRecognitionPatientInfo(
        @HeaderMap headers: Map<String, String>,
        @Body body: HashMap<String, Any>
    ): Single<Response<Unit>>

    /**
     * The family-patient-id value is a String here, while the other family-patient-id parameters
     * in this interface are Int.
     */
    @GET("/v1/md/reservations/history")
    fun getBelleRen(
        @HeaderMap headers: Map<String, String>,
        @Query("family-patient-id") patientId: String
    ): Single<Response<ReservationsApiService.BelleRenResponseEntity>>

    @GET("/v1/md/reservations/histories/latest")
    fun getOfficeHistoriesLatest(
        @HeaderMap headers: Map<String, String>
    ): Single<Response<ReservationsApiService.OfficeHistoriesLatestResponseEntity>>

    /**
     * Boolean query values are sent as their text form, true or false; the same holds for
     * use-in-md-app below.
     */
    @PUT("/v1/md/credit-card/family")
    fun putCreditCardFamilyUpdate(
        @HeaderMap headers: Map<String, String>,
        @Query("family-patient-id") familyPatientId: Int,
        @Query("family-payment-target") familyPaymentTarget: Boolean
    ): Single<Response<Unit>>

    /**
     * Used by FamilySettingApiService.getSearchFamilyMember, which turns the
     * FamilySettingResponseEntity body into a Family.
     */
    @GET("/v1/md/family-setting")
    fun getSearchFamilyMember(
        @HeaderMap headers: Map<String, String>,
        @Query("registration-number") registrationNumber: String,
        @Query("birthday") birthday: String
    ): Single<Response<FamilySettingApiService.FamilySettingResponseEntity>>

    /**
     * Shares the GET route above but uses PUT and a Unit body, which
     * FamilySettingApiService.putFamilyMembers discards after error mapping.
     */
    @PUT("/v1/md/family-setting")
    fun putFamilyMembers(
        @HeaderMap headers: Map<String, String>,
        @Query("family-patient-id") familyPatientId: Int,
        @Query("use-in-md-app") useInMdApp: Boolean
    ): Single<Response<Unit>>
}
