/*
 * Binds same-city group entries to cards showing a title, a click-rate text and a cover view of
 * face pictures. The first five positions also get a ranked badge and card background. Each bind
 * builds a cover adapter that loads pictures through Glide and hands it, with the face list, to
 * the card's CoverView. layoutBackground stores each view's inflated background in a tag, so a row
 * recycled from a top-five slot can get its original look back.
 */
package com.cm.wechatgroup.ui.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.wechatgroup.GlideApp;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.retrofit.entity.SameCityEntity;
import com.cm.wechatgroup.view.cover.CoverAdapter;
import com.cm.wechatgroup.view.cover.CoverView;

import java.util.List;

public class SameCityAdapter extends BaseQuickAdapter<SameCityEntity.DataBean.DetailsBean, BaseViewHolder> {
    /**
     * Holds the cover adapter made by the latest bind; each convert call replaces it and
     * setNewData clears it.
     */
    private CoverAdapter mCoverAdapter;
    public SameCityAdapter(int layoutResId, @Nullable List<SameCityEntity.DataBean.DetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, SameCityEntity.DataBean.DetailsBean item) {
        helper.setText(R.id.hot_title, item.getGroupName());
        helper.setText(R.id.hot_point, item.getClickRateDescription());
        CoverView view = helper.getView(R.id.hot_cover_view);

        // The anonymous adapter loads each face URL into the image view the CoverView supplies,
        // using the outer adapter's context.
        mCoverAdapter = new CoverAdapter<String>() {
            @Override
            public void onDisplayImage(Context context, ImageView view, String url) {
                GlideApp.with(SameCityAdapter.this.mContext).load(url).into(view);
            }
        };

        // The position comes from looking the item up in the data list by equals, not from the
        // holder. For example, the third entry gives 2 and takes the third badge and background.
        int index = getData().indexOf(item);
        // Positions 0 to 4 each map to a badge and a card background; from position 5 on, the
        // backgrounds the layout was inflated with are put back.
        Drawable pointDefault = layoutBackground(helper.getView(R.id.hot_point));
        // Both defaults are read before the switch, so the first bind of each view stores the
        // background it was inflated with before a top-five branch overwrites it.
        Drawable bgDefault = layoutBackground(helper.getView(R.id.rl_bg));
        switch (index) {
            case 0:
                helper.getView(R.id.hot_point).setBackground(mContext.getResources().getDrawable(R.mipmap.bg_one));
                helper.getView(R.id.rl_bg).setBackgroundResource(R.drawable.bg_same_city_one);
                break;
            case 1:
                helper.getView(R.id.hot_point).setBackground(mContext.getResources().getDrawable(R.mipmap.bg_two));
                helper.getView(R.id.rl_bg).setBackgroundResource(R.drawable.bg_same_city_two);
                break;
            case 2:
                helper.getView(R.id.hot_point).setBackground(mContext.getResources().getDrawable(R.mipmap.bg_three));
                helper.getView(R.id.rl_bg).setBackgroundResource(R.drawable.bg_same_city_three);
                break;
            case 3:
                helper.getView(R.id.hot_point).setBackground(mContext.getResources().getDrawable(R.mipmap.bg_four));
                helper.getView(R.id.rl_bg).setBackgroundResource(R.drawable.bg_same_city_four);
                break;
            case 4:
                helper.getView(R.id.hot_point).setBackground(mContext.getResources().getDrawable(R.mipmap.bg_five));
                helper.getView(R.id.rl_bg).setBackgroundResource(R.drawable.bg_same_city_five);
                break;
            // A recycled view that last showed a top-five card would otherwise keep that badge and
            // card color here.
            default:
                helper.getView(R.id.hot_point).setBackground(pointDefault);
                helper.getView(R.id.rl_bg).setBackground(bgDefault);
                break;

        }

        view.setAdapter(mCoverAdapter);
        view.setData(item.getFacesPic());
    }


    /**
     * Clears the stored cover adapter, then lets the base adapter replace the list and refresh.
     */
    @Override
    public void setNewData(@Nullable List<SameCityEntity.DataBean.DetailsBean> data) {
        mCoverAdapter = null;
        super.setNewData(data);
    }

    /**
     * Returns the background the view had on its first call, kept under the rl_bg id as tag key.
     * It is wrapped in a one-element array so a view with no background is still recorded. A null
     * tag means nothing is stored yet, while an array holding null means "stored, no background".
     */
    private static Drawable layoutBackground(View v) {
        if (v.getTag(R.id.rl_bg) == null) {
            v.setTag(R.id.rl_bg, new Drawable[]{v.getBackground()});
        }
        return ((Drawable[]) v.getTag(R.id.rl_bg))[0];
    }

}
