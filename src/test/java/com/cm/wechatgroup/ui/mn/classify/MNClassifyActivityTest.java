package com.cm.wechatgroup.ui.mn.classify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.Lists;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.mn.MpNumberActivity;
import com.cm.wechatgroup.ui.review.n.MNDetailActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stub.server.StandInServer;

/**
 * The public accounts of one section (自媒体 M_MEDIA), opened from its title on 公众号.
 */
@RunWith(AppRunner.class)
public class MNClassifyActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Stand.fresh();
        Stand.login(1, "13800138000");
    }

    private MNClassifyActivity open() {
        MpNumberActivity types = Lists.fromHome("公众号");
        Stand.tap(types.findViewById(R.id.section_recycler), "自媒体");
        return Stand.follow(types);
    }

    @Test
    public void showsTheAccountsOfTheSectionAndATapOpensTheAccount() {
        MNClassifyActivity screen = open();
        RecyclerView list = Stand.view(screen, R.id.content_recycler);
        assertEquals(Arrays.asList("科技早知道"), Lists.titles(list, 1));

        Stand.row(list, 0).itemView.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(MNDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("pass_id", 0));
        assertEquals(10, detail.getIntExtra("data", 0));
    }

    @Test
    public void theMenuSortsByClicksAndPicksAType() {
        Stand.addListings(server, 10, "新闻速递", 1).get(0).body.addProperty("thirdTypeCode", "M_NEWS");
        MNClassifyActivity screen = open();
        RecyclerView list = Stand.view(screen, R.id.content_recycler);
        assertEquals(Arrays.asList("新闻速递1", "科技早知道"), Lists.titles(list, 2));

        Lists.openTab(screen.mDropDownMenu, 1);
        Stand.tap(screen.mDropDownMenu, "按点击率");
        Stand.await(() -> Lists.titles(list, 2).get(0).equals("科技早知道"));

        Lists.openTab(screen.mDropDownMenu, 0);
        Stand.tap(screen.mDropDownMenu, "资讯");
        assertEquals(Arrays.asList("新闻速递1"), Lists.titles(list, 1));
    }

    @Test
    public void pullingUpLoadsTheNextPageAndPullingDownReloads() {
        Stand.addListings(server, 10, "自媒体号", 10);
        MNClassifyActivity screen = open();
        Lists.assertPagesAndRefreshes(Stand.view(screen, R.id.content_recycler), 10, 11,
                () -> Stand.addListings(server, 10, "新自媒体号", 10), "新自媒体号10");
    }
}
