/*
 * Pairs a list of ZaldaVik items with a list of Messages values. It defines no equals, so
 * instances compare by identity.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ItemLists implements Serializable {
    public final List<ZaldaVik> items;
    public final List<Messages> values;

    public ItemLists(ArrayList items, ArrayList values) {
        this.items = items;
        this.values = values;
    }
}
