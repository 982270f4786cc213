/*
 * Renders PersonSetData rows through BaseQuickAdapter. Each row shows a title, content and icon,
 * and toggles an oval marker and a divider line. changeSign lets callers flip the sign flag of the
 * first row and redraw only that row.
 */
package com.cm.wechatgroup.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.utils.TextUtils;

import java.util.List;

public class PersonSetAdapter extends BaseQuickAdapter<PersonSetData, BaseViewHolder> {
    public PersonSetAdapter(int layoutResId, @Nullable List<PersonSetData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonSetData item) {
        helper.setText(R.id.title, item.getSetTitle());
        helper.setText(R.id.content, item.getContent());
        // The oval shows only when there is content and the row is not signed. For example,
        // content present with isSign false shows it, while empty content hides it whatever the
        // flag.
        if (!TextUtils.isEmpty(item.getContent())) {
            if (item.isSign()) {
                helper.setVisible(R.id.oval, false);
            } else {
                helper.setVisible(R.id.oval, true);
            }
        } else {
            helper.setVisible(R.id.oval, false);
        }
        helper.setImageResource(R.id.icon, item.getImgRes());
        // The title must be non-null here. The divider is hidden on the "设置" row and shown on
        // every other row.
        if (item.getSetTitle().equals("设置")) {
            helper.setVisible(R.id.line, false);
        } else {
            helper.setVisible(R.id.line, true);
        }
    }

    public void changeSign(boolean isSign) {
        // Assumes the data holds at least one row. Only position 0 is updated and redrawn.
        mData.get(0).setSign(isSign);
        notifyItemChanged(0);
    }
}
