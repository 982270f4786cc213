package com.cm.wechatgroup.ui.release.mini;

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
public class MiPReleaseActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Stand.fresh();
    }

    @Test
    public void releasesAMiniProgramThatShowsInTheListDetailAndMyReleases() {
        Stand.login(1, "13800138000");
        MainActivity main = Publish.start();
        MiPReleaseActivity screen = Publish.open(main, R.id.publish_mini);
        Stand.await(() -> Stand.text(screen, R.id.money).contains("当前余额"));
        assertEquals("本次发布需支付:8元 当前余额:100元", Stand.text(screen, R.id.money));

        Stand.pick(screen, R.id.rl_mini_header, Stand.picture("icon.png"));
        Stand.pick(screen, R.id.round_mini_code, Stand.picture("mini-qr.png"));
        Stand.awaitPictures(screen.getWindow().getDecorView(), R.id.mini_header, R.id.ll_mini_code);
        Publish.category(screen, 0, 0);
        assertEquals("工具-办公", Stand.text(screen, R.id.tv_classify));
        Stand.type(screen, R.id.edit_author, "小王");
        Stand.type(screen, R.id.edit_mini_desc, "按日记账。");
        Publish.release(screen);
        assertEquals("请填写您的小程序名称", ShadowToast.getTextOfLatestToast());

        Stand.type(screen, R.id.edit_mini_name, "记账本");
        Publish.release(screen);
        Stand.await(screen::isFinishing);
        assertEquals("发布成功!", ShadowToast.getTextOfLatestToast());
        State.Listing listing = Publish.last(server);
        assertEquals("记账本", listing.s("miniName"));
        assertEquals("MINI_OFFICE", listing.s("thirdTypeCode"));
        assertEquals(92.0, server.state.user(1).balance, 0.001);
        for (String picture : new String[]{"miniPic", "miniQrCode"}) {
            assertTrue(server.state.objects.containsKey(Publish.key(listing.s(picture))));
        }

        Stand.awaitText(Publish.tap(Publish.tap(Publish.tap(main, "小程序"), "办公"), "记账本"), "记账本");
        Stand.await(() -> server.state.fetched.contains(Publish.key(listing.s("miniQrCode"))));
        Stand.awaitText(Publish.myReleases(main), "记账本");
    }
}
