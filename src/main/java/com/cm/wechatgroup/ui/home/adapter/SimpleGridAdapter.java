package com.cm.wechatgroup.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cm.wechatgroup.GlideApp;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.retrofit.entity.HomeInfoEntity;

import java.util.List;

/**
 * Quick-entry buttons for a grid view: the type name as the title and an icon loaded from its URL.
 */
public class SimpleGridAdapter extends BaseAdapter {
    private Context mContext;
    private List<HomeInfoEntity.DataBean.ButtonGroupBeanX.ButtonGroupBean> mData;

    public SimpleGridAdapter(Context context, List<HomeInfoEntity.DataBean.ButtonGroupBeanX.ButtonGroupBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_simple_grid, parent, false);
        }
        HomeInfoEntity.DataBean.ButtonGroupBeanX.ButtonGroupBean item = mData.get(position);
        ((TextView) convertView.findViewById(R.id.item_title)).setText(item.getTypeName());
        GlideApp.with(mContext).load(item.getIconUrl()).into((ImageView) convertView.findViewById(R.id.item_icon));
        return convertView;
    }
}
