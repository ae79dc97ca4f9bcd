package jp.co.jaldalin.android.beltenix.data.repository;

import jp.co.jaldalin.android.beltenix.data.entity.api.ChatbotAllRead;
import jp.co.jaldalin.android.beltenix.data.entity.api.ChatbotToken;
import jp.co.jaldalin.android.beltenix.data.entity.api.ChatbotUnreadData;

import kc.f_2;
import kc.i_2;
import kc.o_2;

import lc.e_2;

/**
 * Chatbot endpoints; each call needs an Authorization header and an API version header.
 */
public interface WebReservationApiInterface {
    /**
     * POST marks every chat message as read; both GETs below only read state.
     */
    @o_2("/chat/all-read")
    e_2<ChatbotAllRead> doChatbotAllRead(@i_2("Authorization") String authorization, @i_2("x-jaldalin-api-version") String apiVersion);

    @f_2("/access-token")
    e_2<ChatbotToken> getChatbotAccessToken(@i_2("Authorization") String authorization, @i_2("x-jaldalin-api-version") String apiVersion);

    @f_2("/chat/unread-count")
    e_2<ChatbotUnreadData> getChatbotUnreadCount(@i_2("Authorization") String authorization, @i_2("x-jaldalin-api-version") String apiVersion);
}
