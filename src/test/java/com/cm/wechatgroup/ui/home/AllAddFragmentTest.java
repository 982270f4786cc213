package com.cm.wechatgroup.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.Lists;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.retrofit.entity.GroupListEntity;
import com.cm.wechatgroup.ui.classification.ClassifyActivity;
import com.cm.wechatgroup.ui.controller.MainActivity;
import com.cm.wechatgroup.ui.guide.GuidePage;
import com.cm.wechatgroup.ui.home.adapter.GroupListAdapter;
import com.cm.wechatgroup.ui.login.Accounts;
import com.cm.wechatgroup.ui.login.LoginActivity;
import com.cm.wechatgroup.ui.mn.MpNumberActivity;
import com.cm.wechatgroup.ui.more.MoreNearActivity;
import com.cm.wechatgroup.ui.mp.MinProgramActivity;
import com.cm.wechatgroup.ui.pn.PersonNumberActivity;
import com.cm.wechatgroup.ui.ps.ProductSourceActivity;
import com.cm.wechatgroup.ui.review.g.ReviewGroupActivity;
import com.cm.wechatgroup.ui.search.SearchActivity;
import com.cm.wechatgroup.ui.set.SignDialog;
import com.cm.wechatgroup.ui.sg.SecondGroupActivity;
import com.cm.wechatgroup.ui.web.WebActivity;
import com.cm.wechatgroup.ui.wg.WechatGroupActivity;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.DbUtils;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.ServerSocket;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stub.server.StandInServer;

@RunWith(AppRunner.class)
public class AllAddFragmentTest {
    private StandInServer server;
    private MainActivity main;
    private AllAddFragment home;
    private RecyclerView list;

    @Before
    public void setUp() {
        server = Stand.fresh();
        Stand.locateIn("北京市");
    }

    @After
    public void tearDown() {
        System.clearProperty("wechatgroup.location.city");
    }

    /** Starts the app; the home tab is shown first. */
    private void start() {
        main = (MainActivity) Stand.startApp();
        home = Stand.fragment(main, AllAddFragment.class);
        list = home.getView().findViewById(R.id.recycle_simple);
    }

    /** Starts the app and waits until the home tab shows its group list. */
    private void startHome() {
        start();
        Stand.await(() -> !rows().isEmpty());
    }

    private List<GroupListEntity.DataBean.ContentBean> rows() {
        return list.getAdapter() == null ? Arrays.asList() : ((GroupListAdapter) list.getAdapter()).getData();
    }

