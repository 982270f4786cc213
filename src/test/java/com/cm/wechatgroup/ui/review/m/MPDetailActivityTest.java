package com.cm.wechatgroup.ui.review.m;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.review.Details;
import com.cm.wechatgroup.view.cover.CoverView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stub.server.StandInServer;

/**
 * A mini program's detail screen, reached through 小程序 on the home page and its first hot
 * category, 办公 (seed mini program 12).
 */
@RunWith(AppRunner.class)
public class MPDetailActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Stand.fresh();
        Stand.login(1, "13800138000");
    }

    private MPDetailActivity open() {
        Activity minis = Details.listOf(4);
        Details.clickRow(minis, R.id.hot_recycler, 0);
        return Details.open(Stand.follow(minis), R.id.mini_recycler, 0);
    }

    /** A mini program has no city, and its contact page shows only the author and the QQ. */
    @Test
    public void opensFromTheListAndCountsTheClick() {
        MPDetailActivity detail = open();
        assertEquals("会议记录助手", Stand.text(detail, R.id.mini_name));
        assertEquals("发布时间:2024-05-01", Stand.text(detail, R.id.mini_release_time));
        assertEquals("办公", Stand.text(detail, R.id.mini_type));
        assertEquals("小程序简介: 随手记会议要点。", Stand.text(detail, R.id.mini_desc).trim());
        assertEquals("31人看过", Stand.text(detail, R.id.mini_watched));
        assertEquals(31, server.state.listing(12).clicks);
        Stand.await(() -> Details.showsPicture(detail.findViewById(R.id.mini_icon)));
        assertEquals(1, ((CoverView) detail.findViewById(R.id.cover_view)).getChildCount());
        assertEquals(2, Details.pager(detail).getAdapter().getCount());
        Stand.await(() -> Details.showsPicture(Details.onPage(detail, R.id.img_code)));
        Stand.tap(detail.getWindow().getDecorView(), "联系方式");
        assertEquals(View.GONE, Details.onPage(detail, R.id.rl_number).getVisibility());
        assertEquals(View.GONE, Details.onPage(detail, R.id.rl_tel).getVisibility());
        assertEquals("小王", ((TextView) Details.onPage(detail, R.id.master_name)).getText().toString());
        assertEquals("10001", ((TextView) Details.onPage(detail, R.id.master_qq)).getText().toString());
    }
}
