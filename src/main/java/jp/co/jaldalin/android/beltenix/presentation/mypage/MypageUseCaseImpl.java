/*
 * Singleton use case that passes a card list straight to the application-wide card store; the
 * private constructor leaves INSTANCE as the only instance.
 */
package jp.co.jaldalin.android.beltenix.presentation.mypage;

import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.MyApplication;
import jp.co.jaldalin.android.beltenix.data.entity.api.CardInfo;

public final class MypageUseCaseImpl implements MypageUseCace {

    public final static MypageUseCaseImpl INSTANCE = new MypageUseCaseImpl();

    private MypageUseCaseImpl() {
    }

    @Override
    public void setCardInfoList(List<CardInfo> cardInfoList) {
        MyApplication.Companion.getCardInfoStore().setCardInfoList(cardInfoList);
    }
}
