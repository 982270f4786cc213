package com.cm.wechatgroup.ui.release.source;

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
public class WechatSourceActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Stand.fresh();
    }

    @Test
    public void releasesAProductSourceThatShowsInTheListDetailAndMyReleases() {
        Stand.login(1, "13800138000");
        MainActivity main = Publish.start();
        WechatSourceActivity screen = Publish.open(main, R.id.publish_source);
        Stand.await(() -> Stand.text(screen, R.id.money).contains("当前余额"));
        assertEquals("本次发布需支付:6元 当前余额:100元", Stand.text(screen, R.id.money));

        Stand.pick(screen, R.id.rl_source_header, Stand.picture("product.png"));
        Stand.pick(screen, R.id.round_source_code, Stand.picture("wechat-qr.png"));
        Stand.awaitPictures(screen.getWindow().getDecorView(), R.id.source_header, R.id.ll_source_code);
        Publish.category(screen, 1);
        assertEquals("化妆品货源", Stand.text(screen, R.id.tv_classify));
        Stand.pickCity(screen, R.id.group_location, "广州");
        Stand.type(screen, R.id.edit_source_desc, "口红批发。");
        Stand.type(screen, R.id.edit_master_number, "gz_makeup");
        Publish.release(screen);
        assertEquals("请输入您要发布的货源名称", ShadowToast.getTextOfLatestToast());

        Stand.type(screen, R.id.edit_master_name, "美妆批发");
        Publish.release(screen);
        Stand.await(screen::isFinishing);
        assertEquals("微商货源信息发布成功", ShadowToast.getTextOfLatestToast());
        State.Listing listing = Publish.last(server);
        assertEquals("美妆批发", listing.s("productName"));
        assertEquals("S_MAKEUP", listing.s("thirdTypeCode"));
        assertEquals("广州", listing.s("productCity"));
        assertEquals(94.0, server.state.user(1).balance, 0.001);
        for (String picture : new String[]{"productPic", "wechatQrCode"}) {
            assertTrue(server.state.objects.containsKey(Publish.key(listing.s(picture))));
        }

        Stand.awaitText(Publish.tap(Publish.tap(main, "微商货源"), "美妆批发"), "美妆批发");
        Stand.await(() -> server.state.fetched.contains(Publish.key(listing.s("wechatQrCode"))));
        Stand.awaitText(Publish.myReleases(main), "美妆批发");
    }
}
