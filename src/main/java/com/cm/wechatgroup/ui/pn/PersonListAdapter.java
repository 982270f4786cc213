/*
 * Fills one list row per person entry with its name, description, third-level category name, click
 * rate, creation date and head picture.
 */
package com.cm.wechatgroup.ui.pn;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.retrofit.entity.PersonListEntity;
import com.cm.wechatgroup.utils.DateUtil;
import com.cm.wechatgroup.utils.GlideUtils;

import java.util.List;

public class PersonListAdapter extends BaseQuickAdapter<PersonListEntity.DataBean.ContentBean, BaseViewHolder> {
    public PersonListAdapter(int layoutResId, @Nullable List<PersonListEntity.DataBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonListEntity.DataBean.ContentBean item) {
        helper.setText(R.id.simple_title, item.getWechatName());
        helper.setText(R.id.simple_content, item.getWechatDescription());
        helper.setText(R.id.simple_classify, item.getThirdTypeName());
        // The click rate is turned into a string before it is set as text.
        helper.setText(R.id.simple_point, item.getWechatClickRate() + "");
        // The creation time is shown as a date in the yyyy-MM-dd pattern.
        helper.setText(R.id.simple_time, DateUtil.longTimeToDate(item.getCreateTime(),"yyyy-MM-dd"));
        GlideUtils.loadIcon(mContext, item.getWechatHeadPic(),(ImageView) helper.getView(R.id.simple_icon));
    }
}
