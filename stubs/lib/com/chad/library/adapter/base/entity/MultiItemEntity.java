// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), a library the package registry
// does not serve. Written from the app's callers (view/adapter/*, ui/licenseList): only the members they call.
package com.chad.library.adapter.base.entity;

/** An item that names which row layout (type) it is shown with. */
public interface MultiItemEntity {
    int getItemType();
}
