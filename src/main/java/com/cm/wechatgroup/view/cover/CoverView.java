package com.cm.wechatgroup.view.cover;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cm.wechatgroup.utils.ScreenUtils;

import java.util.List;

/**
 * A row of round face pictures, each overlapping the one before it. The adapter makes the image
 * views and loads the pictures into them.
 */
public class CoverView extends LinearLayout {
    private CoverAdapter mAdapter;

    public CoverView(Context context) {
        super(context);
    }

    public CoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(CoverAdapter adapter) {
        mAdapter = adapter;
    }

    /**
     * Replaces the pictures shown. Nothing is shown without an adapter or a list.
     */
    @SuppressWarnings("unchecked")
    public void setData(List<String> urls) {
        removeAllViews();
        if (mAdapter == null || urls == null) {
            return;
        }
        int size = ScreenUtils.dp2px(getContext(), 30);
        for (int i = 0; i < urls.size(); i++) {
            ImageView face = mAdapter.generateImageView(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            if (i > 0) {
                lp.leftMargin = -size / 3;
            }
            addView(face, lp);
            mAdapter.onDisplayImage(getContext(), face, urls.get(i));
        }
    }
}
