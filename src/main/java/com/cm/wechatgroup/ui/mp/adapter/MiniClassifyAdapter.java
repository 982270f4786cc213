/*
 * Multi-type adapter for the category grid, where each MulItem's type picks one of three
 * registered layouts. TITLE rows show the second-level name and load its icon through GlideUtils.
 * ITEM rows show the third-level name, and EMPTY rows are blank padding cells that keep each
 * category's block a multiple of four wide.
 */
package com.cm.wechatgroup.ui.mp.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.utils.GlideUtils;

import java.util.List;

public class MiniClassifyAdapter extends BaseMultiItemQuickAdapter<MulItem, BaseViewHolder> {


    public MiniClassifyAdapter(List<MulItem> data) {
        super(data);
        addItemType(MulItem.TITLE, R.layout.item_classify_title);
        addItemType(MulItem.ITEM, R.layout.item_classify_item);
        addItemType(MulItem.EMPTY, R.layout.multiply_empty_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, MulItem item) {
        switch (item.getItemType()) {
            case MulItem.TITLE:
                helper.setText(R.id.title, item.getSecondClassifyBeans().getSecondTypeName());
                GlideUtils.loadTitleIcon(mContext, item.getSecondClassifyBeans().getSecondTypeIcon(), helper.getView(R.id.title_icon));
                break;
            case MulItem.ITEM:
                helper.setText(R.id.second_desc, item.getThirdClassifyBeans().getThirdTypeName());
            // ITEM falls through to this break after setting its text, and EMPTY cells have
            // nothing to bind.
            case MulItem.EMPTY:
                break;
            default:
                break;
        }
    }
}
