/*
 * Shows the detail page for one group and wires its buttons to the presenter. On start it reads a
 * user id and a content id from the intent and asks the presenter to load the group detail. When
 * the presenter calls updateGroupDetail, the activity fills the cover carousel, a three-page pager
 * of QR codes and contact info, the pager's tab indicator and the header texts. The back, report,
 * share and collect click subscriptions are handed to the presenter with addRxJava, so it holds
 * them together with its network calls. Share and collect read the presenter's mEntity, which
 * stays null until a detail response with code 0 has arrived.
 */
package com.cm.wechatgroup.ui.review.g;

import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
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
import com.cm.wechatgroup.retrofit.entity.GroupReviewDetailEntity;
import com.cm.wechatgroup.retrofit.entity.ReportBody;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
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

public class ReviewGroupActivity extends BaseMvpActivity<ReviewGroupPresenter> implements ReviewGroupView {

    @BindView(R.id.cover_view)
    CoverView mCoverView;
    @BindView(R.id.bar_back)
    LinearLayout mBarBack;
    @BindView(R.id.bar_share)
    LinearLayout mBarShare;
    @BindView(R.id.img_group_icon)
    ImageView mGroupIcon;
    @BindView(R.id.group_name)
    TextView mGroupName;
    @BindView(R.id.group_release_time)
    TextView mGroupReleaseTime;
    @BindView(R.id.group_type)
    TextView mGroupType;
    @BindView(R.id.group_location)
    TextView mGroupLocation;
    @BindView(R.id.group_report)
    TextView mGroupReport;
    @BindView(R.id.group_watched)
    TextView mGroupWatched;
    @BindView(R.id.collect)
    Button mCollect;
    @BindView(R.id.group_indicator)
    MagicIndicator mGroupIndicator;
    @BindView(R.id.group_item)
    MyViewPager mGroupItem;
    @BindView(R.id.group_desc)
    TextView mGroupDesc;

    /**
     * Tab titles for the pager: group QR code, group owner QR code and contact info. Index i
     * labels page i and a title click jumps to that index, so this order must match the order of
     * fragments added in initViewPager.
     */
    String[] mGroupIndicatorItems = new String[]{"群二维码", "群主二维码", "联系方式"};
    CoverAdapter mCoverAdapter;
    private ItemAdapter mItemAdapter;
    /**
     * Report dialog, built on the first report click and reused on later clicks, so the same
     * dialog instance and its input field are shown each time.
     */
    private ReportDialogBuilder mBuilder;


    @Override
    protected void initData() {
        //这个页面所有数据都是接口返回
        makeIn();
        // Both ids fall back to 0 when the intent lacks the extra. They are final so the report
        // and collect lambdas below can capture them.
        final int userId = getIntent().getIntExtra("user_id", 0);
        final int contentId = getIntent().getIntExtra("pass_id", 0);
        // The request is asynchronous; its result arrives later through updateGroupDetail, which
        // is why the share and collect handlers check mEntity before using it.
        mPresenter.obtainGroupDetail(contentId, userId);

        mPresenter.addRxJava(RxView.clicks(mBarBack)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> finish()));

