package com.cm.wechatgroup.ui.wg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.Lists;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.review.g.ReviewGroupActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stub.server.StandInServer;

@RunWith(AppRunner.class)
public class WechatGroupActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Stand.fresh();
    }

    private WechatGroupActivity open() {
        Stand.login(1, "13800138000");
        return Lists.fromHome("微信群");
    }

    @Test
    public void showsTheGroupsAndATapOpensTheGroup() {
        WechatGroupActivity screen = open();
        RecyclerView list = Stand.view(screen, R.id.content_recycler);
        assertEquals(Arrays.asList("北京程序员交流群", "北京吃货群", "上海桌游群", "广州读书会"), Lists.titles(list, 4));

        Stand.row(list, 2).itemView.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReviewGroupActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("user_id", 0));
        assertEquals(3, detail.getIntExtra("pass_id", 0));
    }

    @Test
    public void withoutAUserATapOnlyAsksToLogIn() {
        WechatGroupActivity screen = Lists.fromHome("微信群");
        RecyclerView list = Stand.view(screen, R.id.content_recycler);
        Lists.titles(list, 4);
        Stand.row(list, 0).itemView.performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("您尚未登录,请先登录再进行详情查看", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMenuSortsByClicksAndFiltersByTypeDownToAnEmptyList() {
        WechatGroupActivity screen = open();
        RecyclerView list = Stand.view(screen, R.id.content_recycler);
        Lists.titles(list, 4);

        Lists.openTab(screen.mDropDownMenu, 1);
        Stand.tap(screen.mDropDownMenu, "按点击率");
        Stand.await(() -> Lists.titles(list, 4).get(0).equals("上海桌游群"));
        assertEquals(Arrays.asList("上海桌游群", "北京程序员交流群", "北京吃货群", "广州读书会"), Lists.titles(list, 4));

        Lists.openTab(screen.mDropDownMenu, 0);
        Stand.tap(screen.mDropDownMenu, "兴趣群");
        Stand.tap(screen.mDropDownMenu, "读书");
        assertEquals(Arrays.asList("广州读书会"), Lists.titles(list, 1));

        Lists.openTab(screen.mDropDownMenu, 0);
        Stand.tap(screen.mDropDownMenu, "行业群");
        Stand.tap(screen.mDropDownMenu, "教育");
        Lists.titles(list, 0);
        Stand.awaitText(list, "暂无数据");

        Lists.openTab(screen.mDropDownMenu, 0);
        Stand.tap(screen.mDropDownMenu, "全部");
        assertEquals(4, Lists.titles(list, 4).size());
    }

    @Test
    public void pullingUpLoadsTheNextPageAndPullingDownReloads() {
        Stand.addListings(server, 1, "新群", 8);
        WechatGroupActivity screen = open();
        Lists.assertPagesAndRefreshes(Stand.view(screen, R.id.content_recycler), 10, 12,
                () -> Stand.addListings(server, 1, "更新的群", 10), "更新的群10");
    }
}
