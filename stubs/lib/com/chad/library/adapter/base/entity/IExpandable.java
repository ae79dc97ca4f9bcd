// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), a library the package registry
// does not serve. Written from the app's callers (view/adapter/*, ui/licenseList): only the members they call.
package com.chad.library.adapter.base.entity;

import java.util.List;

/** An item with sub items that can be shown (expanded) or hidden below it. */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
