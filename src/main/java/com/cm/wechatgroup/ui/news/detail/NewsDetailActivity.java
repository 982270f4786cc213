/*
 * Shows one news article that arrives in the launching Intent's "data" extra. The article is drawn
 * as a vertical list of content strings, with a header holding the title, time, hotness, source
 * and summary, and a footer holding a disclaimer. Everything is built once in initData straight
 * from the Intent. The back button's click stream is handed to the presenter through addRxJava.
 * The NewsDetailView callbacks are left empty, so the presenter does not drive what this screen
 * shows.
 */
package com.cm.wechatgroup.ui.news.detail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
import com.cm.wechatgroup.retrofit.entity.NewsEntity;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.news.detail.adapter.NewsDetailAdapter;
import com.cm.wechatgroup.utils.DateUtil;
import com.jakewharton.rxbinding2.view.RxView;

public class NewsDetailActivity extends BaseMvpActivity<NewsDetailPresenter> implements NewsDetailView {

    @BindView(R.id.bar_title)
    TextView mBarTitle;
    @BindView(R.id.bar_back)
    RelativeLayout mBarBack;
    @BindView(R.id.news_recycler)
    RecyclerView mNewsRecycler;

    /**
     * 文章头部
     */
    private View mHeader;

    /**
     * 文章底部
     */
    private View mFooter;

    /**
     * 文章标题
     */
    private TextView mTitle;
    /**
     * 更新时间
     */
    private TextView mTime;
    /**
     * 热度
     */
    private TextView mHot;
    /**
     * 文章来源
     */
    private TextView mFrom;
    /**
     * 文章序言
     */
    private TextView mSummary;
    /**
     * 免责声明
     */
    private TextView mNone;

    /**
     * Created only when the Intent carries an article, so it stays null on a screen opened without
     * one.
     */
    private NewsDetailAdapter mNewsDetailAdapter;

    @Override
    public NewsDetailPresenter createPresenter() {
        return new NewsDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mBarTitle.setText("新闻详情");
        // A missing extra gives null, and then only the title bar and back button are set up. An
        // extra of some other Serializable type makes this cast throw ClassCastException.
        final NewsEntity.DataBean.ContentBean contentBean = (NewsEntity.DataBean.ContentBean) getIntent().getSerializableExtra("data");
        // Clicks pass through RxSchedulerHelper.view_main(1) before finish() runs, and the
        // resulting subscription is given to the presenter's addRxJava instead of being kept here.
        mPresenter.addRxJava(RxView.clicks(mBarBack)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> finish()));
        if (contentBean != null) {
            // Inflated without a parent because the adapter places it into the list itself, as a
            // header view, once the adapter exists.
            mHeader = LayoutInflater.from(mContext).inflate(R.layout.view_news_detail_header, null);
            mTitle = (TextView) mHeader.findViewById(R.id.title);
            mTime = (TextView) mHeader.findViewById(R.id.time);
            mHot = (TextView) mHeader.findViewById(R.id.hot);
            mFrom = (TextView) mHeader.findViewById(R.id.from);
            mSummary = (TextView) mHeader.findViewById(R.id.summary);

            mTitle.setText(contentBean.getArticleTitle());
            // The creation time is formatted as year-month-day followed by hour and minute, the
            // same pattern the list row holder uses.
            mTime.setText(DateUtil.longTimeToDate(contentBean.getCreateTime(), "yyyy-MM-dd HH:mm"));

            // Each line is built as HTML so that Html.fromHtml can render the label and the value
            // in different colours within one TextView.
            String hot = "<font color=\"#999999\"> 热度: </font> <font color=\"#FF7C7C\">" + contentBean.getClickRate() + "</font>";
            mHot.setText(Html.fromHtml(hot));

            String from = "<font color=\"#999999\"> 来源: </font> <font color=\"#FF7C7C\">" + contentBean.getArticleAuthor() + "</font>";
            mFrom.setText(Html.fromHtml(from));

            mSummary.setText(contentBean.getArticleSummary());

            //尾布局
            mFooter = LayoutInflater.from(mContext).inflate(R.layout.view_news_detail_footer, null);
            mNone = (TextView) mFooter.findViewById(R.id.none);
            // The disclaimer repeats the same author value that is shown in the header's source
            // line.
            mNone.setText("免责声明：本文来自" + contentBean.getArticleAuthor() + "自媒体");

            // Each string in the article's content list becomes one item_news_detail row.
            mNewsDetailAdapter = new NewsDetailAdapter(R.layout.item_news_detail, contentBean.getArticleContentList());
            mNewsRecycler.setAdapter(mNewsDetailAdapter);
            mNewsRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

            // The header and footer are added after the adapter is set. They scroll with the rows,
            // sitting above the first content row and below the last.
            mNewsDetailAdapter.addHeaderView(mHeader);
            mNewsDetailAdapter.addFooterView(mFooter);
        }
    }

    @Override
    public void showDialog(String msg) {

    }

    @Override
    public void dismissDialog() {

    }

    /**
     * Left empty, so a call from NewsDetailPresenter.setContentBean does not change this screen.
     */
    @Override
    public void updateView(NewsEntity.DataBean.ContentBean bean) {

    }
}
