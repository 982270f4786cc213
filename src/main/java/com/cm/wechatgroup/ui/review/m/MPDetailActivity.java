/*
 * Shows the detail page for one mini-program entry. initData reads the user and item ids from the
 * launching intent, asks the presenter to load the detail, and wires the back, report, share and
 * collect clicks, handing each subscription to the presenter's addRxJava. When the load succeeds,
 * the presenter calls updateDetail, which fills the cover carousel, the two-page pager and its tab
 * indicator from the returned bean. Share and collect read the presenter's stored mMPDetailEntity,
 * so they act only after that load has succeeded. A successful collect comes back through
 * updateCollectionStatus.
 */
package com.cm.wechatgroup.ui.review.m;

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
import com.cm.wechatgroup.retrofit.entity.MPDetailEntity;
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

public class MPDetailActivity extends BaseMvpActivity<MPDetailPresenter> implements MPDetailView {

    /**
     * Tab titles for the indicator. Their count sets the number of tabs, and their order matches
     * the pages built in initViewPager: the QR code page first, the contact page second.
     */
    String[] mMiniIndicatorItems = {"个人二维码", "联系方式"};
    @BindView(R.id.bar_back)
    LinearLayout mBarBack;
    @BindView(R.id.bar_share)
    LinearLayout mBarShare;
    @BindView(R.id.mini_icon)
    ImageView mMiniIcon;
    @BindView(R.id.mini_name)
    TextView mMiniName;
    @BindView(R.id.mini_release_time)
    TextView mMiniReleaseTime;
    @BindView(R.id.mini_type)
    TextView mMiniType;
    @BindView(R.id.mini_location)
    TextView mMiniLocation;
    @BindView(R.id.mini_report)
    TextView mMiniReport;
    @BindView(R.id.cover_view)
    CoverView mCoverView;
    /**
     * Assigned in initView, where it gets the Glide-based loading for each cover URL.
     */
    CoverAdapter mCoverAdapter;
    @BindView(R.id.mini_watched)
    TextView mMiniWatched;
    @BindView(R.id.collect)
    Button mCollect;
    @BindView(R.id.mini_desc)
    TextView mMiniDesc;
    @BindView(R.id.mini_indicator)
    MagicIndicator mMiniIndicator;
    @BindView(R.id.mini_item)
    MyViewPager mMiniItem;
    /**
     * Created on the first report click and kept, so later clicks show the stored builder instead
     * of building a new dialog.
     */
    private ReportDialogBuilder mBuilder;
    private ItemAdapter mItemAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mp_detail;
    }

    @Override
    protected void initData() {
        makeIn();
        // Both ids default to 0 when the intent lacks the extra. They are final so the click
        // lambdas below can capture them for the report and collect bodies.
        final int uid = getIntent().getIntExtra("user_id",0);
        final int dataId = getIntent().getIntExtra("data_id",0);
        // Starts the async load. The result reaches this screen only through updateDetail, and the
        // presenter keeps the entity for the share and collect handlers.
        mPresenter.obtainDetail(dataId,uid);
        mPresenter.addRxJava(RxView.clicks(mBarBack).compose(RxSchedulerHelper.view_main(1)).subscribe(obj -> {
            finish();
        }));
        mPresenter.addRxJava(RxView.clicks(mMiniReport).compose(RxSchedulerHelper.view_main(1)).subscribe(obj -> {
            if(mBuilder == null){
                // The confirm action reads the typed text. On success it sends a ReportBody with
                // the captured user id, the text, the captured item id and a fixed type code, then
                // dismisses the dialog.
                mBuilder = new ReportDialogBuilder(mContext).addAction("确定", (dialog, index) -> {
                    String content = mBuilder.getContentReport().getText().toString();
                    // An empty report leaves the dialog open after the prompt toast, so the user
                    // can type and confirm again.
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.showShortToast("请输入举报内容");
                    } else {
                        ReportBody body = new ReportBody();
                        body.setUserId(uid);
                        body.setComplaintReason(content);
                        body.setContentId(dataId);
                        body.setFirstTypeCode("MINI_PROGRAM");
                        mPresenter.report(body);
                        dialog.dismiss();
                    }
                }).addAction("取消",(dialog,index)->{dialog.dismiss();});
                // create() is called only on this first click; later clicks go to the else branch
                // and reuse mBuilder.
                mBuilder.create().show();
            }else{
                mBuilder.show();
            }
        }));
        mPresenter.addRxJava(RxView.clicks(mBarShare).compose(RxSchedulerHelper.view_main(1)).subscribe(obj -> {
            // mMPDetailEntity stays null until obtainDetail succeeds, so a click before then only
            // shows a waiting toast.
            MPDetailEntity data = mPresenter.mMPDetailEntity;
            if(data==null){
                ToastUtil.showShortToast("分享准备中");
                return;
            }
            // The link carries the loaded item's id as its groupId query value. The title,
            // thumbnail and description come from the same bean.
            UMWeb web = new UMWeb("https://web.example/#/share-group?groupId="+data.getData().getId());
            web.setTitle(data.getData().getMiniName());
            web.setThumb(new UMImage(mContext,data.getData().getMiniPic()));
            web.setDescription(data.getData().getMiniDescription());
            CommonUtils.shareWeb(this,web);
        }));
        mPresenter.addRxJava(RxView.clicks(mCollect).compose(RxSchedulerHelper.view_main(1)).subscribe(obj -> {
            MPDetailEntity data = mPresenter.mMPDetailEntity;
            if(data==null){
                return;
            }
            // A request is sent only when the flag is exactly NO; any other value makes the click
            // do nothing. The button image changes later, in updateCollectionStatus, and only
            // after the server answers with code 0.
            if(data.getData().getIsCollection().equals("NO")){
                CollectionBody body = new CollectionBody();
                body.setContentId(data.getData().getId());
                body.setFirstTypeCode("MINI_PROGRAM");
                body.setUserId(uid);
                mPresenter.collect(body);
            }
        }));
    }

    @Override
    protected void initView() {
        // Adapter over String URLs. The cover view calls onDisplayImage per image, and Glide loads
        // that URL into the given ImageView using the activity context.
        mCoverAdapter = new CoverAdapter<String>(){
            @Override
            public void onDisplayImage(Context context, ImageView imageView, String url) {
                GlideApp.with(MPDetailActivity.this.mContext)
                        .load(url)
                        .into(imageView);
            }
        };
        // Gives the data passed later in initCoverView a way to be drawn, one URL per cover image.
        mCoverView.setAdapter(mCoverAdapter);
    }

    @Override
    public MPDetailPresenter createPresenter() {
        return new MPDetailPresenter(this);
    }

    @Override
    public void showDialog(String msg) {
        startDialog(msg);
    }

    @Override
    public void dismissDialog() {
        cancelDialog();
    }

    /**
     * The pager is filled before initIndicator runs, so the indicator's ViewPagerHelper.bind
     * attaches to a pager that already has its two pages.
     */
    @Override
    public void updateDetail(MPDetailEntity.DataBean bean) {
        initCoverView(bean);
        initViewPager(bean);
        initIndicator();
    }

    @Override
    public void updateCollectionStatus() {
        // Uses the same drawable that initViewPager sets when the loaded item is already
        // collected.
        mCollect.setBackground(getResources().getDrawable(R.mipmap.re_collected));
    }

    /**
     * Builds a new CommonNavigator on each call, with one color-transition title per entry of
     * mMiniIndicatorItems and a line indicator, then binds it to mMiniItem so swipes and tab taps
     * stay in step.
     */
    private void initIndicator() {
        CommonNavigator m_commonNavigator = new CommonNavigator(mContext);
        m_commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mMiniIndicatorItems.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(context);
                pagerTitleView.setNormalColor(getResources().getColor(R.color.text_content));
                pagerTitleView.setSelectedColor(getResources().getColor(R.color.tab_selected_color));
                pagerTitleView.setText(mMiniIndicatorItems[index]);
                pagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // Tapping a tab moves the pager to that index; the opposite direction, from swipe
                // to tab, comes from ViewPagerHelper.bind below.
                pagerTitleView.setOnClickListener(v -> {
                    mMiniItem.setCurrentItem(index);
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(3);
                indicator.setColors(getResources().getColor(R.color.tab_selected_color));
                // The line width comes from passing 31 through ScreenUtils.px2dp. In
                // MagicIndicator, this width is used only in MODE_EXACTLY, and the
                // MODE_WRAP_CONTENT set below sizes the line to each title.
                indicator.setLineWidth(ScreenUtils.px2dp(mContext, 31));
                indicator.setBackgroundColor(getResources().getColor(R.color.indicator));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        mMiniIndicator.setNavigator(m_commonNavigator);
        ViewPagerHelper.bind(mMiniIndicator, mMiniItem);
    }

    /**
     * Builds the two pages in the same order as mMiniIndicatorItems: the QR code fragment from
     * getMiniQrCode, then the contact fragment with the author and QQ values. It then fills the
     * header views from the same bean.
     */
    private void initViewPager(MPDetailEntity.DataBean bean) {
        List<BaseMvpFragment> fs = new ArrayList<>();
        fs.add(CodeFragment.newInstance(1,bean.getMiniQrCode()));
        fs.add(ContactFragment.newInstance(new ContactData("","",bean.getAuthor(),bean.getQq())));
        mItemAdapter = new ItemAdapter(getSupportFragmentManager(),fs);
        mMiniItem.setAdapter(mItemAdapter);

        GlideUtils.loadIcon(mContext,bean.getMiniPic(),mMiniIcon);
        mMiniName.setText(bean.getMiniName());
        mMiniReleaseTime.setText("发布时间:"+DateUtil.longTimeToDate(bean.getCreateTime(),"yyyy-MM-dd"));
        mMiniType.setText(bean.getThirdTypeName());
        // Wraps the label and the description in separate font tags so Html.fromHtml colors them
        // differently within one TextView. The description is inserted as received, so any markup
        // in it is interpreted as well.
        String text = "<font color=\"#FE4641\"> 小程序简介: </font>"
                + " <font color=\"#666666\">" + bean.getMiniDescription() + "</font>";
        mMiniDesc.setText(Html.fromHtml(text));
        mMiniWatched.setText(bean.getClickRateDescription());
        // Only YES switches to the collected image here. Any other value keeps the button's layout
        // default.
        if(bean.getIsCollection().equals("YES")){
            mCollect.setBackground(getResources().getDrawable(R.mipmap.re_collected));
            mCollect.setEnabled(true);
        }
    }
    /**
     * Hands the face picture URLs to the cover view, which draws each one through the adapter set
     * in initView.
     */
    private void initCoverView(MPDetailEntity.DataBean bean) {
        mCoverView.setData(bean.getFacesPic());
    }
}
