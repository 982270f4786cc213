/*
 * Maps a list of MultipleItem entries to five row layouts keyed by integer view type, and fills
 * the views of three of those types in convert.
 */
package com.cm.wechatgroup.ui.classification.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.utils.GlideUtils;

import java.util.List;

public class MultiplyAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {

    public MultiplyAdapter(List<MultipleItem> data) {
        super(data);
        // These integer keys must match the types that MultipleItem instances report, because each
        // item's own type picks its layout.
        addItemType(1, R.layout.multiple_one);
        addItemType(4, R.layout.multiple_empty_one);
        addItemType(3, R.layout.multiple_title);
        addItemType(2, R.layout.multiply_two);
        addItemType(5, R.layout.multiply_empty_two);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        // Types 1 and 2 read the third-level bean, and type 3 reads the second-level bean. Types 4
        // and 5 have layouts but nothing to bind.
        switch (helper.getItemViewType()) {

            case 1:
                helper.setText(R.id.multiply_desc, item.getThirdClassifyBeans().getThirdTypeName());
                GlideUtils.loadClassifyHot(mContext, item.getThirdClassifyBeans().getThirdTypeIcon(), (ImageView) helper.getView(R.id.bg));
                break;
            case 2:
                helper.setText(R.id.second_desc, item.getThirdClassifyBeans().getThirdTypeName());
                break;
            case 3:
                helper.setText(R.id.title, item.getSecondClassifyBeans().getSecondTypeName());
                GlideUtils.loadTitleIcon(mContext, item.getSecondClassifyBeans().getSecondTypeIcon(), (ImageView) helper.getView(R.id.title_icon));
                break;
        }

    }


}
