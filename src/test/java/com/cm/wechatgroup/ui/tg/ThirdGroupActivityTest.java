package com.cm.wechatgroup.ui.tg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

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
 * The groups of one third-level type, opened from a cell of the 分类 tab.
 */
@RunWith(AppRunner.class)
public class ThirdGroupActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Stand.fresh();
        Stand.login(1, "13800138000");
    }

    @Test
    public void showsTheGroupsOfTheTypeAndATapOpensTheGroup() {
        ThirdGroupActivity screen = Lists.fromClassify("微信群", "游戏");
        assertEquals("游戏", ((TextView) Stand.view(screen, R.id.bar_title)).getText().toString());
        RecyclerView list = Stand.view(screen, R.id.mini_recycler);
        assertEquals(Arrays.asList("上海桌游群"), Lists.titles(list, 1));

        Stand.row(list, 0).itemView.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReviewGroupActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("user_id", 0));
        assertEquals(3, detail.getIntExtra("pass_id", 0));
    }

    @Test
    public void pullingUpLoadsTheNextPageAndPullingDownReloads() {
        Stand.addListings(server, 3, "桌游群", 10);
        ThirdGroupActivity screen = Lists.fromClassify("微信群", "游戏");
        Lists.assertPagesAndRefreshes(Stand.view(screen, R.id.mini_recycler), 10, 11,
                () -> Stand.addListings(server, 3, "新桌游群", 10), "新桌游群10");
    }
}
