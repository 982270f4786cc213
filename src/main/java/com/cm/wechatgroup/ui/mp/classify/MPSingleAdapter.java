/*
 * Shows third-level category beans as text labels. The label of the selected bean takes the
 * tab-selected color and every other label takes the content color. Selection is kept to one bean
 * by changeClickStatus.
 */
package com.cm.wechatgroup.ui.mp.classify;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.retrofit.entity.AllClassifyAllEntity;

import java.util.List;

public class MPSingleAdapter extends BaseQuickAdapter<AllClassifyAllEntity.DataBean.ThirdClassifyBean,BaseViewHolder> {

    public MPSingleAdapter(int layoutResId, @Nullable List<AllClassifyAllEntity.DataBean.ThirdClassifyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllClassifyAllEntity.DataBean.ThirdClassifyBean item) {
        helper.setText(R.id.item_single_classify,item.getThirdTypeName());
        if (item.isSelected()){
            helper.setTextColor(R.id.item_single_classify,mContext.getResources().getColor(R.color.tab_selected_color));
        }else{
            helper.setTextColor(R.id.item_single_classify,mContext.getResources().getColor(R.color.text_content));
        }
    }
    /**
     * Clears every bean's flag before setting the one at position, so at most one bean is
     * selected. The position must be inside mData. notifyDataSetChanged rebinds every row, so
     * convert recolors both the old and the new selection.
     */
    public void changeClickStatus(int position){
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelected(false);
        }
        mData.get(position).setSelected(true);
        notifyDataSetChanged();
    }
}
