package com.cm.wechatgroup.f.release.p;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** Publishing a personal account from the publish tab of the store-review app, as user 2. */
@RunWith(AppRunner.class)
public class FPersonReleaseActivityTest {
    private StandInServer server;
    private FPersonReleaseActivity screen;

    @Before
    public void setUp() {
        server = Stand.fresh();
        Stand.login(2, "13900139000");
        FMainActivity main = FSteps.start(server);
        FSteps.popup(main).findViewById(R.id.publish_pn).performClick();
        screen = Stand.follow(main);
    }

    @Test
    public void releasedAccountLandsOnTheServerWithItsPictures() throws Exception {
        FSteps.choose(screen, R.id.re_type, "交友");
        Stand.pickCity(screen, R.id.re_location, "上海");
        Stand.type(screen, R.id.in_we_chat_nick, "上海摄影约拍");
        Stand.type(screen, R.id.in_master_number, "sh_photo");
        File head = Stand.picture("head.png");
        Stand.pick(screen, R.id.image_add_wechat_icon, head);
        Stand.pick(screen, R.id.image_add_wechat_code, Stand.picture("code.png"));
        Stand.type(screen, R.id.edit_introduce, "周末外拍。");
        int before = server.state.listings.size();

        screen.findViewById(R.id.btn_release).performClick();
        Stand.await(() -> "个人微信号发布成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());
        State.Listing person = server.state.listings.get(before);
        assertEquals("PERSON_NUMBER", person.kind);
        assertEquals(2, person.userId);
        assertEquals("上海摄影约拍", person.s("wechatName"));
        assertEquals("sh_photo", person.s("wechatNumber"));
        assertEquals("FRIEND", person.s("typeCode"));
        assertEquals("上海", person.s("wechatRegion"));
        String headKey = person.s("wechatHeadPic").substring(Config.BASE_PICTURE_HEADER.length());
        assertTrue(headKey.startsWith("person-head/"));
        assertArrayEquals(Files.readAllBytes(head.toPath()), server.state.objects.get(headKey));
        assertTrue(person.s("wechatQrCode").startsWith(Config.BASE_PICTURE_HEADER + "wechat-qrcode/"));
    }

    @Test
    public void aMissingPictureIsRefused() {
        FSteps.choose(screen, R.id.re_type, "交友");
        Stand.pickCity(screen, R.id.re_location, "上海");
        Stand.type(screen, R.id.in_we_chat_nick, "上海摄影约拍");
        Stand.type(screen, R.id.in_master_number, "sh_photo");
        int before = server.state.listings.size();
        screen.findViewById(R.id.btn_release).performClick();
        Stand.await(() -> "请上传微信头像".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, server.state.listings.size());
    }
}
