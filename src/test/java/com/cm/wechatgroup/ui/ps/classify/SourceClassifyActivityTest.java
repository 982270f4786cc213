package com.cm.wechatgroup.ui.ps.classify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.Lists;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.ps.ProductSourceActivity;
import com.cm.wechatgroup.ui.review.s.ReviewSourceDetail;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stub.server.StandInServer;

/**
 * The sources of one type, opened from the type strip of 微商货源.
 */
@RunWith(AppRunner.class)
public class SourceClassifyActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Stand.fresh();
        Stand.login(1, "13800138000");
    }

    private SourceClassifyActivity open(String type) {
        ProductSourceActivity source = Lists.fromHome("微商货源");
        Stand.tap(source.findViewById(R.id.classify_resource), type);
        return Stand.follow(source);
    }

    @Test
    public void showsTheSourcesOfTheTypeAndATapOpensTheSource() {
        SourceClassifyActivity screen = open("服装货源");
        RecyclerView list = Stand.view(screen, R.id.content_recycler);
        assertEquals(Arrays.asList("女装一手货源"), Lists.titles(list, 1));

        Stand.row(list, 0).itemView.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReviewSourceDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("user_id", 0));
        assertEquals(8, detail.getIntExtra("pass_id", 0));
    }

    @Test
    public void theMenuSortsByClicksAndPicksAnotherType() {
        Stand.addListings(server, 8, "童装货源", 1);
        SourceClassifyActivity screen = open("服装货源");
        RecyclerView list = Stand.view(screen, R.id.content_recycler);
        assertEquals(Arrays.asList("童装货源1", "女装一手货源"), Lists.titles(list, 2));

        Lists.openTab(screen.mDropDownMenu, 1);
        Stand.tap(screen.mDropDownMenu, "按点击率");
        Stand.await(() -> Lists.titles(list, 2).get(0).equals("女装一手货源"));

        Lists.openTab(screen.mDropDownMenu, 0);
        Stand.tap(screen.mDropDownMenu, "数码货源");
        assertEquals(Arrays.asList("数码配件批发"), Lists.titles(list, 1));
    }

    @Test
    public void pullingUpLoadsTheNextPageAndPullingDownReloads() {
        Stand.addListings(server, 8, "服装", 10);
        SourceClassifyActivity screen = open("服装货源");
        Lists.assertPagesAndRefreshes(Stand.view(screen, R.id.content_recycler), 10, 11,
                () -> Stand.addListings(server, 8, "新服装", 10), "新服装10");
    }
}
