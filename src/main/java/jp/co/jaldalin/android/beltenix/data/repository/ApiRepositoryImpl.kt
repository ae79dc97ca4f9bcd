/*
 * Wraps a Retrofit service in a repository that the rest of the app calls for every server
 * request. initService must run first: it builds the OkHttp client with a disk cache and a
 * debug-only body logger, then creates the service that every request method reads. Plain request
 * methods return the service Observable unchanged, or an error Observable when the service is
 * still null. Other methods subscribe themselves and copy results into shared state: the auth
 * token and card store on MyApplication, and the singleton LiveData holders for auth, chatbot,
 * family, personal and office data.
 */
package jp.co.jaldalin.android.beltenix.data.repository

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Base64
import com.google.gson.Gson
import jp.co.jaldalin.android.beltenix.data.entity.Constants
import jp.co.jaldalin.android.beltenix.data.entity.MyApplication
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
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataAuth
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataChatbotInformation
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataFamilyData
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataMyData
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataOfficeInformation
import jp.co.jaldalin.android.beltenix.util.scheduler.SchedulerProvider.INSTANCE as SchedulerProvider
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import rx.Observable
import rx.Scheduler
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Holds only the Context, used for the cache directory and the debuggable flag; all other state is
 * the service field or global singletons.
 */
