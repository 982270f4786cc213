package com.chad.library.adapter.base;

import android.support.annotation.Nullable;

import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseItemDraggableAdapter (not served for
 * support-library apps). The app never turns on dragging or swiping, so this is the plain
 * BaseQuickAdapter list behaviour.
 */
public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }
}
