package com.cm.wechatgroup.ui.review.n;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.review.Details;
import com.cm.wechatgroup.view.cover.CoverView;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stub.server.StandInServer;

/**
 * A public account's detail screen, reached through 公众号 on the home page and its first hot
 * category, 科技 (seed account 10). Its list passes the user as "pass_id" and the account as "data".
 */
@RunWith(AppRunner.class)
public class MNDetailActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Stand.fresh();
        Stand.login(1, "13800138000");
    }

    private MNDetailActivity open() {
        Activity accounts = Details.listOf(3);
        Details.clickRow(accounts, R.id.hot_recycler, 0);
        return Details.open(Stand.follow(accounts), R.id.mini_recycler, 0);
    }

    @Test
    public void opensFromTheListAndCountsTheClickForTheUser() {
        MNDetailActivity detail = open();
        assertEquals("科技早知道", Stand.text(detail, R.id.mn_name));
        assertEquals("发布时间:2024-05-01", Stand.text(detail, R.id.mn_release_time));
        assertEquals("科技", Stand.text(detail, R.id.mn_type));
        assertEquals("公众号简介: 每天三条科技新闻。", Stand.text(detail, R.id.mn_desc).trim());
        assertEquals("23人看过", Stand.text(detail, R.id.mn_watched));
        assertEquals(23, server.state.listing(10).clicks);
        assertEquals(Collections.singletonList(1), server.state.listing(10).viewers);
        Stand.await(() -> Details.showsPicture(detail.findViewById(R.id.mn_icon)));
        assertEquals(1, ((CoverView) detail.findViewById(R.id.cover_view)).getChildCount());
        assertEquals(2, Details.pager(detail).getAdapter().getCount());
        Stand.await(() -> Details.showsPicture(Details.onPage(detail, R.id.img_code)));
        Stand.tap(detail.getWindow().getDecorView(), "联系方式");
        assertEquals("tech_daily", ((TextView) Details.onPage(detail, R.id.master_number)).getText().toString());
    }
}