class ApiRepositoryImpl constructor(private val mContext: Context) :
    ApiRepository {

    /**
     * Stays null until initService runs, so every request made before that falls back to an error
     * Observable or does nothing.
     */
    var service: ApiInterface? = null
        private set

    // ユニットテストの際はこちらをセットする
    var authorizationParameterForUnitTest: String = ""

    /**
     * Builds the header value by UTF-8 encoding MyApplication.authToken, Base64 encoding it and
     * adding "Bearer ". For example, the token "abc" gives the bytes 61 62 63, which encode to
     * "YWJj" and so produce "Bearer YWJj". The token is whatever requestLogin last stored, so
     * callers need a completed login first.
     */
    fun getAuthorizationParameter(): String {
        return try {
            // Base64.DEFAULT ends its output with a line break, and the trim on the next line
            // removes it so the header value has no trailing newline.
            val token = MyApplication.authToken?.toByteArray(charset("utf-8"))
            "Bearer ${Base64.encodeToString(token, Base64.DEFAULT).trim()}"
        } catch (e: Exception) {
            // Any exception from the encoding falls back to the value set for unit tests, which is
            // an empty string unless a test assigns it.
            authorizationParameterForUnitTest
        }
    }

    /**
     * Always returns the fixed platform string "android".
     */
    fun getDeviceType(): String {
        return "android"
    }

    /**
     * 以下.共通APIを叩いてサーバー連携を行う
     */
    override fun initService() {
        //ログ取得用、不要であればコメントアウトすればよい
        val logging = HttpLoggingInterceptor()
        // This interceptor is configured but never added to the client below; only the one built
        // afterwards is used.
        logging.level = HttpLoggingInterceptor.Level.BODY
        //端末内キャッシュファイルの設定
        val cacheFile = File(mContext.cacheDir, "HttpCache")
        // Caps the response cache at 1024 * 1024 * 10 = 10,485,760 bytes (10 MiB) under the app
        // cache directory.
        val cache = Cache(cacheFile, 1024 * 1024 * 10)

        val interceptor = HttpLoggingInterceptor().apply {
            // Full request and response bodies are logged only when the installed app has the
            // debuggable flag; other builds log nothing.
            level = if ((mContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                HttpLoggingInterceptor.Level.BODY
            else
                HttpLoggingInterceptor.Level.NONE
        }
        //okhttp初期化
        val client = OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .cache(cache)
            .build()

        //ベースのURIなど、各種設定を行う
        val retrofit = Retrofit.Builder()
            .baseUrl(Constants.HOST)
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()

        // Replaces any previous service, so calling initService again gives a fresh client and
        // cache handle.
        service = retrofit.create(ApiInterface::class.java)
    }

    /**
     * Forwards to the service Observable without subscribing, so the caller chooses the
     * schedulers. With no service, it returns errorObservable with "Retrofit Error". The request
     * methods below that return service calls directly follow the same rule.
     */
    override fun requestBills(token: String): Observable<Base<List<Bill>>> {
        return service?.getBillList(token) ?: errorObservable("Retrofit Error")
    }

    override fun requestDoCheckIn(token: String, map: HashMap<String, String>): Observable<Base<CheckIn>> {
        return service?.doCheckIn(token, map) ?: errorObservable("Retrofit Error")
    }

    override fun requestEditFamily(token: String, map: HashMap<String, String>): Observable<Base<List<FamilySetting>>> {
        return service?.editFamily(token, map) ?: errorObservable("Retrofit Error")
    }

    /**
     * nextIndex is passed straight to the service and may be null. The same holds for the other
     * paged list requests that take a nextIndex.
     */
    override fun requestFamilyHistories(token: String, patientId: String, nextIndex: Int?): Observable<Base<ContainOffsetHistory>> {
        return service?.getFamilyHistories(token, patientId, nextIndex) ?: errorObservable("Retrofit Error")
    }

    override fun requestGetCameraUploadHistoryList(token: String): Observable<Base<List<UploadHistory>>> {
        return service?.getCameraUploadHistoryList(token) ?: errorObservable("Retrofit Error")
    }

    override fun requestGetCardInfoList(token: String): Observable<Base<List<CardInfo>>> {
        return service?.getCardInfoList(token) ?: errorObservable("Retrofit Error")
    }

    override fun requestGetFamilySetting(token: String): Observable<Base<List<FamilySetting>>> {
        return service?.getFamilySetting(token) ?: errorObservable("Retrofit Error")
    }

    /**
     * Returns Observable<String>, which ScalarsConverterFactory fills with the raw response body,
     * because it is registered ahead of Gson.
     */
    override fun requestGetHasFamily(token: String, map: HashMap<String, String>): Observable<String> {
        return service?.getHasFamily(token, map) ?: errorObservable("Retrofit Error")
    }

    override fun requestGetZaldaVikSharedList(token: String, patientId: String, nextIndex: Int?): Observable<Base<ContainOffsetZaldaVikShare>> {
        return service?.getZaldaVikSharedList(token, patientId, nextIndex) ?: errorObservable("Retrofit Error")
    }

    override fun requestGetNotifications(token: String, nextIndex: Int?): Observable<Base<ContainOffsetNotification>> {
        return service?.getNotifications(token, nextIndex) ?: errorObservable("Retrofit Error")
    }

    /**
     * The product is looked up by its numeric medical record product id, not by patient.
     */
    override fun requestGetProductDetail(token: String, medicalRecordProductId: Int): Observable<Base<Product.DetailItem>> {
        return service?.getProductDetail(token, medicalRecordProductId) ?: errorObservable("Retrofit Error")
    }

    override fun requestGetProductList(token: String, patientId: String, nextIndex: Int?): Observable<Base<ContainOffsetProduct>> {
        return service?.getProductList(token, patientId, nextIndex) ?: errorObservable("Retrofit Error")
    }

    override fun requestGetSuggestDetail(token: String, medicalRecordSuggestId: Int): Observable<Base<Suggest>> {
        return service?.getSuggestDetail(token, medicalRecordSuggestId) ?: errorObservable("Retrofit Error")
    }

    override fun requestGetSuggestList(token: String, patientId: String, nextIndex: Int?): Observable<Base<ContainOffsetSuggest>> {
        return service?.getSuggestList(token, patientId, nextIndex) ?: errorObservable("Retrofit Error")
    }

    override fun requestGetUnreadCount(token: String): Observable<Base<UnreadCount>> {
        return service?.getUnreadCount(token) ?: errorObservable("Retrofit Error")
    }

    /**
     * Unlike the forwarding methods, this subscribes itself on the given io and ui schedulers and
     * reports through callbacks instead of returning an Observable. When the service is null,
     * neither callback runs.
     */
    override fun requestInitCreate(token: String, io: Scheduler, ui: Scheduler,
                                   successCallback: (response: Base<String>) -> Unit, errorCallback: (error: Throwable) -> Unit){
        // A non-null response data value is saved as the card store's customer code before
        // successCallback runs, so the callback already sees the updated code. A null data value
        // leaves the previous code unchanged.
        service?.postInitCreate(token)?.let{
            it
                .subscribeOn(io)
                .observeOn(ui)
                .subscribe({ response ->
                    response.data?.let { MyApplication.cardInfoStore.customerCode = it }
                    successCallback(response)
                }, { error ->
                    errorCallback(error)
                })
        }
    }

    /**
     * Wraps the login call in a new Observable that starts the request only when subscribed.
     * HttpResultFunc maps the response to Auth, and results arrive on the ui scheduler. The
     * emitted Auth is the same object written to LiveDataAuth.
     */
    override fun requestLogin(type: String, map: HashMap<String, String>): Observable<Auth> {
        return Observable.create { sub ->
            service?.login(type, map)?.let {
                // observeOn(ui) makes the success block run on the main thread, which
                // LiveData.setValue requires.
                it.observeOn(SchedulerProvider.ui())
                    .subscribeOn(SchedulerProvider.io())
                    .map(HttpResultFunc())
                    .subscribe({ auth_info ->
                        MyApplication.authToken = auth_info.mdDevice?.authToken
                        // The token is saved before the LiveData update and onNext, so observers
                        // reacting to the new Auth can already build a header from it.
                        LiveDataAuth.get().value = auth_info
                        sub.onNext(auth_info)
                    },
                        { e ->
                            sub.onError(e)
                        }
                    )
            }
        }
    }

    /**
     * The map holds Any values rather than String, so non-string payment fields go through the
     * converter unchanged.
     */
    override fun requestPayBill(token: String, map: HashMap<String, Any>): Observable<Base<PayBillResult>> {
        return service?.postPayBill(token, map) ?: errorObservable("Retrofit Error")
    }

    override fun requestPaymentSetting(token: String): Observable<Base<PaymentSetting>> {
        return service?.getPaymentSetting(token) ?: errorObservable("Retrofit Error")
    }

    override fun requestPostZaldaVikReadContent(token: String, map: HashMap<String, String>): Observable<String> {
        return service?.postZaldaVikReadContent(token, map) ?: errorObservable("Retrofit Error")
    }

    override fun requestSelfHistories(token: String, nextIndex: Int?): Observable<Base<ContainOffsetHistory>> {
        return service?.getSelfHistories(token, nextIndex) ?: errorObservable("Retrofit Error")
    }

    /**
     * Subscribes itself like requestInitCreate. On success it first rewrites the main card in the
     * card store from the confirmed data, then calls successCallback.
     */
    override fun requestConfirmCard(token: String, map: HashMap<String, Any>,
                                    io: Scheduler, ui: Scheduler,
                                    successCallback: (response: Base<ConfirmedCardInfo>) -> Unit, errorCallback: (error: Throwable) -> Unit){
        service?.postConfirmCard(token, map)?.let {
            it
                .subscribeOn(io)
                .observeOn(ui)
                .subscribe({ response ->
                    updateMainCardInfo(response.data)
                    // Runs after updateMainCardInfo, so the callback sees the card store already
                    // updated.
                    successCallback(response)
                },{ error ->
                    errorCallback(error)
                })
        }
    }

    /**
     * Follows the same wrapping as requestLogin and republishes the Auth through LiveDataAuth, but
     * leaves MyApplication.authToken as it was.
     */
    override fun requestUpdateDeviceInfo(type: String, token: String, map: HashMap<String, String>): Observable<Auth> {
        return Observable.create { sub ->
            service?.updateDeviceInfo(type, token, map)?.let {
                it.observeOn(SchedulerProvider.ui())
                    .subscribeOn(SchedulerProvider.io())
                    .map(HttpResultFunc())
                    .subscribe({ auth_info ->
                        LiveDataAuth.get().value = auth_info
                        sub.onNext(auth_info)
                    },
                        { e ->
                            sub.onError(e)
                        }
                    )
            }
        }
    }

    override fun requestUploadCheck(token: String, map: HashMap<String, String>): Observable<String> {
        return service?.uploadCheck(token, map) ?: errorObservable("Retrofit Error")
    }

    /**
     * Fetches the chatbot information, maps it with HttpResultFunc and publishes it to
     * LiveDataChatbotInformation on the ui scheduler before emitting it to the subscriber.
     */
    override fun fetchChatbotInformation(token: String): Observable<ChatbotInfo> {
        return Observable.create { sub ->
            service?.getChatBotInfo(token)?.let {
                it.observeOn(SchedulerProvider.ui())
                    .subscribeOn(SchedulerProvider.io())
                    .map(HttpResultFunc())
                    .subscribe({ chatbot_info ->
                        LiveDataChatbotInformation.get().value = chatbot_info
                        sub.onNext(chatbot_info)
                    },
                        { e ->
                            sub.onError(e)
                        }
                    )
            }
        }
    }

    /**
     * Same pattern for family data: the mapped list goes to LiveDataFamilyData first, then to the
     * subscriber.
     */
    override fun fetchFamilyData(token: String): Observable<List<FamilyData>> {
        return Observable.create { sub ->
            service?.getFamilyData(token)?.let {
                it.observeOn(SchedulerProvider.ui())
                    .subscribeOn(SchedulerProvider.io())
                    .map(HttpResultFunc())
                    .subscribe({ family_data ->
                        LiveDataFamilyData.get().value = family_data
                        sub.onNext(family_data)
                    },
                        { e ->
                            sub.onError(e)
                        }
                    )
            }
        }
    }

    /**
     * Same pattern for the user's own data, published to LiveDataMyData before onNext.
     */
    override fun fetchMyData(token: String): Observable<MyData> {
        return Observable.create { sub ->
            service?.getMyData(token)?.let {
                it.observeOn(SchedulerProvider.ui())
                    .subscribeOn(SchedulerProvider.io())
                    .map(HttpResultFunc())
                    .subscribe({ my_data ->
                        LiveDataMyData.get().value = my_data
                        sub.onNext(my_data)
                    },
                        { e ->
                            sub.onError(e)
                        }
                    )
            }
        }
    }

    /**
     * Same pattern for office information, published to LiveDataOfficeInformation before onNext.
     */
    override fun fetchOfficeInformation(token: String): Observable<OfficeInformation> {
        return Observable.create { sub ->
            service?.getOfficeData(token)?.let {
                it.observeOn(SchedulerProvider.ui())
                    .subscribeOn(SchedulerProvider.io())
                    .map(HttpResultFunc())
                    .subscribe({ office_info ->
                        LiveDataOfficeInformation.get().value = office_info
                        sub.onNext(office_info)
                    },
                        { e ->
                            sub.onError(e)
                        }
                    )
            }
        }
    }

    /**
     * Replaces the main card only when the store already has a main card with a non-null customer
     * code. The customer code is kept from the current main card. The number, expiry, confirmation
     * time and brand come from the confirmed card, and all of them become null if confirmCardInfo
     * is null. With no main card or no customer code, the store is left unchanged.
     */
    private fun updateMainCardInfo(
        confirmCardInfo: ConfirmedCardInfo?
    ) {
        MyApplication.cardInfoStore.mainCardInfo?.let { mainCard ->
            mainCard.customerCode?.let { customerCode ->
                MyApplication.cardInfoStore.updateMainCardInfo(CardInfo(
                    no = confirmCardInfo?.no,
                    expiry = confirmCardInfo?.expiry,
                    customerCode = customerCode,
                    isMainCard = true,
                    confirmedAt = confirmCardInfo?.confirmedAt,
                    brand = confirmCardInfo?.brand
                ))
            }
        }
    }
}
