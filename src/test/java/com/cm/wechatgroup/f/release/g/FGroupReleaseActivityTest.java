package com.cm.wechatgroup.f.release.g;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.f.FSteps;
import com.cm.wechatgroup.f.vc.FMainActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stub.server.StandInServer;
import stub.server.State;

/** Publishing a group from the publish tab of the store-review app, as user 1. */
@RunWith(AppRunner.class)
public class FGroupReleaseActivityTest {
    private StandInServer server;
    private FGroupReleaseActivity screen;

    @Before
    public void setUp() {
        server = Stand.fresh();
        Stand.login(1, "13800138000");
        FMainActivity main = FSteps.start(server);
        FSteps.popup(main).findViewById(R.id.publish_wg).performClick();
        screen = Stand.follow(main);
    }

    @Test
    public void releasedGroupLandsOnTheServerWithItsPictures() throws Exception {
        FSteps.choose(screen, R.id.re_type, "行业群");
        assertEquals("行业群", ((TextView) screen.findViewById(R.id.in_type)).getText().toString());
        Stand.pickCity(screen, R.id.re_location, "杭州");
        assertEquals("杭州", ((TextView) screen.findViewById(R.id.in_location)).getText().toString());

        Stand.type(screen, R.id.in_group_name, "杭州跑团交流群");
        assertEquals("7/20", ((TextView) screen.findViewById(R.id.more_group_name)).getText().toString());
        Stand.type(screen, R.id.in_master_name, "hz_run");
        File head = Stand.picture("head.png");
        Stand.pick(screen, R.id.image_add_group, head);
        Stand.pick(screen, R.id.image_add_code, Stand.picture("code.png"));
        Stand.pick(screen, R.id.image_add_master_code, Stand.picture("owner.png"));
        Stand.type(screen, R.id.edit_introduce, "周末一起跑步。");
        Stand.type(screen, R.id.edit_contact_tel, "13800138000");
        int before = server.state.listings.size();

        screen.findViewById(R.id.btn_release).performClick();
        Stand.await(() -> "群发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());
        State.Listing group = server.state.listings.get(before);
        assertEquals("WECHAT_GROUP", group.kind);
        assertEquals(1, group.userId);
        assertEquals("杭州跑团交流群", group.s("groupName"));
        assertEquals("TRADE", group.s("typeCode"));
        assertEquals("杭州", group.s("groupRegion"));
        assertEquals("hz_run", group.s("groupOwnerWechat"));
        String headKey = group.s("groupHeadPic").substring(Config.BASE_PICTURE_HEADER.length());
        assertTrue(headKey.startsWith("qun-head/"));
        assertArrayEquals(Files.readAllBytes(head.toPath()), server.state.objects.get(headKey));
        assertTrue(group.s("groupQrCode").startsWith(Config.BASE_PICTURE_HEADER + "qun-qrcode/"));
        assertTrue(group.s("groupOwnerQrCode").startsWith(Config.BASE_PICTURE_HEADER + "wechat-qrcode/"));
    }

    @Test
    public void anEmptyFormIsRefused() {
        int before = server.state.listings.size();
        screen.findViewById(R.id.btn_release).performClick();
        Stand.await(() -> "请选择您要发布的群类型".equals(ShadowToast.getTextOfLatestToast()));
        Stand.idleFor(200);
        assertEquals(before, server.state.listings.size());
    }
}
