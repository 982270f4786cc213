package com.cm.wechatgroup.ui.sg;

import static org.junit.Assert.assertEquals;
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

import stub.server.StandInServer;

/**
 * The groups of one second-level type, opened from a home button (行业群 G_INDUSTRY, 兴趣群
 * G_HOBBY).
 */
@RunWith(AppRunner.class)
public class SecondGroupActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Stand.fresh();
        Stand.login(1, "13800138000");
    }

    @Test
    public void showsTheGroupsOfTheTypeAndATapOpensTheGroup() {
        SecondGroupActivity screen = Lists.fromHome("兴趣群");
        RecyclerView list = Stand.view(screen, R.id.content_recycler);
        assertEquals(Arrays.asList("上海桌游群", "广州读书会"), Lists.titles(list, 2));

        Stand.row(list, 1).itemView.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReviewGroupActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("user_id", 0));
        assertEquals(4, detail.getIntExtra("pass_id", 0));
    }

    @Test
    public void theMenuSortsByClicksAndPicksAThirdLevelType() {
        server.state.listing(4).clicks = 80;
        SecondGroupActivity screen = Lists.fromHome("兴趣群");
        RecyclerView list = Stand.view(screen, R.id.content_recycler);
        Lists.titles(list, 2);

        Lists.openTab(screen.mDropDownMenu, 1);
        Stand.tap(screen.mDropDownMenu, "按点击率");
        Stand.await(() -> Lists.titles(list, 2).get(0).equals("广州读书会"));

        Lists.openTab(screen.mDropDownMenu, 0);
        Stand.tap(screen.mDropDownMenu, "游戏");
        assertEquals(Arrays.asList("上海桌游群"), Lists.titles(list, 1));
    }

    @Test
    public void pullingUpLoadsTheNextPageAndPullingDownReloads() {
        Stand.addListings(server, 1, "新行业群", 10);
        SecondGroupActivity screen = Lists.fromHome("行业群");
        Lists.assertPagesAndRefreshes(Stand.view(screen, R.id.content_recycler), 10, 11,
                () -> Stand.addListings(server, 1, "更新的行业群", 10), "更新的行业群10");
    }
}
