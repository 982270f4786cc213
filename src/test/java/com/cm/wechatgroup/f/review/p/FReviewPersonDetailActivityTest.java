package com.cm.wechatgroup.f.review.p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.f.FSteps;
import com.cm.wechatgroup.f.retrieval.p.FPersonRetrievalFragment;
import com.cm.wechatgroup.f.vc.FMainActivity;
import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StandInServer;

/** A personal account's detail in the store-review app, opened from tab 个人号 by user 1. */
@RunWith(AppRunner.class)
public class FReviewPersonDetailActivityTest {
    private StandInServer server;
    private FReviewPersonDetailActivity detail;

    @Before
    public void setUp() {
        server = Stand.fresh();
        Stand.login(1, "13800138000");
        FMainActivity main = FSteps.start(server);
        FSteps.tab(main, 1);
        detail = Stand.open(main, Stand.fragment(main, FPersonRetrievalFragment.class).getView(), "美妆小店");
        Stand.await(() -> "美妆小店".equals(Stand.text(detail, R.id.master_nick_name)));
    }

    @Test
    public void showsTheAccountAndCopiesOrDialsItsContacts() {
        assertEquals("北京", Stand.text(detail, R.id.location));
        assertTrue(detail.findViewById(R.id.location).isShown());
        assertEquals("21", Stand.text(detail, R.id.group_watch_count));
        assertEquals("正品美妆，当天发货。", Stand.text(detail, R.id.master_introduce));
        assertTrue(Stand.text(detail, R.id.tv_time).startsWith("2024年05月01日"));

        detail.findViewById(R.id.master_wc_number).performLongClick();
        Stand.await(() -> "beauty_shop".equals(Stand.clipboard()));
        detail.findViewById(R.id.tv_contract).performLongClick();
        assertEquals("小王", Stand.clipboard());
        detail.findViewById(R.id.tv_qq).performLongClick();
        assertEquals("10001", Stand.clipboard());

        detail.findViewById(R.id.btn_open_tel).performClick();
        Intent dial = Stand.next(detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800138000", dial.getDataString());
    }

    @Test
    public void sharesAndSavesTheQrCode() {
        Stand.share(detail);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detail.findViewById(R.id.img_master_code).performLongClick();
        Stand.await(() -> "图片保存成功".equals(ShadowToast.getTextOfLatestToast()));
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "wechatgroup");
        assertEquals(1, saved.list().length);
    }

    @Test
    public void reportReachesTheServerButNotEmpty() {
        detail.findViewById(R.id.ll_report).performClick();
        View root = Stand.dialog().getWindow().getDecorView();
        Stand.find(root, "确定").performClick();
        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ((EditText) root.findViewById(R.id.content_report)).setText("冒充官方");
        Stand.find(root, "确定").performClick();
        Stand.await(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject complaint = server.state.complaints.get(0);
        assertEquals(1, complaint.get("userId").getAsInt());
        assertEquals(5, complaint.get("contentId").getAsInt());
        assertEquals("PERSON_NUMBER", complaint.get("firstTypeCode").getAsString());
        assertEquals("冒充官方", complaint.get("complaintReason").getAsString());
    }
}
