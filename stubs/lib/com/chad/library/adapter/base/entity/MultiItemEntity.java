// Stand-in for the BRVAH library's MultiItemEntity (not served by any registry): only the members this app calls.
package com.chad.library.adapter.base.entity;

/** A row model that names its own view type, used by BaseMultiItemQuickAdapter. */
public interface MultiItemEntity {

    int getItemType();
}
