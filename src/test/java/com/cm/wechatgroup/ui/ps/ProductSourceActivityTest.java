package com.cm.wechatgroup.ui.ps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.Lists;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.ps.classify.SourceClassifyActivity;
import com.cm.wechatgroup.ui.review.s.ReviewSourceDetail;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stub.server.StandInServer;

@RunWith(AppRunner.class)
public class ProductSourceActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Stand.fresh();
        Stand.login(1, "13800138000");
    }

    @Test
    public void showsBannerTypesAndHotSourcesAndATapOpensTheSource() {
        ProductSourceActivity screen = Lists.fromHome("微商货源");
        RecyclerView list = Stand.view(screen, R.id.resource_list);
        assertEquals(Arrays.asList("女装一手货源", "数码配件批发"), Lists.titles(list, 2));
        ViewPager pages = (ViewPager) screen.mBanner.getChildAt(0);
        Stand.await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);

        Stand.row(list, 1).itemView.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReviewSourceDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("user_id", 0));
        assertEquals(9, detail.getIntExtra("pass_id", 0));

        Stand.tap(screen.mClassifyResource, "数码货源");
        Intent type = shadowOf(screen).getNextStartedActivity();
        assertEquals(SourceClassifyActivity.class.getName(), type.getComponent().getClassName());
        assertEquals("数码货源", type.getStringExtra("name"));
        assertEquals("S_DIGITAL", type.getStringExtra("type"));
    }

    @Test
    public void pullingUpLoadsTheNextPageAndPullingDownReloads() {
        Stand.addListings(server, 8, "货源", 9);
        ProductSourceActivity screen = Lists.fromHome("微商货源");
        Lists.assertPagesAndRefreshes(Stand.view(screen, R.id.resource_list), 10, 11,
                () -> Stand.addListings(server, 8, "爆款货源", 10).forEach(l -> l.clicks = 100), "爆款货源10");
    }
}
