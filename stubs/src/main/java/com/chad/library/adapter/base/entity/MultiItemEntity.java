package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x MultiItemEntity (not served for support-library
 * apps): an item that names its own view type, read by BaseMultiItemQuickAdapter.
 */
public interface MultiItemEntity {
    int getItemType();
}
