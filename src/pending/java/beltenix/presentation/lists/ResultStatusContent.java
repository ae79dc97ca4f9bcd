package beltenix.presentation.lists;

import components.ViewModelHelper;

import fn.n_2;

import app.model.PurchasedItem;

import sm.s_2;

import z1.m_2;
import z1.r_2;

/**
 * Restarts one purchased item composable; variants 0 to 3 pick name, price, date and status, and
 * anything else draws the image.
 */
public final class ResultStatusContent extends gn.m_2 implements n_2 {
    public final int variant;
    public final PurchasedItem purchasedItem;
    public final int changedFlags;

    public ResultStatusContent(PurchasedItem purchasedItem, int changedFlags, int variant) {
        super(2);
        this.variant = variant;
        this.purchasedItem = purchasedItem;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object j(Object obj, Object changed) {
        switch (this.variant) {
            case 0: {
                m_2 composer = (m_2) obj;
                ((Number) changed).intValue();
                // Flag 1 is ORed in so the restart forces recomposition; the changed argument
                // passed in is ignored.
                ViewModelHelper.purchasedItemName(this.purchasedItem, composer, r_2.n(this.changedFlags | 1));
                return s_2.a;
            }
            case 1: {
                m_2 composer = (m_2) obj;
                ((Number) changed).intValue();
                ViewModelHelper.purchasedItemPrice(this.purchasedItem, composer, r_2.n(this.changedFlags | 1));
                return s_2.a;
            }
            case 2: {
                m_2 composer = (m_2) obj;
                ((Number) changed).intValue();
                ViewModelHelper.purchasedItemDate(this.purchasedItem, composer, r_2.n(this.changedFlags | 1));
                return s_2.a;
            }
            case 3: {
                m_2 composer = (m_2) obj;
                ((Number) changed).intValue();
                ViewModelHelper.purchasedItemStatus(this.purchasedItem, composer, r_2.n(this.changedFlags | 1));
                return s_2.a;
            }
            default: {
                m_2 composer = (m_2) obj;
                ((Number) changed).intValue();
                ViewModelHelper.purchasedItemImage(this.purchasedItem, composer, r_2.n(this.changedFlags | 1));
                return s_2.a;
            }
        }
    }
}
