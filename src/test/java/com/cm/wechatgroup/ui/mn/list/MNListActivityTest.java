package com.cm.wechatgroup.ui.mn.list;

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
 * The public accounts of one third-level type, opened from a type cell of 公众号.
 */
@RunWith(AppRunner.class)
public class MNListActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Stand.fresh();
        Stand.login(1, "13800138000");
    }

    private MNListActivity open() {
        MpNumberActivity types = Lists.fromHome("公众号");
        Stand.tap(types.findViewById(R.id.section_recycler), "科技");
        return Stand.follow(types);
    }

    @Test
    public void showsTheAccountsOfTheTypeAndATapOpensTheAccount() {
        MNListActivity screen = open();
        RecyclerView list = Stand.view(screen, R.id.mini_recycler);
        assertEquals(Arrays.asList("科技早知道"), Lists.titles(list, 1));

        Stand.row(list, 0).itemView.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(MNDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("pass_id", 0));
        assertEquals(10, detail.getIntExtra("data", 0));
    }

    @Test
    public void pullingUpLoadsTheNextPageAndPullingDownReloads() {
        Stand.addListings(server, 10, "科技号", 10);
        MNListActivity screen = open();
        Lists.assertPagesAndRefreshes(Stand.view(screen, R.id.mini_recycler), 10, 11,
                () -> Stand.addListings(server, 10, "新科技号", 10), "新科技号10");
    }
}
