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
        Stand.await(() -> Stand.text(screen, R.id.money).contains("当前余额"));
        assertEquals("本次发布需支付:8元 当前余额:100元", Stand.text(screen, R.id.money));

        Stand.pick(screen, R.id.rl_mn_header, Stand.picture("icon.png"));
        Stand.pick(screen, R.id.round_mn_code, Stand.picture("mp-qr.png"));
        Stand.awaitPictures(screen.getWindow().getDecorView(), R.id.mn_header, R.id.ll_mn_code);
        Publish.category(screen, 0, 1);
        assertEquals("自媒体-科技", Stand.text(screen, R.id.tv_classify));
        Stand.pickCity(screen, R.id.group_location, "成都");
        Stand.type(screen, R.id.edit_master_desc, "每周一篇硬件评测。");
        Stand.type(screen, R.id.edit_master_number, "hw_review");
        Publish.release(screen);
        assertEquals("请输入您要发布的公众号名称", ShadowToast.getTextOfLatestToast());

        Stand.type(screen, R.id.edit_master_name, "硬件周刊");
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

        Stand.awaitText(Publish.tap(Publish.tap(Publish.tap(main, "公众号"), "科技"), "硬件周刊"), "硬件周刊");
        Stand.await(() -> server.state.fetched.contains(Publish.key(listing.s("mpQrCode"))));
        Stand.awaitText(Publish.myReleases(main), "硬件周刊");
    }
}
