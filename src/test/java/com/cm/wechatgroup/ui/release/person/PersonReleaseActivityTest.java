package com.cm.wechatgroup.ui.release.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.controller.MainActivity;
import com.cm.wechatgroup.ui.release.Publish;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stub.server.State;
import stub.server.StandInServer;

@RunWith(AppRunner.class)
public class PersonReleaseActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Stand.fresh();
    }

    @Test
    public void releasesAPersonalAccountThatShowsInTheListDetailAndMyReleases() {
        Stand.login(1, "13800138000");
        MainActivity main = Publish.start();
        PersonReleaseActivity screen = Publish.open(main, R.id.publish_preson);
        Stand.await(() -> Stand.text(screen, R.id.money).contains("当前余额"));
        assertEquals("本次发布需支付:8元 当前余额:100元", Stand.text(screen, R.id.money));

        Stand.pick(screen, R.id.rl_person_header, Stand.picture("head.png"));
        Stand.pick(screen, R.id.round_master_code, Stand.picture("wechat-qr.png"));
        Stand.awaitPictures(screen.getWindow().getDecorView(), R.id.person_header, R.id.ll_master_code);
        Publish.category(screen, 1, 1);
        assertEquals("服务-汽车", Stand.text(screen, R.id.tv_classify));
        Stand.pickCity(screen, R.id.group_location, "深圳");
        Stand.type(screen, R.id.edit_master_desc, "二手车咨询。");
        Stand.type(screen, R.id.edit_master_number, "sz_car");
        Publish.release(screen);
        assertEquals("请输入您要发布的个人名称", ShadowToast.getTextOfLatestToast());

        Stand.type(screen, R.id.edit_master_name, "深圳车友");
        Publish.release(screen);
        Stand.await(screen::isFinishing);
        State.Listing listing = Publish.last(server);
        assertEquals("深圳车友", listing.s("wechatName"));
        assertEquals("P_CAR", listing.s("thirdTypeCode"));
        assertEquals("深圳", listing.s("wechatCity"));
        assertEquals(92.0, server.state.user(1).balance, 0.001);
        for (String picture : new String[]{"wechatHeadPic", "wechatQrCode"}) {
            assertTrue(server.state.objects.containsKey(Publish.key(listing.s(picture))));
        }

        Stand.awaitText(Publish.tap(Publish.tap(main, "个人号"), "深圳车友"), "深圳车友");
        Stand.await(() -> server.state.fetched.contains(Publish.key(listing.s("wechatQrCode"))));
        Stand.awaitText(Publish.myReleases(main), "深圳车友");
    }
}
