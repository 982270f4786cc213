/*
 * Shows the detail page of one account item. It reads two int extras, asks MNDetailPresenter for
 * the detail, and fills the header, cover images, description and a two-page pager when the
 * presenter calls updateDetail. Back, report, share and collect clicks are wired in initData as Rx
 * subscriptions handed to the presenter through addRxJava. Share and collect read the presenter's
 * mEntity, which stays null until a detail response with code 0 arrives, so before then share
 * shows a toast and collect does nothing. Report and collect build request bodies that reuse the
 * user id extra, and a successful collect comes back through updateCollectionStatus.
 */
package com.cm.wechatgroup.ui.review.n;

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
import com.cm.wechatgroup.retrofit.entity.MNDetailEntity;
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
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class MNDetailActivity extends BaseMvpActivity<MNDetailPresenter> implements MNDetailView {
    @BindView(R.id.bar_back)
    LinearLayout mBarBack;
    @BindView(R.id.bar_share)
    LinearLayout mBarShare;
    @BindView(R.id.mn_icon)
    ImageView mMnIcon;
    @BindView(R.id.mn_name)
    TextView mMnName;
    @BindView(R.id.mn_release_time)
    TextView mMnReleaseTime;
    @BindView(R.id.mn_type)
    TextView mMnType;
    @BindView(R.id.mn_location)
    TextView mMnLocation;
    @BindView(R.id.mn_report)
    TextView mMnReport;
    @BindView(R.id.cover_view)
    CoverView mCoverView;
    @BindView(R.id.mn_watched)
    TextView mMnWatched;
    @BindView(R.id.collect)
    Button mCollect;
    @BindView(R.id.mn_desc)
    TextView mMnDesc;
    @BindView(R.id.mn_indicator)
    MagicIndicator mMnIndicator;
    @BindView(R.id.mn_item)
    MyViewPager mMnItem;
    /**
     * Created on the first report click and then kept, so later clicks show the same dialog
     * instead of building a new one.
     */
    private ReportDialogBuilder mBuilder;
    /**
     * Replaced each time updateDetail runs, together with a fresh fragment list.
     */
    private ItemAdapter mItemAdapter;

    /**
     * Tab titles for the indicator. Their order must match the fragment order in initViewPager,
     * where index 0 is the code fragment and index 1 the contact fragment, because tapping a title
     * selects the pager page with the same index.
     */
    String[] mMnIndicatorItems={"个人二维码","联系方式"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mn_detail;
    }

    @Override
    protected void initData() {
        makeIn();
        // Defaults to 0 when the extra is absent. It is the user id: it is passed to obtainDetail
        // and is also set in the report and collection bodies.
        final int userId=getIntent().getIntExtra("pass_id",0);
        // The content id, which is 0 when the extra is absent. The report body uses this id as its
        // content id, while collect takes its content id from the loaded entity instead.
        int id=getIntent().getIntExtra("data",0);
        // Starts the detail request before the click handlers are wired. Its result arrives later
        // through updateDetail, which also sets mPresenter.mEntity.
        mPresenter.obtainDetail(id,userId);
        // Each click stream is composed with RxSchedulerHelper.view_main(1), and its subscription
        // goes to the presenter, the same way the presenter keeps its own request subscriptions.
        mPresenter.addRxJava(RxView.clicks(mBarBack).compose(RxSchedulerHelper.view_main(1)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
              finish();
            }
        }));
        mPresenter.addRxJava(RxView.clicks(mMnReport).compose(RxSchedulerHelper.view_main(1)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The dialog and its two actions are built only once. The confirm action reads the
                // builder's report text box each time it is pressed.
                if (mBuilder == null) {
                    mBuilder = new ReportDialogBuilder(mContext)
                            .addAction("确定", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    String content = mBuilder.getContentReport().getText().toString();
                                    // Empty text leaves the dialog open and shows a toast. Only
                                    // non-empty text sends the report and dismisses the dialog.
                                    if (TextUtils.isEmpty(content)) {
                                        ToastUtil.showShortToast("请输入举报内容");
                                    } else {
                                        ReportBody body = new ReportBody();
                                        body.setUserId(userId);
                                        body.setComplaintReason(content);
                                        body.setContentId(id);
                                        // The same first type code that the collect body below
                                        // uses.
                                        body.setFirstTypeCode("MP_NUMBER");
                                        mPresenter.report(body);
                                        dialog.dismiss();
                                    }
                                }
                            })
                            .addAction("取消", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            });
                    mBuilder.create().show();
                } else {
                    mBuilder.show();
                }
            }
        }));
        mPresenter.addRxJava(RxView.clicks(mBarShare).compose(RxSchedulerHelper.view_main(1)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MNDetailEntity mEntity = mPresenter.mEntity;
                // Nothing is shared until a detail response with code 0 has been stored.
                if (mEntity == null) {
                    ToastUtil.showShortToast("分享准备中");
                } else {
                    // The link carries the loaded entity's id, not the content id extra, and the
                    // title, thumbnail and description come from the same loaded data.
                    UMWeb web = new UMWeb("https://share.example/#/share-group?groupId=" + mEntity.getData().getId());
                    web.setTitle(mEntity.getData().getMpName());//标题
                    web.setThumb(new UMImage(mContext, mEntity.getData().getMpPic()));  //缩略图
                    web.setDescription(mEntity.getData().getMpDescription());//描述
                    CommonUtils.shareWeb(MNDetailActivity.this, web);
                }
            }
        }));
        mPresenter.addRxJava(RxView.clicks(mCollect).compose(RxSchedulerHelper.view_main(1)).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                MNDetailEntity mEntity = mPresenter.mEntity;
                if (mEntity != null) {
                    // A request is sent only when the loaded data reports "NO". For any other
                    // value the click does nothing. A successful response swaps the button
                    // background through updateCollectionStatus.
                    if (mEntity.getData().getIsCollection().equals("NO")) {
                        CollectionBody body = new CollectionBody();
                        body.setContentId(mEntity.getData().getId());
                        body.setFirstTypeCode("MP_NUMBER");
                        body.setUserId(userId);
                        mPresenter.collect(body);
                    }
                }
            }
        }));
    }

    CoverAdapter<String> mCoverAdapter;

    /**
     * Registers a cover adapter that loads each image string with Glide. The data itself arrives
     * later, in initCoverView.
     */
    @Override
    protected void initView() {
        mCoverAdapter = new CoverAdapter<String>() {
            @Override
            public void onDisplayImage(Context context, ImageView imageView, String s) {
                GlideApp.with(mContext).load(s).into(imageView);
            }
        };
        mCoverView.setAdapter(mCoverAdapter);
    }

    @Override
    public MNDetailPresenter createPresenter() {
        return new MNDetailPresenter(this);
    }

    /**
     * Called by the presenter on a detail response with code 0. It fills the covers first, then
     * the pager and header texts, and last the indicator, so the indicator binds to a pager that
     * already has its adapter.
     */
    @Override
    public void updateDetail(MNDetailEntity.DataBean entity) {
        initCoverView(entity);
        initViewPager(entity);
        initIndicator();
    }

    @Override
    public void updateCollectionStatus() {
        // Uses the same drawable that initViewPager shows for an item that is already collected.
        mCollect.setBackground(getResources().getDrawable(R.mipmap.re_collected));
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mMnIndicatorItems.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_content));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.tab_selected_color));
                simplePagerTitleView.setText(mMnIndicatorItems[index]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // Tapping a title selects the page with the same index. Swiping the pager moves
                // the indicator through ViewPagerHelper.bind below.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMnItem.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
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
        mMnIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMnIndicator, mMnItem);
    }



    private void initViewPager(MNDetailEntity.DataBean entity) {
        List<BaseMvpFragment> fragmentList = new ArrayList<>();
        // Page 0 shows the QR code image. Page 1 gathers the account number, phone, contact person
        // and QQ into one ContactData.
        fragmentList.add(CodeFragment.newInstance(1,entity.getMpQrCode()));
        fragmentList.add(ContactFragment.newInstance(new ContactData(entity.getMpNumber(), entity.getContactPhone(), entity.getContactPerson(), entity.getContactQq())));
        mItemAdapter = new ItemAdapter(getSupportFragmentManager(), fragmentList);
        mMnItem.setAdapter(mItemAdapter);
        GlideUtils.loadIcon(mContext, entity.getMpPic(), mMnIcon);
        mMnName.setText(entity.getMpName());
        // createTime is passed to DateUtil.longTimeToDate with a day-level pattern, so only year,
        // month and day appear after the label.
        mMnReleaseTime.setText(new StringBuilder().append("发布时间:").append(DateUtil.longTimeToDate(entity.getCreateTime(), "yyyy-MM-dd")));
        mMnType.setText(entity.getThirdTypeName());
        // The label is wrapped in a red font tag and the description in a grey one. Html.fromHtml
        // turns the tags into colored spans, so one text view shows both colors.
        final String sb=new StringBuilder().append("<font color=\"#FE4641\"> 公众号简介: </font> <font color=\"#666666\">")
                .append(entity.getMpDescription())
                .append("</font>").toString();
        mMnDesc.setText(Html.fromHtml(sb));
        mMnWatched.setText(entity.getClickRateDescription());
        // Only "YES" switches to the collected background here. Any other value keeps the button
        // as the layout defines it.
        if (entity.getIsCollection().equals("YES")) {
            mCollect.setBackground(getResources().getDrawable(R.mipmap.re_collected));
            mCollect.setEnabled(true);
        }
    }

    private void initCoverView(MNDetailEntity.DataBean entity) {
        // Hands the face picture list to the cover view, which shows each entry through the
        // mCoverAdapter set in initView.
        mCoverView.setData(entity.getFacesPic());
    }

    /**
     * Left empty, so no progress dialog appears while requests run. dismissDialog below is empty
     * as well.
     */
    @Override
    public void showDialog(String msg) {

    }

    @Override
    public void dismissDialog() {

    }

}
