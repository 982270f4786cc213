package com.cm.wechatgroup.ui.search.classify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.Lists;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.review.g.ReviewGroupActivity;
import com.cm.wechatgroup.ui.review.m.MPDetailActivity;
import com.cm.wechatgroup.ui.review.n.MNDetailActivity;
import com.cm.wechatgroup.ui.review.p.ReviewPersonActivity;
import com.cm.wechatgroup.ui.review.s.ReviewSourceDetail;
import com.cm.wechatgroup.ui.search.SearchActivity;
import com.cm.wechatgroup.ui.search.SearchActivityTest;
import com.cm.wechatgroup.ui.search.adapter.QueryListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stub.server.StandInServer;

@RunWith(AppRunner.class)
public class SearchClassifyActivityTest {
    private StandInServer server;
    private SearchClassifyActivity results;
    private RecyclerView list;

    @Before
    public void setUp() {
        server = Stand.fresh();
    }

    /** From the home search bar, searches the word as a 微信群 and waits for the results screen. */
    private void search(String word) {
        SearchActivity search = SearchActivityTest.fromHome();
        SearchActivityTest.enter(search, word);
        results = Stand.follow(search);
        assertEquals("微信群", ((TextView) results.findViewById(R.id.tv_classify)).getText().toString());
        list = results.findViewById(R.id.search_recycler);
    }

    /** Waits until the shown rows hold the names, in order. */
    private void awaitNames(String... names) {
        Stand.await(() -> {
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = list.getChildAt(i).findViewById(R.id.simple_title);
                shown.add(title == null ? null : title.getText().toString());
            }
            return shown.equals(Arrays.asList(names));
        });
    }

    /** The results the list holds (an empty list shows the empty view instead). */
    private int rows() {
        return ((QueryListAdapter) list.getAdapter()).getData().size();
    }

    /** Taps the shown row and waits until its detail screen has asked the stand-in for the listing. */
    private void open(int row, int listingId, Class<? extends Activity> detail) {
        int clicks = server.state.listing(listingId).clicks;
        list.getChildAt(row).performClick();
        assertEquals(detail, Stand.follow(results).getClass());
        Stand.await(() -> server.state.listing(listingId).clicks == clicks + 1);
        assertEquals(1, (int) server.state.listing(listingId).viewers.get(0));
    }

    @Test
    public void aWordTwoGroupsHoldFindsBothAndOpensEach() {
        Stand.login(1, "13800138000");
        search("北京");
        awaitNames("北京程序员交流群", "北京吃货群");
        View first = list.getChildAt(0);
        assertEquals("聊技术，聊工作。", Stand.text(first, R.id.simple_content));
        assertEquals("35", Stand.text(first, R.id.simple_point));
        assertTrue(Stand.text(first, R.id.simple_time).matches("2024-0[45]-\\d\\d"));
        open(0, 1, ReviewGroupActivity.class);
        open(1, 2, ReviewGroupActivity.class);
    }

    @Test
    public void thePopupSearchesTheWordInAnotherTypeAndOpensEachTypesDetail() {
        Stand.login(1, "13800138000");
        search("上海");
        awaitNames("上海桌游群");
        SearchActivityTest.pickType(results, 1);
        assertEquals("个人号", ((TextView) results.findViewById(R.id.tv_classify)).getText().toString());
        awaitNames("上海房产顾问");
        open(0, 6, ReviewPersonActivity.class);

        String[] words = {"货源", "菜谱", "会议"};
        String[][] found = {{"女装一手货源", "数码配件批发"}, {"家常菜谱"}, {"会议记录助手"}};
        int[] ids = {8, 11, 12};
        List<Class<? extends Activity>> details = Arrays.asList(ReviewSourceDetail.class, MNDetailActivity.class, MPDetailActivity.class);
        for (int i = 0; i < 3; i++) {
            Stand.idleFor(1100);
            SearchActivityTest.pickType(results, i + 2);
            Stand.await(() -> rows() == 0);
            SearchActivityTest.enter(results, words[i]);
            awaitNames(found[i]);
            open(0, ids[i], details.get(i));
        }
    }

    @Test
    public void resultsPageToTheLastPageAndStopThere() {
        Stand.addListings(server, 1, "北京群", 12);
        search("北京");
        Stand.await(() -> rows() == 10);
        Lists.assertFailedPullsEnd(list);
        Stand.pullUp(list);
        Stand.await(() -> rows() == 14);

        // Page 2 of 2 was the last: pulling again asks for nothing, even with a third page there now.
        Stand.addListings(server, 1, "北京新群", 10);
        Stand.pullUp(list);
        Stand.idleFor(300);
        assertEquals(14, rows());
    }

    @Test
    public void anEmptyWordAndADetailWithoutALoginAreRefused() {
        search("北京");
        awaitNames("北京程序员交流群", "北京吃货群");
        list.getChildAt(0).performClick();
        assertEquals("您尚未登录,请先登录再进行详情查看", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(results).getNextStartedActivity());

        SearchActivityTest.enter(results, "");
        assertEquals("请输入查询内容", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows());
    }
}
