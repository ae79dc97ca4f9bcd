package jp.co.jaldalin.android.beltenix.data.repository;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.annotation.NonNull;

import retrofit2.Retrofit;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import io.jsonwebtoken.security.Keys;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import javax.crypto.SecretKey;

import retrofit2.converter.scalars.ScalarsConverterFactory;

import jp.co.jaldalin.android.beltenix.data.entity.Constants;
import jp.co.jaldalin.android.beltenix.data.entity.api.Auth;
import jp.co.jaldalin.android.beltenix.data.entity.api.ChatbotAllRead;
import jp.co.jaldalin.android.beltenix.data.entity.api.ChatbotToken;
import jp.co.jaldalin.android.beltenix.data.entity.api.ChatbotUnreadData;
import jp.co.jaldalin.android.beltenix.data.entity.api.MyData;
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataAuth;
import jp.co.jaldalin.android.beltenix.data.singletonLiveData.LiveDataMyData;

import rx.Observable;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import com.google.gson.Gson;

import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * WebReservationAPIレポジトリ
 */
public class WebReservationApiRepositoryImpl implements WebReservationApiRepository {
    private WebReservationApiInterface service;

    private final Context mContext;

    private final String webReservationApiVersion = "1.0";

    public WebReservationApiRepositoryImpl(@NonNull Context context) {
        mContext = context;
    }

    public final WebReservationApiInterface getService() {
        return service;
    }

    public final void setService(WebReservationApiInterface newService) {
        this.service = newService;
    }

    /**
     * 初期化
     */
    @Override
    public void initService() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.BODY;
        loggingInterceptor.setLevel(logLevel);

        File httpCacheDirectory = new File(mContext.getCacheDir(), "HttpCache");
        long cacheSize = (long) (10 * 1024 * 1024);
        Cache cache = new Cache(httpCacheDirectory, cacheSize);

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel((mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .cache(cache)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.INSTANCE.getWEB_RESERVATION_HOST())
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();

        setService(retrofit.create(WebReservationApiInterface.class));
    }

    /**
     * チャットボットアクセストークン取得
     */
    @NonNull
    @Override
    public Observable<ChatbotToken> requestChatBotAccessToken(@NonNull String accessToken) {
        return getService().getChatbotAccessToken(accessToken, webReservationApiVersion);
    }

    /**
     * チャットボット未読数取得
     */
    @NonNull
    @Override
    public Observable<ChatbotUnreadData> requestChatBotUnreadCount(@NonNull String accessToken) {
        return getService().getChatbotUnreadCount(accessToken, webReservationApiVersion);
    }

    /**
     * チャットボット全既読
     */
    @NonNull
    @Override
    public Observable<ChatbotAllRead> doChatBotAllRead(@NonNull String accessToken) {
        return getService().doChatbotAllRead(accessToken, webReservationApiVersion);
    }

    public final String getJwtToken() {
        String secret = "YOUR_JWT_SIGNING_SECRET_PLACEHOLDER";
        SecretKey key = Keys.hmacShaKeyFor(secret.getBytes(StandardCharsets.UTF_8));
        // Audience and subject stay null while office or patient data is not loaded
        Auth auth = LiveDataAuth.Companion.get().getValue();
        Auth.Office office = auth != null ? auth.getOffice() : null;
        String officeId = office != null ? office.getId() : null;
        MyData myData = LiveDataMyData.Companion.get().getValue();
        MyData.PatientData patient = myData != null ? myData.getPatient() : null;
        String patientId = patient != null ? patient.getId() : null;
        String jwtToken = "Bearer " + Jwts.builder()
                .setHeaderParams(MapsKt.mapOf(
                        new Pair<String, String>("alg", "HS256"),
                        new Pair<String, String>("typ", "JWT")
                ))
                .setIssuer("apotool")
                .setAudience(officeId)
                .setSubject(patientId)
                .signWith(key, SignatureAlgorithm.HS256)
                .compact();
        return jwtToken;
    }
}
