package com.cm.wechatgroup.ui.mp.classify;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.Lists;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.mp.MinProgramActivity;
import com.cm.wechatgroup.ui.review.m.MPDetailActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stub.server.StandInServer;

/**
 * The mini programs of one section (工具 MINI_TOOL), opened from its title on 小程序.
 */
@RunWith(AppRunner.class)
public class MinClassifyActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Stand.fresh();
        Stand.login(1, "13800138000");
    }

    private MinClassifyActivity open() {
        MinProgramActivity types = Lists.fromHome("小程序");
        Stand.tap(types.findViewById(R.id.section_recycler), "工具");
        return Stand.follow(types);
    }

    @Test
    public void showsTheProgramsOfTheSectionAndATapOpensTheProgram() {
        MinClassifyActivity screen = open();
        RecyclerView list = Stand.view(screen, R.id.content_recycler);
        assertEquals(Arrays.asList("会议记录助手"), Lists.titles(list, 1));

        Stand.row(list, 0).itemView.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(MPDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("user_id", 0));
        assertEquals(12, detail.getIntExtra("data_id", 0));
    }

    @Test
    public void theMenuSortsByClicksAndPicksAType() {
        Stand.addListings(server, 12, "修图工具", 1).get(0).body.addProperty("thirdTypeCode", "MINI_PHOTO");
        MinClassifyActivity screen = open();
        RecyclerView list = Stand.view(screen, R.id.content_recycler);
        assertEquals(Arrays.asList("修图工具1", "会议记录助手"), Lists.titles(list, 2));

        Lists.openTab(screen.mDropDownMenu, 1);
        Stand.tap(screen.mDropDownMenu, "按点击率");
        Stand.await(() -> Lists.titles(list, 2).get(0).equals("会议记录助手"));

        Lists.openTab(screen.mDropDownMenu, 0);
        Stand.tap(screen.mDropDownMenu, "图片");
        assertEquals(Arrays.asList("修图工具1"), Lists.titles(list, 1));
    }

    @Test
    public void pullingUpLoadsTheNextPageAndPullingDownReloads() {
        Stand.addListings(server, 12, "工具助手", 10);
        MinClassifyActivity screen = open();
        Lists.assertPagesAndRefreshes(Stand.view(screen, R.id.content_recycler), 10, 11,
                () -> Stand.addListings(server, 12, "新工具助手", 10), "新工具助手10");
    }
}
