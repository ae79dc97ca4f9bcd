/*
 * Declares two operations: building the confirm-card request parameters and storing a fetched card
 * list.
 */
package jp.co.jaldalin.android.beltenix.presentation.mypage;

import java.util.HashMap;
import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.api.CardInfo;

public interface WebUseCase {

    HashMap<String, Object> createRequestParameterPostConfirmCard();

    void setCardInfoList(List<CardInfo> cardInfoList);
}
