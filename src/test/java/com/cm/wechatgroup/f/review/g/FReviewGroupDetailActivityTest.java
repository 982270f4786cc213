package com.cm.wechatgroup.f.review.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.f.FSteps;
import com.cm.wechatgroup.f.home.FHomeFragment;
import com.cm.wechatgroup.f.vc.FMainActivity;
import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.StandInServer;

/** A group's detail in the store-review app, opened from the home grid by user 1. */
@RunWith(AppRunner.class)
public class FReviewGroupDetailActivityTest {
    private StandInServer server;
    private FReviewGroupDetailActivity detail;

    @Before
    public void setUp() {
        server = Stand.fresh();
        Stand.login(1, "13800138000");
        FMainActivity main = FSteps.start(server);
        detail = Stand.open(main, Stand.fragment(main, FHomeFragment.class).getView(), "北京程序员交流群");
        Stand.await(() -> "北京程序员交流群".equals(Stand.text(detail, R.id.group_name)));
    }

    @Test
    public void showsTheGroupAndCopiesOrDialsItsContacts() {
        assertEquals("北京", Stand.text(detail, R.id.location));
        assertEquals("VIP群", Stand.text(detail, R.id.type));
        assertEquals("36", Stand.text(detail, R.id.group_watch_count));
        assertEquals("聊技术，聊工作。", Stand.text(detail, R.id.tv_introduce));
        assertEquals("wang_dev", Stand.text(detail, R.id.tv_group_master));
        assertEquals("13800138000", Stand.text(detail, R.id.tv_tel));
        assertTrue(Stand.text(detail, R.id.tv_time).startsWith("2024年05月01日"));

        detail.findViewById(R.id.tv_contract).performLongClick();
        assertEquals("小王", Stand.clipboard());
        assertEquals("联系人信息已复制到粘贴板", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.tv_qq).performLongClick();
        assertEquals("10001", Stand.clipboard());
        detail.findViewById(R.id.tv_group_master).performLongClick();
        Stand.await(() -> "wang_dev".equals(Stand.clipboard()));

        detail.findViewById(R.id.btn_open_tel).performClick();
        Intent dial = Stand.next(detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800138000", dial.getDataString());
    }

    @Test
    public void shareReachesTheShareService() {
        Stand.share(detail);
    }

    @Test
    public void savingAQrCodeNeedsStorageThenSavesIt() {
        detail.findViewById(R.id.img_group_code).performLongClick();
        Stand.await(() -> shadowOf(detail).getLastRequestedPermission() != null);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);

        // The user grants both in the system's dialog, and the picture is saved then.
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        detail.onRequestPermissionsResult(119, storage, new int[]{0, 0});
        Stand.await(() -> "图片保存成功".equals(ShadowToast.getTextOfLatestToast()));
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "wechatgroup");
        assertEquals(1, saved.list().length);
    }

    @Test
    public void reportReachesTheServerButNotEmpty() {
        detail.findViewById(R.id.ll_report).performClick();
        Dialog dialog = Stand.dialog();
        View root = dialog.getWindow().getDecorView();
        Stand.find(root, "确定").performClick();
        assertEquals("请输入举报内容", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) root.findViewById(R.id.content_report)).setText("广告太多");
        Stand.find(root, "确定").performClick();
        Stand.await(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject complaint = server.state.complaints.get(0);
        assertEquals(1, complaint.get("userId").getAsInt());
        assertEquals(1, complaint.get("contentId").getAsInt());
        assertEquals("WECHAT_GROUP", complaint.get("firstTypeCode").getAsString());
        assertEquals("广告太多", complaint.get("complaintReason").getAsString());
    }
}
