package com.cm.wechatgroup.ui.mp.list;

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
 * The mini programs of one third-level type, opened from a type cell of 小程序.
 */
@RunWith(AppRunner.class)
public class MPListActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Stand.fresh();
        Stand.login(1, "13800138000");
    }

    private MPListActivity open() {
        MinProgramActivity types = Lists.fromHome("小程序");
        Stand.tap(types.findViewById(R.id.section_recycler), "办公");
        return Stand.follow(types);
    }

    @Test
    public void showsTheProgramsOfTheTypeAndATapOpensTheProgram() {
        MPListActivity screen = open();
        RecyclerView list = Stand.view(screen, R.id.mini_recycler);
        assertEquals(Arrays.asList("会议记录助手"), Lists.titles(list, 1));

        Stand.row(list, 0).itemView.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(MPDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("user_id", 0));
        assertEquals(12, detail.getIntExtra("data_id", 0));
    }

    @Test
    public void pullingUpLoadsTheNextPageAndPullingDownReloads() {
        Stand.addListings(server, 12, "办公助手", 10);
        MPListActivity screen = open();
        Lists.assertPagesAndRefreshes(Stand.view(screen, R.id.mini_recycler), 10, 11,
                () -> Stand.addListings(server, 12, "新办公助手", 10), "新办公助手10");
    }
}