    /** A server address on this machine where nothing listens. */
    private static String closedServer() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://localhost:" + socket.getLocalPort();
        }
    }

    private String searchText() {
        return Stand.text(home.getView(), R.id.tv_search);
    }

    /** Taps data row i of the group list (the headers take adapter position 0). */
    private void tapRow(int i) {
        Stand.row(list, i + 1).itemView.performClick();
    }

    private Intent nextStarted() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void showsTheHomeDataAndCachesItInRowsOneToFive() {
        startHome();
        assertEquals("试试搜: 互联网", searchText());
        assertEquals(8, home.mGridView.getAdapter().getItemCount());
        assertEquals(3, home.commonNavigator.getTitleContainer().getChildCount());
        assertEquals("北京程序员交流群", rows().get(0).getGroupName());
        assertEquals(1, rows().size());
        Stand.await(() -> home.mAD.getDrawable() != null);
        assertTrue(DbUtils.getCachedContent(Config.CommonDesc.SEARCH_COMPONENT.name()).contains("互联网"));
        assertTrue(DbUtils.getCachedContent(Config.CommonDesc.BANNER_COMPONENT.name()).contains("/page/about"));
        assertTrue(DbUtils.getCachedContent(Config.CommonDesc.CLASSIFY_COMPONENT.name()).contains("SECOND_GROUP"));
        assertTrue(DbUtils.getCachedContent(Config.CommonDesc.ACTIVITIES_COMPONENT.name()).contains("/seed/ad.png"));
        assertTrue(DbUtils.getCachedContent(Config.CommonDesc.INDEX_CLASSIFY_COMPONENT.name()).contains("G_GAME"));
    }

    @Test
    public void cachesTheHotCitiesInRowSix() {
        startHome();
        Stand.await(() -> DbUtils.getCachedContent(Config.CommonDesc.HOT_CITY.name()).contains("成都"));
    }

    @Test
    public void showsTheCacheWhenTheRequestFails() throws IOException {
        startHome();
        System.setProperty("wechatgroup.server", closedServer());
        start();
        Stand.await(() -> searchText().equals("试试搜: 互联网"));
        assertEquals(8, home.mGridView.getAdapter().getItemCount());
    }

    /** The server is out of reach from the home screen on, so no home data comes, nor any cache. */
    @Test
    public void aRefreshWithoutHomeDataEndsWhenTheRequestFails() throws IOException {
        CommonUtils.storeFirstIn();
        Activity guide = Robolectric.buildActivity(GuidePage.class).setup().get();
        Stand.await(() -> shadowOf(guide).peekNextStartedActivity() != null);
        System.setProperty("wechatgroup.server", closedServer());
        main = Stand.follow(guide);
        home = Stand.fragment(main, AllAddFragment.class);
        list = home.getView().findViewById(R.id.recycle_simple);
        View layout = (View) list.getParent();
        Stand.await(list::isShown);
        Stand.pullDown(list);
        assertNotNull(Stand.find(layout, "刷新中..."));
        Stand.awaitText(layout, "下拉刷新");
    }

    @Test
    public void laterLoadsRewriteOnlyTheRowsWhoseVersionChanged() {
        startHome();
        JsonObject info = server.state.homeInfo;
        info.getAsJsonObject("trySearch").addProperty("version", "2");
        info.getAsJsonObject("trySearch").addProperty("searchKey", "美食");
        info.getAsJsonObject("middlePartAd").addProperty("picUrl", "{base}/seed/ad-new.png");
        startHome();
        assertEquals("试试搜: 美食", searchText());
        assertTrue(DbUtils.getCachedContent(Config.CommonDesc.SEARCH_COMPONENT.name()).contains("美食"));
        assertTrue(DbUtils.getCachedContent(Config.CommonDesc.ACTIVITIES_COMPONENT.name()).contains("/seed/ad.png"));
    }

    @Test
    public void bannerTapOpensItsJumpUrl() {
        startHome();
        ViewGroup pages = (ViewGroup) home.mBanner.getChildAt(0);
        pages.getChildAt(1).performClick();
        assertNull(nextStarted());
        pages.getChildAt(0).performClick();
        WebActivity web = Stand.follow(main);
        assertEquals(server.url() + "/page/about", shadowOf((WebView) web.findViewById(R.id.wb)).getLastLoadedUrl());
    }

    @Test
    public void gridButtonsOpenTheirScreens() {
        startHome();
        Class<?>[] screens = {WechatGroupActivity.class, PersonNumberActivity.class, ProductSourceActivity.class,
                MpNumberActivity.class, MinProgramActivity.class, SecondGroupActivity.class, SecondGroupActivity.class,
                ClassifyActivity.class};
        for (int i = 0; i < screens.length; i++) {
            home.mGridView.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent intent = nextStarted();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            if (i == 6) {
                assertEquals("G_HOBBY", intent.getStringExtra("type"));
            }
        }
    }

    @Test
    public void nearbyGroupsOfTheLocatedCityAndMore() {
        startHome();
        Stand.await(() -> home.mSameCity.getVisibility() == View.VISIBLE);
        assertEquals("北京市同城群", home.mHotGroup.getText().toString());
        assertEquals(2, home.mSameCityRecycler.getAdapter().getItemCount());
        home.mMore.performClick();
        Intent intent = Stand.next(main);
        assertEquals(MoreNearActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("北京市", intent.getStringExtra("data"));
    }

    @Test
    public void loadMoreAndRefreshFollowTheSelectedTab() {
        // Ten copies of the seed's 北京吃货群 give tab 美食 (G_FOOD) 11 groups: two pages.
        Stand.addListings(server, 2, "美食群", 10);
        startHome();
        home.commonNavigator.getTitleContainer().getChildAt(1).performClick();
        Stand.await(() -> rows().size() == 10);
        Lists.assertFailedPullsEnd(list);
        Stand.pullUp(list);
        Stand.await(() -> rows().size() == 11);
        for (GroupListEntity.DataBean.ContentBean row : rows()) {
            assertEquals("美食", row.getThirdTypeName());
        }
        Stand.pullDown(list);
        Stand.await(() -> rows().size() == 10);
        assertEquals("美食", rows().get(0).getThirdTypeName());
    }

    @Test
    public void rowOpensTheGroupOnlyForALoggedInUser() {
        startHome();
        tapRow(0);
        assertEquals("您尚未登录,请先登录再进行详情查看", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        Stand.login(2, "13900139000");
        tapRow(0);
        Intent intent = nextStarted();
        assertEquals(ReviewGroupActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("pass_id", 0));
        assertEquals(2, intent.getIntExtra("user_id", 0));
    }

    @Test
    public void searchBarOpensSearch() {
        startHome();
        home.getView().findViewById(R.id.bottom_search).performClick();
        assertEquals(SearchActivity.class.getName(), Stand.next(main).getComponent().getClassName());
    }

    @Test
    public void signButtonSignsAUserWhoLoggedInAfterTheStart() {
        startHome();
        home.getView().findViewById(R.id.sign).performClick();
        Stand.await(() -> "请先登录,再进行签到".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.state.user(1).lastSignDay);
        LoginActivity login = Accounts.openLogin(main);
        Accounts.login(login, "13800138000", "123456");
        Stand.await(login::isFinishing);
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(0).performClick();
        Stand.idleFor(1000); // the sign button takes one tap a second
        home.getView().findViewById(R.id.sign).performClick();
        Stand.await(() -> main.getSupportFragmentManager().findFragmentByTag("Sign") != null);
        SignDialog dialog = (SignDialog) main.getSupportFragmentManager().findFragmentByTag("Sign");
        Stand.await(() -> dialog.getView() != null);
        dialog.getView().findViewById(R.id.sign).performClick();
        Stand.await(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LocalDate.now().toString(), server.state.user(1).lastSignDay);
        assertEquals(55, server.state.user(1).diamonds);
    }

    @Test
    public void signAgainTheSameDayOnlySaysSo() {
        server.state.user(1).lastSignDay = LocalDate.now().toString();
        Stand.login(1, "13800138000");
        startHome();
        home.getView().findViewById(R.id.sign).performClick();
        Stand.await(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("Sign"));
    }
}
