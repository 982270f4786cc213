/*
 * Shows second-level classify names as a single-selection list. convert styles each row from its
 * bean's selected flag, and checkedPosition moves that flag to one position and redraws.
 */
package com.cm.wechatgroup.ui.classification.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.retrofit.entity.ClassifyEntity;

import java.util.List;

public class SectionAdapter extends BaseQuickAdapter<ClassifyEntity.DataBean, BaseViewHolder> {

    /**
     * Set only by the three-argument constructor, and read by convert to resolve colors.
     */
    private Context mContext;

    public SectionAdapter(int layoutResId, @Nullable List<ClassifyEntity.DataBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    public SectionAdapter(int layoutResId, @Nullable List<ClassifyEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyEntity.DataBean item) {
        // Unselected rows hide the marker and use the section_unselected background. The selected
        // row shows the marker on white with the tab_selected_color text.
        if (!item.isSelected()) {
            helper.setVisible(R.id.is_selected, false);
            helper.setTextColor(R.id.section_name, mContext.getResources().getColor(R.color.text_type));
            helper.setBackgroundColor(R.id.section, mContext.getResources().getColor(R.color.section_unselected));
        } else {
            helper.setVisible(R.id.is_selected, true);
            helper.setTextColor(R.id.section_name, mContext.getResources().getColor(R.color.tab_selected_color));
            helper.setBackgroundColor(R.id.section, mContext.getResources().getColor(R.color.white));

        }
        helper.setText(R.id.section_name, item.getSecondTypeName());
    }

    public void checkedPosition(int position) {
        //确认大类新的被选中的项目 将上一个选中的状态取消
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isSelected()) {
                getData().get(i).setSelected(false);
            }
        }
        getData().get(position).setSelected(true);
        // Uses a full refresh so that both the old and the new selected rows rebind.
        notifyDataSetChanged();
    }
}
