/*
 * Holds the card list and a customer code derived from it. setCardInfoList replaces the list and
 * copies the customer code from the main card when that code is non-null and non-blank; otherwise
 * the previous code stays. updateMainCardInfo rebuilds the list with the given card in place of
 * each main-card entry, and getMainCardInfo returns the first entry flagged as main.
 */
package jp.co.jaldalin.android.beltenix.data.store;

import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.jaldalin.android.beltenix.data.entity.api.CardInfo;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * カード情報を保持するストア
 */
public final class CardInfoStore {
    /**
     * Starts from EmptyList.INSTANCE until setCardInfoList replaces it.
     */
    private List<CardInfo> cardInfoList = EmptyList.INSTANCE;
    /**
     * Starts empty and changes only to non-blank values, so once set it cannot be cleared back to
     * empty.
     */
    private String _customerCode = "";

    public final void setCardInfoList(List<CardInfo> cardInfoList) {
        if (cardInfoList == null) {
            Intrinsics.checkNotNullParameter(null, "cardInfoList");
            throw null;
        }

        this.cardInfoList = cardInfoList;
        //cardInfoListからメインカードを取得する。
        CardInfo mainCardInfo = getMainCardInfo();

       //メインカード情報より、顧客コードを取得する。
        if (mainCardInfo != null) {
            String customerCode = mainCardInfo.getCustomerCode();
            if (customerCode != null) {
                setCustomerCode(customerCode);
            }
        }
    }

    public final void setCustomerCode(String value) {
        if (value == null) {
            Intrinsics.checkNotNullParameter(null, "value");
            throw null;
        }

        // Blank values, such as "" or "  ", leave the previous code unchanged.
        if (!StringsKt.isBlank(value)) {
            _customerCode = value;
        } else {
            //NOP
        }
    }

    public final void updateMainCardInfo(CardInfo cardInfo) {
        if (cardInfo == null) {
            Intrinsics.checkNotNullParameter(null, "cardInfo");
            throw null;
        }

        Iterable<CardInfo> cardInfoList = this.cardInfoList;
        // Sized to the list's size when it is a Collection, else 10; every main-card entry is
        // replaced, not just the first, and the customer code is not re-derived.
        List<CardInfo> tempCardInfoList =  new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(cardInfoList, 10));

        for (CardInfo it : cardInfoList) {
            if (Intrinsics.areEqual(it.isMainCard(), true)) {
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
                // Comparing with true makes a null flag count as not main.
                if (!Intrinsics.areEqual(element.isMainCard(), true)) {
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