        mPresenter.addRxJava(RxView.clicks(mGroupReport)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> {
                    // The first click builds the dialog with a confirm and a cancel action and
                    // shows it through create(); later clicks only call show() on the existing
                    // builder.
                    if (mBuilder == null) {
                        mBuilder = new ReportDialogBuilder(mContext)
                                .addAction("确定", (dialog, which) -> {
                                    // Confirm reads the reason from the dialog's own input. An
                                    // empty reason only shows a toast and does not dismiss.
                                    // Otherwise a report tagged with the WECHAT_GROUP type code,
                                    // this content id and this user id is sent, and the dialog
                                    // closes.
                                    String reason = mBuilder.getContentReport().getText().toString();
                                    if (TextUtils.isEmpty(reason)) {
                                        ToastUtil.showShortToast("请输入举报内容");
                                    } else {
                                        ReportBody reportBody = new ReportBody();
                                        reportBody.setUserId(userId);
                                        reportBody.setComplaintReason(reason);
                                        reportBody.setContentId(contentId);
                                        reportBody.setFirstTypeCode("WECHAT_GROUP");
                                        mPresenter.report(reportBody);
                                        dialog.dismiss();
                                    }
                                })
                                .addAction("取消", (dialog, which) -> dialog.dismiss());
                        mBuilder.create().show();
                    } else mBuilder.show();
                }));

        mPresenter.addRxJava(RxView.clicks(mBarShare)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> {
                    // mEntity is set only once a detail response with code 0 has been received, so
                    // until then sharing just shows a toast and returns.
                    GroupReviewDetailEntity entity = mPresenter.mEntity;
                    if (entity == null) {
                        ToastUtil.showShortToast("分享准备中");
                        return;
                    }
                    // The share link carries the loaded group's id; the title, thumbnail image and
                    // description come from the same loaded detail.
                    UMWeb web = new UMWeb("https://share.groupapp.example/#/share-group?groupId=" + mPresenter.mEntity.getData().getId());
                    web.setTitle(entity.getData().getGroupName());
                    web.setThumb(new UMImage(mContext, entity.getData().getGroupHeadPic()));
                    web.setDescription(entity.getData().getGroupDescription());
                    CommonUtils.shareWeb(ReviewGroupActivity.this, web);
                }));

        mPresenter.addRxJava(RxView.clicks(mCollect)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> {
                    GroupReviewDetailEntity entity = mPresenter.mEntity;
                    if (entity == null) return;
                    // A collect request is sent only when the loaded detail says NO. Any other
                    // value, including YES, makes the click do nothing. The button changes only
                    // after the presenter reports success through updateCollectionStatus.
                    if (entity.getData().getIsCollection().equals("NO")) {
                        CollectionBody collectionBody = new CollectionBody();
                        collectionBody.setContentId(entity.getData().getId());
                        collectionBody.setFirstTypeCode("WECHAT_GROUP");
                        collectionBody.setUserId(userId);
                        mPresenter.collect(collectionBody);

                    }
                }));

    }

    @Override
    protected void initView() {
        // The adapter loads each cover URL with Glide into the image view that the cover widget
        // supplies. The list of URLs is set later by initCoverView, once the detail has loaded.
        mCoverAdapter = new CoverAdapter<String>() {
            @Override
            public void onDisplayImage(Context context, ImageView mImageView, String url) {
                GlideApp.with(ReviewGroupActivity.this.mContext).load(url).into(mImageView);
            }
        };
        mCoverView.setAdapter(mCoverAdapter);
    }


    /**
     * Builds the tab bar above the pager: one colour-changing title for each entry in
     * mGroupIndicatorItems, and a line indicator under the selected title. ViewPagerHelper.bind
     * keeps the indicator in step with page swipes. It is called after initViewPager in
     * updateGroupDetail, so the pager already has its adapter when it is bound.
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mGroupIndicatorItems.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.text_content));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.tab_selected_color));
                colorTransitionPagerTitleView.setText(mGroupIndicatorItems[index]);
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // Tapping a title switches the pager to the page with the same index.
                colorTransitionPagerTitleView.setOnClickListener(v -> mGroupItem.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineHeight(3);
                linePagerIndicator.setColors(getResources().getColor(R.color.tab_selected_color));
                linePagerIndicator.setLineWidth(ScreenUtils.px2dp(mContext, 31));
                linePagerIndicator.setBackgroundColor(getResources().getColor(R.color.indicator));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return linePagerIndicator;
            }
        });
        mGroupIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mGroupIndicator, mGroupItem);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_review_group;
    }

    @Override
    public ReviewGroupPresenter createPresenter() {
        return new ReviewGroupPresenter(this);
    }

    @Override
    public void showDialog(String message) {

    }

    /**
     * Called by the presenter with the data of a successful detail response. Each call rebuilds
     * the covers, a new pager adapter with fresh fragments, and the indicator.
     */
    @Override
    public void updateGroupDetail(GroupReviewDetailEntity.DataBean dataBean) {
        initCoverView(dataBean);
        initViewPager(dataBean);
        initIndicator();
    }

    /**
     * Called by the presenter after a collect request returns code 0. Only the button background
     * changes; its enabled state is left as it was.
     */
    @Override
    public void updateCollectionStatus() {
        mCollect.setBackground(getResources().getDrawable(R.mipmap.re_collected));
    }


    /**
     * Pages 0 and 1 are code fragments for the group QR code and the owner QR code; page 2 holds
     * the four contact fields. The header views are then filled from the same data.
     */
    private void initViewPager(GroupReviewDetailEntity.DataBean dataBean) {
        List<BaseMvpFragment> mList = new ArrayList<>();
        mList.add(CodeFragment.newInstance(0, dataBean.getGroupQrCode()));
        mList.add(CodeFragment.newInstance(1, dataBean.getGroupOwnerQrCode()));
        mList.add(ContactFragment.newInstance(new ContactData(dataBean.getGroupOwnerWechat(),
                dataBean.getContactPhone(), dataBean.getContactPerson(), dataBean.getContactQq())));
        mItemAdapter = new ItemAdapter(getSupportFragmentManager(), mList);
        mGroupItem.setAdapter(mItemAdapter);

        GlideUtils.loadIcon(mContext, dataBean.getGroupHeadPic(), mGroupIcon);
        mGroupName.setText(dataBean.getGroupName());
        // createTime is passed to DateUtil with the yyyy-MM-dd pattern, and the result is shown
        // after the release-time label.
        mGroupReleaseTime.setText(new StringBuilder().append("发布时间:").append(DateUtil.longTimeToDate(dataBean.getCreateTime(), "yyyy-MM-dd")));
        mGroupType.setText(dataBean.getThirdTypeName());
        mGroupLocation.setText(dataBean.getGroupCity());
        // The description is rendered through Html.fromHtml, as a red label followed by the
        // description text in grey.
        String label =
                "<font color=\"#FE4641\"> 个人简介: </font>"
                        + " <font color=\"#666666\">" + dataBean.getGroupDescription() + "</font>";
        mGroupDesc.setText(Html.fromHtml(label));
        mGroupWatched.setText(dataBean.getClickRateDescription());

        // When the group is already collected, the button shows the collected background. For any
        // other value it keeps the background from the layout.
        if (dataBean.getIsCollection().equals("YES")) {
            mCollect.setBackground(getResources().getDrawable(R.mipmap.re_collected));
            mCollect.setEnabled(true);
        }
    }

    /**
     * Hands the face-picture list to the cover view, which displays each entry through
     * mCoverAdapter.
     */
    private void initCoverView(GroupReviewDetailEntity.DataBean dataBean) {
        mCoverView.setData(dataBean.getFacesPic());
    }


    @Override
    public void dismissDialog() {

    }
}
