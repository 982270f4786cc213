package com.cm.wechatgroup.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The holder the app's own RecyclerView adapters extend.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
