package beltenix.presentation.lists;

import fn.n_2;

import app.model.SuggestionItem;

import sm.s_2;

import ui.DateFormatter;

import z1.m_2;
import z1.r_2;

/**
 * Restarts one suggestion item part; variant 0 draws the image, 1 the name, and any other value
 * the price.
 */
public final class ItemContent extends gn.m_2 implements n_2 {
    public final int variant;
    public final SuggestionItem item;
    public final int changedFlags;

    public ItemContent(SuggestionItem item, int changedFlags, int variant) {
        super(2);
        this.variant = variant;
        this.item = item;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object j(Object obj, Object changed) {
        switch (this.variant) {
            case 0: {
                m_2 composer = (m_2) obj;
                ((Number) changed).intValue();
                // The stored flags with 1 set force the restart to recompose; the incoming changed
                // value is unused.
                DateFormatter.itemImage(this.item, composer, r_2.n(this.changedFlags | 1));
                return s_2.a;
            }
            case 1: {
                m_2 composer = (m_2) obj;
                ((Number) changed).intValue();
                DateFormatter.itemName(this.item, composer, r_2.n(this.changedFlags | 1));
                return s_2.a;
            }
            default: {
                m_2 composer = (m_2) obj;
                ((Number) changed).intValue();
                DateFormatter.itemPrice(this.item, composer, r_2.n(this.changedFlags | 1));
                return s_2.a;
            }
        }
    }
}
