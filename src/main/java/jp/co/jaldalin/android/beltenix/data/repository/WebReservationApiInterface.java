/*
 * Retrofit declarations for three chat endpoints, each sending the caller's Authorization and
 * x-jaldalin-api-version header values and returning an rx Observable of the parsed response.
 */
package jp.co.jaldalin.android.beltenix.data.repository;

import jp.co.jaldalin.android.beltenix.data.entity.api.ChatbotAllRead;
import jp.co.jaldalin.android.beltenix.data.entity.api.ChatbotToken;
import jp.co.jaldalin.android.beltenix.data.entity.api.ChatbotUnreadData;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

public interface WebReservationApiInterface {
    /**
     * The leading slash makes Retrofit resolve the path from the base URL's host root, dropping
     * any path segment in the base URL; the same applies to the other two endpoints.
     */
    @POST("/chat/all-read")
    Observable<ChatbotAllRead> doChatbotAllRead(@Header("Authorization") String authorization, @Header("x-jaldalin-api-version") String apiVersion);

    @GET("/access-token")
    Observable<ChatbotToken> getChatbotAccessToken(@Header("Authorization") String authorization, @Header("x-jaldalin-api-version") String apiVersion);

    @GET("/chat/unread-count")
    Observable<ChatbotUnreadData> getChatbotUnreadCount(@Header("Authorization") String authorization, @Header("x-jaldalin-api-version") String apiVersion);
}
