package com.cm.wechatgroup.ui.release.num;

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
public class ReleaseMnActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Stand.fresh();
    }

    @Test
    public void releasesAnOfficialAccountThatShowsInTheListDetailAndMyReleases() {
        Stand.login(1, "13800138000");
        MainActivity main = Publish.start();
        ReleaseMnActivity screen = Publish.open(main, R.id.publish_mp);
        Stand.await(() -> Publish.text(screen, R.id.money).contains("当前余额"));
        assertEquals("本次发布需支付:8元 当前余额:100元", Publish.text(screen, R.id.money));

        Publish.pick(screen, R.id.rl_mn_header, Publish.picture("icon.png"));
        Publish.pick(screen, R.id.round_mn_code, Publish.picture("mp-qr.png"));
        Publish.pictures(screen, R.id.mn_header, R.id.ll_mn_code);
        Publish.category(screen, 0, 1);
        assertEquals("自媒体-科技", Publish.text(screen, R.id.tv_classify));
        Publish.city(screen, "成都");
        Publish.type(screen, R.id.edit_master_desc, "每周一篇硬件评测。");
        Publish.type(screen, R.id.edit_master_number, "hw_review");
        Publish.release(screen);
        assertEquals("请输入您要发布的公众号名称", ShadowToast.getTextOfLatestToast());

        Publish.type(screen, R.id.edit_master_name, "硬件周刊");
        Publish.release(screen);
        Stand.await(screen::isFinishing);
        assertEquals("公众号发布成功", ShadowToast.getTextOfLatestToast());
        State.Listing listing = Publish.last(server);
        assertEquals("硬件周刊", listing.s("mpName"));
        assertEquals("成都", listing.s("mpCity"));
        assertEquals(92.0, server.state.user(1).balance, 0.001);
        for (String picture : new String[]{"mpPic", "mpQrCode"}) {
            assertTrue(server.state.objects.containsKey(Publish.key(listing.s(picture))));
        }

        Publish.shows(Publish.tap(Publish.tap(Publish.tap(main, "公众号"), "科技"), "硬件周刊"), "硬件周刊");
        Stand.await(() -> server.state.fetched.contains(Publish.key(listing.s("mpQrCode"))));
        Publish.shows(Publish.myReleases(main), "硬件周刊");
    }
}
