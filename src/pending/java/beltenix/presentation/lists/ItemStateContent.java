package beltenix.presentation.lists;

import fn.n_2;

import app.model.ReceivedStatus;
import app.model.SuggestionItem;

import sm.s_2;

import ui.DateFormatter;

import z1.m_2;
import z1.r_2;

/**
 * Restarts the received status view for a suggestion item; variant 0 draws the badge, any other
 * value the label.
 */
public final class ItemStateContent extends gn.m_2 implements n_2 {
    public final int variant;
    public final SuggestionItem item;
    public final ReceivedStatus receivedStatus;
    public final int changedFlags;

    public ItemStateContent(SuggestionItem item, ReceivedStatus receivedStatus, int changedFlags, int variant) {
        super(2);
        this.variant = variant;
        this.item = item;
        this.receivedStatus = receivedStatus;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object j(Object obj, Object changed) {
        switch (this.variant) {
            case 0: {
                m_2 composer = (m_2) obj;
                ((Number) changed).intValue();
                // Item and status are stored at creation, so the restart redraws the values
                // captured then.
                DateFormatter.receivedStatusBadge(this.item, this.receivedStatus, composer, r_2.n(this.changedFlags | 1));
                return s_2.a;
            }
            default: {
                m_2 composer = (m_2) obj;
                ((Number) changed).intValue();
                DateFormatter.receivedStatusLabel(this.item, this.receivedStatus, composer, r_2.n(this.changedFlags | 1));
                return s_2.a;
            }
        }
    }
}
