package com.cm.wechatgroup.ui.review.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.review.Details;
import com.cm.wechatgroup.view.MyTabSegment;
import com.cm.wechatgroup.view.cover.CoverView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stub.server.StandInServer;
import stub.server.State;

/**
 * The group's detail screen, reached from the home page's list (seed group 1) by user 1.
 */
@RunWith(AppRunner.class)
public class ReviewGroupActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Stand.fresh();
        Stand.login(1, "13800138000");
    }

    @Test
    public void opensFromTheHomeListAndCountsTheClick() {
        ReviewGroupActivity detail = Details.group(Stand.startApp());
        assertEquals("北京程序员交流群", Stand.text(detail, R.id.group_name));
        assertEquals("发布时间:2024-05-01", Stand.text(detail, R.id.group_release_time));
        assertEquals("互联网", Stand.text(detail, R.id.group_type));
        assertEquals("北京", Stand.text(detail, R.id.group_location));
        assertEquals("个人简介: 聊技术，聊工作。", Stand.text(detail, R.id.group_desc).trim());
        assertEquals("36人看过", Stand.text(detail, R.id.group_watched));
        assertEquals(36, server.state.listing(1).clicks);
        Stand.await(() -> Details.showsPicture(detail.findViewById(R.id.img_group_icon)));
        // The faces of the viewers: user 1, who just came, and user 2 before.
        CoverView faces = detail.findViewById(R.id.cover_view);
        assertEquals(2, faces.getChildCount());
        Stand.await(() -> Details.showsPicture((ImageView) faces.getChildAt(0))
                && Details.showsPicture((ImageView) faces.getChildAt(1)));
        // Group code, owner code, contact.
        assertEquals(3, Details.pager(detail).getAdapter().getCount());
        Stand.await(() -> Details.showsPicture(Details.onPage(detail, R.id.img_code)));
        Stand.tap(detail.getWindow().getDecorView(), "联系方式");
        assertEquals("wang_dev", ((TextView) Details.onPage(detail, R.id.master_number)).getText().toString());
    }

    @Test
    public void collectedGroupShowsUnderMyCollections() {
        Activity main = Stand.startApp();
        ReviewGroupActivity detail = Details.group(main);
        detail.findViewById(R.id.collect).performClick();
        Stand.await(() -> Details.showsCollected(detail));
        assertEquals(1, server.state.collections.size());
        State.Collection c = server.state.collections.get(0);
        assertEquals(1, c.userId);
        assertEquals(1, c.contentId);
        assertEquals("WECHAT_GROUP", c.firstTypeCode);

        detail.finish();
        ((MyTabSegment) main.findViewById(R.id.tabs)).getChildAt(4).performClick();
        Stand.view(main, R.id.my_collect).performClick();
        Activity mine = Stand.follow(main);
        assertEquals("北京程序员交流群", Stand.<TextView>view(mine, R.id.simple_title).getText().toString());
    }

    @Test
    public void alreadyCollectedSendsNothing() {
        State.Collection c = new State.Collection();
        c.id = 1;
        c.userId = 1;
        c.contentId = 1;
        c.firstTypeCode = "WECHAT_GROUP";
        server.state.collections.add(c);
        ReviewGroupActivity detail = Details.group(Stand.startApp());
        assertTrue(Details.showsCollected(detail));
        detail.findViewById(R.id.collect).performClick();
        Stand.idleFor(500);
        assertEquals(1, server.state.collections.size());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportReachesTheServer() {
        ReviewGroupActivity detail = Details.group(Stand.startApp());
        Dialog dialog = Details.report(detail, R.id.group_report, "广告骗人");
        Stand.await(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        assertEquals(1, server.state.complaints.size());
        JsonObject complaint = server.state.complaints.get(0);
        assertEquals("广告骗人", complaint.get("complaintReason").getAsString());
        assertEquals(1, complaint.get("userId").getAsInt());
        assertEquals(1, complaint.get("contentId").getAsInt());
        assertEquals("WECHAT_GROUP", complaint.get("firstTypeCode").getAsString());
    }

    @Test
    public void aReportTheServerRefusesShowsItsMessage() {
        ReviewGroupActivity detail = Details.group(Stand.startApp());
        server.state.users.removeIf(u -> u.id == 1);
        Details.report(detail, R.id.group_report, "广告骗人");
        Stand.await(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.state.complaints.isEmpty());
    }

    @Test
    public void emptyReportIsRefused() {
        ReviewGroupActivity detail = Details.group(Stand.startApp());
        Dialog dialog = Details.report(detail, R.id.group_report, "");
        Stand.idleFor(300);
        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(server.state.complaints.isEmpty());
    }

    /**
     * The share goes to WeChat; the stand-in says the service is not there, and the app only logs
     * that.
     */
    @Test
    public void shareReachesWeChat() {
        ReviewGroupActivity detail = Details.group(Stand.startApp());
        Stand.share(detail);
        assertFalse(detail.isFinishing());
    }
}
