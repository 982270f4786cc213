/*
 * Shows the detail screen for one product source. initData reads pass_id and user_id from the
 * intent, asks the presenter to load the detail, and wires the back, report, share and collect
 * clicks; all of these subscriptions are handed to the presenter through addRxJava. When the load
 * succeeds, the presenter calls updateSourceDetail, which fills the gallery, the two-page pager,
 * its tab indicator and the text fields. A successful collect comes back through
 * updateCollectionStatus. Share and collect read the entity cached in the presenter's mEntity, so
 * they do nothing useful until the load has returned.
 */
package com.cm.wechatgroup.ui.review.s;

import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.wechatgroup.GlideApp;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
import com.cm.wechatgroup.base.BaseMvpFragment;
import com.cm.wechatgroup.retrofit.entity.CollectionBody;
import com.cm.wechatgroup.retrofit.entity.ReportBody;
import com.cm.wechatgroup.retrofit.entity.SourceDetailEntity;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.review.g.ItemAdapter;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.DateUtil;
import com.cm.wechatgroup.utils.GlideUtils;
import com.cm.wechatgroup.utils.ScreenUtils;
import com.cm.wechatgroup.utils.TextUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.view.MyViewPager;
import com.cm.wechatgroup.view.ReportDialogBuilder;
import com.cm.wechatgroup.view.code.CodeFragment;
import com.cm.wechatgroup.view.contact.ContactData;
import com.cm.wechatgroup.view.contact.ContactFragment;
import com.cm.wechatgroup.view.cover.CoverAdapter;
import com.cm.wechatgroup.view.cover.CoverView;
import com.jakewharton.rxbinding2.view.RxView;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ReviewSourceDetail extends BaseMvpActivity<ReviewSourcePresenter> implements ReviewSourceView {

    @BindView(R.id.bar_back)
    LinearLayout mBarBack;
    @BindView(R.id.bar_share)
    LinearLayout mBarShare;
    @BindView(R.id.source_icon)
    ImageView mPersonIcon;
    @BindView(R.id.source_name)
    TextView mPersonName;
    @BindView(R.id.source_release_time)
    TextView mPersonReleaseTime;
    @BindView(R.id.source_type)
    TextView mPersonType;
    @BindView(R.id.source_location)
    TextView mPersonLocation;
    @BindView(R.id.source_report)
    TextView mPersonReport;

    /**
     * Not bound by view injection: initView creates it, and the cover view uses it to draw every
     * image.
     */
    CoverAdapter mCoverAdapter;
    @BindView(R.id.cover_view)
    CoverView mCoverView;
    @BindView(R.id.source_watched)
    TextView mPersonWatched;

    @BindView(R.id.collect)
    Button mCollect;
    @BindView(R.id.source_indicator)
    MagicIndicator mPersonIndicator;
    @BindView(R.id.source_item)
    MyViewPager mPersonItem;
    @BindView(R.id.source_desc)
    TextView mPersonDesc;
    /**
     * Replaced by a new adapter on each updateSourceDetail call.
     */
    private ItemAdapter mItemAdapter;

    /**
     * Created lazily on the first report click and then reused, so later clicks show the same
     * dialog instead of building a new one.
     */
    private ReportDialogBuilder mBuilder;
    @Override
    protected void initData() {
        makeIn();

        // Both ids fall back to 0 when the extra is missing; they are sent to the server
        // unchanged.
        int passId = getIntent().getIntExtra("pass_id", 0);
        int userId = getIntent().getIntExtra("user_id", 0);

        // The request is asynchronous; the screen is filled later, when the presenter calls
        // updateSourceDetail.
        mPresenter.obtainSourceDetail(passId, userId);

        //绑定点击事件
        mPresenter.addRxJava(RxView.clicks(mBarBack).compose(RxSchedulerHelper.view_main(1)).subscribe((o) -> {
            finish();
        }));

        mPresenter.addRxJava(RxView.clicks(mPersonReport).compose(RxSchedulerHelper.view_main(1)).subscribe((o) -> {
            if (mBuilder == null) {

                mBuilder = new ReportDialogBuilder(mContext)
                        .addAction("确定", (dialog, which) -> {
                            // Reads the text typed into the dialog's content field. Empty input
                            // only shows a toast and does not call dismiss, so the user can keep
                            // typing.
                            String content = mBuilder.getContentReport().getText().toString();
                            if (TextUtils.isEmpty(content)) {
                                ToastUtil.showShortToast("请输入举报内容");
                            } else {
                                ReportBody body = new ReportBody();
                                body.setUserId(userId);
                                body.setComplaintReason(content);
                                body.setContentId(passId);
                                // The same type code is used for collect bodies, so both requests
                                // refer to the content as a product source.
                                body.setFirstTypeCode("PRODUCT_SOURCE");

                                mPresenter.report(body);
                                dialog.dismiss();
                            }


                        })
                        .addAction("取消", (dialog, which) -> {
                            dialog.dismiss();
                        });
                // The first click must create the dialog before showing it; later clicks only
                // re-show the cached one.
                mBuilder.create().show();
            } else {
                mBuilder.show();
            }
        }));

        mPresenter.addRxJava(RxView.clicks(mBarShare).compose(RxSchedulerHelper.view_main(1)).subscribe((o) -> {
            SourceDetailEntity.DataBean entity = mPresenter.mEntity;
            // mEntity is still null until the detail load succeeds, so the share is refused with a
            // toast.
            if (entity == null) {
                ToastUtil.showShortToast("分享准备中");
                return;
            }
            // The share link carries the detail's id as its groupId query parameter.
            String url = "https://wgweb.example/#/share-group?groupId=" + mPresenter.mEntity.getId();
            UMWeb mWeb = new UMWeb(url);
            mWeb.setTitle(entity.getProductName());//标题
            // The thumbnail is the product head picture, loaded from its address.
            mWeb.setThumb(new UMImage(mContext, entity.getProductHeadPic()));  //缩略图
            mWeb.setDescription(entity.getProductDescription());//描述

            CommonUtils.shareWeb(this, mWeb);
        }));

        mPresenter.addRxJava(RxView.clicks(mCollect).compose(RxSchedulerHelper.view_main(1)).subscribe((o) -> {
            SourceDetailEntity.DataBean entity = mPresenter.mEntity;
            if (entity == null) {
                return;
            }

            // A request is sent only when the flag is exactly "NO"; with any other value the click
            // does nothing.
            if (entity.getIsCollection().equals("NO")) {
                CollectionBody body = new CollectionBody();
                body.setContentId(entity.getId());
                body.setFirstTypeCode("PRODUCT_SOURCE");
                body.setUserId(userId);
                mPresenter.collect(body);
            }
        }));
    }


    @Override
    protected void initView() {
        // Each string in the gallery data is treated as an image address and loaded into its slot
        // with Glide.
        mCoverAdapter = new CoverAdapter<String>() {

            @Override
            public void onDisplayImage(Context context, ImageView imageView, String s) {
                GlideApp.with(ReviewSourceDetail.this.mContext)
                        .load(s)
                        .into(imageView);
            }

        };
        mCoverView.setAdapter(mCoverAdapter);
    }

    @Override
    public ReviewSourcePresenter createPresenter() {
        return new ReviewSourcePresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_review_source_deatil;
    }

    @Override
    public void showDialog(String msg) {

    }

    @Override
    public void dismissDialog() {

    }
    /**
     * Tab titles; getCount and the title views of initIndicator both read this array, so its
     * length sets the number of tabs.
     */
    String [] mIndicatorItems = {"个人二维码","联系方式" };
    @Override
    public void updateSourceDetail(SourceDetailEntity.DataBean entity) {
        // initViewPager sets the pager adapter before initIndicator builds the navigator and binds
        // it to that pager.
        initCoverView(entity);

        initViewPager(entity);
        initIndicator();



    }

    @Override
    public void updateCollectionStatus() {
        // Only the background changes; the button stays clickable.
        mCollect.setBackground(getResources().getDrawable(R.mipmap.re_collected));
    }

    /**
     * Builds a new navigator on each call and binds it to mPersonItem, so tab selection and
     * swiping stay in sync.
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mIndicatorItems.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.text_content));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.tab_selected_color));
                colorTransitionPagerTitleView.setText(mIndicatorItems[index]);
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a title moves the pager to the page at the same index.
                        mPersonItem.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(3);
                indicator.setColors(getResources().getColor(R.color.tab_selected_color));
                indicator.setLineWidth(ScreenUtils.px2dp(mContext, 31));
                indicator.setBackgroundColor(getResources().getColor(R.color.indicator));
                // In wrap-content mode the line follows the width of the selected title's content.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        mPersonIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mPersonIndicator, mPersonItem);
    }

    /**
     * 初始化ViewPager
     * @param entity
     */
    private void initViewPager(SourceDetailEntity.DataBean entity) {

        List<BaseMvpFragment> fragments = new ArrayList<>();

        // Fragment order must match mIndicatorItems.
        fragments.add(CodeFragment.newInstance(1, entity.getWechatQrCode()));
        // The contact page receives the WeChat number, phone, contact person and QQ as a single
        // ContactData.
        fragments.add(ContactFragment.newInstance(new ContactData(entity.getWechatNumber(), entity.getContactPhone(), entity.getContactPerson(), entity.getContactQq())));

        // The adapter is built on the activity's support fragment manager and holds the two
        // fragments.
        mItemAdapter = new ItemAdapter(getSupportFragmentManager(), fragments);
        mPersonItem.setAdapter(mItemAdapter);


        GlideUtils.loadIcon(mContext, entity.getProductHeadPic(), mPersonIcon) ;

        mPersonName.setText(entity.getProductName());
        // createTime is formatted with the pattern yyyy-MM-dd and prefixed with a label.
        mPersonReleaseTime.setText("发布时间:" + DateUtil.longTimeToDate(entity.getCreateTime(), "yyyy-MM-dd"));
        mPersonType.setText(entity.getThirdTypeName());



        mPersonLocation.setText( entity.getProductCity());
        // The label and the description get separate font colors, and Html.fromHtml turns the
        // markup into styled text.
        String content = "<font color=\"#FE4641\"> 货源简介: </font> <font color=\"#666666\">" + entity.getProductDescription() + "</font>";
        mPersonDesc.setText(Html.fromHtml(content));

        mPersonWatched.setText(entity.getClickRateDescription());

        // Only "YES" switches to the collected background; for any other value the button keeps
        // its layout default.
        if (entity.getIsCollection().equals("YES")) {
            mCollect.setBackground(getResources().getDrawable(R.mipmap.re_collected));//YES是收藏，NO是未收藏
            mCollect.setEnabled(true);
        }
    }

    /**
     * 初始化图集
     *
     * @param entity
     */
    private void initCoverView(SourceDetailEntity.DataBean entity) {
        // Each entry of the picture list is drawn through the cover adapter's onDisplayImage.
        mCoverView.setData(entity.getFacesPic());
    }


}
