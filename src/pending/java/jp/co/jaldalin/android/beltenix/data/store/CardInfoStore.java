package jp.co.jaldalin.android.beltenix.data.store;

import h9.o_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.api.CardInfo;

import p9.h_2;

import xb.i_2;

/**
 * カード情報を保持するストア
 */
public final class CardInfoStore {
    /**
     * Starts from o_2.g until setCardInfoList replaces it.
     */
    private List<CardInfo> cardInfoList = o_2.g;
    private String _customerCode = "";

    public final void setCardInfoList(List<CardInfo> cardInfoList) {
        if (cardInfoList == null) {
            h_2.f("cardInfoList");
            throw null;
        }

        this.cardInfoList = cardInfoList;
        //cardInfoListからメインカードを取得する。
        CardInfo mainCardInfo = getMainCardInfo();

       //メインカード情報より、顧客コードを取得する。
        if (mainCardInfo != null) {
            String customerCode = mainCardInfo.getCustomerCode();
            // A missing customer code keeps the previous value rather than clearing it.
            if (customerCode != null) {
                setCustomerCode(customerCode);
            }
        }
    }

    public final void setCustomerCode(String value) {
        if (value == null) {
            h_2.f("value");
            throw null;
        }

        // Blank values are ignored, so a stored customer code is never replaced by a blank one.
        if (!i_2.l(value)) {
            _customerCode = value;
        } else {
            //NOP
        }
    }

    public final void updateMainCardInfo(CardInfo cardInfo) {
        if (cardInfo == null) {
            h_2.f("cardInfo");
            throw null;
        }

        Iterable<CardInfo> cardInfoList = this.cardInfoList;
        // Builds a new list instead of editing the current one; 10 is the size hint used when the
        // count is unknown.
        List<CardInfo> tempCardInfoList =  new ArrayList<>(h9.i_2.l(cardInfoList, 10));

        for (CardInfo it : cardInfoList) {
            // Every card flagged as main is replaced, so several main cards all become the same
            // cardInfo.
            if (h_2.a(it.isMainCard(), true)) {
                it = cardInfo;
            } else {
                //NOP
            }
            tempCardInfoList.add(it);
        }

        this.cardInfoList = tempCardInfoList;
    }

    public final String getCustomerCode() {
        return _customerCode;
    }

    /**
     * メインカードの情報を返却する
     * @return メインカード情報。存在しない場合はnull
     */
    public final CardInfo getMainCardInfo() {
        Iterator<CardInfo> it = this.cardInfoList.iterator();
        CardInfo element;

        while (true) {
            if (it.hasNext()) {
                element = it.next();
                // A null isMainCard flag counts as not main; the first main card wins.
                if (!h_2.a(element.isMainCard(), true)) {
                    continue;
                } else {
                    //NOP
                }
            } else {
                //メインカードが存在しない場合
                element = null;
            }

            break;
        }

        return element;
    }
}
