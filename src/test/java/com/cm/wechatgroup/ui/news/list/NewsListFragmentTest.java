package com.cm.wechatgroup.ui.news.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cm.wechatgroup.AppRunner;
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
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsListFragment) {
                page = f.getView();
            }
        }
        list = page.findViewById(R.id.news_list_recycler);
        Stand.await(() -> list.getAdapter() != null);
    }

    /** The shown row at position, scrolled into view. */
    private RecyclerView.ViewHolder row(int position) {
        list.scrollToPosition(position);
        Stand.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    private String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    private void assertPictures(RecyclerView.ViewHolder row, int... ids) {
        for (int id : ids) {
            ImageView picture = row.itemView.findViewById(id);
            Stand.await(() -> picture.getDrawable() != null);
        }
    }

    /**
     * Taps the row and checks the detail screen: its header (title, time, clicks, source, summary),
     * the paragraphs and the footer, top to bottom.
     */
    private void assertArticle(int position, String title, String... rest) {
        row(position).itemView.performClick();
        NewsDetailActivity detail = Stand.follow(main);
        assertEquals("新闻详情", ((TextView) detail.findViewById(R.id.bar_title)).getText().toString());
        List<String> texts = new ArrayList<>();
        collect(detail.findViewById(R.id.news_recycler), texts);
        assertEquals(title, texts.remove(0));
        assertTrue(texts.remove(0).matches(TIME));
        assertEquals(Arrays.asList(rest), texts);
    }

    private static void collect(View v, List<String> texts) {
        if (v instanceof TextView) {
            texts.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void newsWithNoneOneTwoAndThreePicturesListAndOpen() {
        openNews();
        assertEquals("发现", ((TextView) page.findViewById(R.id.bar_title)).getText().toString());
        assertEquals(4, list.getAdapter().getItemCount());

        RecyclerView.ViewHolder none = row(0);
        assertTrue(none instanceof NoImgHolder);
        assertEquals("社群运营的五个习惯", text(none, R.id.item_title));
        assertEquals("好的社群靠日常维护。", text(none, R.id.item_content));
        assertTrue(text(none, R.id.item_release_time).matches(TIME));

        RecyclerView.ViewHolder one = row(1);
        assertTrue(one instanceof OneHolder);
        assertEquals("如何写好群介绍", text(one, R.id.item_title));
        assertEquals("86", text(one, R.id.point));
        assertTrue(text(one, R.id.item_release_time).matches(TIME));
        assertPictures(one, R.id.item_img_one);

        RecyclerView.ViewHolder two = row(2);
        assertTrue(two instanceof TwoHolder);
        assertEquals("同城群里的美食地图", text(two, R.id.item_title));
        assertPictures(two, R.id.img_first, R.id.img_two);

        RecyclerView.ViewHolder three = row(3);
        assertTrue(three instanceof ThreeHolder);
        assertEquals("小程序上手指南", text(three, R.id.item_title));
        assertTrue(text(three, R.id.item_release_time).matches(TIME));
        assertPictures(three, R.id.img_first, R.id.img_two, R.id.img_three);

        assertArticle(0, "社群运营的五个习惯", "热度: 120", "来源: 编辑部", "好的社群靠日常维护。", "定期发布有用的信息。", "及时回应成员的问题。",
                "免责声明：本文来自编辑部自媒体");
        assertArticle(1, "如何写好群介绍", "热度: 86", "来源: 编辑部", "一句话说清群的用处。", "介绍要短。", "写明入群条件。",
                "免责声明：本文来自编辑部自媒体");
        assertArticle(3, "小程序上手指南", "热度: 45", "来源: 科技版", "三步找到好用的小程序。", "搜索关键词。", "看分类。", "看点击量。",
                "免责声明：本文来自科技版自媒体");
    }

    /** Pulls the list's refresh layout by dy pixels and lets go: up loads more, down refreshes. */
    private void pull(float dy) {
        View smart = page.findViewById(R.id.smart_refresh);
        float x = smart.getWidth() / 2f;
        float y = smart.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        smart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            smart.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 4, 0));
        }
        smart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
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
        row(9);
        pull(-400);
        Stand.await(() -> list.getAdapter().getItemCount() == 16);
        assertEquals("新闻15", text(row(15), R.id.item_title));

        // Page 2 of 2 was the last: pulling again asks for nothing, even with a third page there now.
        addNews(10);
        Stand.idleFor(300);
        pull(-400);
        Stand.idleFor(300);
        assertEquals(16, list.getAdapter().getItemCount());

        row(0);
        pull(400);
        Stand.await(() -> list.getAdapter().getItemCount() == 10);
    }
}
