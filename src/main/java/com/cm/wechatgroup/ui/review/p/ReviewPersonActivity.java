/*
 * Shows the detail page for one person entry: a cover carousel, profile fields, a two-tab pager
 * with a QR code page and a contact page, and back, share, report and collect actions. initData
 * reads the ids from the intent, asks ReviewPersonPresenter to load the detail, and wires each
 * button click through RxView into subscriptions handed to the presenter. The loaded DataBean
 * comes back through updatePersonDetail, which fills the cover, then the pager and header fields,
 * then the tab indicator bound to that pager. Share and collect read the presenter's mEntity,
 * which holds the last load that returned code 0.
 */
package com.cm.wechatgroup.ui.review.p;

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
import com.cm.wechatgroup.retrofit.entity.PersonReviewDetailEntity;
import com.cm.wechatgroup.retrofit.entity.ReportBody;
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

public class ReviewPersonActivity extends BaseMvpActivity<ReviewPersonPresenter> implements ReviewPersonView {
    @BindView(R.id.bar_back)
    LinearLayout mBarBack;
    @BindView(R.id.bar_share)
    LinearLayout mBarShare;
    @BindView(R.id.person_icon)
    ImageView mPersonIcon;
    @BindView(R.id.person_name)
    TextView mPersonName;
    @BindView(R.id.person_release_time)
    TextView mPersonReleaseTime;
    @BindView(R.id.person_type)
    TextView mPersonType;
    @BindView(R.id.person_location)
    TextView mPersonLocation;
    @BindView(R.id.person_report)
    TextView mPersonReport;
    @BindView(R.id.cover_view)
    CoverView mCoverView;
    @BindView(R.id.person_watched)
    TextView mPersonWatched;
    @BindView(R.id.collect)
    Button mCollect;
    @BindView(R.id.person_indicator)
    MagicIndicator mPersonIndicator;
    @BindView(R.id.person_item)
    MyViewPager mPersonItem;
    @BindView(R.id.person_desc)
    TextView mPersonDesc;


    CoverAdapter mCoverAdapter;
    /**
     * Tab titles for the indicator. The tab count is this array's length, so it must match the two
     * fragments initViewPager puts in the pager, in the same order.
     */
    String[] mIndicatorItems = new String[]{"个人二维码", "联系方式"};

    /**
     * Built on the first report click and then kept, so later clicks reopen the same dialog.
     */
    private ReportDialogBuilder mBuilder;
    private ItemAdapter mItemAdapter;

    @Override
    protected void initData() {
        makeIn();

        // Both extras fall back to 0 when the intent lacks them. userId goes into every report and
        // collect request, and id names the entry that is loaded and reported.
        int userId = getIntent().getIntExtra("user_id", 0);
        int id = getIntent().getIntExtra("pass_id", 0);

        // The result arrives later through updatePersonDetail. Until then mPresenter.mEntity is
        // null, so the share and collect handlers below must check for it.
        mPresenter.obtainPersonDetail(id, userId);

        // Each click stream is composed with RxSchedulerHelper.view_main(1), and its subscription
        // is passed to the presenter through addRxJava, the same place the network subscriptions
        // go.
        mPresenter.addRxJava(RxView.clicks(mBarBack).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> finish()));

