/*
 * Singleton that implements both operations against the application-wide card store. It builds the
 * confirm-card parameter map from the store's main card and hands a card list to the store.
 */
package jp.co.jaldalin.android.beltenix.presentation.mypage;

import java.util.HashMap;
import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.MyApplication;
import jp.co.jaldalin.android.beltenix.data.entity.api.CardInfo;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class WebUseCaseImpl implements WebUseCase {

    public final static WebUseCaseImpl INSTANCE = new WebUseCaseImpl();

    private WebUseCaseImpl() {
    }

    /**
     * request parameter of PostConfirmCard Api(POST).
     */
    public HashMap<String, Object> createRequestParameterPostConfirmCard() {
        CardInfo cardInfo = MyApplication.Companion.getCardInfoStore().getMainCardInfo();
        String customerCode = "";
        // With no main card or no customer code, cust_code maps to an empty string and is not left
        // out, so the returned map always holds exactly one entry.
        if (cardInfo != null &&
                cardInfo.getCustomerCode() != null) {
            customerCode = cardInfo.getCustomerCode();
        }
        return MapsKt.hashMapOf(new Pair<String, Object>("cust_code", customerCode));
    }

    @Override
    public void setCardInfoList(List<CardInfo> cardInfoList) {
        MyApplication.Companion.getCardInfoStore().setCardInfoList(cardInfoList);
    }
}
