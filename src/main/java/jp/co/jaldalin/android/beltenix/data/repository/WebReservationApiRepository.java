package jp.co.jaldalin.android.beltenix.data.repository;

import androidx.annotation.NonNull;

import jp.co.jaldalin.android.beltenix.data.entity.api.ChatbotAllRead;
import jp.co.jaldalin.android.beltenix.data.entity.api.ChatbotToken;
import jp.co.jaldalin.android.beltenix.data.entity.api.ChatbotUnreadData;

import rx.Observable;

/**
 * WebReservationAPIインターフェース
 */
public interface WebReservationApiRepository {

    /**
     * 初期化
     */
    void initService();

    /**
     * チャットボットアクセストークン取得
     */
    Observable<ChatbotToken> requestChatBotAccessToken(@NonNull String accessToken);

    /**
     * チャットボット未読数取得
     */
    Observable<ChatbotUnreadData> requestChatBotUnreadCount(@NonNull String accessToken);

    /**
     * チャットボット全既読
     */
    Observable<ChatbotAllRead> doChatBotAllRead(@NonNull String accessToken);

}