        mPresenter.addRxJava(RxView.clicks(mPersonReport).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            if (mBuilder == null) {
                mBuilder = new ReportDialogBuilder(mContext)
                        .addAction("确定", (dialog, index) -> {
                            // The text is read when the user confirms, so whatever was typed since
                            // the dialog opened is what gets sent.
                            String content = mBuilder.getContentReport().getText().toString();
                            // The app's TextUtils decides emptiness here. On empty content the
                            // handler returns before dismiss, so the dialog stays open for the
                            // user to type a reason.
                            if (TextUtils.isEmpty(content)) {
                                ToastUtil.showShortToast("请输入举报内容");
                                return;
                            }
                            ReportBody body = new ReportBody();
                            body.setUserId(userId);
                            body.setComplaintReason(content);
                            body.setContentId(id);
                            // The collect handler sends the same PERSON_NUMBER code, paired with a
                            // content id and user id.
                            body.setFirstTypeCode("PERSON_NUMBER");
                            mPresenter.report(body);
                            dialog.dismiss();
                        })
                        .addAction("取消", (dialog, index) -> dialog.dismiss());
                // create() runs only on this first pass. Later clicks call show() on the same
                // builder, whose action handlers are still bound to this intent's userId and id.
                mBuilder.create().show();
            } else mBuilder.show();
        }));

        mPresenter.addRxJava(RxView.clicks(mBarShare).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            PersonReviewDetailEntity entity = mPresenter.mEntity;
            if (entity == null) {
                ToastUtil.showShortToast("分享准备中");
                return;
            }
            // The link and all share fields come from the cached entity's DataBean: its id, name,
            // head picture and description.
            String url = "https://share.example/#/share-group?groupId=" + entity.getData().getId();
            UMWeb web = new UMWeb(url);
            web.setTitle(entity.getData().getWechatName());//标题
            web.setThumb(new UMImage(mContext, entity.getData().getWechatHeadPic()));  //缩略图
            web.setDescription(entity.getData().getWechatDescription());//描述
            CommonUtils.shareWeb(ReviewPersonActivity.this, web);
        }));


        mPresenter.addRxJava(RxView.clicks(mCollect).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            PersonReviewDetailEntity entity = mPresenter.mEntity;
            if (entity == null) return;
            // A collect request goes out only when the loaded detail says NO, and any other value
            // makes the click do nothing. The button's look changes later, in
            // updateCollectionStatus, once the server answers with code 0.
            if (entity.getData().getIsCollection().equals("NO")) {
                CollectionBody body = new CollectionBody();
                body.setContentId(entity.getData().getId());
                body.setFirstTypeCode("PERSON_NUMBER");
                body.setUserId(userId);
                mPresenter.collect(body);
            }
        }));
    }

    @Override
    public void showDialog(String text) {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    protected void initView() {
        // Each cover item is an image URL string that Glide loads into the ImageView the cover
        // view supplies. The list itself arrives later, in initCoverView.
        mCoverAdapter = new CoverAdapter<String>() {
            @Override
            public void onDisplayImage(Context context, ImageView imageView, String item) {
                GlideApp.with(mContext).load(item).into(imageView);
            }
        };
        mCoverView.setAdapter(mCoverAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_review_person;
    }

    @Override
    public ReviewPersonPresenter createPresenter() {
        return new ReviewPersonPresenter(this);
    }

    @Override
    public void updatePersonDetail(PersonReviewDetailEntity.DataBean bean) {
        // initIndicator runs after initViewPager so that the pager it binds already has its
        // adapter and its two fragments.
        initCoverView(bean);
        initViewPager(bean);
        initIndicator();
    }

    @Override
    public void updateCollectionStatus() {
        // Called only after a collect request returns code 0. It swaps the button to the collected
        // image without reloading the detail.
        mCollect.setBackground(getResources().getDrawable(R.mipmap.re_collected));
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Always 2, one title per pager page.
                return mIndicatorItems.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // 正常字体的颜色
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_content));
                // 选定字体的颜色
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.tab_selected_color));
                simplePagerTitleView.setText(mIndicatorItems[index]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager. For example, tapping index 1 shows the
                        // ContactFragment page.
                        mPersonItem.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(3f);
                indicator.setColors(getResources().getColor(R.color.tab_selected_color));
                indicator.setLineWidth(ScreenUtils.px2dp(mContext, 31));
                indicator.setBackgroundColor(getResources().getColor(R.color.indicator));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        mPersonIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper.bind forwards the pager's scrolling and page selection to the indicator,
        // so the line and the title colours follow swipes as well as taps.
        ViewPagerHelper.bind(mPersonIndicator, mPersonItem);
    }

    private void initViewPager(PersonReviewDetailEntity.DataBean bean) {
        // Page 0 is the QR code page and page 1 is the contact page, matching the order of
        // mIndicatorItems.
        List<BaseMvpFragment> list = new ArrayList<>();
        list.add(CodeFragment.newInstance(1, bean.getWechatQrCode()));
        list.add(ContactFragment.newInstance(new ContactData(bean.getWechatNumber(),
                bean.getContactPhone(),
                bean.getContactPerson(),
                bean.getContactQq()
        )));
        // A new ItemAdapter is built on each detail update and replaces any earlier one on the
        // pager.
        mItemAdapter = new ItemAdapter(getSupportFragmentManager(), list);
        mPersonItem.setAdapter(mItemAdapter);
        GlideUtils.loadIcon(mContext, bean.getWechatHeadPic(), mPersonIcon);
        mPersonName.setText(bean.getWechatName());
        // createTime is formatted with the yyyy-MM-dd pattern and appended after the release-time
        // label.
        mPersonReleaseTime.setText(new StringBuilder().append("发布时间:").append(DateUtil.longTimeToDate(bean.getCreateTime(), "yyyy-MM-dd")));
        mPersonType.setText(bean.getThirdTypeName());
        mPersonLocation.setText(bean.getWechatCity());
        // The HTML colours the label #FE4641 and the description #666666, and Html.fromHtml turns
        // the font tags into coloured spans.
        String text = "<font color=\"#FE4641\"> 个人简介: </font> <font color=\"#666666\">" + bean.getWechatDescription() + "</font>";
        mPersonDesc.setText(Html.fromHtml(text));
        mPersonWatched.setText(bean.getClickRateDescription());
        // Only YES changes the button here. Any other value leaves the look it has from the
        // layout.
        if (bean.getIsCollection().equals("YES")) {
            mCollect.setBackground(getResources().getDrawable(R.mipmap.re_collected));
            mCollect.setEnabled(true);
        }
    }

    private void initCoverView(PersonReviewDetailEntity.DataBean bean) {
        // Hands the face picture URLs to the cover view, which renders each one through
        // mCoverAdapter.
        mCoverView.setData(bean.getFacesPic());
    }
}
