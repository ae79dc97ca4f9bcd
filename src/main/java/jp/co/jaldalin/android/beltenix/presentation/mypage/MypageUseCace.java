/*
 * Declares the one operation the presenter uses to store a fetched card list.
 */
package jp.co.jaldalin.android.beltenix.presentation.mypage;

import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.api.CardInfo;

public interface MypageUseCace {

    void setCardInfoList(List<CardInfo> cardInfoList);
}
