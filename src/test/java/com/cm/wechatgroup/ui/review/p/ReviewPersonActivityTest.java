package com.cm.wechatgroup.ui.review.p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.ImageView;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.review.Details;
import com.cm.wechatgroup.view.cover.CoverView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stub.server.StandInServer;
import stub.server.State;

/**
 * A personal account's detail screen, reached through 个人号 on the home page (seed person 6 of
 * user 2) by user 1.
 */
@RunWith(AppRunner.class)
public class ReviewPersonActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Stand.fresh();
        Stand.login(1, "13800138000");
    }

    @Test
    public void opensFromTheListAndCountsTheClick() {
        ReviewPersonActivity detail = Details.person();
        assertEquals("上海房产顾问", Stand.text(detail, R.id.person_name));
        assertEquals("发布时间:2024-04-30", Stand.text(detail, R.id.person_release_time));
        assertEquals("房产", Stand.text(detail, R.id.person_type));
        assertEquals("上海", Stand.text(detail, R.id.person_location));
        assertEquals("个人简介: 租房买房咨询。", Stand.text(detail, R.id.person_desc).trim());
        assertEquals("16人看过", Stand.text(detail, R.id.person_watched));
        assertEquals(16, server.state.listing(6).clicks);
        Stand.await(() -> Details.showsPicture(detail.findViewById(R.id.person_icon)));
        CoverView faces = detail.findViewById(R.id.cover_view);
        assertEquals(1, faces.getChildCount());
        Stand.await(() -> Details.showsPicture((ImageView) faces.getChildAt(0)));
        // The account's code and the contact.
        assertEquals(2, Details.pager(detail).getAdapter().getCount());
        Stand.await(() -> Details.showsPicture(Details.onPage(detail, R.id.img_code)));
    }

    @Test
    public void collectStoresItForTheUser() {
        ReviewPersonActivity detail = Details.person();
        detail.findViewById(R.id.collect).performClick();
        Stand.await(() -> Details.showsCollected(detail));
        assertEquals(1, server.state.collections.size());
        State.Collection c = server.state.collections.get(0);
        assertEquals(1, c.userId);
        assertEquals(6, c.contentId);
        assertEquals("PERSON_NUMBER", c.firstTypeCode);
    }

    @Test
    public void reportReachesTheServer() {
        ReviewPersonActivity detail = Details.person();
        Dialog dialog = Details.report(detail, R.id.person_report, "冒充中介");
        Stand.await(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        assertEquals(1, server.state.complaints.size());
        JsonObject complaint = server.state.complaints.get(0);
        assertEquals("冒充中介", complaint.get("complaintReason").getAsString());
        assertEquals(1, complaint.get("userId").getAsInt());
        assertEquals(6, complaint.get("contentId").getAsInt());
        assertEquals("PERSON_NUMBER", complaint.get("firstTypeCode").getAsString());
    }

    @Test
    public void shareReachesWeChat() {
        ReviewPersonActivity detail = Details.person();
        Stand.share(detail);
        assertFalse(detail.isFinishing());
    }
}
