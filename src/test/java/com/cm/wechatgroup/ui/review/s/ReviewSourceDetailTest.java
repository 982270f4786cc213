package com.cm.wechatgroup.ui.review.s;

import static org.junit.Assert.assertEquals;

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
 * A product source's detail screen, reached through 微商货源 on the home page (seed product 8, the
 * most viewed).
 */
@RunWith(AppRunner.class)
public class ReviewSourceDetailTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Stand.fresh();
        Stand.login(1, "13800138000");
    }

    @Test
    public void opensFromTheListAndCountsTheClick() {
        ReviewSourceDetail detail = Details.open(Details.listOf(2), R.id.resource_list, 0);
        assertEquals("女装一手货源", Stand.text(detail, R.id.source_name));
        assertEquals("发布时间:2024-05-01", Stand.text(detail, R.id.source_release_time));
        assertEquals("服装货源", Stand.text(detail, R.id.source_type));
        assertEquals("广州", Stand.text(detail, R.id.source_location));
        assertEquals("货源简介: 工厂直供，支持代发。", Stand.text(detail, R.id.source_desc).trim());
        assertEquals("19人看过", Stand.text(detail, R.id.source_watched));
        assertEquals(19, server.state.listing(8).clicks);
        Stand.await(() -> Details.showsPicture(detail.findViewById(R.id.source_icon)));
        assertEquals(1, ((CoverView) detail.findViewById(R.id.cover_view)).getChildCount());
        assertEquals(2, Details.pager(detail).getAdapter().getCount());
        Stand.await(() -> Details.showsPicture(Details.onPage(detail, R.id.img_code)));
        Stand.tap(detail.getWindow().getDecorView(), "联系方式");
        assertEquals("gz_clothes", ((TextView) Details.onPage(detail, R.id.master_number)).getText().toString());
    }
}
