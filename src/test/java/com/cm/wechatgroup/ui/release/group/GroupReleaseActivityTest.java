package com.cm.wechatgroup.ui.release.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.cm.wechatgroup.AppRunner;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.Stand;
import com.cm.wechatgroup.ui.controller.MainActivity;
import com.cm.wechatgroup.ui.order.OrderActivity;
import com.cm.wechatgroup.ui.release.Publish;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stub.server.State;
import stub.server.StandInServer;

@RunWith(AppRunner.class)
public class GroupReleaseActivityTest {
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = Stand.fresh();
    }

    private GroupReleaseActivity open(int userId, String phone) {
        Stand.login(userId, phone);
        main = Publish.start();
        GroupReleaseActivity screen = Publish.open(main, R.id.publish_group);
        Stand.await(() -> Stand.text(screen, R.id.money).contains("当前余额"));
        return screen;
    }

    /** Everything but the name: three pictures, a category, a city, the description and owner. */
    private void fill(GroupReleaseActivity screen) {
        Stand.pick(screen, R.id.rl_group_header, Stand.picture("head.png"));
        Stand.pick(screen, R.id.round_group_code, Stand.picture("group-qr.png"));
        Stand.pick(screen, R.id.round_number, Stand.picture("owner-qr.png"));
        Stand.awaitPictures(screen.getWindow().getDecorView(), R.id.group_header, R.id.ll_group_code, R.id.ll_master_code);
        Publish.category(screen, 1, 2);
        assertEquals("生活群-运动", Stand.text(screen, R.id.tv_classify));
        Stand.pickCity(screen, R.id.group_location, "杭州");
        assertEquals("杭州", Stand.text(screen, R.id.group_location));
        Stand.type(screen, R.id.edit_desc, "周末一起打球。");
        Stand.type(screen, R.id.edit_master_number, "ball_wang");
    }

    @Test
    public void releasesAGroupThatShowsInTheListDetailAndMyReleases() {
        GroupReleaseActivity screen = open(1, "13800138000");
        assertEquals("本次发布需支付:10元 当前余额:100元", Stand.text(screen, R.id.money));
        fill(screen);
        Publish.release(screen);
        assertEquals("请输入您要发布的群名称", ShadowToast.getTextOfLatestToast());

        Stand.type(screen, R.id.edit_group_name, "杭州篮球群");
        Publish.release(screen);
        Stand.await(screen::isFinishing);
        assertEquals("群发布成功", ShadowToast.getTextOfLatestToast());
        State.Listing listing = Publish.last(server);
        assertEquals("杭州篮球群", listing.s("groupName"));
        assertEquals("G_SPORT", listing.s("thirdTypeCode"));
        assertEquals("杭州", listing.s("groupCity"));
        assertEquals(90.0, server.state.user(1).balance, 0.001);
        for (String picture : new String[]{"groupHeadPic", "groupQrCode", "groupOwnerQrCode"}) {
            assertTrue(server.state.objects.containsKey(Publish.key(listing.s(picture))));
        }

        Stand.awaitText(Publish.tap(Publish.tap(main, "微信群"), "杭州篮球群"), "杭州篮球群");
        Stand.await(() -> server.state.fetched.contains(Publish.key(listing.s("groupQrCode"))));
        Stand.awaitText(Publish.myReleases(main), "杭州篮球群");
    }

    @Test
    public void tooLittleBalanceOffersATopUpInsteadOfReleasing() {
        GroupReleaseActivity screen = open(2, "13900139000");
        assertEquals("本次发布需支付:10元 当前余额:0元", Stand.text(screen, R.id.money));
        fill(screen);
        Stand.type(screen, R.id.edit_group_name, "杭州篮球群");
        Publish.release(screen);

        Dialog dialog = Stand.dialog();
        assertTrue(dialog.isShowing());
        Stand.awaitText(dialog.getWindow().getDecorView(), "您的发帖量已到上限,继续发布微信群需支付:10.0元");
        assertTrue(server.state.objects.isEmpty());
        assertEquals(13, server.state.listings.size());

        shadowOf(screen).clearNextStartedActivities();
        Stand.find(dialog.getWindow().getDecorView(), "立即充值").performClick();
        OrderActivity order = Stand.follow(screen);
        assertEquals(2, order.getIntent().getIntExtra("pass_id", 0));
        assertEquals(0, order.getIntent().getIntExtra("type", -1));
    }

    @Test
    public void aReleaseTheServerRefusesForBalanceOffersATopUp() {
        GroupReleaseActivity screen = open(1, "13800138000");
        fill(screen);
        Stand.type(screen, R.id.edit_group_name, "杭州篮球群");
        server.state.user(1).balance = 5;
        Publish.release(screen);

        Stand.awaitText(Stand.dialog().getWindow().getDecorView(), "您的发帖量已到上限,继续发布微信群需支付:10.0元");
        assertEquals(13, server.state.listings.size());
        assertEquals(5.0, server.state.user(1).balance, 0.001);
    }

    @Test
    public void aPacketWelfareGroupIsChargedItsOwnPrice() {
        server.state.user(1).balance = 5;
        GroupReleaseActivity screen = open(1, "13800138000");
        fill(screen);
        Stand.idleFor(1000); // the category row takes one tap a second
        Publish.category(screen, 3, 0);
        assertEquals("本次发布需支付:2元 当前余额:5元", Stand.text(screen, R.id.money));
        // Back from another screen, the prices come again and the category's one stays.
        server.state.user(1).balance = 6;
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        Stand.await(() -> Stand.text(screen, R.id.money).endsWith("当前余额:6元"));
        assertEquals("本次发布需支付:2元 当前余额:6元", Stand.text(screen, R.id.money));
        Stand.type(screen, R.id.edit_group_name, "杭州红包群");
        Publish.release(screen);
        Stand.await(screen::isFinishing);
        assertEquals("PACKET_WELFARE", Publish.last(server).s("secondTypeCode"));
        assertEquals(4.0, server.state.user(1).balance, 0.001);
    }

    @Test
    public void aCancelledPickOrAnOversizedPictureLeavesTheSlotEmpty() throws IOException {
        GroupReleaseActivity screen = open(1, "13800138000");
        Stand.pick(screen, R.id.rl_group_header, null);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_place).getVisibility());

        File big = Stand.picture("big.png");
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            file.setLength(6 * 1024 * 1024);
        }
        Stand.idleFor(1000);
        Stand.pick(screen, R.id.rl_group_header, big);
        assertEquals("图片尺寸太大,请裁剪后再进行上传", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_place).getVisibility());
    }
}
