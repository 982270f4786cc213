package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Stand-in for MagicIndicator's SimplePagerTitleView (not served for support-library apps): a
 * centred one-line TextView shown in its normal colour, or its selected colour while selected.
 */
public class SimplePagerTitleView extends TextView implements IPagerTitleView {
    private int mNormalColor;
    private int mSelectedColor;
    private boolean mSelected;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
        mNormalColor = getCurrentTextColor();
        mSelectedColor = mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
        setTextColor(mSelected ? mSelectedColor : mNormalColor);
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
        setTextColor(mSelected ? mSelectedColor : mNormalColor);
    }

    @Override
    public void onSelected() {
        mSelected = true;
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected() {
        mSelected = false;
        setTextColor(mNormalColor);
    }
}
