package com.cm.wechatgroup.ui.news.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.Lists;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.controller.MainActivity;
import com.cm.wechatgroup.ui.news.detail.NewsDetailActivity;
import com.cm.wechatgroup.ui.news.list.adapter.holder.NoImgHolder;
import com.cm.wechatgroup.ui.news.list.adapter.holder.OneHolder;
import com.cm.wechatgroup.ui.news.list.adapter.holder.ThreeHolder;
import com.cm.wechatgroup.ui.news.list.adapter.holder.TwoHolder;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stub.server.StandInServer;

@RunWith(AppRunner.class)
public class NewsListFragmentTest {
    private static final String TIME = "2024-0[45]-\\d\\d \\d\\d[:-]\\d\\d";
    private StandInServer server;
    private MainActivity main;
    private View page;
    private RecyclerView list;

    @Before
    public void setUp() {
        server = Stand.fresh();
    }

    /** Starts the app and taps 发现 (tab 3); waits for the first page of news. */
    private void openNews() {
        main = (MainActivity) Stand.startApp();
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(3).performClick();
        page = Stand.fragment(main, NewsListFragment.class).getView();
        list = page.findViewById(R.id.news_list_recycler);
        Stand.await(() -> list.getAdapter() != null);
    }

    /**
     * Taps the row and checks the detail screen: its header (title, time, clicks, source, summary),
     * the paragraphs and the footer, top to bottom.
     */
    private void assertArticle(int position, String title, String... rest) {
        Stand.row(list, position).itemView.performClick();
        NewsDetailActivity detail = Stand.follow(main);
        assertEquals("新闻详情", ((TextView) detail.findViewById(R.id.bar_title)).getText().toString());
        List<String> texts = new ArrayList<>();
        for (TextView text : Stand.views(detail.findViewById(R.id.news_recycler), TextView.class)) {
            texts.add(text.getText().toString());
        }
        assertEquals(title, texts.remove(0));
        assertTrue(texts.remove(0).matches(TIME));
        assertEquals(Arrays.asList(rest), texts);
    }

    @Test
    public void newsWithNoneOneTwoAndThreePicturesListAndOpen() {
        openNews();
        assertEquals("发现", ((TextView) page.findViewById(R.id.bar_title)).getText().toString());
        assertEquals(4, list.getAdapter().getItemCount());

        RecyclerView.ViewHolder none = Stand.row(list, 0);
        assertTrue(none instanceof NoImgHolder);
        assertEquals("社群运营的五个习惯", Stand.text(none.itemView, R.id.item_title));
        assertEquals("好的社群靠日常维护。", Stand.text(none.itemView, R.id.item_content));
        assertTrue(Stand.text(none.itemView, R.id.item_release_time).matches(TIME));

        RecyclerView.ViewHolder one = Stand.row(list, 1);
        assertTrue(one instanceof OneHolder);
        assertEquals("如何写好群介绍", Stand.text(one.itemView, R.id.item_title));
        assertEquals("86", Stand.text(one.itemView, R.id.point));
        assertTrue(Stand.text(one.itemView, R.id.item_release_time).matches(TIME));
        Stand.awaitPictures(one.itemView, R.id.item_img_one);

        RecyclerView.ViewHolder two = Stand.row(list, 2);
        assertTrue(two instanceof TwoHolder);
        assertEquals("同城群里的美食地图", Stand.text(two.itemView, R.id.item_title));
        Stand.awaitPictures(two.itemView, R.id.img_first, R.id.img_two);

        RecyclerView.ViewHolder three = Stand.row(list, 3);
        assertTrue(three instanceof ThreeHolder);
        assertEquals("小程序上手指南", Stand.text(three.itemView, R.id.item_title));
        assertTrue(Stand.text(three.itemView, R.id.item_release_time).matches(TIME));
        Stand.awaitPictures(three.itemView, R.id.img_first, R.id.img_two, R.id.img_three);

        assertArticle(0, "社群运营的五个习惯", "热度: 120", "来源: 编辑部", "好的社群靠日常维护。", "定期发布有用的信息。", "及时回应成员的问题。",
                "免责声明：本文来自编辑部自媒体");
        assertArticle(1, "如何写好群介绍", "热度: 86", "来源: 编辑部", "一句话说清群的用处。", "介绍要短。", "写明入群条件。",
                "免责声明：本文来自编辑部自媒体");
        assertArticle(3, "小程序上手指南", "热度: 45", "来源: 科技版", "三步找到好用的小程序。", "搜索关键词。", "看分类。", "看点击量。",
                "免责声明：本文来自科技版自媒体");
    }

    /** Puts count more articles, copies of the first, on the stand-in after the others. */
    private void addNews(int count) {
        for (int i = 1; i <= count; i++) {
            JsonObject news = server.state.news.get(0).deepCopy();
            news.addProperty("articleTitle", "新闻" + server.state.news.size());
            server.state.news.add(news);
        }
    }

    @Test
    public void newsPagesToTheLastPageAndRefreshesToPageOne() {
        addNews(12);
        openNews();
        assertEquals(10, list.getAdapter().getItemCount());
        List<JsonObject> news = server.state.news;
        Lists.assertFailedPullsEnd(list, () -> server.state.news = null, () -> server.state.news = news);
        Stand.pullUp(list);
        Stand.await(() -> list.getAdapter().getItemCount() == 16);
        assertEquals("新闻15", Stand.text(Stand.row(list, 15).itemView, R.id.item_title));

        // Page 2 of 2 was the last: pulling again asks for nothing, even with a third page there now.
        addNews(10);
        Stand.pullUp(list);
        Stand.idleFor(300);
        assertEquals(16, list.getAdapter().getItemCount());

        Stand.pullDown(list);
        Stand.await(() -> list.getAdapter().getItemCount() == 10);
    }
}
