package com.cm.wechatgroup.ui.tp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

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

/**
 * The personal accounts of one third-level type, opened from a cell of the 分类 tab's 个人号 page.
 */
@RunWith(AppRunner.class)
public class ThirdPersonActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Stand.fresh();
        Stand.login(1, "13800138000");
    }

    @Test
    public void showsTheAccountsOfTheTypeAndATapOpensTheAccount() {
        ThirdPersonActivity screen = Lists.fromClassify("个人号", "房产");
        assertEquals("房产", ((TextView) Stand.view(screen, R.id.bar_title)).getText().toString());
        RecyclerView list = Stand.view(screen, R.id.mini_recycler);
        assertEquals(Arrays.asList("上海房产顾问"), Lists.titles(list, 1));

        Stand.row(list, 0).itemView.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReviewPersonActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("user_id", 0));
        assertEquals(6, detail.getIntExtra("pass_id", 0));
    }

    @Test
    public void pullingUpLoadsTheNextPageAndPullingDownReloads() {
        Stand.addListings(server, 6, "房产顾问", 10);
        ThirdPersonActivity screen = Lists.fromClassify("个人号", "房产");
        Lists.assertPagesAndRefreshes(Stand.view(screen, R.id.mini_recycler), 10, 11,
                () -> Stand.addListings(server, 6, "新房产顾问", 10), "新房产顾问10");
    }
}
