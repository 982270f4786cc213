package com.cm.wechatgroup.f.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.Lists;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.f.FSteps;
import com.cm.wechatgroup.f.retrieval.g.GroupRetrievalActivity;
import com.cm.wechatgroup.f.retrieval.p.FPersonRetrievalActivity;
import com.cm.wechatgroup.f.review.g.FReviewGroupDetailActivity;
import com.cm.wechatgroup.f.search.FSearchActivity;
import com.cm.wechatgroup.f.vc.FMainActivity;
import com.cm.wechatgroup.ui.web.WebActivity;
import com.cm.wechatgroup.utils.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stub.server.StandInServer;
import stub.server.State;

/** Tab 首页 of the store-review app: banner, notices, quick types and the group grid. */
@RunWith(AppRunner.class)
@Config(qualifiers = "h1000dp")
public class FHomeFragmentTest {
    private StandInServer server;
    private FMainActivity main;
    private View home;

    @Before
    public void setUp() {
        server = Stand.fresh();
        Stand.login(1, "13800138000");
    }

    private void startAndWaitFor(String group) {
        main = FSteps.start(server);
        home = Stand.fragment(main, FHomeFragment.class).getView();
        Stand.awaitText(home, group);
    }

    @Test
    public void homeShowsBannerNoticesAndGroups() {
        startAndWaitFor("广州读书会");
        assertEquals(View.VISIBLE, cell("北京程序员交流群").findViewById(R.id.corner).getVisibility());
        assertEquals(View.GONE, cell("北京吃货群").findViewById(R.id.corner).getVisibility());
        assertNotNull(Stand.find(cell("北京吃货群"), "12"));
        assertNotNull(Stand.find(home, "欢迎使用微信群导航"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.f_rl_marquee).getVisibility());

        ViewGroup pages = (ViewGroup) ((ViewGroup) home.findViewById(R.id.f_banner)).getChildAt(0);
        pages.getChildAt(0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.url() + "/page/about", web.getStringExtra("URL"));
        pages.getChildAt(1).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        home.findViewById(R.id.f_search).performClick();
        assertEquals(FSearchActivity.class.getName(), Stand.next(main).getComponent().getClassName());

        FReviewGroupDetailActivity detail = Stand.open(main, home, "北京吃货群");
        assertEquals(2, detail.getIntent().getIntExtra("pass_id", 0));
        assertEquals(1, detail.getIntent().getIntExtra("user_id", 0));
    }

    @Test
    public void noNoticesHideTheMarquee() {
        server.state.notices.clear();
        startAndWaitFor("广州读书会");
        assertEquals(View.GONE, home.findViewById(R.id.f_rl_marquee).getVisibility());
    }

    @Test
    public void quickTypesOpenTheirLists() {
        startAndWaitFor("广州读书会");
        GroupRetrievalActivity ordinary = Stand.open(main, home, "普通群");
        assertEquals("普通群", ((TextView) ordinary.findViewById(R.id.bar_title)).getText().toString());
        View list = ordinary.findViewById(R.id.type_recycler);
        Stand.awaitText(list, "广州读书会");
        assertNotNull(Stand.find(list, "北京吃货群"));
        assertNull(Stand.find(list, "上海桌游群"));
        FReviewGroupDetailActivity detail = Stand.open(ordinary, list, "广州读书会");
        assertEquals(4, detail.getIntent().getIntExtra("pass_id", 0));

        Stand.tap(home, "个人号");
        assertEquals(FPersonRetrievalActivity.class.getName(), Stand.next(main).getComponent().getClassName());
    }

    @Test
    public void aTapAfterARefreshOpensTheGroupShownThere() {
        startAndWaitFor("广州读书会");
        State.Listing added = Stand.addListings(server, 2, "深圳徒步群", 1).get(0);
        RecyclerView grid = home.findViewById(R.id.home_recycler);
        Stand.pullDown(grid);
        Stand.awaitText(home, "深圳徒步群1");

        FReviewGroupDetailActivity detail = Stand.open(main, grid, "深圳徒步群1");
        assertEquals(added.id, detail.getIntent().getIntExtra("pass_id", 0));
    }

    /** Under native graphics, so that a long group name wraps in its one-line cell. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void loadMoreAppendsTheNextPage() {
        Stand.addListings(server, 2, "同城周末户外徒步骑行露营爱好者交流群", 8);
        startAndWaitFor("同城周末户外徒步骑行露营爱好者交流群1");
        RecyclerView grid = home.findViewById(R.id.home_recycler);
        Lists.assertFailedPullsEnd(grid);
        Stand.pullUp(grid);
        Stand.await(() -> grid.getAdapter().getItemCount() == 13);
        assertNotNull(Stand.find(home, "没有更多数据了"));
    }

    @Test
    public void aGroupNeedsALogin() {
        CommonUtils.clearUserMsg();
        startAndWaitFor("广州读书会");
        Stand.tap(home, "广州读书会");
        assertEquals("尚未登录,请先进行登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private View cell(String group) {
        return (View) Stand.find(home, group).getParent();
    }
}
