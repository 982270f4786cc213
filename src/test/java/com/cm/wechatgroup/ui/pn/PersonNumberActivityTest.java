package com.cm.wechatgroup.ui.pn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.Lists;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.review.p.ReviewPersonActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stub.server.StandInServer;

@RunWith(AppRunner.class)
public class PersonNumberActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Stand.fresh();
        Stand.login(1, "13800138000");
    }

    @Test
    public void showsTheAccountsAndATapOpensTheAccount() {
        PersonNumberActivity screen = Lists.fromHome("个人号");
        RecyclerView list = Stand.view(screen, R.id.content_recycler);
        assertEquals(Arrays.asList("美妆小店", "上海房产顾问", "跑步搭子"), Lists.titles(list, 3));

        Stand.row(list, 1).itemView.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReviewPersonActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("user_id", 0));
        assertEquals(6, detail.getIntExtra("pass_id", 0));
    }

    @Test
    public void theMenuSortsByClicksAndFiltersByType() {
        server.state.listing(7).clicks = 90;
        PersonNumberActivity screen = Lists.fromHome("个人号");
        RecyclerView list = Stand.view(screen, R.id.content_recycler);
        Lists.titles(list, 3);

        Lists.openTab(screen.mDropDownMenu, 1);
        Stand.tap(screen.mDropDownMenu, "按点击率");
        Stand.await(() -> Lists.titles(list, 3).get(0).equals("跑步搭子"));

        Lists.openTab(screen.mDropDownMenu, 0);
        Stand.tap(screen.mDropDownMenu, "服务");
        Stand.tap(screen.mDropDownMenu, "房产");
        assertEquals(Arrays.asList("上海房产顾问"), Lists.titles(list, 1));
    }

    @Test
    public void pullingUpLoadsTheNextPageOfFiftyAndPullingDownReloads() {
        Stand.addListings(server, 5, "小店", 48);
        PersonNumberActivity screen = Lists.fromHome("个人号");
        Lists.assertPagesAndRefreshes(Stand.view(screen, R.id.content_recycler), 50, 51,
                () -> Stand.addListings(server, 5, "新小店", 50), "新小店50");
    }
}
